/*
 * Builds ProfileViewModel instances for Dagger from a profile repository provider and a
 * subscription repository provider, and resolves both on every get call.
 */
package com.platform.mediacenter.viewmodel;

import com.platform.mediacenter.data.repository.ProfileRepository;
import com.platform.mediacenter.data.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<SubscriptionRepository> subRepositoryProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<SubscriptionRepository> subRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subRepositoryProvider = subRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The profile repository is requested before the subscription repository, and a new
    // ProfileViewModel is built on each call; whether the repositories are shared is left to the
    // providers' bindings.
    return newInstance(repositoryProvider.get(), subRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<SubscriptionRepository> subRepositoryProvider) {
    // create only wraps the providers and resolves nothing, so no repository is built until get
    // runs.
    return new ProfileViewModel_Factory(repositoryProvider, subRepositoryProvider);
  }

  public static ProfileViewModel newInstance(ProfileRepository repository,
      SubscriptionRepository subRepository) {
    return new ProfileViewModel(repository, subRepository);
  }
}
