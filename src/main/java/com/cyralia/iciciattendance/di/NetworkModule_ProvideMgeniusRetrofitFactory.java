package com.cyralia.iciciattendance.di;

import D5.RetrofitClient;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import E5.ConverterFactory;

import F5.DexEntryFilter;

import f5.AppListAdapter;

/**
 * Builds the Mgenius RetrofitClient from an HTTP client and two converter factories. Its inputs
 * match NetworkModule_ProvideRetrofitFactory but the module method differs, so the two must not be
 * swapped when wiring.
 */
public final class NetworkModule_ProvideMgeniusRetrofitFactory implements RootOfTrustInfo {
  private final RootOfTrustInfo<AppListAdapter> okHttpClientProvider;

  private final RootOfTrustInfo<ConverterFactory> gsonConverterFactoryProvider;

  private final RootOfTrustInfo<DexEntryFilter> scalarsConverterFactoryProvider;

  private NetworkModule_ProvideMgeniusRetrofitFactory(
      RootOfTrustInfo<AppListAdapter> okHttpClientProvider,
      RootOfTrustInfo<ConverterFactory> gsonConverterFactoryProvider,
      RootOfTrustInfo<DexEntryFilter> scalarsConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
  }

  @Override
  public RetrofitClient get() {
    // All three providers are read on every get, in constructor order, and nothing is kept here.
    return provideMgeniusRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), scalarsConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideMgeniusRetrofitFactory create(
      RootOfTrustInfo<AppListAdapter> okHttpClientProvider,
      RootOfTrustInfo<ConverterFactory> gsonConverterFactoryProvider,
      RootOfTrustInfo<DexEntryFilter> scalarsConverterFactoryProvider) {
    return new NetworkModule_ProvideMgeniusRetrofitFactory(okHttpClientProvider, gsonConverterFactoryProvider, scalarsConverterFactoryProvider);
  }

  /**
   * The result passes through AttestationRecord.checkNotNull.
   */
  public static RetrofitClient provideMgeniusRetrofit(AppListAdapter okHttpClient,
      ConverterFactory gsonConverterFactory, DexEntryFilter scalarsConverterFactory) {
    return AttestationRecord.checkNotNull(NetworkModule.INSTANCE.provideMgeniusRetrofit(okHttpClient, gsonConverterFactory, scalarsConverterFactory));
  }
}
