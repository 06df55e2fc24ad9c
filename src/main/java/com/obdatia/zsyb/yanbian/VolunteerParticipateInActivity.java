/*
 * Lists the signed-in user's own volunteer activities in a pull-to-refresh list with paging.
 * initData binds the adapter to needhelpbeanList, hooks pull-down to a first-page VCollectionTask
 * and hooks pull-up to the next page. Each task sends the session token from AppContents and, on
 * the main thread, replaces or extends the list. Tapping a row opens HelpDetailsActivity with the
 * row's id and link.
 */
package com.obdatia.zsyb.yanbian;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.VolunteerAdapter;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.view.MoreFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class VolunteerParticipateInActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv_myVolunteer;
    private MoreFooter mFooter;
    private LinearLayout layout;
    private VolunteerAdapter volunteerAdapter;
    private List<NeedHelp.Needhelpbean> needhelpbeanList = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    private View noContent;
    /**
     * Page last requested: 1 after a refresh, one higher for each load-more, and stepped back when
     * a load-more returns no items.
     */
    private int mPageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_participate_in);
        // The paging footer is built once here, but it is added to the list only when the first
        // items arrive.
        mFooter = new MoreFooter(this);
        initView();
        initData();
    }

    private void initView(){
        noContent = findViewById(R.id.no_content);
        lv_myVolunteer = (ListView) findViewById(R.id.lv_myVolunteer);
    }

    private void initData(){
        volunteerAdapter = new VolunteerAdapter(this, needhelpbeanList);
        lv_myVolunteer.setAdapter(volunteerAdapter);
        lv_myVolunteer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NeedHelp.Needhelpbean needhelpbean = (NeedHelp.Needhelpbean) parent.getItemAtPosition(position);
                if (needhelpbean != null){
                    Intent intent = new Intent(VolunteerParticipateInActivity.this, HelpDetailsActivity.class);
                    intent.putExtra("VolunteerId", needhelpbean.getIdx());
                    intent.putExtra("mLinkUrl", needhelpbean.getUrl());
                    startActivity(intent);
                }

            }
        });

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new VCollectionTask(true).execute();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                new VCollectionTask(false).execute();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * When isFirst is true, the task restarts at page 1 and clears the list once the reply
     * arrives; when false, it requests the next page and appends to the list.
     */
    private class VCollectionTask extends AsyncTask<Void, Void, VCollectionBean> {
        private boolean isFirst;

        public VCollectionTask(boolean isFirst) {
            this.isFirst = isFirst;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isFirst) {
                mPageIndex = 1;
            } else {
                mPageIndex ++;
            }
        }

        @Override
        protected VCollectionBean doInBackground(Void... voids) {
            JSONAccessor mAccessor = new JSONAccessor(VolunteerParticipateInActivity.this, 2);
            VCollectionParam param = new VCollectionParam();
            param.setPageIndex(mPageIndex);
            param.setPageSize(15);
            param.setType(2);
            // The request carries the current user's session id as its token.
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setNid(Integer.parseInt("8679"));

            VCollectionBean needHelp = mAccessor.execute("https://cms-api.example/api/VolunteerActivity/GetMyVolunteerActivityList", param, VCollectionBean.class);
            return needHelp;
        }

        @Override
        protected void onPostExecute(VCollectionBean needHelp ) {
            super.onPostExecute(needHelp);
            if (isFirst) {
                needhelpbeanList.clear();
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            boolean hasItems = needHelp != null && needHelp.getData() != null
                    && needHelp.getData().getData() != null && needHelp.getData().getData().size() > 0;
            // A failed or empty load-more undoes its increment. For example, if page 4 comes back
            // empty, the index returns to 3, so the next pull retries page 4.
            if (!isFirst && !hasItems) {
                mPageIndex--;
            }
            // Views change only when a response arrives. With items, the list is shown, the footer
            // is added and reset; a first page with no items shows the empty view. A null response
            // after a refresh leaves the cleared list in whatever visibility it already had.
            if (needHelp != null){
                if (hasItems) {
                    noContent.setVisibility(View.GONE);
                    lv_myVolunteer.setVisibility(View.VISIBLE);
                    // getFooterViewsCount keeps the footer from being added again on later pages.
                    if (lv_myVolunteer.getFooterViewsCount() == 0) {
                        lv_myVolunteer.addFooterView(mFooter);
                    }
                    needhelpbeanList.addAll(needHelp.getData().getData());
                    mFooter.reset();
                } else if (isFirst && VolunteerParticipateInActivity.this != null) {
                    noContent.setVisibility(View.VISIBLE);
                    lv_myVolunteer.setVisibility(View.GONE);
                }
            }
            volunteerAdapter.notifyDataSetChanged();

        }

    }
}
