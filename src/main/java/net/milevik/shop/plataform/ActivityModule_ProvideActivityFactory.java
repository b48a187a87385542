package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.shop.plataform.ui.MilevikActivity;

/**
 * Dagger factory for ActivityModule.provideActivity(). It hands out the activity the module was
 * built with; the component's per-activity scope wraps it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideActivityFactory implements Factory<MilevikActivity> {
  // The module is stored as passed; a null module is not caught here and throws only on the first
  // get().
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MilevikActivity get() {
    // Delegates to the static method so the null check runs however the activity is requested.
    return provideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  // checkNotNullFromProvides throws if provideActivity() returns null, because the provider does
  // not allow null values.
  public static MilevikActivity provideActivity(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideActivity());
  }
}
