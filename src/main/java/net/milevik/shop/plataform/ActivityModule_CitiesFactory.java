package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.location.Impl.GetCitiesRest;

/**
 * Dagger factory for ActivityModule.cities(). Every call to get() runs the module method again, and
 * scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CitiesFactory implements Factory<GetCitiesRest> {
  private final ActivityModule module;

  public ActivityModule_CitiesFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetCitiesRest get() {
    // No caching here: two get() calls give two results of module.cities() unless the module
    // itself reuses one.
    return cities(module);
  }

  // Each call makes a new factory holding only the module.
  public static ActivityModule_CitiesFactory create(ActivityModule module) {
    return new ActivityModule_CitiesFactory(module);
  }

  // checkNotNullFromProvides throws if cities() returns null, because the provider does not allow
  // null values.
  public static GetCitiesRest cities(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.cities());
  }
}
