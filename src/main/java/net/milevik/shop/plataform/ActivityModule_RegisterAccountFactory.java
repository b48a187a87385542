/*
 * Provides RegisterAccountRest through ActivityModule.registerAccount(), wrapped as a Dagger
 * Factory. Each get() asks the module again, since only the module is stored.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.RegisterAccountRest;

public final class ActivityModule_RegisterAccountFactory implements Factory<RegisterAccountRest> {
  private final ActivityModule module;

  public ActivityModule_RegisterAccountFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RegisterAccountRest get() {
    return registerAccount(module);
  }

  public static ActivityModule_RegisterAccountFactory create(ActivityModule module) {
    return new ActivityModule_RegisterAccountFactory(module);
  }

  /**
   * A null returned by the module triggers NullPointerException instead of reaching the caller.
   */
  public static RegisterAccountRest registerAccount(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.registerAccount());
  }
}
