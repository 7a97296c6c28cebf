package com.cyralia.iciciattendance.modules.foregroundService;

import E4.f_2;

import com.cyralia.iciciattendance.data.IRepository;

import s4.a_2;

/**
 * Fills fields of a service the platform already created; this class never constructs the service.
 */
public final class MyForegroundService_MembersInjector implements a_2<MyForegroundService> {
  private final f_2<IRepository> repositoryProvider;

  private MyForegroundService_MembersInjector(f_2<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MyForegroundService instance) {
    // Takes a fresh value from the provider on each injection.
    injectRepository(instance, repositoryProvider.get());
  }

  public static a_2<MyForegroundService> create(
      f_2<IRepository> repositoryProvider) {
    return new MyForegroundService_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(MyForegroundService instance, IRepository repository) {
    // Writes the field directly, so repository must stay non-private in the service.
    instance.repository = repository;
  }
}
