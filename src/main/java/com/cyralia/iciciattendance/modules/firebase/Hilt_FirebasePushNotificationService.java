/*
 * Base class for FirebasePushNotificationService that injects its dependencies through a
 * service-level Hilt component. The ServiceComponentManager is created lazily on first use, and
 * onCreate calls inject before FirebaseMessagingService's own setup runs.
 */
package com.cyralia.iciciattendance.modules.firebase;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class Hilt_FirebasePushNotificationService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject a no-op after its first call on this service instance.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public ServiceComponentManager componentManager() {
    return componentManagerInternal();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManagerInternal() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field keeps concurrent first callers from each
      // creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FirebasePushNotificationService_GeneratedInjector) generatedComponent()).injectFirebasePushNotificationService((FirebasePushNotificationService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the repository field is already set when the
    // parent's creation logic runs.
    inject();
    super.onCreate();
  }
}
