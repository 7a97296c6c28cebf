/*
 * Builds HolidayViewModel instances for Dagger. create wraps a repository provider and an
 * Application provider. Each get call pulls one value from each provider and passes both to
 * newInstance, which calls the view model's constructor.
 */
package com.cyralia.iciciattendance.modules.holiday;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

public final class HolidayViewModel_Factory implements Factory<HolidayViewModel> {
  private final Provider<IRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private HolidayViewModel_Factory(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HolidayViewModel get() {
    // Both providers are read on every call, and nothing is cached here. Each get therefore yields
    // a new HolidayViewModel built from whatever the providers return at that moment.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static HolidayViewModel_Factory create(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new HolidayViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static HolidayViewModel newInstance(IRepository repository, Application application) {
    return new HolidayViewModel(repository, application);
  }
}
