/*
 * Builds NetWorkViewModel instances for Dagger by taking a CheckConnection from the stored
 * provider on each get and passing it to the constructor.
 */
package com.platform.mediacenter.viewmodel;

import com.platform.mediacenter.utils.CheckConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetWorkViewModel_Factory implements Factory<NetWorkViewModel> {
  private final Provider<CheckConnection> connectionProvider;

  public NetWorkViewModel_Factory(Provider<CheckConnection> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  @Override
  public NetWorkViewModel get() {
    // The provider is asked again on every call and a new view model is returned each time;
    // whether the CheckConnection is shared depends on its binding.
    return newInstance(connectionProvider.get());
  }

  public static NetWorkViewModel_Factory create(Provider<CheckConnection> connectionProvider) {
    return new NetWorkViewModel_Factory(connectionProvider);
  }

  public static NetWorkViewModel newInstance(CheckConnection connection) {
    return new NetWorkViewModel(connection);
  }
}
