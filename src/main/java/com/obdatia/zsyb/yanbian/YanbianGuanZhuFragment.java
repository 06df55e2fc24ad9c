/*
 * Shows the signed-in user's followed categories as a collapsible grid above a paged list of their
 * articles, and fills both from one paged network request. onCreateView inflates the layout, and
 * onActivityCreated then wires the guide panel before building the list, grid and pull-to-refresh
 * in initView, which starts the first load. GetListTask runs the request off the main thread. Its
 * onPostExecute rewrites the three category lists and the article list that back the two adapters,
 * then collapses the grid and calls getfollow. getfollow chooses between the list and a guide
 * panel that asks the user to log in or to follow something, based on the session id and on
 * whether any category was loaded.
 */
package com.obdatia.zsyb.yanbian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.comment.ListViewForScroll;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.adapter.YingtanMainNewsAdapter;
import com.obdatia.zsyb.yintan.param.YingtanMainParam;
import com.obdatia.zsyb.yintan.result.MyFollowResult;
import com.obdatia.zsyb.yintan.result.ViewClass;
import com.obdatia.zsyb.yintan.result.YingtanMainResult;
import com.obdatia.zsyb.yintan.zst.MyFollowZwhAdapter;
import com.obdatia.zsyb.yintan.zst.YingtanZWHActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class YanbianGuanZhuFragment extends Fragment {
    private Context context;
    private View view;

    private ListViewForScroll listViewNews;

    private LinearLayout relativezwh;
    private View headerview;
    /**
     * The same list instance is handed to newsAdapter, so it is always changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<YingtanMainResult.News> newsArticles = new ArrayList<>();
    private GetListTask getListTask;
    private YingtanMainNewsAdapter newsAdapter;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Stays 0 until the first task runs. A refresh sets it to 1 and each load-more adds one before
     * the request is built.
     */
    private int pageIndex = 0;
    private ImageView imgFollow;
    private TextView more, moretext;
    private MyFollowZwhAdapter adapter;
    /**
     * Backs the grid adapter. Its contents are swapped between viewClassListopen (every loaded
     * category) and viewClassListclose (at most the first 8).
     */
    private List<ViewClass> viewClassList = new ArrayList<>();
    private List<ViewClass> viewClassListopen = new ArrayList<>();
    private List<ViewClass> viewClassListclose = new ArrayList<>();
    private Button tvGotoFollow;
    private TextView tvMore;
    private RelativeLayout rlShowBack;
    private LinearLayout linearMore;
    /**
     * True while the grid shows the short list; linearMore's click flips between expand and
     * collapse using this flag.
     */
    private boolean mIsShrink = true;
    private String themeColor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view is styled. Every later Color.parseColor call needs a colour string
        // it accepts, or it throws IllegalArgumentException.
        themeColor = AppContents.getParameters().getThemeColor();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The order matters: getfollow, called from initView, uses tvMore, tvGotoFollow and
        // rlShowBack, which only setShowGuide assigns. The view already exists because
        // onCreateView runs first.
        setShowGuide();
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_guanzhu, container, false);
        return view;
    }

    /*设置没有关注时显示的页面*/
    private void setShowGuide() {
        //关注按钮
        tvMore = (TextView) view.findViewById(R.id.follow_more_zwh);
        tvGotoFollow = (Button) view.findViewById(R.id.goto_follow);
        // Recolours the button's existing background drawable, so the layout must give this button
        // a GradientDrawable background or the cast fails.
        GradientDrawable gdl = (GradientDrawable) tvGotoFollow.getBackground();
        gdl.setColor(Color.parseColor(themeColor));
        //显示背景图
        rlShowBack = (RelativeLayout) view.findViewById(R.id.rl_show_back);
        tvGotoFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a logged-out user this opens the login screen with request code 0 instead,
                // and onActivityResult reloads when that returns result 6.
                if (isLogin(0)) {
                    AppContents.getParameters().setFristLogin(false);
                    Intent intent = new Intent(context, YanBianZSTActivity.class);
                    // Request code 123 is matched in onActivityResult, where a result of 123
                    // reloads page 1.
                    startActivityForResult(intent, 123);
                }
            }
        });
    }

    /**
     * The argument is both the minimum session-id length and the request code for the login
     * screen. With 0, any non-empty session id counts as logged in, and a null or empty one starts
     * LoginActivity and returns false.
     */
    private boolean isLogin(int loginRequestCode) {
        boolean loggedIn = true;
        /*检测是否登录*/
        if (AppContents.getUserInfo().getSessionId() == null || AppContents.getUserInfo().getSessionId().length() <= loginRequestCode) {
            loggedIn = false;
            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(it, loginRequestCode);
            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
        return loggedIn;
    }

    private void initView() {
        refreshLayout = (TwinklingRefreshLayout) view.findViewById(R.id.refreshLayout);
        SinaRefreshView headerView = new SinaRefreshView(context);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        refreshLayout.setBottomView(loadingView);
        listViewNews = (ListViewForScroll) view.findViewById(R.id.listview_sort);
        newsAdapter = new YingtanMainNewsAdapter(getActivity(), newsArticles);
        listViewNews.setAdapter(newsAdapter);
        listViewNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                YingtanMainResult.News news = (YingtanMainResult.News) adapterView.getItemAtPosition(i);
                // A null item skips the click. Otherwise the item's classify idx goes out as
                // SERVICEID and its typeValue as a string under EXTRA_ALBUM_INDEX.
                if (news != null) {
                    Intent intent = new Intent(getActivity(), YingtanZWHActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SERVICEID", news.getClassify().getIdx());
                    bundle.putString("EXTRA_ALBUM_INDEX", "" + news.getClassify().getTypeValue());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        relativezwh = (LinearLayout) view.findViewById(R.id.relative_zwh);

        ImageView line = (ImageView) view.findViewById(R.id.line_tag);
        line.setColorFilter(Color.parseColor(themeColor));
        ImageView line2 = (ImageView) view.findViewById(R.id.line_tag2);
        line2.setColorFilter(Color.parseColor(themeColor));
        more = (TextView) view.findViewById(R.id.more_zwh);
        more.setTextColor(Color.parseColor(themeColor));
        // Builds a pill-shaped white background with a 1-pixel outline in the theme colour for the
        // follow link.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(90);
        gd.setColor(ContextCompat.getColor(context, R.color.white));
        gd.setStroke(1, Color.parseColor(themeColor));
        more.setBackgroundDrawable(gd);

        /*进入关注页面*/
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YanBianZSTActivity.class);
                startActivityForResult(intent, 123);
            }
        });

        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        moretext = (TextView) view.findViewById(R.id.more);
        moretext.setTextColor(Color.parseColor(themeColor));
        imgFollow = (ImageView) view.findViewById(R.id.img_follow);
        imgFollow.setColorFilter(Color.parseColor(themeColor));
        linearMore = (LinearLayout) view.findViewById(R.id.linear_more);
        linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsShrink) {
                    expand();
                } else {
                    collapse();
                }
            }
        });

        adapter = new MyFollowZwhAdapter(getActivity(), viewClassList);
        gridView.setAdapter(adapter);

        // The grid adapter calls back through this listener to trigger a full reload of page 1.
        adapter.setRelashListener(new MyFollowZwhAdapter.RelashListener() {
            @Override
            public void Relash() {
                getData(true);
            }
        });

        // Shows the refresh header at once for the initial load. getfollow runs before any data
        // arrives, so a logged-in user sees the follow guide until the first result fills
        // viewClassListopen.
        refreshLayout.startRefresh();
        getfollow();
        getData(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Pull-up asks for the next page. onPostExecute decrements pageIndex again if that
                // page comes back empty.
                getData(false);
            }
        });
    }

    /**
     * Shows every loaded category, for example all 11 when 11 were loaded.
     */
    private void expand() {
        viewClassList.clear();
        viewClassList.addAll(viewClassListopen);
        adapter.notifyDataSetChanged();
        moretext.setText("收起");
        imgFollow.setBackgroundResource(R.drawable.follow_up);
        mIsShrink = false;
    }

    /**
     * Goes back to the first 8 categories. onPostExecute also calls this after every load, so the
     * grid always returns to the short form.
     */
    private void collapse() {
        viewClassList.clear();
        viewClassList.addAll(viewClassListclose);
        adapter.notifyDataSetChanged();
        moretext.setText("查看更多");
        imgFollow.setBackgroundResource(R.drawable.follow_low);
        mIsShrink = true;
    }

    private void getData(boolean isReflash) {
        // Each call starts a new task, and the field holds only the most recent one.
        getListTask = new GetListTask(isReflash);
        getListTask.execute();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the session and the cached categories on each return to the fragment, so a
        // login or logout elsewhere changes the panel without a network call.
        getfollow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == 123) {
            getData(true);
        }
        if (requestCode == 0 && resultCode == 6) {//登录成功后刷新资讯类型
            getData(true);
        }
    }

    public void getfollow() {
        // Logged in means a non-null, non-empty session id. In that case the list is shown only if
        // at least one category has been loaded.
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
            if (viewClassListopen != null && viewClassListopen.size() > 0) {
                rlShowBack.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                /*显示到没有关注的背景图*/
                rlShowBack.setVisibility(View.VISIBLE);
                tvMore.setText(R.string.follow_message);
                tvGotoFollow.setText("关注");
                rlShowBack.setBackgroundResource(R.drawable.followbackg);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            rlShowBack.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            tvMore.setText(R.string.login_message);
            tvGotoFollow.setText("登录");
            rlShowBack.setBackgroundResource(R.drawable.loginbackg);
        }

    }

    private class GetListTask extends AsyncTask<Void, URL, MyFollowResult.Data> {
        private boolean isReflash;

        public GetListTask(boolean Reflash) {
            isReflash = Reflash;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A refresh always restarts at page 1. A load-more, for example after page 2, asks for
            // page 3.
            if (isReflash) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }
        }

        @Override
        protected MyFollowResult.Data doInBackground(Void... voids) {

            YingtanMainParam param = new YingtanMainParam();
            param.setPage(pageIndex);
            // The session id is sent as the token, and the top classify ids come from the app
            // parameters.
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setTopClassifyIds(AppContents.getParameters().getYtMyFollowZwhTopId());
            JSONAccessor mAccessor = new JSONAccessor(context, 2);
            // The result may be null, and every step in onPostExecute checks for that before using
            // it.
            MyFollowResult.Data Result = mAccessor.execute("https://api.example/api/Article/YanBianFollowClassify", param, MyFollowResult.Data.class);
            return Result;
        }

        @Override
        protected void onPostExecute(MyFollowResult.Data result) {
            super.onPostExecute(result);
            // A refresh empties all four lists before the new page is applied, so a failed refresh
            // leaves the grid and list empty.
            if (isReflash) {
                viewClassList.clear();
                viewClassListopen.clear();
                viewClassListclose.clear();
                newsArticles.clear();
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
                // An empty or failed page undoes the increment from onPreExecute. For example,
                // page 3 returning nothing sets pageIndex back to 2, so the next pull-up asks for
                // page 3 again.
                if (result == null || result.getViewClasss() == null || result.getViewClasss().size() == 0
                        || result.getGovsClassifyArticle() == null || result.getGovsClassifyArticle().size() == 0) {
                    pageIndex--;
                }
            }
            if (result != null) {
                if (result.getViewClasss() != null && result.getViewClasss().size() != 0) {
                    // Each page carries the followed categories again: they replace the shown ones.
                    viewClassList.clear();
                    viewClassListopen.clear();
                    viewClassListclose.clear();
                    viewClassListopen.addAll(result.getViewClasss());
                    // With more than 8 categories, for example 11, the short list keeps the first
                    // 8, the grid shows those 8 and the expand control appears. With 8 or fewer,
                    // both lists hold all of them and the control is hidden.
                    if (viewClassListopen.size() > 8) {
                        for (int i = 0; i < 8; i++) {
                            viewClassListclose.add(viewClassListopen.get(i));
                        }
                        viewClassList.addAll(viewClassListclose);
                        linearMore.setVisibility(View.VISIBLE);
                    } else {
                        viewClassList.addAll(viewClassListopen);
                        viewClassListclose.addAll(viewClassListopen);
                        linearMore.setVisibility(View.GONE);
                    }
                    // Articles are appended, not replaced, so load-more pages accumulate. They are
                    // added only when the same response also carries categories.
                    newsArticles.addAll(result.getGovsClassifyArticle());
                }
            }
            newsAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            // Runs even when the result is null. This resets viewClassList from viewClassListclose
            // and sets mIsShrink back to true.
            collapse();
            // Called after the lists change so the guide panel reflects whether any category is
            // now loaded.
            getfollow();
            if (!NetUtils.isConnected(context)) {
                MyToast.showToast(context, "网络不给力").show();
            }
        }
    }
}
