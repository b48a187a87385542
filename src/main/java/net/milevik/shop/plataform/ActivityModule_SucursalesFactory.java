/*
 * Exposes ActivityModule.sucursales() as a Dagger Factory of GetSucursalesRest, storing only the
 * module given at creation and re-querying it on each get().
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.location.Impl.GetSucursalesRest;

public final class ActivityModule_SucursalesFactory implements Factory<GetSucursalesRest> {
  private final ActivityModule module;

  public ActivityModule_SucursalesFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetSucursalesRest get() {
    return sucursales(module);
  }

  public static ActivityModule_SucursalesFactory create(ActivityModule module) {
    return new ActivityModule_SucursalesFactory(module);
  }

  /**
   * The module's value passes a null check that throws NullPointerException on null.
   */
  public static GetSucursalesRest sucursales(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.sucursales());
  }
}
