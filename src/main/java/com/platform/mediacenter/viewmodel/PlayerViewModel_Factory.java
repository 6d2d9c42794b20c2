/*
 * Builds PlayerViewModel instances for Dagger from a SavedStateHandle provider and a
 * ContinueWatchingRepository provider, and queries both on every get.
 */
package com.platform.mediacenter.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.platform.mediacenter.data.repository.ContinueWatchingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ContinueWatchingRepository> repositoryProvider;

  public PlayerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContinueWatchingRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Each call resolves the handle first and then the repository, and returns a new
    // PlayerViewModel; nothing is cached here.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContinueWatchingRepository> repositoryProvider) {
    return new PlayerViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  /**
   * Takes the handle and repository already resolved, so a caller can pass its own
   * SavedStateHandle, for example one built from a map of initial values.
   */
  public static PlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      ContinueWatchingRepository repository) {
    return new PlayerViewModel(savedStateHandle, repository);
  }
}
