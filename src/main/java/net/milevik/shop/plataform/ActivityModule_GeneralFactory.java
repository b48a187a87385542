package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.setting.Impl.GetGeneralRest;

/**
 * Dagger factory for ActivityModule.general(). Every call to get() runs the module method again,
 * and scoping is applied by the component around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_GeneralFactory implements Factory<GetGeneralRest> {
  // Stored as passed; a null module is not rejected here and fails at the first get().
  private final ActivityModule module;

  public ActivityModule_GeneralFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetGeneralRest get() {
    // Routed through the static method so both entry points share the null check.
    return general(module);
  }

  public static ActivityModule_GeneralFactory create(ActivityModule module) {
    return new ActivityModule_GeneralFactory(module);
  }

  // checkNotNullFromProvides throws if general() returns null, because the provider does not allow
  // null values.
  public static GetGeneralRest general(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.general());
  }
}
