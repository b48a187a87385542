/*
 * Fills LoginActivity.repoSession from a Provider: create wraps the provider, and injectMembers
 * asks it for one IRepoSession per call and hands that to the static setter.
 */
package net.milevik.shop.session.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

/**
 * Dagger member injector that sets LoginActivity.repoSession.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public LoginActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<IRepoSession> repoSessionProvider) {
    return new LoginActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is asked on each injection, so whether two activities share one session object
    // depends on how that provider is bound.
    injectRepoSession(instance, repoSessionProvider.get());
  }

  public static void injectRepoSession(LoginActivity instance, IRepoSession repoSession) {
    instance.repoSession = repoSession;
  }
}
