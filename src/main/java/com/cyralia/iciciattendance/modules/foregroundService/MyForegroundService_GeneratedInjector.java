/*
 * Declares the one call the component uses to inject a MyForegroundService.
 */
package com.cyralia.iciciattendance.modules.foregroundService;

public interface MyForegroundService_GeneratedInjector {
  void injectMyForegroundService(MyForegroundService myForegroundService);
}
