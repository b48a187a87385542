/*
 * Wraps ActivityModule.shippingRates() as a Dagger Factory for ShippingRatesRest. get() delegates
 * to the static helper, which calls the module each time.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.ShippingRatesRest;

public final class ActivityModule_ShippingRatesFactory implements Factory<ShippingRatesRest> {
  private final ActivityModule module;

  public ActivityModule_ShippingRatesFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ShippingRatesRest get() {
    return shippingRates(module);
  }

  public static ActivityModule_ShippingRatesFactory create(ActivityModule module) {
    return new ActivityModule_ShippingRatesFactory(module);
  }

  /**
   * Rejects a null from the module with NullPointerException.
   */
  public static ShippingRatesRest shippingRates(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.shippingRates());
  }
}
