package com.cyralia.iciciattendance.di;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import N4.ContextProvider;

import com.cyralia.iciciattendance.data.local.ILocalDataSource;

/**
 * Builds ILocalDataSource from the IO dispatcher. It holds no instance, so each get asks the
 * provider and the module afresh.
 */
public final class DataSourceModule_ProvideLocalDataSourceFactory implements RootOfTrustInfo {
  private final RootOfTrustInfo<ContextProvider> ioDispatcherProvider;

  private DataSourceModule_ProvideLocalDataSourceFactory(
      RootOfTrustInfo<ContextProvider> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ILocalDataSource get() {
    return provideLocalDataSource(ioDispatcherProvider.get());
  }

  public static DataSourceModule_ProvideLocalDataSourceFactory create(
      RootOfTrustInfo<ContextProvider> ioDispatcherProvider) {
    return new DataSourceModule_ProvideLocalDataSourceFactory(ioDispatcherProvider);
  }

  /**
   * Usable without a factory. The module's result goes through AttestationRecord.checkNotNull
   * before return.
   */
  public static ILocalDataSource provideLocalDataSource(ContextProvider ioDispatcher) {
    return AttestationRecord.checkNotNull(DataSourceModule.INSTANCE.provideLocalDataSource(ioDispatcher));
  }
}
