package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetCollectionInfoRest;

/**
 * Dagger factory for ActivityModule.collectionInfo(). Every call to get() runs the module method
 * again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CollectionInfoFactory implements Factory<GetCollectionInfoRest> {
  private final ActivityModule module;

  public ActivityModule_CollectionInfoFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetCollectionInfoRest get() {
    // No caching here: each get() returns whatever module.collectionInfo() returns on that call.
    return collectionInfo(module);
  }

  // Each call makes a new factory; it keeps the module, never an already provided instance.
  public static ActivityModule_CollectionInfoFactory create(ActivityModule module) {
    return new ActivityModule_CollectionInfoFactory(module);
  }

  // checkNotNullFromProvides throws if collectionInfo() returns null, because the provider does not
  // allow null values.
  public static GetCollectionInfoRest collectionInfo(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.collectionInfo());
  }
}
