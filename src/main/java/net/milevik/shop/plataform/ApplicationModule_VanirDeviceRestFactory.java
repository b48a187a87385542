/*
 * Supplies VanirDeviceRest to Dagger by calling ApplicationModule.vanirDeviceRest() on each get();
 * the static vanirDeviceRest() lets a component obtain the value without building this factory.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.device.Impl.VanirDeviceRest;

public final class ApplicationModule_VanirDeviceRestFactory implements Factory<VanirDeviceRest> {
  private final ApplicationModule module;

  public ApplicationModule_VanirDeviceRestFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public VanirDeviceRest get() {
    return vanirDeviceRest(module);
  }

  public static ApplicationModule_VanirDeviceRestFactory create(ApplicationModule module) {
    return new ApplicationModule_VanirDeviceRestFactory(module);
  }

  public static VanirDeviceRest vanirDeviceRest(ApplicationModule instance) {
    // A null return from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.vanirDeviceRest());
  }
}
