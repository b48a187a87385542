package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.CreateOrderRest;

/**
 * Dagger factory for ActivityModule.createOrder(). Every call to get() runs the module method
 * again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CreateOrderFactory implements Factory<CreateOrderRest> {
  // The module is kept as given; a null module is not rejected here and fails only when get()
  // first calls into it.
  private final ActivityModule module;

  public ActivityModule_CreateOrderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CreateOrderRest get() {
    // Delegates to the static method so both entry points share the same null check.
    return createOrder(module);
  }

  public static ActivityModule_CreateOrderFactory create(ActivityModule module) {
    return new ActivityModule_CreateOrderFactory(module);
  }

  // checkNotNullFromProvides throws if createOrder() returns null, because the provider does not
  // allow null values.
  public static CreateOrderRest createOrder(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.createOrder());
  }
}
