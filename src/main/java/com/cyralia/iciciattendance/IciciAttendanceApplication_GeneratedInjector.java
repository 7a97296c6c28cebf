package com.cyralia.iciciattendance;

/**
 * The application's component is cast to this type in Hilt_IciciAttendanceApplication's inject.
 */
public interface IciciAttendanceApplication_GeneratedInjector {
  void injectIciciAttendanceApplication(IciciAttendanceApplication iciciAttendanceApplication);
}
