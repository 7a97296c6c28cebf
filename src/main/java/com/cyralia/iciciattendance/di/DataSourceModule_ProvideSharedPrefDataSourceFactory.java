package com.cyralia.iciciattendance.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.cyralia.iciciattendance.data.local.shardpref.ISharedPrefDataSource;

/**
 * Supplies ISharedPrefDataSource from a Context. Each get fetches the Context from its provider
 * and calls the module again.
 */
public final class DataSourceModule_ProvideSharedPrefDataSourceFactory implements Factory<ISharedPrefDataSource> {
  private final Provider<Context> contextProvider;

  private DataSourceModule_ProvideSharedPrefDataSourceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ISharedPrefDataSource get() {
    return provideSharedPrefDataSource(contextProvider.get());
  }

  public static DataSourceModule_ProvideSharedPrefDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideSharedPrefDataSourceFactory(contextProvider);
  }

  /**
   * Same path as get, but with a Context passed in directly. The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ISharedPrefDataSource provideSharedPrefDataSource(Context context) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideSharedPrefDataSource(context));
  }
}
