/*
 * Builds LiveTvViewModel instances for Dagger by taking a LiveTvRepository from the stored
 * provider on each get and passing it to the constructor.
 */
package com.platform.mediacenter.viewmodel;

import com.platform.mediacenter.data.repository.LiveTvRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveTvViewModel_Factory implements Factory<LiveTvViewModel> {
  private final Provider<LiveTvRepository> repositoryProvider;

  public LiveTvViewModel_Factory(Provider<LiveTvRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveTvViewModel get() {
    // The provider is queried on every call and a new view model is returned each time; whether
    // the repository is shared depends on the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static LiveTvViewModel_Factory create(Provider<LiveTvRepository> repositoryProvider) {
    return new LiveTvViewModel_Factory(repositoryProvider);
  }

  public static LiveTvViewModel newInstance(LiveTvRepository repository) {
    return new LiveTvViewModel(repository);
  }
}
