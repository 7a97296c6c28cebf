/*
 * Declares the single method that Hilt_MyLeaveFragment.inject() calls to fill a MyLeaveFragment's
 * dependencies.
 */
package com.cyralia.iciciattendance.modules.leavemanagement;

public interface MyLeaveFragment_GeneratedInjector {
  void injectMyLeaveFragment(MyLeaveFragment myLeaveFragment);
}
