/*
 * Declares the one hook that fills an ApprovalsActivity's injected members.
 */
package com.cyralia.iciciattendance.modules.approvals;

public interface ApprovalsActivity_GeneratedInjector {
  void injectApprovalsActivity(ApprovalsActivity approvalsActivity);
}
