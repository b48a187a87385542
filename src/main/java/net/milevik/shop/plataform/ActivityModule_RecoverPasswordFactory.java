/*
 * Feeds RecoverPasswordRest into Dagger by calling ActivityModule.recoverPassword() on the module
 * captured at construction. get() performs no caching.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.RecoverPasswordRest;

public final class ActivityModule_RecoverPasswordFactory implements Factory<RecoverPasswordRest> {
  private final ActivityModule module;

  public ActivityModule_RecoverPasswordFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RecoverPasswordRest get() {
    return recoverPassword(module);
  }

  public static ActivityModule_RecoverPasswordFactory create(ActivityModule module) {
    return new ActivityModule_RecoverPasswordFactory(module);
  }

  /**
   * The module's result is null-checked here, and a null makes this throw NullPointerException.
   */
  public static RecoverPasswordRest recoverPassword(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.recoverPassword());
  }
}
