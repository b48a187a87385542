/*
 * Dagger members injector for RecoverPasswordConfirmActivity. It keeps a provider of IRepoSession
 * and writes one value into the activity's package-private field each time injectMembers is
 * called.
 */
package net.milevik.shop.session.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

public final class RecoverPasswordConfirmActivity_MembersInjector
    implements MembersInjector<RecoverPasswordConfirmActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public RecoverPasswordConfirmActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<RecoverPasswordConfirmActivity> create(
      Provider<IRepoSession> repoSessionProvider) {
    return new RecoverPasswordConfirmActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(RecoverPasswordConfirmActivity instance) {
    // Asks the provider for a value on every injection, so a new activity instance gets whatever
    // the provider returns then.
    injectRepoSession(instance, repoSessionProvider.get());
  }

  /**
   * Injects any {@code @Inject} annotated fields/methods in RecoverPasswordConfirmActivity.
   */
  public static void injectRepoSession(RecoverPasswordConfirmActivity instance,
      IRepoSession repoSession) {
    // A direct field write, which works because the injector is in the activity's package.
    instance.repoSession = repoSession;
  }
}
