/*
 * Exposes KeyModule's value as a Factory<Boolean>. get() boxes what the static provide() returns,
 * and provide() just forwards to AttendanceHistoryViewModel_HiltModules.KeyModule.provide().
 */
package com.cyralia.iciciattendance.modules.attendancehistory;

import dagger.internal.Factory;

public final class AttendanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttendanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttendanceHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is constructed when create() first loads this class. Class
   * initialization guarantees a single construction even when several threads call create().
   */
  public static final class InstanceHolder {
    static final AttendanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttendanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
