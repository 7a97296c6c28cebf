package com.cyralia.iciciattendance.di;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import com.cyralia.iciciattendance.data.remote.NetworkInterceptor;

import f5.AppListAdapter;

import s5.LoggingInterceptor;

/**
 * Builds the HTTP client value, typed AppListAdapter, from the network and logging interceptors.
 * Each get pulls both providers, network interceptor first, and calls the module again.
 */
public final class NetworkModule_ProvideHttpClientFactory implements RootOfTrustInfo {
  private final RootOfTrustInfo<NetworkInterceptor> networkInterceptorProvider;

  private final RootOfTrustInfo<LoggingInterceptor> httpLoggingInterceptorProvider;

  private NetworkModule_ProvideHttpClientFactory(
      RootOfTrustInfo<NetworkInterceptor> networkInterceptorProvider,
      RootOfTrustInfo<LoggingInterceptor> httpLoggingInterceptorProvider) {
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public AppListAdapter get() {
    return provideHttpClient(networkInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      RootOfTrustInfo<NetworkInterceptor> networkInterceptorProvider,
      RootOfTrustInfo<LoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(networkInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Parameter order follows the module: networkInterceptor, then httpLoggingInterceptor. The
   * result passes through AttestationRecord.checkNotNull.
   */
  public static AppListAdapter provideHttpClient(NetworkInterceptor networkInterceptor,
      LoggingInterceptor httpLoggingInterceptor) {
    return AttestationRecord.checkNotNull(NetworkModule.INSTANCE.provideHttpClient(networkInterceptor, httpLoggingInterceptor));
  }
}
