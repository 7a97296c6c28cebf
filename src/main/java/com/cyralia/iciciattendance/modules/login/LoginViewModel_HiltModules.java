/*
 * Declares the LoginViewModel bindings: BindsModule exposes a LoginViewModel as a ViewModel, and
 * KeyModule's provide returns the constant true.
 */
package com.cyralia.iciciattendance.modules.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
