/*
 * Builds MpinViewModel instances from two providers, one for the repository and one for the
 * Application.
 */
package com.cyralia.iciciattendance.modules.mpin;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.app.Application;

import com.cyralia.iciciattendance.data.IRepository;

public final class MpinViewModel_Factory implements Factory<MpinViewModel> {
  private final Provider<IRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Private, so instances come only from create.
   */
  private MpinViewModel_Factory(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MpinViewModel get() {
    // Each call asks both providers again and builds a new view model; nothing is cached at this
    // level.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static MpinViewModel_Factory create(Provider<IRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new MpinViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Builds the view model directly from values already in hand, bypassing the providers.
   */
  public static MpinViewModel newInstance(IRepository repository, Application application) {
    return new MpinViewModel(repository, application);
  }
}
