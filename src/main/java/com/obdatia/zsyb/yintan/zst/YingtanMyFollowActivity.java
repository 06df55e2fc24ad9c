/*
 * Shows the signed-in user's followed classes in a paged grid with pull-to-refresh and load-more,
 * and links to YingtanZSTActivity for following more. Refresh and load-more both go through
 * getData, which starts a GetListTask. Its onPreExecute sets the page number. Its doInBackground
 * posts the page, session token and top classify ids through JSONAccessor. Its onPostExecute
 * merges the returned classes into the list shared with MyFollowZwhAdapter. Request code 123 links
 * this screen to YingtanZSTActivity, and a result of 123 from it triggers a reload. When the
 * adapter reports a change, this screen returns 123 to its own caller on exit. A first-login guide
 * overlay appears only when a refresh comes back empty.
 */
package com.obdatia.zsyb.yintan.zst;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.param.YingtanMainParam;
import com.obdatia.zsyb.yintan.result.MyFollowResult;
import com.obdatia.zsyb.yintan.result.ViewClass;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 更多我的关注
 */
public class YingtanMyFollowActivity extends AppCompatActivity {

    private TextView back;
    private TextView texttitle;
    private View headerview;
    private SmartRefreshLayout refreshLayout;
    private String titlename;
    private GetListTask getListTask;
    private String themeColor;
    /**
     * The same list instance is handed to the adapter in initView, so changes here reach the grid
     * only after notifyDataSetChanged.
     */
    private List<ViewClass> viewClassList = new ArrayList<>();
    /**
     * Page requested by the next task: 0 until a task runs, reset to 1 by any refresh, then one
     * more per load-more, e.g. a refresh gives 1 and two load-mores give 2 then 3.
     */
    private int pageIndex = 0;
    private MyFollowZwhAdapter adapter;
    private RelativeLayout rlShowGuide;
    private boolean needReflashMain = false;//标记是否需要重新加载首页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.yingtan_myfollow_activity);
        // The color string later goes through Color.parseColor for the title bar and the line tag,
        // which throws IllegalArgumentException if it cannot be parsed.
        themeColor = AppContents.getParameters().getThemeColor();
        titlename = getIntent().getStringExtra("titlename");

        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);

        setShowGuide();

        initView();
    }

    /**
     * Each of the overlay's three click targets clears the first-login flag and hides the overlay,
     * so later loads keep it hidden. The two text buttons also open YingtanZSTActivity with
     * request code 123, so a change made there reloads this list.
     */
    private void setShowGuide() {
        rlShowGuide = (RelativeLayout) findViewById(R.id.rl_show_guide);

        TextView tvMore = (TextView) findViewById(R.id.follow_more_zwh);
        TextView tvGotoFollow = (TextView) findViewById(R.id.goto_follow);

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContents.getParameters().setFristLogin(false);
                Intent intent = new Intent(YingtanMyFollowActivity.this, YingtanZSTActivity.class);
                startActivityForResult(intent, 123);
                rlShowGuide.setVisibility(View.GONE);
            }
        });

        tvGotoFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContents.getParameters().setFristLogin(false);
                Intent intent = new Intent(YingtanMyFollowActivity.this, YingtanZSTActivity.class);
                startActivityForResult(intent, 123);
                rlShowGuide.setVisibility(View.GONE);
            }
        });

        rlShowGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContents.getParameters().setFristLogin(false);
                rlShowGuide.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        texttitle = (TextView) findViewById(R.id.texttitle);
        texttitle.setText(titlename);

        RelativeLayout title_bg = (RelativeLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));


        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 123 tells the caller that a follow was changed here; otherwise no result
                // is set.
                if (needReflashMain) {
                    setResult(123);
                }
                finish();
            }
        });

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        ImageView line = (ImageView) findViewById(R.id.line_tag);
        line.setColorFilter(Color.parseColor(themeColor));

        TextView more = (TextView) findViewById(R.id.more_zwh);
        GradientDrawable gd = new GradientDrawable();
        // The drawable clamps the radius to half the view's height, so 90 px gives fully rounded
        // ends on any view up to 180 px tall.
        gd.setCornerRadius(90); // 弧度
        gd.setColor(ContextCompat.getColor(this, R.color.white));
        gd.setStroke(1, ContextCompat.getColor(this, R.color.deep_gray));
        more.setBackgroundDrawable(gd);

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YingtanMyFollowActivity.this, YingtanZSTActivity.class);
                // Uses the same request code as the guide buttons; onActivityResult reloads page 1
                // when YingtanZSTActivity returns 123.
                startActivityForResult(intent, 123);
            }
        });


        GridView gridView = (GridView) findViewById(R.id.gridview);
        adapter = new MyFollowZwhAdapter(this, viewClassList);
        gridView.setAdapter(adapter);
        // This adapter callback fires after an item changes: it marks that the caller must reload,
        // then refetches from page 1.
        adapter.setRelashListener(new MyFollowZwhAdapter.RelashListener() {
            @Override
            public void Relash() {
                needReflashMain = true;
                getData(true);
            }
        });

        // The first page is loaded through the refresh listener registered next, with isReflash
        // true.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);

            }
        });

    }

    /**
     * isReflash true restarts at page 1 and replaces the list; false fetches the next page and
     * appends to it. A new task is built each call because an AsyncTask instance can be executed
     * only once.
     */
    private void getData(boolean isReflash) {
        getListTask = new GetListTask(isReflash);
        getListTask.execute();
    }

    private class GetListTask extends AsyncTask<Void, URL, MyFollowResult> {
        private boolean isReflash;

        public GetListTask(boolean isReflash) {
            this.isReflash = isReflash;
        }

        /**
         * Runs on the main thread before doInBackground, so pageIndex is already updated when the
         * request reads it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isReflash) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }
        }

        /**
         * Runs off the main thread and returns whatever JSONAccessor yields; onPostExecute skips
         * all list handling when that is null.
         */
        @Override
        protected MyFollowResult doInBackground(Void... voids) {
            YingtanMainParam param = new YingtanMainParam();
            param.setPage(pageIndex);
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setTopClassifyIds(AppContents.getParameters().getYtMyFollowZwhTopId());

            JSONAccessor mAccessor = new JSONAccessor(YingtanMyFollowActivity.this, 2);
            MyFollowResult Result = mAccessor.execute("https://cms.example/api/Article/GetMyFollowClassify", param, MyFollowResult.class);

            return Result;
        }


        @Override
        protected void onPostExecute(MyFollowResult result) {
            super.onPostExecute(result);
            // The list is cleared and the indicator stopped before the result is checked, so the
            // spinner ends whatever the request's outcome.
            if (isReflash) {
                viewClassList.clear();
                refreshLayout.finishRefresh(100);
            } else {
                refreshLayout.finishLoadMore(100);
            }
            if (result != null) {
                if (result.getCode() == 0) {
                    // An absent or empty class list still notifies the adapter, so a refresh with
                    // no follows shows an empty grid.
                    if (result.getData() != null && result.getData().getViewClasss() != null && result.getData().getViewClasss().size() != 0) {
                        viewClassList.addAll(result.getData().getViewClasss());
                    }
                    adapter.notifyDataSetChanged();
                } else if (result.getCode() / 10000 == 4) {
                    Toast.makeText(YingtanMyFollowActivity.this, "请重新登录", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(YingtanMyFollowActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }


            // The guide is visible only when the first-login flag is set, the load was a refresh
            // and the list is empty after the merge. A load-more or a non-empty list hides it.
            if (AppContents.getParameters().isFristLogin()) {
                if (isReflash) {
                    if (viewClassList == null || viewClassList.size() == 0) {
                        rlShowGuide.setVisibility(View.VISIBLE);
                    } else {
                        rlShowGuide.setVisibility(View.GONE);
                    }
                } else {
                    rlShowGuide.setVisibility(View.GONE);
                }


            } else {
                rlShowGuide.setVisibility(View.GONE);
            }

            // This check runs after the result is handled, so the toast can appear on top of a
            // result toast or after a null result.
            if (!NetUtils.isConnected(YingtanMyFollowActivity.this)) {
                MyToast.showToast(YingtanMyFollowActivity.this, "网络不给力").show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 123. YingtanZSTActivity sets 123 on each of its back paths, so every
        // return from it reloads page 1.
        if (requestCode == 123 && resultCode == 123) {
            getData(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the title-bar back button, so both exit paths report changes.
        if (needReflashMain) {
            setResult(123);
        }
        super.onBackPressed();
    }
}
