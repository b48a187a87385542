/*
 * Produces BancoRest on each get() by calling ActivityModule.banco(). That provider needs the
 * application component to supply the parameter and replicable repositories.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.BancoRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_BancoFactory implements Factory<BancoRest> {
  private final ActivityModule module;

  public ActivityModule_BancoFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BancoRest get() {
    return banco(module);
  }

  public static ActivityModule_BancoFactory create(ActivityModule module) {
    return new ActivityModule_BancoFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException on a null result. banco() returns a newly
  // built object, so it passes.
  public static BancoRest banco(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.banco());
  }
}
