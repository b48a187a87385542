/*
 * Dagger member injection for CheckLocationActivity: injectMembers takes one IRepoSession from the
 * provider and writes it straight into the activity's field, which therefore cannot be private.
 */
package net.milevik.shop.session.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

/**
 * Dagger member injector that sets CheckLocationActivity.repoSession.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckLocationActivity_MembersInjector implements MembersInjector<CheckLocationActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public CheckLocationActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<CheckLocationActivity> create(
      Provider<IRepoSession> repoSessionProvider) {
    return new CheckLocationActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(CheckLocationActivity instance) {
    // The provider is asked on each injection, so whether activities share one session object
    // depends on the binding behind it.
    injectRepoSession(instance, repoSessionProvider.get());
  }

  // Static so a value that is already resolved can be set without going through the provider.
  public static void injectRepoSession(CheckLocationActivity instance, IRepoSession repoSession) {
    instance.repoSession = repoSession;
  }
}
