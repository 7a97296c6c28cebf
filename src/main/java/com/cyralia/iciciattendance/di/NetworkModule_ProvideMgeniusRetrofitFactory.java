package com.cyralia.iciciattendance.di;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.OkHttpClient;

/**
 * Builds the Mgenius Retrofit from an HTTP client and two converter factories. Its inputs
 * match NetworkModule_ProvideRetrofitFactory but the module method differs, so the two must not be
 * swapped when wiring.
 */
public final class NetworkModule_ProvideMgeniusRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

  private NetworkModule_ProvideMgeniusRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are read on every get, in constructor order, and nothing is kept here.
    return provideMgeniusRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), scalarsConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideMgeniusRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider) {
    return new NetworkModule_ProvideMgeniusRetrofitFactory(okHttpClientProvider, gsonConverterFactoryProvider, scalarsConverterFactoryProvider);
  }

  /**
   * The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static Retrofit provideMgeniusRetrofit(OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory, ScalarsConverterFactory scalarsConverterFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMgeniusRetrofit(okHttpClient, gsonConverterFactory, scalarsConverterFactory));
  }
}
