/*
 * Creates SubscriptionViewModel instances from a provider of SubscriptionRepository. Each get call
 * fetches a repository and hands it to newInstance, so every call builds a new view model. The
 * create method and the public constructor are equivalent ways to wrap the provider.
 */
package com.platform.mediacenter.viewmodel;

import com.platform.mediacenter.data.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  public SubscriptionViewModel_Factory(Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new SubscriptionViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already has, with no provider
   * involved.
   */
  public static SubscriptionViewModel newInstance(SubscriptionRepository repository) {
    return new SubscriptionViewModel(repository);
  }
}
