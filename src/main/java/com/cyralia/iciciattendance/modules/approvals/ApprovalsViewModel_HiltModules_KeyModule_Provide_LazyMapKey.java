/*
 * Keeps ApprovalsViewModel's fully qualified class name as a key string, next to a field typed to
 * that class.
 */
package com.cyralia.iciciattendance.modules.approvals;

public final class ApprovalsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ApprovalsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyralia.iciciattendance.modules.approvals.ApprovalsViewModel";
}
