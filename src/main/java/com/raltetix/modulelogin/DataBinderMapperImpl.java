/*
 * Lets the data binding runtime turn an inflated layout of this module into its binding class.
 * getDataBinder first translates the layout resource id into a small local id through layoutIdMap,
 * then checks the root view's tag against the one tag expected for that layout and builds the
 * matching BindingImpl. getLayoutId runs the other way, from tag to resource id, and
 * convertBrIdToString gives variable ids their names. A layout that is not in layoutIdMap yields
 * null, so the mappers listed by collectDependencies can handle it. All tables are static and
 * filled once when the class loads, so adding a layout means adding a constant, entries in both
 * maps and a case.
 */
package com.raltetix.modulelogin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.databinding.ActivityAddShippingAddressBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityChangePasswordBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityCommodityDetailBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityCommodityOrdersBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityLoginBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityMyCommentBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityMyPointBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityMyPointRankListBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityOrderDetailBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityPhoneChangeBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityPointMallBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityPwdRetrieveBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityRegisterBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityShippingAddressBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityThirdDataImprovementBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityUserSettingBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityUserNameBindingImpl;
import com.raltetix.modulelogin.databinding.DialogShippingAddressBindingImpl;
import com.raltetix.modulelogin.databinding.FragmentCommentMineBindingImpl;
import com.raltetix.modulelogin.databinding.FragmentLoginOnAccountBindingImpl;
import com.raltetix.modulelogin.databinding.FragmentLoginOnAuthCodeBindingImpl;
import com.raltetix.modulelogin.databinding.FragmentMyCommentBindingImpl;
import com.raltetix.modulelogin.databinding.FragmentPointRankingBindingImpl;
import com.raltetix.modulelogin.databinding.ItemCommentMineBindingImpl;
import com.raltetix.modulelogin.databinding.ItemIntegralGetDetailBindingImpl;
import com.raltetix.modulelogin.databinding.ItemMyCommentBindingImpl;
import com.raltetix.modulelogin.databinding.ActivityInviteRecommendBindingImpl;
import com.raltetix.modulelogin.databinding.ItemMyInviteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes. Other layouts are handled by the
 * mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids count from 1 because SparseIntArray.get answers 0 for a missing key, so 0 can only
   * mean a layout this mapper does not handle. Each constant must be unique; its number serves
   * only as a switch label, not as a resource id.
   */
  private static final int LAYOUT_ACTIVITYADDSHIPPINGADDRESS = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCOMMODITYDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCOMMODITYORDERS = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMYCOMMENT = 6;

  private static final int LAYOUT_ACTIVITYMYPOINT = 7;

  private static final int LAYOUT_ACTIVITYMYPOINTRANKLIST = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYPHONECHANGE = 10;

  private static final int LAYOUT_ACTIVITYPOINTMALL = 11;

  private static final int LAYOUT_ACTIVITYPWDRETRIEVE = 12;

  private static final int LAYOUT_ACTIVITYREGISTER = 13;

  private static final int LAYOUT_ACTIVITYSHIPPINGADDRESS = 14;

  private static final int LAYOUT_ACTIVITYTHIRDDATAIMPROVEMENT = 15;

  private static final int LAYOUT_ACTIVITYUSERNAME = 16;

  private static final int LAYOUT_DIALOGSHIPPINGADDRESS = 17;

  private static final int LAYOUT_FRAGMENTCOMMENTMINE = 18;

  private static final int LAYOUT_FRAGMENTLOGINONACCOUNT = 19;

  private static final int LAYOUT_FRAGMENTLOGINONAUTHCODE = 20;

  private static final int LAYOUT_FRAGMENTMYCOMMENT = 21;

  private static final int LAYOUT_FRAGMENTPOINTRANKING = 22;

  private static final int LAYOUT_ITEMCOMMENTMINE = 23;

  private static final int LAYOUT_ITEMINTEGRALGETDETAIL = 24;

  private static final int LAYOUT_ITEMMYCOMMENT = 25;

  /**
   * USERSETTING has 26, although its layout is put between user_name and dialog_shipping_address
   * in the static block; the order of the put calls and of the cases does not matter, only that
   * each layout is paired with its own constant.
   */
  private static final int LAYOUT_ACTIVITYUSERSETTING = 26;

  /**
   * 27 and 28 are the highest ids, so a new layout would take 29.
   */
  private static final int LAYOUT_ACTIVITYINVITERECOMMEND = 27;

  private static final int LAYOUT_ITEMMYINVITE = 28;

  /**
   * Resource id to local id. The capacity of 28 is only a starting size and grows if more entries
   * are put; a layout missing here is never bound by this mapper, even if it has a case below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(28);

  static {
    // R.layout fields of a library module are not constants and cannot be case labels, so each is
    // paired here with a fixed small id that the switch in getDataBinder can use.
    layoutIdMap.put(R.layout.activity_add_shipping_address, LAYOUT_ACTIVITYADDSHIPPINGADDRESS);
    layoutIdMap.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIdMap.put(R.layout.activity_commodity_detail, LAYOUT_ACTIVITYCOMMODITYDETAIL);
    layoutIdMap.put(R.layout.activity_commodity_orders, LAYOUT_ACTIVITYCOMMODITYORDERS);
    layoutIdMap.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdMap.put(R.layout.activity_my_comment, LAYOUT_ACTIVITYMYCOMMENT);
    layoutIdMap.put(R.layout.activity_my_point, LAYOUT_ACTIVITYMYPOINT);
    layoutIdMap.put(R.layout.activity_my_point_rank_list, LAYOUT_ACTIVITYMYPOINTRANKLIST);
    layoutIdMap.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    layoutIdMap.put(R.layout.activity_phone_change, LAYOUT_ACTIVITYPHONECHANGE);
    layoutIdMap.put(R.layout.activity_point_mall, LAYOUT_ACTIVITYPOINTMALL);
    layoutIdMap.put(R.layout.activity_pwd_retrieve, LAYOUT_ACTIVITYPWDRETRIEVE);
    layoutIdMap.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIdMap.put(R.layout.activity_shipping_address, LAYOUT_ACTIVITYSHIPPINGADDRESS);
    layoutIdMap.put(R.layout.activity_third_data_improvement, LAYOUT_ACTIVITYTHIRDDATAIMPROVEMENT);
    layoutIdMap.put(R.layout.activity_user_name, LAYOUT_ACTIVITYUSERNAME);
    layoutIdMap.put(R.layout.activity_user_setting, LAYOUT_ACTIVITYUSERSETTING);
    layoutIdMap.put(R.layout.dialog_shipping_address, LAYOUT_DIALOGSHIPPINGADDRESS);
    layoutIdMap.put(R.layout.fragment_comment_mine, LAYOUT_FRAGMENTCOMMENTMINE);
    layoutIdMap.put(R.layout.fragment_login_on_account, LAYOUT_FRAGMENTLOGINONACCOUNT);
    layoutIdMap.put(R.layout.fragment_login_on_auth_code, LAYOUT_FRAGMENTLOGINONAUTHCODE);
    layoutIdMap.put(R.layout.fragment_my_comment, LAYOUT_FRAGMENTMYCOMMENT);
    layoutIdMap.put(R.layout.fragment_point_ranking, LAYOUT_FRAGMENTPOINTRANKING);
    layoutIdMap.put(R.layout.item_comment_mine, LAYOUT_ITEMCOMMENTMINE);
    layoutIdMap.put(R.layout.item_integral_get_detail, LAYOUT_ITEMINTEGRALGETDETAIL);
    layoutIdMap.put(R.layout.item_my_comment, LAYOUT_ITEMMYCOMMENT);
    layoutIdMap.put(R.layout.activity_invite_recommend, LAYOUT_ACTIVITYINVITERECOMMEND);
    layoutIdMap.put(R.layout.item_my_invite, LAYOUT_ITEMMYINVITE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.activity_login gives 5 here, while any layout not put above gives 0 and
    // goes straight to the final return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only a listed layout reads the tag, so views of other modules' layouts never throw here.
    if(localizedLayoutId > 0) {
      // Without a tag the view cannot be matched to its layout, so it is rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; a view under this layout id with any other tag
      // ends in IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDSHIPPINGADDRESS: {
          // Worked case: activity_add_shipping_address maps to 1, its root must carry the tag
          // layout/activity_add_shipping_address_0, and only then is a new
          // ActivityAddShippingAddressBindingImpl made.
          if("layout/activity_add_shipping_address_0".equals(tag)) {
            return new ActivityAddShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMODITYDETAIL: {
          if("layout/activity_commodity_detail_0".equals(tag)) {
            return new ActivityCommodityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMODITYORDERS: {
          if("layout/activity_commodity_orders_0".equals(tag)) {
            return new ActivityCommodityOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_orders is invalid. Received: " + tag);
        }
        // Made afresh on every call, so the caller must keep the instance it gets.
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOMMENT: {
          if("layout/activity_my_comment_0".equals(tag)) {
            return new ActivityMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPOINT: {
          if("layout/activity_my_point_0".equals(tag)) {
            return new ActivityMyPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPOINTRANKLIST: {
          if("layout/activity_my_point_rank_list_0".equals(tag)) {
            return new ActivityMyPointRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_point_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECHANGE: {
          if("layout/activity_phone_change_0".equals(tag)) {
            return new ActivityPhoneChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTMALL: {
          if("layout/activity_point_mall_0".equals(tag)) {
            return new ActivityPointMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWDRETRIEVE: {
          if("layout/activity_pwd_retrieve_0".equals(tag)) {
            return new ActivityPwdRetrieveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd_retrieve is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIPPINGADDRESS: {
          if("layout/activity_shipping_address_0".equals(tag)) {
            return new ActivityShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDDATAIMPROVEMENT: {
          if("layout/activity_third_data_improvement_0".equals(tag)) {
            return new ActivityThirdDataImprovementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_data_improvement is invalid. Received: " + tag);
        }
        // Matched by the local id 16; the two user layouts, user_name and user_setting, each keep
        // their own constant, and swapping them would bind the wrong class.
        case  LAYOUT_ACTIVITYUSERNAME: {
          if("layout/activity_user_name_0".equals(tag)) {
            return new ActivityUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTING: {
          if("layout/activity_user_setting_0".equals(tag)) {
            return new ActivityUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting is invalid. Received: " + tag);
        }
        // A dialog layout goes through the same lookup and tag check as the activity and fragment
        // layouts.
        case  LAYOUT_DIALOGSHIPPINGADDRESS: {
          if("layout/dialog_shipping_address_0".equals(tag)) {
            return new DialogShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTMINE: {
          if("layout/fragment_comment_mine_0".equals(tag)) {
            return new FragmentCommentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_mine is invalid. Received: " + tag);
        }
        // The two login fragments have separate layouts and bindings; each tag check keeps one
        // from being bound with the other's class.
        case  LAYOUT_FRAGMENTLOGINONACCOUNT: {
          if("layout/fragment_login_on_account_0".equals(tag)) {
            return new FragmentLoginOnAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_on_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINONAUTHCODE: {
          if("layout/fragment_login_on_auth_code_0".equals(tag)) {
            return new FragmentLoginOnAuthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_on_auth_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMMENT: {
          if("layout/fragment_my_comment_0".equals(tag)) {
            return new FragmentMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTRANKING: {
          if("layout/fragment_point_ranking_0".equals(tag)) {
            return new FragmentPointRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTMINE: {
          if("layout/item_comment_mine_0".equals(tag)) {
            return new ItemCommentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRALGETDETAIL: {
          if("layout/item_integral_get_detail_0".equals(tag)) {
            return new ItemIntegralGetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_get_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOMMENT: {
          if("layout/item_my_comment_0".equals(tag)) {
            return new ItemMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_comment is invalid. Received: " + tag);
        }
        // Ids 27 and 28 come last among the cases; the order of cases has no effect on which
        // branch runs.
        case  LAYOUT_ACTIVITYINVITERECOMMEND: {
          if("layout/activity_invite_recommend_0".equals(tag)) {
            return new ActivityInviteRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYINVITE: {
          if("layout/item_my_invite_0".equals(tag)) {
            return new ItemMyInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_invite is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts this mapper does not list; the runtime then tries the other mappers it
    // has.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to bind, and this check runs before the tag of views[0] is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases, so every listed layout falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    // For example layout/activity_login_0 returns R.layout.activity_login; an unknown tag gives a
    // null Integer, which is turned into 0 rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Answers null for an id not listed in InnerBrLookup, since SparseArray.get gives null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the core module's mapper cover layouts and variables outside
    // this module; the list is made anew on each call, and its capacity of 2 matches the two
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.raltetix.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested class, so its table is built only on the first use of convertBrIdToString, when Java
   * first loads the class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Keys are this module's BR values, which equal the base adapters ones, so the names match
      // what that mapper gives for the same ids.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionListener, "actionListener");
      sKeys.put(BR.actions, "actions");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.clickHandler, "clickHandler");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.loadMoreListener, "loadMoreListener");
      sKeys.put(BR.refreshListener, "refreshListener");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Tag to resource id; loaded only when getLayoutId is first called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 28 entries, one for each layout in layoutIdMap.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each tag here must be the same string its case in getDataBinder accepts, or getLayoutId
      // and getDataBinder disagree about the layout.
      sKeys.put("layout/activity_add_shipping_address_0", R.layout.activity_add_shipping_address);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_commodity_detail_0", R.layout.activity_commodity_detail);
      sKeys.put("layout/activity_commodity_orders_0", R.layout.activity_commodity_orders);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_comment_0", R.layout.activity_my_comment);
      sKeys.put("layout/activity_my_point_0", R.layout.activity_my_point);
      sKeys.put("layout/activity_my_point_rank_list_0", R.layout.activity_my_point_rank_list);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_phone_change_0", R.layout.activity_phone_change);
      sKeys.put("layout/activity_point_mall_0", R.layout.activity_point_mall);
      sKeys.put("layout/activity_pwd_retrieve_0", R.layout.activity_pwd_retrieve);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_shipping_address_0", R.layout.activity_shipping_address);
      sKeys.put("layout/activity_third_data_improvement_0", R.layout.activity_third_data_improvement);
      sKeys.put("layout/activity_user_name_0", R.layout.activity_user_name);
      // Placed among the others here, though its constant is 26; only the pairing of tag and
      // resource id matters.
      sKeys.put("layout/activity_user_setting_0", R.layout.activity_user_setting);
      sKeys.put("layout/dialog_shipping_address_0", R.layout.dialog_shipping_address);
      sKeys.put("layout/fragment_comment_mine_0", R.layout.fragment_comment_mine);
      sKeys.put("layout/fragment_login_on_account_0", R.layout.fragment_login_on_account);
      sKeys.put("layout/fragment_login_on_auth_code_0", R.layout.fragment_login_on_auth_code);
      sKeys.put("layout/fragment_my_comment_0", R.layout.fragment_my_comment);
      sKeys.put("layout/fragment_point_ranking_0", R.layout.fragment_point_ranking);
      sKeys.put("layout/item_comment_mine_0", R.layout.item_comment_mine);
      sKeys.put("layout/item_integral_get_detail_0", R.layout.item_integral_get_detail);
      sKeys.put("layout/item_my_comment_0", R.layout.item_my_comment);
      sKeys.put("layout/activity_invite_recommend_0", R.layout.activity_invite_recommend);
      sKeys.put("layout/item_my_invite_0", R.layout.item_my_invite);
    }
  }
}
