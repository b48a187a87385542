/*
 * Supplies a CustomerAddressActivity with its IRepoSession by asking the held provider for an
 * instance and writing it straight into the activity's repoSession field.
 */
package net.milevik.shop.customer.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

public final class CustomerAddressActivity_MembersInjector implements MembersInjector<CustomerAddressActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public CustomerAddressActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<CustomerAddressActivity> create(
      Provider<IRepoSession> repoSessionProvider) {
    return new CustomerAddressActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(CustomerAddressActivity instance) {
    // A fresh get() call is made on every injection, so whether activities share one session
    // depends on how the provider is bound.
    injectRepoSession(instance, repoSessionProvider.get());
  }

  public static void injectRepoSession(CustomerAddressActivity instance,
      IRepoSession repoSession) {
    instance.repoSession = repoSession;
  }
}
