package com.cyralia.iciciattendance.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stateless. create hands out one shared instance, while each get still calls the module's
 * provideConverterFactory.
 */
public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return provideConverterFactory();
  }

  public static NetworkModule_ProvideConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory provideConverterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConverterFactory());
  }

  /**
   * Holder class: INSTANCE is built the first time create reads it.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideConverterFactoryFactory INSTANCE = new NetworkModule_ProvideConverterFactoryFactory();

    private InstanceHolder() {
    }
  }
}
