/*
 * Writes an IRepoSession into RecoverPasswordActivity.repoSession: the constructor keeps a
 * Provider, and each injectMembers call gets one instance from it and passes it to the static
 * injectRepoSession.
 */
package net.milevik.shop.session.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

/**
 * Dagger member injector that sets RecoverPasswordActivity.repoSession.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecoverPasswordActivity_MembersInjector implements MembersInjector<RecoverPasswordActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public RecoverPasswordActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<RecoverPasswordActivity> create(
      Provider<IRepoSession> repoSessionProvider) {
    return new RecoverPasswordActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(RecoverPasswordActivity instance) {
    // The field is only set when this runs, so the activity must call it (through inject) before
    // it uses repoSession, as onCreate does.
    injectRepoSession(instance, repoSessionProvider.get());
  }

  public static void injectRepoSession(RecoverPasswordActivity instance, IRepoSession repoSession) {
    instance.repoSession = repoSession;
  }
}
