package com.cyralia.iciciattendance.modules.mpin;

import E4.f_2;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

/**
 * Builds a new MpinViewModel on every get(). Both providers are read on each call, and nothing is
 * cached here.
 */
public final class MpinViewModel_Factory implements f_2<MpinViewModel> {
  private final f_2<IRepository> repositoryProvider;

  private final f_2<Application> applicationProvider;

  private MpinViewModel_Factory(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MpinViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  /**
   * The only way to build the factory, since the constructor is private.
   */
  public static MpinViewModel_Factory create(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    return new MpinViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static MpinViewModel newInstance(IRepository repository, Application application) {
    return new MpinViewModel(repository, application);
  }
}
