/*
 * Declares the single method through which the component injects SignInStatusByManagerIdActivity's
 * members.
 */
package com.cyralia.iciciattendance.modules.signstatus;

public interface SignInStatusByManagerIdActivity_GeneratedInjector {
  void injectSignInStatusByManagerIdActivity(SignInStatusByManagerIdActivity SignInStatusByManagerIdActivity);
}
