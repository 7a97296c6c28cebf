/*
 * Dagger factory that builds LeaveManagementViewModel from an IRepository and the Application.
 * get() pulls a value from each provider on every call and passes both to newInstance, so each
 * call constructs a new view model. create() only stores the providers. newInstance can be called
 * directly when both dependencies are already at hand.
 */
package com.cyralia.iciciattendance.modules.leavemanagement;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

public final class LeaveManagementViewModel_Factory implements Factory<LeaveManagementViewModel> {
  private final Provider<IRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private LeaveManagementViewModel_Factory(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LeaveManagementViewModel get() {
    // Arguments follow the constructor order: the repository first, then the application.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static LeaveManagementViewModel_Factory create(
      Provider<IRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new LeaveManagementViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static LeaveManagementViewModel newInstance(IRepository repository,
      Application application) {
    return new LeaveManagementViewModel(repository, application);
  }
}
