/*
 * Holds the fully qualified LeaveManagementViewModel class name as a string map key, and a typed
 * static field that keeps a reference to that class.
 */
package com.cyralia.iciciattendance.modules.leavemanagement;

public final class LeaveManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementViewModel";

  static LeaveManagementViewModel keepFieldType;
}
