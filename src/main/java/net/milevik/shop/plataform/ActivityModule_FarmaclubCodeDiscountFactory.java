package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.discount.Impl.FarmaclubCodeDiscountRest;

/**
 * Dagger factory for ActivityModule.farmaclubCodeDiscount(). Every call to get() runs the module
 * method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_FarmaclubCodeDiscountFactory implements Factory<FarmaclubCodeDiscountRest> {
  // The module reference is stored as is; a null module is not caught here and throws only on the
  // first get().
  private final ActivityModule module;

  public ActivityModule_FarmaclubCodeDiscountFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FarmaclubCodeDiscountRest get() {
    // Goes through the static method, keeping one null check for both entry points.
    return farmaclubCodeDiscount(module);
  }

  public static ActivityModule_FarmaclubCodeDiscountFactory create(ActivityModule module) {
    return new ActivityModule_FarmaclubCodeDiscountFactory(module);
  }

  // checkNotNullFromProvides throws if farmaclubCodeDiscount() returns null, because the provider
  // does not allow null values.
  public static FarmaclubCodeDiscountRest farmaclubCodeDiscount(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.farmaclubCodeDiscount());
  }
}
