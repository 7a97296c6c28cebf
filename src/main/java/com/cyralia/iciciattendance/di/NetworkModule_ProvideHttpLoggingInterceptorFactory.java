package com.cyralia.iciciattendance.di;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import s5.LoggingInterceptor;

/**
 * Stateless factory shared through InstanceHolder. Each get asks the module for a
 * LoggingInterceptor again.
 */
public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements RootOfTrustInfo {
  @Override
  public LoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static NetworkModule_ProvideHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module result passes through AttestationRecord.checkNotNull before it is returned.
   */
  public static LoggingInterceptor provideHttpLoggingInterceptor() {
    return AttestationRecord.checkNotNull(NetworkModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideHttpLoggingInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
