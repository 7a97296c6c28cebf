package com.cyralia.iciciattendance.modules.signstatus;

import E4.f_2;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

/**
 * Builds a new SignInStatusViewModel on every get(). Both providers are read on each call, and no
 * instance is cached here.
 */
public final class SignInStatusViewModel_Factory implements f_2<SignInStatusViewModel> {
  private final f_2<IRepository> repositoryProvider;

  private final f_2<Application> applicationProvider;

  private SignInStatusViewModel_Factory(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignInStatusViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  /**
   * The only way to build the factory, since the constructor is private.
   */
  public static SignInStatusViewModel_Factory create(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    return new SignInStatusViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static SignInStatusViewModel newInstance(IRepository repository, Application application) {
    return new SignInStatusViewModel(repository, application);
  }
}
