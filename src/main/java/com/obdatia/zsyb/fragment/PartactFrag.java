/*
 * Shows a paged list of activities fetched from a backend with the user's session token.
 * Pull-to-refresh and load-more on the SmartRefreshLayout each start an UpdatepartTask. The task
 * builds a request with the next page index off the main thread. Back on the main thread it either
 * replaces or extends mList and tells ListAdapter to redraw. The shared mCurrentPageIndex is reset
 * by a refresh task's constructor and advanced by every task, so each request's page follows from
 * the order in which tasks run. Tapping a row opens a screen chosen by the activity's type and
 * URL.
 */
package com.obdatia.zsyb.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.SignUpDetailWebActivity;
import com.obdatia.zsyb.app.TouPiaoActivity;
import com.obdatia.zsyb.app.WebActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.JsonActmResult;
import com.obdatia.zsyb.newparam.JsonActmResult.Data;
import com.obdatia.zsyb.newparam.RentTaskParam;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The list state lives in mList. ListAdapter reads it, and only UpdatepartTask.onPostExecute
 * rewrites it.
 */
public class PartactFrag extends BaseActivity {
    private UpdatepartTask getTask;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the last response code. Its ten-thousands digit selects the handling in onPostExecute.
     */
    private int Status;
    private int mCurrentPageIndex; // 加载数据使用的页码
    /**
     * Backing list for ListAdapter. It is changed only on the main thread, in onPostExecute.
     */
    private List<Data> mList = new ArrayList<Data>();
    private ListView listview;
    private ListAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private View noContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partact);
        listview = (ListView)findViewById(R.id.part_list);
        initViews();
        refresh();
    }

    public void refresh() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        noContent = findViewById(R.id.mNoContent);
        // onCreate starts no task itself, so the first page load depends on this automatic refresh
        // reaching the refresh listener set just below.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updateList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // A load-more task keeps the current page index, so the request asks for the following
            // page. For example, after a refresh has loaded page 1, this asks for page 2.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getTask = new UpdatepartTask(false);
                getTask.execute();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        adapter = new ListAdapter();
        listview.setAdapter(adapter);
        initListView();
    }
    private void initListView(){
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // getItemAtPosition goes through ListAdapter.getItem, so this is the Data at that
                // index in mList.
                Data item = (Data)parent.getItemAtPosition(position);
                if(item != null){
                    int type = item.getActivityType();
                    // Type 1 rows pick a screen by a substring of their URL.
                    // "SignActivityUPDetails" does not contain "SignActivityDetails", so the two
                    // tests never overlap. A type 1 URL matching neither test opens nothing.
                    if(type==1){
                        if (item.getUrl().contains("SignActivityDetails")){
                            Intent intent = new Intent(PartactFrag.this, WebActivity.class);
                            intent.putExtra("ActivityName",item.getActivityName());
                            intent.putExtra("Url",item.getUrl());
                            intent.putExtra("Id",item.getActivityID());
                            intent.putExtra("Imageurl", item.getImage());
                            startActivity(intent);
                        }else if (item.getUrl().contains("SignActivityUPDetails")){
                            Intent intent = new Intent(PartactFrag.this, SignUpDetailWebActivity.class);
                            intent.putExtra("INTENT_LINK_URL", item.getUrl());
                            startActivity(intent);
                        }
                    }else if (type == 0) {
                        Intent intent = new Intent(PartactFrag.this, TouPiaoActivity.class);
                        intent.putExtra("Id",item.getActivityID());
                        intent.putExtra("ActivityName",item.getActivityName());
                        intent.putExtra("Imageurl", item.getImage());
                        intent.putExtra("INTENT_LINK_URL",item.getUrl());
                        startActivity(intent);
                    }
                }
            }

        });
    }
    /**
     * A refresh task's constructor resets the page index to 0, so doInBackground then requests
     * page 1.
     */
    protected void updateList() {
        getTask = new UpdatepartTask(true);
        getTask.execute();
    }
    // 加载更多  刷新
    private class UpdatepartTask extends AsyncTask<Boolean, Void, JsonActmResult> {
        private boolean isHeader;
        /**
         * The constructor runs on the caller's main thread, so the reset happens before
         * doInBackground increments the counter.
         */
        public UpdatepartTask(boolean header) {
            isHeader = header;
            if (isHeader) {
                mCurrentPageIndex = 0;
            }
        }

        @Override
        protected void onPreExecute() {
            if (!isHeader) {
            }
        }

        @Override
        protected void onPostExecute(JsonActmResult result) {
            super.onPostExecute(result);
            // A null result skips clearing and appending but still finishes the refresh or
            // load-more. The rows already shown stay in the list.
            if (result != null) {
                // A refresh drops the old rows only once a response object has arrived, so the new
                // page replaces the list instead of being appended. finishRefresh(100) ends the
                // animation after a 100 ms delay.
                if (isHeader) {
                    mList.clear();
                    smartRefreshLayout.finishRefresh(100);
                } else {
                    smartRefreshLayout.finishLoadMore(100);
                }
                Status = result.getCode();
                // Integer division picks the ten-thousands digit of the code. For example, 0 or
                // 200 gives 0 and the rows are added. 40001 gives 4 and opens LoginActivity. 10001
                // or 50000 shows the server's message.
                if (Status / 10000 == 0) {
                    // An empty page adds nothing and leaves the adapter unnotified.
                    if (result.getData().size() > 0) {
                        mList.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (Status / 10000 == 4) {
                    Toast.makeText(PartactFrag.this, "请重新登录", Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(PartactFrag.this,LoginActivity.class);
                    startActivity(it);
                    overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
                } else {
                    Toast.makeText(PartactFrag.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (isHeader) {
                // The false argument marks the refresh as failed.
                smartRefreshLayout.finishRefresh(false);
            } else {
                // Finishes with no delay and marks the load as failed, without setting the
                // no-more-data state, so load-more can still be tried again.
                smartRefreshLayout.finishLoadMore(0, false, false);
            }
            // When offline, only a toast is shown and the visibility of the views is left as it
            // was. When online, the view switches between the empty-state view and the list by the
            // size of mList.
            if(!NetUtils.isConnected(PartactFrag.this)){
                MyToast.showToast(PartactFrag.this, "网络不给力！").show();
            } else if(NetUtils.isConnected(PartactFrag.this)) {
                if (mList == null || mList.size() == 0) {
                    noContent.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    noContent.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected JsonActmResult doInBackground(Boolean... params) {

            RentTaskParam Param = new RentTaskParam();
            Param.setNewsPaperGroupId(Integer.parseInt("8679"));
            // This runs on the background thread and advances the shared counter before using it.
            // A value of 0 after a refresh gives page 1, and 1 gives page 2 on load-more. Each
            // page holds up to 15 rows.
            mCurrentPageIndex ++;
            Param.setPageIndex(mCurrentPageIndex);
            Param.setPageSize(15);
            // The token is read from the stored user info each time a request is made.
            Param.setToken(AppContents.getUserInfo().getSessionId());
            JSONAccessor mAccessor = new JSONAccessor(PartactFrag.this,
                    2);
            JsonActmResult commentResult = mAccessor.execute(
                    "https://vote.backend.example/api/MyParActivity",
                    Param,
                    JsonActmResult.class);
            // A null return is handled in onPostExecute as a failed load.
            return commentResult;
        }
    }
    /**
     * The adapter reads mList directly, so every change to the list must be followed by
     * notifyDataSetChanged on the main thread.
     */
    public  class  ListAdapter extends BaseAdapter{
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer;
        // Only a newly inflated row looks up its views. Recycled rows reuse the holder stored in
        // their tag.
        if(convertView == null){
            holer = new ViewHoler();
            convertView = View.inflate(PartactFrag.this, R.layout.artlisty_view, null);
            holer.image = (ImageView) convertView.findViewById(R.id.img_re);
            holer.textone = (TextView) convertView.findViewById(R.id.ActivityType);
            holer.texttwo = (TextView) convertView.findViewById(R.id.Activityname);
            holer.textird = (TextView) convertView.findViewById(R.id.address_activ);
            convertView.setTag(holer);
        }else{
            holer = (ViewHoler) convertView.getTag();
        }
        Data data = (Data)getItem(position);
        String  Image = data.getImage();

        // An absolute http or https URL is loaded as given. Any other non-empty value is treated
        // as a relative path and prefixed with the fixed CMS base URL, so "/upload/a.jpg" becomes
        // that base followed by "/upload/a.jpg".
        if (Image != null && Image.length() > 0){

            if (Image !=null && (Image.contains("http://") || Image.contains("https://"))){
                // Glide is given the application context, so the load is bound to the
                // application's lifecycle rather than this screen's.
                Glide.with(getApplicationContext())
                        .load(Image)
                        .into(holer.image);
            }else{
                Glide.with(getApplicationContext())
                        .load("https://cms.backend.example" + Image)
                        .into(holer.image);
            }

        }
        // The text views are filled by holder field, not by view id. textone gets the name,
        // texttwo the registration type and textird the address.
        holer.textone.setText(data.getActivityName());
        holer.texttwo.setText(data.getRegistActivityType());
        holer.textird.setText(data.getActivityAddress());
        return convertView;
    }
}
    /**
     * Caches the four row views that are found once per inflated row.
     */
    class ViewHoler{
        public TextView textone;
        public TextView texttwo;
        public ImageView image;
        public TextView textird;
    }

}
