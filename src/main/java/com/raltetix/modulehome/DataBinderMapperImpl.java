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

  private static final int LAYOUT_ACTIVITYSETTING = 3;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIdMap.put(R.layout.activity_debug_config, LAYOUT_ACTIVITYDEBUGCONFIG);
    layoutIdMap.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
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
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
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
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_debug_config_0", R.layout.activity_debug_config);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
    }
  }
}
