/*
 * Sets PickLocationActivity.repoSession: injectMembers takes one IRepoSession from the provider
 * held since construction and passes it to injectRepoSession, which writes the field directly.
 */
package net.milevik.shop.session.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

/**
 * Dagger member injector that sets PickLocationActivity.repoSession.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickLocationActivity_MembersInjector implements MembersInjector<PickLocationActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public PickLocationActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<PickLocationActivity> create(
      Provider<IRepoSession> repoSessionProvider) {
    return new PickLocationActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(PickLocationActivity instance) {
    injectRepoSession(instance, repoSessionProvider.get());
  }

  // Being static, it also lets a caller set the field with an IRepoSession it already holds,
  // without a Provider.
  public static void injectRepoSession(PickLocationActivity instance, IRepoSession repoSession) {
    instance.repoSession = repoSession;
  }
}
