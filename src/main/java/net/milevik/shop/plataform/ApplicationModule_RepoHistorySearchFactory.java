/*
 * Supplies IRepoHistorySearch to Dagger through ApplicationModule.repoHistorySearch(); get() and
 * the static repoHistorySearch() share one path, and whether callers see one shared instance is up
 * to the module.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.interfaces.IRepoHistorySearch;

public final class ApplicationModule_RepoHistorySearchFactory
    implements Factory<IRepoHistorySearch> {
  private final ApplicationModule module;

  public ApplicationModule_RepoHistorySearchFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IRepoHistorySearch get() {
    return repoHistorySearch(module);
  }

  public static ApplicationModule_RepoHistorySearchFactory create(ApplicationModule module) {
    return new ApplicationModule_RepoHistorySearchFactory(module);
  }

  public static IRepoHistorySearch repoHistorySearch(ApplicationModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.repoHistorySearch());
  }
}
