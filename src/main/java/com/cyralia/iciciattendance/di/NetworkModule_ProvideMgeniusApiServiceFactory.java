package com.cyralia.iciciattendance.di;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import com.cyralia.iciciattendance.data.remote.MgeniusApiService;

/**
 * Creates MgeniusApiService from whichever Retrofit the provider yields, and that depends on
 * how create was wired.
 */
public final class NetworkModule_ProvideMgeniusApiServiceFactory implements Factory<MgeniusApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideMgeniusApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MgeniusApiService get() {
    return provideMgeniusApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMgeniusApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMgeniusApiServiceFactory(retrofitProvider);
  }

  /**
   * Nothing is kept here. Each call goes to the module and through Preconditions.checkNotNullFromProvides.
   */
  public static MgeniusApiService provideMgeniusApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMgeniusApiService(retrofit));
  }
}
