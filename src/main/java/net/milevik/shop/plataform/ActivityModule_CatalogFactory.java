/*
 * Produces GetCatalogRest through ActivityModule.catalog() on every get() call. That call draws on
 * the activity, parameter repository and session repository.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetCatalogRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_CatalogFactory implements Factory<GetCatalogRest> {
  private final ActivityModule module;

  public ActivityModule_CatalogFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetCatalogRest get() {
    return catalog(module);
  }

  public static ActivityModule_CatalogFactory create(ActivityModule module) {
    return new ActivityModule_CatalogFactory(module);
  }

  // A null provider result raises NullPointerException here. catalog() builds a new object, so the
  // check passes.
  public static GetCatalogRest catalog(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.catalog());
  }
}
