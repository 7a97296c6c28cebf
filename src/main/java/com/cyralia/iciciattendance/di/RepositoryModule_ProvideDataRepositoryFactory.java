/*
 * Builds the IRepository binding from four holders: remote data, local data, shared-preference
 * data and a coroutine dispatcher. create() stores the holders. Each get() reads one value from
 * every holder in a fixed order and hands them to the static provideDataRepository. That method
 * delegates to the RepositoryModule singleton and refuses a null result. The class keeps no state
 * beyond the four holders, so any sharing of the repository comes from how those holders and
 * callers are scoped.
 */
package com.cyralia.iciciattendance.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.cyralia.iciciattendance.data.IRepository;
import com.cyralia.iciciattendance.data.local.ILocalDataSource;
import com.cyralia.iciciattendance.data.local.shardpref.ISharedPrefDataSource;
import com.cyralia.iciciattendance.data.remote.IRemoteDataSource;

public final class RepositoryModule_ProvideDataRepositoryFactory implements Factory<IRepository> {
  private final Provider<IRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ILocalDataSource> localDataSourceProvider;

  private final Provider<ISharedPrefDataSource> sharedPrefDataSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create().
   */
  private RepositoryModule_ProvideDataRepositoryFactory(
      Provider<IRemoteDataSource> remoteDataSourceProvider,
      Provider<ILocalDataSource> localDataSourceProvider,
      Provider<ISharedPrefDataSource> sharedPrefDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPrefDataSourceProvider = sharedPrefDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IRepository get() {
    // Nothing is cached here: every call reads all four holders again and runs the module method
    // again.
    return provideDataRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPrefDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideDataRepositoryFactory create(
      Provider<IRemoteDataSource> remoteDataSourceProvider,
      Provider<ILocalDataSource> localDataSourceProvider,
      Provider<ISharedPrefDataSource> sharedPrefDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideDataRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider, sharedPrefDataSourceProvider, ioDispatcherProvider);
  }

  /**
   * Static, so a caller that already holds the four values can skip the holders. The module's
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static IRepository provideDataRepository(IRemoteDataSource remoteDataSource,
      ILocalDataSource localDataSource, ISharedPrefDataSource sharedPrefDataSource,
      CoroutineDispatcher ioDispatcher) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than letting null enter the graph.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDataRepository(remoteDataSource, localDataSource, sharedPrefDataSource, ioDispatcher));
  }
}
