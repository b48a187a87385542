package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.home.Impl.GetHomeMenuRest;

/**
 * Dagger factory for ActivityModule.homeMenus(). Every call to get() runs the module method again,
 * and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_HomeMenusFactory implements Factory<GetHomeMenuRest> {
  // Held as given; a null module is not caught here and fails on the first get().
  private final ActivityModule module;

  public ActivityModule_HomeMenusFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetHomeMenuRest get() {
    // Delegates to the static method so both entry points share one null check.
    return homeMenus(module);
  }

  public static ActivityModule_HomeMenusFactory create(ActivityModule module) {
    return new ActivityModule_HomeMenusFactory(module);
  }

  // checkNotNullFromProvides throws if homeMenus() returns null, because the provider does not
  // allow null values.
  public static GetHomeMenuRest homeMenus(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.homeMenus());
  }
}
