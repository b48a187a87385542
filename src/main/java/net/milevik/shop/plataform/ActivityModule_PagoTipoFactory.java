/*
 * Bridges ActivityModule.pagoTipo() into a Dagger Factory for PagoTipoRest, so a provider for that
 * type can be handed around.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.PagoTipoRest;

public final class ActivityModule_PagoTipoFactory implements Factory<PagoTipoRest> {
  private final ActivityModule module;

  public ActivityModule_PagoTipoFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PagoTipoRest get() {
    return pagoTipo(module);
  }

  public static ActivityModule_PagoTipoFactory create(ActivityModule module) {
    return new ActivityModule_PagoTipoFactory(module);
  }

  /**
   * Static path used by get(); the module's result passes through a null check that throws
   * NullPointerException on null.
   */
  public static PagoTipoRest pagoTipo(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.pagoTipo());
  }
}
