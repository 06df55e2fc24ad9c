/*
 * Shows a subject whose articles are grouped by category: a column strip, a list with one entry
 * per category, and a "more column" panel that can replace that list. onViewCreated reads the ids,
 * wires views and clicks, and calls loadSubjectData once, with no refresh or paging. The success
 * callback fills the header and builds the column, category-list and more-panel adapters from the
 * same getCategories() result, so a position means the same category in all three. Scrolling the
 * category list moves the column selection through scrollListener, clicking a column scrolls the
 * list to that position, and the arrow toggles the panel, tracked by expanded.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.dialog.ShareDialog;
import com.raltetix.qcmedia.sdk.bean.CategoriesBean;
import com.raltetix.qcmedia.sdk.bean.SubjectArticleBean;
import com.raltetix.qcmedia.sdk.bean.SubjectInfo;
import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.LogWrapper;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.SpecialsNewsListAdapter;
import com.raltetix.qcmedia.ui.adapter.SubjectColumnAdapter;
import com.raltetix.qcmedia.ui.adapter.SubjectMoreColumnAdapter;
import com.raltetix.qcmedia.ui.adapter.SubjectNewsListAdapter;
import com.raltetix.qcmedia.ui.widget.ColumnLayoutManager;
import com.bumptech.glide.Glide;

import app.image.MessageDispatcher;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;

public class NewsSubjectsFragment extends Fragment implements View.OnClickListener{
    private TextView titleView;
    private TextView digestView;
    private ConstraintLayout headerLayout;
    private ImageView bannerImage;
    /**
     * Arrow that toggles the more panel; its icon points up while expanded and down otherwise.
     */
    private ImageView moreColumnArrow;
    private RecyclerView columnRecyclerView;
    private RecyclerView categoriesRecyclerView;
    private RecyclerView moreColumnRecyclerView;
    /**
     * Replaced on each successful load by setupColumnAdapter; onClick and the more panel check for
     * null because they can run before the first load finishes.
     */
    private SubjectColumnAdapter columnAdapter;
    private int subjectId = 0, shareType = 0, shareId = 0;
    private SubjectInfo subjectInfo;
    /**
     * Last first-visible list position pushed to the column strip; only a change triggers an
     * update, so scrolling within the same top item does no extra work.
     */
    private int currentPosition = 0;
    /**
     * True while the more panel is shown in place of the category list; both the arrow click and a
     * panel item click reset it to false.
     */
    private boolean expanded = false;
    //监听滚动，首个可见项变化时同步栏目的选中位置
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Layout calls also trigger onScrolled with dx and dy 0, so a programmatic jump via
            // scrollToPositionWithOffset updates the selection here as well.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
                if (currentPosition != firstPosition) {
                    LogWrapper.d("Logger", "onScrolled.firstPosition=" + firstPosition);
                    // Example: when category 3 becomes the top item, column 3 is scrolled into
                    // view and selected and currentPosition becomes 3; this depends on the list
                    // and the strip sharing positions.
                    columnRecyclerView.smoothScrollToPosition(firstPosition);
                    columnAdapter.setSelectedPosition(firstPosition);
                    currentPosition = firstPosition;
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qc_fragment_subjects_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each id defaults to 0 when its argument key is absent.
        subjectId = getArguments().getInt(IntentKeys.SUBJECT_ID, 0);
        shareType = getArguments().getInt(IntentKeys.SHARE_TYPE, 0);
        shareId = getArguments().getInt(IntentKeys.SHARE_ID, 0);
        titleView = view.findViewById(R.id.tv_title);
        headerLayout = view.findViewById(R.id.clNewsSubjectHeader);
        bannerImage = view.findViewById(R.id.ivZhuantiInfoImage);
        digestView = view.findViewById(R.id.tv_digest);
        columnRecyclerView = view.findViewById(R.id.rv_column);
        columnRecyclerView.setLayoutManager(new ColumnLayoutManager(getContext()));
        moreColumnArrow = view.findViewById(R.id.iv_more_column);
        categoriesRecyclerView = view.findViewById(R.id.rv_categories);
        // Added before any adapter exists; it has effect once loadSubjectData sets the list
        // adapter and the list scrolls.
        categoriesRecyclerView.addOnScrollListener(scrollListener);
        moreColumnRecyclerView = view.findViewById(R.id.rv_more_column);

        // The fragment handles both clicks itself and tells them apart by view id in onClick.
        view.findViewById(R.id.iv_share).setOnClickListener(this);
        moreColumnArrow.setOnClickListener(this);

        loadSubjectData();
    }

    private void loadSubjectData() {
        // Only success updates the screen; on failure the views stay as inflated and subjectInfo
        // stays null, so sharing does nothing.
        ApiFactory.create(ArticleApi.class).getSubjectArticles(subjectId, 5,new ApiCallback<SubjectArticleBean>() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(SubjectArticleBean subjectArticleBean) {
                if (subjectArticleBean.getSubjectInfo() != null) {
                    subjectInfo = subjectArticleBean.getSubjectInfo();
                    titleView.setText(subjectArticleBean.getSubjectInfo().getTitle());
                    if(TextUtils.isEmpty(subjectArticleBean.getSubjectInfo().getImageUrl())){
                        headerLayout.setVisibility(View.GONE);
                    }
                    else{
                        headerLayout.setVisibility(View.VISIBLE);
                    }
                    Glide.with(getContext())
                            .load(subjectArticleBean.getSubjectInfo().getImageUrl())
                            .into(bannerImage);
                    digestView.setText(subjectArticleBean.getSubjectInfo().getDigest());
                }
                // Built even when subject info is null, as it depends only on the categories.
                setupColumnAdapter(subjectArticleBean);
                // Display mode 2 selects SpecialsNewsListAdapter; null subject info or any other
                // mode selects SubjectNewsListAdapter, both fed subjectId and the same categories.
                if(subjectArticleBean.getSubjectInfo() != null && subjectArticleBean.getSubjectInfo().getDisplayMode() == 2){
                    categoriesRecyclerView.setAdapter(new SpecialsNewsListAdapter(getContext(),subjectId,subjectArticleBean.getCategories()));
                }
                else{
                    categoriesRecyclerView.setAdapter(new SubjectNewsListAdapter(getContext(),subjectId,subjectArticleBean.getCategories()));
                }
                // Panel adapter over the same categories, so a panel position maps directly to the
                // column strip and the list.
                SubjectMoreColumnAdapter adapter = new SubjectMoreColumnAdapter(
                        getContext(),subjectArticleBean.getCategories());
                adapter.setItemClickListener(new SubjectMoreColumnAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, CategoriesBean item) {
                        // A panel pick jumps to the category, then collapses the panel with the
                        // same steps as the collapse branch of onClick; the two must stay in step.
                        columnRecyclerView.smoothScrollToPosition(position);
                        if(categoriesRecyclerView.getLayoutManager() instanceof LinearLayoutManager){
                            ((LinearLayoutManager)categoriesRecyclerView.getLayoutManager()).
                                    scrollToPositionWithOffset(position,0);
                        }
                        moreColumnArrow.setImageResource(R.drawable.ic_more_down_arrows);
                        if(columnAdapter != null){
                            columnAdapter.setSelectable(true);
                        }
                        categoriesRecyclerView.setVisibility(View.VISIBLE);
                        moreColumnRecyclerView.setVisibility(View.GONE);
                        expanded = false;
                    }
                });
                moreColumnRecyclerView.setAdapter(adapter);
            }
        });
    }

    /**
     * Recreates the strip adapter for the new categories; a click only scrolls, and the selection
     * then follows from scrollListener once the list lays out.
     */
    private void setupColumnAdapter(SubjectArticleBean subjectArticleBean) {
        columnAdapter = new SubjectColumnAdapter(getContext(), subjectArticleBean.getCategories());
        columnAdapter.setItemClickListener(new SubjectColumnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, CategoriesBean item) {
                columnRecyclerView.smoothScrollToPosition(position);
                if(categoriesRecyclerView.getLayoutManager() instanceof LinearLayoutManager){
                    ((LinearLayoutManager)categoriesRecyclerView.getLayoutManager()).
                            scrollToPositionWithOffset(position,0);
                }
            }
        });
        columnRecyclerView.setAdapter(columnAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_share) {
            shareSubject();
            return;
        }
        if (id == R.id.iv_more_column) {
            // Collapsing re-enables selection in the column strip and shows the category list
            // again.
            if(expanded){
                moreColumnArrow.setImageResource(R.drawable.ic_more_down_arrows);
                if(columnAdapter != null){
                    columnAdapter.setSelectable(true);
                }
                categoriesRecyclerView.setVisibility(View.VISIBLE);
                moreColumnRecyclerView.setVisibility(View.GONE);
                expanded = false;
            }
            else{
                // Expanding turns off selection in the column strip while the panel replaces the
                // category list.
                moreColumnArrow.setImageResource(R.drawable.ic_more_top_arrows);
                if(columnAdapter != null){
                    columnAdapter.setSelectable(false);
                }
                categoriesRecyclerView.setVisibility(View.GONE);
                moreColumnRecyclerView.setVisibility(View.VISIBLE);
                expanded = true;
            }
        }
    }

    /**
     * Same as the single-subject fragment: a no-op until subject info loads, and a successful
     * share reports the subject and share ids to MessageDispatcher.
     */
    public void shareSubject() {
        if (subjectInfo != null) {
            ShareDialog dialog = new ShareDialog.Builder(getActivity())
                    .setLink(subjectInfo.getArticleUrl(), subjectInfo.getTitle(), subjectInfo.getDigest(), subjectInfo.getShareImage())
                    .setListener(new ShareDialog.ShareListener() {
                        @Override
                        public void onSuccess() {
                            MessageDispatcher.dispatch(subjectId, MessageDispatcher.TYPE_ONE, shareType, shareId);
                        }
                    })
                    .build();
            dialog.setPosterEnabled(subjectInfo.isEnabledSharePoster());
            dialog.setLinkUrl(subjectInfo.getShareSubjectPosterImage());
            dialog.setLinkDescription(subjectInfo.getAuthor());
            dialog.show();
        }
    }
}
