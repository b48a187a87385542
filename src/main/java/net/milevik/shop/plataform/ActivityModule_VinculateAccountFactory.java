/*
 * Supplies VinculateAccountRest to Dagger by delegating to ActivityModule.vinculateAccount() on
 * the module passed at construction. No result is cached between get() calls.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.VinculateAccountRest;

public final class ActivityModule_VinculateAccountFactory implements Factory<VinculateAccountRest> {
  private final ActivityModule module;

  public ActivityModule_VinculateAccountFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public VinculateAccountRest get() {
    return vinculateAccount(module);
  }

  public static ActivityModule_VinculateAccountFactory create(ActivityModule module) {
    return new ActivityModule_VinculateAccountFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException instead of being returned.
   */
  public static VinculateAccountRest vinculateAccount(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.vinculateAccount());
  }
}
