/*
 * Creates SignInStatusViewModel instances from a repository provider and an Application provider.
 */
package com.cyralia.iciciattendance.modules.signstatus;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

public final class SignInStatusViewModel_Factory implements Factory<SignInStatusViewModel> {
  private final Provider<IRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Private; instances are obtained only through create.
   */
  private SignInStatusViewModel_Factory(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignInStatusViewModel get() {
    // Every call re-resolves both providers and returns a new view model; no instance is kept
    // here.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static SignInStatusViewModel_Factory create(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new SignInStatusViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Builds the view model straight from supplied values, without going through the providers.
   */
  public static SignInStatusViewModel newInstance(IRepository repository, Application application) {
    return new SignInStatusViewModel(repository, application);
  }
}
