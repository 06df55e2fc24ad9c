/*
 * Shows one subject's article list with pull-to-refresh and load-more paging, and lets the user
 * share the subject. onViewCreated reads the subject and share ids from the fragment arguments,
 * wires the refresh layout and share button, then calls loadArticles for the first page. Refresh
 * resets pageNumber to 1 and load-more advances it, and both reuse loadArticles, whose success
 * callback fills the header, keeps the returned subject info for shareSubject and chooses one of
 * two list adapters by displayMode. Sharing does nothing until a successful response has carried
 * subject info.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.raltetix.core.dialog.ShareDialog;
import com.raltetix.qcmedia.sdk.bean.SubjectArticleBean;
import com.raltetix.qcmedia.sdk.bean.SubjectInfo;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.NewsListAdapter;
import com.raltetix.qcmedia.ui.adapter.SpecialListAdapter;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.image.MessageDispatcher;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;

public class NewsSubjectFragment extends Fragment {

    private TextView titleView;
    private TextView digestView;
    private ConstraintLayout headerLayout;
    private ImageView bannerImage;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NewsListAdapter newsListAdapter;
    private SpecialListAdapter specialListAdapter;
    /**
     * Read from the arguments in onViewCreated, each 0 when its key is absent; shareType and
     * shareId are only passed on to MessageDispatcher after a successful share.
     */
    private int subjectId = 0, shareType = 0, shareId = 0;
    /**
     * One-based page asked for by the next loadArticles, shared by the refresh and load-more
     * listeners and the failure rollback.
     */
    private int pageNumber = 1;
    /**
     * Keeps the last mode from a response with subject info, so a page without that info reuses
     * the earlier mode; 2 selects SpecialListAdapter and any other value NewsListAdapter.
     */
    private int displayMode = 1;
    /**
     * Null until a successful response carries subject info; shareSubject checks it before
     * building the dialog.
     */
    private SubjectInfo subjectInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.qc_fragment_subject_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subjectId = getArguments().getInt(IntentKeys.SUBJECT_ID, 0);
        shareType = getArguments().getInt(IntentKeys.SHARE_TYPE, 0);
        shareId = getArguments().getInt(IntentKeys.SHARE_ID, 0);
        titleView = view.findViewById(R.id.tv_title);
        headerLayout = view.findViewById(R.id.clNewsSubjectHeader);
        bannerImage = view.findViewById(R.id.ivZhuantiInfoImage);
        digestView = view.findViewById(R.id.tv_digest);

        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Returning to page 1 makes the success branch create a fresh adapter and replace
                // the list instead of appending.
                pageNumber = 1;
                loadArticles();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is made. If the request then fails, it
                // is rolled back, so the next load-more asks for the same page again.
                pageNumber = pageNumber + 1;
                loadArticles();
            }
        });
        view.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareSubject();
            }
        });
        loadArticles();
    }

    private void loadArticles(){
        // Page size is 20; the "< 20" test at the end of onSuccess relies on this same number to
        // decide that no more pages exist.
        ApiFactory.create(ArticleApi.class).getSubjectArticlesByCategory(subjectId,0,pageNumber,20,new ApiCallback<SubjectArticleBean>() {
            @Override
            public void onFailure(int code, String msg) {
                // The callback does not know whether a refresh or a load-more started the request,
                // so both indicators are stopped; noMoreData false keeps load-more available for a
                // retry.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(0, false, false);
                // Page 1 is never decremented, so a failed first load or refresh stays on page 1.
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
            }
            @Override
            public void onSuccess(SubjectArticleBean subjectArticleBean) {
                // Only the header is finished here; the footer is finished at the end of this
                // method once the item count is known.
                refreshLayout.finishRefresh();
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
                    displayMode = subjectArticleBean.getSubjectInfo().getDisplayMode();
                }
                // A new adapter is created and set for the first page. The pageNumber>1 flag asks
                // setData to append, and later pages go to the adapter already shown.
                if(displayMode == 2){
                    // A new adapter is also made when none exists yet or the list shows the other
                    // adapter, e.g. page 1 came in mode 1 and page 2 reports mode 2:
                    // specialListAdapter is null, so a fresh one is set and page 2 is appended to
                    // an empty list.
                    if (pageNumber == 1 || specialListAdapter == null || recyclerView.getAdapter() != specialListAdapter) {
                        specialListAdapter = new SpecialListAdapter(getContext());
                        recyclerView.setAdapter(specialListAdapter);
                    }
                    specialListAdapter.setData(subjectArticleBean.getArticle().getItems(),pageNumber>1);
                }
                else{
                    if (pageNumber == 1 || newsListAdapter == null || recyclerView.getAdapter() != newsListAdapter) {
                        newsListAdapter = new NewsListAdapter(getContext());
                        recyclerView.setAdapter(newsListAdapter);
                    }
                    newsListAdapter.setData(subjectArticleBean.getArticle().getItems(),pageNumber>1);
                }
                //不足一页时标记没有更多数据
                refreshLayout.finishLoadMore(0,true,subjectArticleBean.getArticle().getItems().size() < 20);
            }
        });
    }

    /**
     * A no-op before subject info has loaded; the dialog links to the subject's article URL with
     * its title, digest and share image.
     */
    public void shareSubject() {
        if (subjectInfo != null) {
            ShareDialog dialog = new ShareDialog.Builder(getActivity())
                    .setLink(subjectInfo.getArticleUrl(), subjectInfo.getTitle(), subjectInfo.getDigest(), subjectInfo.getShareImage())
                    .setListener(new ShareDialog.ShareListener() {
                        @Override
                        public void onSuccess() {
                            // Runs only when the dialog reports success, reporting the subject id
                            // with the share ids taken from the arguments.
                            MessageDispatcher.dispatch(subjectId, MessageDispatcher.TYPE_ONE, shareType, shareId);
                        }
                    })
                    .build();
            // Poster options are set on the built dialog, using the subject's poster flag, poster
            // image and author.
            dialog.setPosterEnabled(subjectInfo.isEnabledSharePoster());
            dialog.setLinkUrl(subjectInfo.getShareSubjectPosterImage());
            dialog.setLinkDescription(subjectInfo.getAuthor());
            dialog.show();
        }
    }
}
