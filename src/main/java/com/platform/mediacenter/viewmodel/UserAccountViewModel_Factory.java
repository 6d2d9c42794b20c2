/*
 * Creates UserAccountViewModel instances from a provider of UserAccountRepository. Each get call
 * pulls a repository from the stored provider and passes it to newInstance, so every call builds a
 * new view model. The create method and the constructor both just wrap the provider.
 */
package com.platform.mediacenter.viewmodel;

import com.platform.mediacenter.data.repository.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountViewModel_Factory implements Factory<UserAccountViewModel> {
  private final Provider<UserAccountRepository> repositoryProvider;

  public UserAccountViewModel_Factory(Provider<UserAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserAccountViewModel get() {
    // The repository is resolved at call time, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static UserAccountViewModel_Factory create(
      Provider<UserAccountRepository> repositoryProvider) {
    return new UserAccountViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly when a repository is already available.
   */
  public static UserAccountViewModel newInstance(UserAccountRepository repository) {
    return new UserAccountViewModel(repository);
  }
}
