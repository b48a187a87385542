/*
 * Exposes ActivityModule.calculateDiscount() as a Factory of CalculateDiscountRest. Each get()
 * builds a new object from the module's activity and parameter repository.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.discount.Impl.CalculateDiscountRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CalculateDiscountFactory implements Factory<CalculateDiscountRest> {
  private final ActivityModule module;

  public ActivityModule_CalculateDiscountFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CalculateDiscountRest get() {
    return calculateDiscount(module);
  }

  public static ActivityModule_CalculateDiscountFactory create(ActivityModule module) {
    return new ActivityModule_CalculateDiscountFactory(module);
  }

  // Can be called without a factory instance; it still null-checks the provider result and throws
  // NullPointerException on null.
  public static CalculateDiscountRest calculateDiscount(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.calculateDiscount());
  }
}
