/*
 * Creates MarkAttendanceViewModel objects from an IRepository and an Application. The private
 * constructor is reached only through create, which stores both providers. get reads the providers
 * each time and hands the values to newInstance, and newInstance invokes the constructor.
 */
package com.cyralia.iciciattendance.modules.markattendance;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

/**
 * A creation functor for instances of {@link MarkAttendanceViewModel}.
 */
public final class MarkAttendanceViewModel_Factory implements Factory<MarkAttendanceViewModel> {
  private final Provider<IRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private MarkAttendanceViewModel_Factory(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarkAttendanceViewModel get() {
    // Fresh values come from the providers on every call, and a new view model is constructed each
    // time rather than reused.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static MarkAttendanceViewModel_Factory create(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new MarkAttendanceViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static MarkAttendanceViewModel newInstance(IRepository repository,
      Application application) {
    return new MarkAttendanceViewModel(repository, application);
  }
}
