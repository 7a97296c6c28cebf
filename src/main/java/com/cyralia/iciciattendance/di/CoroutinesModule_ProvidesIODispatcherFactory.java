package com.cyralia.iciciattendance.di;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import N4.ContextProvider;

/**
 * Stateless factory. create returns one shared instance, and every get asks the module again.
 */
public final class CoroutinesModule_ProvidesIODispatcherFactory implements RootOfTrustInfo {
  @Override
  public ContextProvider get() {
    return providesIODispatcher();
  }

  public static CoroutinesModule_ProvidesIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContextProvider providesIODispatcher() {
    return AttestationRecord.checkNotNull(CoroutinesModule.INSTANCE.providesIODispatcher());
  }

  /**
   * INSTANCE is built the first time this holder class is used.
   */
  public static final class InstanceHolder {
    static final CoroutinesModule_ProvidesIODispatcherFactory INSTANCE = new CoroutinesModule_ProvidesIODispatcherFactory();

    private InstanceHolder() {
    }
  }
}
