/*
 * Builds LoginViewModel instances from a repository and an Application. create only stores the two
 * providers. Each get call reads both providers and passes the values to newInstance, which calls
 * the constructor directly.
 */
package com.cyralia.iciciattendance.modules.login;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

/**
 * A creation functor for instances of {@link LoginViewModel}.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<IRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private LoginViewModel_Factory(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are read on every call, and newInstance always constructs a new object, so no
    // instance is cached here.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new LoginViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static LoginViewModel newInstance(IRepository repository, Application application) {
    return new LoginViewModel(repository, application);
  }
}
