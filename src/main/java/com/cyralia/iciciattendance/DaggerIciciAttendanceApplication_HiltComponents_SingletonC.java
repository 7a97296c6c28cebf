package com.cyralia.iciciattendance;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.cyralia.iciciattendance.data.IRepository;
import com.cyralia.iciciattendance.data.local.ILocalDataSource;
import com.cyralia.iciciattendance.data.local.shardpref.ISharedPrefDataSource;
import com.cyralia.iciciattendance.data.remote.ApiService;
import com.cyralia.iciciattendance.data.remote.IRemoteDataSource;
import com.cyralia.iciciattendance.data.remote.MgeniusApiService;
import com.cyralia.iciciattendance.di.CoroutinesModule_ProvidesIODispatcherFactory;
import com.cyralia.iciciattendance.di.DataSourceModule_ProvideLocalDataSourceFactory;
import com.cyralia.iciciattendance.di.DataSourceModule_ProvideRemoteDataSourceFactory;
import com.cyralia.iciciattendance.di.DataSourceModule_ProvideSharedPrefDataSourceFactory;
import com.cyralia.iciciattendance.di.NetworkModule_ProvideApiServiceFactory;
import com.cyralia.iciciattendance.di.NetworkModule_ProvideConverterFactoryFactory;
import com.cyralia.iciciattendance.di.NetworkModule_ProvideHttpClientFactory;
import com.cyralia.iciciattendance.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.cyralia.iciciattendance.di.NetworkModule_ProvideMgeniusApiServiceFactory;
import com.cyralia.iciciattendance.di.NetworkModule_ProvideMgeniusRetrofitFactory;
import com.cyralia.iciciattendance.di.NetworkModule_ProvideNetworkInterceptorFactory;
import com.cyralia.iciciattendance.di.NetworkModule_ProvideRetrofitFactory;
import com.cyralia.iciciattendance.di.NetworkModule_ProvideScalarsConverterFactoryFactory;
import com.cyralia.iciciattendance.di.RepositoryModule_ProvideDataRepositoryFactory;
import com.cyralia.iciciattendance.modules.approvals.ApprovalsActivity;
import com.cyralia.iciciattendance.modules.approvals.ApprovalsViewModel;
import com.cyralia.iciciattendance.modules.approvals.ApprovalsViewModel_Factory;
import com.cyralia.iciciattendance.modules.approvals.ApprovalsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.cyralia.iciciattendance.modules.approvals.ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyralia.iciciattendance.modules.approvals.ApprovalsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryActivity;
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryViewModel;
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryViewModel_Factory;
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.cyralia.iciciattendance.modules.attendancehistory.MonthlyAttendanceActivity;
import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.ModifyActivity;
import com.cyralia.iciciattendance.modules.dashboard.DashboardActivity;
import com.cyralia.iciciattendance.modules.dashboard.DashboardViewModel;
import com.cyralia.iciciattendance.modules.dashboard.DashboardViewModel_Factory;
import com.cyralia.iciciattendance.modules.dashboard.DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.cyralia.iciciattendance.modules.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyralia.iciciattendance.modules.dashboard.DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.cyralia.iciciattendance.modules.firebase.FirebasePushNotificationService;
import com.cyralia.iciciattendance.modules.firebase.FirebasePushNotificationService_MembersInjector;
import com.cyralia.iciciattendance.modules.foregroundService.MyForegroundService;
import com.cyralia.iciciattendance.modules.foregroundService.MyForegroundService_MembersInjector;
import com.cyralia.iciciattendance.modules.holiday.HolidayActivity;
import com.cyralia.iciciattendance.modules.holiday.HolidayViewModel;
import com.cyralia.iciciattendance.modules.holiday.HolidayViewModel_Factory;
import com.cyralia.iciciattendance.modules.holiday.HolidayViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.cyralia.iciciattendance.modules.holiday.HolidayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyralia.iciciattendance.modules.holiday.HolidayViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.cyralia.iciciattendance.modules.leavemanagement.ApplyLeaveFragment;
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveApprovalFragment;
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementActivity;
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementViewModel;
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementViewModel_Factory;
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.cyralia.iciciattendance.modules.leavemanagement.MyLeaveFragment;
import com.cyralia.iciciattendance.modules.login.LoginActivity;
import com.cyralia.iciciattendance.modules.login.LoginViewModel;
import com.cyralia.iciciattendance.modules.login.LoginViewModel_Factory;
import com.cyralia.iciciattendance.modules.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.cyralia.iciciattendance.modules.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyralia.iciciattendance.modules.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceActivity;
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceViewModel;
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceViewModel_Factory;
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.cyralia.iciciattendance.modules.markattendance.map.MarkAttendanceMapActivity;
import com.cyralia.iciciattendance.modules.mpin.MpinActivity;
import com.cyralia.iciciattendance.modules.mpin.MpinViewModel;
import com.cyralia.iciciattendance.modules.mpin.MpinViewModel_Factory;
import com.cyralia.iciciattendance.modules.mpin.MpinViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.cyralia.iciciattendance.modules.mpin.MpinViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyralia.iciciattendance.modules.mpin.MpinViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusByManagerIdActivity;
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusViewModel;
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusViewModel_Factory;
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.cyralia.iciciattendance.data.remote.NetworkInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The component implementation the Dagger processor would write for
 * IciciAttendanceApplication_HiltComponents, written by hand (fast-init style: each binding is a
 * SwitchingProvider case that calls the module's generated factory method). The singleton
 * component builds the network stack, data sources and repository once; every view model gets a
 * new instance from its generated factory, with that repository and the Application.
 */
public final class DaggerIciciAttendanceApplication_HiltComponents_SingletonC {
  private DaggerIciciAttendanceApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public IciciAttendanceApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements IciciAttendanceApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public IciciAttendanceApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements IciciAttendanceApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public IciciAttendanceApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements IciciAttendanceApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public IciciAttendanceApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements IciciAttendanceApplication_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public IciciAttendanceApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  private static final class ViewCBuilder implements IciciAttendanceApplication_HiltComponents.ViewC.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public IciciAttendanceApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  private static final class ViewModelCBuilder implements IciciAttendanceApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public IciciAttendanceApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ServiceCBuilder implements IciciAttendanceApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public IciciAttendanceApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl);
    }
  }

  private static final class ViewWithFragmentCImpl extends IciciAttendanceApplication_HiltComponents.ViewWithFragmentC {
  }

  private static final class ViewCImpl extends IciciAttendanceApplication_HiltComponents.ViewC {
  }

  /**
   * The fragments have no injected fields; their view models come from the activity's factory.
   */
  private static final class FragmentCImpl extends IciciAttendanceApplication_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectApplyLeaveFragment(ApplyLeaveFragment applyLeaveFragment) {
    }

    @Override
    public void injectLeaveApprovalFragment(LeaveApprovalFragment leaveApprovalFragment) {
    }

    @Override
    public void injectMyLeaveFragment(MyLeaveFragment myLeaveFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  /**
   * The activities have no injected fields; what they get from here is the view model factory,
   * keyed by the view model classes this component knows.
   */
  private static final class ActivityCImpl extends IciciAttendanceApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectApprovalsActivity(ApprovalsActivity approvalsActivity) {
    }

    @Override
    public void injectAttendanceHistoryActivity(
        AttendanceHistoryActivity attendanceHistoryActivity) {
    }

    @Override
    public void injectMonthlyAttendanceActivity(
        MonthlyAttendanceActivity monthlyAttendanceActivity) {
    }

    @Override
    public void injectModifyActivity(ModifyActivity modifyActivity) {
    }

    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
    }

    @Override
    public void injectHolidayActivity(HolidayActivity holidayActivity) {
    }

    @Override
    public void injectLeaveManagementActivity(LeaveManagementActivity leaveManagementActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMarkAttendanceActivity(MarkAttendanceActivity markAttendanceActivity) {
    }

    @Override
    public void injectMarkAttendanceMapActivity(
        MarkAttendanceMapActivity markAttendanceMapActivity) {
    }

    @Override
    public void injectMpinActivity(MpinActivity mpinActivity) {
    }

    @Override
    public void injectSignInStatusByManagerIdActivity(
        SignInStatusByManagerIdActivity signInStatusByManagerIdActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    /**
     * The classes the Hilt factory creates; a view model not listed here goes to the default
     * factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(9)
          .put(ApprovalsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .put(AttendanceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AttendanceHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .put(DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .put(HolidayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HolidayViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .put(LeaveManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LeaveManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .put(MarkAttendanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MarkAttendanceViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .put(MpinViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MpinViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .put(SignInStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignInStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }
  }

  /**
   * Built once for each view model; each provider makes a new view model from its generated
   * factory.
   */
  private static final class ViewModelCImpl extends IciciAttendanceApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<ApprovalsViewModel> approvalsViewModelProvider;

    private Provider<AttendanceHistoryViewModel> attendanceHistoryViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<HolidayViewModel> holidayViewModelProvider;

    private Provider<LeaveManagementViewModel> leaveManagementViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MarkAttendanceViewModel> markAttendanceViewModelProvider;

    private Provider<MpinViewModel> mpinViewModelProvider;

    private Provider<SignInStatusViewModel> signInStatusViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      this.approvalsViewModelProvider = new SwitchingProvider<>(singletonCImpl, 0);
      this.attendanceHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, 1);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.holidayViewModelProvider = new SwitchingProvider<>(singletonCImpl, 3);
      this.leaveManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, 5);
      this.markAttendanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, 6);
      this.mpinViewModelProvider = new SwitchingProvider<>(singletonCImpl, 7);
      this.signInStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, 8);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(9)
          .put(ApprovalsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) approvalsViewModelProvider))
          .put(AttendanceHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) attendanceHistoryViewModelProvider))
          .put(DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dashboardViewModelProvider))
          .put(HolidayViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) holidayViewModelProvider))
          .put(LeaveManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) leaveManagementViewModelProvider))
          .put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider))
          .put(MarkAttendanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) markAttendanceViewModelProvider))
          .put(MpinViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mpinViewModelProvider))
          .put(SignInStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signInStatusViewModelProvider))
          .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        IRepository repository = singletonCImpl.provideDataRepositoryProvider.get();
        android.app.Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
        switch (id) {
          case 0: // com.cyralia.iciciattendance.modules.approvals.ApprovalsViewModel
          return (T) ApprovalsViewModel_Factory.newInstance(repository, application);

          case 1: // com.cyralia.iciciattendance.modules.attendancehistory.AttendanceHistoryViewModel
          return (T) AttendanceHistoryViewModel_Factory.newInstance(repository, application);

          case 2: // com.cyralia.iciciattendance.modules.dashboard.DashboardViewModel
          return (T) DashboardViewModel_Factory.newInstance(repository, application);

          case 3: // com.cyralia.iciciattendance.modules.holiday.HolidayViewModel
          return (T) HolidayViewModel_Factory.newInstance(repository, application);

          case 4: // com.cyralia.iciciattendance.modules.leavemanagement.LeaveManagementViewModel
          return (T) LeaveManagementViewModel_Factory.newInstance(repository, application);

          case 5: // com.cyralia.iciciattendance.modules.login.LoginViewModel
          return (T) LoginViewModel_Factory.newInstance(repository, application);

          case 6: // com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceViewModel
          return (T) MarkAttendanceViewModel_Factory.newInstance(repository, application);

          case 7: // com.cyralia.iciciattendance.modules.mpin.MpinViewModel
          return (T) MpinViewModel_Factory.newInstance(repository, application);

          case 8: // com.cyralia.iciciattendance.modules.signstatus.SignInStatusViewModel
          return (T) SignInStatusViewModel_Factory.newInstance(repository, application);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends IciciAttendanceApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * One lifecycle per retained component: ActivityRetainedComponentManager clears it when the
     * activity is finished for good.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
        @Override
        public ActivityRetainedLifecycle get() {
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
      });
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * Both services get the repository field filled through their generated members injectors.
   */
  private static final class ServiceCImpl extends IciciAttendanceApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectFirebasePushNotificationService(
        FirebasePushNotificationService firebasePushNotificationService) {
      FirebasePushNotificationService_MembersInjector.injectRepository(firebasePushNotificationService, singletonCImpl.provideDataRepositoryProvider.get());
    }

    @Override
    public void injectMyForegroundService(MyForegroundService myForegroundService) {
      MyForegroundService_MembersInjector.injectRepository(myForegroundService, singletonCImpl.provideDataRepositoryProvider.get());
    }
  }

  /**
   * The application-wide bindings from the modules in di/. The network stack, the data sources and
   * the repository are built once (double-checked); interceptors, converters and the dispatcher
   * are cheap and built where they are needed.
   */
  private static final class SingletonCImpl extends IciciAttendanceApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<Retrofit> provideMgeniusRetrofitProvider;

    private Provider<MgeniusApiService> provideMgeniusApiServiceProvider;

    private Provider<IRemoteDataSource> provideRemoteDataSourceProvider;

    private Provider<ILocalDataSource> provideLocalDataSourceProvider;

    private Provider<ISharedPrefDataSource> provideSharedPrefDataSourceProvider;

    private Provider<IRepository> provideDataRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    private CoroutineDispatcher ioDispatcher() {
      return CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher();
    }

    private GsonConverterFactory gsonConverterFactory() {
      return NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory();
    }

    private ScalarsConverterFactory scalarsConverterFactory() {
      return NetworkModule_ProvideScalarsConverterFactoryFactory.provideScalarsConverterFactory();
    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 0));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 2));
      this.provideMgeniusRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideMgeniusApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<MgeniusApiService>(singletonCImpl, 4));
      this.provideRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<IRemoteDataSource>(singletonCImpl, 5));
      this.provideLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ILocalDataSource>(singletonCImpl, 6));
      this.provideSharedPrefDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ISharedPrefDataSource>(singletonCImpl, 7));
      this.provideDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IRepository>(singletonCImpl, 8));
    }

    @Override
    public void injectIciciAttendanceApplication(
        IciciAttendanceApplication iciciAttendanceApplication) {
    }

    /**
     * No module contributes to this set, so the fragment getContext fix stays on.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // okhttp3.OkHttpClient
          return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient(NetworkModule_ProvideNetworkInterceptorFactory.provideNetworkInterceptor(), NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor());

          case 1: // retrofit2.Retrofit of the attendance API
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.gsonConverterFactory(), singletonCImpl.scalarsConverterFactory());

          case 2: // com.cyralia.iciciattendance.data.remote.ApiService
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 3: // retrofit2.Retrofit of the version file host
          return (T) NetworkModule_ProvideMgeniusRetrofitFactory.provideMgeniusRetrofit(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.gsonConverterFactory(), singletonCImpl.scalarsConverterFactory());

          case 4: // com.cyralia.iciciattendance.data.remote.MgeniusApiService
          return (T) NetworkModule_ProvideMgeniusApiServiceFactory.provideMgeniusApiService(singletonCImpl.provideMgeniusRetrofitProvider.get());

          case 5: // @RemoteDataSourceAnt IRemoteDataSource
          return (T) DataSourceModule_ProvideRemoteDataSourceFactory.provideRemoteDataSource(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideMgeniusApiServiceProvider.get());

          case 6: // @LocalDataSourceAnt ILocalDataSource
          return (T) DataSourceModule_ProvideLocalDataSourceFactory.provideLocalDataSource(singletonCImpl.ioDispatcher());

          case 7: // @SharedPrefDataSourceAnt ISharedPrefDataSource, on the application context
          return (T) DataSourceModule_ProvideSharedPrefDataSourceFactory.provideSharedPrefDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.cyralia.iciciattendance.data.IRepository
          return (T) RepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(singletonCImpl.provideRemoteDataSourceProvider.get(), singletonCImpl.provideLocalDataSourceProvider.get(), singletonCImpl.provideSharedPrefDataSourceProvider.get(), singletonCImpl.ioDispatcher());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
