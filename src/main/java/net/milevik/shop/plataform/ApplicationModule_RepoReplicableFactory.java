/*
 * Provides IRepoReplicable to Dagger by forwarding each get() to
 * ApplicationModule.repoReplicable() through the static repoReplicable() helper; create() is how a
 * component obtains this provider for a module.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.lib.utilities.interfaces.IRepoReplicable;

public final class ApplicationModule_RepoReplicableFactory implements Factory<IRepoReplicable> {
  private final ApplicationModule module;

  public ApplicationModule_RepoReplicableFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IRepoReplicable get() {
    return repoReplicable(module);
  }

  public static ApplicationModule_RepoReplicableFactory create(ApplicationModule module) {
    return new ApplicationModule_RepoReplicableFactory(module);
  }

  public static IRepoReplicable repoReplicable(ApplicationModule instance) {
    // The module's result must be non-null; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.repoReplicable());
  }
}
