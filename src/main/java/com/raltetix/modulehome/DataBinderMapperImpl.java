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
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYDEBUGCONFIG = 2;

  private static final int LAYOUT_HOME2_ACTIVITYWZMINE = 2001;

  private static final int LAYOUT_HOME2_ACTIVITYWZHOT = 2002;

  private static final int LAYOUT_HOME2_FRAGMENTWZLIST = 2003;

  private static final int LAYOUT_HOME2_ACTIVITYVERIFICATIONLIST = 2004;

  private static final int LAYOUT_HOME2_ACTIVITYVERIFICATIONDETAIL = 2005;

  private static final int LAYOUT_HOME2_ACTIVITYVERIFICATIONSEARCH = 2006;

  private static final int LAYOUT_HOME2_FRAGMENTCONFIRM = 2007;

  private static final int LAYOUT_HOME2_ACTIVITYWZDETAIL = 2008;

  private static final int LAYOUT_HOME2_ACTIVITYTVCHANNELDETAIL = 2009;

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

  private static final int LAYOUT_HOME3_FRAGMENTRADIO = 5001;

  private static final int LAYOUT_HOME3_FRAGMENTPICTURESET = 5002;

  private static final int LAYOUT_HOME3_FRAGMENTPICTURESETPREVIEW = 5003;

  private static final int LAYOUT_HOME3_ACTIVITYPICTURESETPREVIEW = 5004;

  private static final int LAYOUT_HOME3_ACTIVITYWZLIST = 5006;

  private static final int LAYOUT_HOME3_ACTIVITYWZRANKDETAIL = 5007;

  private static final int LAYOUT_HOME3_ACTIVITYWZDEPARTMENTLIST = 5008;

  private static final int LAYOUT_HOME3_ACTIVITYWZORGANIZATIONSELECT = 5009;
  private static final int LAYOUT_NEWS_FRAGMENTCOLUMNEDIT = 3001;
  private static final int LAYOUT_DETAIL_ACTIVITYCOMMENTS = 4001;

  private static final int LAYOUT_DETAIL_ACTIVITYARTICLEHAVESEEN = 4002;
  private static final int LAYOUT_HOME_FRAGMENTSERVE = 6001;

  private static final int LAYOUT_HOME_ITEMSERVE = 6002;

  private static final int LAYOUT_HOME_ITEMSERVEITEM = 6003;

  private static final int LAYOUT_HOME_ITEMMINEFUNCTION = 6004;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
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
    layoutIdMap.put(R.layout.fragment_column_edit, LAYOUT_NEWS_FRAGMENTCOLUMNEDIT);
    layoutIdMap.put(R.layout.activity_comments, LAYOUT_DETAIL_ACTIVITYCOMMENTS);
    layoutIdMap.put(R.layout.activity_article_have_seen, LAYOUT_DETAIL_ACTIVITYARTICLEHAVESEEN);
    layoutIdMap.put(R.layout.fragment_serve, LAYOUT_HOME_FRAGMENTSERVE);
    layoutIdMap.put(R.layout.item_serve, LAYOUT_HOME_ITEMSERVE);
    layoutIdMap.put(R.layout.item_serve_item, LAYOUT_HOME_ITEMSERVEITEM);
    layoutIdMap.put(R.layout.item_mine_function, LAYOUT_HOME_ITEMMINEFUNCTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOME3_ACTIVITYWZORGANIZATIONSELECT: {
          if("layout/activity_wz_organization_select_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzOrganizationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_organization_select is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME3_ACTIVITYWZDEPARTMENTLIST: {
          if("layout/activity_wz_department_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzDepartmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_department_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME3_ACTIVITYWZRANKDETAIL: {
          if("layout/activity_wzrank_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzrankDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wzrank_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME3_ACTIVITYWZLIST: {
          if("layout/activity_wzlist_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wzlist is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME3_ACTIVITYPICTURESETPREVIEW: {
          if("layout/activity_picture_set_preview_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityPictureSetPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_set_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME3_FRAGMENTPICTURESETPREVIEW: {
          if("layout/fragment_picture_set_preview_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentPictureSetPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_set_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME3_FRAGMENTPICTURESET: {
          if("layout/fragment_picture_set_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentPictureSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_set is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME3_FRAGMENTRADIO: {
          if("layout/fragment_radio_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTUS: {
          if("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUGCONFIG: {
          if("layout/activity_debug_config_0".equals(tag)) {
            return new ActivityDebugConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_config is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYWZMINE: {
          if("layout/activity_wz_mine_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYWZHOT: {
          if("layout/activity_wz_hot_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_FRAGMENTWZLIST: {
          if("layout/fragment_wz_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentWzListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wz_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYVERIFICATIONLIST: {
          if("layout/activity_verification_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityVerificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYVERIFICATIONDETAIL: {
          if("layout/activity_verification_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityVerificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYVERIFICATIONSEARCH: {
          if("layout/activity_verification_search_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityVerificationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_FRAGMENTCONFIRM: {
          if("layout/fragment_confirm_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYWZDETAIL: {
          if("layout/activity_wz_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityWzDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wz_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYTVCHANNELDETAIL: {
          if("layout/activity_tv_channel_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityTvChannelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv_channel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYMYQUESTION: {
          if("layout/activity_my_question_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityMyQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_question is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_FRAGMENTSHORTVIDEOLIST: {
          if("layout/fragment_short_video_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentShortVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_FRAGMENTSHORTVIDEOCOLLECTLIST: {
          if("layout/fragment_short_video_collect_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentShortVideoCollectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video_collect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYSHORTVIDEO: {
          if("layout/activity_short_video_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityShortVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_video is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_FRAGMENTSINGLETVB: {
          if("layout/fragment_single_tvb_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentSingleTvbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_tvb is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYJOURNALISTHELPLIST: {
          if("layout/activity_journalist_help_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityJournalistHelpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_journalist_help_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYTVCOLUMNDETAIL: {
          if("layout/activity_tv_column_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityTvColumnDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv_column_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_FRAGMENTTELEVISIONLIST: {
          if("layout/fragment_television_list_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentTelevisionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_television_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME2_ACTIVITYTIMELINEDETAIL: {
          if("layout/activity_time_line_detail_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityTimeLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWS_FRAGMENTCOLUMNEDIT: {
          if("layout/fragment_column_edit_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentColumnEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_column_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAIL_ACTIVITYCOMMENTS: {
          if("layout/activity_comments_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAIL_ACTIVITYARTICLEHAVESEEN: {
          if("layout/activity_article_have_seen_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ActivityArticleHaveSeenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_have_seen is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_FRAGMENTSERVE: {
          if("layout/fragment_serve_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.FragmentServeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serve is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEMSERVE: {
          if("layout/item_serve_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemServeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serve is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEMSERVEITEM: {
          if("layout/item_serve_item_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemServeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serve_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_ITEMMINEFUNCTION: {
          if("layout/item_mine_function_0".equals(tag)) {
            return new com.raltetix.modulehome.databinding.ItemMineFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_function is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.raltetix.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(93);

    static {
      sKeys.put(BindingIds._all, "_all");
      sKeys.put(BindingIds.action, "action");
      sKeys.put(BindingIds.actionListener, "actionListener");
      sKeys.put(BindingIds.actions, "actions");
      sKeys.put(BindingIds.activity, "activity");
      sKeys.put(BindingIds.activityListener, "activityListener");
      sKeys.put(BindingIds.adapter, "adapter");
      sKeys.put(BindingIds.articleAdapter, "articleAdapter");
      sKeys.put(BindingIds.articles, "articles");
      sKeys.put(BindingIds.audioControl, "audioControl");
      sKeys.put(BindingIds.audioListener, "audioListener");
      sKeys.put(BindingIds.bindingExtra, "bindingExtra");
      sKeys.put(BindingIds.callback, "callback");
      sKeys.put(BindingIds.categories, "categories");
      sKeys.put(BindingIds.category, "category");
      sKeys.put(BindingIds.chromeClient, "chromeClient");
      sKeys.put(BindingIds.circularBead, "circularBead");
      sKeys.put(BindingIds.click, "click");
      sKeys.put(BindingIds.clickHandler, "clickHandler");
      sKeys.put(BindingIds.clickProxy, "clickProxy");
      sKeys.put(BindingIds.columnAdapter, "columnAdapter");
      sKeys.put(BindingIds.columnListAdapter, "columnListAdapter");
      sKeys.put(BindingIds.columnListener, "columnListener");
      sKeys.put(BindingIds.comments, "comments");
      sKeys.put(BindingIds.commentsAdapter, "commentsAdapter");
      sKeys.put(BindingIds.contextHolder, "contextHolder");
      sKeys.put(BindingIds.count, "count");
      sKeys.put(BindingIds.data, "data");
      sKeys.put(BindingIds.dataBindingId, "dataBindingId");
      sKeys.put(BindingIds.elegantColumn, "elegantColumn");
      sKeys.put(BindingIds.eventHandler, "eventHandler");
      sKeys.put(BindingIds.finish, "finish");
      sKeys.put(BindingIds.fragment, "fragment");
      sKeys.put(BindingIds.fragmentListener, "fragmentListener");
      sKeys.put(BindingIds.functionAdapter, "functionAdapter");
      sKeys.put(BindingIds.globalViewModel, "globalViewModel");
      sKeys.put(BindingIds.handler, "handler");
      sKeys.put(BindingIds.highlight, "highlight");
      sKeys.put(BindingIds.historyAdapter, "historyAdapter");
      sKeys.put(BindingIds.horizontalMenuAdapter, "horizontalMenuAdapter");
      sKeys.put(BindingIds.hotAdapter, "hotAdapter");
      sKeys.put(BindingIds.hotRecommend, "hotRecommend");
      sKeys.put(BindingIds.hotRecommendAdapter, "hotRecommendAdapter");
      sKeys.put(BindingIds.imageUrl, "imageUrl");
      sKeys.put(BindingIds.isSecondItem, "isSecondItem");
      sKeys.put(BindingIds.item, "item");
      sKeys.put(BindingIds.itemClickListener, "itemClickListener");
      sKeys.put(BindingIds.itemDecoration, "itemDecoration");
      sKeys.put(BindingIds.items, "items");
      sKeys.put(BindingIds.keyword, "keyword");
      sKeys.put(BindingIds.layoutManager, "layoutManager");
      sKeys.put(BindingIds.listener, "listener");
      sKeys.put(BindingIds.loadMore, "loadMore");
      sKeys.put(BindingIds.loadMoreListener, "loadMoreListener");
      sKeys.put(BindingIds.moreColumnListAdapter, "moreColumnListAdapter");
      sKeys.put(BindingIds.navigationActions, "navigationActions");
      sKeys.put(BindingIds.navigator, "navigator");
      sKeys.put(BindingIds.newsAdapter, "newsAdapter");
      sKeys.put(BindingIds.notLast, "notLast");
      sKeys.put(BindingIds.onLoadMoreListener, "onLoadMoreListener");
      sKeys.put(BindingIds.onRefreshListener, "onRefreshListener");
      sKeys.put(BindingIds.onScrollListener, "onScrollListener");
      sKeys.put(BindingIds.pageChange, "pageChange");
      sKeys.put(BindingIds.pageChangeListener, "pageChangeListener");
      sKeys.put(BindingIds.pageListener, "pageListener");
      sKeys.put(BindingIds.pagerAdapter, "pagerAdapter");
      sKeys.put(BindingIds.pagerListener, "pagerListener");
      sKeys.put(BindingIds.position, "position");
      sKeys.put(BindingIds.praised, "praised");
      sKeys.put(BindingIds.presenter, "presenter");
      sKeys.put(BindingIds.rank, "rank");
      sKeys.put(BindingIds.recyclerAdapter, "recyclerAdapter");
      sKeys.put(BindingIds.refresh, "refresh");
      sKeys.put(BindingIds.refreshListener, "refreshListener");
      sKeys.put(BindingIds.relateSubject, "relateSubject");
      sKeys.put(BindingIds.relateSubjectAdapter, "relateSubjectAdapter");
      sKeys.put(BindingIds.relatedNews, "relatedNews");
      sKeys.put(BindingIds.relatedNewsAdapter, "relatedNewsAdapter");
      sKeys.put(BindingIds.replyAdapter, "replyAdapter");
      sKeys.put(BindingIds.replyItem, "replyItem");
      sKeys.put(BindingIds.scrollListener, "scrollListener");
      sKeys.put(BindingIds.seekChangeListener, "seekChangeListener");
      sKeys.put(BindingIds.seekListener, "seekListener");
      sKeys.put(BindingIds.selected, "selected");
      sKeys.put(BindingIds.status, "status");
      sKeys.put(BindingIds.subjectAdapter, "subjectAdapter");
      sKeys.put(BindingIds.tabSelectListener, "tabSelectListener");
      sKeys.put(BindingIds.textWatcher, "textWatcher");
      sKeys.put(BindingIds.titleBarListener, "titleBarListener");
      sKeys.put(BindingIds.value, "value");
      sKeys.put(BindingIds.viewModel, "viewModel");
      sKeys.put(BindingIds.webChromeClient, "webChromeClient");
      sKeys.put(BindingIds.webViewClient, "webViewClient");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_mine_function_0", R.layout.item_mine_function);
      sKeys.put("layout/item_serve_item_0", R.layout.item_serve_item);
      sKeys.put("layout/item_serve_0", R.layout.item_serve);
      sKeys.put("layout/fragment_serve_0", R.layout.fragment_serve);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_wz_organization_select_0", R.layout.activity_wz_organization_select);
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
      sKeys.put("layout/activity_comments_0", R.layout.activity_comments);
      sKeys.put("layout/activity_article_have_seen_0", R.layout.activity_article_have_seen);
    }
  }
}
