/*
 * Binds the departments tree search screen. It copies the view model's keyword into searchInput
 * and writes edits back into that keyword, attaches the refresh and load-more listeners to
 * refreshLayout, styles the search box, and routes cancel and clear clicks to the click handler.
 * Each setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and redoes only the work whose
 * mask they hit. The keyword ObservableField is watched as local field 0, so its changes come back
 * through onFieldChange and mark bit 0x1.
 */
package com.raltetix.qcmedia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.binding.ShapeBindingAdapter;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.qcmedia.ui.BR;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.DepartmentsTreeSearchActivity;
import com.raltetix.qcmedia.ui.generated.callback.IndexedClickListener;
import com.raltetix.qcmedia.ui.viewmodel.DepartmentsTreeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public class ActivityDepartmentsTreeSearchBindingImpl extends ActivityDepartmentsTreeSearchBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id. The other slots, 0
        // to 4, come from the views the layout marks for binding, giving the 8 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_empty_data, 6);
        sViewsWithIds.put(R.id.iv_empty_data, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView clearButton;
    // writes the edited search text back into viewModel.getKeyword()
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel
            DepartmentsTreeViewModel viewModel = ActivityDepartmentsTreeSearchBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getKeyword()
            ObservableField<String> viewModelKeyword = null;
            // viewModel.getKeyword() != null
            boolean viewModelKeywordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If viewModel or its keyword is null, the edited text is dropped and nothing is
            // stored.
            if (viewModelJavaLangObjectNull) {

                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {

                    viewModelKeyword.set(text);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 keyword field changed, 0x2 loadMoreListener, 0x4 viewModel, 0x8
     * listener, 0x10 refreshListener, 0x20 full rebind. It starts at -1, so every bit is set until
     * the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * clearClickListener calls handleClick with source 2 and backClickListener with source 1; both
     * are attached to their buttons on the first full binding.
     */
    @Nullable
    private final View.OnClickListener clearClickListener;

    public ActivityDepartmentsTreeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentsTreeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the keyword ObservableField. Slot 4 is refreshLayout, slot 1 is
        // cancelButton and slot 2 is searchInput, while slots 0 and 3 are kept here as rootLayout
        // and clearButton.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags the layout used to mark these views for binding.
        this.rootLayout.setTag(null);
        this.clearButton = (ImageView) bindings[3];
        this.clearButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new IndexedClickListener(this, 1);
        clearClickListener = new IndexedClickListener(this, 2);
        // Sets only bit 0x20, which lies in every mask of executeBindings, so the first pass wires
        // listeners and styling and also reads the keyword.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x8 listener bit, which no block of
            // executeBindings uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter and returns false for ids this layout does not
     * declare; an object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DepartmentsTreeViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((DepartmentsTreeSearchActivity.DepartmentsTreeSearchClickHandler) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DepartmentsTreeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 belongs to mask 0x25, so a new view model makes the next pass re-read its
            // keyword, move the field registration and reset the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable DepartmentsTreeSearchActivity.DepartmentsTreeSearchClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask. handleClick reads listener at click time, so
            // the new handler applies without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            // Bit 0x10 with mask 0x30 re-attaches only the refresh listener; a null value is
            // handed to the adapter as it is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            // Bit 0x2 with mask 0x22 re-attaches only the load-more listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the keyword registered in executeBindings. No other id is registered,
        // so any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(ObservableField<String> ViewModelKeyword, int fieldId) {
        // Only a change to the whole field, BR._all, marks the keyword dirty. Other property ids
        // return false and cause no rebind.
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
            // Takes and zeroes the flags under the lock, so changes made while binding set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringViewModelKeyword = null;
        ObservableField<String> viewModelKeyword = null;
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        DepartmentsTreeViewModel viewModel = this.viewModel;
        OnRefreshListener refreshListener = this.refreshListener;

        // Example: setViewModel leaves flags at 0x4, and 0x4 & 0x25 is nonzero, so this block
        // runs. Because 0x4 & 0x30 and 0x4 & 0x22 are zero, both listeners stay as they are.
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getKeyword()
                    viewModelKeyword = viewModel.getKeyword();
                }
                // Runs even when viewModelKeyword is null, so switching to a view model without a
                // keyword drops the watch on the old field.
                updateRegistration(0, viewModelKeyword);

                if (viewModelKeyword != null) {
                    // read viewModel.getKeyword().get()
                    stringViewModelKeyword = viewModelKeyword.get();
                }
        }
        // Done once per full rebind: the click listeners, the header and footer setup, the search
        // box shape, and the text watcher that feeds searchTextListener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clearButton.setOnClickListener(clearClickListener);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            this.cancelButton.setOnClickListener(backClickListener);
            // Styles the searchInput background with R.color.color_f8f8f8. Every other shape
            // argument is zero or null, except one float of 30.0.
            ShapeBindingAdapter.bindShape(this.searchInput, 0, ViewDataBinding.getColorFromResource(this.searchInput, R.color.color_f8f8f8), 0, 0.0F, 0.0F, 0.0F, 30.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // Installs a TextWatcher whose only callback is searchTextListener, invoked on each
            // text change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // A null keyword value, or a missing view model, passes null here.
            TextViewBindingAdapter.setText(this.searchInput, stringViewModelKeyword);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, View view) {

        // Source 1 comes from cancelButton and calls onBack; source 2 comes from clearButton and
        // calls onClear. Clicks made before a listener is set do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                DepartmentsTreeSearchActivity.DepartmentsTreeSearchClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                DepartmentsTreeSearchActivity.DepartmentsTreeSearchClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClear();
                }
                break;
            }
        }
    }
}
