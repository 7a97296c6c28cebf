/*
 * Declares the one call the component uses to inject a FirebasePushNotificationService.
 */
package com.cyralia.iciciattendance.modules.firebase;

public interface FirebasePushNotificationService_GeneratedInjector {
  void injectFirebasePushNotificationService(
      FirebasePushNotificationService firebasePushNotificationService);
}
