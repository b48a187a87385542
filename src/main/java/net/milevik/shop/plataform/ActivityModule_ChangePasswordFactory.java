/*
 * Produces ChangePasswordRest by delegating get() to ActivityModule.changePassword(). The object
 * is built from the activity, parameter repository and session repository.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.ChangePasswordRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ChangePasswordFactory implements Factory<ChangePasswordRest> {
  private final ActivityModule module;

  public ActivityModule_ChangePasswordFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordRest get() {
    return changePassword(module);
  }

  public static ActivityModule_ChangePasswordFactory create(ActivityModule module) {
    return new ActivityModule_ChangePasswordFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException if changePassword() returns null. The
  // shown provider always creates a new object.
  public static ChangePasswordRest changePassword(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.changePassword());
  }
}
