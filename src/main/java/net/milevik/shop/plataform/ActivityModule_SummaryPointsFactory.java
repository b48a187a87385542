/*
 * Supplies SummaryPointsRest to Dagger by delegating to ActivityModule.summaryPoints(). The
 * factory caches nothing, so repeated get() calls each reach the module.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.SummaryPointsRest;

public final class ActivityModule_SummaryPointsFactory implements Factory<SummaryPointsRest> {
  private final ActivityModule module;

  public ActivityModule_SummaryPointsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SummaryPointsRest get() {
    return summaryPoints(module);
  }

  public static ActivityModule_SummaryPointsFactory create(ActivityModule module) {
    return new ActivityModule_SummaryPointsFactory(module);
  }

  /**
   * Throws NullPointerException when the module method yields null.
   */
  public static SummaryPointsRest summaryPoints(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.summaryPoints());
  }
}
