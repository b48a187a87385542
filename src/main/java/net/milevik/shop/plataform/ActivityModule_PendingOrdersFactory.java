/*
 * Exposes ActivityModule.pendingOrders() as a Dagger Factory of CustomerPendingOrdersRest. The
 * module passed to create() or the constructor is queried on every get().
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.CustomerPendingOrdersRest;

public final class ActivityModule_PendingOrdersFactory implements Factory<CustomerPendingOrdersRest> {
  private final ActivityModule module;

  public ActivityModule_PendingOrdersFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CustomerPendingOrdersRest get() {
    return pendingOrders(module);
  }

  public static ActivityModule_PendingOrdersFactory create(ActivityModule module) {
    return new ActivityModule_PendingOrdersFactory(module);
  }

  /**
   * A null from the module method is turned into a NullPointerException here rather than being
   * returned.
   */
  public static CustomerPendingOrdersRest pendingOrders(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.pendingOrders());
  }
}
