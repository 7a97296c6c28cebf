/*
 * Supplies ApprovalsViewModel instances. create() stores a repository holder and an Application
 * holder. Each get() reads both holders and passes the values to newInstance, which calls the
 * constructor directly.
 */
package com.cyralia.iciciattendance.modules.approvals;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

public final class ApprovalsViewModel_Factory implements Factory<ApprovalsViewModel> {
  private final Provider<IRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private ApprovalsViewModel_Factory(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApprovalsViewModel get() {
    // Builds a fresh view model on every call, because no instance is kept in this class.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ApprovalsViewModel_Factory create(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new ApprovalsViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Static, so a caller that already holds a repository and an Application can build one without
   * holders.
   */
  public static ApprovalsViewModel newInstance(IRepository repository, Application application) {
    return new ApprovalsViewModel(repository, application);
  }
}
