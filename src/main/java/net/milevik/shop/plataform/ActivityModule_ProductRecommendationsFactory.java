/*
 * Adapts ActivityModule.productRecommendations() into a Dagger Factory for
 * GetProductRecommendationsRest. get() and this class's static helper share one code path that
 * asks the held module each time.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.catalog.Impl.GetProductRecommendationsRest;

public final class ActivityModule_ProductRecommendationsFactory implements Factory<GetProductRecommendationsRest> {
  private final ActivityModule module;

  public ActivityModule_ProductRecommendationsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetProductRecommendationsRest get() {
    return productRecommendations(module);
  }

  public static ActivityModule_ProductRecommendationsFactory create(ActivityModule module) {
    return new ActivityModule_ProductRecommendationsFactory(module);
  }

  /**
   * Null is not allowed through; the check throws NullPointerException when the module returns
   * null.
   */
  public static GetProductRecommendationsRest productRecommendations(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.productRecommendations());
  }
}
