package com.cyralia.iciciattendance.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.cyralia.iciciattendance.data.local.ILocalDataSource;

/**
 * Builds ILocalDataSource from the IO dispatcher. It holds no instance, so each get asks the
 * provider and the module afresh.
 */
public final class DataSourceModule_ProvideLocalDataSourceFactory implements Factory<ILocalDataSource> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private DataSourceModule_ProvideLocalDataSourceFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ILocalDataSource get() {
    return provideLocalDataSource(ioDispatcherProvider.get());
  }

  public static DataSourceModule_ProvideLocalDataSourceFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DataSourceModule_ProvideLocalDataSourceFactory(ioDispatcherProvider);
  }

  /**
   * Usable without a factory. The module's result goes through Preconditions.checkNotNullFromProvides
   * before return.
   */
  public static ILocalDataSource provideLocalDataSource(CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideLocalDataSource(ioDispatcher));
  }
}
