/*
 * Provides UpdateAccountRest to Dagger via ActivityModule.updateAccount(), keeping no instance
 * between calls.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.UpdateAccountRest;

public final class ActivityModule_UpdateAccountFactory implements Factory<UpdateAccountRest> {
  private final ActivityModule module;

  public ActivityModule_UpdateAccountFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public UpdateAccountRest get() {
    return updateAccount(module);
  }

  public static ActivityModule_UpdateAccountFactory create(ActivityModule module) {
    return new ActivityModule_UpdateAccountFactory(module);
  }

  /**
   * Fails with NullPointerException if the module returns null, so the binding never yields null.
   */
  public static UpdateAccountRest updateAccount(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.updateAccount());
  }
}
