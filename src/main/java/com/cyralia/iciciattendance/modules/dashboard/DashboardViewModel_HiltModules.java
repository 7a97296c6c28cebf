/*
 * Groups two nested classes tied to DashboardViewModel. BindsModule declares the view model as a
 * ViewModel binding, and KeyModule supplies a constant true for it.
 */
package com.cyralia.iciciattendance.modules.dashboard;

import androidx.lifecycle.ViewModel;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DashboardViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
