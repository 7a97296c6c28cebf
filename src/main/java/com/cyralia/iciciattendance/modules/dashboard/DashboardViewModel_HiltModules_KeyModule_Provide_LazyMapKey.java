package com.cyralia.iciciattendance.modules.dashboard;

/**
 * The key string must equal the view model's fully qualified name; moving or renaming
 * DashboardViewModel needs it updated.
 */
public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified class name of the view model, used as its map key.
  public static String lazyClassKeyName = "com.cyralia.iciciattendance.modules.dashboard.DashboardViewModel";

  // Only holds a reference to the view model type; never assigned.
  static DashboardViewModel keepFieldType;
}
