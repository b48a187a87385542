/*
 * Bridges ActivityModule.timeToCompleteMinutesRest() into a Dagger Factory of
 * TimeToCompleteMinutesRest. get() and the static helper follow one path: call the module,
 * null-check, return.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.TimeToCompleteMinutesRest;

public final class ActivityModule_TimeToCompleteMinutesRestFactory implements Factory<TimeToCompleteMinutesRest> {
  private final ActivityModule module;

  public ActivityModule_TimeToCompleteMinutesRestFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TimeToCompleteMinutesRest get() {
    return timeToCompleteMinutesRest(module);
  }

  public static ActivityModule_TimeToCompleteMinutesRestFactory create(ActivityModule module) {
    return new ActivityModule_TimeToCompleteMinutesRestFactory(module);
  }

  /**
   * A null result from the module is turned into a NullPointerException rather than handed to the
   * caller.
   */
  public static TimeToCompleteMinutesRest timeToCompleteMinutesRest(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.timeToCompleteMinutesRest());
  }
}
