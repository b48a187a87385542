/*
 * Supplies OrderTrackingRest to Dagger by delegating to ActivityModule.orderTrackingRest() on the
 * module held from construction. get() keeps no cache, so each call goes back to the module.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.OrderTrackingRest;

public final class ActivityModule_OrderTrackingRestFactory implements Factory<OrderTrackingRest> {
  private final ActivityModule module;

  public ActivityModule_OrderTrackingRestFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public OrderTrackingRest get() {
    return orderTrackingRest(module);
  }

  public static ActivityModule_OrderTrackingRestFactory create(ActivityModule module) {
    return new ActivityModule_OrderTrackingRestFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive a null
   * client.
   */
  public static OrderTrackingRest orderTrackingRest(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.orderTrackingRest());
  }
}
