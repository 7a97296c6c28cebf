/*
 * Declares the single method that Hilt_LeaveManagementActivity.inject() calls to fill a
 * LeaveManagementActivity's dependencies.
 */
package com.cyralia.iciciattendance.modules.leavemanagement;

public interface LeaveManagementActivity_GeneratedInjector {
  void injectLeaveManagementActivity(LeaveManagementActivity leaveManagementActivity);
}
