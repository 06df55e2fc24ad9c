/*
 * Resolves a layout resource id and an inflated root view into the matching generated binding for
 * this module. layoutIdMap first turns the resource id into a local constant. getDataBinder then
 * switches on that constant and checks the root view's tag against the expected layout string
 * before it constructs the binding, and a layout missing from the map yields null. getLayoutId
 * does the reverse lookup from tag string to resource id, and convertBrIdToString maps variable
 * ids to their names. Both lookup tables live in nested holder classes that are filled the first
 * time they are used.
 */
package com.raltetix.modulehome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.databinding.ActivityAboutUsBindingImpl;
import com.raltetix.modulehome.databinding.ActivityDebugConfigBindingImpl;
import com.raltetix.modulehome.databinding.ActivitySettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes. Other layouts are handled by the
 * mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids fall into ranges: 1 to 3 for the layouts whose bindings are imported by simple name,
   * then the 2001, 3001, 4001, 5001 and 6001 blocks for the prefixed groups. Every value is
   * positive, which getDataBinder relies on because SparseIntArray.get returns 0 for a missing
   * key.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYDEBUGCONFIG = 2;

  /**
   * 2001 to 2018 form the HOME2 block; each value is used both as a layoutIdMap value and as a
   * case label.
   */
  private static final int LAYOUT_HOME2_ACTIVITYWZMINE = 2001;

  private static final int LAYOUT_HOME2_ACTIVITYWZHOT = 2002;

  private static final int LAYOUT_HOME2_FRAGMENTWZLIST = 2003;

  private static final int LAYOUT_HOME2_ACTIVITYVERIFICATIONLIST = 2004;

  private static final int LAYOUT_HOME2_ACTIVITYVERIFICATIONDETAIL = 2005;

  private static final int LAYOUT_HOME2_ACTIVITYVERIFICATIONSEARCH = 2006;

  private static final int LAYOUT_HOME2_FRAGMENTCONFIRM = 2007;

  private static final int LAYOUT_HOME2_ACTIVITYWZDETAIL = 2008;

  private static final int LAYOUT_HOME2_ACTIVITYTVCHANNELDETAIL = 2009;

  /**
   * Declared among the HOME2 values but uses the low range with about us and debug config; its
   * binding class is imported rather than written out in full.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 3;

  private static final int LAYOUT_HOME2_ACTIVITYMYQUESTION = 2010;

  private static final int LAYOUT_HOME2_FRAGMENTSHORTVIDEOLIST = 2011;

  private static final int LAYOUT_HOME2_FRAGMENTSHORTVIDEOCOLLECTLIST = 2012;

  private static final int LAYOUT_HOME2_ACTIVITYSHORTVIDEO = 2013;

  private static final int LAYOUT_HOME2_FRAGMENTSINGLETVB = 2014;

  private static final int LAYOUT_HOME2_ACTIVITYJOURNALISTHELPLIST = 2015;

  private static final int LAYOUT_HOME2_ACTIVITYTVCOLUMNDETAIL = 2016;

  private static final int LAYOUT_HOME2_FRAGMENTTELEVISIONLIST = 2017;

  private static final int LAYOUT_HOME2_ACTIVITYTIMELINEDETAIL = 2018;

  /**
   * 5001 to 5034 form the HOME3 block, the largest group in this mapper.
   */
  private static final int LAYOUT_HOME3_FRAGMENTRADIO = 5001;

  private static final int LAYOUT_HOME3_FRAGMENTPICTURESET = 5002;

  private static final int LAYOUT_HOME3_FRAGMENTPICTURESETPREVIEW = 5003;

  private static final int LAYOUT_HOME3_ACTIVITYPICTURESETPREVIEW = 5004;

  private static final int LAYOUT_HOME3_ACTIVITYWZLIST = 5006;

  private static final int LAYOUT_HOME3_ACTIVITYWZRANKDETAIL = 5007;

  private static final int LAYOUT_HOME3_ACTIVITYWZDEPARTMENTLIST = 5008;

  private static final int LAYOUT_HOME3_ACTIVITYWZORGANIZATIONSELECT = 5009;
  /**
   * Written without the blank line the other declarations use; it is an ordinary member of the
   * HOME3 block.
   */
  private static final int LAYOUT_HOME3_ACTIVITYASSISTANT = 5010;

  private static final int LAYOUT_HOME3_ACTIVITYDEMEANORDETAIL = 5011;

  private static final int LAYOUT_HOME3_ACTIVITYFLYCARD = 5012;

  private static final int LAYOUT_HOME3_ACTIVITYJOURNALISTPERSONAL = 5013;

  private static final int LAYOUT_HOME3_ACTIVITYSPLITVIDEODETAIL = 5014;

  private static final int LAYOUT_HOME3_ACTIVITYWZCREATE = 5015;

  private static final int LAYOUT_HOME3_ACTIVITYWZSEARCH = 5016;

  private static final int LAYOUT_HOME3_FRAGMENTBINDINGRECYCLERVIEW = 5017;

  private static final int LAYOUT_HOME3_FRAGMENTDEMEANOR = 5018;

  private static final int LAYOUT_HOME3_FRAGMENTELEGANTDEMEANOR = 5019;

  private static final int LAYOUT_HOME3_FRAGMENTFLYCARD = 5020;

  private static final int LAYOUT_HOME3_FRAGMENTFLYCARDITEMAUDIO = 5021;

  private static final int LAYOUT_HOME3_FRAGMENTFLYCARDITEMTEXTVIDEO = 5022;

  private static final int LAYOUT_HOME3_FRAGMENTFLYCARDITEMVIDEO = 5023;

  private static final int LAYOUT_HOME3_FRAGMENTFLYCARDTIMETEXT = 5024;

  private static final int LAYOUT_HOME3_FRAGMENTLIVECOMMENTROOM = 5025;

  private static final int LAYOUT_HOME3_FRAGMENTLIVESNIPPETSROOM = 5026;

  private static final int LAYOUT_HOME3_FRAGMENTRELEVANTNEWS = 5027;

  private static final int LAYOUT_HOME3_FRAGMENTRESUMEINTRODUCTION = 5028;

  private static final int LAYOUT_HOME3_FRAGMENTTELEVISION = 5029;

  private static final int LAYOUT_HOME3_FRAGMENTVERIFICATION = 5030;

  private static final int LAYOUT_HOME3_FRAGMENTWZHOME = 5031;

  private static final int LAYOUT_HOME3_ITEMELEGANTCOLUMN = 5032;

  private static final int LAYOUT_HOME3_ITEMSNIPPETSIMAGE = 5033;

  private static final int LAYOUT_HOME3_ITEMLIVECOMMENT = 5034;

  /**
   * 3001 to 3005 form the NEWS block.
   */
  private static final int LAYOUT_NEWS_FRAGMENTCOLUMNEDIT = 3001;
  private static final int LAYOUT_NEWS_FRAGMENTNEWSHOME = 3002;
  private static final int LAYOUT_NEWS_FRAGMENTNEWSLIST = 3003;
  private static final int LAYOUT_NEWS_FRAGMENTCHENGSHIHOME = 3004;
  private static final int LAYOUT_NEWS_ITEMSPECIALSCOLUMNNEWSLIST = 3005;
  /**
   * 4001 to 4027 form the DETAIL block.
   */
  private static final int LAYOUT_DETAIL_ACTIVITYCOMMENTS = 4001;

  private static final int LAYOUT_DETAIL_ACTIVITYARTICLEHAVESEEN = 4002;

  private static final int LAYOUT_DETAIL_ITEMCOMMENTS = 4003;

  private static final int LAYOUT_DETAIL_ITEMCOMMENTREPLY = 4004;

  private static final int LAYOUT_DETAIL_ITEMHOTSEARCH = 4005;

  private static final int LAYOUT_DETAIL_ACTIVITYSEARCH = 4006;

  private static final int LAYOUT_DETAIL_ITEMARTICLESEARCH = 4007;

  private static final int LAYOUT_DETAIL_ACTIVITYNEWSDETAIL = 4008;

  private static final int LAYOUT_DETAIL_FRAGMENTDETAILTEXT = 4009;

  private static final int LAYOUT_DETAIL_VIEWNEWSDETAILRELATESUBJECT = 4010;

  private static final int LAYOUT_DETAIL_VIEWNEWSDETAILCOMMENTS = 4011;

  private static final int LAYOUT_DETAIL_VIEWRELATEDNEWS = 4012;

  private static final int LAYOUT_DETAIL_VIEWHOTRECOMMEND = 4013;

  private static final int LAYOUT_DETAIL_FRAGMENTDETAILIMAGE = 4014;

  private static final int LAYOUT_DETAIL_FRAGMENTDETAILAUDIO = 4015;

  private static final int LAYOUT_DETAIL_FRAGMENTDETAILVIDEO = 4016;

  private static final int LAYOUT_DETAIL_FRAGMENTDETAILLIVE = 4017;

  private static final int LAYOUT_DETAIL_FRAGMENTDETAILWEBVIEW = 4018;

  private static final int LAYOUT_DETAIL_ACTIVITYMYCOLLECT = 4019;

  private static final int LAYOUT_DETAIL_FRAGMENTMYCOLLECT = 4020;

  private static final int LAYOUT_DETAIL_FRAGMENTSUBJECTSNEWS = 4021;

  private static final int LAYOUT_DETAIL_ITEMSUBJECTCOLUMN = 4022;

  private static final int LAYOUT_DETAIL_ITEMSUBJECTCOLUMNNEWSLIST = 4023;

  private static final int LAYOUT_DETAIL_ITEMSUBJECTMORECOLUMN = 4024;

  private static final int LAYOUT_DETAIL_FRAGMENTRELEVANTNEWS = 4025;

  private static final int LAYOUT_DETAIL_ACTIVITYWEBVIEW = 4026;

  private static final int LAYOUT_DETAIL_FRAGMENTSUBJECTNEWS = 4027;
  /**
   * 6001 to 6011 form the HOME block; the highest value here, 6011, is the largest local id in the
   * mapper.
   */
  private static final int LAYOUT_HOME_FRAGMENTSERVE = 6001;

  private static final int LAYOUT_HOME_ITEMSERVE = 6002;

  private static final int LAYOUT_HOME_ITEMSERVEITEM = 6003;

  private static final int LAYOUT_HOME_ITEMMINEFUNCTION = 6004;

  private static final int LAYOUT_HOME_FRAGMENTWEBVIEW = 6005;

  private static final int LAYOUT_HOME_ACTIVITYMAIN = 6006;

  private static final int LAYOUT_HOME_ACTIVITYFRAGMENT = 6007;

  private static final int LAYOUT_HOME_FRAGMENTMINE = 6008;

  private static final int LAYOUT_HOME_FRAGMENTSINGLECOLUMN = 6009;

  private static final int LAYOUT_HOME_FRAGMENTDOUBLECOLUMN = 6010;

  private static final int LAYOUT_HOME_FRAGMENTSECONDCOLUMN = 6011;

  /**
   * Capacity 3 is only a starting size; SparseIntArray grows as the static block adds its entries.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    // Keys are resource ids from this module's R and values are the local ids above. When a key is
    // put twice, only the last value is kept.
    layoutIdMap.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIdMap.put(R.layout.activity_debug_config, LAYOUT_ACTIVITYDEBUGCONFIG);
    layoutIdMap.put(R.layout.activity_wz_mine, LAYOUT_HOME2_ACTIVITYWZMINE);
    layoutIdMap.put(R.layout.activity_wz_hot, LAYOUT_HOME2_ACTIVITYWZHOT);
    layoutIdMap.put(R.layout.fragment_wz_list, LAYOUT_HOME2_FRAGMENTWZLIST);
    layoutIdMap.put(R.layout.activity_verification_list, LAYOUT_HOME2_ACTIVITYVERIFICATIONLIST);
    layoutIdMap.put(R.layout.activity_verification_detail, LAYOUT_HOME2_ACTIVITYVERIFICATIONDETAIL);
    layoutIdMap.put(R.layout.activity_verification_search, LAYOUT_HOME2_ACTIVITYVERIFICATIONSEARCH);
    layoutIdMap.put(R.layout.fragment_confirm, LAYOUT_HOME2_FRAGMENTCONFIRM);
    layoutIdMap.put(R.layout.activity_wz_detail, LAYOUT_HOME2_ACTIVITYWZDETAIL);
    layoutIdMap.put(R.layout.activity_tv_channel_detail, LAYOUT_HOME2_ACTIVITYTVCHANNELDETAIL);
    layoutIdMap.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdMap.put(R.layout.activity_my_question, LAYOUT_HOME2_ACTIVITYMYQUESTION);
    layoutIdMap.put(R.layout.fragment_short_video_list, LAYOUT_HOME2_FRAGMENTSHORTVIDEOLIST);
    layoutIdMap.put(R.layout.fragment_short_video_collect_list, LAYOUT_HOME2_FRAGMENTSHORTVIDEOCOLLECTLIST);
    layoutIdMap.put(R.layout.activity_short_video, LAYOUT_HOME2_ACTIVITYSHORTVIDEO);
    layoutIdMap.put(R.layout.fragment_single_tvb, LAYOUT_HOME2_FRAGMENTSINGLETVB);
    layoutIdMap.put(R.layout.activity_journalist_help_list, LAYOUT_HOME2_ACTIVITYJOURNALISTHELPLIST);
    layoutIdMap.put(R.layout.activity_tv_column_detail, LAYOUT_HOME2_ACTIVITYTVCOLUMNDETAIL);
    layoutIdMap.put(R.layout.fragment_television_list, LAYOUT_HOME2_FRAGMENTTELEVISIONLIST);
    layoutIdMap.put(R.layout.activity_time_line_detail, LAYOUT_HOME2_ACTIVITYTIMELINEDETAIL);
    layoutIdMap.put(R.layout.fragment_radio, LAYOUT_HOME3_FRAGMENTRADIO);
    layoutIdMap.put(R.layout.fragment_picture_set, LAYOUT_HOME3_FRAGMENTPICTURESET);
    layoutIdMap.put(R.layout.fragment_picture_set_preview, LAYOUT_HOME3_FRAGMENTPICTURESETPREVIEW);
    layoutIdMap.put(R.layout.activity_picture_set_preview, LAYOUT_HOME3_ACTIVITYPICTURESETPREVIEW);
    layoutIdMap.put(R.layout.activity_wzlist, LAYOUT_HOME3_ACTIVITYWZLIST);
    layoutIdMap.put(R.layout.activity_wzrank_detail, LAYOUT_HOME3_ACTIVITYWZRANKDETAIL);
    layoutIdMap.put(R.layout.activity_wz_department_list, LAYOUT_HOME3_ACTIVITYWZDEPARTMENTLIST);
    layoutIdMap.put(R.layout.activity_wz_organization_select, LAYOUT_HOME3_ACTIVITYWZORGANIZATIONSELECT);
    layoutIdMap.put(R.layout.activity_assistant, LAYOUT_HOME3_ACTIVITYASSISTANT);
    layoutIdMap.put(R.layout.activity_demeanor_detail, LAYOUT_HOME3_ACTIVITYDEMEANORDETAIL);
    layoutIdMap.put(R.layout.activity_fly_card, LAYOUT_HOME3_ACTIVITYFLYCARD);
    layoutIdMap.put(R.layout.activity_journalist_personal, LAYOUT_HOME3_ACTIVITYJOURNALISTPERSONAL);
    layoutIdMap.put(R.layout.activity_split_video_detail, LAYOUT_HOME3_ACTIVITYSPLITVIDEODETAIL);
    layoutIdMap.put(R.layout.activity_wz_create, LAYOUT_HOME3_ACTIVITYWZCREATE);
    layoutIdMap.put(R.layout.activity_wz_search, LAYOUT_HOME3_ACTIVITYWZSEARCH);
    layoutIdMap.put(R.layout.fragment_binding_recyclerview, LAYOUT_HOME3_FRAGMENTBINDINGRECYCLERVIEW);
    layoutIdMap.put(R.layout.fragment_demeanor, LAYOUT_HOME3_FRAGMENTDEMEANOR);
    layoutIdMap.put(R.layout.fragment_elegant_demeanor, LAYOUT_HOME3_FRAGMENTELEGANTDEMEANOR);
    layoutIdMap.put(R.layout.fragment_fly_card, LAYOUT_HOME3_FRAGMENTFLYCARD);
    layoutIdMap.put(R.layout.fragment_fly_card_item_audio, LAYOUT_HOME3_FRAGMENTFLYCARDITEMAUDIO);
    layoutIdMap.put(R.layout.fragment_fly_card_item_text_video, LAYOUT_HOME3_FRAGMENTFLYCARDITEMTEXTVIDEO);
    layoutIdMap.put(R.layout.fragment_fly_card_item_video, LAYOUT_HOME3_FRAGMENTFLYCARDITEMVIDEO);
    layoutIdMap.put(R.layout.fragment_fly_card_time_text, LAYOUT_HOME3_FRAGMENTFLYCARDTIMETEXT);
    layoutIdMap.put(R.layout.fragment_live_comment_room, LAYOUT_HOME3_FRAGMENTLIVECOMMENTROOM);
    layoutIdMap.put(R.layout.fragment_live_snippets_room, LAYOUT_HOME3_FRAGMENTLIVESNIPPETSROOM);
    // fragment_relevant_news is put here with 5027 and again in the DETAIL block with 4025. The
    // later put replaces this one, so lookups for that layout return 4025.
    layoutIdMap.put(R.layout.fragment_relevant_news, LAYOUT_HOME3_FRAGMENTRELEVANTNEWS);
    layoutIdMap.put(R.layout.fragment_resume_introduction, LAYOUT_HOME3_FRAGMENTRESUMEINTRODUCTION);
    layoutIdMap.put(R.layout.fragment_television, LAYOUT_HOME3_FRAGMENTTELEVISION);
    layoutIdMap.put(R.layout.fragment_verification, LAYOUT_HOME3_FRAGMENTVERIFICATION);
    layoutIdMap.put(R.layout.fragment_wz_home, LAYOUT_HOME3_FRAGMENTWZHOME);
    layoutIdMap.put(R.layout.item_elegant_column, LAYOUT_HOME3_ITEMELEGANTCOLUMN);
    layoutIdMap.put(R.layout.item_snippets_image, LAYOUT_HOME3_ITEMSNIPPETSIMAGE);
    layoutIdMap.put(R.layout.item_live_comment, LAYOUT_HOME3_ITEMLIVECOMMENT);
    layoutIdMap.put(R.layout.fragment_column_edit, LAYOUT_NEWS_FRAGMENTCOLUMNEDIT);
    layoutIdMap.put(R.layout.fragment_news_home, LAYOUT_NEWS_FRAGMENTNEWSHOME);
    layoutIdMap.put(R.layout.fragment_news_list, LAYOUT_NEWS_FRAGMENTNEWSLIST);
    layoutIdMap.put(R.layout.fragment_chengshi_home, LAYOUT_NEWS_FRAGMENTCHENGSHIHOME);
    layoutIdMap.put(R.layout.item_specials_column_newslist, LAYOUT_NEWS_ITEMSPECIALSCOLUMNNEWSLIST);
    layoutIdMap.put(R.layout.activity_comments, LAYOUT_DETAIL_ACTIVITYCOMMENTS);
    layoutIdMap.put(R.layout.activity_article_have_seen, LAYOUT_DETAIL_ACTIVITYARTICLEHAVESEEN);
    layoutIdMap.put(R.layout.item_comments, LAYOUT_DETAIL_ITEMCOMMENTS);
    layoutIdMap.put(R.layout.item_comment_reply, LAYOUT_DETAIL_ITEMCOMMENTREPLY);
    layoutIdMap.put(R.layout.item_hot_search, LAYOUT_DETAIL_ITEMHOTSEARCH);
    layoutIdMap.put(R.layout.activity_search, LAYOUT_DETAIL_ACTIVITYSEARCH);
    layoutIdMap.put(R.layout.item_article_search, LAYOUT_DETAIL_ITEMARTICLESEARCH);
    layoutIdMap.put(R.layout.activity_news_detail, LAYOUT_DETAIL_ACTIVITYNEWSDETAIL);
    layoutIdMap.put(R.layout.fragment_detail_text, LAYOUT_DETAIL_FRAGMENTDETAILTEXT);
    layoutIdMap.put(R.layout.view_news_detail_relate_subject, LAYOUT_DETAIL_VIEWNEWSDETAILRELATESUBJECT);
    layoutIdMap.put(R.layout.view_news_detail_comments, LAYOUT_DETAIL_VIEWNEWSDETAILCOMMENTS);
    layoutIdMap.put(R.layout.view_related_news, LAYOUT_DETAIL_VIEWRELATEDNEWS);
    layoutIdMap.put(R.layout.view_hot_recommend, LAYOUT_DETAIL_VIEWHOTRECOMMEND);
    layoutIdMap.put(R.layout.fragment_detail_image, LAYOUT_DETAIL_FRAGMENTDETAILIMAGE);
    layoutIdMap.put(R.layout.fragment_detail_audio, LAYOUT_DETAIL_FRAGMENTDETAILAUDIO);
    layoutIdMap.put(R.layout.fragment_detail_video, LAYOUT_DETAIL_FRAGMENTDETAILVIDEO);
    layoutIdMap.put(R.layout.fragment_detail_live, LAYOUT_DETAIL_FRAGMENTDETAILLIVE);
    layoutIdMap.put(R.layout.fragment_detail_webview, LAYOUT_DETAIL_FRAGMENTDETAILWEBVIEW);
    layoutIdMap.put(R.layout.activity_my_collect, LAYOUT_DETAIL_ACTIVITYMYCOLLECT);
    layoutIdMap.put(R.layout.fragment_my_collect, LAYOUT_DETAIL_FRAGMENTMYCOLLECT);
    layoutIdMap.put(R.layout.fragment_subjects_news, LAYOUT_DETAIL_FRAGMENTSUBJECTSNEWS);
    layoutIdMap.put(R.layout.item_subject_column, LAYOUT_DETAIL_ITEMSUBJECTCOLUMN);
    layoutIdMap.put(R.layout.item_subject_column_newslist, LAYOUT_DETAIL_ITEMSUBJECTCOLUMNNEWSLIST);
    layoutIdMap.put(R.layout.item_subject_more_column, LAYOUT_DETAIL_ITEMSUBJECTMORECOLUMN);
    // Replaces the 5027 entry stored earlier for the same resource id; both cases build the same
    // binding class with the same tag check.
    layoutIdMap.put(R.layout.fragment_relevant_news, LAYOUT_DETAIL_FRAGMENTRELEVANTNEWS);
    layoutIdMap.put(R.layout.activity_webview, LAYOUT_DETAIL_ACTIVITYWEBVIEW);
    layoutIdMap.put(R.layout.fragment_subject_news, LAYOUT_DETAIL_FRAGMENTSUBJECTNEWS);
    layoutIdMap.put(R.layout.fragment_serve, LAYOUT_HOME_FRAGMENTSERVE);
    layoutIdMap.put(R.layout.item_serve, LAYOUT_HOME_ITEMSERVE);
    layoutIdMap.put(R.layout.item_serve_item, LAYOUT_HOME_ITEMSERVEITEM);
    layoutIdMap.put(R.layout.item_mine_function, LAYOUT_HOME_ITEMMINEFUNCTION);
    layoutIdMap.put(R.layout.fragment_webview, LAYOUT_HOME_FRAGMENTWEBVIEW);
    layoutIdMap.put(R.layout.activity_main, LAYOUT_HOME_ACTIVITYMAIN);
    layoutIdMap.put(R.layout.activity_fragment, LAYOUT_HOME_ACTIVITYFRAGMENT);
    layoutIdMap.put(R.layout.fragment_mine, LAYOUT_HOME_FRAGMENTMINE);
    layoutIdMap.put(R.layout.fragment_single_column, LAYOUT_HOME_FRAGMENTSINGLECOLUMN);
    layoutIdMap.put(R.layout.fragment_double_column, LAYOUT_HOME_FRAGMENTDOUBLECOLUMN);
    layoutIdMap.put(R.layout.fragment_second_column, LAYOUT_HOME_FRAGMENTSECONDCOLUMN);
  }

  /**
   * Worked path: R.layout.activity_setting maps to 3, the tag must equal
   * "layout/activity_setting_0", and the result is a new ActivitySettingBindingImpl that wraps
   * view without inflating anything.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the map comes back as 0, which fails the check below and leads to
    // the null return at the end.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. Unknown layouts return null without
      // touching the view.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails fast here, before any case runs or any
        // binding is constructed.
        throw new RuntimeException("view must have a tag");
      }
      // Case order does not matter. Each case compares the tag by exact string equality and throws
      // IllegalArgumentException naming the received tag when it differs, so a view inflated from
      // another layout never gets the wrong binding.
      switch(localizedLayoutId) {
        // Value 5010: a root tagged exactly "layout/activity_assistant_0" gets
        // ActivityAssistantBindingImpl, and any other tag aborts with an exception that carries
        // that tag.
        case  LAYOUT_HOME3_ACTIVITYASSISTANT: {
          if("layout/activity_assistant_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant is invalid. Received: " + tag);
        }
        // Value 5011, the demeanor detail activity. Tags from fragment_demeanor or
        // fragment_elegant_demeanor do not match because the comparison is whole-string equality.
        case  LAYOUT_HOME3_ACTIVITYDEMEANORDETAIL: {
          if("layout/activity_demeanor_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityDemeanorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demeanor_detail is invalid. Received: " + tag);
        }
        // Value 5012, activity_fly_card. The fragment of the same name has its own 5020 case, and
        // the two tags differ only in their prefix.
        case  LAYOUT_HOME3_ACTIVITYFLYCARD: {
          if("layout/activity_fly_card_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityFlyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fly_card is invalid. Received: " + tag);
        }
        // Value 5013. The binding is built only after the tag check passes, so its constructor
        // never runs on a tree inflated from another layout, where its view casts would fail.
        case  LAYOUT_HOME3_ACTIVITYJOURNALISTPERSONAL: {
          if("layout/activity_journalist_personal_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityJournalistPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_journalist_personal is invalid. Received: " + tag);
        }
        // Value 5014, the split video detail activity. The exception text names
        // activity_split_video_detail, so a log shows the expected layout next to the tag actually
        // found.
        case  LAYOUT_HOME3_ACTIVITYSPLITVIDEODETAIL: {
          if("layout/activity_split_video_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivitySplitVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_split_video_detail is invalid. Received: " + tag);
        }
        // Value 5015. The tag must be "layout/activity_wz_create_0" exactly, with no trimming or
        // case folding.
        case  LAYOUT_HOME3_ACTIVITYWZCREATE: {
          if("layout/activity_wz_create_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_create is invalid. Received: " + tag);
        }
        // Value 5016, activity_wz_search, which is distinct from activity_search (4006) and
        // activity_verification_search (2006) even though all three end in search.
        case  LAYOUT_HOME3_ACTIVITYWZSEARCH: {
          if("layout/activity_wz_search_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_search is invalid. Received: " + tag);
        }
        // Value 5017, fragment_binding_recyclerview. The returned binding wraps the given view as
        // it is.
        case  LAYOUT_HOME3_FRAGMENTBINDINGRECYCLERVIEW: {
          if("layout/fragment_binding_recyclerview_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentBindingRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binding_recyclerview is invalid. Received: " + tag);
        }
        // Value 5018, fragment_demeanor. equals is called on the expected literal, so a tag that
        // is not a String simply fails the comparison and reaches the throw.
        case  LAYOUT_HOME3_FRAGMENTDEMEANOR: {
          if("layout/fragment_demeanor_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentDemeanorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demeanor is invalid. Received: " + tag);
        }
        // Value 5019, fragment_elegant_demeanor. item_elegant_column is a separate layout with its
        // own 5032 case.
        case  LAYOUT_HOME3_FRAGMENTELEGANTDEMEANOR: {
          if("layout/fragment_elegant_demeanor_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentElegantDemeanorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elegant_demeanor is invalid. Received: " + tag);
        }
        // Value 5020, the fragment counterpart of activity_fly_card. The three fly card item
        // layouts and the time text layout follow as 5021 to 5024.
        case  LAYOUT_HOME3_FRAGMENTFLYCARD: {
          if("layout/fragment_fly_card_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentFlyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fly_card is invalid. Received: " + tag);
        }
        // Value 5021, the audio item of the fly card group, resolved to
        // FragmentFlyCardItemAudioBindingImpl only on an exact tag match.
        case  LAYOUT_HOME3_FRAGMENTFLYCARDITEMAUDIO: {
          if("layout/fragment_fly_card_item_audio_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentFlyCardItemAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fly_card_item_audio is invalid. Received: " + tag);
        }
        // Value 5022, the text video item. Its tag differs from the plain video item (5023) only
        // by text_, and exact matching keeps the two apart.
        case  LAYOUT_HOME3_FRAGMENTFLYCARDITEMTEXTVIDEO: {
          if("layout/fragment_fly_card_item_text_video_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentFlyCardItemTextVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fly_card_item_text_video is invalid. Received: " + tag);
        }
        // Value 5023, the video item of the fly card group. A text video tag does not satisfy this
        // case.
        case  LAYOUT_HOME3_FRAGMENTFLYCARDITEMVIDEO: {
          if("layout/fragment_fly_card_item_video_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentFlyCardItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fly_card_item_video is invalid. Received: " + tag);
        }
        // Value 5024, the fly card time text layout, the last of the fly card entries.
        case  LAYOUT_HOME3_FRAGMENTFLYCARDTIMETEXT: {
          if("layout/fragment_fly_card_time_text_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentFlyCardTimeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fly_card_time_text is invalid. Received: " + tag);
        }
        // Value 5025, the live comment room fragment. item_live_comment (5034) is the separate row
        // layout with its own binding.
        case  LAYOUT_HOME3_FRAGMENTLIVECOMMENTROOM: {
          if("layout/fragment_live_comment_room_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentLiveCommentRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_comment_room is invalid. Received: " + tag);
        }
        // Value 5026, the live snippets room fragment. item_snippets_image (5033) is checked in
        // its own case.
        case  LAYOUT_HOME3_FRAGMENTLIVESNIPPETSROOM: {
          if("layout/fragment_live_snippets_room_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentLiveSnippetsRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_snippets_room is invalid. Received: " + tag);
        }
        // Value 5027. It builds the same FragmentRelevantNewsBindingImpl, with the same tag check,
        // as the 4025 case further down.
        case  LAYOUT_HOME3_FRAGMENTRELEVANTNEWS: {
          if("layout/fragment_relevant_news_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentRelevantNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relevant_news is invalid. Received: " + tag);
        }
        // Value 5028, fragment_resume_introduction. A mismatched tag throws rather than returning
        // null, unlike an unknown layout id.
        case  LAYOUT_HOME3_FRAGMENTRESUMEINTRODUCTION: {
          if("layout/fragment_resume_introduction_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentResumeIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resume_introduction is invalid. Received: " + tag);
        }
        // Value 5029, fragment_television. fragment_television_list (2017) has a different tag and
        // a different binding class.
        case  LAYOUT_HOME3_FRAGMENTTELEVISION: {
          if("layout/fragment_television_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentTelevisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_television is invalid. Received: " + tag);
        }
        // Value 5030, fragment_verification. The verification list, detail and search activities
        // are the 2004 to 2006 cases.
        case  LAYOUT_HOME3_FRAGMENTVERIFICATION: {
          if("layout/fragment_verification_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
        }
        // Value 5031, fragment_wz_home, the last fragment layout in the HOME3 block.
        case  LAYOUT_HOME3_FRAGMENTWZHOME: {
          if("layout/fragment_wz_home_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentWzHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wz_home is invalid. Received: " + tag);
        }
        // Value 5032, the item_elegant_column row layout, bound to ItemElegantColumnBindingImpl.
        case  LAYOUT_HOME3_ITEMELEGANTCOLUMN: {
          if("layout/item_elegant_column_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemElegantColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_elegant_column is invalid. Received: " + tag);
        }
        // Value 5033, the item_snippets_image row layout.
        case  LAYOUT_HOME3_ITEMSNIPPETSIMAGE: {
          if("layout/item_snippets_image_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemSnippetsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_snippets_image is invalid. Received: " + tag);
        }
        // Value 5034, item_live_comment, the highest HOME3 value.
        case  LAYOUT_HOME3_ITEMLIVECOMMENT: {
          if("layout/item_live_comment_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemLiveCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_comment is invalid. Received: " + tag);
        }
        // Value 5009, the organization select activity. Its tag string is also a key in
        // InnerLayoutIdLookup, so getLayoutId turns the same string back into the resource id.
        case  LAYOUT_HOME3_ACTIVITYWZORGANIZATIONSELECT: {
          if("layout/activity_wz_organization_select_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzOrganizationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_organization_select is invalid. Received: " + tag);
        }
        // Value 5008, the department list activity.
        case  LAYOUT_HOME3_ACTIVITYWZDEPARTMENTLIST: {
          if("layout/activity_wz_department_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzDepartmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_department_list is invalid. Received: " + tag);
        }
        // Value 5007, activity_wzrank_detail, which has no underscore between wz and rank. A tag
        // for activity_wz_detail belongs to the 2008 case instead.
        case  LAYOUT_HOME3_ACTIVITYWZRANKDETAIL: {
          if("layout/activity_wzrank_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzrankDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wzrank_detail is invalid. Received: " + tag);
        }
        // Value 5006, activity_wzlist. fragment_wz_list is the 2003 case, and both the prefix and
        // the underscore count in the comparison.
        case  LAYOUT_HOME3_ACTIVITYWZLIST: {
          if("layout/activity_wzlist_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wzlist is invalid. Received: " + tag);
        }
        // Value 5004, the activity variant of the picture set preview. The fragment variant (5003)
        // is checked separately.
        case  LAYOUT_HOME3_ACTIVITYPICTURESETPREVIEW: {
          if("layout/activity_picture_set_preview_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityPictureSetPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_set_preview is invalid. Received: " + tag);
        }
        // Value 5003, the fragment variant of the picture set preview. An
        // activity_picture_set_preview tag fails here.
        case  LAYOUT_HOME3_FRAGMENTPICTURESETPREVIEW: {
          if("layout/fragment_picture_set_preview_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentPictureSetPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_set_preview is invalid. Received: " + tag);
        }
        // Value 5002, fragment_picture_set. A preview tag does not satisfy it because the preview
        // suffix makes the string different.
        case  LAYOUT_HOME3_FRAGMENTPICTURESET: {
          if("layout/fragment_picture_set_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentPictureSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_set is invalid. Received: " + tag);
        }
        // Value 5001, fragment_radio, the lowest HOME3 value.
        case  LAYOUT_HOME3_FRAGMENTRADIO: {
          if("layout/fragment_radio_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
        }
        // Value 1, the about us screen. ActivityAboutUsBindingImpl is imported, so it is named
        // without its package.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // Value 2, the debug config screen, built with the imported ActivityDebugConfigBindingImpl
        // after the tag check.
        case  LAYOUT_ACTIVITYDEBUGCONFIG: {
          if("layout/activity_debug_config_0".equals(tag)) {
            return new ActivityDebugConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_config is invalid. Received: " + tag);
        }
        // Value 2001, the first of the HOME2 block: activity_wz_mine.
        case  LAYOUT_HOME2_ACTIVITYWZMINE: {
          if("layout/activity_wz_mine_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_mine is invalid. Received: " + tag);
        }
        // Value 2002, activity_wz_hot.
        case  LAYOUT_HOME2_ACTIVITYWZHOT: {
          if("layout/activity_wz_hot_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_hot is invalid. Received: " + tag);
        }
        // Value 2003, fragment_wz_list. Compare activity_wzlist, the 5006 case, whose tag differs
        // in both prefix and underscore.
        case  LAYOUT_HOME2_FRAGMENTWZLIST: {
          if("layout/fragment_wz_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentWzListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wz_list is invalid. Received: " + tag);
        }
        // Value 2004, the verification list activity.
        case  LAYOUT_HOME2_ACTIVITYVERIFICATIONLIST: {
          if("layout/activity_verification_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityVerificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_list is invalid. Received: " + tag);
        }
        // Value 2005, the verification detail activity.
        case  LAYOUT_HOME2_ACTIVITYVERIFICATIONDETAIL: {
          if("layout/activity_verification_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityVerificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_detail is invalid. Received: " + tag);
        }
        // Value 2006, the verification search activity.
        case  LAYOUT_HOME2_ACTIVITYVERIFICATIONSEARCH: {
          if("layout/activity_verification_search_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityVerificationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_search is invalid. Received: " + tag);
        }
        // Value 2007, fragment_confirm.
        case  LAYOUT_HOME2_FRAGMENTCONFIRM: {
          if("layout/fragment_confirm_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm is invalid. Received: " + tag);
        }
        // Value 2008, activity_wz_detail. The similarly named activity_wzrank_detail is the 5007
        // case.
        case  LAYOUT_HOME2_ACTIVITYWZDETAIL: {
          if("layout/activity_wz_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_detail is invalid. Received: " + tag);
        }
        // Value 2009, activity_tv_channel_detail. activity_tv_column_detail (2016) differs in one
        // word and has its own case.
        case  LAYOUT_HOME2_ACTIVITYTVCHANNELDETAIL: {
          if("layout/activity_tv_channel_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityTvChannelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv_channel_detail is invalid. Received: " + tag);
        }
        // Value 3, activity_setting, built with the imported ActivitySettingBindingImpl. This is
        // the path traced in the example above getDataBinder.
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // Value 2010, activity_my_question.
        case  LAYOUT_HOME2_ACTIVITYMYQUESTION: {
          if("layout/activity_my_question_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityMyQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_question is invalid. Received: " + tag);
        }
        // Value 2011, the short video list fragment.
        case  LAYOUT_HOME2_FRAGMENTSHORTVIDEOLIST: {
          if("layout/fragment_short_video_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentShortVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video_list is invalid. Received: " + tag);
        }
        // Value 2012, the collect variant of the short video list, with its own tag and its own
        // binding class.
        case  LAYOUT_HOME2_FRAGMENTSHORTVIDEOCOLLECTLIST: {
          if("layout/fragment_short_video_collect_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentShortVideoCollectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video_collect_list is invalid. Received: " + tag);
        }
        // Value 2013, activity_short_video.
        case  LAYOUT_HOME2_ACTIVITYSHORTVIDEO: {
          if("layout/activity_short_video_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityShortVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_video is invalid. Received: " + tag);
        }
        // Value 2014, fragment_single_tvb. fragment_single_column (6009) shares only the prefix
        // and is matched separately.
        case  LAYOUT_HOME2_FRAGMENTSINGLETVB: {
          if("layout/fragment_single_tvb_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentSingleTvbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_tvb is invalid. Received: " + tag);
        }
        // Value 2015, the journalist help list activity. activity_journalist_personal is the
        // separate 5013 case.
        case  LAYOUT_HOME2_ACTIVITYJOURNALISTHELPLIST: {
          if("layout/activity_journalist_help_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityJournalistHelpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_journalist_help_list is invalid. Received: " + tag);
        }
        // Value 2016, activity_tv_column_detail.
        case  LAYOUT_HOME2_ACTIVITYTVCOLUMNDETAIL: {
          if("layout/activity_tv_column_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityTvColumnDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv_column_detail is invalid. Received: " + tag);
        }
        // Value 2017, fragment_television_list.
        case  LAYOUT_HOME2_FRAGMENTTELEVISIONLIST: {
          if("layout/fragment_television_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentTelevisionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_television_list is invalid. Received: " + tag);
        }
        // Value 2018, activity_time_line_detail, the last HOME2 value.
        case  LAYOUT_HOME2_ACTIVITYTIMELINEDETAIL: {
          if("layout/activity_time_line_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityTimeLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_line_detail is invalid. Received: " + tag);
        }
        // Value 3002, fragment_news_home.
        case  LAYOUT_NEWS_FRAGMENTNEWSHOME: {
          if("layout/fragment_news_home_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentNewsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_home is invalid. Received: " + tag);
        }
        // Value 3003, fragment_news_list.
        case  LAYOUT_NEWS_FRAGMENTNEWSLIST: {
          if("layout/fragment_news_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        // Value 3004, fragment_chengshi_home.
        case  LAYOUT_NEWS_FRAGMENTCHENGSHIHOME: {
          if("layout/fragment_chengshi_home_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentChengshiHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chengshi_home is invalid. Received: " + tag);
        }
        // Value 3005, item_specials_column_newslist. item_subject_column_newslist (4023) differs
        // in one word and resolves to a different binding.
        case  LAYOUT_NEWS_ITEMSPECIALSCOLUMNNEWSLIST: {
          if("layout/item_specials_column_newslist_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemSpecialsColumnNewslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_specials_column_newslist is invalid. Received: " + tag);
        }
        // Value 3001, fragment_column_edit. It is the lowest NEWS value but is checked last in
        // that group, which has no effect because switch dispatch is by value.
        case  LAYOUT_NEWS_FRAGMENTCOLUMNEDIT: {
          if("layout/fragment_column_edit_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentColumnEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_column_edit is invalid. Received: " + tag);
        }
        // Value 4001, activity_comments. item_comments (4003) is the row layout with its own
        // binding.
        case  LAYOUT_DETAIL_ACTIVITYCOMMENTS: {
          if("layout/activity_comments_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
        }
        // Value 4002, activity_article_have_seen.
        case  LAYOUT_DETAIL_ACTIVITYARTICLEHAVESEEN: {
          if("layout/activity_article_have_seen_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityArticleHaveSeenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_have_seen is invalid. Received: " + tag);
        }
        // Value 4003, the item_comments row.
        case  LAYOUT_DETAIL_ITEMCOMMENTS: {
          if("layout/item_comments_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
        }
        // Value 4004, the item_comment_reply row.
        case  LAYOUT_DETAIL_ITEMCOMMENTREPLY: {
          if("layout/item_comment_reply_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_reply is invalid. Received: " + tag);
        }
        // Value 4005, item_hot_search. view_hot_recommend (4013) is a separate layout.
        case  LAYOUT_DETAIL_ITEMHOTSEARCH: {
          if("layout/item_hot_search_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
        }
        // Value 4006, activity_search, the plain search screen among the three search layouts in
        // this switch.
        case  LAYOUT_DETAIL_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // Value 4007, the item_article_search row.
        case  LAYOUT_DETAIL_ITEMARTICLESEARCH: {
          if("layout/item_article_search_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemArticleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_search is invalid. Received: " + tag);
        }
        // Value 4008, activity_news_detail. The view_news_detail layouts (4010 and 4011) have
        // their own bindings.
        case  LAYOUT_DETAIL_ACTIVITYNEWSDETAIL: {
          if("layout/activity_news_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        // Value 4009, fragment_detail_text, the first of the fragment_detail layouts, which run to
        // 4018.
        case  LAYOUT_DETAIL_FRAGMENTDETAILTEXT: {
          if("layout/fragment_detail_text_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentDetailTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_text is invalid. Received: " + tag);
        }
        // Value 4010, view_news_detail_relate_subject.
        case  LAYOUT_DETAIL_VIEWNEWSDETAILRELATESUBJECT: {
          if("layout/view_news_detail_relate_subject_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ViewNewsDetailRelateSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_news_detail_relate_subject is invalid. Received: " + tag);
        }
        // Value 4011, view_news_detail_comments.
        case  LAYOUT_DETAIL_VIEWNEWSDETAILCOMMENTS: {
          if("layout/view_news_detail_comments_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ViewNewsDetailCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_news_detail_comments is invalid. Received: " + tag);
        }
        // Value 4012, view_related_news. fragment_relevant_news is a different layout and tag.
        case  LAYOUT_DETAIL_VIEWRELATEDNEWS: {
          if("layout/view_related_news_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ViewRelatedNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_related_news is invalid. Received: " + tag);
        }
        // Value 4013, view_hot_recommend.
        case  LAYOUT_DETAIL_VIEWHOTRECOMMEND: {
          if("layout/view_hot_recommend_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ViewHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hot_recommend is invalid. Received: " + tag);
        }
        // Value 4014, fragment_detail_image.
        case  LAYOUT_DETAIL_FRAGMENTDETAILIMAGE: {
          if("layout/fragment_detail_image_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_image is invalid. Received: " + tag);
        }
        // Value 4015, fragment_detail_audio.
        case  LAYOUT_DETAIL_FRAGMENTDETAILAUDIO: {
          if("layout/fragment_detail_audio_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentDetailAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_audio is invalid. Received: " + tag);
        }
        // Value 4016, fragment_detail_video.
        case  LAYOUT_DETAIL_FRAGMENTDETAILVIDEO: {
          if("layout/fragment_detail_video_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentDetailVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_video is invalid. Received: " + tag);
        }
        // Value 4017, fragment_detail_live.
        case  LAYOUT_DETAIL_FRAGMENTDETAILLIVE: {
          if("layout/fragment_detail_live_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentDetailLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_live is invalid. Received: " + tag);
        }
        // Value 4018, fragment_detail_webview. fragment_webview (6005) and activity_webview (4026)
        // each have their own tag.
        case  LAYOUT_DETAIL_FRAGMENTDETAILWEBVIEW: {
          if("layout/fragment_detail_webview_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentDetailWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_webview is invalid. Received: " + tag);
        }
        // Value 4019, activity_my_collect. The fragment of the same name is the 4020 case.
        case  LAYOUT_DETAIL_ACTIVITYMYCOLLECT: {
          if("layout/activity_my_collect_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        // Value 4020, fragment_my_collect.
        case  LAYOUT_DETAIL_FRAGMENTMYCOLLECT: {
          if("layout/fragment_my_collect_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collect is invalid. Received: " + tag);
        }
        // Value 4021, fragment_subjects_news, plural. fragment_subject_news (4027) is a separate
        // layout, so the one-letter difference decides the case.
        case  LAYOUT_DETAIL_FRAGMENTSUBJECTSNEWS: {
          if("layout/fragment_subjects_news_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentSubjectsNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subjects_news is invalid. Received: " + tag);
        }
        // Value 4022, item_subject_column.
        case  LAYOUT_DETAIL_ITEMSUBJECTCOLUMN: {
          if("layout/item_subject_column_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemSubjectColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_column is invalid. Received: " + tag);
        }
        // Value 4023, item_subject_column_newslist.
        case  LAYOUT_DETAIL_ITEMSUBJECTCOLUMNNEWSLIST: {
          if("layout/item_subject_column_newslist_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemSubjectColumnNewslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_column_newslist is invalid. Received: " + tag);
        }
        // Value 4024, item_subject_more_column.
        case  LAYOUT_DETAIL_ITEMSUBJECTMORECOLUMN: {
          if("layout/item_subject_more_column_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemSubjectMoreColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_more_column is invalid. Received: " + tag);
        }
        // Value 4025, the value layoutIdMap holds for fragment_relevant_news after the second put,
        // so lookups for that layout reach this case.
        case  LAYOUT_DETAIL_FRAGMENTRELEVANTNEWS: {
          if("layout/fragment_relevant_news_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentRelevantNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relevant_news is invalid. Received: " + tag);
        }
        // Value 4026, activity_webview.
        case  LAYOUT_DETAIL_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Value 4027, fragment_subject_news, singular, the last DETAIL value.
        case  LAYOUT_DETAIL_FRAGMENTSUBJECTNEWS: {
          if("layout/fragment_subject_news_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentSubjectNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject_news is invalid. Received: " + tag);
        }
        // Value 6001, fragment_serve. item_serve and item_serve_item follow as 6002 and 6003.
        case  LAYOUT_HOME_FRAGMENTSERVE: {
          if("layout/fragment_serve_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentServeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serve is invalid. Received: " + tag);
        }
        // Value 6002, item_serve.
        case  LAYOUT_HOME_ITEMSERVE: {
          if("layout/item_serve_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemServeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serve is invalid. Received: " + tag);
        }
        // Value 6003, item_serve_item. Its tag starts with the item_serve name, but exact equality
        // keeps it from matching the 6002 case.
        case  LAYOUT_HOME_ITEMSERVEITEM: {
          if("layout/item_serve_item_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemServeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serve_item is invalid. Received: " + tag);
        }
        // Value 6004, item_mine_function. fragment_mine is the 6008 case.
        case  LAYOUT_HOME_ITEMMINEFUNCTION: {
          if("layout/item_mine_function_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemMineFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_function is invalid. Received: " + tag);
        }
        // Value 6005, fragment_webview.
        case  LAYOUT_HOME_FRAGMENTWEBVIEW: {
          if("layout/fragment_webview_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // Value 6006, activity_main.
        case  LAYOUT_HOME_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Value 6007, activity_fragment.
        case  LAYOUT_HOME_ACTIVITYFRAGMENT: {
          if("layout/activity_fragment_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        // Value 6008, fragment_mine.
        case  LAYOUT_HOME_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Value 6009, fragment_single_column.
        case  LAYOUT_HOME_FRAGMENTSINGLECOLUMN: {
          if("layout/fragment_single_column_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentSingleColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_column is invalid. Received: " + tag);
        }
        // Value 6010, fragment_double_column.
        case  LAYOUT_HOME_FRAGMENTDOUBLECOLUMN: {
          if("layout/fragment_double_column_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentDoubleColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double_column is invalid. Received: " + tag);
        }
        // Value 6011, fragment_second_column, the highest local value in the map.
        case  LAYOUT_HOME_FRAGMENTSECONDCOLUMN: {
          if("layout/fragment_second_column_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentSecondColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second_column is invalid. Received: " + tag);
        }
      }
    }
    // Null means the resource id is not one of this module's layouts; that case never throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any map lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check control falls through to the null return even
      // for a known layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup, so the tag table is built only when tags are
    // actually looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which maps to 0 instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id without an entry gives null from SparseArray.get, and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call: the base adapters mapper first, then the core module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.raltetix.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table; as a nested class it is initialised only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 93 equals the number of entries put below, one per BR id including _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(93);

    static {
      // BR._all is the id that stands for a change to every property.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.action, "action");
      sKeys.put(BR.actionListener, "actionListener");
      sKeys.put(BR.actions, "actions");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.activityListener, "activityListener");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.articleAdapter, "articleAdapter");
      sKeys.put(BR.articles, "articles");
      sKeys.put(BR.audioControl, "audioControl");
      sKeys.put(BR.audioListener, "audioListener");
      sKeys.put(BR.bindingExtra, "bindingExtra");
      sKeys.put(BR.callback, "callback");
      sKeys.put(BR.categories, "categories");
      sKeys.put(BR.category, "category");
      sKeys.put(BR.chromeClient, "chromeClient");
      sKeys.put(BR.circularBead, "circularBead");
      sKeys.put(BR.click, "click");
      sKeys.put(BR.clickHandler, "clickHandler");
      sKeys.put(BR.clickProxy, "clickProxy");
      sKeys.put(BR.columnAdapter, "columnAdapter");
      sKeys.put(BR.columnListAdapter, "columnListAdapter");
      sKeys.put(BR.columnListener, "columnListener");
      sKeys.put(BR.comments, "comments");
      sKeys.put(BR.commentsAdapter, "commentsAdapter");
      sKeys.put(BR.contextHolder, "contextHolder");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.dataBindingId, "dataBindingId");
      sKeys.put(BR.elegantColumn, "elegantColumn");
      sKeys.put(BR.eventHandler, "eventHandler");
      sKeys.put(BR.finish, "finish");
      sKeys.put(BR.fragment, "fragment");
      sKeys.put(BR.fragmentListener, "fragmentListener");
      sKeys.put(BR.functionAdapter, "functionAdapter");
      sKeys.put(BR.globalViewModel, "globalViewModel");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.highlight, "highlight");
      sKeys.put(BR.historyAdapter, "historyAdapter");
      sKeys.put(BR.horizontalMenuAdapter, "horizontalMenuAdapter");
      sKeys.put(BR.hotAdapter, "hotAdapter");
      sKeys.put(BR.hotRecommend, "hotRecommend");
      sKeys.put(BR.hotRecommendAdapter, "hotRecommendAdapter");
      sKeys.put(BR.imageUrl, "imageUrl");
      sKeys.put(BR.isSecondItem, "isSecondItem");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.itemClickListener, "itemClickListener");
      sKeys.put(BR.itemDecoration, "itemDecoration");
      sKeys.put(BR.items, "items");
      sKeys.put(BR.keyword, "keyword");
      sKeys.put(BR.layoutManager, "layoutManager");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.loadMore, "loadMore");
      sKeys.put(BR.loadMoreListener, "loadMoreListener");
      sKeys.put(BR.moreColumnListAdapter, "moreColumnListAdapter");
      sKeys.put(BR.navigationActions, "navigationActions");
      sKeys.put(BR.navigator, "navigator");
      sKeys.put(BR.newsAdapter, "newsAdapter");
      sKeys.put(BR.notLast, "notLast");
      sKeys.put(BR.onLoadMoreListener, "onLoadMoreListener");
      sKeys.put(BR.onRefreshListener, "onRefreshListener");
      sKeys.put(BR.onScrollListener, "onScrollListener");
      sKeys.put(BR.pageChange, "pageChange");
      sKeys.put(BR.pageChangeListener, "pageChangeListener");
      sKeys.put(BR.pageListener, "pageListener");
      sKeys.put(BR.pagerAdapter, "pagerAdapter");
      sKeys.put(BR.pagerListener, "pagerListener");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.praised, "praised");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.rank, "rank");
      sKeys.put(BR.recyclerAdapter, "recyclerAdapter");
      sKeys.put(BR.refresh, "refresh");
      sKeys.put(BR.refreshListener, "refreshListener");
      sKeys.put(BR.relateSubject, "relateSubject");
      sKeys.put(BR.relateSubjectAdapter, "relateSubjectAdapter");
      sKeys.put(BR.relatedNews, "relatedNews");
      sKeys.put(BR.relatedNewsAdapter, "relatedNewsAdapter");
      sKeys.put(BR.replyAdapter, "replyAdapter");
      sKeys.put(BR.replyItem, "replyItem");
      sKeys.put(BR.scrollListener, "scrollListener");
      sKeys.put(BR.seekChangeListener, "seekChangeListener");
      sKeys.put(BR.seekListener, "seekListener");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.status, "status");
      sKeys.put(BR.subjectAdapter, "subjectAdapter");
      sKeys.put(BR.tabSelectListener, "tabSelectListener");
      sKeys.put(BR.textWatcher, "textWatcher");
      sKeys.put(BR.titleBarListener, "titleBarListener");
      sKeys.put(BR.value, "value");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.webChromeClient, "webChromeClient");
      sKeys.put(BR.webViewClient, "webViewClient");
    }
  }

  /**
   * Holder for the tag-to-layout table, initialised on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 3 is only a starting size; HashMap resizes as the entries below are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Keys are the exact tag strings getDataBinder compares against, and values are this
      // module's layout resource ids.
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_single_column_0", R.layout.fragment_single_column);
      sKeys.put("layout/fragment_double_column_0", R.layout.fragment_double_column);
      sKeys.put("layout/fragment_second_column_0", R.layout.fragment_second_column);
      sKeys.put("layout/item_mine_function_0", R.layout.item_mine_function);
      sKeys.put("layout/item_serve_item_0", R.layout.item_serve_item);
      sKeys.put("layout/item_serve_0", R.layout.item_serve);
      sKeys.put("layout/fragment_serve_0", R.layout.fragment_serve);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_wz_organization_select_0", R.layout.activity_wz_organization_select);
      sKeys.put("layout/activity_assistant_0", R.layout.activity_assistant);
      sKeys.put("layout/activity_demeanor_detail_0", R.layout.activity_demeanor_detail);
      sKeys.put("layout/activity_fly_card_0", R.layout.activity_fly_card);
      sKeys.put("layout/activity_journalist_personal_0", R.layout.activity_journalist_personal);
      sKeys.put("layout/activity_split_video_detail_0", R.layout.activity_split_video_detail);
      sKeys.put("layout/activity_wz_create_0", R.layout.activity_wz_create);
      sKeys.put("layout/activity_wz_search_0", R.layout.activity_wz_search);
      sKeys.put("layout/fragment_binding_recyclerview_0", R.layout.fragment_binding_recyclerview);
      sKeys.put("layout/fragment_demeanor_0", R.layout.fragment_demeanor);
      sKeys.put("layout/fragment_elegant_demeanor_0", R.layout.fragment_elegant_demeanor);
      sKeys.put("layout/fragment_fly_card_0", R.layout.fragment_fly_card);
      sKeys.put("layout/fragment_fly_card_item_audio_0", R.layout.fragment_fly_card_item_audio);
      sKeys.put("layout/fragment_fly_card_item_text_video_0", R.layout.fragment_fly_card_item_text_video);
      sKeys.put("layout/fragment_fly_card_item_video_0", R.layout.fragment_fly_card_item_video);
      sKeys.put("layout/fragment_fly_card_time_text_0", R.layout.fragment_fly_card_time_text);
      sKeys.put("layout/fragment_live_comment_room_0", R.layout.fragment_live_comment_room);
      sKeys.put("layout/fragment_live_snippets_room_0", R.layout.fragment_live_snippets_room);
      // The same key is put again in the DETAIL group with the same value, so the second put
      // leaves the mapping unchanged.
      sKeys.put("layout/fragment_relevant_news_0", R.layout.fragment_relevant_news);
      sKeys.put("layout/fragment_resume_introduction_0", R.layout.fragment_resume_introduction);
      sKeys.put("layout/fragment_television_0", R.layout.fragment_television);
      sKeys.put("layout/fragment_verification_0", R.layout.fragment_verification);
      sKeys.put("layout/fragment_wz_home_0", R.layout.fragment_wz_home);
      sKeys.put("layout/item_elegant_column_0", R.layout.item_elegant_column);
      sKeys.put("layout/item_snippets_image_0", R.layout.item_snippets_image);
      sKeys.put("layout/item_live_comment_0", R.layout.item_live_comment);
      sKeys.put("layout/activity_wz_department_list_0", R.layout.activity_wz_department_list);
      sKeys.put("layout/activity_wzrank_detail_0", R.layout.activity_wzrank_detail);
      sKeys.put("layout/activity_wzlist_0", R.layout.activity_wzlist);
      sKeys.put("layout/activity_picture_set_preview_0", R.layout.activity_picture_set_preview);
      sKeys.put("layout/fragment_picture_set_preview_0", R.layout.fragment_picture_set_preview);
      sKeys.put("layout/fragment_picture_set_0", R.layout.fragment_picture_set);
      sKeys.put("layout/fragment_radio_0", R.layout.fragment_radio);
      sKeys.put("layout/activity_debug_config_0", R.layout.activity_debug_config);
      sKeys.put("layout/activity_wz_mine_0", R.layout.activity_wz_mine);
      sKeys.put("layout/activity_wz_hot_0", R.layout.activity_wz_hot);
      sKeys.put("layout/fragment_wz_list_0", R.layout.fragment_wz_list);
      sKeys.put("layout/activity_verification_list_0", R.layout.activity_verification_list);
      sKeys.put("layout/activity_verification_detail_0", R.layout.activity_verification_detail);
      sKeys.put("layout/activity_verification_search_0", R.layout.activity_verification_search);
      sKeys.put("layout/fragment_confirm_0", R.layout.fragment_confirm);
      sKeys.put("layout/activity_wz_detail_0", R.layout.activity_wz_detail);
      sKeys.put("layout/activity_tv_channel_detail_0", R.layout.activity_tv_channel_detail);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_my_question_0", R.layout.activity_my_question);
      sKeys.put("layout/fragment_short_video_list_0", R.layout.fragment_short_video_list);
      sKeys.put("layout/fragment_short_video_collect_list_0", R.layout.fragment_short_video_collect_list);
      sKeys.put("layout/activity_short_video_0", R.layout.activity_short_video);
      sKeys.put("layout/fragment_single_tvb_0", R.layout.fragment_single_tvb);
      sKeys.put("layout/activity_journalist_help_list_0", R.layout.activity_journalist_help_list);
      sKeys.put("layout/activity_tv_column_detail_0", R.layout.activity_tv_column_detail);
      sKeys.put("layout/fragment_television_list_0", R.layout.fragment_television_list);
      sKeys.put("layout/activity_time_line_detail_0", R.layout.activity_time_line_detail);
      sKeys.put("layout/fragment_column_edit_0", R.layout.fragment_column_edit);
      sKeys.put("layout/fragment_news_home_0", R.layout.fragment_news_home);
      sKeys.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
      sKeys.put("layout/fragment_chengshi_home_0", R.layout.fragment_chengshi_home);
      sKeys.put("layout/item_specials_column_newslist_0", R.layout.item_specials_column_newslist);
      sKeys.put("layout/activity_comments_0", R.layout.activity_comments);
      sKeys.put("layout/activity_article_have_seen_0", R.layout.activity_article_have_seen);
      sKeys.put("layout/item_comments_0", R.layout.item_comments);
      sKeys.put("layout/item_comment_reply_0", R.layout.item_comment_reply);
      sKeys.put("layout/item_hot_search_0", R.layout.item_hot_search);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/item_article_search_0", R.layout.item_article_search);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/fragment_detail_text_0", R.layout.fragment_detail_text);
      sKeys.put("layout/view_news_detail_relate_subject_0", R.layout.view_news_detail_relate_subject);
      sKeys.put("layout/view_news_detail_comments_0", R.layout.view_news_detail_comments);
      sKeys.put("layout/view_related_news_0", R.layout.view_related_news);
      sKeys.put("layout/view_hot_recommend_0", R.layout.view_hot_recommend);
      sKeys.put("layout/fragment_detail_image_0", R.layout.fragment_detail_image);
      sKeys.put("layout/fragment_detail_audio_0", R.layout.fragment_detail_audio);
      sKeys.put("layout/fragment_detail_video_0", R.layout.fragment_detail_video);
      sKeys.put("layout/fragment_detail_live_0", R.layout.fragment_detail_live);
      sKeys.put("layout/fragment_detail_webview_0", R.layout.fragment_detail_webview);
      sKeys.put("layout/activity_my_collect_0", R.layout.activity_my_collect);
      sKeys.put("layout/fragment_my_collect_0", R.layout.fragment_my_collect);
      sKeys.put("layout/fragment_subjects_news_0", R.layout.fragment_subjects_news);
      sKeys.put("layout/item_subject_column_0", R.layout.item_subject_column);
      sKeys.put("layout/item_subject_column_newslist_0", R.layout.item_subject_column_newslist);
      sKeys.put("layout/item_subject_more_column_0", R.layout.item_subject_more_column);
      // Repeats the fragment_relevant_news entry from the HOME3 group with an identical value, so
      // the table still holds one entry for that tag.
      sKeys.put("layout/fragment_relevant_news_0", R.layout.fragment_relevant_news);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_subject_news_0", R.layout.fragment_subject_news);
    }
  }
}
