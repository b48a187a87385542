/*
 * Provides IRepoParametro to Dagger: each get() calls ApplicationModule.repoParametro() through
 * the static helper, which a component can also call directly without a factory instance.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.interfaces.IRepoParametro;

public final class ApplicationModule_RepoParametroFactory implements Factory<IRepoParametro> {
  private final ApplicationModule module;

  public ApplicationModule_RepoParametroFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IRepoParametro get() {
    return repoParametro(module);
  }

  public static ApplicationModule_RepoParametroFactory create(ApplicationModule module) {
    return new ApplicationModule_RepoParametroFactory(module);
  }

  public static IRepoParametro repoParametro(ApplicationModule instance) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.repoParametro());
  }
}
