/*
 * Exposes the UserAccountViewModel key from KeyModule as a Factory<String>. The create method
 * returns a single shared stateless instance held in InstanceHolder. Both get and the static
 * provide return the module's string after a not-null check.
 */
package com.platform.mediacenter.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; its constant literal always passes.
    return Preconditions.checkNotNullFromProvides(UserAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first access through create; class initialization makes this thread-safe.
     */
    private static final UserAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
