/*
 * Declares the one call the component uses to inject a HolidayActivity.
 */
package com.cyralia.iciciattendance.modules.holiday;

public interface HolidayActivity_GeneratedInjector {
  void injectHolidayActivity(HolidayActivity holidayActivity);
}
