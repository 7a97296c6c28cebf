/*
 * Exposes SignInStatusViewModel's fully qualified class name as a string key, next to a static
 * field typed as that class.
 */
package com.cyralia.iciciattendance.modules.signstatus;

public final  class SignInStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignInStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyralia.iciciattendance.modules.signstatus.SignInStatusViewModel";
}
