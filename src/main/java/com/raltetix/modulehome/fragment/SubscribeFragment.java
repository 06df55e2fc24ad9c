/*
 * Fragment that ties SubscribeViewModel to the fragment_subscribe layout by answering
 * BaseMVVMFragment's three hooks; it adds no extra binding variables.
 */
package com.raltetix.modulehome.fragment;

import com.raltetix.core.base.BaseMVVMFragment;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.SubscribeViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import annotations.NotNull;

public final class SubscribeFragment extends BaseMVVMFragment<SubscribeViewModel> {
   @Override
   @NotNull
   protected Map<Integer, Object> getExtraBindings() {
      // A new empty map on each call, so only the base class's own bindings are applied.
      return new LinkedHashMap<>();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_subscribe;
   }

   @Override
   @NotNull
   protected Class<SubscribeViewModel> getViewModelClass() {
      return SubscribeViewModel.class;
   }
}
