/*
 * Fills the repoSession field of a CustomerAddressesActivity from an IRepoSession provider; create
 * builds the injector and injectMembers performs that one assignment.
 */
package net.milevik.shop.customer.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoSession;

public final class CustomerAddressesActivity_MembersInjector implements MembersInjector<CustomerAddressesActivity> {
  private final Provider<IRepoSession> repoSessionProvider;

  public CustomerAddressesActivity_MembersInjector(Provider<IRepoSession> repoSessionProvider) {
    this.repoSessionProvider = repoSessionProvider;
  }

  public static MembersInjector<CustomerAddressesActivity> create(
      Provider<IRepoSession> repoSessionProvider) {
    return new CustomerAddressesActivity_MembersInjector(repoSessionProvider);
  }

  @Override
  public void injectMembers(CustomerAddressesActivity instance) {
    injectRepoSession(instance, repoSessionProvider.get());
  }

  /**
   * Being static, it can also be called with any IRepoSession directly, without an injector
   * instance.
   */
  public static void injectRepoSession(CustomerAddressesActivity instance,
      IRepoSession repoSession) {
    instance.repoSession = repoSession;
  }
}
