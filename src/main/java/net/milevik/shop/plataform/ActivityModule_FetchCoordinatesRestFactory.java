package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.FetchCoordinatesRest;

/**
 * Dagger factory for ActivityModule.fetchCoordinatesRest(). Every call to get() runs the module
 * method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_FetchCoordinatesRestFactory implements Factory<FetchCoordinatesRest> {
  // Kept as given; nothing here checks for null, so a null module fails only once get() is called.
  private final ActivityModule module;

  public ActivityModule_FetchCoordinatesRestFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FetchCoordinatesRest get() {
    // Delegates to the static method so the same null check runs on every path.
    return fetchCoordinatesRest(module);
  }

  public static ActivityModule_FetchCoordinatesRestFactory create(ActivityModule module) {
    return new ActivityModule_FetchCoordinatesRestFactory(module);
  }

  // checkNotNullFromProvides throws if fetchCoordinatesRest() returns null, because the provider
  // does not allow null values.
  public static FetchCoordinatesRest fetchCoordinatesRest(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.fetchCoordinatesRest());
  }
}
