/*
 * Supplies AttendanceHistoryViewModel instances. create() stores a repository holder and an
 * Application holder. Each get() reads both holders and passes the values to newInstance, which
 * calls the view model's constructor.
 */
package com.cyralia.iciciattendance.modules.attendancehistory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

public final class AttendanceHistoryViewModel_Factory implements Factory<AttendanceHistoryViewModel> {
  private final Provider<IRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private AttendanceHistoryViewModel_Factory(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AttendanceHistoryViewModel get() {
    // Builds a new view model on each call. Nothing is cached, so any reuse depends on whoever
    // calls get().
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static AttendanceHistoryViewModel_Factory create(
      Provider<IRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new AttendanceHistoryViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Static, so a caller that already has a repository and an Application can build the view model
   * without holders.
   */
  public static AttendanceHistoryViewModel newInstance(IRepository repository,
      Application application) {
    return new AttendanceHistoryViewModel(repository, application);
  }
}
