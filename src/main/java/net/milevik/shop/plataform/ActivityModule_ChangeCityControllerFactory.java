/*
 * Exposes ActivityModule.changeCityController() as a Factory of ChangeCityController, the module's
 * only binding that is not a REST type. Each get() returns the provider's newly built controller.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.shop.customer.ui.controllers.ChangeCityController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ChangeCityControllerFactory implements Factory<ChangeCityController> {
  private final ActivityModule module;

  public ActivityModule_ChangeCityControllerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ChangeCityController get() {
    return changeCityController(module);
  }

  public static ActivityModule_ChangeCityControllerFactory create(ActivityModule module) {
    return new ActivityModule_ChangeCityControllerFactory(module);
  }

  // The result is null-checked with checkNotNullFromProvides, which throws NullPointerException on
  // null. This static path can be called without building the factory.
  public static ChangeCityController changeCityController(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.changeCityController());
  }
}
