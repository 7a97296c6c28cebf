/*
 * Supplies the KeyModule boolean through Dagger's Factory interface. create() returns one shared
 * instance held in InstanceHolder, and get() boxes the value of KeyModule.provide(), which is
 * always true.
 */
package com.cyralia.iciciattendance.modules.leavemanagement;

import dagger.internal.Factory;

public final class LeaveManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeaveManagementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeaveManagementViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holder class defers construction until create() first touches it, and class initialization
     * makes that happen exactly once.
     */
    static final LeaveManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaveManagementViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
