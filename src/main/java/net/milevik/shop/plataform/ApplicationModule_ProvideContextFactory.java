package net.milevik.shop.plataform;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the application Context. It is unscoped, so each get() asks the module again;
 * the module always answers with the same GlobalApplication.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  /**
   * Held as given; a null module is not rejected here and fails only when get() first runs.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Uses the static method so both entry points share the null check.
    return provideContext(module);
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationModule instance) {
    // The provider method must not return null; if it does, this line throws.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
