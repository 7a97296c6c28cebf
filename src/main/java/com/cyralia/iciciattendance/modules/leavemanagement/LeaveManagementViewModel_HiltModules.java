/*
 * Groups two Hilt module holders for LeaveManagementViewModel. BindsModule exposes the view model
 * as a plain ViewModel. KeyModule's provide() always returns true and registers the class as a
 * view model key.
 */
package com.cyralia.iciciattendance.modules.leavemanagement;

import androidx.lifecycle.ViewModel;

public final class LeaveManagementViewModel_HiltModules {
  private LeaveManagementViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LeaveManagementViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
