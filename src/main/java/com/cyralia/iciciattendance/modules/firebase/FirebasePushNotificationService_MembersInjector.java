/*
 * Sets the repository field of a FirebasePushNotificationService. create stores an IRepository
 * provider, and each injectMembers call fetches one repository from it and assigns it through the
 * static injectRepository.
 */
package com.cyralia.iciciattendance.modules.firebase;

import dagger.internal.Provider;

import com.cyralia.iciciattendance.data.IRepository;

import dagger.MembersInjector;

public final class FirebasePushNotificationService_MembersInjector implements MembersInjector<FirebasePushNotificationService> {
  private final Provider<IRepository> repositoryProvider;

  private FirebasePushNotificationService_MembersInjector(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(FirebasePushNotificationService instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<FirebasePushNotificationService> create(
      Provider<IRepository> repositoryProvider) {
    return new FirebasePushNotificationService_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(FirebasePushNotificationService instance,
      IRepository repository) {
    // The field is written directly, so it must be visible from this package. Because the static
    // method takes the repository itself, callers can inject without going through a provider.
    instance.repository = repository;
  }
}
