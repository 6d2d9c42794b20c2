/*
 * Registers SearchViewModel with Hilt's view model support under its fully qualified class name.
 * BindsModule puts the instance into a map of ViewModel keyed by that name, and KeyModule adds the
 * same name to a set of strings. The two literals must match exactly.
 */
package com.platform.mediacenter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  /**
   * Not instantiable; the class only groups the two nested modules.
   */
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.platform.mediacenter.viewmodel.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.platform.mediacenter.viewmodel.SearchViewModel";
    }
  }
}
