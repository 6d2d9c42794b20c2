/*
 * Builds SearchViewModel instances for Dagger from three repository providers. The constructor or
 * create stores the providers. Each get call asks every provider for a repository, in search,
 * genre item, subscription order, and passes them to newInstance, which calls the view model
 * constructor. Nothing is cached here, so whether view models share repositories depends on how
 * the providers are scoped.
 */
package com.platform.mediacenter.viewmodel;

import com.platform.mediacenter.data.repository.GenreItemRepository;
import com.platform.mediacenter.data.repository.SearchRepository;
import com.platform.mediacenter.data.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<GenreItemRepository> genreItemRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<GenreItemRepository> genreItemRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.genreItemRepositoryProvider = genreItemRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Dependencies are resolved at call time, not at construction, so each call yields a new
    // SearchViewModel. The argument order must match the SearchViewModel constructor.
    return newInstance(repositoryProvider.get(), genreItemRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchRepository> repositoryProvider,
      Provider<GenreItemRepository> genreItemRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SearchViewModel_Factory(repositoryProvider, genreItemRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three repositories build the view model without going
   * through providers.
   */
  public static SearchViewModel newInstance(SearchRepository repository,
      GenreItemRepository genreItemRepository, SubscriptionRepository subscriptionRepository) {
    return new SearchViewModel(repository, genreItemRepository, subscriptionRepository);
  }
}
