/*
 * Turns ActivityModule.productAvailability() into a Dagger Factory of GetProductAvailabilityRest.
 * Both get() and the static helper go through the same module call, so the two paths always agree.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetProductAvailabilityRest;

public final class ActivityModule_ProductAvailabilityFactory implements Factory<GetProductAvailabilityRest> {
  private final ActivityModule module;

  public ActivityModule_ProductAvailabilityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetProductAvailabilityRest get() {
    return productAvailability(module);
  }

  public static ActivityModule_ProductAvailabilityFactory create(ActivityModule module) {
    return new ActivityModule_ProductAvailabilityFactory(module);
  }

  /**
   * Guards against the module returning null by throwing NullPointerException instead of passing
   * it on.
   */
  public static GetProductAvailabilityRest productAvailability(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.productAvailability());
  }
}
