/*
 * Lets the activity component inject dependencies into a given MarkAttendanceMapActivity instance.
 */
package com.cyralia.iciciattendance.modules.markattendance.map;

public interface MarkAttendanceMapActivity_GeneratedInjector {
  void injectMarkAttendanceMapActivity(MarkAttendanceMapActivity markAttendanceMapActivity);
}
