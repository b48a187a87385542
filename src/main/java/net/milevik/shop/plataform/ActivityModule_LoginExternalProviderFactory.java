package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.LoginExternalProviderRest;

/**
 * Dagger factory for ActivityModule.loginExternalProvider(). Every call to get() runs the module
 * method again, and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_LoginExternalProviderFactory implements Factory<LoginExternalProviderRest> {
  // The module is kept as passed in; a null module is not caught here and throws only when get()
  // first runs.
  private final ActivityModule module;

  public ActivityModule_LoginExternalProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginExternalProviderRest get() {
    // Delegates to the static method so both entry points share the null check.
    return loginExternalProvider(module);
  }

  public static ActivityModule_LoginExternalProviderFactory create(ActivityModule module) {
    return new ActivityModule_LoginExternalProviderFactory(module);
  }

  // checkNotNullFromProvides throws if loginExternalProvider() returns null, because the provider
  // does not allow null values.
  public static LoginExternalProviderRest loginExternalProvider(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.loginExternalProvider());
  }
}
