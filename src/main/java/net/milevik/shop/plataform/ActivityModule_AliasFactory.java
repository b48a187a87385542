/*
 * Hands out GetAliasRest by calling ActivityModule.alias() each time get() is called. The static
 * create() and alias() methods let callers build the factory or get an instance without one.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.setting.Impl.GetAliasRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_AliasFactory implements Factory<GetAliasRest> {
  private final ActivityModule module;

  public ActivityModule_AliasFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetAliasRest get() {
    return alias(module);
  }

  public static ActivityModule_AliasFactory create(ActivityModule module) {
    return new ActivityModule_AliasFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException on a null result. Because alias() builds
  // a new object, the check passes.
  public static GetAliasRest alias(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.alias());
  }
}
