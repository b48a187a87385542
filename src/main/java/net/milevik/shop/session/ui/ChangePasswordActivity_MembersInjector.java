/*
 * Dagger members injector for ChangePasswordActivity: it holds a Provider of the session
 * repository and, on each injectMembers call, takes one instance from it and assigns it to the
 * activity's repoSession field. The static helper writes that field directly, so the field has to
 * stay non-private and in this package.
 */
package net.milevik.shop.session.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public ChangePasswordActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<IRepoSession> repoSessionProvider) {
    return new ChangePasswordActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectRepoSession(instance, repoSessionProvider.get());
  }

  public static void injectRepoSession(ChangePasswordActivity instance, IRepoSession repoSession) {
    instance.repoSession = repoSession;
  }
}
