package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionWebScrappingRest;

/**
 * Dagger factory for ActivityModule.itemsByCollectionWebScrapping(). Every call to get() runs the
 * module method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ItemsByCollectionWebScrappingFactory implements Factory<GetItemsByCollectionWebScrappingRest> {
  // Held as given; the constructor does no null check, so a null module fails only when get()
  // first calls into it.
  private final ActivityModule module;

  public ActivityModule_ItemsByCollectionWebScrappingFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetItemsByCollectionWebScrappingRest get() {
    // Delegates to the static method so the null check holds whether the binding is reached
    // through get() or directly.
    return itemsByCollectionWebScrapping(module);
  }

  public static ActivityModule_ItemsByCollectionWebScrappingFactory create(ActivityModule module) {
    return new ActivityModule_ItemsByCollectionWebScrappingFactory(module);
  }

  // checkNotNullFromProvides throws if itemsByCollectionWebScrapping() returns null, because the
  // provider does not allow null values.
  public static GetItemsByCollectionWebScrappingRest itemsByCollectionWebScrapping(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.itemsByCollectionWebScrapping());
  }
}
