/*
 * Gives a PickCustomerAddressActivity its IRepoSession by taking one from the stored provider and
 * assigning it to the activity's repoSession field when injectMembers is called.
 */
package net.milevik.shop.customer.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

public final class PickCustomerAddressActivity_MembersInjector implements MembersInjector<PickCustomerAddressActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public PickCustomerAddressActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<PickCustomerAddressActivity> create(
      Provider<IRepoSession> repoSessionProvider) {
    return new PickCustomerAddressActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(PickCustomerAddressActivity instance) {
    // Each call asks the provider again, so every injected activity gets whatever instance the
    // provider returns at that moment.
    injectRepoSession(instance, repoSessionProvider.get());
  }

  public static void injectRepoSession(PickCustomerAddressActivity instance,
      IRepoSession repoSession) {
    instance.repoSession = repoSession;
  }
}
