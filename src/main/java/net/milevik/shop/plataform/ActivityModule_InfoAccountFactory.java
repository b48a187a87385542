package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.InfoAccountRest;

/**
 * Dagger factory for ActivityModule.infoAccount(). Every call to get() runs the module method
 * again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_InfoAccountFactory implements Factory<InfoAccountRest> {
  // Stored without a null check; a null module fails only when get() first calls infoAccount().
  private final ActivityModule module;

  public ActivityModule_InfoAccountFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public InfoAccountRest get() {
    // Delegates to the static method so the same null check applies here.
    return infoAccount(module);
  }

  public static ActivityModule_InfoAccountFactory create(ActivityModule module) {
    return new ActivityModule_InfoAccountFactory(module);
  }

  // checkNotNullFromProvides throws if infoAccount() returns null, because the provider does not
  // allow null values.
  public static InfoAccountRest infoAccount(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.infoAccount());
  }
}
