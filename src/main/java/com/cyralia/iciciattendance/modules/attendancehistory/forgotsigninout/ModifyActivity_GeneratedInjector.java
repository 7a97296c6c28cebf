/*
 * Declares the one method the component uses to inject ModifyActivity.
 */
package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout;

public interface ModifyActivity_GeneratedInjector {
  void injectModifyActivity(ModifyActivity modifyActivity);
}
