package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetItemsByNameWebScrappingRest;

/**
 * Dagger factory for ActivityModule.itemsByNameWebScrapping(). Every call to get() runs the module
 * method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ItemsByNameWebScrappingFactory implements Factory<GetItemsByNameWebScrappingRest> {
  // Stored as given; a null module is not rejected by the constructor and fails only on the first
  // get().
  private final ActivityModule module;

  public ActivityModule_ItemsByNameWebScrappingFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetItemsByNameWebScrappingRest get() {
    // Routed through the static method so the same null check runs however the binding is reached.
    return itemsByNameWebScrapping(module);
  }

  public static ActivityModule_ItemsByNameWebScrappingFactory create(ActivityModule module) {
    return new ActivityModule_ItemsByNameWebScrappingFactory(module);
  }

  // checkNotNullFromProvides throws if itemsByNameWebScrapping() returns null, because the provider
  // does not allow null values.
  public static GetItemsByNameWebScrappingRest itemsByNameWebScrapping(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.itemsByNameWebScrapping());
  }
}
