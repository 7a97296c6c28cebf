/*
 * Lets the activity component inject dependencies into a given LoginActivity instance.
 */
package com.cyralia.iciciattendance.modules.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
