package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetCollectionTagsRest;

/**
 * Dagger factory for ActivityModule.collectionTags(). Every call to get() runs the module method
 * again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CollectionTagsFactory implements Factory<GetCollectionTagsRest> {
  private final ActivityModule module;

  public ActivityModule_CollectionTagsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetCollectionTagsRest get() {
    // No caching here: each get() returns whatever module.collectionTags() returns on that call.
    return collectionTags(module);
  }

  // Each call makes a new factory; it keeps the module, never an already provided instance.
  public static ActivityModule_CollectionTagsFactory create(ActivityModule module) {
    return new ActivityModule_CollectionTagsFactory(module);
  }

  // checkNotNullFromProvides throws if collectionTags() returns null, because the provider does not
  // allow null values.
  public static GetCollectionTagsRest collectionTags(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.collectionTags());
  }
}
