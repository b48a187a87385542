/*
 * Provides GetProductByHandleRest to Dagger through ActivityModule.productByHandle(). The factory
 * only stores the module, so each get() asks it again.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest;

public final class ActivityModule_ProductByHandleFactory implements Factory<GetProductByHandleRest> {
  private final ActivityModule module;

  public ActivityModule_ProductByHandleFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetProductByHandleRest get() {
    return productByHandle(module);
  }

  public static ActivityModule_ProductByHandleFactory create(ActivityModule module) {
    return new ActivityModule_ProductByHandleFactory(module);
  }

  /**
   * Static form usable without a factory instance; a null result from the module raises
   * NullPointerException.
   */
  public static GetProductByHandleRest productByHandle(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.productByHandle());
  }
}
