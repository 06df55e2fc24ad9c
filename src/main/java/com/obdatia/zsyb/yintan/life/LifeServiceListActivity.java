/*
 * Shows a paged list of life-service entries for the classify id passed in the intent, with
 * pull-to-refresh and load-more. A refresh resets the page to 1 and a load-more moves to the next
 * page; each triggers a GetListTask that fetches the page off the main thread and, on the main
 * thread, appends it to the datas list the adapter shares. A refresh empties that list first. Row
 * taps open a detail screen with the tapped model. A call request from the adapter stores the
 * number, asks for the CALL_PHONE permission and places the call through toCall, either from the
 * permission helper's callback or from onRequestPermissionsResult.
 */
package com.obdatia.zsyb.yintan.life;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.adapter.LifeServiceListAdapter;
import com.obdatia.zsyb.yintan.param.YingtanLifeParam;
import com.obdatia.zsyb.yintan.result.YingtanLifeResult;
import com.obdatia.zsyb.yintan.util.IsLoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LifeServiceListActivity extends BaseActivity{

    public static final int REQUEST_PERMISSION_CALLPHONE = 0;//打电话权限
    private TextView back;
    private GetListTask getListTask;
    private View noContent;
    private ListView listView;
    private LifeServiceListAdapter adapter;
    private List<YingtanLifeResult.Model> datas = new ArrayList<>();
    /**
     * Starts at 0 and is set in onPreExecute before each request: a refresh makes it 1, and each
     * load-more adds one, so refresh then two load-mores request pages 1, 2, 3.
     */
    private int pageIndex = 0;
    private int classfyid;
    private SmartRefreshLayout smartRefreshLayout;
    private String phoneNum;//打电话的号码
    private String themeColor;//主题色


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_life_service_list_activity);
        themeColor = AppContents.getParameters().getThemeColor();
        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
        // Falls back to 0 when the extra is missing; the same id is forwarded to the search screen
        // and sent with every list request.
        classfyid = getIntent().getIntExtra("CLASSFYID", 0);
        initView();
    }


    private void initView(){
        RelativeLayout title_bg = (RelativeLayout) findViewById(R.id.title_bg);
        // Color.parseColor throws IllegalArgumentException if the theme colour string is not a
        // parsable colour.
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        back = (TextView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvSearch = (TextView)findViewById(R.id.search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LifeServiceListActivity.this, YingtanLifeSearchActivity.class);
                intent.putExtra("CLASSFYID", classfyid);
                startActivity(intent);
            }
        });

        ImageView gotoSubmit = (ImageView) findViewById(R.id.submit);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(themeColor));
        gd.setCornerRadius(135);
        gotoSubmit.setBackgroundDrawable(gd);

        gotoSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifeServiceListActivity.this, YingtanLifeSubmitActivity.class);
                startActivity(intent);
            }
        });

        noContent = findViewById(R.id.no_content);
        listView = (ListView)findViewById(R.id.listview);
        initListView();
    }

    private void initListView() {
        // The adapter receives this activity's datas list, so the clear and addAll in
        // onPostExecute change what it shows once notifyDataSetChanged is called.
        adapter = new LifeServiceListAdapter(this, datas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The model travels as a Serializable extra under the key "MODEL", so the model
                // class must stay serializable.
                YingtanLifeResult.Model model = (YingtanLifeResult.Model) adapterView.getItemAtPosition(i);
                if (model != null) {
                    Intent intent = new Intent(LifeServiceListActivity.this, YingtanLifeDetailWebview.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MODEL", model);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        adapter.setOnCallPhoneListening(new LifeServiceListAdapter.OnCallPhoneListening() {
            @Override
            public void CallPhoneListening(String telphoneNum) {
                // Kept in a field because, when the permission has to be asked for, the number is
                // needed later in onRequestPermissionsResult.
                phoneNum = telphoneNum;
                RequestPermissionUtil.request(LifeServiceListActivity.this, REQUEST_PERMISSION_CALLPHONE, new RequestPermissionUtil.RequestListener() {
                    @Override
                    public void callBack() {
                        toCall(phoneNum);
                    }
                }, Manifest.permission.CALL_PHONE);
            }
        });

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }

    /**
     * Does nothing when IsLoginUtil.isLogin returns false; otherwise it starts ACTION_CALL with a
     * tel: URI.
     */
    private void toCall(String telphoneNum) {
        //如果没登录
        if (!IsLoginUtil.isLogin(this)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + telphoneNum));
        startActivity(intent);
    }

    private void getData(boolean isReflash){
        // Each refresh or load-more starts a new task; the field keeps only the latest one.
        getListTask = new GetListTask(isReflash);
        getListTask.execute();
    }

    private class GetListTask extends AsyncTask<Void, URL, YingtanLifeResult> {
        private boolean isReflash;
        public GetListTask(boolean isReflash){
            this.isReflash = isReflash;
        }

        /**
         * Runs on the main thread before doInBackground, so the page number sent is the one set
         * here.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(isReflash){
                pageIndex = 1;
            }else{
                pageIndex = pageIndex + 1;
            }
        }

        @Override
        protected YingtanLifeResult doInBackground(Void... voids) {

            // Only the classify id and page index come from the activity's state; the city id and
            // keywords are fixed.
            YingtanLifeParam param = new YingtanLifeParam();
            param.setCityId(0);
            param.setClassifyId(classfyid);
            param.setKeyWords("");
            param.setPageIndex(pageIndex);

            JSONAccessor mAccessor = new JSONAccessor(LifeServiceListActivity.this, 2);
            YingtanLifeResult Result = mAccessor.execute("https://api.media.example/api/ClassifiedAds/GetLifePepsiHomeList",
                    param, YingtanLifeResult.class);
            return Result;
        }

        @Override
        protected void onPostExecute(YingtanLifeResult result) {
            super.onPostExecute(result);
            // The list is cleared only when the result arrives, so old rows stay visible during a
            // refresh. A failed refresh still leaves the list empty.
            if(isReflash){
                datas.clear();
                if(NetUtils.isConnected(LifeServiceListActivity.this)){
                    noContent.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                smartRefreshLayout.finishRefresh(100);
            }else{
                smartRefreshLayout.finishLoadMore(100);
            }
            // Only a non-null result with code "0" adds rows. A null or non-zero result adds
            // nothing, though the refresh or load-more indicator was still stopped above.
            if(result != null && "0".equals(result.getCode())){
                List<YingtanLifeResult.Model>list = result.getData().getLifePepsiList();
                datas.addAll(list);
                adapter.notifyDataSetChanged();
            }

            // The empty view appears only after a refresh that left no rows while the network is
            // up. For example, a refresh that returns no rows shows it, while a load-more always
            // leaves the list visible.
            if(isReflash && (datas == null || datas.size() == 0)
                    && NetUtils.isConnected(LifeServiceListActivity.this)){
                noContent.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }else{
                noContent.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            // The no-network toast is shown after any result, refresh or load-more, whenever the
            // connection check fails.
            if(!NetUtils.isConnected(LifeServiceListActivity.this)){
                MyToast.showToast(LifeServiceListActivity.this, "网络不给力").show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CALLPHONE:
                 // grantResults can be empty when the request is cancelled, so its length is
                 // checked before the first entry is read.
                 if(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                     toCall(phoneNum);
                 }else{
                     Toast.makeText(LifeServiceListActivity.this, "您未赋予权限，不能拨打电话", Toast.LENGTH_SHORT).show();
                 }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
