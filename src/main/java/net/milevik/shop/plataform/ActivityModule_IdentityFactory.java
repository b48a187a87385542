package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.session.Impl.IdentityRest;

/**
 * Dagger factory for ActivityModule.identity(). Every call to get() runs the module method again,
 * and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_IdentityFactory implements Factory<IdentityRest> {
  // Kept as given; a null module is not rejected here and throws at the first get().
  private final ActivityModule module;

  public ActivityModule_IdentityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public IdentityRest get() {
    // Routed through the static method so both entry points share the null check.
    return identity(module);
  }

  public static ActivityModule_IdentityFactory create(ActivityModule module) {
    return new ActivityModule_IdentityFactory(module);
  }

  // checkNotNullFromProvides throws if identity() returns null, because the provider does not allow
  // null values.
  public static IdentityRest identity(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.identity());
  }
}
