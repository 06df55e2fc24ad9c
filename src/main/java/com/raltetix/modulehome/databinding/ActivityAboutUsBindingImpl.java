/*
 * Keeps the about-us screen in step with its view model. The title and version LiveData are
 * observed in slots 1 and 0. A click on the QR image is routed to the finish handler. Setters and
 * LiveData changes set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose masks match. invalidateAll
 * sets the full-rebind bit, so the next pass reads both LiveData values and attaches the click
 * listener.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.AboutUsActivity;
import com.raltetix.modulehome.generated.callback.ClickCallback;
import com.raltetix.modulehome.viewmodel.AboutUsViewModel;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding implements ClickCallback.Listener {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   private final ConstraintLayout rootLayout;
   @Nullable
   private final View.OnClickListener clickListener;
   @NonNull
   private final ImageView qrCodeImage2;
   // bit 0: version data, bit 1: title data, bit 2: view model, bit 3: click handler, bit 4: full rebind
   private long dirtyFlags = -1L;

   static {
      // mapBindings fills a 7-slot array. Slots 0 to 3 are the root, the QR image, the app name
      // and the version views. These ids add the title layout, the QR code image and the company
      // text as slots 4, 5 and 6.
      sViewsWithIds.put(R.id.cl_about_us_title, 4);
      sViewsWithIds.put(R.id.iv_QRCode, 5);
      sViewsWithIds.put(R.id.tv_company, 6);
   }

   public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count of 2 reserves the two LiveData slots that executeBindings registers
      // and onFieldChange receives.
      super(bindingComponent, root, 2, (ConstraintLayout)bindings[4], (ImageView)bindings[5], (TextView)bindings[2], (TextView)bindings[6], (TextView)bindings[3]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      // Clearing the tags keeps later lookups from mistaking these views for unbound ones.
      this.rootLayout.setTag(null);
      this.qrCodeImage2 = (ImageView)bindings[1];
      this.qrCodeImage2.setTag(null);
      this.appNameText.setTag(null);
      this.versionText.setTag(null);
      this.setRootTag(root);
      // Source id 1 is the only one in use, so _internalCallbackOnClick does not check it.
      this.clickListener = new ClickCallback(this, 1);
      // The first full bind is scheduled from the constructor, not done synchronously.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   /**
    * Reports true while any dirty bit is still set. executeBindings clears all of them.
    */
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
      boolean handled = true;
      // Any other id returns false, so the caller can tell the variable does not belong to this
      // layout.
      if (BR.viewModel == variableId) {
         this.setViewModel((AboutUsViewModel)variable);
         handled = true;
      } else if (BR.clickHandler == variableId) {
         this.setClickHandler((AboutUsActivity.FinishHandler)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(@Nullable AboutUsViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 4 falls inside both text masks, 21 and 22, so a new view model refreshes the title
         // and the version.
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   public void setClickHandler(@Nullable AboutUsActivity.FinishHandler clickHandler) {
      this.clickHandler = clickHandler;
      synchronized (this) {
         // Bit 8 is outside every mask in executeBindings, so a new handler rebinds no views. The
         // click callback reads the field at click time instead.
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(BR.clickHandler);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 0 is the version LiveData and slot 1 is the title LiveData. Any other slot reports no
      // change.
      switch(localFieldId) {
      case 0:
         changed = this.onChangeVersionData((MutableLiveData<String>)object, fieldId);
         break;
      case 1:
         changed = this.onChangeTitleData((MutableLiveData<String>)object, fieldId);
      }

      return changed;
   }

   private boolean onChangeVersionData(MutableLiveData<String> versionData, int fieldId) {
      // Only a whole-value change, BR._all, marks the field dirty.
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeTitleData(MutableLiveData<String> titleData, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The flags are taken and cleared in one locked step. A change that arrives while binding
      // sets fresh bits for the next pass, so it is not lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      AboutUsViewModel viewModel = this.viewModel;
      String titleDataValue = null;
      String versionDataValue;

      // 23 is 16, 4, 2 and 1 combined. For example, a title change alone gives flags 2: 23&2
      // enters this block, 21&2 is 0 so version is skipped, and 22&2 sets appNameText.
      if ((23L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 21L) != 0L) {
            LiveData versionData;
            if (viewModel != null) {
               versionData = viewModel.getVersionData();
            } else {
               versionData = null;
            }

            // Registering again moves the observer to the current LiveData. A null view model
            // drops the observation and leaves the text null.
            this.updateLiveDataRegistration(0, versionData);
            if (versionData != null) {
               versionDataValue = (String)versionData.getValue();
            } else {
               versionDataValue = null;
            }
         } else {
            versionDataValue = null;
         }

         if ((dirtyFlags & 22L) != 0L) {
            LiveData titleData;
            if (viewModel != null) {
               titleData = viewModel.getTitleData();
            } else {
               titleData = null;
            }

            this.updateLiveDataRegistration(1, titleData);
            if (titleData != null) {
               titleDataValue = (String)titleData.getValue();
            }
         }
      } else {
         versionDataValue = null;
      }

      // The listener is attached only on a full rebind, which first happens from the constructor.
      if ((dirtyFlags & 16L) != 0L) {
         this.qrCodeImage2.setOnClickListener(this.clickListener);
      }

      if ((22L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.appNameText, titleDataValue);
      }

      if ((21L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.versionText, versionDataValue);
      }

   }

   /**
    * With no handler set, the click does nothing.
    */
   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      AboutUsActivity.FinishHandler handler = this.clickHandler;
      if (handler != null) {
         handler.close();
      }

   }
}
