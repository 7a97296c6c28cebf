package com.cyralia.iciciattendance.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Stateless factory shared via InstanceHolder. get calls the module's
 * provideScalarsConverterFactory each time.
 */
public final class NetworkModule_ProvideScalarsConverterFactoryFactory implements Factory<ScalarsConverterFactory> {
  @Override
  public ScalarsConverterFactory get() {
    return provideScalarsConverterFactory();
  }

  public static NetworkModule_ProvideScalarsConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before return.
   */
  public static ScalarsConverterFactory provideScalarsConverterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideScalarsConverterFactory());
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideScalarsConverterFactoryFactory INSTANCE = new NetworkModule_ProvideScalarsConverterFactoryFactory();

    private InstanceHolder() {
    }
  }
}
