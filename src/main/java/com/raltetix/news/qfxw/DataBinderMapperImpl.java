/*
 * Maps layout ids and binding variable ids for data binding and lists the mappers of seven other
 * modules that it depends on. Its own layout tables are empty, so both getDataBinder overloads
 * return null for every layout id and getLayoutId returns 0 for every tag. convertBrIdToString
 * resolves the 43 binding variable ids from 0 to 42 to their names.
 */
package com.raltetix.news.qfxw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.raltetix.core.DataBinderMapperImpl());
    result.add(new com.raltetix.micro.video.DataBinderMapperImpl());
    result.add(new com.raltetix.moduleguide.DataBinderMapperImpl());
    result.add(new com.raltetix.modulehome.DataBinderMapperImpl());
    result.add(new com.raltetix.modulelogin.DataBinderMapperImpl());
    result.add(new com.raltetix.qcmedia.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the table is empty, so this is 0 for
    // every layoutId and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag returns 0 without a map lookup, the same answer as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives null from the map, and the conditional turns it into 0 rather than
    // unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 42; for example, 43 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This table has zero capacity and no entries, so no layout ids belong to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * As a nested holder class, its static block runs on first access, which here comes from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 43 fits the ids 0 through 42 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "articleSearchAdapter");
      sKeys.put(3, "cAdapter");
      sKeys.put(4, "click");
      sKeys.put(5, "columnAdapter");
      sKeys.put(6, "comment");
      sKeys.put(7, "commentAdapter");
      sKeys.put(8, "contentSize");
      sKeys.put(9, "data");
      sKeys.put(10, "dataInterface");
      sKeys.put(11, "globalVM");
      sKeys.put(12, "highlight");
      sKeys.put(13, "horizontalMenuAdapter");
      sKeys.put(14, "hotSearchAdapter");
      sKeys.put(15, "isFocused");
      sKeys.put(16, "isRounded");
      sKeys.put(17, "itemClickListener");
      sKeys.put(18, "itemDecoration");
      sKeys.put(19, "linearLayoutManager");
      sKeys.put(20, "lists");
      sKeys.put(21, "loadMoreListener");
      sKeys.put(22, "moreColumnAdapter");
      sKeys.put(23, "onScrollListener");
      sKeys.put(24, "pagerListener");
      sKeys.put(25, "position");
      sKeys.put(26, "recommendAdapter");
      sKeys.put(27, "recycleAdapter");
      sKeys.put(28, "refreshListener");
      sKeys.put(29, "relateSubjectAdapter");
      sKeys.put(30, "relatedAdapter");
      sKeys.put(31, "reply");
      sKeys.put(32, "seekBarChangeListener");
      sKeys.put(33, "showBackArrows");
      sKeys.put(34, "showHidefloor");
      sKeys.put(35, "textChangedListener");
      sKeys.put(36, "themeVM");
      sKeys.put(37, "title");
      sKeys.put(38, "titleBarItemClickListener");
      sKeys.put(39, "visibleLine");
      sKeys.put(40, "vm");
      sKeys.put(41, "webChromeClient");
      sKeys.put(42, "webViewClient");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The map is empty, so every non-null tag looked up in getLayoutId misses and yields 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }


}
