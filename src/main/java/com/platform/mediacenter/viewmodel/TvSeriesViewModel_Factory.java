/*
 * Creates TvSeriesViewModel instances from a provider of TvSeriesRepository. The create method or
 * the constructor stores the provider. Each get then resolves a repository and delegates to
 * newInstance, so every call returns a fresh view model.
 */
package com.platform.mediacenter.viewmodel;

import com.platform.mediacenter.data.repository.TvSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvSeriesViewModel_Factory implements Factory<TvSeriesViewModel> {
  private final Provider<TvSeriesRepository> repositoryProvider;

  public TvSeriesViewModel_Factory(Provider<TvSeriesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TvSeriesViewModel get() {
    // The provider is queried on every call. Whether the repository is shared across view models
    // depends on its scope, not on this class.
    return newInstance(repositoryProvider.get());
  }

  public static TvSeriesViewModel_Factory create(
      Provider<TvSeriesRepository> repositoryProvider) {
    return new TvSeriesViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a TvSeriesRepository.
   */
  public static TvSeriesViewModel newInstance(TvSeriesRepository repository) {
    return new TvSeriesViewModel(repository);
  }
}
