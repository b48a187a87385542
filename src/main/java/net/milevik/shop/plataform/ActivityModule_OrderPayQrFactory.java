package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.OrderPayQrRest;

/**
 * Dagger factory for ActivityModule.orderPayQr(). Every call to get() runs the module method again,
 * and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_OrderPayQrFactory implements Factory<OrderPayQrRest> {
  // Kept as given; a null module is not rejected here and fails at the first get().
  private final ActivityModule module;

  public ActivityModule_OrderPayQrFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public OrderPayQrRest get() {
    // Routed through the static method so both entry points share the null check.
    return orderPayQr(module);
  }

  public static ActivityModule_OrderPayQrFactory create(ActivityModule module) {
    return new ActivityModule_OrderPayQrFactory(module);
  }

  // checkNotNullFromProvides throws if orderPayQr() returns null, because the provider does not
  // allow null values.
  public static OrderPayQrRest orderPayQr(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.orderPayQr());
  }
}
