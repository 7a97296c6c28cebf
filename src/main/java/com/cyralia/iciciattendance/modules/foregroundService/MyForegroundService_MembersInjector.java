/*
 * Sets the repository field of a MyForegroundService. create stores an IRepository provider, and
 * each injectMembers call takes one repository from it and hands it to the static
 * injectRepository.
 */
package com.cyralia.iciciattendance.modules.foregroundService;

import dagger.internal.Provider;

import com.cyralia.iciciattendance.data.IRepository;

import dagger.MembersInjector;

public final class MyForegroundService_MembersInjector implements MembersInjector<MyForegroundService> {
  private final Provider<IRepository> repositoryProvider;

  private MyForegroundService_MembersInjector(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MyForegroundService instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<MyForegroundService> create(
      Provider<IRepository> repositoryProvider) {
    return new MyForegroundService_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(MyForegroundService instance, IRepository repository) {
    // Assigns the field directly, so it must be visible from this package. The static form also
    // accepts an already-obtained repository without a provider.
    instance.repository = repository;
  }
}
