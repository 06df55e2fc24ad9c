/*
 * Maps the six id-bearing views of activity_apk_update into the base class fields. It has no
 * variables or observed fields to update. Its dirty flag only tracks whether the single scheduled
 * pass has run.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.raltetix.modulehome.R;

public class ActivityApkUpdateBindingImpl extends ActivityApkUpdateBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   private final ConstraintLayout rootLayout;
   private long dirtyFlags = -1L;

   static {
      // mapBindings fills 7 slots: slot 0 is the root layout and these ids take slots 1 to 6. The
      // constructor casts each slot to its field by this numbering.
      sViewsWithIds.put(R.id.ll_update_info, 1);
      sViewsWithIds.put(R.id.tv_version, 2);
      sViewsWithIds.put(R.id.tv_message, 3);
      sViewsWithIds.put(R.id.tv_confirm, 4);
      sViewsWithIds.put(R.id.tv_no_prompt, 5);
      sViewsWithIds.put(R.id.iv_close, 6);
   }

   public ActivityApkUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private ActivityApkUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count is 0, so no LiveData or observable is ever registered. This is also
      // why onFieldChange always returns false.
      super(bindingComponent, root, 0, (ImageView)bindings[6], (LinearLayout)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[2]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 1 is the only flag. It is set here and cleared by executeBindings, which is what
         // hasPendingBindings reports.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      // No view is updated here. Clearing the flag is the only thing that ends a pending bind.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

   }
}
