package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.home.Impl.GetHomeSectionsRest;

/**
 * Dagger factory for ActivityModule.homeSections(). Every call to get() runs the module method
 * again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_HomeSectionsFactory implements Factory<GetHomeSectionsRest> {
  // The module is stored as passed; a null module only fails once get() calls homeSections() on
  // it.
  private final ActivityModule module;

  public ActivityModule_HomeSectionsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetHomeSectionsRest get() {
    // Uses the static method so the null check runs on this path as well.
    return homeSections(module);
  }

  public static ActivityModule_HomeSectionsFactory create(ActivityModule module) {
    return new ActivityModule_HomeSectionsFactory(module);
  }

  // checkNotNullFromProvides throws if homeSections() returns null, because the provider does not
  // allow null values.
  public static GetHomeSectionsRest homeSections(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.homeSections());
  }
}
