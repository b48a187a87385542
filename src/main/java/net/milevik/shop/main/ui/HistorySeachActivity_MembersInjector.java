/*
 * Supplies HistorySeachActivity with its IRepoHistorySearch. injectMembers pulls one instance from
 * the Provider on each call and stores it in the activity's package-private repoHistorySearch
 * field. The static injectRepoHistorySearch makes the same assignment for a repository already in
 * hand, and create wraps a provider in a new injector.
 */
package net.milevik.shop.main.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.milevik.repository.interfaces.IRepoHistorySearch;

public final class HistorySeachActivity_MembersInjector implements MembersInjector<HistorySeachActivity> {
  private final Provider<IRepoHistorySearch> repoHistorySearchProvider;

  public HistorySeachActivity_MembersInjector(Provider<IRepoHistorySearch> repoHistorySearchProvider) {
    this.repoHistorySearchProvider = repoHistorySearchProvider;
  }

  public static MembersInjector<HistorySeachActivity> create(
      Provider<IRepoHistorySearch> repoHistorySearchProvider) {
    return new HistorySeachActivity_MembersInjector(repoHistorySearchProvider);
  }

  @Override
  public void injectMembers(HistorySeachActivity instance) {
    injectRepoHistorySearch(instance, repoHistorySearchProvider.get());
  }

  public static void injectRepoHistorySearch(HistorySeachActivity instance,
      IRepoHistorySearch repoHistorySearch) {
    instance.repoHistorySearch = repoHistorySearch;
  }
}
