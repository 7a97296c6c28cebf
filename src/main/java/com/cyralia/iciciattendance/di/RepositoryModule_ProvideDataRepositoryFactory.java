package com.cyralia.iciciattendance.di;

import E4.e_2;
import E4.f_2;

import N4.J_2;

import com.cyralia.iciciattendance.data.IRepository;
import com.cyralia.iciciattendance.data.local.ILocalDataSource;
import com.cyralia.iciciattendance.data.local.shardpref.ISharedPrefDataSource;
import com.cyralia.iciciattendance.data.remote.IRemoteDataSource;

/**
 * Builds an IRepository from four dependency holders. The constructor is private, so create() is
 * the only way to get one.
 */
public final class RepositoryModule_ProvideDataRepositoryFactory implements f_2<IRepository> {
  private final f_2<IRemoteDataSource> remoteDataSourceProvider;

  private final f_2<ILocalDataSource> localDataSourceProvider;

  private final f_2<ISharedPrefDataSource> sharedPrefDataSourceProvider;

  private final f_2<J_2> ioDispatcherProvider;

  private RepositoryModule_ProvideDataRepositoryFactory(
      f_2<IRemoteDataSource> remoteDataSourceProvider,
      f_2<ILocalDataSource> localDataSourceProvider,
      f_2<ISharedPrefDataSource> sharedPrefDataSourceProvider,
      f_2<J_2> ioDispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPrefDataSourceProvider = sharedPrefDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IRepository get() {
    // All four values are fetched on every call, and provideDataRepository runs again each time.
    // Nothing is cached here.
    return provideDataRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPrefDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideDataRepositoryFactory create(
      f_2<IRemoteDataSource> remoteDataSourceProvider,
      f_2<ILocalDataSource> localDataSourceProvider,
      f_2<ISharedPrefDataSource> sharedPrefDataSourceProvider,
      f_2<J_2> ioDispatcherProvider) {
    return new RepositoryModule_ProvideDataRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider, sharedPrefDataSourceProvider, ioDispatcherProvider);
  }

  /**
   * Static, so a caller that already holds the four values can skip the holders. The module's
   * result passes through e_2.c before it is returned.
   */
  public static IRepository provideDataRepository(IRemoteDataSource remoteDataSource,
      ILocalDataSource localDataSource, ISharedPrefDataSource sharedPrefDataSource,
      J_2 ioDispatcher) {
    return e_2.c(RepositoryModule.INSTANCE.provideDataRepository(remoteDataSource, localDataSource, sharedPrefDataSource, ioDispatcher));
  }
}
