package com.cyralia.iciciattendance;

import com.cyralia.iciciattendance.modules.approvals.ApprovalsActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.attendancehistory.MonthlyAttendanceActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.dashboard.DashboardActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.firebase.FirebasePushNotificationService_GeneratedInjector;
import com.cyralia.iciciattendance.modules.foregroundService.MyForegroundService_GeneratedInjector;
import com.cyralia.iciciattendance.modules.holiday.HolidayActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.leavemanagement.ApplyLeaveFragment_GeneratedInjector;
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveApprovalFragment_GeneratedInjector;
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.leavemanagement.MyLeaveFragment_GeneratedInjector;
import com.cyralia.iciciattendance.modules.login.LoginActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.markattendance.map.MarkAttendanceMapActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.mpin.MpinActivity_GeneratedInjector;
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusByManagerIdActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree of the application, written by hand in the shape the Hilt processor gives it:
 * each nested class is one component and lists the injectors and entry points installed in it.
 * DaggerIciciAttendanceApplication_HiltComponents_SingletonC implements them.
 */
public final class IciciAttendanceApplication_HiltComponents {
  private IciciAttendanceApplication_HiltComponents() {
  }

  /**
   * Lives as long as the application. Its bindings (network, data sources, repository,
   * dispatcher) are built once and shared by every component below it.
   */
  public abstract static class SingletonC implements IciciAttendanceApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * One per activity across configuration changes; view models are created below it.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  public abstract static class ActivityC implements ApprovalsActivity_GeneratedInjector,
      AttendanceHistoryActivity_GeneratedInjector,
      MonthlyAttendanceActivity_GeneratedInjector,
      ModifyActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      HolidayActivity_GeneratedInjector,
      LeaveManagementActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MarkAttendanceActivity_GeneratedInjector,
      MarkAttendanceMapActivity_GeneratedInjector,
      MpinActivity_GeneratedInjector,
      SignInStatusByManagerIdActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  public abstract static class FragmentC implements ApplyLeaveFragment_GeneratedInjector,
      LeaveApprovalFragment_GeneratedInjector,
      MyLeaveFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  public abstract static class ServiceC implements FirebasePushNotificationService_GeneratedInjector,
      MyForegroundService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One per view model instance; holds the map from view model class to its provider.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
