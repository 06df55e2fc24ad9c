/*
 * Shows a paged list of leader records for one classify id, loaded from an HTTP JSON endpoint. The
 * id is stored in the arguments by newIntance and read back in onCreate. onActivityCreated binds
 * an adapter over the shared models list, opens a detail web page on item click, and has
 * pull-to-refresh and load-more each start a GetListTask. Each task sets pageIndex on the UI
 * thread, fetches that page in the background, then replaces or appends models and switches
 * between the list and the empty view. models and pageIndex are fields shared by the fragment and
 * every task it starts.
 */
package com.obdatia.zsyb.yintan.news;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.adapter.LeaderAdapter;
import com.obdatia.zsyb.yintan.param.LeaderParam;
import com.obdatia.zsyb.yintan.result.LeaderResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LeaderListFragment extends Fragment {

    private SmartRefreshLayout smartRefreshLayout;
    private LeaderAdapter adapter;
    private long classifyid;
    private ListView listView;
    private View noContent;
    /**
     * The adapter is built over this same list instance, so clearing or appending here and calling
     * notifyDataSetChanged is how the list view updates.
     */
    private List<LeaderResult.Data.Model> models = new ArrayList<>();
    /**
     * Page numbers start at 1: a refresh sets 1 and each load-more adds one, so the starting 0 is
     * never sent by a refresh.
     */
    private int pageIndex = 0;
    private GetListTask getListTask;

    public static LeaderListFragment newIntance(long classifyid) {
        LeaderListFragment leaderListFragment = new LeaderListFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("CLASSFYID", classifyid);
        leaderListFragment.setArguments(bundle);

        return leaderListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made through newIntance; without arguments getArguments returns
        // null here.
        classifyid = getArguments().getLong("CLASSFYID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.create_newlist);
        noContent = view.findViewById(R.id.no_content);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new LeaderAdapter(getActivity(), models);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item comes from the adapter, and a null item starts no activity.
                LeaderResult.Data.Model item = (LeaderResult.Data.Model) parent.getItemAtPosition(position);
                if (item != null) {
                    Intent intent = new Intent(getActivity(), LeaderDetailWebActivity.class);
                    intent.putExtra("INTENT_LINK_URL", item.getH5Url());
                    startActivity(intent);
                }
            }
        });

        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getData(false);
            }
        });
    }

    private void getData(boolean isReflash) {
        getListTask = new GetListTask(isReflash);
        getListTask.execute();
    }

    private class GetListTask extends AsyncTask<URL, Void, LeaderResult> {

        private boolean isReflash;

        public GetListTask(boolean isReflash) {
            this.isReflash = isReflash;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Example: a refresh requests page 1, a load-more then requests 2; if that load-more
            // returns null, onPostExecute puts pageIndex back to 1 so the next load-more asks for
            // 2 again.
            if (isReflash) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }
        }

        @Override
        protected LeaderResult doInBackground(URL... urls) {
            LeaderParam param = new LeaderParam();
            param.setPageIndex(pageIndex);
            param.setClassifyId(classifyid);
            JSONAccessor jsonAccessor = new JSONAccessor(getActivity(), 2);
            LeaderResult listPackResult = jsonAccessor.execute("https://cms.example/api/Leader/GetLeaderList", param, LeaderResult.class);
            return listPackResult;
        }

        @Override
        protected void onPostExecute(LeaderResult leaderResult) {
            super.onPostExecute(leaderResult);
            // The fragment may be detached by the time the request returns; stopping here keeps
            // the code off views and a null context.
            if (getActivity() == null) {
                return;
            }
            // A refresh clears the list before checking the result, so a refresh that returns null
            // leaves the list empty.
            if (isReflash) {
                models.clear();
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
                if (leaderResult == null) {
                    pageIndex--;
                }
            }

            if (leaderResult != null) {
                // New rows are appended in the order returned, with no check for rows already in
                // the list.
                List<LeaderResult.Data.Model> n = leaderResult.getData().getData();
                models.addAll(n);
                adapter.notifyDataSetChanged();

            }

            // When offline and visible to the user, only a toast is shown and the empty-view
            // toggle below is skipped, so the previous visibility stays.
            if (!NetUtils.isConnected(getActivity()) && getUserVisibleHint()) {
                MyToast.showToast(getActivity(), "网络不给力").show();
            } else {
                // The empty view replaces the list only when no rows are held after this load, for
                // example after a failed refresh while online.
                if (models == null || models.size() == 0) {
                    noContent.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    noContent.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
