package com.cyralia.iciciattendance.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import com.cyralia.iciciattendance.data.remote.ApiService;
import com.cyralia.iciciattendance.data.remote.IRemoteDataSource;
import com.cyralia.iciciattendance.data.remote.MgeniusApiService;

/**
 * Combines the two API services into IRemoteDataSource. Nothing is kept here, and each get pulls
 * both providers, apiService first, then mgeniusApiService.
 */
public final class DataSourceModule_ProvideRemoteDataSourceFactory implements Factory<IRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MgeniusApiService> mgeniusApiServiceProvider;

  private DataSourceModule_ProvideRemoteDataSourceFactory(
      Provider<ApiService> apiServiceProvider,
      Provider<MgeniusApiService> mgeniusApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mgeniusApiServiceProvider = mgeniusApiServiceProvider;
  }

  @Override
  public IRemoteDataSource get() {
    return provideRemoteDataSource(apiServiceProvider.get(), mgeniusApiServiceProvider.get());
  }

  public static DataSourceModule_ProvideRemoteDataSourceFactory create(
      Provider<ApiService> apiServiceProvider,
      Provider<MgeniusApiService> mgeniusApiServiceProvider) {
    return new DataSourceModule_ProvideRemoteDataSourceFactory(apiServiceProvider, mgeniusApiServiceProvider);
  }

  /**
   * Callable directly, bypassing the providers. The module result still passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static IRemoteDataSource provideRemoteDataSource(ApiService apiService,
      MgeniusApiService mgeniusApiService) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideRemoteDataSource(apiService, mgeniusApiService));
  }
}
