/*
 * Turns an inflated layout of this module into its typed binding class. Each layout resource id
 * maps to a local index 1..13 in INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder looks up that index,
 * checks that the root view's tag names the same layout and builds the matching binding
 * implementation. getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup. collectDependencies names the baseAdapters mapper as this one's only
 * dependency.
 */
package com.raltetix.micro.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.databinding.ActivityMicroVideoBindingImpl;
import com.raltetix.micro.video.databinding.ActivityPersonalHomeBindingImpl;
import com.raltetix.micro.video.databinding.FragmentPersonalMicroVideoListBindingImpl;
import com.raltetix.micro.video.databinding.ActivityMsgNotifyBindingImpl;
import com.raltetix.micro.video.databinding.FragmentMicroVideoHomeBindingImpl;
import com.raltetix.micro.video.databinding.FragmentMicroVideoListBindingImpl;
import com.raltetix.micro.video.databinding.FragmentMyInterestBindingImpl;
import com.raltetix.micro.video.databinding.ActivityMicroVideoCommentsBindingImpl;
import com.raltetix.micro.video.databinding.ActivityIdentityAuthenticationBindingImpl;
import com.raltetix.micro.video.databinding.FragmentIdentityAuthenticationStartBindingImpl;
import com.raltetix.micro.video.databinding.FragmentIdentityAuthenticationSettingsBindingImpl;
import com.raltetix.micro.video.databinding.FragmentIdentityAuthenticationUnderReviewBindingImpl;
import com.raltetix.micro.video.databinding.ActivityMicroVideoUploadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless: all tables are static and filled once when their class loads, so any instance serves
 * every inflation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTMICROVIDEOLIST = 1;

  private static final int LAYOUT_FRAGMENTMYINTEREST = 2;

  private static final int LAYOUT_FRAGMENTMICROVIDEOHOME = 3;

  private static final int LAYOUT_ACTIVITYMICROVIDEO = 4;

  private static final int LAYOUT_ACTIVITYPERSONALHOME = 5;

  private static final int LAYOUT_FRAGMENTPERSONALMICROVIDEOLIST = 6;

  private static final int LAYOUT_ACTIVITYMSGNOTIFY = 7;

  private static final int LAYOUT_ACTIVITYMICROVIDEOCOMMENTS = 8;

  private static final int LAYOUT_ACTIVITYIDENTITYAUTHENTICATION = 9;

  private static final int LAYOUT_FRAGMENTIDENTITYAUTHENTICATIONSTART = 10;

  private static final int LAYOUT_FRAGMENTIDENTITYAUTHENTICATIONSETTINGS = 11;

  private static final int LAYOUT_FRAGMENTIDENTITYAUTHENTICATIONUNDERREVIEW = 12;

  private static final int LAYOUT_ACTIVITYMICROVIDEOUPLOAD = 13;

  /**
   * Maps resource id to local index. The capacity of 3 is only a starting size, and the array
   * grows to hold all 13 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Every layout added here needs its own index constant, a case in getDataBinder and a tag
    // entry in InnerLayoutIdLookup, all three kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_video_list, LAYOUT_FRAGMENTMICROVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_interest, LAYOUT_FRAGMENTMYINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_video_home, LAYOUT_FRAGMENTMICROVIDEOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micro_video, LAYOUT_ACTIVITYMICROVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_home, LAYOUT_ACTIVITYPERSONALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_micro_video_list, LAYOUT_FRAGMENTPERSONALMICROVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_notify, LAYOUT_ACTIVITYMSGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micro_video_comments, LAYOUT_ACTIVITYMICROVIDEOCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_authentication, LAYOUT_ACTIVITYIDENTITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_authentication_start, LAYOUT_FRAGMENTIDENTITYAUTHENTICATIONSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_authentication_settings, LAYOUT_FRAGMENTIDENTITYAUTHENTICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_authentication_under_review, LAYOUT_FRAGMENTIDENTITYAUTHENTICATIONUNDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micro_video_upload, LAYOUT_ACTIVITYMICROVIDEOUPLOAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: R.layout.fragment_my_interest gives 2, so the switch requires the tag
    // "layout/fragment_my_interest_0" and returns a FragmentMyInterestBindingImpl. A layout of
    // another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of one of these layouts must carry its layout tag. Without one it cannot be
      // matched, and the call throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. A view inflated from a different layout than layoutId
      // names gets an IllegalArgumentException that reports the tag it carried.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMICROVIDEOLIST: {
          if ("layout/fragment_micro_video_list_0".equals(tag)) {
            return new FragmentMicroVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_micro_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINTEREST: {
          if ("layout/fragment_my_interest_0".equals(tag)) {
            return new FragmentMyInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMICROVIDEOHOME: {
          if ("layout/fragment_micro_video_home_0".equals(tag)) {
            return new FragmentMicroVideoHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_micro_video_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICROVIDEO: {
          if ("layout/activity_micro_video_0".equals(tag)) {
            return new ActivityMicroVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micro_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALHOME: {
          if ("layout/activity_personal_home_0".equals(tag)) {
            return new ActivityPersonalHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALMICROVIDEOLIST: {
          if ("layout/fragment_personal_micro_video_list_0".equals(tag)) {
            return new FragmentPersonalMicroVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_micro_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGNOTIFY: {
          if ("layout/activity_msg_notify_0".equals(tag)) {
            return new ActivityMsgNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICROVIDEOCOMMENTS: {
          if ("layout/activity_micro_video_comments_0".equals(tag)) {
            return new ActivityMicroVideoCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micro_video_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITYAUTHENTICATION: {
          if ("layout/activity_identity_authentication_0".equals(tag)) {
            return new ActivityIdentityAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYAUTHENTICATIONSTART: {
          if ("layout/fragment_identity_authentication_start_0".equals(tag)) {
            return new FragmentIdentityAuthenticationStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_authentication_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYAUTHENTICATIONSETTINGS: {
          if ("layout/fragment_identity_authentication_settings_0".equals(tag)) {
            return new FragmentIdentityAuthenticationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_authentication_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYAUTHENTICATIONUNDERREVIEW: {
          if ("layout/fragment_identity_authentication_under_review_0".equals(tag)) {
            return new FragmentIdentityAuthenticationUnderReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_authentication_under_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICROVIDEOUPLOAD: {
          if ("layout/activity_micro_video_upload_0".equals(tag)) {
            return new ActivityMicroVideoUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_micro_video_upload is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's layouts, since every case above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts, a missing tag on the first view still throws. No case builds a
    // binding, so every other path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the switch above: a tag string to its layout resource id, with 0 for null or
    // unknown tags. For example, "layout/activity_msg_notify_0" gives
    // R.layout.activity_msg_notify.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer, so the null check must come before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup holds no entries, so this returns null for every id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The only dependency is the baseAdapters mapper, the same class family from which BR takes
    // its ids.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(0);

    static {
    }
  }

  /**
   * Also a holder: the tag map is built on the first getLayoutId call. Its keys are the same tags
   * the switch in getDataBinder compares against, so both must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_micro_video_list_0", com.raltetix.micro.video.R.layout.fragment_micro_video_list);
      sKeys.put("layout/fragment_my_interest_0", com.raltetix.micro.video.R.layout.fragment_my_interest);
      sKeys.put("layout/fragment_micro_video_home_0", com.raltetix.micro.video.R.layout.fragment_micro_video_home);
      sKeys.put("layout/activity_micro_video_0", com.raltetix.micro.video.R.layout.activity_micro_video);
      sKeys.put("layout/activity_personal_home_0", com.raltetix.micro.video.R.layout.activity_personal_home);
      sKeys.put("layout/fragment_personal_micro_video_list_0", com.raltetix.micro.video.R.layout.fragment_personal_micro_video_list);
      sKeys.put("layout/activity_msg_notify_0", com.raltetix.micro.video.R.layout.activity_msg_notify);
      sKeys.put("layout/activity_micro_video_comments_0", com.raltetix.micro.video.R.layout.activity_micro_video_comments);
      sKeys.put("layout/activity_identity_authentication_0", com.raltetix.micro.video.R.layout.activity_identity_authentication);
      sKeys.put("layout/fragment_identity_authentication_start_0", com.raltetix.micro.video.R.layout.fragment_identity_authentication_start);
      sKeys.put("layout/fragment_identity_authentication_settings_0", com.raltetix.micro.video.R.layout.fragment_identity_authentication_settings);
      sKeys.put("layout/fragment_identity_authentication_under_review_0", com.raltetix.micro.video.R.layout.fragment_identity_authentication_under_review);
      sKeys.put("layout/activity_micro_video_upload_0", com.raltetix.micro.video.R.layout.activity_micro_video_upload);
    }
  }
}
