package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetCollectionInfoPostRest;

/**
 * Dagger factory for ActivityModule.collectionInfoPost(). Every call to get() runs the module
 * method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CollectionInfoPostFactory implements Factory<GetCollectionInfoPostRest> {
  private final ActivityModule module;

  public ActivityModule_CollectionInfoPostFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetCollectionInfoPostRest get() {
    // No caching here: each get() returns whatever module.collectionInfoPost() returns on that
    // call.
    return collectionInfoPost(module);
  }

  // Each call makes a new factory; it keeps the module, never an already provided instance.
  public static ActivityModule_CollectionInfoPostFactory create(ActivityModule module) {
    return new ActivityModule_CollectionInfoPostFactory(module);
  }

  // checkNotNullFromProvides throws if collectionInfoPost() returns null, because the provider does
  // not allow null values.
  public static GetCollectionInfoPostRest collectionInfoPost(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.collectionInfoPost());
  }
}
