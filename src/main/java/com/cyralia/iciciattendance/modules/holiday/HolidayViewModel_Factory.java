package com.cyralia.iciciattendance.modules.holiday;

import E4.f_2;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

/**
 * Builds a new HolidayViewModel on every get(). Nothing is cached, so each call yields a separate
 * instance.
 */
public final class HolidayViewModel_Factory implements f_2 {
  private final f_2<IRepository> repositoryProvider;

  private final f_2<Application> applicationProvider;

  private HolidayViewModel_Factory(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HolidayViewModel get() {
    // Both providers are queried on each call, repository first and then application.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static HolidayViewModel_Factory create(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    return new HolidayViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies and need no providers.
   */
  public static HolidayViewModel newInstance(IRepository repository, Application application) {
    return new HolidayViewModel(repository, application);
  }
}
