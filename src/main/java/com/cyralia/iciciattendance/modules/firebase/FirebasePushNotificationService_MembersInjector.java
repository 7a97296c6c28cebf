package com.cyralia.iciciattendance.modules.firebase;

import E4.f_2;

import com.cyralia.iciciattendance.data.IRepository;

import s4.a_2;

/**
 * Fills fields of a service the platform already created; this class never constructs the service.
 */
public final class FirebasePushNotificationService_MembersInjector implements a_2<FirebasePushNotificationService> {
  private final f_2<IRepository> repositoryProvider;

  private FirebasePushNotificationService_MembersInjector(f_2<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(FirebasePushNotificationService instance) {
    // Takes a fresh value from the provider on each injection.
    injectRepository(instance, repositoryProvider.get());
  }

  public static a_2<FirebasePushNotificationService> create(
      f_2<IRepository> repositoryProvider) {
    return new FirebasePushNotificationService_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(FirebasePushNotificationService instance,
      IRepository repository) {
    // Writes the field directly, so repository must stay non-private in the service.
    instance.repository = repository;
  }
}
