package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.customer.Impl.MarkAsDefaultCustomerAddressRest;

/**
 * Dagger factory for ActivityModule.markAsDefaultCustomerAddress(). Every call to get() runs the
 * module method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_MarkAsDefaultCustomerAddressFactory implements Factory<MarkAsDefaultCustomerAddressRest> {
  // Held as given; the constructor does no null check, so a null module fails only when get()
  // first calls markAsDefaultCustomerAddress().
  private final ActivityModule module;

  public ActivityModule_MarkAsDefaultCustomerAddressFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MarkAsDefaultCustomerAddressRest get() {
    // Goes through the static method so the same null check applies on both paths.
    return markAsDefaultCustomerAddress(module);
  }

  public static ActivityModule_MarkAsDefaultCustomerAddressFactory create(ActivityModule module) {
    return new ActivityModule_MarkAsDefaultCustomerAddressFactory(module);
  }

  // checkNotNullFromProvides throws if markAsDefaultCustomerAddress() returns null, because the
  // provider does not allow null values.
  public static MarkAsDefaultCustomerAddressRest markAsDefaultCustomerAddress(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.markAsDefaultCustomerAddress());
  }
}
