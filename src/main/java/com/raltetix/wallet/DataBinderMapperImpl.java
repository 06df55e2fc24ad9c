/*
 * Maps this module's twelve layouts to their generated data-binding classes for the data binding
 * runtime. layoutIdMap first turns a layout resource id into a local index. getDataBinder switches
 * on that index, checks that the root view's tag is exactly the expected "layout/<name>_0" string,
 * and constructs the matching binding. getLayoutId does the reverse lookup from tag to resource id
 * through InnerLayoutIdLookup, and convertBrIdToString turns a BR field id into its name through
 * InnerBrLookup. collectDependencies returns two other mappers for the runtime to consult as well.
 * Adding a layout means keeping the constant, the layoutIdMap entry, the switch case and the tag
 * entry in step.
 */
package com.raltetix.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.databinding.ActivityMyWalletBindingImpl;
import com.raltetix.wallet.databinding.ActivityRechargeBindingImpl;
import com.raltetix.wallet.databinding.ActivityRecordDetailBindingImpl;
import com.raltetix.wallet.databinding.ActivityRecordListBindingImpl;
import com.raltetix.wallet.databinding.ActivityWithdrawBindingImpl;
import com.raltetix.wallet.databinding.ActivityWithdrawRecordBindingImpl;
import com.raltetix.wallet.databinding.FragmentRechargeBindingImpl;
import com.raltetix.wallet.databinding.FragmentRechargeSuccessBindingImpl;
import com.raltetix.wallet.databinding.FragmentWithdrawBindingImpl;
import com.raltetix.wallet.databinding.FragmentWithdrawCapitalBindingImpl;
import com.raltetix.wallet.databinding.FragmentWithdrawRedPacketBindingImpl;
import com.raltetix.wallet.databinding.FragmentWithdrawSuccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is
   * reserved to mean the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYMYWALLET = 1;

  private static final int LAYOUT_ACTIVITYRECHARGE = 2;

  private static final int LAYOUT_ACTIVITYRECORDDETAIL = 3;

  private static final int LAYOUT_ACTIVITYRECORDLIST = 4;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 5;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 6;

  private static final int LAYOUT_FRAGMENTRECHARGE = 7;

  private static final int LAYOUT_FRAGMENTRECHARGESUCCESS = 8;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 9;

  private static final int LAYOUT_FRAGMENTWITHDRAWCAPITAL = 10;

  private static final int LAYOUT_FRAGMENTWITHDRAWREDPACKET = 11;

  private static final int LAYOUT_FRAGMENTWITHDRAWSUCCESS = 12;

  /**
   * Sized for exactly the twelve entries put in the static block below. It is keyed by resource
   * id, and each value is one of the local indexes above.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(12);

  static {
    layoutIdMap.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    layoutIdMap.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    layoutIdMap.put(R.layout.activity_record_detail, LAYOUT_ACTIVITYRECORDDETAIL);
    layoutIdMap.put(R.layout.activity_record_list, LAYOUT_ACTIVITYRECORDLIST);
    layoutIdMap.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    layoutIdMap.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    layoutIdMap.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    layoutIdMap.put(R.layout.fragment_recharge_success, LAYOUT_FRAGMENTRECHARGESUCCESS);
    layoutIdMap.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    layoutIdMap.put(R.layout.fragment_withdraw_capital, LAYOUT_FRAGMENTWITHDRAWCAPITAL);
    layoutIdMap.put(R.layout.fragment_withdraw_red_packet, LAYOUT_FRAGMENTWITHDRAWREDPACKET);
    layoutIdMap.put(R.layout.fragment_withdraw_success, LAYOUT_FRAGMENTWITHDRAWSUCCESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup yields 0, so the whole block is skipped and
    // the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYWALLET: {
          // A view inflated from activity_my_wallet maps to index 1. A tag equal to
          // "layout/activity_my_wallet_0" yields an ActivityMyWalletBindingImpl, while any other
          // non-null tag throws IllegalArgumentException naming the layout and the tag received.
          // Every other case follows the same pattern.
          if("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDDETAIL: {
          if("layout/activity_record_detail_0".equals(tag)) {
            return new ActivityRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDLIST: {
          if("layout/activity_record_list_0".equals(tag)) {
            return new ActivityRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if("layout/activity_withdraw_record_0".equals(tag)) {
            return new ActivityWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGESUCCESS: {
          if("layout/fragment_recharge_success_0".equals(tag)) {
            return new FragmentRechargeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWCAPITAL: {
          if("layout/fragment_withdraw_capital_0".equals(tag)) {
            return new FragmentWithdrawCapitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_capital is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWREDPACKET: {
          if("layout/fragment_withdraw_red_packet_0".equals(tag)) {
            return new FragmentWithdrawRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWSUCCESS: {
          if("layout/fragment_withdraw_success_0".equals(tag)) {
            return new FragmentWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_success is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
      // The switch has no cases, so a known layout whose first view is tagged still ends at return
      // null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/activity_recharge_0" gives
    // R.layout.activity_recharge, while a tag absent from the table gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 7, so an unknown id yields null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the base-adapters mapper and then the core module's mapper; its capacity of 2
    // matches the two additions.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.raltetix.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The BR id-to-name table lives in a nested class, so it is built only when convertBrIdToString
   * first reads sKeys. Ids 0 to 7 are dense, and id 0 is "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "globalVM");
      sKeys.put(3, "loadMoreListener");
      sKeys.put(4, "refreshListener");
      sKeys.put(5, "showBackArrows");
      sKeys.put(6, "title");
      sKeys.put(7, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, so a tag accepted there also
     * resolves here to its resource id. The table is built the first time getLayoutId is called
     * with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_record_detail_0", R.layout.activity_record_detail);
      sKeys.put("layout/activity_record_list_0", R.layout.activity_record_list);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
      sKeys.put("layout/fragment_recharge_0", R.layout.fragment_recharge);
      sKeys.put("layout/fragment_recharge_success_0", R.layout.fragment_recharge_success);
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/fragment_withdraw_capital_0", R.layout.fragment_withdraw_capital);
      sKeys.put("layout/fragment_withdraw_red_packet_0", R.layout.fragment_withdraw_red_packet);
      sKeys.put("layout/fragment_withdraw_success_0", R.layout.fragment_withdraw_success);
    }
  }
}
