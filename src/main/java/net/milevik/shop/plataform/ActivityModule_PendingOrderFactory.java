/*
 * Exposes ActivityModule.pendingOrder() as a Dagger Factory of CustomerPendingOrderRest. Each
 * get() re-invokes the module method, because this class stores nothing but the module.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.CustomerPendingOrderRest;

public final class ActivityModule_PendingOrderFactory implements Factory<CustomerPendingOrderRest> {
  private final ActivityModule module;

  public ActivityModule_PendingOrderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CustomerPendingOrderRest get() {
    return pendingOrder(module);
  }

  public static ActivityModule_PendingOrderFactory create(ActivityModule module) {
    return new ActivityModule_PendingOrderFactory(module);
  }

  /**
   * Fails fast with NullPointerException when the module hands back null instead of a client.
   */
  public static CustomerPendingOrderRest pendingOrder(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.pendingOrder());
  }
}
