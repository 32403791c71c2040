/*
 * Resolves which data binding class to create for an inflated layout of this app, and translates
 * between view tags, layout resource ids and binding variable ids. A layout resource id first
 * passes through a static table to a local number from 1 to 41. That number picks a switch case,
 * which checks the root view's tag string before constructing the matching binding on that view.
 * Tag strings go the other way through a separate string-to-resource-id map, and variable ids go
 * to names through a string table, both kept in nested holder classes. All tables are filled once
 * in static initializers and afterwards only read by the methods shown here, and two further
 * mappers are returned as dependencies.
 */
package com.obneren.standardbicycle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.databinding.ActivityScanCodeBindingImpl;
import com.obneren.standardbicycle.databinding.ActivitySplashHostBindingImpl;
import com.obneren.standardbicycle.databinding.ActivityVerifyNameBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentBalanceChargeBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentBalanceRefundBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentBillBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentChangeLoginPasswordBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentChargeDetailBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentChargeDetailPagerBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentChargeRuleBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentDepositBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentDepositRefundBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentForgetPasswordBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentInputNumberBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentJourneyBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentJourneyDetailBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentMycardBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentNotificationCenterBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentPersonalDataBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentRentBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentReportViolationBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentSearchBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentSettingBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentSuggestionBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentUploadFaultBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentVerifyBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentVerifyCodeBindingImpl;
import com.obneren.standardbicycle.databinding.FragmentWalletHomeBindingImpl;
import com.obneren.standardbicycle.databinding.GuideFragmentBindingImpl;
import com.obneren.standardbicycle.databinding.ItemChargeLogDetailBindingImpl;
import com.obneren.standardbicycle.databinding.ItemCommonCheckboxBindingImpl;
import com.obneren.standardbicycle.databinding.ItemJourneyBindingImpl;
import com.obneren.standardbicycle.databinding.ItemMessageBindingImpl;
import com.obneren.standardbicycle.databinding.ItemSearchBindingImpl;
import com.obneren.standardbicycle.databinding.ItemSearchLocationBindingImpl;
import com.obneren.standardbicycle.databinding.LayoutInRidingBindingImpl;
import com.obneren.standardbicycle.databinding.MainMapRentBindingImpl;
import com.obneren.standardbicycle.databinding.MainNavigationDrawerBindingImpl;
import com.obneren.standardbicycle.databinding.PhoneInputFragmentBindingImpl;
import com.obneren.standardbicycle.databinding.RentReqProgressLayoutBindingImpl;
import com.obneren.standardbicycle.databinding.SiteInfoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step for every layout: the local constant with its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch case in the single-view getDataBinder that expects the tag
 * "layout/<name>_0", and the same tag string in InnerLayoutIdLookup. Missing the put or the case
 * makes getDataBinder return null for that layout. Missing the tag entry makes getLayoutId return
 * 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and never use 0, because SparseIntArray.get returns 0 for a key it
   * does not hold, and getDataBinder reads 0 as "not a layout of this module". Each constant must
   * be distinct, since each selects exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYSCANCODE = 1;

  private static final int LAYOUT_ACTIVITYSPLASHHOST = 2;

  private static final int LAYOUT_ACTIVITYVERIFYNAME = 3;

  private static final int LAYOUT_FRAGMENTBALANCECHARGE = 4;

  private static final int LAYOUT_FRAGMENTBALANCEREFUND = 5;

  private static final int LAYOUT_FRAGMENTBILL = 6;

  private static final int LAYOUT_FRAGMENTCHANGELOGINPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTCHARGEDETAIL = 8;

  private static final int LAYOUT_FRAGMENTCHARGEDETAILPAGER = 9;

  private static final int LAYOUT_FRAGMENTCHARGERULE = 10;

  private static final int LAYOUT_FRAGMENTDEPOSIT = 11;

  private static final int LAYOUT_FRAGMENTDEPOSITREFUND = 12;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 13;

  private static final int LAYOUT_FRAGMENTINPUTNUMBER = 14;

  private static final int LAYOUT_FRAGMENTJOURNEY = 15;

  private static final int LAYOUT_FRAGMENTJOURNEYDETAIL = 16;

  private static final int LAYOUT_FRAGMENTMYCARD = 17;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCENTER = 18;

  private static final int LAYOUT_FRAGMENTPERSONALDATA = 19;

  private static final int LAYOUT_FRAGMENTRENT = 20;

  private static final int LAYOUT_FRAGMENTREPORTVIOLATION = 21;

  private static final int LAYOUT_FRAGMENTSEARCH = 22;

  private static final int LAYOUT_FRAGMENTSETTING = 23;

  private static final int LAYOUT_FRAGMENTSUGGESTION = 24;

  private static final int LAYOUT_FRAGMENTUPLOADFAULT = 25;

  private static final int LAYOUT_FRAGMENTVERIFY = 26;

  private static final int LAYOUT_FRAGMENTVERIFYCODE = 27;

  private static final int LAYOUT_FRAGMENTWALLETHOME = 28;

  private static final int LAYOUT_GUIDEFRAGMENT = 29;

  private static final int LAYOUT_ITEMCHARGELOGDETAIL = 30;

  private static final int LAYOUT_ITEMCOMMONCHECKBOX = 31;

  private static final int LAYOUT_ITEMJOURNEY = 32;

  private static final int LAYOUT_ITEMMESSAGE = 33;

  private static final int LAYOUT_ITEMSEARCH = 34;

  private static final int LAYOUT_ITEMSEARCHLOCATION = 35;

  private static final int LAYOUT_LAYOUTINRIDING = 36;

  private static final int LAYOUT_MAINMAPRENT = 37;

  private static final int LAYOUT_MAINNAVIGATIONDRAWER = 38;

  private static final int LAYOUT_PHONEINPUTFRAGMENT = 39;

  private static final int LAYOUT_RENTREQPROGRESSLAYOUT = 40;

  /**
   * 41 is the highest local number and also the count of layouts, which is why 41 is the initial
   * capacity of both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_SITEINFOLAYOUT = 41;

  /**
   * Maps an R.layout resource id to one of the local numbers above, so the switch can work on
   * small constants. It is keyed by resource id, so any int id can be a key. It is sized for all
   * 41 entries, so the static block below fills it without growing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Runs once during class initialization, before any method of this class can read the table.
    // Each resource id is put once; a repeated put would quietly replace the earlier mapping
    // instead of failing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.activity_splash_host, LAYOUT_ACTIVITYSPLASHHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.activity_verify_name, LAYOUT_ACTIVITYVERIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_balance_charge, LAYOUT_FRAGMENTBALANCECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_balance_refund, LAYOUT_FRAGMENTBALANCEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_bill, LAYOUT_FRAGMENTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_change_login_password, LAYOUT_FRAGMENTCHANGELOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_charge_detail, LAYOUT_FRAGMENTCHARGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_charge_detail_pager, LAYOUT_FRAGMENTCHARGEDETAILPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_charge_rule, LAYOUT_FRAGMENTCHARGERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_deposit_refund, LAYOUT_FRAGMENTDEPOSITREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_input_number, LAYOUT_FRAGMENTINPUTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_journey, LAYOUT_FRAGMENTJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_journey_detail, LAYOUT_FRAGMENTJOURNEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_mycard, LAYOUT_FRAGMENTMYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_notification_center, LAYOUT_FRAGMENTNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_personal_data, LAYOUT_FRAGMENTPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_rent, LAYOUT_FRAGMENTRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_report_violation, LAYOUT_FRAGMENTREPORTVIOLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_suggestion, LAYOUT_FRAGMENTSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_upload_fault, LAYOUT_FRAGMENTUPLOADFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_verify, LAYOUT_FRAGMENTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_verify_code, LAYOUT_FRAGMENTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.fragment_wallet_home, LAYOUT_FRAGMENTWALLETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.guide_fragment, LAYOUT_GUIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.item_charge_log_detail, LAYOUT_ITEMCHARGELOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.item_common_checkbox, LAYOUT_ITEMCOMMONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.item_journey, LAYOUT_ITEMJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.item_search_location, LAYOUT_ITEMSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.layout_in_riding, LAYOUT_LAYOUTINRIDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.main_map_rent, LAYOUT_MAINMAPRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.main_navigation_drawer, LAYOUT_MAINNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.phone_input_fragment, LAYOUT_PHONEINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.rent_req_progress_layout, LAYOUT_RENTREQPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obneren.standardbicycle.R.layout.site_info_layout, LAYOUT_SITEINFOLAYOUT);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The resource id is turned into a
   * local number, the view's tag is checked for null, and then the case for that number compares
   * the tag with its one expected string and constructs the binding. It returns null only when
   * layoutId is not one of the 41 keys. For a known id it throws when the tag is absent or
   * different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0, SparseIntArray's default. For example, R.layout.fragment_bill
    // gives 6, which is LAYOUT_FRAGMENTBILL.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not handled here, so the tag check is skipped entirely and null is
    // returned, even for a view that has no tag.
    if(localizedLayoutId > 0) {
      // The tag must be the exact String recorded for the layout, because it is compared with
      // equals below. A tag of another type, or with other text, fails the match.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag is an error rather than a null result. It is raised before
        // the switch, so this message does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 41 has a case, and every case either returns or throws. So
      // control reaches the final return only for ids the table does not hold.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag. Example: R.layout.activity_scan_code gives 1, and a
        // tag of "layout/activity_scan_code_0" returns a new ActivityScanCodeBindingImpl on this
        // view. Any other tag throws IllegalArgumentException with the received tag in the
        // message.
        case  LAYOUT_ACTIVITYSCANCODE: {
          // The literal sits on the left of equals, so the call cannot throw for any tag object;
          // null was already rejected above.
          if ("layout/activity_scan_code_0".equals(tag)) {
            return new ActivityScanCodeBindingImpl(component, view);
          }
          // Without this throw, control would fall through into the next case, which tests a
          // different tag and could build a different binding.
          throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHHOST: {
          if ("layout/activity_splash_host_0".equals(tag)) {
            return new ActivitySplashHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYNAME: {
          if ("layout/activity_verify_name_0".equals(tag)) {
            return new ActivityVerifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCECHARGE: {
          if ("layout/fragment_balance_charge_0".equals(tag)) {
            return new FragmentBalanceChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCEREFUND: {
          if ("layout/fragment_balance_refund_0".equals(tag)) {
            return new FragmentBalanceRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_refund is invalid. Received: " + tag);
        }
        // Example trace: local number 6 is reached from R.layout.fragment_bill, and only the tag
        // "layout/fragment_bill_0" yields a FragmentBillBindingImpl.
        case  LAYOUT_FRAGMENTBILL: {
          if ("layout/fragment_bill_0".equals(tag)) {
            return new FragmentBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGELOGINPASSWORD: {
          if ("layout/fragment_change_login_password_0".equals(tag)) {
            return new FragmentChangeLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_login_password is invalid. Received: " + tag);
        }
        // equals is exact, so "layout/fragment_charge_detail_pager_0" does not match here even
        // though it starts with the same name; that tag reaches only case 9 below.
        case  LAYOUT_FRAGMENTCHARGEDETAIL: {
          if ("layout/fragment_charge_detail_0".equals(tag)) {
            return new FragmentChargeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEDETAILPAGER: {
          if ("layout/fragment_charge_detail_pager_0".equals(tag)) {
            return new FragmentChargeDetailPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_detail_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGERULE: {
          if ("layout/fragment_charge_rule_0".equals(tag)) {
            return new FragmentChargeRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSIT: {
          if ("layout/fragment_deposit_0".equals(tag)) {
            return new FragmentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
        }
        // Tag "layout/fragment_deposit_refund_0" is distinct from case 11's
        // "layout/fragment_deposit_0"; a view carrying either tag under the other's resource id
        // throws.
        case  LAYOUT_FRAGMENTDEPOSITREFUND: {
          if ("layout/fragment_deposit_refund_0".equals(tag)) {
            return new FragmentDepositRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new FragmentForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTNUMBER: {
          if ("layout/fragment_input_number_0".equals(tag)) {
            return new FragmentInputNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOURNEY: {
          if ("layout/fragment_journey_0".equals(tag)) {
            return new FragmentJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_journey is invalid. Received: " + tag);
        }
        // Case 16 and case 15 share the name prefix fragment_journey, and the exact match keeps
        // their tags apart.
        case  LAYOUT_FRAGMENTJOURNEYDETAIL: {
          if ("layout/fragment_journey_detail_0".equals(tag)) {
            return new FragmentJourneyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_journey_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCARD: {
          if ("layout/fragment_mycard_0".equals(tag)) {
            return new FragmentMycardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mycard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONCENTER: {
          if ("layout/fragment_notification_center_0".equals(tag)) {
            return new FragmentNotificationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDATA: {
          if ("layout/fragment_personal_data_0".equals(tag)) {
            return new FragmentPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENT: {
          if ("layout/fragment_rent_0".equals(tag)) {
            return new FragmentRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTVIOLATION: {
          if ("layout/fragment_report_violation_0".equals(tag)) {
            return new FragmentReportViolationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_violation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUGGESTION: {
          if ("layout/fragment_suggestion_0".equals(tag)) {
            return new FragmentSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADFAULT: {
          if ("layout/fragment_upload_fault_0".equals(tag)) {
            return new FragmentUploadFaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_fault is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFY: {
          if ("layout/fragment_verify_0".equals(tag)) {
            return new FragmentVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
        }
        // Case 27 requires "layout/fragment_verify_code_0", while case 26 requires
        // "layout/fragment_verify_0". A view tagged for one and passed with the other's id is
        // rejected, not bound.
        case  LAYOUT_FRAGMENTVERIFYCODE: {
          if ("layout/fragment_verify_code_0".equals(tag)) {
            return new FragmentVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETHOME: {
          if ("layout/fragment_wallet_home_0".equals(tag)) {
            return new FragmentWalletHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_home is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEFRAGMENT: {
          if ("layout/guide_fragment_0".equals(tag)) {
            return new GuideFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGELOGDETAIL: {
          if ("layout/item_charge_log_detail_0".equals(tag)) {
            return new ItemChargeLogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_log_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONCHECKBOX: {
          if ("layout/item_common_checkbox_0".equals(tag)) {
            return new ItemCommonCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOURNEY: {
          if ("layout/item_journey_0".equals(tag)) {
            return new ItemJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        // As with item_search in case 34, only the full tag string selects this case's binding.
        case  LAYOUT_ITEMSEARCHLOCATION: {
          if ("layout/item_search_location_0".equals(tag)) {
            return new ItemSearchLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINRIDING: {
          if ("layout/layout_in_riding_0".equals(tag)) {
            return new LayoutInRidingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_in_riding is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMAPRENT: {
          if ("layout/main_map_rent_0".equals(tag)) {
            return new MainMapRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_map_rent is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNAVIGATIONDRAWER: {
          if ("layout/main_navigation_drawer_0".equals(tag)) {
            return new MainNavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_navigation_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEINPUTFRAGMENT: {
          if ("layout/phone_input_fragment_0".equals(tag)) {
            return new PhoneInputFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_input_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTREQPROGRESSLAYOUT: {
          if ("layout/rent_req_progress_layout_0".equals(tag)) {
            return new RentReqProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rent_req_progress_layout is invalid. Received: " + tag);
        }
        // Case 41 is the last one. A new layout needs its own constant, a put into
        // INTERNAL_LAYOUT_ID_LOOKUP, a case of this shape and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_SITEINFOLAYOUT: {
          if ("layout/site_info_layout_0".equals(tag)) {
            return new SiteInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for site_info_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles layouts whose root is several views, passed as an array. None of the 41 layouts has a
   * case here, so every path that does not throw returns null. A tag on the first view is still
   * required for a known id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are never inspected.
      final Object tag = views[0].getTag();
      // A known id with an untagged first view throws, as the single-view overload does. A tagged
      // first view falls through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view's tag back into its R.layout resource id, the reverse of the tag checks in
   * getDataBinder. It returns 0 for a null tag or a tag not in the map. Example:
   * "layout/item_journey_0" gives R.layout.item_journey, while "layout/item_journey_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers null with the same 0 a missing key gives, without touching the map, so the holder
    // class is not initialized for it.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers the static initializer of InnerLayoutIdLookup, so its 41
    // entries are built on demand rather than together with the outer class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing the null returned for a missing key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 12 are filled; any
   * other id returns null, since SparseArray.get yields null for absent keys. Example: 12 gives
   * "viewModel" and 13 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, and the result is handed back without a null
    // check, so callers receive null for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two further mappers alongside this one. A new list and new mapper instances are created
   * on every call, in the order of the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper and the one below share the simple name DataBinderMapperImpl with this class, so
    // they must be written with fully qualified names.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obneren.libcommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table from binding variable id to name. As a separate nested class, its static
   * block runs only when sKeys is first accessed, which is from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 fits ids 0 to 12 exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0, "_all", is the data binding library's id for all properties at once. The ids then
      // run to 12 without gaps, with names in ascending character order, so each name's position
      // equals its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "bindViewModel");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "enableBt");
      sKeys.put(4, "isRead");
      sKeys.put(5, "notificationBen");
      sKeys.put(6, "showButton");
      sKeys.put(7, "siteBean");
      sKeys.put(8, "siteInfoVisible");
      sKeys.put(9, "textClickListener");
      sKeys.put(10, "tip");
      sKeys.put(11, "torchOn");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Holder for the map from tag to resource id, read by getLayoutId. Each key is the same string
   * one getDataBinder case accepts, and each value is the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP sends to that case's number.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 41 gives HashMap a table of 64 slots with a resize threshold of 48 at
     * the default load factor of 0.75. So the 41 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Keys follow the pattern "layout/<layout name>_0". A key that differs by one character from
      // the tag tested in getDataBinder would make getLayoutId return 0 for a view that
      // getDataBinder accepts.
      sKeys.put("layout/activity_scan_code_0", com.obneren.standardbicycle.R.layout.activity_scan_code);
      sKeys.put("layout/activity_splash_host_0", com.obneren.standardbicycle.R.layout.activity_splash_host);
      sKeys.put("layout/activity_verify_name_0", com.obneren.standardbicycle.R.layout.activity_verify_name);
      sKeys.put("layout/fragment_balance_charge_0", com.obneren.standardbicycle.R.layout.fragment_balance_charge);
      sKeys.put("layout/fragment_balance_refund_0", com.obneren.standardbicycle.R.layout.fragment_balance_refund);
      sKeys.put("layout/fragment_bill_0", com.obneren.standardbicycle.R.layout.fragment_bill);
      sKeys.put("layout/fragment_change_login_password_0", com.obneren.standardbicycle.R.layout.fragment_change_login_password);
      sKeys.put("layout/fragment_charge_detail_0", com.obneren.standardbicycle.R.layout.fragment_charge_detail);
      sKeys.put("layout/fragment_charge_detail_pager_0", com.obneren.standardbicycle.R.layout.fragment_charge_detail_pager);
      sKeys.put("layout/fragment_charge_rule_0", com.obneren.standardbicycle.R.layout.fragment_charge_rule);
      sKeys.put("layout/fragment_deposit_0", com.obneren.standardbicycle.R.layout.fragment_deposit);
      sKeys.put("layout/fragment_deposit_refund_0", com.obneren.standardbicycle.R.layout.fragment_deposit_refund);
      sKeys.put("layout/fragment_forget_password_0", com.obneren.standardbicycle.R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_input_number_0", com.obneren.standardbicycle.R.layout.fragment_input_number);
      sKeys.put("layout/fragment_journey_0", com.obneren.standardbicycle.R.layout.fragment_journey);
      sKeys.put("layout/fragment_journey_detail_0", com.obneren.standardbicycle.R.layout.fragment_journey_detail);
      sKeys.put("layout/fragment_mycard_0", com.obneren.standardbicycle.R.layout.fragment_mycard);
      sKeys.put("layout/fragment_notification_center_0", com.obneren.standardbicycle.R.layout.fragment_notification_center);
      sKeys.put("layout/fragment_personal_data_0", com.obneren.standardbicycle.R.layout.fragment_personal_data);
      sKeys.put("layout/fragment_rent_0", com.obneren.standardbicycle.R.layout.fragment_rent);
      sKeys.put("layout/fragment_report_violation_0", com.obneren.standardbicycle.R.layout.fragment_report_violation);
      sKeys.put("layout/fragment_search_0", com.obneren.standardbicycle.R.layout.fragment_search);
      sKeys.put("layout/fragment_setting_0", com.obneren.standardbicycle.R.layout.fragment_setting);
      sKeys.put("layout/fragment_suggestion_0", com.obneren.standardbicycle.R.layout.fragment_suggestion);
      sKeys.put("layout/fragment_upload_fault_0", com.obneren.standardbicycle.R.layout.fragment_upload_fault);
      sKeys.put("layout/fragment_verify_0", com.obneren.standardbicycle.R.layout.fragment_verify);
      sKeys.put("layout/fragment_verify_code_0", com.obneren.standardbicycle.R.layout.fragment_verify_code);
      sKeys.put("layout/fragment_wallet_home_0", com.obneren.standardbicycle.R.layout.fragment_wallet_home);
      sKeys.put("layout/guide_fragment_0", com.obneren.standardbicycle.R.layout.guide_fragment);
      sKeys.put("layout/item_charge_log_detail_0", com.obneren.standardbicycle.R.layout.item_charge_log_detail);
      sKeys.put("layout/item_common_checkbox_0", com.obneren.standardbicycle.R.layout.item_common_checkbox);
      sKeys.put("layout/item_journey_0", com.obneren.standardbicycle.R.layout.item_journey);
      sKeys.put("layout/item_message_0", com.obneren.standardbicycle.R.layout.item_message);
      sKeys.put("layout/item_search_0", com.obneren.standardbicycle.R.layout.item_search);
      sKeys.put("layout/item_search_location_0", com.obneren.standardbicycle.R.layout.item_search_location);
      sKeys.put("layout/layout_in_riding_0", com.obneren.standardbicycle.R.layout.layout_in_riding);
      sKeys.put("layout/main_map_rent_0", com.obneren.standardbicycle.R.layout.main_map_rent);
      sKeys.put("layout/main_navigation_drawer_0", com.obneren.standardbicycle.R.layout.main_navigation_drawer);
      sKeys.put("layout/phone_input_fragment_0", com.obneren.standardbicycle.R.layout.phone_input_fragment);
      sKeys.put("layout/rent_req_progress_layout_0", com.obneren.standardbicycle.R.layout.rent_req_progress_layout);
      // Last entry: these 41 puts match the 41 puts in INTERNAL_LAYOUT_ID_LOOKUP and the 41 switch
      // cases, one for each layout.
      sKeys.put("layout/site_info_layout_0", com.obneren.standardbicycle.R.layout.site_info_layout);
    }
  }
}
