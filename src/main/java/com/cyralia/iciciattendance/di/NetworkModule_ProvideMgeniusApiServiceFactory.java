package com.cyralia.iciciattendance.di;

import D5.RetrofitClient;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import com.cyralia.iciciattendance.data.remote.MgeniusApiService;

/**
 * Creates MgeniusApiService from whichever RetrofitClient the provider yields, and that depends on
 * how create was wired.
 */
public final class NetworkModule_ProvideMgeniusApiServiceFactory implements RootOfTrustInfo {
  private final RootOfTrustInfo<RetrofitClient> retrofitProvider;

  private NetworkModule_ProvideMgeniusApiServiceFactory(
      RootOfTrustInfo<RetrofitClient> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MgeniusApiService get() {
    return provideMgeniusApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMgeniusApiServiceFactory create(
      RootOfTrustInfo<RetrofitClient> retrofitProvider) {
    return new NetworkModule_ProvideMgeniusApiServiceFactory(retrofitProvider);
  }

  /**
   * Nothing is kept here. Each call goes to the module and through AttestationRecord.checkNotNull.
   */
  public static MgeniusApiService provideMgeniusApiService(RetrofitClient retrofit) {
    return AttestationRecord.checkNotNull(NetworkModule.INSTANCE.provideMgeniusApiService(retrofit));
  }
}
