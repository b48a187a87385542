package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetCollectionTagsWebScrappingRest;

/**
 * Dagger factory for ActivityModule.collectionTagsWebScrapping(). Every call to get() runs the
 * module method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CollectionTagsWebScrappingFactory implements Factory<GetCollectionTagsWebScrappingRest> {
  private final ActivityModule module;

  public ActivityModule_CollectionTagsWebScrappingFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetCollectionTagsWebScrappingRest get() {
    // No caching here: each get() returns whatever module.collectionTagsWebScrapping() returns on
    // that call, so two calls may give two instances.
    return collectionTagsWebScrapping(module);
  }

  // Each call makes a new factory; it keeps the module, never an already provided instance.
  public static ActivityModule_CollectionTagsWebScrappingFactory create(ActivityModule module) {
    return new ActivityModule_CollectionTagsWebScrappingFactory(module);
  }

  // checkNotNullFromProvides throws if collectionTagsWebScrapping() returns null, because the
  // provider does not allow null values.
  public static GetCollectionTagsWebScrappingRest collectionTagsWebScrapping(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.collectionTagsWebScrapping());
  }
}
