/*
 * A Factory that yields the constant true by delegating to KeyModule.provide. create hands out one
 * shared instance.
 */
package com.cyralia.iciciattendance.modules.mpin;

import dagger.internal.Factory;

public final class MpinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MpinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MpinViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialised on first access to INSTANCE; JVM class initialisation makes
     * this a thread-safe lazy singleton without locking.
     */
    static final MpinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MpinViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
