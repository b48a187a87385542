/*
 * Builds AttachAccountRest through ActivityModule.attachAccount() whenever get() is called. The
 * result depends on the module's activity, parameter repository and session repository.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.AttachAccountRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_AttachAccountFactory implements Factory<AttachAccountRest> {
  private final ActivityModule module;

  public ActivityModule_AttachAccountFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AttachAccountRest get() {
    return attachAccount(module);
  }

  public static ActivityModule_AttachAccountFactory create(ActivityModule module) {
    return new ActivityModule_AttachAccountFactory(module);
  }

  // A null return from attachAccount() makes checkNotNullFromProvides throw NullPointerException.
  // The shown provider uses `new`, so it never returns null.
  public static AttachAccountRest attachAccount(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.attachAccount());
  }
}
