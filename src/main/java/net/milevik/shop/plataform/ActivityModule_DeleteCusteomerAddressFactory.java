package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.customer.Impl.DeleteCustomerAddressRest;

/**
 * Dagger factory for ActivityModule.deleteCusteomerAddress(). Every call to get() runs the module
 * method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_DeleteCusteomerAddressFactory implements Factory<DeleteCustomerAddressRest> {
  // Stored without a null check; a null module surfaces only when get() first calls
  // deleteCusteomerAddress().
  private final ActivityModule module;

  public ActivityModule_DeleteCusteomerAddressFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DeleteCustomerAddressRest get() {
    // Shares the static path, so the null check holds however the binding is reached.
    return deleteCusteomerAddress(module);
  }

  public static ActivityModule_DeleteCusteomerAddressFactory create(ActivityModule module) {
    // Each call builds a new factory; nothing is shared between them.
    return new ActivityModule_DeleteCusteomerAddressFactory(module);
  }

  // checkNotNullFromProvides throws if deleteCusteomerAddress() returns null, because the provider
  // does not allow null values.
  public static DeleteCustomerAddressRest deleteCusteomerAddress(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.deleteCusteomerAddress());
  }
}
