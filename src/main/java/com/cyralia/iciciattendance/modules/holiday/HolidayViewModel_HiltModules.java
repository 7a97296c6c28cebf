/*
 * Groups two nested classes tied to HolidayViewModel. BindsModule declares the view model as a
 * ViewModel binding, and KeyModule supplies a constant true for it.
 */
package com.cyralia.iciciattendance.modules.holiday;

import androidx.lifecycle.ViewModel;

public final class HolidayViewModel_HiltModules {
  private HolidayViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HolidayViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
