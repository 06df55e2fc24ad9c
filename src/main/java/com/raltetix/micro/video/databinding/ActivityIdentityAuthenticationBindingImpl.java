/*
 * Binds the identity authentication layout to its inputs by keeping a bitmask of what changed and
 * applying only the affected views in executeBindings. Views are pulled from a four-slot array
 * that mapBindings fills: the root LinearLayout, the back ImageView, the title TextView, and the
 * container, which is found by its id. setViewModel, setClick and a change of the view model's
 * title LiveData each set a bit and request a rebind. The rebind copies the title into the
 * TextView and, on a full invalidate, attaches the back listener. A tap on the back button goes
 * through ViewClickListener to _internalCallbackOnClick, which calls the current click handler.
 */
package com.raltetix.micro.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;
import com.raltetix.micro.video.activity.IdentityAuthenticationActivity;
import com.raltetix.micro.video.generated.callback.ViewClickListener;
import com.raltetix.micro.video.viewmodel.IdentityAuthenticationViewModel;

public class ActivityIdentityAuthenticationBindingImpl extends ActivityIdentityAuthenticationBinding implements ViewClickListener.OnViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is looked up by id, into slot 3; slots 0 to 2 are found through their
        // binding tags.
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityIdentityAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIdentityAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, which executeBindings registers to viewModel.title.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[1]
            );
        // Clearing the binding tags after mapping lets these views carry ordinary tags again.
        this.backButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 still falls inside the 0xb mask, so a full
                // invalidate redoes both the listener and the title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones and is then set to 0x8 by the constructor, so a binding
            // reports pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IdentityAuthenticationViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((IdentityAuthenticationActivity.Click) variable);
        }
        else {
            // Unknown variable ids leave the binding untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IdentityAuthenticationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the viewModel bit; it makes the next pass re-read and re-register the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable IdentityAuthenticationActivity.Click Click) {
        this.click = Click;
        synchronized(this) {
            // 0x4 is the click bit, which neither mask in executeBindings tests, because the
            // listener reads this.click at tap time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one used by updateLiveDataRegistration(0, ...) for the title
                // LiveData.
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only a whole-object change marks the title dirty; returning true schedules the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a change that arrives during
            // binding is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelTitleGet = null;
        IdentityAuthenticationViewModel viewModel = this.viewModel;
        LiveData<?> viewModelTitle = null;

        // 0xb is 0x1 | 0x2 | 0x8: title changed, view model replaced, or full invalidate. For
        // example, after setViewModel alone the flags are 0x2, and 0x2 & 0xb is nonzero, so the
        // title is read again; after setClick alone, 0x4 & 0xb is 0 and the views are left as they
        // are.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Points slot 0 at the current title LiveData, or at none when there is no view
                // model, so a replaced view model stops updating the text.
                updateLiveDataRegistration(0, viewModelTitle);


                // With no view model or no title, ViewModelTitleGet stays null and the TextView is
                // given null.
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    ViewModelTitleGet = (String) viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate, since mCallback1 never changes.
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the field once so that the null check and the call act on the same handler.
        IdentityAuthenticationActivity.Click click = this.click;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // Taps with no click handler set are dropped.
        if (clickJavaLangObjectNull) {




            click.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
