/*
 * Binds the micro video layout by tracking two dirty bits and applying them to the
 * SmartRefreshLayout in executeBindings. mapBindings fills three slots: the root ConstraintLayout,
 * the refresh layout, and the ViewPager2, which is found by its id. A full invalidate sets up the
 * footer and header once, and each setLoadMoreListener call sets a bit so that the next pass hands
 * the listener to the refresh layout. Nothing is observed, so field changes never trigger a
 * rebind.
 */
package com.raltetix.micro.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
public class ActivityMicroVideoBindingImpl extends ActivityMicroVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ViewPager2 is found by id, into slot 2; slots 0 and 1 come from their binding
        // tags.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMicroVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMicroVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The refresh layout's binding tag is cleared here, while the id-mapped viewPager is left
        // untouched.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the constant setup bit; the 0x3 mask also covers it, so the listener is
                // bound again as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else {
            // An unrecognized variable id is ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            // Sets only the listener bit, so the footer and header setup is not repeated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no slot to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;

        // Footer on and header off, applied only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, false);
        }
        // 0x3 is the listener bit plus the setup bit. For example, setLoadMoreListener(null) sets
        // 0x1, 0x1 & 0x3 is nonzero, and bindLoadMoreListener is called with null.
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadMoreListener
        flag 1 (0x2L): null
    flag mapping end*/
}
