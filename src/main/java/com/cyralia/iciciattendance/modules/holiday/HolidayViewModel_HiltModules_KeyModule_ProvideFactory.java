/*
 * Wraps KeyModule's constant true as a Factory<Boolean>. create returns one shared instance, and
 * get delegates through the static provide to HolidayViewModel_HiltModules.KeyModule.provide.
 */
package com.cyralia.iciciattendance.modules.holiday;

import dagger.internal.Factory;

public final class HolidayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HolidayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HolidayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared instance when INSTANCE is first accessed, so create needs
   * no locking.
   */
  public static final class InstanceHolder {
    static final HolidayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HolidayViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
