/*
 * Declares the single method that Hilt_LeaveApprovalFragment.inject() calls to fill a
 * LeaveApprovalFragment's dependencies.
 */
package com.cyralia.iciciattendance.modules.leavemanagement;

public interface LeaveApprovalFragment_GeneratedInjector {
  void injectLeaveApprovalFragment(LeaveApprovalFragment leaveApprovalFragment);
}
