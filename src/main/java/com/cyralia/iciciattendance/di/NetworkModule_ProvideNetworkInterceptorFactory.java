package com.cyralia.iciciattendance.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.cyralia.iciciattendance.data.remote.NetworkInterceptor;

/**
 * Stateless factory. create always returns the holder's single instance, and get calls the module
 * on every invocation.
 */
public final class NetworkModule_ProvideNetworkInterceptorFactory implements Factory<NetworkInterceptor> {
  @Override
  public NetworkInterceptor get() {
    return provideNetworkInterceptor();
  }

  public static NetworkModule_ProvideNetworkInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkInterceptor provideNetworkInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkInterceptor());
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
