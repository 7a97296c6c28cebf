/*
 * Stores MarkAttendanceViewModel's fully qualified class name as a string key, with a static field
 * whose type is that class.
 */
package com.cyralia.iciciattendance.modules.markattendance;

public final class MarkAttendanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MarkAttendanceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceViewModel";
}
