/*
 * Binds the moment-detail layout to a click proxy and a load-more listener, and uses a bitmask of
 * dirty flags to decide what executeBindings must redo. Setters store a value, set a flag under
 * the object lock and request a rebind. executeBindings then takes and clears all flags in one
 * synchronized step and applies only the affected parts. Seven ClickCallback instances, numbered 1
 * to 7, all route into _internalCallbackOnClick, which reads the current proxy at click time. The
 * view model is stored but executeBindings never reads it.
 */
package com.raltetix.qcquan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.MomentDetailActivity;
import com.raltetix.qcquan.generated.callback.ClickCallback;
import com.raltetix.qcquan.viewmodel.MomentDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
public class ActivityMomentDetailBindingImpl extends ActivityMomentDetailBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table below.
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 9 to 11. Slots 0 to 8
        // are found through their binding tags, which is why mapBindings is asked for a 12-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_official, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.ll_bottom_interaction, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This is the TextView in slot 8, kept privately because the base class exposes no field for
     * it. It receives callback 7.
     */
    @NonNull
    private final TextView mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * Collects the layout's tagged and id-only views into a 12-slot array through mapBindings,
     * then hands that array to the private constructor, which casts each slot.
     */
    public ActivityMomentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMomentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // which is why onFieldChange returns false. The slot numbers fix which view becomes each
        // field; for example, slot 9 (iv_official) is the third ImageView argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Clearing the binding tags the layout left on these views marks them as consumed.
        // setRootTag then tags the root so the binding can be found again from that view.
        this.backIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // These ids are the sourceId values that _internalCallbackOnClick switches on. Each
        // callback is created once, so changing the click proxy later needs no new listeners.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback7 = new ClickCallback(this, 7);
        mCallback5 = new ClickCallback(this, 5);
        mCallback6 = new ClickCallback(this, 6);
        mCallback4 = new ClickCallback(this, 4);
        // The field initializer set every bit; this call replaces that with just the all-bindings
        // flag, so the first pass wires everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is needed, because executeBindings tests 0x8 for its full pass and 0x9
                // for the load-more listener, and both checks include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter raised after the last pass, counts as pending.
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
        else if (BR.viewModel == variableId) {
            setViewModel((MomentDetailViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setListener((MomentDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        // A null listener is accepted. Flag 0x1 makes the next pass hand it to
        // bindLoadMoreListener.
        this.mLoadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MomentDetailViewModel ViewModel) {
        // Stores the model without setting a flag or requesting a rebind, so assigning it alone
        // does not cause executeBindings to run.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setListener(@Nullable MomentDetailActivity.ClickProxy Listener) {
        // Flag 0x4 matches no branch in executeBindings. The new proxy still takes effect, because
        // each click reads mListener when it happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // leaves a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loadMoreListener
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;

        // Runs on the full pass only: the click listeners and the refresh-layout setup are applied
        // once per invalidateAll. The footer is set up with true and the header with false.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backIcon.setOnClickListener(mCallback1);
            this.shareIcon.setOnClickListener(mCallback4);
            this.commentIcon.setOnClickListener(mCallback5);
            this.moreIcon.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback7);
            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, false);
            this.titleText.setOnClickListener(mCallback6);
            this.countText.setOnClickListener(mCallback3);
        }
        // The mask 0x9 is the load-more listener (0x1) or everything (0x8). For example, after
        // setLoadMoreListener the flags are 0x1, and 0x1 & 0x9 is nonzero, so only this adapter
        // runs.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The mapping is: 1 back icon to onBackClick; 2 more icon and 3 count text to
        // onAvatarClick; 4 share icon to onMoreClick; 5 comment icon to onShareClick; 6 title text
        // to onFollowClick; 7 slot-8 text to onCommentClick. Each case reads mListener once and
        // does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // listener.onBackClick()
                MomentDetailActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // listener.onAvatarClick()
                MomentDetailActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onAvatarClick();
                }
                break;
            }
            case 3: {
                // listener.onAvatarClick()
                MomentDetailActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onAvatarClick();
                }
                break;
            }
            case 4: {
                // listener.onMoreClick()
                MomentDetailActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onMoreClick();
                }
                break;
            }
            case 5: {
                // listener.onShareClick()
                MomentDetailActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onShareClick();
                }
                break;
            }
            case 6: {
                // listener.onFollowClick()
                MomentDetailActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFollowClick();
                }
                break;
            }
            case 7: {
                // listener.onCommentClick()
                MomentDetailActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCommentClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadMoreListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
