/*
 * Declares the one hook that fills a MonthlyAttendanceActivity's injected members.
 */
package com.cyralia.iciciattendance.modules.attendancehistory;

public interface MonthlyAttendanceActivity_GeneratedInjector {
  void injectMonthlyAttendanceActivity(MonthlyAttendanceActivity monthlyAttendanceActivity);
}
