/*
 * Registers UserAccountViewModel with Hilt under its fully qualified class name. BindsModule
 * places the injected instance in a ViewModel map under that name, and KeyModule adds the same
 * name to a string set. Both literals must stay identical for the binding to pair with its key.
 */
package com.platform.mediacenter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserAccountViewModel_HiltModules {
  private UserAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.platform.mediacenter.viewmodel.UserAccountViewModel")
    public abstract ViewModel binds(UserAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds above.
      return "com.platform.mediacenter.viewmodel.UserAccountViewModel";
    }
  }
}
