/*
 * Adapts ActivityModule.orders() to Dagger's Factory interface for OrdersRest, keeping the module
 * it was created with.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.OrdersRest;

public final class ActivityModule_OrdersFactory implements Factory<OrdersRest> {
  private final ActivityModule module;

  public ActivityModule_OrdersFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public OrdersRest get() {
    return orders(module);
  }

  public static ActivityModule_OrdersFactory create(ActivityModule module) {
    return new ActivityModule_OrdersFactory(module);
  }

  /**
   * Asks the module on every call, with no caching here, and rejects a null result with
   * NullPointerException.
   */
  public static OrdersRest orders(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.orders());
  }
}
