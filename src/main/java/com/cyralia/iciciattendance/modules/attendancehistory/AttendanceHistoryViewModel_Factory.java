package com.cyralia.iciciattendance.modules.attendancehistory;

import E4.f_2;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

/**
 * Each get() fetches both dependencies again and builds a new AttendanceHistoryViewModel. No
 * instance is kept.
 */
public final class AttendanceHistoryViewModel_Factory implements f_2<AttendanceHistoryViewModel> {
  private final f_2<IRepository> repositoryProvider;

  private final f_2<Application> applicationProvider;

  private AttendanceHistoryViewModel_Factory(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AttendanceHistoryViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static AttendanceHistoryViewModel_Factory create(
      f_2<IRepository> repositoryProvider, f_2<Application> applicationProvider) {
    return new AttendanceHistoryViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Static, so the ViewModel can be built from ready values without the holders.
   */
  public static AttendanceHistoryViewModel newInstance(IRepository repository,
      Application application) {
    return new AttendanceHistoryViewModel(repository, application);
  }
}
