/*
 * Provides IRepoSession to Dagger; get() forwards to ApplicationModule.repoSession() and holds
 * nothing but the module, so repeated calls return whatever that module method returns each time.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.interfaces.IRepoSession;

public final class ApplicationModule_RepoSessionFactory implements Factory<IRepoSession> {
  private final ApplicationModule module;

  public ApplicationModule_RepoSessionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IRepoSession get() {
    return repoSession(module);
  }

  public static ApplicationModule_RepoSessionFactory create(ApplicationModule module) {
    return new ApplicationModule_RepoSessionFactory(module);
  }

  public static IRepoSession repoSession(ApplicationModule instance) {
    // A null from the module surfaces as NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.repoSession());
  }
}
