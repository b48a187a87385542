/*
 * Fills MainActivity's repoSession field. injectMembers asks the Provider for an IRepoSession on
 * every call and assigns it through the static injectRepoSession, which can also be called
 * directly with a ready session. create only wraps the provider.
 */
package net.milevik.shop.main.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public MainActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IRepoSession> repoSessionProvider) {
    return new MainActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectRepoSession(instance, repoSessionProvider.get());
  }

  public static void injectRepoSession(MainActivity instance, IRepoSession repoSession) {
    instance.repoSession = repoSession;
  }
}
