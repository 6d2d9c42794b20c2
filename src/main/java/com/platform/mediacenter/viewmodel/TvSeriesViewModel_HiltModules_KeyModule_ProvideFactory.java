/*
 * Exposes the TvSeriesViewModel key from KeyModule as a Factory<String>. One stateless instance is
 * shared through InstanceHolder and returned by create. The get method and the static provide both
 * yield the key after a not-null check.
 */
package com.platform.mediacenter.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TvSeriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TvSeriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The not-null check guards against a null module result; the literal returned there is never
    // null.
    return Preconditions.checkNotNullFromProvides(TvSeriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazily built when create first touches InstanceHolder.
     */
    private static final TvSeriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvSeriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
