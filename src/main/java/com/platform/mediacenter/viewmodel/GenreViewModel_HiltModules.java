/*
 * Registers GenreViewModel with Dagger under its fully qualified class name, both as an entry in a
 * String-keyed ViewModel map and as a member of a set of strings.
 */
package com.platform.mediacenter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GenreViewModel_HiltModules {
  private GenreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.platform.mediacenter.viewmodel.GenreViewModel")
    public abstract ViewModel binds(GenreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.platform.mediacenter.viewmodel.GenreViewModel";
    }
  }
}
