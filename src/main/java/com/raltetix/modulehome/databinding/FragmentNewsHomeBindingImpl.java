/*
 * Keeps the news home screen's views in step with a NewsHomeViewModel, a column adapter and
 * several listeners, and routes three click targets to a FloatingViewActions. Setters and the
 * three observed LiveData values (suspension, title, columns) each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits and uses masks that combine each
 * source bit with its view-model and full-rebind bits, so that only affected views are touched.
 * Clicks go through ClickCallback objects into _internalCallbackOnClick, which reads
 * fragmentListener at click time.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.common.widget.ColumnScrollView;
import com.raltetix.core.bean.SuspensionBean;
import com.raltetix.core.binding.BindingAdapters;
import com.raltetix.core.binding.RecyclerViewBindingAdapters;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.NewsFragmentAdapter;
import com.raltetix.modulehome.fragment.NewsHomeFragment;
import com.raltetix.modulehome.generated.callback.ClickCallback;
import com.raltetix.modulehome.viewmodel.NewsHomeViewModel;
import com.raltetix.modulehome.widget.TopTitleBarWidget;
import com.raltetix.request.bean.ColumnItem;

import java.util.List;

import ui.binding.HomeBindingAdapters;
import ui.binding.NewsBindingAdapters;

public class FragmentNewsHomeBindingImpl extends FragmentNewsHomeBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no bound expression. They get fixed slots 7 to 9 after the six
        // expression views and the root at slot 0, which is why mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_parent, 7);
        sViewsWithIds.put(R.id.column_layout, 8);
        sViewsWithIds.put(R.id.floating_view, 9);
    }
    
    // dirty bits: 0x1 suspension, 0x2 title, 0x4 columns, 0x8 title bar listener, 0x10 view model,
    // 0x20 pager listener, 0x80 fragment listener, 0x100 adapter, 0x200 rebind all
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView columnEditImage;
    @Nullable
    private final View.OnClickListener hideFloatingCallback;
    @Nullable
    private final View.OnClickListener columnEditCallback;
    @Nullable
    private final View.OnClickListener suspensionCallback;

    public FragmentNewsHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order follows the casts below: 0 root layout, 1 title bar, 2 column scroll view, 3
        // column edit image, 4 view pager, 5 left image, 6 float image, 7 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNewsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots: 0 suspension, 1 title, 2 columns.
        super(bindingComponent, root, 3
            , (View) bindings[7]
            , (RelativeLayout) bindings[8]
            , (ColumnScrollView) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[5]
            , (TopTitleBarWidget) bindings[1]
            , (ImageView) bindings[6]
            , (ViewPager) bindings[4]
            );
        this.columnScrollView.setTag(null);
        this.imageLeft.setTag(null);
        this.titleBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.columnEditImage = (ImageView) bindings[3];
        this.columnEditImage.setTag(null);
        this.imageFloat.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so the first full bind can attach them.
        // Their ids (1, 2, 3) select the branch in _internalCallbackOnClick.
        hideFloatingCallback = new ClickCallback(this, 3);
        columnEditCallback = new ClickCallback(this, 1);
        suspensionCallback = new ClickCallback(this, 2);
        // Sets 0x200 so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so this alone rebinds
                // everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.ADAPTER is routed to setNewsAdapter and BR.RECYCLER_ADAPTER to setAdapter. Ids not
        // listed return false.
        if (BR.TITLE_BAR_LISTENER == variableId) {
            setTitleBarItemClickListener((TopTitleBarWidget.ItemClickListener) variable);
        }
        else if (BR.VIEW_MODEL == variableId) {
            setViewModel((NewsHomeViewModel) variable);
        }
        else if (BR.PAGER_LISTENER == variableId) {
            setPagerListener((ViewPager.OnPageChangeListener) variable);
        }
        else if (BR.ADAPTER == variableId) {
            setNewsAdapter((NewsFragmentAdapter) variable);
        }
        else if (BR.FRAGMENT_LISTENER == variableId) {
            setFragmentListener((NewsHomeFragment.FloatingViewActions) variable);
        }
        else if (BR.RECYCLER_ADAPTER == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBarItemClickListener(@Nullable TopTitleBarWidget.ItemClickListener TitleBarListener) {
        this.titleBarListener = TitleBarListener;
        synchronized(this) {
            // Bit 0x8 is tested only by the 0x208 mask, which rebinds the title bar click listener
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.TITLE_BAR_LISTENER);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NewsHomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in the suspension, title and columns masks, so a new view model
            // re-reads and re-registers all three LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }
    @Override
    public void setPagerListener(@Nullable ViewPager.OnPageChangeListener PagerListener) {
        this.pagerListener = PagerListener;
        synchronized(this) {
            // Bit 0x20 only reaches the 0x220 mask, which rebinds the pager's page-change
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.PAGER_LISTENER);
        super.requestRebind();
    }
    @Override
    public void setNewsAdapter(@Nullable NewsFragmentAdapter newsAdapter) {
        // Stores the field without setting a dirty bit or requesting a rebind. executeBindings
        // never reads newsAdapter.
        this.newsAdapter = newsAdapter;
    }
    @Override
    public void setFragmentListener(@Nullable NewsHomeFragment.FloatingViewActions FragmentListener) {
        this.fragmentListener = FragmentListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x80. The click handler reads fragmentListener when
            // a click happens, so a new listener takes effect without a view update.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.FRAGMENT_LISTENER);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x100 is in the 0x314 mask, so the column list is rebound with the new adapter
            // and the current columns.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.RECYCLER_ADAPTER);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSuspension((MutableLiveData<SuspensionBean>) object, fieldId);
            case 1 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeColumns((MutableLiveData<List<ColumnItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        // Only a whole-value change (BR.ALL) sets the bit, and returning true asks for a rebind.
        // The same pattern is used for columns and suspension below.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColumns(MutableLiveData<List<ColumnItem>> Columns, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuspension(MutableLiveData<SuspensionBean> Suspension, int fieldId) {
        if (fieldId == BR.ALL) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes made during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelTitle = null;
        SuspensionBean viewModelSuspensionValue = null;
        TopTitleBarWidget.ItemClickListener titleBarListener = this.titleBarListener;
        NewsHomeViewModel viewModel = this.viewModel;
        ViewPager.OnPageChangeListener pagerListener = this.pagerListener;
        String viewModelTitleValue = null;
        LiveData<List<ColumnItem>> viewModelColumns = null;
        boolean viewModelSuspensionValueIsClosable = false;
        RecyclerView.Adapter adapter = this.adapter;
        LiveData<SuspensionBean> viewModelSuspension = null;
        List<ColumnItem> viewModelColumnsValue = null;

        // 0x317 covers the three LiveData bits, the view model, the adapter and a full rebind. If
        // only listener bits are set, nothing is read here.
        if ((dirtyFlags & 0x317L) != 0) {


                // Example: a suspension change sets 0x1. 0x211 matches and 0x212 and 0x314 do not,
                // so only the suspension is re-read and only the left and float images are
                // rebound.
                if ((dirtyFlags & 0x211L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.suspension
                        viewModelSuspension = viewModel.getSuspension();
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when there is
                    // no view model.
                    updateLiveDataRegistration(0, viewModelSuspension);

                    if (viewModelSuspension != null) {
                        // read viewModel.suspension.getValue()
                        viewModelSuspensionValue = viewModelSuspension.getValue();
                    }

                    // A null suspension value leaves isClosable false, so bindVisible receives
                    // false for the float image.
                    if (viewModelSuspensionValue != null) {
                        // read viewModel.suspension.getValue().isClosable()
                        viewModelSuspensionValueIsClosable = viewModelSuspensionValue.isClosable();
                    }
                }
                if ((dirtyFlags & 0x212L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
                }
                // The adapter bit 0x100 is included, so changing either the adapter or the column
                // data rebinds the column list with both.
                if ((dirtyFlags & 0x314L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.columns
                        viewModelColumns = viewModel.getColumns();
                    }
                    updateLiveDataRegistration(2, viewModelColumns);

                    if (viewModelColumns != null) {
                        // read viewModel.columns.getValue()
                        viewModelColumnsValue = viewModelColumns.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x314L) != 0) {

            // Boolean.FALSE is passed as a fixed last argument. A null adapter or column list is
            // passed through as null.
            RecyclerViewBindingAdapters.bindAdapterAndList(this.columnScrollView, adapter, viewModelColumnsValue, Boolean.FALSE);
        }
        // Click listeners are attached only on a full rebind. They never change, because each
        // ClickCallback looks up the current fragmentListener when clicked.
        if ((dirtyFlags & 0x200L) != 0) {

            this.imageLeft.setOnClickListener(suspensionCallback);
            this.columnEditImage.setOnClickListener(columnEditCallback);
            this.imageFloat.setOnClickListener(hideFloatingCallback);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            NewsBindingAdapters.bindSuspensionIcon(this.imageLeft, viewModelSuspensionValue);
            ViewBindingAdapters2.bindVisible(this.imageFloat, viewModelSuspensionValueIsClosable);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            // Receives null when the title LiveData or its value is null.
            HomeBindingAdapters.bindCity(this.titleBar, viewModelTitleValue);
        }
        // 0x208 means a title bar listener change or a full rebind.
        if ((dirtyFlags & 0x208L) != 0) {

            HomeBindingAdapters.bindTitleBarItemClick(this.titleBar, titleBarListener);
        }
        // 0x220 means a pager listener change or a full rebind.
        if ((dirtyFlags & 0x220L) != 0) {

            BindingAdapters.bindPageChangeListener(this.viewPager, pagerListener);
        }
    }

    // sourceId: 1 column edit button, 2 suspension icon, 3 floating close button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Each case copies fragmentListener into a local before the null check, and a null
        // listener ignores the click.
        switch (sourceId) {
            case 1: {
                NewsHomeFragment.FloatingViewActions fragmentListener = this.fragmentListener;
                if (fragmentListener != null) {
                    fragmentListener.showColumnEditDialog();
                }
                break;
            }
            case 2: {
                NewsHomeFragment.FloatingViewActions fragmentListener = this.fragmentListener;
                if (fragmentListener != null) {
                    fragmentListener.onSuspensionClicked();
                }
                break;
            }
            case 3: {
                NewsHomeFragment.FloatingViewActions fragmentListener = this.fragmentListener;
                if (fragmentListener != null) {
                    fragmentListener.hideFloatingViews();
                }
                break;
            }
        }
    }
}
