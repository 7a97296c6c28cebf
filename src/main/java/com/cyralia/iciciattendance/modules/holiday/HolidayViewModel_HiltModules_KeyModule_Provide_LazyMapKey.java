package com.cyralia.iciciattendance.modules.holiday;

/**
 * The key string must equal HolidayViewModel's fully qualified name; moving or renaming the class
 * needs it updated.
 */
public final class HolidayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified class name of the view model, used as its map key.
  public static String lazyClassKeyName = "com.cyralia.iciciattendance.modules.holiday.HolidayViewModel";

  // Only holds a reference to the view model type; never assigned.
  static HolidayViewModel keepFieldType;
}
