/*
 * Declares the one method through which the component fills MpinActivity's injected members.
 */
package com.cyralia.iciciattendance.modules.mpin;

public interface MpinActivity_GeneratedInjector {
  void injectMpinActivity(MpinActivity MpinActivity);
}
