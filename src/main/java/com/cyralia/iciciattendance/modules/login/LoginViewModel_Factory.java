package com.cyralia.iciciattendance.modules.login;

import providers.InstanceProvider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

/**
 * A creation functor for instances of {@link LoginViewModel}.
 */
public final class LoginViewModel_Factory implements InstanceProvider<LoginViewModel> {
  /**
   * Providers are kept instead of instances, so each get asks them again.
   */
  private final InstanceProvider<IRepository> repositoryProvider;

  private final InstanceProvider<Application> applicationProvider;

  private LoginViewModel_Factory(InstanceProvider<IRepository> repositoryProvider,
      InstanceProvider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call builds a new LoginViewModel; nothing is cached here.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to obtain a factory.
   */
  public static LoginViewModel_Factory create(InstanceProvider<IRepository> repositoryProvider,
      InstanceProvider<Application> applicationProvider) {
    return new LoginViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static LoginViewModel newInstance(IRepository repository, Application application) {
    return new LoginViewModel(repository, application);
  }
}
