/*
 * Wraps ActivityModule.upsertCustomerAddress() as a Dagger Factory for UpsertCustomerAddressRest.
 * The stored module is asked again on every get(), with no caching in this class.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.customer.Impl.UpsertCustomerAddressRest;

public final class ActivityModule_UpsertCustomerAddressFactory implements Factory<UpsertCustomerAddressRest> {
  private final ActivityModule module;

  public ActivityModule_UpsertCustomerAddressFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public UpsertCustomerAddressRest get() {
    return upsertCustomerAddress(module);
  }

  public static ActivityModule_UpsertCustomerAddressFactory create(ActivityModule module) {
    return new ActivityModule_UpsertCustomerAddressFactory(module);
  }

  /**
   * Null from the module is rejected here by throwing NullPointerException.
   */
  public static UpsertCustomerAddressRest upsertCustomerAddress(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.upsertCustomerAddress());
  }
}
