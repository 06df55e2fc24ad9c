/*
 * Shows a paged list of products fetched from a remote service, in two tabs whose selection picks
 * the request's type value (0 or 1), the header labels and a per-tab countdown. A pull-to-refresh,
 * load-more, tab switch or a countdown reaching zero starts a GetSquareListTask. The task fetches
 * one page in the background, keeps the start-time text and a seconds stamp, and seeds the
 * countdown fields through time(). It then starts a tick thread whose handler decrements and
 * renders the countdown each second. onPostExecute merges the page into mList, which both adapters
 * read, and shows the start time. switchData must set mCurrentResId before a task runs, because
 * the background step returns false while no tab is selected.
 */
package com.obdatia.zsyb.test;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.tcact.DianPuUrlActivity;
import com.obdatia.zsyb.tcparam.QiangCityParam;
import com.obdatia.zsyb.tcparam.QiangCityResult;
import com.obdatia.zsyb.util.CacheImageLoader;
import com.obdatia.zsyb.util.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间抢
 */

@SuppressWarnings("all")
public class TimeQiangActivity extends BaseActivity {
    public static final String TAG = "TimeQiangActivity";
    private ImageView back;
    private ListView mListView;
    private FrameLayout titleBg;
    private LinearLayout first_layout, second_layout;
    /**
     * Loads row images for both adapters; it is built with this activity as its context.
     */
    private CacheImageLoader mCacheImageLoader = new CacheImageLoader(this);
    /**
     * Backing list shared by both adapters: a header load replaces its content and a load-more
     * appends to it.
     */
    List<QiangCityResult.Data.qiangCity> mList = new ArrayList<>();
    /**
     * Layout id of the selected tab, -1 until init() calls switchData; it picks the request type,
     * the adapter that is notified and the click branch.
     */
    private int mCurrentResId = -1;
    /**
     * Number of pages fetched so far; the next request asks for this value plus one.
     */
    private int mCurrentPageIndex = 0;
    private CommentListAdapter mfirstListAdapter;
    private secondListAdapter msecondListAdapter;
    private long mTotalPage;//总页数
    private TextView ftitle, day_fill, shi_fill, fen_fill, miao_fill, setitle, second_shijian, heng_timef;
    private String AnotherTime_cone, themeColor, Another_secondtime;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Seconds remaining as returned by the server; time() turns them into the
     * day/hour/minute/second fields below.
     */
    private double firstTimeStamp, secondTimeStamp;
    /**
     * Live countdown read and decremented by both handlers; whichever tick thread runs drives
     * these shared values.
     */
    private long mSecond, mHour, mDay, mMin;
    /**
     * Intermediate split results from time(), copied into the long countdown fields.
     */
    private int result_day, result_hour, result_fen, result_miao;
    private LinearLayout change_timelay, changsert_second;
    private SharedPreferences settings;
    private TextView sethday_fill, sethshi_fill, sethfen_fill, sethmiao_fill;
    /**
     * Cleared in onDestroy; volatile so the tick threads see the change on their next check.
     */
    private volatile boolean isRun = true;
    /**
     * Bumped by each tick-thread start; a thread keeps running only while its captured value still
     * matches.
     */
    private volatile int mTickGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_qian);
        // Mode 0 is Context.MODE_PRIVATE.
        settings = getSharedPreferences("PrefsFile", 0);
        // Read before initViews because initViews parses it for the title background; a stored
        // value that Color.parseColor cannot read would throw there and in every row bind.
        themeColor = settings.getString("ThemeColor", "#e76414");//返回默认的颜色
        // Views must be bound first, since refresh() and init() attach listeners to them.
        initViews();
        refresh();

        // Selects the first tab without loading; the first data comes from the auto refresh
        // started in refresh(), whose task reads mCurrentResId in the background.
        init();
    }

    @Override
    protected void onDestroy() {
        // With isRun false, each tick thread exits after its current sleep instead of posting
        // again.
        isRun = false;
        // Drops ticks already queued so neither handler updates views or starts a task after the
        // activity is gone.
        timeHandler.removeCallbacksAndMessages(null);
        timesecondHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {
        titleBg = (FrameLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        back = (ImageView) findViewById(R.id.qc_back);

        first_layout = (LinearLayout) findViewById(R.id.firstview_layout);
        second_layout = (LinearLayout) findViewById(R.id.secend_layout);

        ftitle = (TextView) findViewById(R.id.text_ftitle);
        day_fill = (TextView) findViewById(R.id.day_warn);
        shi_fill = (TextView) findViewById(R.id.shi_warn);
        fen_fill = (TextView) findViewById(R.id.fen_warn);
        miao_fill = (TextView) findViewById(R.id.miao_warn);
        setitle = (TextView) findViewById(R.id.text_setitle);
        mListView = (ListView) findViewById(R.id.list_view);
        second_shijian = (TextView) findViewById(R.id.second_shi);
        //第一个下面时间
        change_timelay = (LinearLayout) findViewById(R.id.change_timef);
        //第二个横线上面时间
        heng_timef = (TextView) findViewById(R.id.heng_timetext);
        changsert_second = (LinearLayout) findViewById(R.id.chang_textsert);
        sethday_fill = (TextView) findViewById(R.id.second_tian);
        sethshi_fill = (TextView) findViewById(R.id.second_shitime);
        sethfen_fill = (TextView) findViewById(R.id.second_fentime);
        sethmiao_fill = (TextView) findViewById(R.id.second_miaotime);
    }

    public void refresh() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // autoRefresh makes the layout call its refresh listener, which runs the initial header
        // load.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A header task resets paging to the first page and replaces mList on success.
                new GetSquareListTask(true).execute();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A non-header task keeps the page index and appends the next page.
                new GetSquareListTask(false).execute();
            }
        });
    }

    private void init() {
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // ifUpdate is false so no extra request is sent; the auto refresh already loads this tab.
        switchData(R.id.firstview_layout, false);
        first_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                switchData(R.id.firstview_layout, true);
            }
        });
        second_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                switchData(R.id.secend_layout, true);

            }
        });
        initListView();
    }

    /**
     * Splits a seconds count into days, hours, minutes and seconds, for example 93784 gives 1 day
     * (86400), 2 hours (7200), 3 minutes (180) and 4 seconds.
     */
    private void time(double gettime) {
        double TimeStamp = gettime;
        // The double-to-int cast drops the fraction, so 90.9 becomes 90; values above the int
        // range saturate at Integer.MAX_VALUE.
        int need_time = (int) TimeStamp;
        result_day = need_time / (3600 * 24);//天
        result_hour = need_time % (3600 * 24) / 3600;//小时
        result_fen = need_time % (3600 * 24) % 3600 / 60;//分
        result_miao = need_time % (3600 * 24) % 3600 % 60;//秒
        mDay = result_day;
        mHour = result_hour;
        mMin = result_fen;
        mSecond = result_miao;

    }

    /**
     * Does nothing when the tab is already selected, so repeated taps neither rebuild the adapter
     * nor reload.
     */
    private void switchData(int resId, boolean ifUpdate) {
        if (mCurrentResId != resId) {
            switch (resId) {
                case R.id.firstview_layout: {
                    mCurrentResId = R.id.firstview_layout;
                    first_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.qiang_red));
                    second_layout.setBackgroundColor(getResources().getColor(R.color.hei_qianc));
                    ftitle.setText(getResources().getString(R.string.jie_shu));
                    setitle.setText(getResources().getString(R.string.kai_qian));
                    // A fresh adapter each time the tab is chosen; it still reads the shared
                    // mList, so old rows stay until the list is cleared or reloaded.
                    mfirstListAdapter = new CommentListAdapter();
                    mListView.setAdapter(mfirstListAdapter);
                    change_timelay.setVisibility(View.VISIBLE);
                    heng_timef.setVisibility(View.GONE);
                    second_shijian.setVisibility(View.VISIBLE);
                    changsert_second.setVisibility(View.GONE);
                    if (ifUpdate) {
                        // The previous tab's items are dropped and page 1 is refetched with this
                        // tab's type value.
                        mList.clear();
                        new GetSquareListTask(true).execute();
                    }
                    break;
                }
                case R.id.secend_layout: {
                    mCurrentResId = R.id.secend_layout;
                    second_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.qiang_red));
                    first_layout.setBackgroundColor(getResources().getColor(R.color.hei_qianc));
                    setitle.setText(getResources().getString(R.string.star_kaishi));
                    ftitle.setText(getResources().getString(R.string.yikai_qian));
                    // Same pattern as the first tab, using the second adapter and showing the
                    // second countdown views.
                    msecondListAdapter = new secondListAdapter();
                    mListView.setAdapter(msecondListAdapter);
                    change_timelay.setVisibility(View.GONE);
                    heng_timef.setVisibility(View.VISIBLE);
                    second_shijian.setVisibility(View.GONE);
                    changsert_second.setVisibility(View.VISIBLE);
                    if (ifUpdate) {
                        mList.clear();
                        new GetSquareListTask(true).execute();
                    }
                }
                // This break sits outside the case block but ends the case the same way.
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Both branches build the same intent; they differ only in which tab must be selected for a
     * click to act.
     */
    private void initListView() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (mCurrentResId == R.id.firstview_layout) {
                    // getItemAtPosition goes through the adapter's getItem, which returns the
                    // mList element at that position.
                    QiangCityResult.Data.qiangCity data = (QiangCityResult.Data.qiangCity) arg0.getItemAtPosition(position);
                    if (data != null) {
                        String Url = data.getUrl();
                        String Image = data.getImage();
                        String Title = data.getTitle();
                        Intent itens = new Intent(TimeQiangActivity.this, DianPuUrlActivity.class);
                        // The product id is sent as a string under "GoodsID", together with image,
                        // title and link URL.
                        itens.putExtra("GoodsID", String.valueOf(data.getProductId()));
                        itens.putExtra("Image", Image);
                        itens.putExtra("Title", Title);
                        itens.putExtra("INTENT_LINK_URL", Url);
                        startActivity(itens);
                    }

                } else if (mCurrentResId == R.id.secend_layout) {
                    QiangCityResult.Data.qiangCity info = (QiangCityResult.Data.qiangCity) arg0.getItemAtPosition(position);
                    if (info != null) {
                        String Url = info.getUrl();
                        String Image = info.getImage();
                        String Title = info.getTitle();
                        Intent itens = new Intent(TimeQiangActivity.this, DianPuUrlActivity.class);
                        itens.putExtra("GoodsID", String.valueOf(info.getProductId()));
                        itens.putExtra("Image", Image);
                        itens.putExtra("Title", Title);
                        itens.putExtra("INTENT_LINK_URL", Url);
                        startActivity(itens);
                    }

                }
            }
        });
    }
    /**
     * Handles what == 1 from the first tab's tick thread: steps the countdown back one second and
     * writes it two digits wide, so 7 shows as "07" and 12 as "12".
     */
    private Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The countdown is decremented before display, so the first tick after seeding
                // already shows one second less.
                computeTime();
                if (mDay >= 10) {
                    day_fill.setText("" + mDay);
                } else {
                    day_fill.setText("0" + mDay);
                }
                if (mHour >= 10) {
                    shi_fill.setText("" + mHour);
                } else {
                    shi_fill.setText("0" + mHour);
                }
                if (mMin >= 10) {
                    fen_fill.setText("" + mMin);
                } else {
                    fen_fill.setText("0" + mMin);
                }

                if (mSecond >= 10) {
                    miao_fill.setText("" + mSecond);
                } else {

                    miao_fill.setText("0" + mSecond);

                }

                // At zero a header reload runs; if it returns a nonzero stamp, time() reseeds the
                // fields and a new tick thread replaces this one.
                if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
                    new GetSquareListTask(true).execute();
                }
            }
        }
    };

    /**
     * Posts a tick message to timeHandler every 1000 ms while isRun is true and no newer tick thread has started. The
     * computation and view updates run in the handler, not on this thread.
     */
    private void startfirstRun() {
        // Both start methods share this counter, so starting either tab's thread stops any earlier
        // thread of either tab.
        final int generation = ++mTickGeneration;
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (isRun && generation == mTickGeneration) {
                    try {
                        Thread.sleep(1000);
                        // Checked again after the sleep so a thread stopped or superseded while
                        // sleeping posts no further tick.
                        if (!isRun || generation != mTickGeneration) {
                            break;
                        }
                        Message message = Message.obtain();
                        message.what = 1;
                        //发送消息
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Handles what == 2 for the second tab, writing the same shared countdown fields into the
     * second set of views.
     */
    private Handler timesecondHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                computeTime();
                if (mDay >= 10) {
                    sethday_fill.setText("" + mDay);
                } else {
                    sethday_fill.setText("0" + mDay);
                }
                if (mHour >= 10) {
                    sethshi_fill.setText("" + mHour);
                } else {
                    sethshi_fill.setText("0" + mHour);
                }
                if (mMin >= 10) {
                    sethfen_fill.setText("" + mMin);
                } else {
                    sethfen_fill.setText("0" + mMin);
                }
                if (mSecond >= 10) {
                    sethmiao_fill.setText("" + mSecond);
                } else {
                    sethmiao_fill.setText("0" + mSecond);

                }
                // As in the first handler, reaching zero triggers a header reload that may reseed
                // and restart the countdown.
                if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
                    new GetSquareListTask(true).execute();
                }
            }
        }
    };

    /**
     * Posts what == 2 to timesecondHandler every 1000 ms while isRun is true and no newer tick
     * thread has started.
     */
    private void startsecondRun() {
        // Incrementing the shared counter ends any running first-tab or second-tab tick thread.
        final int generation = ++mTickGeneration;
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (isRun && generation == mTickGeneration) {
                    try {
                        Thread.sleep(1000);
                        if (!isRun || generation != mTickGeneration) {
                            break;
                        }

                        Message message = Message.obtain();

                        message.what = 2;
                        //发送消息

                        timesecondHandler.sendMessage(message);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Decrements the countdown by one second with borrowing, for example 0d 5h 0m 0s becomes 0d 4h
     * 59m 59s and 1d 0h 0m 0s becomes 0d 23h 59m 59s; days have no lower bound here.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {

            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                }
            }
        }
    }

    /**
     * One page fetch: doInBackground requests the page and fills mNewItems and the time fields,
     * and onPostExecute merges the items into mList on the main thread.
     */
    private class GetSquareListTask extends AsyncTask<Void, String, Boolean> {

        private boolean isHeader;
        /**
         * Items from this request only, kept apart until onPostExecute so mList is changed on the
         * main thread.
         */
        private List<QiangCityResult.Data.qiangCity> mNewItems = new ArrayList<>();

        public GetSquareListTask(boolean header) {
            isHeader = header;
            if (isHeader) {
                // The constructor runs before execute, so the reset is visible when the background
                // step reads the index.
                mCurrentPageIndex = 0;
            }
        }

        @Override
        protected void onPreExecute() {
            if (!isHeader) {
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            JSONAccessor mAccessor = new JSONAccessor(TimeQiangActivity.this, 2);
            QiangCityParam param = new QiangCityParam();
            param.setNewspaperGroupIdx(Integer.parseInt("8679"));
            // Page is the index plus one and the index is then advanced: a header load asks for
            // page 1 and leaves the index at 1, and the next load-more asks for page 2.
            param.setPage(mCurrentPageIndex + 1);
            // Each request asks for up to 15 items.
            param.setPageSize(15);
            mCurrentPageIndex = mCurrentPageIndex + 1;
            // The branch follows whichever tab is selected when the background work runs; neither
            // branch matches while mCurrentResId is still -1.
            if (mCurrentResId == R.id.firstview_layout) {
                int grapType = 0;
                param.setGrapType(grapType);
                QiangCityResult firstResult = mAccessor.execute("https://shop-api.example/api/Merchant/GrabProducts", param, QiangCityResult.class);
                if (firstResult != null) {
                    if (isHeader) {
                        // finishRefresh with 100 closes the header indicator after a 100 ms delay;
                        // finishLoadMore does the same for the footer.
                        smartRefreshLayout.finishRefresh(100);
                    } else {
                        smartRefreshLayout.finishLoadMore(100);
                    }
                    int Status = firstResult.getCode();
                    // A nonzero code or missing data leaves mNewItems empty, yet the task still
                    // reports success, so a header load then empties the list.
                    if (Status == 0 && firstResult.getData() != null) {
                        if (firstResult.getData().getGrapProducts().size() > 0) {
                            mNewItems.addAll(firstResult.getData().getGrapProducts());
                        }
                        // Kept in a field because onPostExecute shows it after the background step
                        // returns.
                        AnotherTime_cone = firstResult.getData().getAnotherStartTime();
                        firstTimeStamp = firstResult.getData().getTimeStamp();
                        LogHelper.d(TAG, firstTimeStamp + ">firstTimeStamp");
                        // A zero stamp seeds no countdown and starts no thread, so any countdown
                        // already running keeps going.
                        if (firstTimeStamp != 0.00 && firstTimeStamp != 0.0 &&
                                firstTimeStamp != 0) {
                            time(firstTimeStamp);
                            startfirstRun();
                        }

                    }
                    // Success means only that a response object came back, whatever its code.
                    return true;
                }
            } else if (mCurrentResId == R.id.secend_layout) {
                int grap_Type = 1;
                param.setGrapType(grap_Type);
                QiangCityResult secondResult = mAccessor.execute("https://shop-api.example/api/Merchant/GrabProducts", param, QiangCityResult.class);
                if (secondResult != null) {
                    if (isHeader) {
                        smartRefreshLayout.finishRefresh(100);
                    } else {
                        smartRefreshLayout.finishLoadMore(100);
                    }

                    int Status = secondResult.getCode();
                    if (Status == 0 && secondResult.getData() != null) {
                        if (secondResult.getData().getGrapProducts().size() > 0) {
                            mNewItems.addAll(secondResult.getData().getGrapProducts());
                        }
                        // Same handling as the first tab, using the second tab's fields and tick
                        // thread.
                        Another_secondtime = secondResult.getData().getAnotherStartTime();
                        secondTimeStamp = secondResult.getData().getTimeStamp();
                        if (secondTimeStamp != 0.00 && secondTimeStamp != 0.0 &&
                                secondTimeStamp != 0) {
                            time(secondTimeStamp);
                            startsecondRun();
                        }

                    }
                    return true;
                }
            }

            // Reached when the response is null or no tab is selected.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // On failure the indicator is closed without delay and mList is left unchanged.
            if (!result) {
                if (isHeader) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
            if (result) {
                if (isHeader) {
                    // A header load replaces the list and a load-more appends to it.
                    mList.clear();
                }
                mList.addAll(mNewItems);

                if (mCurrentResId == R.id.firstview_layout) {
                    mfirstListAdapter.notifyDataSetChanged();
                    // A date-time using "T" as separator is shown with a space instead; a null
                    // value shows as empty text.
                    if (AnotherTime_cone != null && AnotherTime_cone.contains("T")) {
                        String headf = AnotherTime_cone.replace("T", " ");
                        second_shijian.setText(headf);
                    } else {
                        second_shijian.setText(AnotherTime_cone);
                    }
                } else if (mCurrentResId == R.id.secend_layout) {
                    msecondListAdapter.notifyDataSetChanged();
                    if (Another_secondtime != null && Another_secondtime.contains("T")) {
                        String headth = Another_secondtime.replace("T", " ");
                        heng_timef.setText(headth);
                    } else {
                        heng_timef.setText(Another_secondtime);
                    }

                }
            }
        }
    }

    /**
     * Adapter for the second tab: same row layout as the first tab, a fixed state icon and no
     * click handling on the icon.
     */
    public class secondListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public QiangCityResult.Data.qiangCity getItem(int positiion) {
            return mList.get(positiion);
        }

        @Override
        public long getItemId(int positon) {
            // Uses the product id as the row id.
            return mList.get(positon).getProductId();
        }

        @Override
        public View getView(int position, View convertview, ViewGroup parent) {
            ViewHolder viewHolder;
            // Holder pattern: the row views are looked up once per inflated row and reused later
            // through the tag.
            if (convertview == null) {
                viewHolder = new ViewHolder();
                convertview = getLayoutInflater().inflate(R.layout.qiang_city_girdview, parent, false);
                viewHolder.qiangCity_imag = (ImageView) convertview.findViewById(R.id.qiang_news_image);
                viewHolder.shangpin_name = (TextView) convertview.findViewById(R.id.qiang_news_title);
                viewHolder.dianpu_name = (TextView) convertview.findViewById(R.id.qiang_name);
                viewHolder.xianjia = (TextView) convertview.findViewById(R.id.qiang_news_description);
                viewHolder.yuanjia = (TextView) convertview.findViewById(R.id.qiang_yuan);
                viewHolder.stateimg = (ImageView) convertview.findViewById(R.id.state_image);
                convertview.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertview.getTag();
            }
            QiangCityResult.Data.qiangCity data = mList.get(position);
            viewHolder.shangpin_name.setText(data.getTitle());
            viewHolder.dianpu_name.setText(data.getMerchantName());
            viewHolder.xianjia.setText("￥" + data.getPresentPrice());
            viewHolder.xianjia.setTextColor(Color.parseColor(themeColor));
            viewHolder.yuanjia.setText("￥" + data.getOriginalPrice());
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing on
            // the original price.
            viewHolder.yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.stateimg.setImageDrawable(getResources().getDrawable(R.drawable.huiqiang));
            int ExitCount = data.getExitCount();
            if (data.getImage() != null && data.getImage().contains("http://")) {
                mCacheImageLoader.loadImage(data.getImage(), viewHolder.qiangCity_imag, true, new ImageLoader.OnLoadListener() {
                    @Override
                    public void onLoad(Bitmap bitmap, View targetView) {
                        targetView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                });
            } else {
                mCacheImageLoader.loadImage(data.getImage(), viewHolder.qiangCity_imag, false, new ImageLoader.OnLoadListener() {
                    @Override
                    public void onLoad(Bitmap bitmap, View targetView) {
                        targetView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                });

            }
            return convertview;
        }

        /**
         * Holds the looked-up views of one row.
         */
        public class ViewHolder {
            ImageView qiangCity_imag;
            TextView shangpin_name;
            TextView dianpu_name;
            TextView xianjia;
            TextView yuanjia;
            TextView shengyu;
            public ImageView stateimg;
        }
    }

    /**
     * Adapter for the first tab; besides the shared row content it sets a state icon that depends
     * on the item's exit count.
     */
    public class CommentListAdapter extends BaseAdapter {
        private ImageView state_tp;

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public QiangCityResult.Data.qiangCity getItem(int positiion) {
            return mList.get(positiion);
        }

        @Override
        public long getItemId(int positon) {
            return mList.get(positon).getProductId();
        }

        @Override
        public View getView(int position, View convertview, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertview == null) {
                viewHolder = new ViewHolder();
                convertview = getLayoutInflater().inflate(R.layout.qiang_city_girdview, parent, false);
                viewHolder.qiangCity_imag = (ImageView) convertview.findViewById(R.id.qiang_news_image);
                viewHolder.shangpin_name = (TextView) convertview.findViewById(R.id.qiang_news_title);
                viewHolder.dianpu_name = (TextView) convertview.findViewById(R.id.qiang_name);
                viewHolder.xianjia = (TextView) convertview.findViewById(R.id.qiang_news_description);
                viewHolder.yuanjia = (TextView) convertview.findViewById(R.id.qiang_yuan);
                // The state icon is kept in the holder, and is looked up only when a row is first
                // inflated.
                viewHolder.stateimg = (ImageView) convertview.findViewById(R.id.state_image);
                convertview.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertview.getTag();
            }
            // Points at the icon of the row being bound, only for the rest of this call.
            state_tp = viewHolder.stateimg;
            // Final so the icon's click listener opens the item of this row.
            final QiangCityResult.Data.qiangCity data = mList.get(position);
            viewHolder.shangpin_name.setText(data.getTitle());
            viewHolder.dianpu_name.setText(data.getMerchantName());
            viewHolder.xianjia.setText("￥" + data.getPresentPrice());
            viewHolder.xianjia.setTextColor(Color.parseColor(themeColor));
            viewHolder.yuanjia.setText("￥" + data.getOriginalPrice());
            viewHolder.yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            int ExitCount = data.getExitCount();
            // A positive ExitCount gives a theme-tinted icon whose click opens ReOrderActivity;
            // otherwise a different icon is shown.
            if (ExitCount > 0) {

                state_tp.setImageDrawable(getResources().getDrawable(R.drawable.hqian));
                state_tp.setColorFilter(Color.parseColor(themeColor));
                state_tp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(TimeQiangActivity.this, ReOrderActivity.class);
                        // The product id is passed as a number under "promotions_Idx".
                        intent.putExtra("promotions_Idx", data.getProductId());
                        startActivity(intent);
                    }
                });
            } else {
                state_tp.setImageDrawable(getResources().getDrawable(R.drawable.yiqianw));
            }
            if (data.getImage() != null && data.getImage().contains("http://")) {

                mCacheImageLoader.loadImage(data.getImage(), viewHolder.qiangCity_imag, true, new ImageLoader.OnLoadListener() {
                    @Override
                    public void onLoad(Bitmap bitmap, View targetView) {
                        targetView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                });
            } else {
                mCacheImageLoader.loadImage(data.getImage(), viewHolder.qiangCity_imag, false, new ImageLoader.OnLoadListener() {
                    @Override
                    public void onLoad(Bitmap bitmap, View targetView) {
                        targetView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                });
            }
            return convertview;
        }

        /**
         * Holds the looked-up views of one row for this adapter.
         */
        public class ViewHolder {
            ImageView qiangCity_imag;
            TextView shangpin_name;
            TextView dianpu_name;
            TextView xianjia;
            TextView yuanjia;
            TextView shengyu;
            ImageView stateimg;
        }
    }
}
