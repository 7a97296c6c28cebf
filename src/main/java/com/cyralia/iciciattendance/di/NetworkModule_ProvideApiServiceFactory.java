package com.cyralia.iciciattendance.di;

import D5.RetrofitClient;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import com.cyralia.iciciattendance.data.remote.ApiService;

/**
 * Creates ApiService from the RetrofitClient provider. Nothing is kept, so each get makes a new
 * module call.
 */
public final class NetworkModule_ProvideApiServiceFactory implements RootOfTrustInfo {
  private final RootOfTrustInfo<RetrofitClient> retrofitProvider;

  private NetworkModule_ProvideApiServiceFactory(RootOfTrustInfo<RetrofitClient> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      RootOfTrustInfo<RetrofitClient> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * The result goes through AttestationRecord.checkNotNull before return.
   */
  public static ApiService provideApiService(RetrofitClient retrofit) {
    return AttestationRecord.checkNotNull(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
