/*
 * Shows the signed-in user's own published listings in a paged, pull-to-refresh list that can be
 * filtered by two status drop-downs. Each header tap runs through the shared click listener, which
 * toggles its overlay panel and the arrow icon. Picking a filter row stores its id in ischecked or
 * isput and reloads from page 1. getData starts a GetListTask, which sets pageIndex on the UI
 * thread, sends the token, both filters and the page to the server in the background, then appends
 * or replaces rows in datas and switches between the list and the empty view.
 */
package com.obdatia.zsyb.yintan.life;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.obdatia.zsyb.yintan.adapter.YingtanMyPublishAdapter;
import com.obdatia.zsyb.yintan.param.MySubmitParam;
import com.obdatia.zsyb.yintan.result.YingtanLifeResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MySubmitActivity extends BaseNewActivity{

    private ListView listView;
    private View noContent;
    private YingtanMyPublishAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView back;
    private LinearLayout llFirst, llSecond;
    private TextView tvOne, tvTow;
    private ListView firstListview, secondListview;
    private SecondAdapter secondAdapter;
    private FirstAdapter firstAdapter;
    private RelativeLayout rlOne, rlTow;
    /**
     * Open state of each filter panel; the header click listener and the overlay click listeners
     * both write it, so it must change together with the panel's visibility and the arrow icon.
     */
    private boolean selectOne = false, selectTow = false;
    /**
     * Labels of the first filter, index-matched to statusoneids; the item click handlers use a
     * row's id as the index into both arrays.
     */
    private String[] statusone = {"全部", "待审核", "已通过", "未通过"};
    private String[] statustow = {"全部", "上架中",  "已下架"};
    /**
     * Filter ids sent to the server; the leading -1 matches the starting value of ischecked and
     * isput, so the first row of each panel is highlighted before any choice is made.
     */
    private int[] statusoneids = {-1, 0, 1, 2};
    private int[] statustowids = {-1, 0, 1};
    /**
     * Stays 0 until the first task runs; a refresh sets it to 1 and each load-more adds 1.
     */
    private int pageIndex = 0;     //第x页
    private GetListTask getListTask;
    /**
     * Backing list shared with YingtanMyPublishAdapter, so rows must be changed in place and not
     * replaced.
     */
    private List<YingtanLifeResult.Model> datas = new ArrayList<YingtanLifeResult.Model>();   //List 数据
    /**
     * Current value of the second filter, sent as IsPut and compared in SecondAdapter to pick the
     * highlighted row.
     */
    private int isput = -1;
    /**
     * Current value of the first filter, sent as IsChecked and compared in FirstAdapter.
     */
    private int ischecked = -1;
    private String themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_my_submit_activity);
        // themeColor is parsed later by Color.parseColor for the title bar and the highlighted
        // filter rows, so it must be a color string that method accepts.
        themeColor = AppContents.getParameters().getThemeColor();
        ImmersionBar.with(this).statusBarColor(themeColor).statusBarView(R.id.top_view).init();
        initView();
        initListView();
    }

    private void initView() {
        RelativeLayout title_bg = (RelativeLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView gotoSUbmit = (TextView) findViewById(R.id.goto_submit);
        gotoSUbmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySubmitActivity.this, YingtanLifeSubmitActivity.class);
                startActivity(intent);
            }
        });
        firstListview = (ListView) findViewById(R.id.first_listview);
        firstAdapter = new FirstAdapter();
        firstListview.setAdapter(firstAdapter);
        secondListview = (ListView) findViewById(R.id.second_listview);
        secondAdapter = new SecondAdapter();
        secondListview.setAdapter(secondAdapter);
        llFirst = (LinearLayout) findViewById(R.id.first_class);
        llFirst.setOnClickListener(clickListener);
        llSecond = (LinearLayout) findViewById(R.id.second_class);
        llSecond.setOnClickListener(clickListener);
        tvOne = (TextView) findViewById(R.id.text_one);
        tvTow = (TextView) findViewById(R.id.text_tow);
        rlOne = (RelativeLayout) findViewById(R.id.rl_one);
        // Tapping the open panel's overlay closes it without changing the filter.
        rlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlOne.setVisibility(View.GONE);
                selectOne = false;
                isSelected(false, tvOne);
            }
        });
        rlTow = (RelativeLayout) findViewById(R.id.rl_tow);
        rlTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlTow.setVisibility(View.GONE);
                selectTow = false;
                isSelected(false, tvTow);
            }
        });
        firstListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemId returns the position, so id indexes the arrays directly; for example
                // the third row gives statusoneids[2] = 1.
                ischecked = statusoneids[(int) id];
                firstAdapter.notifyDataSetChanged();
                rlOne.setVisibility(View.GONE);
                selectOne = false;
                isSelected(false, tvOne);
                tvOne.setText(statusone[(int) id]);
                // A new filter always restarts at page 1 and replaces the rows, since pages from
                // the old filter no longer apply.
                getData(true);
            }
        });
        secondListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isput = statustowids[(int) id];
                secondAdapter.notifyDataSetChanged();
                rlTow.setVisibility(View.GONE);
                selectTow = false;
                isSelected(false, tvTow);
                tvTow.setText(statustow[(int) id]);
                getData(true);
            }
        });

    }

    private void initListView() {
        noContent = findViewById(R.id.no_content);
        listView = (ListView) findViewById(R.id.listview);
        adapter = new YingtanMyPublishAdapter(this, datas);
        listView.setAdapter(adapter);
        // A 20-pixel spacer header is added; it shifts list positions by one, which
        // getItemAtPosition accounts for.
        View view = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, 20);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.yingtan_line));
        view.setLayoutParams(params);
        listView.addHeaderView(view);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // Starts the first load through the refresh callback, which calls getData(true).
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

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The header row has no data item, so tapping it yields null and is ignored by the
                // check below.
                YingtanLifeResult.Model model = (YingtanLifeResult.Model) parent.getItemAtPosition(position);
                if (model != null) {
                    Intent intent = new Intent(MySubmitActivity.this, YingtanLifeDetailWebview.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MODEL", model);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

        });
    }

    /**
     * Each call builds a new task because an AsyncTask instance can run only once.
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

        /**
         * Runs on the UI thread before doInBackground, so the page number is settled before the
         * request reads it: refresh sets 1, then two load-mores give 2 and 3.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isReflash) {
                pageIndex = 1;
            } else {
                pageIndex = pageIndex + 1;
            }
        }

        @Override
        protected YingtanLifeResult doInBackground(Void... params) {
            MySubmitParam param = new MySubmitParam();
            // The user's session id is sent as the token, so a signed-in user info must exist when
            // the task runs.
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setIsChecked(ischecked);
            param.setIsPut(isput);
            param.setPageIndex(pageIndex);
            // JSONAccessor sends the param and maps the response onto YingtanLifeResult; the
            // returned object may be null, which onPostExecute checks.
            JSONAccessor mAccessor = new JSONAccessor(MySubmitActivity.this, 2);
            YingtanLifeResult Result = mAccessor.execute("https://cmsapi.example/api/ClassifiedAds/GetMyLifePepsiList", param,
                    YingtanLifeResult.class);

            return Result;
        }

        @Override
        protected void onPostExecute(YingtanLifeResult result) {
            super.onPostExecute(result);
            // On refresh the old rows are cleared even when the result is null, so a refresh with
            // no result leaves the list empty; the 100 passed to the finish calls is a delay in
            // milliseconds before the header or footer closes.
            if (isReflash) {
                datas.clear();
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            if (result != null) {
                // Rows are appended, so a load-more adds page N after the rows of pages 1 to N-1.
                List<YingtanLifeResult.Model> list = result.getData().getLifePepsiList();
                datas.addAll(list);
                adapter.notifyDataSetChanged();
            }
            // The empty view is shown only while a network is connected; offline, the list and
            // empty view keep their previous visibility and the toast below is shown instead.
            if (datas == null || datas.size() == 0) {
                if (NetUtils.isConnected(MySubmitActivity.this)) {
                    noContent.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                noContent.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }

            if (!NetUtils.isConnected(MySubmitActivity.this)) {
                MyToast.showToast(MySubmitActivity.this, "网络不给力").show();
            }
        }

    }

    /**
     * Shared by both filter headers: the tapped header toggles its own panel and the other panel
     * is always closed, so at most one panel is open. For example, with panel one open, tapping
     * the second header closes panel one and opens panel two.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.first_class) {
                if (!selectOne) {
                    rlOne.setVisibility(View.VISIBLE);
                    selectOne = true;
                    isSelected(true, tvOne);
                } else {
                    rlOne.setVisibility(View.GONE);
                    selectOne = false;
                    isSelected(false, tvOne);
                }
            } else {
                rlOne.setVisibility(View.GONE);
                selectOne = false;
                isSelected(false, tvOne);
            }
            if (v.getId() == R.id.second_class) {
                if (!selectTow) {
                    rlTow.setVisibility(View.VISIBLE);
                    selectTow = true;
                    isSelected(true, tvTow);
                } else {
                    rlTow.setVisibility(View.GONE);
                    selectTow = false;
                    isSelected(false, tvTow);
                }
            } else {
                rlTow.setVisibility(View.GONE);
                selectTow = false;
                isSelected(false, tvTow);
            }
        }
    };

    /**
     * Swaps the arrow on the right of a filter header: the pack-up icon when the panel is open,
     * the drop-down icon when closed.
     */
    private void isSelected(boolean isselect, TextView textView) {
        Drawable drawable;
        if (isselect) {
            drawable = getResources().getDrawable(R.drawable.yingtan_publish_icon_packup);
        } else {
            drawable = getResources().getDrawable(R.drawable.yingtan_publish_icon_dropdown);
        }
        // Bounds must be set by hand because setCompoundDrawables draws using the drawable's own
        // bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 审核状态筛选列表
     */
    private class FirstAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return statusone.length;
        }

        @Override
        public Object getItem(int position) {
            return statusone[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The row whose id equals ischecked is drawn in the theme color; notifyDataSetChanged
         * after a selection moves the highlight.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view replaces this fresh holder with its tagged one, so only the holder
            // attached at inflate time is used.
            TextHolder holder = new TextHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(MySubmitActivity.this).inflate(R.layout.yingtan_item_text, null);
                holder.textView = (TextView) convertView.findViewById(R.id.item_text);
                convertView.setTag(holder);
            } else {
                holder = (TextHolder) convertView.getTag();
            }
            if (ischecked == statusoneids[position]) {
                holder.textView.setTextColor(Color.parseColor(themeColor));
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(MySubmitActivity.this, R.color.yingtan_mian_color));
            }
            holder.textView.setText(statusone[position]);
            return convertView;
        }
    }

    /**
     * Drop-down list of the second filter; works the same way as FirstAdapter but reads statustow
     * and isput.
     */
    private class SecondAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return statustow.length;
        }

        @Override
        public Object getItem(int position) {
            return statustow[position];
        }

        /**
         * Returns the position so the item click handler can index statustowids and statustow with
         * the id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextHolder holder = new TextHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(MySubmitActivity.this).inflate(R.layout.yingtan_item_text, null);
                holder.textView = (TextView) convertView.findViewById(R.id.item_text);
                convertView.setTag(holder);
            } else {
                holder = (TextHolder) convertView.getTag();
            }
            // Compares against isput to highlight the currently chosen status in the theme color.
            if (isput == statustowids[position]) {
                holder.textView.setTextColor(Color.parseColor(themeColor));
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(MySubmitActivity.this, R.color.yingtan_mian_color));
            }
            holder.textView.setText(statustow[position]);
            return convertView;
        }
    }

    /**
     * View holder tagged on each inflated filter row so recycled rows skip findViewById.
     */
    private class TextHolder {
        TextView textView;
    }
}
