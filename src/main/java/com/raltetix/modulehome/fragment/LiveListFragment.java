/*
 * Fragment that ties LiveListViewModel to the fragment_live_list layout by answering
 * BaseMVVMFragment's three hooks; it supplies no extra binding variables.
 */
package com.raltetix.modulehome.fragment;

import com.raltetix.core.base.BaseMVVMFragment;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.LiveListViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import annotations.NotNull;

public final class LiveListFragment extends BaseMVVMFragment<LiveListViewModel> {
   @Override
   @NotNull
   protected Map<Integer, Object> getExtraBindings() {
      // A new empty map on each call, so nothing beyond the base class's bindings is set.
      return new LinkedHashMap<>();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_live_list;
   }

   @Override
   @NotNull
   protected Class<LiveListViewModel> getViewModelClass() {
      return LiveListViewModel.class;
   }
}
