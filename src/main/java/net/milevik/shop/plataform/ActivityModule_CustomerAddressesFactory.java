package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.customer.Impl.GetCustomerAddressesRest;

/**
 * Dagger factory for ActivityModule.customerAddresses(). Every call to get() runs the module method
 * again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CustomerAddressesFactory implements Factory<GetCustomerAddressesRest> {
  // Kept as passed in; the constructor accepts a null module, which only shows up as an exception
  // on the first get().
  private final ActivityModule module;

  public ActivityModule_CustomerAddressesFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetCustomerAddressesRest get() {
    // Routed through the static method so both entry points apply the same null check.
    return customerAddresses(module);
  }

  public static ActivityModule_CustomerAddressesFactory create(ActivityModule module) {
    return new ActivityModule_CustomerAddressesFactory(module);
  }

  // checkNotNullFromProvides throws if customerAddresses() returns null, because the provider does
  // not allow null values.
  public static GetCustomerAddressesRest customerAddresses(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.customerAddresses());
  }
}
