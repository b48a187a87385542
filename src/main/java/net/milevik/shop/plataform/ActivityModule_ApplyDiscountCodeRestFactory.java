/*
 * Wraps ActivityModule.applyDiscountCodeRest() in a Factory for ApplyDiscountCodeRest. get()
 * delegates to the static method, so both paths end in the same null-checked provider call.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.discount.Impl.ApplyDiscountCodeRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ApplyDiscountCodeRestFactory implements Factory<ApplyDiscountCodeRest> {
  private final ActivityModule module;

  public ActivityModule_ApplyDiscountCodeRestFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ApplyDiscountCodeRest get() {
    return applyDiscountCodeRest(module);
  }

  public static ActivityModule_ApplyDiscountCodeRestFactory create(ActivityModule module) {
    return new ActivityModule_ApplyDiscountCodeRestFactory(module);
  }

  // The null check reports a provider that returned null. applyDiscountCodeRest() builds a new
  // object, so that cannot happen with the shown module.
  public static ApplyDiscountCodeRest applyDiscountCodeRest(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.applyDiscountCodeRest());
  }
}
