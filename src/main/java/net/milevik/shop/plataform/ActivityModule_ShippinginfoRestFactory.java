/*
 * Adapts ActivityModule.shippinginfoRest() to Dagger's Factory interface, returning
 * ShippingInfoRest. Nothing is kept between calls except the module, so every get() reaches the
 * module method.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.ShippingInfoRest;

public final class ActivityModule_ShippinginfoRestFactory implements Factory<ShippingInfoRest> {
  private final ActivityModule module;

  public ActivityModule_ShippinginfoRestFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ShippingInfoRest get() {
    return shippinginfoRest(module);
  }

  public static ActivityModule_ShippinginfoRestFactory create(ActivityModule module) {
    return new ActivityModule_ShippinginfoRestFactory(module);
  }

  /**
   * If the module returns null, the check throws NullPointerException.
   */
  public static ShippingInfoRest shippinginfoRest(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.shippinginfoRest());
  }
}
