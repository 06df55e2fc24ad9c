/*
 * Maps this module's layout resources to their binding classes, so that data binding can build the
 * right binding for an inflated view. A layout resource id is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the expected
 * string before the matching binding is constructed. getLayoutId makes the reverse trip from tag
 * string to resource id through InnerLayoutIdLookup, and collectDependencies names the base
 * adapters mapper as a further mapper. Both tables are filled once in static initializers and only
 * read afterwards.
 */
package com.raltetix.qcquan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.databinding.ActivityHuodongBindingImpl;
import com.raltetix.qcquan.databinding.ActivityHuodongDetailBindingImpl;
import com.raltetix.qcquan.databinding.ActivityMemberHomeBindingImpl;
import com.raltetix.qcquan.databinding.ActivityMomentDetailBindingImpl;
import com.raltetix.qcquan.databinding.ActivityMyFanFollowBindingImpl;
import com.raltetix.qcquan.databinding.ActivityNotifyBindingImpl;
import com.raltetix.qcquan.databinding.ActivityPublishBindingImpl;
import com.raltetix.qcquan.databinding.ActivityQuanziSearchBindingImpl;
import com.raltetix.qcquan.databinding.ActivityQuanziSettingBindingImpl;
import com.raltetix.qcquan.databinding.ActivityRecommendFriendBindingImpl;
import com.raltetix.qcquan.databinding.ActivityRecyclerviewListBindingImpl;
import com.raltetix.qcquan.databinding.ActivitySearchMoreBindingImpl;
import com.raltetix.qcquan.databinding.ActivitySelectListBindingImpl;
import com.raltetix.qcquan.databinding.ActivityTopicBindingImpl;
import com.raltetix.qcquan.databinding.ActivityTopicDetailBindingImpl;
import com.raltetix.qcquan.databinding.ActivityTopicRankBindingImpl;
import com.raltetix.qcquan.databinding.FragmentHomeModuleHotActiveBindingImpl;
import com.raltetix.qcquan.databinding.FragmentHomeModuleHotTopicBindingImpl;
import com.raltetix.qcquan.databinding.FragmentHomeModuleRecommendMemberBindingImpl;
import com.raltetix.qcquan.databinding.FragmentInteractListBindingImpl;
import com.raltetix.qcquan.databinding.FragmentMomentListBindingImpl;
import com.raltetix.qcquan.databinding.FragmentQuanziBindingImpl;
import com.raltetix.qcquan.databinding.FragmentRecyclerviewListBindingImpl;
import com.raltetix.qcquan.databinding.FragmentTopicListBindingImpl;
import com.raltetix.qcquan.databinding.FragmentTopicRankListBindingImpl;
import com.raltetix.qcquan.databinding.ViewHomeMediaImageBindingImpl;
import com.raltetix.qcquan.databinding.ViewHomeMediaThreeImageBindingImpl;
import com.raltetix.qcquan.databinding.ViewHomeMediaTwoImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 28 with none at 0, because SparseIntArray.get returns 0 for a key
   * it does not hold and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYHUODONG = 1;
  private static final int LAYOUT_ACTIVITYHUODONGDETAIL = 2;
  private static final int LAYOUT_ACTIVITYMEMBERHOME = 3;
  private static final int LAYOUT_ACTIVITYMOMENTDETAIL = 4;
  private static final int LAYOUT_ACTIVITYMYFANFOLLOW = 5;
  private static final int LAYOUT_ACTIVITYNOTIFY = 6;
  private static final int LAYOUT_ACTIVITYPUBLISH = 7;
  private static final int LAYOUT_ACTIVITYQUANZISEARCH = 8;
  private static final int LAYOUT_ACTIVITYQUANZISETTING = 9;
  private static final int LAYOUT_ACTIVITYRECOMMENDFRIEND = 10;
  private static final int LAYOUT_ACTIVITYRECYCLERVIEWLIST = 11;
  private static final int LAYOUT_ACTIVITYSEARCHMORE = 12;
  private static final int LAYOUT_ACTIVITYSELECTLIST = 13;
  private static final int LAYOUT_ACTIVITYTOPIC = 14;
  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 15;
  private static final int LAYOUT_ACTIVITYTOPICRANK = 16;
  private static final int LAYOUT_FRAGMENTHOMEMODULEHOTACTIVE = 17;
  private static final int LAYOUT_FRAGMENTHOMEMODULEHOTTOPIC = 18;
  private static final int LAYOUT_FRAGMENTHOMEMODULERECOMMENDMEMBER = 19;
  private static final int LAYOUT_FRAGMENTINTERACTLIST = 20;
  private static final int LAYOUT_FRAGMENTMOMENTLIST = 21;
  private static final int LAYOUT_FRAGMENTQUANZI = 22;
  private static final int LAYOUT_FRAGMENTRECYCLERVIEWLIST = 23;
  private static final int LAYOUT_FRAGMENTTOPICLIST = 24;
  private static final int LAYOUT_FRAGMENTTOPICRANKLIST = 25;
  private static final int LAYOUT_VIEWHOMEMEDIAIMAGE = 26;
  private static final int LAYOUT_VIEWHOMEMEDIATHREEIMAGE = 27;
  /**
   * The highest number, 28, matches both the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and the
   * size of InnerLayoutIdLookup, one entry per layout.
   */
  private static final int LAYOUT_VIEWHOMEMEDIATWOIMAGE = 28;

  /**
   * Keyed by R.layout values; the switch in getDataBinder works on these fixed local numbers
   * rather than on the resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Example: R.layout.activity_huodong maps to 1, so getDataBinder called with that resource id
    // enters the LAYOUT_ACTIVITYHUODONG case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huodong, LAYOUT_ACTIVITYHUODONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huodong_detail, LAYOUT_ACTIVITYHUODONGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_home, LAYOUT_ACTIVITYMEMBERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_detail, LAYOUT_ACTIVITYMOMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fan_follow, LAYOUT_ACTIVITYMYFANFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quanzi_search, LAYOUT_ACTIVITYQUANZISEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quanzi_setting, LAYOUT_ACTIVITYQUANZISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_friend, LAYOUT_ACTIVITYRECOMMENDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recyclerview_list, LAYOUT_ACTIVITYRECYCLERVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_more, LAYOUT_ACTIVITYSEARCHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_list, LAYOUT_ACTIVITYSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_rank, LAYOUT_ACTIVITYTOPICRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_module_hot_active, LAYOUT_FRAGMENTHOMEMODULEHOTACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_module_hot_topic, LAYOUT_FRAGMENTHOMEMODULEHOTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_module_recommend_member, LAYOUT_FRAGMENTHOMEMODULERECOMMENDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interact_list, LAYOUT_FRAGMENTINTERACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_list, LAYOUT_FRAGMENTMOMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quanzi, LAYOUT_FRAGMENTQUANZI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_list, LAYOUT_FRAGMENTRECYCLERVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_list, LAYOUT_FRAGMENTTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_rank_list, LAYOUT_FRAGMENTTOPICRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_media_image, LAYOUT_VIEWHOMEMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_media_three_image, LAYOUT_VIEWHOMEMEDIATHREEIMAGE);
    // Every resource id here also appears in InnerLayoutIdLookup under its tag. Adding a layout
    // therefore means adding it to both tables, plus a constant and a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_media_two_image, LAYOUT_VIEWHOMEMEDIATWOIMAGE);
  }

  /**
   * Returns a new binding for a single-root view of a layout in this table. It throws when the
   * view's tag is missing or does not match that layout, and returns null for any other layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module, or any id not in the table, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are this module's layouts; 0 skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's, so views of other
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module inflated without its tag cannot be matched, so this fails at
        // once with a RuntimeException rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: "layout/" plus the layout name plus "_0". The
      // comparison uses equals on the literal, so a tag that is not a String never matches.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHUODONG: {
          if ("layout/activity_huodong_0".equals(tag)) {
            return new ActivityHuodongBindingImpl(component, view);
          }
          // A tag belonging to a different layout lands here. For instance, a view tagged for
          // activity_topic but passed with the activity_huodong id throws instead of building the
          // wrong binding.
          throw new IllegalArgumentException("The tag for activity_huodong is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUODONGDETAIL: {
          if ("layout/activity_huodong_detail_0".equals(tag)) {
            return new ActivityHuodongDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_huodong_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERHOME: {
          if ("layout/activity_member_home_0".equals(tag)) {
            return new ActivityMemberHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOMENTDETAIL: {
          if ("layout/activity_moment_detail_0".equals(tag)) {
            return new ActivityMomentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFANFOLLOW: {
          if ("layout/activity_my_fan_follow_0".equals(tag)) {
            return new ActivityMyFanFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fan_follow is invalid. Received: " + tag);
        }
        // Example: a view from activity_notify carrying the tag layout/activity_notify_0 gets
        // LAYOUT_ACTIVITYNOTIFY, 6, from the lookup, passes the check and yields an
        // ActivityNotifyBindingImpl.
        case  LAYOUT_ACTIVITYNOTIFY: {
          if ("layout/activity_notify_0".equals(tag)) {
            return new ActivityNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISH: {
          if ("layout/activity_publish_0".equals(tag)) {
            return new ActivityPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUANZISEARCH: {
          if ("layout/activity_quanzi_search_0".equals(tag)) {
            return new ActivityQuanziSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quanzi_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUANZISETTING: {
          if ("layout/activity_quanzi_setting_0".equals(tag)) {
            return new ActivityQuanziSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quanzi_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDFRIEND: {
          if ("layout/activity_recommend_friend_0".equals(tag)) {
            return new ActivityRecommendFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERVIEWLIST: {
          if ("layout/activity_recyclerview_list_0".equals(tag)) {
            return new ActivityRecyclerviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recyclerview_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMORE: {
          if ("layout/activity_search_more_0".equals(tag)) {
            return new ActivitySearchMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLIST: {
          if ("layout/activity_select_list_0".equals(tag)) {
            return new ActivitySelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPIC: {
          if ("layout/activity_topic_0".equals(tag)) {
            return new ActivityTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAIL: {
          if ("layout/activity_topic_detail_0".equals(tag)) {
            return new ActivityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICRANK: {
          if ("layout/activity_topic_rank_0".equals(tag)) {
            return new ActivityTopicRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_rank is invalid. Received: " + tag);
        }
        // From here on the cases cover fragment and view layouts, which follow the same tag rule
        // as the activity layouts above.
        case  LAYOUT_FRAGMENTHOMEMODULEHOTACTIVE: {
          if ("layout/fragment_home_module_hot_active_0".equals(tag)) {
            return new FragmentHomeModuleHotActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_module_hot_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMODULEHOTTOPIC: {
          if ("layout/fragment_home_module_hot_topic_0".equals(tag)) {
            return new FragmentHomeModuleHotTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_module_hot_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMODULERECOMMENDMEMBER: {
          if ("layout/fragment_home_module_recommend_member_0".equals(tag)) {
            return new FragmentHomeModuleRecommendMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_module_recommend_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERACTLIST: {
          if ("layout/fragment_interact_list_0".equals(tag)) {
            return new FragmentInteractListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTLIST: {
          if ("layout/fragment_moment_list_0".equals(tag)) {
            return new FragmentMomentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUANZI: {
          if ("layout/fragment_quanzi_0".equals(tag)) {
            return new FragmentQuanziBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quanzi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEWLIST: {
          if ("layout/fragment_recyclerview_list_0".equals(tag)) {
            return new FragmentRecyclerviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICLIST: {
          if ("layout/fragment_topic_list_0".equals(tag)) {
            return new FragmentTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICRANKLIST: {
          if ("layout/fragment_topic_rank_list_0".equals(tag)) {
            return new FragmentTopicRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_rank_list is invalid. Received: " + tag);
        }
        // The three view_home_media layouts are told apart only by their ids and tags; a view of
        // one passed with another's id throws.
        case  LAYOUT_VIEWHOMEMEDIAIMAGE: {
          if ("layout/view_home_media_image_0".equals(tag)) {
            return new ViewHomeMediaImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_media_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEMEDIATHREEIMAGE: {
          if ("layout/view_home_media_three_image_0".equals(tag)) {
            return new ViewHomeMediaThreeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_media_three_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEMEDIATWOIMAGE: {
          if ("layout/view_home_media_two_image_0".equals(tag)) {
            return new ViewHomeMediaTwoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_media_two_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  /**
   * Handles layouts inflated with several root views. It never builds a binding and returns null
   * on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so this check also keeps views[0] below
    // from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. A known layout whose first view has no tag
      // throws; otherwise the method falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into its layout resource id, or 0 when the tag is null or is not one of
   * this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_quanzi_0" returns R.layout.fragment_quanzi. For an unknown tag the
    // HashMap returns null, which becomes 0 rather than an unboxing error.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup holds no entries, so this returns null for every id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the base adapters mapper as this module's only dependency; it is the same library whose
   * ids BR copies. A new instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static block adds nothing, and the initial capacity of 0 matches that.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(0);

    static {
    }
  }

  /**
   * Keyed by the same tag strings that getDataBinder compares against, so a tag accepted there
   * always resolves here to the matching resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key ends in _0 like the tags checked in getDataBinder, and each value is the same
      // R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_huodong_0", com.raltetix.qcquan.R.layout.activity_huodong);
      sKeys.put("layout/activity_huodong_detail_0", com.raltetix.qcquan.R.layout.activity_huodong_detail);
      sKeys.put("layout/activity_member_home_0", com.raltetix.qcquan.R.layout.activity_member_home);
      sKeys.put("layout/activity_moment_detail_0", com.raltetix.qcquan.R.layout.activity_moment_detail);
      sKeys.put("layout/activity_my_fan_follow_0", com.raltetix.qcquan.R.layout.activity_my_fan_follow);
      sKeys.put("layout/activity_notify_0", com.raltetix.qcquan.R.layout.activity_notify);
      sKeys.put("layout/activity_publish_0", com.raltetix.qcquan.R.layout.activity_publish);
      sKeys.put("layout/activity_quanzi_search_0", com.raltetix.qcquan.R.layout.activity_quanzi_search);
      sKeys.put("layout/activity_quanzi_setting_0", com.raltetix.qcquan.R.layout.activity_quanzi_setting);
      sKeys.put("layout/activity_recommend_friend_0", com.raltetix.qcquan.R.layout.activity_recommend_friend);
      sKeys.put("layout/activity_recyclerview_list_0", com.raltetix.qcquan.R.layout.activity_recyclerview_list);
      sKeys.put("layout/activity_search_more_0", com.raltetix.qcquan.R.layout.activity_search_more);
      sKeys.put("layout/activity_select_list_0", com.raltetix.qcquan.R.layout.activity_select_list);
      sKeys.put("layout/activity_topic_0", com.raltetix.qcquan.R.layout.activity_topic);
      sKeys.put("layout/activity_topic_detail_0", com.raltetix.qcquan.R.layout.activity_topic_detail);
      sKeys.put("layout/activity_topic_rank_0", com.raltetix.qcquan.R.layout.activity_topic_rank);
      sKeys.put("layout/fragment_home_module_hot_active_0", com.raltetix.qcquan.R.layout.fragment_home_module_hot_active);
      sKeys.put("layout/fragment_home_module_hot_topic_0", com.raltetix.qcquan.R.layout.fragment_home_module_hot_topic);
      sKeys.put("layout/fragment_home_module_recommend_member_0", com.raltetix.qcquan.R.layout.fragment_home_module_recommend_member);
      sKeys.put("layout/fragment_interact_list_0", com.raltetix.qcquan.R.layout.fragment_interact_list);
      sKeys.put("layout/fragment_moment_list_0", com.raltetix.qcquan.R.layout.fragment_moment_list);
      sKeys.put("layout/fragment_quanzi_0", com.raltetix.qcquan.R.layout.fragment_quanzi);
      sKeys.put("layout/fragment_recyclerview_list_0", com.raltetix.qcquan.R.layout.fragment_recyclerview_list);
      sKeys.put("layout/fragment_topic_list_0", com.raltetix.qcquan.R.layout.fragment_topic_list);
      sKeys.put("layout/fragment_topic_rank_list_0", com.raltetix.qcquan.R.layout.fragment_topic_rank_list);
      sKeys.put("layout/view_home_media_image_0", com.raltetix.qcquan.R.layout.view_home_media_image);
      sKeys.put("layout/view_home_media_three_image_0", com.raltetix.qcquan.R.layout.view_home_media_three_image);
      // Twenty-eight entries, one per local layout number, so the two tables cover the same
      // layouts.
      sKeys.put("layout/view_home_media_two_image_0", com.raltetix.qcquan.R.layout.view_home_media_two_image);
    }
  }
}
