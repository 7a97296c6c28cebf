package com.cyralia.iciciattendance.di;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import com.cyralia.iciciattendance.data.remote.ApiService;
import com.cyralia.iciciattendance.data.remote.IRemoteDataSource;
import com.cyralia.iciciattendance.data.remote.MgeniusApiService;

/**
 * Combines the two API services into IRemoteDataSource. Nothing is kept here, and each get pulls
 * both providers, apiService first, then mgeniusApiService.
 */
public final class DataSourceModule_ProvideRemoteDataSourceFactory implements RootOfTrustInfo {
  private final RootOfTrustInfo<ApiService> apiServiceProvider;

  private final RootOfTrustInfo<MgeniusApiService> mgeniusApiServiceProvider;

  private DataSourceModule_ProvideRemoteDataSourceFactory(
      RootOfTrustInfo<ApiService> apiServiceProvider,
      RootOfTrustInfo<MgeniusApiService> mgeniusApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mgeniusApiServiceProvider = mgeniusApiServiceProvider;
  }

  @Override
  public IRemoteDataSource get() {
    return provideRemoteDataSource(apiServiceProvider.get(), mgeniusApiServiceProvider.get());
  }

  public static DataSourceModule_ProvideRemoteDataSourceFactory create(
      RootOfTrustInfo<ApiService> apiServiceProvider,
      RootOfTrustInfo<MgeniusApiService> mgeniusApiServiceProvider) {
    return new DataSourceModule_ProvideRemoteDataSourceFactory(apiServiceProvider, mgeniusApiServiceProvider);
  }

  /**
   * Callable directly, bypassing the providers. The module result still passes through
   * AttestationRecord.checkNotNull before it is returned.
   */
  public static IRemoteDataSource provideRemoteDataSource(ApiService apiService,
      MgeniusApiService mgeniusApiService) {
    return AttestationRecord.checkNotNull(DataSourceModule.INSTANCE.provideRemoteDataSource(apiService, mgeniusApiService));
  }
}
