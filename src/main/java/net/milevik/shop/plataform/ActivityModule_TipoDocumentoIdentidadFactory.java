/*
 * Makes ActivityModule.tipoDocumentoIdentidad() available as a Dagger Factory of
 * TipoDocumentoIdentidadRest. Only the module is held, so each get() calls back into it.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.TipoDocumentoIdentidadRest;

public final class ActivityModule_TipoDocumentoIdentidadFactory implements Factory<TipoDocumentoIdentidadRest> {
  private final ActivityModule module;

  public ActivityModule_TipoDocumentoIdentidadFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TipoDocumentoIdentidadRest get() {
    return tipoDocumentoIdentidad(module);
  }

  public static ActivityModule_TipoDocumentoIdentidadFactory create(ActivityModule module) {
    return new ActivityModule_TipoDocumentoIdentidadFactory(module);
  }

  /**
   * Static helper shared with get(); the result must be non-null, or NullPointerException is
   * thrown.
   */
  public static TipoDocumentoIdentidadRest tipoDocumentoIdentidad(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.tipoDocumentoIdentidad());
  }
}
