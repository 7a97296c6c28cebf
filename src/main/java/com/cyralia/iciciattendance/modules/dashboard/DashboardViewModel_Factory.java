package com.cyralia.iciciattendance.modules.dashboard;

import E4.f_2;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

/**
 * Builds a new DashboardViewModel on every get(). Nothing is cached, so each call yields a
 * separate instance.
 */
public final class DashboardViewModel_Factory implements f_2 {
  private final f_2<IRepository> repositoryProvider;

  private final f_2<Application> applicationProvider;

  private DashboardViewModel_Factory(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Both providers are queried on each call, repository first and then application.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static DashboardViewModel_Factory create(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    return new DashboardViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies and need no providers.
   */
  public static DashboardViewModel newInstance(IRepository repository, Application application) {
    return new DashboardViewModel(repository, application);
  }
}
