/*
 * Registers TvSeriesViewModel with Hilt under its fully qualified class name. BindsModule adds the
 * injected instance to a ViewModel map under that name, and KeyModule adds the same name to a set
 * of strings. Hilt pairs the two entries by that string.
 */
package com.platform.mediacenter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TvSeriesViewModel_HiltModules {
  private TvSeriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the concrete TvSeriesViewModel to ViewModel without a factory method; the map key
     * is the class name below.
     */
    @Binds
    @IntoMap
    @StringKey("com.platform.mediacenter.viewmodel.TvSeriesViewModel")
    public abstract ViewModel binds(TvSeriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly.
      return "com.platform.mediacenter.viewmodel.TvSeriesViewModel";
    }
  }
}
