/*
 * Makes ActivityModule.productById() available as a Dagger Factory of GetProductByIdRest. No
 * instance is cached: get() calls through to the module every time.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetProductByIdRest;

public final class ActivityModule_ProductByIdFactory implements Factory<GetProductByIdRest> {
  private final ActivityModule module;

  public ActivityModule_ProductByIdFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetProductByIdRest get() {
    return productById(module);
  }

  public static ActivityModule_ProductByIdFactory create(ActivityModule module) {
    return new ActivityModule_ProductByIdFactory(module);
  }

  /**
   * Throws NullPointerException if the module yields null for this binding.
   */
  public static GetProductByIdRest productById(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.productById());
  }
}
