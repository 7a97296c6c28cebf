/*
 * Holds LoginViewModel's fully qualified class name as a string key, with a static field typed to
 * that class.
 */
package com.cyralia.iciciattendance.modules.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyralia.iciciattendance.modules.login.LoginViewModel";
}
