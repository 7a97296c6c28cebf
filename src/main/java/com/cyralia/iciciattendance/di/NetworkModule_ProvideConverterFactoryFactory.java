package com.cyralia.iciciattendance.di;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import E5.ConverterFactory;

/**
 * Stateless. create hands out one shared instance, while each get still calls the module's
 * provideConverterFactory.
 */
public final class NetworkModule_ProvideConverterFactoryFactory implements RootOfTrustInfo {
  @Override
  public ConverterFactory get() {
    return provideConverterFactory();
  }

  public static NetworkModule_ProvideConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConverterFactory provideConverterFactory() {
    return AttestationRecord.checkNotNull(NetworkModule.INSTANCE.provideConverterFactory());
  }

  /**
   * Holder class: INSTANCE is built the first time create reads it.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideConverterFactoryFactory INSTANCE = new NetworkModule_ProvideConverterFactoryFactory();

    private InstanceHolder() {
    }
  }
}
