package com.cyralia.iciciattendance.di;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import F5.DexEntryFilter;

/**
 * Stateless factory shared via InstanceHolder. get calls the module's
 * provideScalarsConverterFactory each time.
 */
public final class NetworkModule_ProvideScalarsConverterFactoryFactory implements RootOfTrustInfo {
  @Override
  public DexEntryFilter get() {
    return provideScalarsConverterFactory();
  }

  public static NetworkModule_ProvideScalarsConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module result passes through AttestationRecord.checkNotNull before return.
   */
  public static DexEntryFilter provideScalarsConverterFactory() {
    return AttestationRecord.checkNotNull(NetworkModule.INSTANCE.provideScalarsConverterFactory());
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideScalarsConverterFactoryFactory INSTANCE = new NetworkModule_ProvideScalarsConverterFactoryFactory();

    private InstanceHolder() {
    }
  }
}
