package com.cyralia.iciciattendance.modules.approvals;

import E4.f_2;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

/**
 * Each get() fetches both dependencies again and builds a new ApprovalsViewModel.
 */
public final class ApprovalsViewModel_Factory implements f_2<ApprovalsViewModel> {
  private final f_2<IRepository> repositoryProvider;

  private final f_2<Application> applicationProvider;

  private ApprovalsViewModel_Factory(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApprovalsViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ApprovalsViewModel_Factory create(f_2<IRepository> repositoryProvider,
      f_2<Application> applicationProvider) {
    return new ApprovalsViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Static, so the ViewModel can be built from ready values without the holders.
   */
  public static ApprovalsViewModel newInstance(IRepository repository, Application application) {
    return new ApprovalsViewModel(repository, application);
  }
}
