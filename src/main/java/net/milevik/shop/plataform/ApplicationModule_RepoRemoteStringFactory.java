/*
 * Resolves IRepoRemoteString for Dagger by calling ApplicationModule.repoRemoteString(); the
 * factory keeps only the module reference, so scoping or reuse of the returned object is decided
 * elsewhere.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.lib.utilities.interfaces.IRepoRemoteString;

public final class ApplicationModule_RepoRemoteStringFactory implements Factory<IRepoRemoteString> {
  private final ApplicationModule module;

  public ApplicationModule_RepoRemoteStringFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IRepoRemoteString get() {
    return repoRemoteString(module);
  }

  public static ApplicationModule_RepoRemoteStringFactory create(ApplicationModule module) {
    return new ApplicationModule_RepoRemoteStringFactory(module);
  }

  public static IRepoRemoteString repoRemoteString(ApplicationModule instance) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.repoRemoteString());
  }
}
