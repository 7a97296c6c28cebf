package com.cyralia.iciciattendance.modules.markattendance;

import dagger.internal.Factory;

/**
 * Stateless. get() only boxes KeyModule.provide(), which is always true.
 */
public final class MarkAttendanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarkAttendanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarkAttendanceViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MarkAttendanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkAttendanceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
