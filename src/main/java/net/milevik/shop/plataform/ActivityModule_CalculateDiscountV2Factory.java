/*
 * Exposes ActivityModule.calculateDiscountV2() as a Factory of CalculateDiscountV2Rest. It is kept
 * separate from the calculateDiscount factory, so the two types are requested and built
 * independently.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.discount.Impl.CalculateDiscountV2Rest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CalculateDiscountV2Factory implements Factory<CalculateDiscountV2Rest> {
  private final ActivityModule module;

  public ActivityModule_CalculateDiscountV2Factory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CalculateDiscountV2Rest get() {
    return calculateDiscountV2(module);
  }

  public static ActivityModule_CalculateDiscountV2Factory create(ActivityModule module) {
    return new ActivityModule_CalculateDiscountV2Factory(module);
  }

  // checkNotNullFromProvides throws NullPointerException if calculateDiscountV2() returns null.
  // The provider builds with `new`, so it does not return null.
  public static CalculateDiscountV2Rest calculateDiscountV2(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.calculateDiscountV2());
  }
}
