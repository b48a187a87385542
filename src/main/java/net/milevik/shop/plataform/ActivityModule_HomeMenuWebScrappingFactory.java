package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.home.Impl.GetHomeMenuWebScrappingRest;

/**
 * Dagger factory for ActivityModule.homeMenuWebScrapping(). Every call to get() runs the module
 * method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_HomeMenuWebScrappingFactory implements Factory<GetHomeMenuWebScrappingRest> {
  // Kept as given; the constructor does no null check, so a null module throws only when get()
  // first runs.
  private final ActivityModule module;

  public ActivityModule_HomeMenuWebScrappingFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetHomeMenuWebScrappingRest get() {
    // Goes through the static method so the null check applies however the binding is reached.
    return homeMenuWebScrapping(module);
  }

  public static ActivityModule_HomeMenuWebScrappingFactory create(ActivityModule module) {
    return new ActivityModule_HomeMenuWebScrappingFactory(module);
  }

  // checkNotNullFromProvides throws if homeMenuWebScrapping() returns null, because the provider
  // does not allow null values.
  public static GetHomeMenuWebScrappingRest homeMenuWebScrapping(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.homeMenuWebScrapping());
  }
}
