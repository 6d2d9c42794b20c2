/*
 * Registers SubscriptionViewModel for Hilt under its fully qualified class name. BindsModule maps
 * that name to the injected instance in a ViewModel map, and KeyModule contributes the same name
 * to a string set. The two entries pair up only through identical strings.
 */
package com.platform.mediacenter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.platform.mediacenter.viewmodel.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds above, character for character; renaming or moving the
      // class means updating both.
      return "com.platform.mediacenter.viewmodel.SubscriptionViewModel";
    }
  }
}
