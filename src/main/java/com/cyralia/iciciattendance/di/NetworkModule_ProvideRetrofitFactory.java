package com.cyralia.iciciattendance.di;

import D5.RetrofitClient;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import E5.ConverterFactory;

import F5.DexEntryFilter;

import f5.AppListAdapter;

/**
 * Builds a RetrofitClient from the HTTP client and two converter factories. Its inputs match the
 * Mgenius variant and only the module method differs, so the wiring decides which client each API
 * service gets.
 */
public final class NetworkModule_ProvideRetrofitFactory implements RootOfTrustInfo {
  private final RootOfTrustInfo<AppListAdapter> okHttpClientProvider;

  private final RootOfTrustInfo<ConverterFactory> gsonConverterFactoryProvider;

  private final RootOfTrustInfo<DexEntryFilter> scalarsConverterFactoryProvider;

  private NetworkModule_ProvideRetrofitFactory(RootOfTrustInfo<AppListAdapter> okHttpClientProvider,
      RootOfTrustInfo<ConverterFactory> gsonConverterFactoryProvider,
      RootOfTrustInfo<DexEntryFilter> scalarsConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
  }

  @Override
  public RetrofitClient get() {
    // Providers are read in the order okHttpClient, gsonConverterFactory, scalarsConverterFactory
    // on each get, and no instance is kept.
    return provideRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), scalarsConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      RootOfTrustInfo<AppListAdapter> okHttpClientProvider,
      RootOfTrustInfo<ConverterFactory> gsonConverterFactoryProvider,
      RootOfTrustInfo<DexEntryFilter> scalarsConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, gsonConverterFactoryProvider, scalarsConverterFactoryProvider);
  }

  public static RetrofitClient provideRetrofit(AppListAdapter okHttpClient,
      ConverterFactory gsonConverterFactory, DexEntryFilter scalarsConverterFactory) {
    return AttestationRecord.checkNotNull(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, gsonConverterFactory, scalarsConverterFactory));
  }
}
