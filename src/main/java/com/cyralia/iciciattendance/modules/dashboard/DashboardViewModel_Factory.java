/*
 * Builds DashboardViewModel instances for Dagger. create wraps a repository provider and an
 * Application provider. Each get call pulls one value from each provider and passes both to
 * newInstance, which calls the view model's constructor.
 */
package com.cyralia.iciciattendance.modules.dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<IRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private DashboardViewModel_Factory(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Both providers are read on every call, not when the factory is built, and nothing is cached
    // here. Each call to get therefore produces a new DashboardViewModel from whatever the
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new DashboardViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static DashboardViewModel newInstance(IRepository repository, Application application) {
    return new DashboardViewModel(repository, application);
  }
}
