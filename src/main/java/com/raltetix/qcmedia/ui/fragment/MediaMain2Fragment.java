/*
 * Hosts a tabbed media page: a slide gallery header above five tab labels, with one child
 * BaseMediaFragment per tab shown in R.id.container. Which tabs are offered depends on
 * PageConfigCache.pageSetting. Each tab's key string drives setTabSelected, which restyles the
 * labels and underlines and then calls showFragment to create or reuse the child stored under that
 * key as its tag. The first slide reply selects the default tab, and pull-to-refresh re-fetches
 * the slides before asking the visible child to reload. Load-more is off, so paging is left to the
 * children.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.raltetix.core.manager.UserManager;
import com.raltetix.qcmedia.sdk.bean.PageConfig;
import com.raltetix.qcmedia.sdk.bean.SlideItem;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.base.BaseMediaFragment;
import com.raltetix.qcmedia.ui.widget.SlideGalleryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;

import java.util.ArrayList;
import java.util.List;

public class MediaMain2Fragment extends Fragment {
    private ConstraintLayout subjectHeader;
    private TextView recommendTab;
    private TextView rankingTab;
    private TextView matrixTab;
    private TextView followTab;
    private TextView newestTab;
    private View bottomLine1;
    private View bottomLine2;
    private View bottomLine3;
    private View bottomLine4;
    private View bottomLine5;
    private SlideGalleryView slideGallery;
    private SmartRefreshLayout refreshLayout;
    /**
     * Keys of the enabled tabs in the order checked below. The first key is the default tab, and
     * an empty list means no tab is picked automatically.
     */
    private List<String> tabs = new ArrayList<>();

    /**
     * The child currently shown: showFragment hides it before showing the next one, and refresh
     * calls its loadData. It is null until a tab is first selected.
     */
    private BaseMediaFragment currentFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_main_2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        slideGallery = view.findViewById(R.id.slide_view);
        subjectHeader = view.findViewById(R.id.clNewsSubjectHeader);

        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Only pull-to-refresh is used on this layout.
        refreshLayout.setEnableLoadMore(false);

        recommendTab = view.findViewById(R.id.recommend);
        rankingTab = view.findViewById(R.id.ranking);
        matrixTab = view.findViewById(R.id.matrix);
        followTab = view.findViewById(R.id.follow);
        newestTab = view.findViewById(R.id.newest);
        bottomLine1 = view.findViewById(R.id.bottom_line_1);
        bottomLine2 = view.findViewById(R.id.bottom_line_2);
        bottomLine3 = view.findViewById(R.id.bottom_line_3);
        bottomLine4 = view.findViewById(R.id.bottom_line_4);
        bottomLine5 = view.findViewById(R.id.bottom_line_5);

        // only the tabs enabled in the page settings are offered, in this order
        PageConfig.PageSettingBean setting = PageConfigCache.pageSetting;
        // With no setting or no detail, every tab row stays visible but tabs stays empty, so
        // selectDefaultTab shows nothing and a child appears only after a label is tapped. Each
        // disabled tab has its row hidden and its key left out of tabs; with newest disabled and
        // recommend enabled, for example, recommend becomes the default.
        if (setting != null && setting.getDetail() != null) {
            if (!setting.getDetail().isEnabledNewest()) {
                view.findViewById(R.id.ll_newest).setVisibility(View.GONE);
            } else {
                tabs.add("最新");
            }

            if (!setting.getDetail().isIsEnabledRecommend()) {
                view.findViewById(R.id.ll_recommend).setVisibility(View.GONE);
            } else {
                tabs.add("推荐");
            }

            // The ranking switch comes from getRankItem(), which must be non-null whenever detail
            // is.
            if (!setting.getDetail().getRankItem().isEnabled()) {
                view.findViewById(R.id.ll_ranking).setVisibility(View.GONE);
            } else {
                tabs.add("榜单");
            }

            if (!setting.getDetail().isIsEnabledMatrix()) {
                view.findViewById(R.id.ll_matrix).setVisibility(View.GONE);
            } else {
                tabs.add("矩阵");
            }

            if (!setting.getDetail().isEnabledFollow()) {
                view.findViewById(R.id.ll_follow).setVisibility(View.GONE);
            } else {
                tabs.add("我的");
            }
        }

        recommendTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabSelected("推荐");
            }
        });
        rankingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabSelected("榜单");
            }
        });
        matrixTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabSelected("矩阵");
            }
        });
        followTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follow tab is selected only when ensureLoggedIn returns true; otherwise the
                // click leaves the current tab as it is.
                if (UserManager.INSTANCE.ensureLoggedIn()) {
                    setTabSelected("我的");
                }
            }
        });
        newestTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabSelected("最新");
            }
        });

        // The default tab is chosen only inside onSuccess, so a failed first request leaves the
        // header as it is and selects no tab until the user taps one.
        ApiFactory.create(ArticleApi.class).getSlides(new ApiCallback<List<SlideItem>>() {
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onSuccess(List<SlideItem> data) {
                if (data != null && data.size() > 0) {
                    slideGallery.setSlides(data, PageConfigCache.slide.getStyleType());
                } else {
                    // A null or empty slide list hides the whole subject header, not just the
                    // gallery.
                    subjectHeader.setVisibility(View.GONE);
                }

                selectDefaultTab();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The visible child reloads only after slides arrive; a failed slide request ends
                // the refresh as failed without reloading the child.
                ApiFactory.create(ArticleApi.class).getSlides(new ApiCallback<List<SlideItem>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onSuccess(List<SlideItem> data) {
                        if (data != null && data.size() > 0) {
                            slideGallery.setSlides(data, PageConfigCache.slide.getStyleType());
                        } else {
                            subjectHeader.setVisibility(View.GONE);
                        }

                        if (currentFragment != null) {
                            currentFragment.loadData();
                        }

                        // Ends the refresh indicator as successful after a 1000 ms delay, whether
                        // or not a child was asked to reload.
                        refreshLayout.finishRefresh(1000);
                    }
                });
            }
        });
    }

    /**
     * Gives the chosen label #333333 text and every other label #999999, then shows only its
     * underline: bottomLine1 for recommend, 2 for ranking, 3 for matrix, 4 for follow and 5 for
     * newest. It then switches the child fragment. A key outside the five cases changes no styling
     * but still reaches showFragment.
     */
    private void setTabSelected(String tab) {
        switch (tab) {
            case "最新":
                newestTab.setTextColor(Color.parseColor("#333333"));
                recommendTab.setTextColor(Color.parseColor("#999999"));
                rankingTab.setTextColor(Color.parseColor("#999999"));
                matrixTab.setTextColor(Color.parseColor("#999999"));
                followTab.setTextColor(Color.parseColor("#999999"));
                bottomLine1.setVisibility(View.GONE);
                bottomLine2.setVisibility(View.GONE);
                bottomLine3.setVisibility(View.GONE);
                bottomLine4.setVisibility(View.GONE);
                bottomLine5.setVisibility(View.VISIBLE);
                break;
            case "推荐":
                newestTab.setTextColor(Color.parseColor("#999999"));
                recommendTab.setTextColor(Color.parseColor("#333333"));
                rankingTab.setTextColor(Color.parseColor("#999999"));
                matrixTab.setTextColor(Color.parseColor("#999999"));
                followTab.setTextColor(Color.parseColor("#999999"));
                bottomLine1.setVisibility(View.VISIBLE);
                bottomLine2.setVisibility(View.GONE);
                bottomLine3.setVisibility(View.GONE);
                bottomLine4.setVisibility(View.GONE);
                bottomLine5.setVisibility(View.GONE);
                break;
            case "榜单":
                newestTab.setTextColor(Color.parseColor("#999999"));
                recommendTab.setTextColor(Color.parseColor("#999999"));
                rankingTab.setTextColor(Color.parseColor("#333333"));
                matrixTab.setTextColor(Color.parseColor("#999999"));
                followTab.setTextColor(Color.parseColor("#999999"));
                bottomLine1.setVisibility(View.GONE);
                bottomLine2.setVisibility(View.VISIBLE);
                bottomLine3.setVisibility(View.GONE);
                bottomLine4.setVisibility(View.GONE);
                bottomLine5.setVisibility(View.GONE);
                break;
            case "矩阵":
                newestTab.setTextColor(Color.parseColor("#999999"));
                recommendTab.setTextColor(Color.parseColor("#999999"));
                rankingTab.setTextColor(Color.parseColor("#999999"));
                matrixTab.setTextColor(Color.parseColor("#333333"));
                followTab.setTextColor(Color.parseColor("#999999"));
                bottomLine1.setVisibility(View.GONE);
                bottomLine2.setVisibility(View.GONE);
                bottomLine3.setVisibility(View.VISIBLE);
                bottomLine4.setVisibility(View.GONE);
                bottomLine5.setVisibility(View.GONE);
                break;
            case "我的":
                newestTab.setTextColor(Color.parseColor("#999999"));
                recommendTab.setTextColor(Color.parseColor("#999999"));
                rankingTab.setTextColor(Color.parseColor("#999999"));
                matrixTab.setTextColor(Color.parseColor("#999999"));
                followTab.setTextColor(Color.parseColor("#333333"));
                bottomLine1.setVisibility(View.GONE);
                bottomLine2.setVisibility(View.GONE);
                bottomLine3.setVisibility(View.GONE);
                bottomLine4.setVisibility(View.VISIBLE);
                bottomLine5.setVisibility(View.GONE);
                break;
        }

        showFragment(tab);
    }

    /**
     * Picks tabs.get(0), the first enabled tab in the order checked above; does nothing when no
     * tab was enabled or the setting was missing.
     */
    private void selectDefaultTab() {
        if (!tabs.isEmpty()) {
            setTabSelected(tabs.get(0));
        }
    }

    /**
     * The tab key doubles as the fragment tag. Each tab's child is therefore created once per
     * child FragmentManager and is later found by tag and shown again, keeping its state between
     * switches.
     */
    private void showFragment(String tag) {
        BaseMediaFragment fragment = (BaseMediaFragment) getChildFragmentManager().findFragmentByTag(tag);
        Log.i("MediaMain2Fragment", "showFragment.tag=" + tag + " ,fragment=" + fragment);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // A new child is added under its tag in the same transaction that hides the previous one.
        if (fragment == null) {
            switch (tag) {
                case "最新":
                    fragment = new NewestFragment();
                    break;
                case "推荐":
                    fragment = new MediaRecommendFragment();
                    break;
                case "榜单":
                    fragment = new MediaRankingFragment();
                    break;
                case "矩阵":
                    fragment = new MediaMatrixFragment();
                    break;
                case "我的":
                    fragment = new FollowFragment();
                    break;
            }

            transaction.add(R.id.container, fragment, tag);
        }

        // Hiding rather than removing keeps earlier children attached; selecting the tab already
        // shown hides and shows the same fragment again.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        transaction.show(fragment);
        // commitAllowingStateLoss lets the switch go ahead even after the host's state was saved,
        // at the cost that such a change may not be restored.
        transaction.commitAllowingStateLoss();
        // Updated as soon as the transaction is committed, so the next switch and any refresh act
        // on this child.
        currentFragment = fragment;
    }
}
