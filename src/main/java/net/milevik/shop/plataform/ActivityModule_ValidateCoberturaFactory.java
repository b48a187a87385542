/*
 * Adapts ActivityModule.validateCobertura() into a Dagger Factory of ValidateCoberturaRest. get()
 * forwards to the static helper, which calls the module each time.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.ValidateCoberturaRest;

public final class ActivityModule_ValidateCoberturaFactory implements Factory<ValidateCoberturaRest> {
  private final ActivityModule module;

  public ActivityModule_ValidateCoberturaFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ValidateCoberturaRest get() {
    return validateCobertura(module);
  }

  public static ActivityModule_ValidateCoberturaFactory create(ActivityModule module) {
    return new ActivityModule_ValidateCoberturaFactory(module);
  }

  /**
   * The module's return value must be non-null; a null raises NullPointerException here.
   */
  public static ValidateCoberturaRest validateCobertura(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.validateCobertura());
  }
}
