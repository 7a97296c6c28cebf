/*
 * A Factory that always returns true, forwarding to KeyModule.provide. create returns a single
 * shared instance rather than a new one per call.
 */
package com.cyralia.iciciattendance.modules.signstatus;

import dagger.internal.Factory;

public final class SignInStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignInStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignInStatusViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when the holder class is first touched; JVM class initialisation guarantees one
     * thread-safe instance without explicit locking.
     */
    static final SignInStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
