/*
 * Binds the topic detail screen to a TopicDetailViewModel and a TopicDetailEventHandler. Two
 * LiveData values are observed: the topic bean, which fills the avatar, three count texts,
 * description and name, and an integer state, which picks which of two tabs is highlighted.
 * Changes set bits in mDirtyFlags, and each later executeBindings pass refreshes only the view
 * groups whose mask matches. Taps on five views go through ClickCallback objects into
 * _internalCallbackOnClick. That method forwards each tap to whatever listener is set at the
 * moment of the tap.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.raltetix.core.binding.ShapeBindingAdapter;
import com.raltetix.core.binding.TextBindingAdapters;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.TopicDetailActivity;
import com.raltetix.qcquan.request.bean.TopicDetailBean;
import com.raltetix.qcquan.viewmodel.TopicDetailViewModel;

/**
 * Implements ClickListener so that each ClickCallback built in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityTopicDetailBindingImpl extends ActivityTopicDetailBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id are placed at fixed slots 15–20 of the bindings array, which are the
        // slots the super constructor call reads for container, title bar, content and tag
        // layouts, comment count and title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.ll_content, 17);
        sViewsWithIds.put(R.id.ll_topic_tag, 18);
        sViewsWithIds.put(R.id.tv_comment_count, 19);
        sViewsWithIds.put(R.id.container, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View dividerTop;
    @NonNull
    private final android.view.View dividerBottom;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout layoutShare;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwo;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFive;
    @Nullable
    private final android.view.View.OnClickListener mCallbackThree;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFour;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOne;

    public ActivityTopicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots, indices 0 to 20, which covers every index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTopicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields; ids 0 (topic detail) and 1 (state) are
        // the ids used by updateLiveDataRegistration and onFieldChange below.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use.
        this.ivBack.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (android.view.View) bindings[11];
        this.dividerTop.setTag(null);
        this.dividerBottom = (android.view.View) bindings[13];
        this.dividerBottom.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[14];
        this.imageView.setTag(null);
        this.dividerView = (android.view.View) bindings[2];
        this.dividerView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.layoutShare = (android.widget.LinearLayout) bindings[9];
        this.layoutShare.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        this.tvFifth.setTag(null);
        this.tvSeventh.setTag(null);
        this.tvEighth.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackTwo = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        mCallbackFive = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 5);
        mCallbackThree = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 3);
        mCallbackFour = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 4);
        mCallbackOne = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        // Forces the first executeBindings pass to set every view and listener, not just the ones
        // whose data changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 falls inside both the 0x15 topic mask and the
                // 0x16 state mask, and it is the only bit that attaches click listeners and the
                // shape, so every section runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones starting value of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.qcquan.viewmodel.TopicDetailViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.qcquan.activity.TopicDetailActivity.TopicDetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.qcquan.viewmodel.TopicDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model makes the next pass
            // re-read and re-register both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.qcquan.activity.TopicDetailActivity.TopicDetailEventHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x8 is in no mask checked by executeBindings, so a new listener rebinds no view;
            // the click path reads this.listener only when a tap happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed field 0 or 1 to its handler; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicData((androidx.lifecycle.MutableLiveData<com.raltetix.qcquan.request.bean.TopicDetailBean>) object, fieldId);
            case 1 :
                return onChangeFlagData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicData(androidx.lifecycle.MutableLiveData<com.raltetix.qcquan.request.bean.TopicDetailBean> TopicData, int fieldId) {
        // Only a whole-object change (BR._all) marks the topic bits dirty and returns true; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagData(androidx.lifecycle.MutableLiveData<java.lang.Integer> FlagData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock the setters use, so a bit
            // set while this pass runs survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailViewModel viewModel = this.viewModel;
        LiveData<TopicDetailBean> viewModelTopicDetail = null;
        TopicDetailBean viewModelTopicDetailValue = null;
        String viewModelTopicDetailValueName = null;
        String viewModelTopicDetailValueDescription = null;
        String viewModelTopicDetailValueImage = null;
        int viewModelTopicDetailValueCommentCount = 0;
        int viewModelTopicDetailValueParticipantCount = 0;
        int viewModelTopicDetailValueMomentCount = 0;
        String commentCountText = null;
        String participantCountText = null;
        String momentCountText = null;
        LiveData<Integer> viewModelState = null;
        int viewModelStateValue = 0;
        boolean viewModelStateValueZero = false;
        boolean viewModelStateValueOne = false;
        int tvSecondTextColor = 0;
        int tvFourthTextColor = 0;

        if ((dirtyFlags & 0x17L) != 0) {
            // Runs when the topic data, the view model or a full rebind is pending (0x1, 0x4,
            // 0x10).
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topicDetail
                    viewModelTopicDetail = viewModel.getTopicDetail();
                }
                // Points observed field 0 at the current LiveData, which may be null when there is
                // no view model, so later value changes reach onChangeTopicData.
                updateLiveDataRegistration(0, viewModelTopicDetail);

                if (viewModelTopicDetail != null) {
                    // read viewModel.topicDetail.getValue()
                    viewModelTopicDetailValue = viewModelTopicDetail.getValue();
                }

                // With no topic value the texts stay null and the counts stay 0.
                if (viewModelTopicDetailValue != null) {
                    viewModelTopicDetailValueDescription = viewModelTopicDetailValue.getDescription();
                    viewModelTopicDetailValueImage = viewModelTopicDetailValue.getImage();
                    viewModelTopicDetailValueCommentCount = viewModelTopicDetailValue.getCommentCount();
                    viewModelTopicDetailValueParticipantCount = viewModelTopicDetailValue.getParticipantCount();
                    viewModelTopicDetailValueMomentCount = viewModelTopicDetailValue.getMomentCount();
                    viewModelTopicDetailValueName = viewModelTopicDetailValue.getName();
                }

                // A comment count of 12 becomes "12"; a missing bean gives "0" for all three
                // counts.
                commentCountText = String.valueOf(viewModelTopicDetailValueCommentCount);
                participantCountText = String.valueOf(viewModelTopicDetailValueParticipantCount);
                momentCountText = String.valueOf(viewModelTopicDetailValueMomentCount);
            }
            // Runs when the state, the view model or a full rebind is pending (0x2, 0x4, 0x10).
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(1, viewModelState);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue())
                viewModelStateValue = ViewDataBinding.safeUnbox(viewModelState != null ? viewModelState.getValue() : null);
                viewModelStateValueZero = viewModelStateValue == 0;
                viewModelStateValueOne = viewModelStateValue == 1;
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelStateValueZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelStateValueOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Each tab text takes the color_d9000000 color when its state matches and
                // color_999999 otherwise; any state other than 0 or 1 leaves both tabs grey.
                tvFourthTextColor = viewModelStateValueZero ? getColorFromResource(tvFourth, R.color.color_d9000000) : getColorFromResource(tvFourth, R.color.color_999999);
                tvSecondTextColor = viewModelStateValueOne ? getColorFromResource(tvSecond, R.color.color_d9000000) : getColorFromResource(tvSecond, R.color.color_999999);
            }
        }

        // Only a full rebind (0x10) reaches this block, so listeners and the divider shape are set
        // once and are not redone on data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivBack.setOnClickListener(mCallbackOne);
            this.imageView.setOnClickListener(mCallbackFive);
            // Gives the divider a shape whose two colours come from color_ff3d2a and transparent;
            // every other shape argument is passed as zero or null.
            ShapeBindingAdapter.bindShape(this.dividerView, 0, null, 0,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    getColorFromResource(this.dividerView, R.color.color_ff3d2a), null,
                    getColorFromResource(this.dividerView, R.color.transparent),
                    0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null,
                    0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null,
                    0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null,
                    0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null,
                    0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null,
                    0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    null, null, null, null, null, null, null);
            this.layoutShare.setOnClickListener(mCallbackTwo);
            this.tvSecond.setOnClickListener(mCallbackFour);
            this.tvFourth.setOnClickListener(mCallbackThree);
        }
        // Applies the values read in the 0x15 block. The comment count goes to titleText, the
        // moment count to tvThird and the participant count to tvFifth.
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters2.bindImageUrl(this.ivAvatar, viewModelTopicDetailValueImage, null, 8);
            TextViewBindingAdapter.setText(this.titleText, commentCountText);
            TextViewBindingAdapter.setText(this.tvThird, momentCountText);
            TextViewBindingAdapter.setText(this.tvFifth, participantCountText);
            TextViewBindingAdapter.setText(this.tvSeventh, viewModelTopicDetailValueDescription);
            TextViewBindingAdapter.setText(this.tvEighth, viewModelTopicDetailValueName);
        }
        // Example with state 1: dividerBottom gets true, dividerTop false, tvSecond takes the
        // matching colour and bold, tvFourth goes grey and not bold. State 0 gives the reverse.
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapters2.bindVisible(this.dividerTop, viewModelStateValueZero);
            ViewBindingAdapters2.bindVisible(this.dividerBottom, viewModelStateValueOne);
            this.tvSecond.setTextColor(tvSecondTextColor);
            TextBindingAdapters.bindBold(this.tvSecond, viewModelStateValueOne);
            this.tvFourth.setTextColor(tvFourthTextColor);
            TextBindingAdapters.bindBold(this.tvFourth, viewModelStateValueZero);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        TopicDetailActivity.TopicDetailEventHandler listener = this.listener;

        switch(sourceId) {
            case 2: {
                // listener.onRankClick()
                if (listener != null) { listener.onRankClick(); }
                break;
            }
            case 5: {
                // listener.onPublishClick()
                if (listener != null) { listener.onPublishClick(); }
                break;
            }
            case 3: {
                // listener.selectTabZero()
                if (listener != null) { listener.selectTabZero(); }
                break;
            }
            case 4: {
                // listener.selectTabOne()
                if (listener != null) { listener.selectTabOne(); }
                break;
            }
            case 1: {
                // listener.onBackClick()
                if (listener != null) { listener.onBackClick(); }
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topicDetail
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): state != 0
        flag 6 (0x40L): state == 0
        flag 7 (0x80L): state != 1
        flag 8 (0x100L): state == 1
    flag mapping end*/
}
