package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetItemsByNameRest;

/**
 * Dagger factory for ActivityModule.itemsByName(). Every call to get() runs the module method
 * again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ItemsByNameFactory implements Factory<GetItemsByNameRest> {
  // Kept as passed; a null module is not caught here and throws once get() is first called.
  private final ActivityModule module;

  public ActivityModule_ItemsByNameFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetItemsByNameRest get() {
    // Uses the static method so both entry points share the null check.
    return itemsByName(module);
  }

  public static ActivityModule_ItemsByNameFactory create(ActivityModule module) {
    return new ActivityModule_ItemsByNameFactory(module);
  }

  // checkNotNullFromProvides throws if itemsByName() returns null, because the provider does not
  // allow null values.
  public static GetItemsByNameRest itemsByName(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.itemsByName());
  }
}
