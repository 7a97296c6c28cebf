package com.cyralia.iciciattendance.di;

import E4.AttestationRecord;
import E4.RootOfTrustInfo;

import android.content.Context;

import com.cyralia.iciciattendance.data.local.shardpref.ISharedPrefDataSource;

/**
 * Supplies ISharedPrefDataSource from a Context. Each get fetches the Context from its provider
 * and calls the module again.
 */
public final class DataSourceModule_ProvideSharedPrefDataSourceFactory implements RootOfTrustInfo {
  private final RootOfTrustInfo<Context> contextProvider;

  private DataSourceModule_ProvideSharedPrefDataSourceFactory(
      RootOfTrustInfo<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ISharedPrefDataSource get() {
    return provideSharedPrefDataSource(contextProvider.get());
  }

  public static DataSourceModule_ProvideSharedPrefDataSourceFactory create(
      RootOfTrustInfo<Context> contextProvider) {
    return new DataSourceModule_ProvideSharedPrefDataSourceFactory(contextProvider);
  }

  /**
   * Same path as get, but with a Context passed in directly. The result goes through
   * AttestationRecord.checkNotNull.
   */
  public static ISharedPrefDataSource provideSharedPrefDataSource(Context context) {
    return AttestationRecord.checkNotNull(DataSourceModule.INSTANCE.provideSharedPrefDataSource(context));
  }
}
