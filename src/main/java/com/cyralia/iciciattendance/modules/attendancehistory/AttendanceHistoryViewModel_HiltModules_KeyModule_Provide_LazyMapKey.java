/*
 * Records AttendanceHistoryViewModel's fully qualified class name as a key string, together with a
 * static field declared with that type.
 */
package com.cyralia.iciciattendance.modules.attendancehistory;

public final class AttendanceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AttendanceHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryViewModel";
}
