/*
 * Declares the one hook that fills an AttendanceHistoryActivity's injected members.
 */
package com.cyralia.iciciattendance.modules.attendancehistory;

public interface AttendanceHistoryActivity_GeneratedInjector {
  void injectAttendanceHistoryActivity(AttendanceHistoryActivity attendanceHistoryActivity);
}
