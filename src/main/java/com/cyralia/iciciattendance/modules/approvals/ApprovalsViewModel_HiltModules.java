/*
 * Holds two nested holders for ApprovalsViewModel. KeyModule returns true in every case, and
 * BindsModule declares ApprovalsViewModel usable wherever a ViewModel is expected.
 */
package com.cyralia.iciciattendance.modules.approvals;

import androidx.lifecycle.ViewModel;

public final class ApprovalsViewModel_HiltModules {
  private ApprovalsViewModel_HiltModules() {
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

    public abstract ViewModel binds(ApprovalsViewModel viewModel);
  }
}
