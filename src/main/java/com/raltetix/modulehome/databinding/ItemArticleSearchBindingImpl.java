/*
 * Binds one article search result row to its views. setHighlight, setKeyword and setItem each
 * store a value, set a dirty bit and request a rebind. executeBindings later takes and clears
 * those bits and pushes only the affected values into the views. The dirty bits are shared state
 * guarded by synchronizing on the binding, so setters and the rebind pass never lose a bit between
 * them. Highlight sets the thumbnail corner radius, the item drives the visibility flags, texts
 * and image URLs, and keyword plus item feed the highlighted title and content text.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ItemArticleSearchBindingImpl extends ItemArticleSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Views that have an id but no binding expression; the one here goes to slot 11 of the 12-slot
     * bindings array, after the tagged views in slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_bottom_linearlayout, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout6;
    @NonNull
    private final android.widget.TextView titleView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout imageLayout;
    @NonNull
    private final android.widget.ImageView typeIcon;
    @NonNull
    private final android.widget.TextView contentView;

    /**
     * mapBindings walks the root once and fills 12 slots, which the private constructor then casts
     * into typed fields.
     */
    public ItemArticleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Each cast index has to match the position mapBindings gave that view, or the cast fails or
     * the wrong view is bound. Views from slots 0 to 10 have their tags cleared once captured, and
     * invalidateAll at the end schedules the first full bind.
     */
    private ItemArticleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.raltetix.core.widget.RoundImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.summaryView.setTag(null);
        this.dateView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.rootLayout6 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[1];
        this.titleView2.setTag(null);
        this.imageLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.imageLayout.setTag(null);
        this.typeIcon = (android.widget.ImageView) bindings[4];
        this.typeIcon.setTag(null);
        this.contentView = (android.widget.TextView) bindings[5];
        this.contentView.setTag(null);
        this.sourceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x8, which every mask in executeBindings includes (0x9, 0xc and 0xe),
     * so the next pass rebinds every view whichever variables changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, until executeBindings has taken and cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a generic variable id to its typed setter and returns false for an id this layout does
     * not declare; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.highlight == variableId) {
            setHighlight((java.lang.Boolean) variable);
        }
        else if (BR.keyword == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.raltetix.request.bean.ArticleSearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, ORs in bit 0x1 under the lock, notifies observers of the property, then
     * schedules a rebind; the other two setters follow the same steps.
     */
    @Override
    public void setHighlight(@Nullable Boolean Highlight) {
        this.mHighlight = Highlight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlight);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is seen only by the 0xe mask, so a keyword change re-runs just the title and content
     * highlighting.
     */
    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in both the 0xc and 0xe masks, so a new item refreshes every item-driven view.
     */
    @Override
    public void setItem(@Nullable com.raltetix.request.bean.ArticleSearchItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so no case
     * reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
            case 1 :
                return false;
            case 2 :
                return false;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed under the lock before the variables are read, so a setter
     * running mid-pass sets a fresh bit and triggers another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean highlight = mHighlight;
        java.lang.String keyword = mKeyword;
        com.raltetix.request.bean.ArticleSearchItem item = mItem;

        // Defaults for a null item: texts null, flags false, type 0 and radius 0, so every
        // bindVisible call below gets false.
        float roundImageThumbnailImageRadius = 0f;
        java.lang.String itemTag = null;
        int itemType = 0;
        boolean isShowPublishTime = false;
        java.lang.String content = null;
        java.lang.String commentCount = null;
        java.lang.String readCount = null;
        java.lang.String source = null;
        java.lang.String publishTime = null;
        java.lang.String imageUrl = null;
        boolean textViewCommentCountVisibleCount = false;
        boolean rootLayoutVisibleImageLayout = false;
        java.lang.String title = null;
        boolean rootLayoutVisibleTypeIcon = false;
        boolean rootLayoutVisibleCoverImage = false;
        boolean textViewCommentCountVisibleShowCommentCount = false;
        boolean isShowSource = false;
        boolean isShowReadCount = false;

        if ((dirtyFlags & 0x9L) != 0) {
                boolean highlightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(highlight);
                if((dirtyFlags & 0x9L) != 0) {
                    if(highlightJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the thumbnail gets rounded corners only when highlighted
                if (highlightJavaLangBooleanFalse) {
                    // Example: highlight true reads the dp_4 dimension in pixels from the
                    // thumbnail's resources; false or null highlight, which safeUnbox turns into
                    // false, leaves 0f.
                    roundImageThumbnailImageRadius = thumbnailImage.getResources().getDimension(R.dimen.dp_4);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    itemTag = item.getTag();
                    isShowSource = item.isShowSource();
                    readCount = item.getReadCount();
                    imageUrl = item.getImageUrl();
                    isShowPublishTime = item.isShowPublishTime();
                    isShowReadCount = item.isShowReadCount();
                    source = item.getSource();
                    publishTime = item.getPublishTime();
                    commentCount = item.getCommentCount();
                    itemType = item.getType();
                }

                    // TextUtils.isEmpty treats null and "" alike, so either one hides the cover
                    // image (tag) or the image layout (image URL).
                    boolean itemTagEmptyTrue = !android.text.TextUtils.isEmpty(itemTag);
                    boolean imageUrlEmptyTrue = !android.text.TextUtils.isEmpty(imageUrl);
                    boolean isShowReadCountIsEmptyTrue = !isShowReadCount;
                    // The type icon shows only when the type is exactly 4.
                    boolean itemType4 = itemType == 4;
                if((dirtyFlags & 0xcL) != 0) {
                    if(isShowReadCount) {
                            dirtyFlags |= 0x40L;
                    }                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    textViewCommentCountVisibleCount = isShowReadCountIsEmptyTrue;
                    rootLayoutVisibleImageLayout = imageUrlEmptyTrue;
                    rootLayoutVisibleTypeIcon = itemType4;
                    rootLayoutVisibleCoverImage = itemTagEmptyTrue;
            }

                // Title and content are read under 0xe, not 0xc, so a keyword change alone
                // re-reads them for highlighting.
                if (item != null) {
                    title = item.getTitle();
                    content = item.getContent();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Recomputed only on an item change or full rebind. Example: isShowReadCount true
                // leaves this false even when isShowCommentCount is true; isShowReadCount false
                // passes isShowCommentCount through.
                if ((dirtyFlags & 0xcL) != 0) {
                    // the comment count can only be shown while the read count is hidden
                    if (textViewCommentCountVisibleCount) {
                        boolean itemIsShowCommentCount = false;
                        if (item != null) {
                            itemIsShowCommentCount = item.isShowCommentCount();
                        }
                        textViewCommentCountVisibleShowCommentCount = itemIsShowCommentCount;
                    }
                }
        }


        if ((dirtyFlags & 0xcL) != 0) {

            // titleView shows the comment count text; bindCommentCountVisibility runs second on
            // the same view, after the plain visibility flag.
            ViewBindingAdapters2.bindVisible(this.titleView, textViewCommentCountVisibleShowCommentCount);
            ui.binding.NewsBindingAdapters.bindCommentCountVisibility(this.titleView, (java.lang.String)commentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, commentCount);
            // coverImage loads from the item's tag string, summaryView shows the publish time and
            // dateView the read count, each gated by its own item flag.
            ViewBindingAdapters2.bindVisible(this.coverImage, rootLayoutVisibleCoverImage);
            ViewBindingAdapters2.bindImageUrl(this.coverImage, itemTag, null, null);
            ViewBindingAdapters2.bindVisible(this.summaryView, isShowPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, publishTime);
            ViewBindingAdapters2.bindVisible(this.dateView, isShowReadCount);
            ui.binding.NewsBindingAdapters.bindReadCountVisibility(this.dateView, (java.lang.String)readCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, readCount);
            // The thumbnail is passed imageUrl even when the surrounding image layout is hidden
            // because that URL is empty.
            ViewBindingAdapters2.bindImageUrl(this.thumbnailImage, imageUrl, null, null);
            ViewBindingAdapters2.bindVisible(this.imageLayout, rootLayoutVisibleImageLayout);
            ViewBindingAdapters2.bindVisible(this.typeIcon, rootLayoutVisibleTypeIcon);
            ViewBindingAdapters2.bindVisible(this.sourceView, isShowSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, source);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Applied whenever highlight changed, so turning highlight off sets the radius back to
            // 0.
            this.thumbnailImage.setRadius(roundImageThumbnailImageRadius);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The keyword is passed unchanged; null keyword or null text goes to bindHighlightText
            // as is.
            ui.binding.NewsBindingAdapters.bindHighlightText(this.titleView2, title, keyword);
            ui.binding.NewsBindingAdapters.bindHighlightText(this.contentView, content, keyword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlight
        flag 1 (0x2L): keyword
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(highlight) is false
        flag 5 (0x20L): safeUnbox(highlight) is true
        flag 6 (0x40L): isShowReadCount is true
        flag 7 (0x80L): isShowReadCount is false
    flag mapping end*/
}
