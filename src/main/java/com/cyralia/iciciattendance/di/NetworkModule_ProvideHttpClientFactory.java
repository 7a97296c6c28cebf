package com.cyralia.iciciattendance.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import com.cyralia.iciciattendance.data.remote.NetworkInterceptor;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the HTTP client value, typed OkHttpClient, from the network and logging interceptors.
 * Each get pulls both providers, network interceptor first, and calls the module again.
 */
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private NetworkModule_ProvideHttpClientFactory(
      Provider<NetworkInterceptor> networkInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(networkInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<NetworkInterceptor> networkInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(networkInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Parameter order follows the module: networkInterceptor, then httpLoggingInterceptor. The
   * result passes through Preconditions.checkNotNullFromProvides.
   */
  public static OkHttpClient provideHttpClient(NetworkInterceptor networkInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(networkInterceptor, httpLoggingInterceptor));
  }
}
