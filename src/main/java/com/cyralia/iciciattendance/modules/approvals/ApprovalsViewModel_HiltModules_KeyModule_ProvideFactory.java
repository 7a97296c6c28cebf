/*
 * Serves KeyModule's value as a Factory<Boolean>. get() boxes the result of the static provide(),
 * which only forwards to KeyModule.provide().
 */
package com.cyralia.iciciattendance.modules.approvals;

import dagger.internal.Factory;

public final class ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApprovalsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and class
   * initialization ensures that happens once even across threads.
   */
  public static final class InstanceHolder {
    static final ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
