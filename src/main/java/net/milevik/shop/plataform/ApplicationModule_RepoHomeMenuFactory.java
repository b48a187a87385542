/*
 * Hands IRepoHomeMenu to Dagger by delegating to ApplicationModule.repoHomeMenu() on every get();
 * the static create() wraps a module so a component can build this provider.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.interfaces.IRepoHomeMenu;

public final class ApplicationModule_RepoHomeMenuFactory implements Factory<IRepoHomeMenu> {
  private final ApplicationModule module;

  public ApplicationModule_RepoHomeMenuFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IRepoHomeMenu get() {
    return repoHomeMenu(module);
  }

  public static ApplicationModule_RepoHomeMenuFactory create(ApplicationModule module) {
    return new ApplicationModule_RepoHomeMenuFactory(module);
  }

  public static IRepoHomeMenu repoHomeMenu(ApplicationModule instance) {
    // A null result from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.repoHomeMenu());
  }
}
