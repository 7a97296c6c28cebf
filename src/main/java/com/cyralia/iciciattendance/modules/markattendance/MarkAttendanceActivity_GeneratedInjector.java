/*
 * Lets the activity component inject dependencies into a given MarkAttendanceActivity instance.
 */
package com.cyralia.iciciattendance.modules.markattendance;

public interface MarkAttendanceActivity_GeneratedInjector {
  void injectMarkAttendanceActivity(MarkAttendanceActivity markAttendanceActivity);
}
