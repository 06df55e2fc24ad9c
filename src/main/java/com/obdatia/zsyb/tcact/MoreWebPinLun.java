/*
 * Shows a pull-to-refresh, paged list of comments for the item named by the "Id" and "Type" intent
 * extras, tinted with the theme color saved in preferences. Refresh runs HotCommentTask(true),
 * whose constructor resets mCurrentPageIndex to 0; load-more runs HotCommentTask(false), which
 * keeps the index so the next page follows. doInBackground requests page index+1 with 15 rows and
 * advances the index. onPostExecute clears tlist on refresh, appends a non-empty successful page,
 * notifies ListAdapter and toggles between the list and the empty view. tlist and
 * mCurrentPageIndex are the state shared by the adapter and every task.
 */
package com.obdatia.zsyb.tcact;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.newparam.MoreWebParam;
import com.obdatia.zsyb.result.MoreWebParamResult;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class MoreWebPinLun extends BaseActivity {
    private static final String TAG = "MoreWebPinLun";
    private ImageView pinlun_back;
    private ListView listview;
    /**
     * Backing data for ListAdapter; emptied only when a refresh task finishes and extended by each
     * successful page.
     */
    private List<MoreWebParamResult.Data.JsonData> tlist = new ArrayList<MoreWebParamResult.Data.JsonData>();
    private SmartRefreshLayout smartRefreshLayout;
    private ListAdapter adapter;
    private HotCommentTask getfeedbacktask;
    private long mTotalPage;
    private String Id;
    private String Type;
    /**
     * Count of pages requested so far; each request asks for this value plus one, so the server
     * pages are 1-based.
     */
    private int mCurrentPageIndex;
    private View noContent;
    private FrameLayout titleBg;
    private SharedPreferences settings;
    private String themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreweb_pinlun);

        settings = getSharedPreferences("PrefsFile", 0);
        // Falls back to "#e76414" when no theme has been saved; the same string tints the status
        // bar here and the title bar in findView.
        themeColor = settings.getString("ThemeColor", "#e76414");
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarColor(themeColor)
                .statusBarDarkFont(true, 0.2f)
                .init();
        findView();
        refresh();
    }

    private void findView() {
        titleBg = (FrameLayout) findViewById(R.id.pinglun_flayout);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        // Both extras are later passed to Integer.parseInt in doInBackground, so they must be
        // numeric strings.
        Id = getIntent().getStringExtra("Id");
        Type = getIntent().getStringExtra("Type");
        pinlun_back = (ImageView) findViewById(R.id.pinlun_back);
        listview = (ListView) findViewById(R.id.comment_list);
        adapter = new ListAdapter();
        listview.setAdapter(adapter);
        initListView();
        LogHelper.d(TAG, Type + ">>Type");
    }

    public void refresh() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        noContent = findViewById(R.id.mNoContent);
        smartRefreshLayout.autoRefresh();
        // Pull-down and the initial autoRefresh end up in updateList, which restarts paging from
        // the first page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updateList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false leaves mCurrentPageIndex untouched, so with two pages already loaded this
                // call fetches page 3.
                getfeedbacktask = new HotCommentTask(false);
                getfeedbacktask.execute();
            }
        });
    }

    private void initListView() {
        pinlun_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void updateList() {
        // The constructor sets the page index to 0 before execute, so this request asks for page
        // 1.
        getfeedbacktask = new HotCommentTask(true);
        getfeedbacktask.execute();
    }

    /**
     * Row views found once per inflated row and kept in the view's tag so recycled rows skip
     * findViewById.
     */
    class ViewHoler {
        public ImageView image;
        public TextView name;
        public TextView rjtemp;
        public TextView time;
        public TextView detail;
        public RatingBar score;
    }

    //热点数据
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tlist.size();
        }

        @Override
        public MoreWebParamResult.Data.JsonData getItem(int position) {
            return tlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHoler holer = null;
            if (convertView == null) {
                holer = new ViewHoler();
                convertView = View.inflate(MoreWebPinLun.this, R.layout.conpinlun, null);
                holer.image = (ImageView) convertView.findViewById(R.id.img_tp);
                holer.name = (TextView) convertView.findViewById(R.id.user_temp);
                holer.rjtemp = (TextView) convertView.findViewById(R.id.ren_juntemp);
                holer.time = (TextView) convertView.findViewById(R.id.time_text);
                holer.detail = (TextView) convertView.findViewById(R.id.text_detail);
                holer.score = (RatingBar) convertView.findViewById(R.id.pingfen);
                convertView.setTag(holer);
            } else {
                holer = (ViewHoler) convertView.getTag();
            }
            MoreWebParamResult.Data.JsonData data = tlist.get(position);
            // A positive value becomes the rating bar's progress; zero or less hides the bar but
            // INVISIBLE keeps its space so rows stay aligned.
            int valus = data.getValue();
            if (valus > 0) {
                holer.score.setVisibility(View.VISIBLE);
                holer.score.setProgress(valus);
            } else {
                holer.score.setVisibility(View.INVISIBLE);
            }
            // Absolute http or https addresses are loaded as given; any other value is treated as
            // a path and appended to a fixed host prefix, both shown as circles with the same
            // placeholder and error image.
            if (data.getImage() != null && (data.getImage().contains("http://") || data.getImage().contains("https://"))) {
                Glide.with(MoreWebPinLun.this).load(data.getImage()).transform(new BitmapTransformation[]{new CircleTransform(MoreWebPinLun.this)}).placeholder(R.drawable.pic).error(R.drawable.pic).into(holer.image);
            } else {
                Glide.with(MoreWebPinLun.this).load("https://cms.example" + data.getImage()).transform(new BitmapTransformation[]{new CircleTransform(MoreWebPinLun.this)}).placeholder(R.drawable.pic).error(R.drawable.pic).into(holer.image);
            }
            String Name = data.getUserName();
            if (Name != null && Name.length() > 0) {
                holer.name.setText(data.getUserName());
            } else {
                // no user name: show a masked user id
                String str = data.getUserIdx() + "";
                // Keeps at most the first two digits, so user index 12345 shows "12****" and 7
                // shows "7****".
                holer.name.setText(str.substring(0, Math.min(2, str.length())) + "****");
            }

            final double Expense = data.getExpense();
            // Expense is a double, so 25 is shown as "人均:25.0".
            holer.rjtemp.setText("人均:" + Expense);
            String PostDate = data.getPostDate();
            if (PostDate != null && PostDate.length() > 0) {
                // A value in the form yyyy-MM-ddThh:mm:ss is cut to its first 10 characters,
                // yyyy-MM-dd; values without "T", or 10 characters or fewer, are shown unchanged.
                if (PostDate.contains("T")) {
                    if (PostDate.length() > 10) {
                        String subvalitime = PostDate.substring(0, 10).replace("T", " ");
                        holer.time.setText(subvalitime);
                    } else {
                        holer.time.setText(PostDate);
                    }
                } else {
                    holer.time.setText(PostDate);
                }
            }

            String Detail = data.getDetail();
            if (Detail != null && Detail.length() > 0) {
                holer.detail.setText(Detail);
            } else {
                // Set explicitly so a recycled row does not keep the previous comment's text.
                holer.detail.setText("");
            }
            return convertView;
        }
    }

    //异步访问
    private class HotCommentTask extends AsyncTask<Boolean, Void, MoreWebParamResult> {
        private int backcode;
        /**
         * true for a refresh that replaces the list, false for load-more that appends.
         */
        private boolean isHeader;

        public HotCommentTask(boolean header) {
            isHeader = header;
            if (isHeader) {
                // Runs on the main thread when the task is created, so the reset happens before
                // doInBackground reads the index.
                mCurrentPageIndex = 0;
            }
        }

        @Override
        protected void onPreExecute() {
            if (!isHeader) {
            }
        }

        @Override
        protected void onPostExecute(MoreWebParamResult result) {
            super.onPostExecute(result);
            if (isHeader) {
                // The old rows are cleared before the result is checked, so a refresh that fails
                // or returns nothing leaves the list empty.
                tlist.clear();
                adapter.notifyDataSetChanged();
                // Each branch ends the matching SmartRefreshLayout animation, after a 100 ms
                // delay.
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            if (result != null) {
                int Status = result.getCode();
            // Code 0 means success; the total page count is only updated when the page has rows.
            if (Status == 0) {
                if (result.getData().getData().size() > 0) {
                    tlist.addAll(result.getData().getData());
                    mTotalPage = result.getData().getAllPage();
                }
                adapter.notifyDataSetChanged();
            }
            }
            // When offline only the toast is shown and the empty-view state is left as it was;
            // otherwise an empty tlist shows noContent instead of the list.
            if (!NetUtils.isConnected(MoreWebPinLun.this)) {
                MyToast.showToast(MoreWebPinLun.this, "网络不给力！").show();
            } else {
                if (tlist == null || tlist.size() == 0) {
                    noContent.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    noContent.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected MoreWebParamResult doInBackground(Boolean... params) {
            JSONAccessor mAccessor = new JSONAccessor(MoreWebPinLun.this, 2);
            MoreWebParam param = new MoreWebParam();
            param.setType(Integer.parseInt(Type));
            param.setId(Integer.parseInt(Id));
            // Index 0 gives page 1 and the index becomes 1, so a following load-more asks for page
            // 2.
            param.setPage(mCurrentPageIndex + 1);
            param.setPageSize(15);
            mCurrentPageIndex = mCurrentPageIndex + 1;
            MoreWebParamResult commentResult = mAccessor.execute("https://api.example/api/Merchant/QueryComments", param, MoreWebParamResult.class);
            return commentResult;
        }
    }
}
