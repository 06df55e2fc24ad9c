/*
 * Builds data-binding objects for four layouts of this module from an inflated root view, and
 * converts between layout tags, layout resource ids and binding-variable ids. A static table turns
 * an R.layout id into a local constant, and the switch then checks the root view's tag before
 * constructing the binding. collectDependencies hands over the mappers of three other modules for
 * layouts this class does not know.
 */
package com.raltetix.qcmedia.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcmedia.ui.databinding.ActivityDepartmentsTreeBindingImpl;
import com.raltetix.qcmedia.ui.databinding.ActivityDepartmentsTreeSearchBindingImpl;
import com.raltetix.qcmedia.ui.databinding.ActivityHaoArticleSearchBindingImpl;
import com.raltetix.qcmedia.ui.databinding.FragmentDepartmentsSideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYDEPARTMENTSTREE = 1;

  private static final int LAYOUT_ACTIVITYDEPARTMENTSTREESEARCH = 2;

  private static final int LAYOUT_ACTIVITYHAOARTICLESEARCH = 3;

  private static final int LAYOUT_FRAGMENTDEPARTMENTSSIDE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_departments_tree, LAYOUT_ACTIVITYDEPARTMENTSTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_departments_tree_search, LAYOUT_ACTIVITYDEPARTMENTSTREESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hao_article_search, LAYOUT_ACTIVITYHAOARTICLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_departments_side, LAYOUT_FRAGMENTDEPARTMENTSSIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not in the table maps to 0 and falls through to return null, so this mapper
    // creates nothing for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must name this layout with the _0 suffix, for example
      // "layout/activity_departments_tree_0". A null tag throws RuntimeException, and any other
      // tag throws IllegalArgumentException rather than binding the wrong view tree.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEPARTMENTSTREE: {
          if ("layout/activity_departments_tree_0".equals(tag)) {
            return new ActivityDepartmentsTreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_departments_tree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPARTMENTSTREESEARCH: {
          if ("layout/activity_departments_tree_search_0".equals(tag)) {
            return new ActivityDepartmentsTreeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_departments_tree_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAOARTICLESEARCH: {
          if ("layout/activity_hao_article_search_0".equals(tag)) {
            return new ActivityHaoArticleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hao_article_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENTSSIDE: {
          if ("layout/fragment_departments_side_0".equals(tag)) {
            return new FragmentDepartmentsSideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_departments_side is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: none of the four layouts is built here, so after rejecting a null tag on
    // the first view it returns null in every case.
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
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.raltetix.core.DataBinderMapperImpl());
    result.add(new com.raltetix.micro.video.DataBinderMapperImpl());
    return result;
  }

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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_departments_tree_0", com.raltetix.qcmedia.ui.R.layout.activity_departments_tree);
      sKeys.put("layout/activity_departments_tree_search_0", com.raltetix.qcmedia.ui.R.layout.activity_departments_tree_search);
      sKeys.put("layout/activity_hao_article_search_0", com.raltetix.qcmedia.ui.R.layout.activity_hao_article_search);
      sKeys.put("layout/fragment_departments_side_0", com.raltetix.qcmedia.ui.R.layout.fragment_departments_side);
    }
  }
}
