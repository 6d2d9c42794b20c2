/*
 * Builds MoreItemViewModel instances for Dagger from four repository providers: movie, genre item,
 * TV series and live TV. create only wraps the providers, get resolves all four on every call, and
 * newInstance passes them to the constructor in that fixed order.
 */
package com.platform.mediacenter.viewmodel;

import com.platform.mediacenter.data.repository.GenreItemRepository;
import com.platform.mediacenter.data.repository.LiveTvRepository;
import com.platform.mediacenter.data.repository.MovieRepository;
import com.platform.mediacenter.data.repository.TvSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreItemViewModel_Factory implements Factory<MoreItemViewModel> {
  /**
   * The four provider fields are set once in the constructor and not reassigned, and their order
   * follows the MoreItemViewModel constructor parameters.
   */
  private final Provider<MovieRepository> movieRepositoryProvider;

  private final Provider<GenreItemRepository> genreItemRepositoryProvider;

  private final Provider<TvSeriesRepository> tvSeriesRepositoryProvider;

  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  public MoreItemViewModel_Factory(Provider<MovieRepository> movieRepositoryProvider,
      Provider<GenreItemRepository> genreItemRepositoryProvider,
      Provider<TvSeriesRepository> tvSeriesRepositoryProvider,
      Provider<LiveTvRepository> liveTvRepositoryProvider) {
    this.movieRepositoryProvider = movieRepositoryProvider;
    this.genreItemRepositoryProvider = genreItemRepositoryProvider;
    this.tvSeriesRepositoryProvider = tvSeriesRepositoryProvider;
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
  }

  @Override
  public MoreItemViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried movie, genre item, TV
    // series, then live TV; if one throws, the later ones are not called and no view model is
    // built.
    return newInstance(movieRepositoryProvider.get(), genreItemRepositoryProvider.get(), tvSeriesRepositoryProvider.get(), liveTvRepositoryProvider.get());
  }

  public static MoreItemViewModel_Factory create(Provider<MovieRepository> movieRepositoryProvider,
      Provider<GenreItemRepository> genreItemRepositoryProvider,
      Provider<TvSeriesRepository> tvSeriesRepositoryProvider,
      Provider<LiveTvRepository> liveTvRepositoryProvider) {
    return new MoreItemViewModel_Factory(movieRepositoryProvider, genreItemRepositoryProvider, tvSeriesRepositoryProvider, liveTvRepositoryProvider);
  }

  /**
   * Takes repositories that are already resolved, so a caller holding instances can build the view
   * model without going through providers.
   */
  public static MoreItemViewModel newInstance(MovieRepository movieRepository,
      GenreItemRepository genreItemRepository, TvSeriesRepository tvSeriesRepository,
      LiveTvRepository liveTvRepository) {
    return new MoreItemViewModel(movieRepository, genreItemRepository, tvSeriesRepository, liveTvRepository);
  }
}
