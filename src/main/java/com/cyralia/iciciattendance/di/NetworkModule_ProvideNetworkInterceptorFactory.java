package com.cyralia.iciciattendance.di;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import com.cyralia.iciciattendance.data.remote.NetworkInterceptor;

/**
 * Stateless factory. create always returns the holder's single instance, and get calls the module
 * on every invocation.
 */
public final class NetworkModule_ProvideNetworkInterceptorFactory implements RootOfTrustInfo {
  @Override
  public NetworkInterceptor get() {
    return provideNetworkInterceptor();
  }

  public static NetworkModule_ProvideNetworkInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkInterceptor provideNetworkInterceptor() {
    return AttestationRecord.checkNotNull(NetworkModule.INSTANCE.provideNetworkInterceptor());
  }

  /**
   * INSTANCE is initialised on first access to this holder.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideNetworkInterceptorFactory INSTANCE = new NetworkModule_ProvideNetworkInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
