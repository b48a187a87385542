package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionRest;

/**
 * Dagger factory for ActivityModule.itemsByCollection(). Every call to get() runs the module method
 * again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ItemsByCollectionFactory implements Factory<GetItemsByCollectionRest> {
  // The module is kept as passed in; a null module is not rejected here and only throws on the
  // first get().
  private final ActivityModule module;

  public ActivityModule_ItemsByCollectionFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetItemsByCollectionRest get() {
    // Goes through the static method so both entry points apply the same null check.
    return itemsByCollection(module);
  }

  public static ActivityModule_ItemsByCollectionFactory create(ActivityModule module) {
    return new ActivityModule_ItemsByCollectionFactory(module);
  }

  // checkNotNullFromProvides throws if itemsByCollection() returns null, because the provider does
  // not allow null values.
  public static GetItemsByCollectionRest itemsByCollection(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.itemsByCollection());
  }
}
