/*
 * Groups two nested modules: BindsModule exposes SignInStatusViewModel as a ViewModel binding, and
 * KeyModule returns a constant true. Private constructors prevent instantiating any of the three
 * classes.
 */
package com.cyralia.iciciattendance.modules.signstatus;

import androidx.lifecycle.ViewModel;

public final  class SignInStatusViewModel_HiltModules {
  private SignInStatusViewModel_HiltModules() {
  }

  public abstract static  class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SignInStatusViewModel signInStatusViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
