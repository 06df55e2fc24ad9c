/*
 * Shows the user's saved volunteer activities as a paged list with pull-to-refresh and load-more.
 * initData binds the adapter to the shared needhelpbeanList and opens HelpDetailsActivity when an
 * item is tapped. It also starts an automatic refresh and wires both gestures to VCollectionTask.
 * Each task sets mPageIndex in onPreExecute, fetches that page in the background, and in
 * onPostExecute clears the list on refresh or appends to it on load-more. The empty-content view
 * is toggled according to whether the page held items. The list and page index are shared by every
 * task and are changed only on the main thread.
 */
package com.obdatia.zsyb.yanbian;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.VolunteerAdapter;
import com.obdatia.zsyb.common.AppContents;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

//我的收藏页
public class VolunteerCollectionActivity extends Activity {
    private SmartRefreshLayout smartRefreshLayout;
    private ListView lv_myVolunteer;
    /**
     * The adapter holds this same list instance, so tasks mutate it in place and then notify the
     * adapter rather than replacing it.
     */
    private List<NeedHelp.Needhelpbean> needhelpbeanList = new ArrayList<>();
    private VolunteerAdapter volunteerAdapter;
    /**
     * This is 0 until the first task runs. A refresh sets it to 1 and each load-more raises it by
     * one before the request is built.
     */
    private int mPageIndex = 0;
    private View noContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_collection);
        initView();
        initData();
    }

    private void initView() {
        noContent = findViewById(R.id.no_content);
        lv_myVolunteer = findViewById(R.id.lv_myVolunteer);
    }

    private void initData() {
        volunteerAdapter=new VolunteerAdapter(this,needhelpbeanList);
        lv_myVolunteer.setAdapter(volunteerAdapter);
        lv_myVolunteer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NeedHelp.Needhelpbean needhelpbean= (NeedHelp.Needhelpbean) parent.getItemAtPosition(position);
                if (needhelpbean!=null){
                    Intent intent=new Intent(VolunteerCollectionActivity.this, HelpDetailsActivity.class);
                    //志愿活动Id
                    intent.putExtra("VolunteerId", needhelpbean.getIdx());
                    //url
                    intent.putExtra("mLinkUrl", needhelpbean.getUrl());
                    startActivity(intent);
                }
            }
        });

        //刷新控件
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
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

    private class VCollectionTask extends AsyncTask<Void, Void, VCollectionBean>{

        private boolean isFirst;
        public  VCollectionTask(boolean isFirst){
            this.isFirst = isFirst;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isFirst) {
                // A refresh always restarts at page 1. If pages 1 to 3 are loaded (index 3), the
                // next load-more requests page 4.
                mPageIndex = 1;
            } else {
                mPageIndex++;
            }
        }


        @Override
        protected VCollectionBean doInBackground(Void... voids) {

            JSONAccessor mAccessor = new JSONAccessor(VolunteerCollectionActivity.this, 2);
            VCollectionParam param = new VCollectionParam();
            param.setPageIndex(mPageIndex);
            // Pages of 15 items. A load-more that fails or comes back empty rolls the page index
            // back, so the next load-more asks for the same page again.
            param.setPageSize(15);
            param.setType(1);
            // Each request uses the session id current at the moment the task runs.
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setNid(Integer.parseInt("8679"));
            VCollectionBean needHelp = mAccessor.execute("https://cmsapi.example/api/VolunteerActivity/GetMyVolunteerActivityList", param, VCollectionBean.class);
            return needHelp;
        }
        @Override
        protected void onPostExecute(VCollectionBean needHelp) {
            super.onPostExecute(needHelp);
            if (isFirst) {
                // The list is cleared only when the response arrives, and the adapter is notified.
                needhelpbeanList.clear();
                volunteerAdapter.notifyDataSetChanged();
                // The indicator is stopped after a 100 ms delay whatever the response was. The
                // load-more branch below does the same.
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            // hasItems is true only if the response, both nested data levels and at least one item
            // are present.
            boolean hasItems = null != needHelp && needHelp.getData() != null
                    && needHelp.getData().getData() != null && needHelp.getData().getData().size() > 0;
            if (!isFirst && !hasItems) {
                // For example, at index 3 a load-more sets it to 4, page 4 comes back empty, and
                // the index returns to 3.
                mPageIndex--;
            }
            // A null response stops here. On a refresh the list has already been cleared above,
            // and the empty view is left as it was.
            if (null != needHelp) {
                // A missing nested data level is treated as an empty page.
                if (hasItems) {
                    noContent.setVisibility(View.GONE);
                    lv_myVolunteer.setVisibility(View.VISIBLE);
                    // Pages are appended in arrival order, so after three load-mores the list
                    // holds pages 1 to 4 in sequence.
                    needhelpbeanList.addAll(needHelp.getData().getData());
                    volunteerAdapter.notifyDataSetChanged();
                } else {
                    // An empty load-more keeps the current list and visibility. Only an empty
                    // refresh swaps the list for the no-content view.
                    if (isFirst && VolunteerCollectionActivity.this != null) {
                        noContent.setVisibility(View.VISIBLE);
                        lv_myVolunteer.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

}
