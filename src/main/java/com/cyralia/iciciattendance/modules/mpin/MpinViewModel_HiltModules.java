/*
 * Groups two nested modules: BindsModule exposes MpinViewModel as a ViewModel binding, and
 * KeyModule supplies a constant true flag. Private constructors keep all three classes from being
 * instantiated.
 */
package com.cyralia.iciciattendance.modules.mpin;

import androidx.lifecycle.ViewModel;

public final  class MpinViewModel_HiltModules {
  private MpinViewModel_HiltModules() {
  }

  public abstract static  class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MpinViewModel mpinViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
