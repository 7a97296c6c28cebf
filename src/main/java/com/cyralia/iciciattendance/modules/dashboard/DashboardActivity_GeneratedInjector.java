/*
 * Declares the one call the component uses to inject a DashboardActivity.
 */
package com.cyralia.iciciattendance.modules.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
