/*
 * Registers MoreItemViewModel with Dagger under its fully qualified class name, adding it to a
 * String-keyed ViewModel map and adding the same name to a set of strings.
 */
package com.platform.mediacenter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreItemViewModel_HiltModules {
  private MoreItemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.platform.mediacenter.viewmodel.MoreItemViewModel")
    public abstract ViewModel binds(MoreItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the @StringKey on BindsModule.binds, so that the name in the set
      // matches a map entry.
      return "com.platform.mediacenter.viewmodel.MoreItemViewModel";
    }
  }
}
