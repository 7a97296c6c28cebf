/*
 * Declares the MarkAttendanceViewModel bindings: BindsModule's abstract binds exposes it as a
 * ViewModel, and KeyModule's provide returns the constant true.
 */
package com.cyralia.iciciattendance.modules.markattendance;

import androidx.lifecycle.ViewModel;

public final class MarkAttendanceViewModel_HiltModules {
  private MarkAttendanceViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MarkAttendanceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
