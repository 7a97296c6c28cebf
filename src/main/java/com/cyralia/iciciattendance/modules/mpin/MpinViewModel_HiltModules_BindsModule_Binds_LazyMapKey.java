/*
 * Exposes MpinViewModel's fully qualified class name as a string key, next to a static field typed
 * as that class.
 */
package com.cyralia.iciciattendance.modules.mpin;

public final  class MpinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MpinViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyralia.iciciattendance.modules.mpin.MpinViewModel";
}
