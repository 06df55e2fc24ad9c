/*
 * Searches life listings by keyword within a classify id from the intent and shows the paged
 * results in a ListView inside a SmartRefreshLayout. The search key, pull-to-refresh and load-more
 * all call getData, which starts a GetListTask. The task sets pageIndex in onPreExecute, posts a
 * YingtanLifeParam through JSONAccessor in the background, and in onPostExecute merges the page
 * into datas and switches between the list and the empty view. Tapping a row opens
 * YingtanLifeDetailWebview with that row's model as the MODEL extra.
 */
package com.obdatia.zsyb.yintan.life;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.obdatia.zsyb.yintan.adapter.LifeCnxhAdapter;
import com.obdatia.zsyb.yintan.param.YingtanLifeParam;
import com.obdatia.zsyb.yintan.result.YingtanLifeResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class YingtanLifeSearchActivity extends BaseNewActivity {
    private SharedPreferences settings;
    private TextView back;
    private String themeColor;
    /**
     * Stays 0 until the first request; pages are numbered from 1. It is changed only in
     * onPreExecute, on the UI thread.
     */
    private int pageIndex = 0;
    private SmartRefreshLayout smartRefreshLayout;
    private ListView listView;
    /**
     * Backs the adapter; it is changed only on the UI thread, each time followed by
     * notifyDataSetChanged.
     */
    private List<YingtanLifeResult.Model> datas = new ArrayList<>();
    private GetListTask getListTask;
    private LifeCnxhAdapter adapter;

    private EditText etSearch;
    /**
     * Set only by the search key, so refresh and load-more reuse the last keyword, which is null
     * before any search.
     */
    private String keyWord;

    private View noContent;

    /**
     * Falls back to 0 when the CLASSFYID extra is absent.
     */
    private int classifyid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_life_search_activity);
        themeColor = AppContents.getParameters().getThemeColor();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarView(R.id.top_view).init();
        classifyid = getIntent().getIntExtra("CLASSFYID", 0);
        initView();
    }

    private void initView() {
        back = (TextView) findViewById(R.id.cancel);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every editor action, but only the search action triggers
                // a query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString().trim();
                    if (keyWord == null || keyWord.length() == 0) {
                        Toast.makeText(YingtanLifeSearchActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        getData(true);
                        closeKB();
                    }
                }
                return true;
            }
        });

        noContent = findViewById(R.id.no_content);
        listView = (ListView) findViewById(R.id.listview);
        initListView();
    }

    private void initListView() {
        adapter = new LifeCnxhAdapter(this, datas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                YingtanLifeResult.Model model = (YingtanLifeResult.Model) adapterView.getItemAtPosition(i);
                if (model != null) {
                    Intent intent = new Intent(YingtanLifeSearchActivity.this, YingtanLifeDetailWebview.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MODEL", model);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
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

    /**
     * Each call starts a new task; the field keeps only the most recent one.
     */
    private void getData(boolean isReflash) {
        getListTask = new GetListTask(isReflash);
        getListTask.execute();
    }

    private class GetListTask extends AsyncTask<Void, URL, YingtanLifeResult> {
        private boolean isReflash;

        public GetListTask(boolean isReflash) {
            this.isReflash = isReflash;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isReflash) {
                // A refresh resets to page 1 and load-more adds one, so after a search two
                // load-mores request pages 2 and 3. onPreExecute finishes before doInBackground
                // reads the value.
                pageIndex = 1;
            } else {
                pageIndex = pageIndex + 1;
            }
        }

        @Override
        protected YingtanLifeResult doInBackground(Void... params) {
            YingtanLifeResult Result;
            YingtanLifeParam param = new YingtanLifeParam();
            param.setCityId(0);
            param.setClassifyId(classifyid);
            param.setKeyWords(keyWord);
            param.setPageIndex(pageIndex);
            JSONAccessor mAccessor = new JSONAccessor(YingtanLifeSearchActivity.this, 2);
            // Runs off the UI thread; onPostExecute handles a null result.
            Result = mAccessor.execute("https://cmsapi.newsapp.example/api/ClassifiedAds/GetLifePepsiHomeList", param, YingtanLifeResult.class);
            return Result;
        }

        @Override
        protected void onPostExecute(YingtanLifeResult result) {
            super.onPostExecute(result);
            if (isReflash) {
                // On a refresh the old rows are cleared before the new page is added, so only
                // fresh results show; load-more keeps the existing rows and appends.
                datas.clear();
                adapter.notifyDataSetChanged();
                if (NetUtils.isConnected(YingtanLifeSearchActivity.this)) {
                    noContent.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                // The indicator ends after 100 ms whether or not the request succeeded.
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            // Rows are added only when the code is "0"; otherwise datas is left as it is.
            if (result != null && "0".equals(result.getCode())) {
                List<YingtanLifeResult.Model> list = result.getData().getLifePepsiList();
                datas.addAll(list);
                adapter.notifyDataSetChanged();
            }

            // The empty view shows only for a refresh that left no rows while online. An empty
            // refresh while offline keeps the list visible and relies on the toast below.
            if (isReflash && (datas == null || datas.size() == 0) && NetUtils.isConnected(YingtanLifeSearchActivity.this)) {
                noContent.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                noContent.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }

            // Shown whenever the device is offline, whatever the result.
            if (!NetUtils.isConnected(YingtanLifeSearchActivity.this)) {
                MyToast.showToast(YingtanLifeSearchActivity.this, "网络不给力").show();
            }
        }
    }

    private void closeKB() {
        // Uses the focused view's window token to hide the keyboard, and does nothing when no view
        // has focus.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
