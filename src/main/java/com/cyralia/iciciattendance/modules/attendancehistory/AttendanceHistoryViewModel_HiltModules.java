/*
 * Groups two nested holders for AttendanceHistoryViewModel. KeyModule returns true in all cases,
 * and BindsModule declares AttendanceHistoryViewModel usable wherever a ViewModel is expected.
 */
package com.cyralia.iciciattendance.modules.attendancehistory;

import androidx.lifecycle.ViewModel;

public final class AttendanceHistoryViewModel_HiltModules {
  private AttendanceHistoryViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AttendanceHistoryViewModel viewModel);
  }
}
