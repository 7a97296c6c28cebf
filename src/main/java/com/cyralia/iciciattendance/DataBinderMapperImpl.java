/*
 * Maps the app's 36 layout resources to concrete data binding classes, and maps binding variable
 * ids to their names. getDataBinder first turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string and constructs the matching *BindingImpl for that view. getLayoutId
 * works the other way, from a tag string to an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. Every table is static and filled once in a static
 * initializer, so all instances share it and it is only read after class initialization.
 * collectDependencies hands the data binding library the base adapters mapper, so ids this class
 * does not know can be resolved there.
 */
package com.cyralia.iciciattendance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.databinding.ActivityApprovalsBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityAttendanceHistoryBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityDashboardBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityHolidayBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityLeaveManagementBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityLoginBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityMarkAttendanceBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityMarkAttendanceMapBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityModifyBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityMonthlyAttendanceBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityMpinBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityNotificationMessageBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityReminderAndNoteBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivitySignStatusByManagerIdBindingImpl;
import com.cyralia.iciciattendance.databinding.ActivityTestBindingImpl;
import com.cyralia.iciciattendance.databinding.DialogAddReminderNoteBindingImpl;
import com.cyralia.iciciattendance.databinding.DialogApproveLeavesBindingImpl;
import com.cyralia.iciciattendance.databinding.DialogApproveRejectPendingRequestBindingImpl;
import com.cyralia.iciciattendance.databinding.DialogAttendanceInfoBindingImpl;
import com.cyralia.iciciattendance.databinding.DialogDeveloperModeCheckBindingImpl;
import com.cyralia.iciciattendance.databinding.DialogEditSignInOutTimeBindingImpl;
import com.cyralia.iciciattendance.databinding.DialogReverseDeleteLeaveBindingImpl;
import com.cyralia.iciciattendance.databinding.DialogSignInOutTimeSummaryBindingImpl;
import com.cyralia.iciciattendance.databinding.DialogVersionBindingImpl;
import com.cyralia.iciciattendance.databinding.FragmentApplyLeaveBindingImpl;
import com.cyralia.iciciattendance.databinding.FragmentMyLeaveBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemAttendanceHistoryBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemCustomSpinnerDropdownBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemCustomSpinnerSelectedBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemHolidayBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemLayoutApproveLeavesBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemLayoutMyLeavesBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemPendingApprovalBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemRemindersNotesBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemSignInStatusBindingImpl;
import com.cyralia.iciciattendance.databinding.ItemSpinnerSelectedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into the androidx DataBinderMapper contract. Every override answers from the static tables
 * below and keeps no per-instance state, so any number of instances behave the same. Adding a
 * layout takes four matching edits: a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch
 * case in getDataBinder, and a put into InnerLayoutIdLookup. If one is missing, that layout either
 * returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder relies on that and reads 0 as "not one of this module's layouts". A
   * constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYAPPROVALS = 1;

  private static final int LAYOUT_ACTIVITYATTENDANCEHISTORY = 2;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 3;

  private static final int LAYOUT_ACTIVITYHOLIDAY = 4;

  private static final int LAYOUT_ACTIVITYLEAVEMANAGEMENT = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMARKATTENDANCE = 7;

  private static final int LAYOUT_ACTIVITYMARKATTENDANCEMAP = 8;

  private static final int LAYOUT_ACTIVITYMODIFY = 9;

  private static final int LAYOUT_ACTIVITYMONTHLYATTENDANCE = 10;

  private static final int LAYOUT_ACTIVITYMPIN = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMESSAGE = 12;

  private static final int LAYOUT_ACTIVITYREMINDERANDNOTE = 13;

  private static final int LAYOUT_ACTIVITYSIGNSTATUSBYMANAGERID = 14;

  private static final int LAYOUT_ACTIVITYTEST = 15;

  private static final int LAYOUT_DIALOGADDREMINDERNOTE = 16;

  private static final int LAYOUT_DIALOGAPPROVELEAVES = 17;

  private static final int LAYOUT_DIALOGAPPROVEREJECTPENDINGREQUEST = 18;

  private static final int LAYOUT_DIALOGATTENDANCEINFO = 19;

  private static final int LAYOUT_DIALOGDEVELOPERMODECHECK = 20;

  private static final int LAYOUT_DIALOGEDITSIGNINOUTTIME = 21;

  private static final int LAYOUT_DIALOGREVERSEDELETELEAVE = 22;

  private static final int LAYOUT_DIALOGSIGNINOUTTIMESUMMARY = 23;

  private static final int LAYOUT_DIALOGVERSION = 24;

  private static final int LAYOUT_FRAGMENTAPPLYLEAVE = 25;

  private static final int LAYOUT_FRAGMENTMYLEAVE = 26;

  private static final int LAYOUT_ITEMATTENDANCEHISTORY = 27;

  private static final int LAYOUT_ITEMCUSTOMSPINNERDROPDOWN = 28;

  private static final int LAYOUT_ITEMCUSTOMSPINNERSELECTED = 29;

  private static final int LAYOUT_ITEMHOLIDAY = 30;

  private static final int LAYOUT_ITEMLAYOUTAPPROVELEAVES = 31;

  private static final int LAYOUT_ITEMLAYOUTMYLEAVES = 32;

  private static final int LAYOUT_ITEMPENDINGAPPROVAL = 33;

  private static final int LAYOUT_ITEMREMINDERSNOTES = 34;

  private static final int LAYOUT_ITEMSIGNINSTATUS = 35;

  /**
   * This is the highest local id. It equals the 36 used as the initial capacity of both lookup
   * tables, so the tables never need to grow while being filled.
   */
  private static final int LAYOUT_ITEMSPINNERSELECTED = 36;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* constants above. Being static and
   * final, the table is built once when the class loads and is only read afterwards, by both
   * getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // The insertion order does not matter, because SparseIntArray keeps its keys sorted and
    // searches them by value. What matters is that each R.layout id here pairs with the constant
    // whose switch case builds the binding for that same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_approvals, LAYOUT_ACTIVITYAPPROVALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_attendance_history, LAYOUT_ACTIVITYATTENDANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_holiday, LAYOUT_ACTIVITYHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_leave_management, LAYOUT_ACTIVITYLEAVEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_mark_attendance, LAYOUT_ACTIVITYMARKATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_mark_attendance_map, LAYOUT_ACTIVITYMARKATTENDANCEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_modify, LAYOUT_ACTIVITYMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_monthly_attendance, LAYOUT_ACTIVITYMONTHLYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_mpin, LAYOUT_ACTIVITYMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_notification_message, LAYOUT_ACTIVITYNOTIFICATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_reminder_and_note, LAYOUT_ACTIVITYREMINDERANDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_sign_status_by_manager_id, LAYOUT_ACTIVITYSIGNSTATUSBYMANAGERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.dialog_add_reminder_note, LAYOUT_DIALOGADDREMINDERNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.dialog_approve_leaves, LAYOUT_DIALOGAPPROVELEAVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.dialog_approve_reject_pending_request, LAYOUT_DIALOGAPPROVEREJECTPENDINGREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.dialog_attendance_info, LAYOUT_DIALOGATTENDANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.dialog_developer_mode_check, LAYOUT_DIALOGDEVELOPERMODECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.dialog_edit_sign_in_out_time, LAYOUT_DIALOGEDITSIGNINOUTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.dialog_reverse_delete_leave, LAYOUT_DIALOGREVERSEDELETELEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.dialog_sign_in_out_time_summary, LAYOUT_DIALOGSIGNINOUTTIMESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.dialog_version, LAYOUT_DIALOGVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.fragment_apply_leave, LAYOUT_FRAGMENTAPPLYLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.fragment_my_leave, LAYOUT_FRAGMENTMYLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_attendance_history, LAYOUT_ITEMATTENDANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_custom_spinner_dropdown, LAYOUT_ITEMCUSTOMSPINNERDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_custom_spinner_selected, LAYOUT_ITEMCUSTOMSPINNERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_holiday, LAYOUT_ITEMHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_layout_approve_leaves, LAYOUT_ITEMLAYOUTAPPROVELEAVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_layout_my_leaves, LAYOUT_ITEMLAYOUTMYLEAVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_pending_approval, LAYOUT_ITEMPENDINGAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_reminders_notes, LAYOUT_ITEMREMINDERSNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_sign_in_status, LAYOUT_ITEMSIGNINSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyralia.iciciattendance.R.layout.item_spinner_selected, LAYOUT_ITEMSPINNERSELECTED);
  }

  /**
   * Tells the library which other mappers to consult alongside this one. Only the base adapters
   * mapper is listed, so ids from that library's layouts or variables can be resolved even though
   * none of them appear in this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added next, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up a binding variable id in InnerBrLookup. SparseArray.get returns null for an unknown
   * key, so an id outside 0 to 5 gives null rather than throwing. For example, 4 gives
   * "monthlyView" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = null;
    tmpBrId = InnerBrLookup.sKeys.get(localId);
    return tmpBrId;
  }

  /**
   * Builds the binding object for one inflated root view. It returns null when layoutId is not one
   * of this module's 36 layouts. When the layout is known, it throws unless the view's tag is
   * exactly the one that layout's case expects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Traced example: R.layout.activity_login maps to 6 (LAYOUT_ACTIVITYLOGIN) and reaches its
    // case. A layout id from another module is absent, so get yields 0, the block is skipped, and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked for null only after the layout is known to belong here. So an untagged
      // view of a foreign layout still quietly returns null, while an untagged view of a known
      // layout throws a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a string literal using the literal's equals. A tag of any
      // other type, or a string for a different layout, therefore falls through to an
      // IllegalArgumentException that echoes the received tag. There is no default branch: the
      // switch covers every value from 1 to 36, and the lookup table holds no other values.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPROVALS: {
          // The "_0" suffix is part of the exact string that must match. A tag such as
          // "layout/activity_approvals" without it would be rejected, even though it names the
          // right layout.
          if ("layout/activity_approvals_0".equals(tag)) {
            return new ActivityApprovalsBindingImpl(bindingComponent, view);
          }
          // This is reached when the layout id is known but the view carries another layout's tag,
          // for example a view tagged "layout/activity_login_0" passed with
          // R.layout.activity_approvals.
          throw new IllegalArgumentException("The tag for activity_approvals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCEHISTORY: {
          if ("layout/activity_attendance_history_0".equals(tag)) {
            return new ActivityAttendanceHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOLIDAY: {
          if ("layout/activity_holiday_0".equals(tag)) {
            return new ActivityHolidayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVEMANAGEMENT: {
          if ("layout/activity_leave_management_0".equals(tag)) {
            return new ActivityLeaveManagementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKATTENDANCE: {
          if ("layout/activity_mark_attendance_0".equals(tag)) {
            return new ActivityMarkAttendanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mark_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKATTENDANCEMAP: {
          if ("layout/activity_mark_attendance_map_0".equals(tag)) {
            return new ActivityMarkAttendanceMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mark_attendance_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFY: {
          if ("layout/activity_modify_0".equals(tag)) {
            return new ActivityModifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHLYATTENDANCE: {
          if ("layout/activity_monthly_attendance_0".equals(tag)) {
            return new ActivityMonthlyAttendanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_monthly_attendance is invalid. Received: " + tag);
        }
        // The mpin layout follows the same pattern. Its tag must be exactly
        // "layout/activity_mpin_0" before ActivityMpinBindingImpl is created.
        case  LAYOUT_ACTIVITYMPIN: {
          if ("layout/activity_mpin_0".equals(tag)) {
            return new ActivityMpinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONMESSAGE: {
          if ("layout/activity_notification_message_0".equals(tag)) {
            return new ActivityNotificationMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERANDNOTE: {
          if ("layout/activity_reminder_and_note_0".equals(tag)) {
            return new ActivityReminderAndNoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reminder_and_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNSTATUSBYMANAGERID: {
          if ("layout/activity_sign_status_by_manager_id_0".equals(tag)) {
            return new ActivitySignStatusByManagerIdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_status_by_manager_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        // The dialog layouts, from local id 16 to 24, are bound the same way as activities. Each
        // tag string must match the dialog's resource name plus "_0".
        case  LAYOUT_DIALOGADDREMINDERNOTE: {
          if ("layout/dialog_add_reminder_note_0".equals(tag)) {
            return new DialogAddReminderNoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_reminder_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPROVELEAVES: {
          if ("layout/dialog_approve_leaves_0".equals(tag)) {
            return new DialogApproveLeavesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_approve_leaves is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPROVEREJECTPENDINGREQUEST: {
          if ("layout/dialog_approve_reject_pending_request_0".equals(tag)) {
            return new DialogApproveRejectPendingRequestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_approve_reject_pending_request is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATTENDANCEINFO: {
          if ("layout/dialog_attendance_info_0".equals(tag)) {
            return new DialogAttendanceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attendance_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVELOPERMODECHECK: {
          if ("layout/dialog_developer_mode_check_0".equals(tag)) {
            return new DialogDeveloperModeCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_developer_mode_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSIGNINOUTTIME: {
          if ("layout/dialog_edit_sign_in_out_time_0".equals(tag)) {
            return new DialogEditSignInOutTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_sign_in_out_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVERSEDELETELEAVE: {
          if ("layout/dialog_reverse_delete_leave_0".equals(tag)) {
            return new DialogReverseDeleteLeaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reverse_delete_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNINOUTTIMESUMMARY: {
          if ("layout/dialog_sign_in_out_time_summary_0".equals(tag)) {
            return new DialogSignInOutTimeSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in_out_time_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERSION: {
          if ("layout/dialog_version_0".equals(tag)) {
            return new DialogVersionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version is invalid. Received: " + tag);
        }
        // The two fragment layouts, 25 and 26, follow the same tag rule. A fragment's inflated
        // root must carry "layout/fragment_apply_leave_0" or "layout/fragment_my_leave_0"
        // respectively.
        case  LAYOUT_FRAGMENTAPPLYLEAVE: {
          if ("layout/fragment_apply_leave_0".equals(tag)) {
            return new FragmentApplyLeaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLEAVE: {
          if ("layout/fragment_my_leave_0".equals(tag)) {
            return new FragmentMyLeaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_leave is invalid. Received: " + tag);
        }
        // The item layouts, from 27 to 36, also require their root tag. Each inflated row view
        // must carry its own layout tag before a binding is built for it.
        case  LAYOUT_ITEMATTENDANCEHISTORY: {
          if ("layout/item_attendance_history_0".equals(tag)) {
            return new ItemAttendanceHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_attendance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMSPINNERDROPDOWN: {
          if ("layout/item_custom_spinner_dropdown_0".equals(tag)) {
            return new ItemCustomSpinnerDropdownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_spinner_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMSPINNERSELECTED: {
          if ("layout/item_custom_spinner_selected_0".equals(tag)) {
            return new ItemCustomSpinnerSelectedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_spinner_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOLIDAY: {
          if ("layout/item_holiday_0".equals(tag)) {
            return new ItemHolidayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTAPPROVELEAVES: {
          if ("layout/item_layout_approve_leaves_0".equals(tag)) {
            return new ItemLayoutApproveLeavesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_approve_leaves is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTMYLEAVES: {
          if ("layout/item_layout_my_leaves_0".equals(tag)) {
            return new ItemLayoutMyLeavesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_my_leaves is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPENDINGAPPROVAL: {
          if ("layout/item_pending_approval_0".equals(tag)) {
            return new ItemPendingApprovalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMINDERSNOTES: {
          if ("layout/item_reminders_notes_0".equals(tag)) {
            return new ItemRemindersNotesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_reminders_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNINSTATUS: {
          if ("layout/item_sign_in_status_0".equals(tag)) {
            return new ItemSignInStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in_status is invalid. Received: " + tag);
        }
        // This is the last case, local id 36, matching the highest constant and the table
        // capacities.
        case  LAYOUT_ITEMSPINNERSELECTED: {
          if ("layout/item_spinner_selected_0".equals(tag)) {
            return new ItemSpinnerSelectedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_selected is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known id either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Resolves a root view's tag string back to its R.layout id, the inverse of the tag checks in
   * getDataBinder. For example, "layout/item_holiday_0" gives R.layout.item_holiday.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup. The value 0 is the "no match" result this method
    // uses, and an unknown tag gets the same answer.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary below turns that into 0 instead of
    // unboxing null, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The overload for layouts inflated into several root views. A null or empty array returns null
   * before any lookup. For a known layout, it only checks that the first view has a tag, throwing
   * if it does not; afterwards it returns null for a known or unknown layout alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. The tags of any further views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps numeric binding variable ids to the variable names used by convertBrIdToString. It holds
   * six entries, ids 0 through 5, and the capacity of 6 matches that count. The static block fills
   * the table once when the nested class is first used.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The keys are inserted out of numeric order, with 0 added fourth. SparseArray keeps its
      // keys sorted itself, so lookups are unaffected by the order of these puts.
      sKeys.put(1, "HolidayDetails");
      sKeys.put(2, "LeaveDetail");
      sKeys.put(3, "PendingApproval");
      // Id 0 maps to "_all", the entry for id 0 among the variable names.
      sKeys.put(0, "_all");
      sKeys.put(4, "monthlyView");
      sKeys.put(5, "mpinViewModelVar");
    }

    /**
     * The private constructor stops instantiation, so the class serves only as a holder for the
     * static sKeys table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId. Its keys must be exactly
   * the literals tested in getDataBinder's switch: a tag present in one place but missing from the
   * other resolves in one direction only.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 36 entries, one per layout and the same count as INTERNAL_LAYOUT_ID_LOOKUP. Each key
     * is "layout/" plus the resource name plus "_0".
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each put pairs a tag with the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the
      // matching constant. So getLayoutId followed by getDataBinder, using the same view, lands on
      // the case that accepts that tag.
      sKeys.put("layout/activity_approvals_0", com.cyralia.iciciattendance.R.layout.activity_approvals);
      sKeys.put("layout/activity_attendance_history_0", com.cyralia.iciciattendance.R.layout.activity_attendance_history);
      sKeys.put("layout/activity_dashboard_0", com.cyralia.iciciattendance.R.layout.activity_dashboard);
      sKeys.put("layout/activity_holiday_0", com.cyralia.iciciattendance.R.layout.activity_holiday);
      sKeys.put("layout/activity_leave_management_0", com.cyralia.iciciattendance.R.layout.activity_leave_management);
      sKeys.put("layout/activity_login_0", com.cyralia.iciciattendance.R.layout.activity_login);
      sKeys.put("layout/activity_mark_attendance_0", com.cyralia.iciciattendance.R.layout.activity_mark_attendance);
      sKeys.put("layout/activity_mark_attendance_map_0", com.cyralia.iciciattendance.R.layout.activity_mark_attendance_map);
      sKeys.put("layout/activity_modify_0", com.cyralia.iciciattendance.R.layout.activity_modify);
      sKeys.put("layout/activity_monthly_attendance_0", com.cyralia.iciciattendance.R.layout.activity_monthly_attendance);
      sKeys.put("layout/activity_mpin_0", com.cyralia.iciciattendance.R.layout.activity_mpin);
      sKeys.put("layout/activity_notification_message_0", com.cyralia.iciciattendance.R.layout.activity_notification_message);
      sKeys.put("layout/activity_reminder_and_note_0", com.cyralia.iciciattendance.R.layout.activity_reminder_and_note);
      sKeys.put("layout/activity_sign_status_by_manager_id_0", com.cyralia.iciciattendance.R.layout.activity_sign_status_by_manager_id);
      sKeys.put("layout/activity_test_0", com.cyralia.iciciattendance.R.layout.activity_test);
      sKeys.put("layout/dialog_add_reminder_note_0", com.cyralia.iciciattendance.R.layout.dialog_add_reminder_note);
      sKeys.put("layout/dialog_approve_leaves_0", com.cyralia.iciciattendance.R.layout.dialog_approve_leaves);
      sKeys.put("layout/dialog_approve_reject_pending_request_0", com.cyralia.iciciattendance.R.layout.dialog_approve_reject_pending_request);
      sKeys.put("layout/dialog_attendance_info_0", com.cyralia.iciciattendance.R.layout.dialog_attendance_info);
      sKeys.put("layout/dialog_developer_mode_check_0", com.cyralia.iciciattendance.R.layout.dialog_developer_mode_check);
      sKeys.put("layout/dialog_edit_sign_in_out_time_0", com.cyralia.iciciattendance.R.layout.dialog_edit_sign_in_out_time);
      sKeys.put("layout/dialog_reverse_delete_leave_0", com.cyralia.iciciattendance.R.layout.dialog_reverse_delete_leave);
      sKeys.put("layout/dialog_sign_in_out_time_summary_0", com.cyralia.iciciattendance.R.layout.dialog_sign_in_out_time_summary);
      sKeys.put("layout/dialog_version_0", com.cyralia.iciciattendance.R.layout.dialog_version);
      sKeys.put("layout/fragment_apply_leave_0", com.cyralia.iciciattendance.R.layout.fragment_apply_leave);
      sKeys.put("layout/fragment_my_leave_0", com.cyralia.iciciattendance.R.layout.fragment_my_leave);
      sKeys.put("layout/item_attendance_history_0", com.cyralia.iciciattendance.R.layout.item_attendance_history);
      sKeys.put("layout/item_custom_spinner_dropdown_0", com.cyralia.iciciattendance.R.layout.item_custom_spinner_dropdown);
      sKeys.put("layout/item_custom_spinner_selected_0", com.cyralia.iciciattendance.R.layout.item_custom_spinner_selected);
      sKeys.put("layout/item_holiday_0", com.cyralia.iciciattendance.R.layout.item_holiday);
      sKeys.put("layout/item_layout_approve_leaves_0", com.cyralia.iciciattendance.R.layout.item_layout_approve_leaves);
      sKeys.put("layout/item_layout_my_leaves_0", com.cyralia.iciciattendance.R.layout.item_layout_my_leaves);
      sKeys.put("layout/item_pending_approval_0", com.cyralia.iciciattendance.R.layout.item_pending_approval);
      sKeys.put("layout/item_reminders_notes_0", com.cyralia.iciciattendance.R.layout.item_reminders_notes);
      sKeys.put("layout/item_sign_in_status_0", com.cyralia.iciciattendance.R.layout.item_sign_in_status);
      sKeys.put("layout/item_spinner_selected_0", com.cyralia.iciciattendance.R.layout.item_spinner_selected);
    }

    /**
     * The private constructor prevents instances, so only the static map is ever used.
     */
    private InnerLayoutIdLookup() {}
  }
}
