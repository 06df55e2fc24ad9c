/*
 * Builds a shopping home page from four server sections (sliders, categories, subjects and hot
 * recommendations), plus a paged "more" grid that grows as the user pulls up. On activity creation
 * it wires the views, paints whatever the local database tables hold, and then runs GetTimeStamp.
 * GetDataTask fetches the index only when the server timestamp differs from the stored one; it
 * then rewrites the tables and repaints. Pull-down repeats that check, while pull-up runs
 * LinkTask, which takes one page from a keyed cache row or from the network. The field timeStamp,
 * set by GetTimeStamp, is read by both data tasks, and the four category lists feed the search and
 * category screens.
 */
package com.obdatia.zsyb.test;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.SeachItemActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.data.TimeStampParam;
import com.obdatia.zsyb.db.dao.CacheDao;
import com.obdatia.zsyb.db.dao.ClassifysDao;
import com.obdatia.zsyb.db.dao.HotRecommendsDao;
import com.obdatia.zsyb.db.dao.MerchantSliderDao;
import com.obdatia.zsyb.db.dao.SubjectsDao;
import com.obdatia.zsyb.net.data.TimeStatempJsonResult;
import com.obdatia.zsyb.newparam.LinkhotParam;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.result.LinkhotResult;
import com.obdatia.zsyb.tcact.DianPuUrlActivity;
import com.obdatia.zsyb.tcact.SuareAct;
import com.obdatia.zsyb.tcact.XianCityActivity;
import com.obdatia.zsyb.tcparam.Classifys;
import com.obdatia.zsyb.tcparam.GetServiceParam;
import com.obdatia.zsyb.tcparam.GetServiceResult;
import com.obdatia.zsyb.tcparam.HotRecommends;
import com.obdatia.zsyb.tcparam.MerchantSlider;
import com.obdatia.zsyb.tcparam.Subjects;
import com.obdatia.zsyb.util.GlideImageLoader;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdatia.zsyb.view.DefineListview;
import com.obdatia.zsyb.view.MyGallery;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.communication.http.JSONAccessorToString;
import com.obdedex.lib.util.LogHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 电商
 *
 */

public class ReTaoChengAct extends BaseFragment implements View.OnClickListener {

    /**
     * Log tag, used when setSubjects logs the first subject's image.
     */
    public static final String TAG = "ReTaoChengAct";
    private TextView title, back;
    private RelativeLayout rgback;
    private SubjectsDao subjectsDao;
    private ClassifysDao classifysDao;
    private MerchantSliderDao sliderDao;
    private HotRecommendsDao hotRecommendsDao;
    /**
     * Color string read from the app parameters in onCreate; Color.parseColor turns it into the
     * title bar, back row, recommend label and "more" price colors, and it throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private String themeColor;
    /*title*/
    private RelativeLayout serch;
    private FrameLayout titleBg;
    private Banner banner;
    private DefineGirdView foodo_gird;
    private DefineListview qlistview;
    private DefineGirdView hotgird;
    private ImageView first_tp, left_tp, right_tp;
    private RelativeLayout noContent;

    /*头标集合*/
    private FrameLayout mGalleryLayout;
    private MyGallery mMyGallery;
    private MyGalleryAdapter mMyGalleryAdapter;
    private List<ImageView> mPointImageList = new ArrayList<>();
    /**
     * Cleared by GetDataTask before a repaint and read by MyGalleryAdapter; setHeadBanner's
     * parameter of the same name hides it, so banner clicks use the list passed in rather than
     * this field.
     */
    private List<MerchantSlider> mTopList = new ArrayList<>();
    /**
     * Image URLs for subjects from index 3 on, kept index-aligned with fSubject: both are appended
     * together, and only when the image is non-empty, because QianAdapter draws rows from this
     * list while the row click reads fSubject.
     */
    private List<String> imgurls=new ArrayList<>();
    /**
     * Backs SellGridViewAdapter. setHotTuijian appends to it, so GetDataTask clears it before each
     * network repaint.
     */
    private List<HotRecommends> hot_list=new ArrayList<>();
    //shop
    private SellGridViewAdapter selladapter;

    //更多  -> 每页数据
    private MoreAdapter moreadapter;
    /**
     * Page of hot recommendations last loaded into the "more" grid; pull-down resets it to 1.
     */
    private int mPageIndex = 1;

    /**
     * Accumulates every page LinkTask returns; only pull-down empties it.
     */
    private List<LinkhotResult.Data.MoreData> morelists = new ArrayList<>();
    /*分类*/
    private FoodGirdViewAdapter foodadapter;

    /**
     * names, imgs, Idxs and Urls are parallel lists filled by setClassfys in category order, so
     * one index describes one category; they travel as extras to SuareAct and SeachItemActivity.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayList<String> imgs = new ArrayList<>();
    private ArrayList<Integer> Idxs = new ArrayList<>();
    private ArrayList<String> Urls = new ArrayList<>();

    private SmartRefreshLayout smartRefreshLayout;
    private QianAdapter qadapter;
    /**
     * Subjects shown in the list below the three feature images, in the same order as imgurls.
     */
    private List<Subjects> fSubject = new ArrayList<>();
    /**
     * Categories from the most recent index response, handed to setClassfys and addLocalData.
     */
    private List<Classifys> classifys = new ArrayList<>();
    private LinkTask getfeedbacktask;
    private Gson mGson;
    private boolean isConnectNet;
    /**
     * Set on LinkTask's background thread to record whether the page came from the cache, so that
     * a cached page is not written back.
     */
    private Boolean isCache = true;
    private CacheDao cachedao = null;
    /**
     * Cache key for the current LinkTask page: endpoint plus the JSON of the parameters, taken
     * before the timestamp is set on them.
     */
    private String querykey;
    /**
     * Server update timestamp as text. It stays empty until GetTimeStamp succeeds, and while empty
     * IsSameTimeStamp accepts any cached page.
     */
    private String timeStamp = "";
    private LinearLayout taocheng_rmtj;
    private TextView tuijian;
    /**
     * Title shown in the back row; it stays null when no non-empty "Title" argument was given.
     */
    private String titlestr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Theme color and the Gson instance are set here because initViews and LinkTask use them
        // once the activity exists.
        super.onCreate(savedInstanceState);
        this.themeColor = AppContents.getParameters().getThemeColor();
        mGson = new Gson();

    }

    /**
     * Builds the fragment with three arguments that initViews reads: ishidetitlebar swaps the
     * colored title bar for the search bar, ishasback shows the back row, and Title is the text
     * shown in that row.
     */
    public static ReTaoChengAct newInstance(boolean ishidetitlebar, String title, boolean ishasback) {
        ReTaoChengAct fragment = new ReTaoChengAct();
        Bundle data = new Bundle();
        data.putBoolean("ishidetitlebar", ishidetitlebar);
        data.putBoolean("ishasback", ishasback);
        data.putString("Title", title);
        fragment.setArguments(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout is inflated without attaching; all lookups run later through getView(), so every
        // finder below needs this view to exist.
        View view = inflater.inflate(R.layout.retaocheng_act, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registers the pull listeners first. They reference moreadapter, which initViews creates,
        // but they only run on user gestures after setup has finished.
        refresh();
        initViews();

        //网络
        isConnectNet = NetUtils.isConnected(getActivity());

        // Must come after initViews, because it attaches a listener to hotgird, which initViews
        // looks up.
        find();

        // The database is painted first so the page has content while the timestamp request is in
        // flight; it needs the DAOs and adapters made in initViews.
        getLocalData();//获取本地数据
        // GetTimeStamp decides whether GetDataTask runs, so the index is fetched only when the
        // server reports a change.
        new GetTimeStamp().execute();//获取时间戳  -> TIMESTAMP 一样不访问网络
    }

    /**
     * 下拉刷新
     */
    @SuppressLint("HandlerLeak")
    public void refresh() {
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down starts paging over and empties the "more" grid; the grid stays empty
                // until the user next pulls up, because GetDataTask does not refill it.
                mPageIndex = 1;
                morelists.clear();
                moreadapter.notifyDataSetChanged();
                // Repeats the start-up timestamp check, and one of its branches always ends the
                // pull-down animation.
                new GetTimeStamp().execute();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each pull-up appends one page through a new LinkTask, which also ends the
                // load-more animation in onPostExecute.
                new LinkTask().execute();
            }
        });
    }

    /**
     * Ends the pull-down animation after a 100 ms delay. It is called by GetDataTask and by every
     * GetTimeStamp outcome except a changed timestamp.
     */
    private void refreshFinish() {
        smartRefreshLayout.finishRefresh(100);
    }

    private void initViews() {
        // DAOs share the helper from BaseFragment; an SQLException is only printed and setup
        // carries on.
        try {
            subjectsDao = new SubjectsDao(getHelper());
            classifysDao = new ClassifysDao(getHelper());
            sliderDao = new MerchantSliderDao(getHelper());
            hotRecommendsDao = new HotRecommendsDao(getHelper());
            cachedao = new CacheDao(getHelper());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        /*无内容*/
        noContent = (RelativeLayout) getView().findViewById(R.id.no_content);
        // No-content view spans the full screen width and two thirds of the height, for example
        // 1080 by 1280 on a 1080 by 1920 screen.
        noContent.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenW(getActivity()), ScreenUtils.getScreenH(getActivity()) * 2 / 3));

        /*title*/
        titleBg = (FrameLayout) getView().findViewById(R.id.title_bg);

        // Title bar takes the theme color.
        titleBg.setBackgroundColor(Color.parseColor(themeColor));    //标题

        /*返回键*/
        rgback = (RelativeLayout) getView().findViewById(R.id.re_bg);
        back = (TextView) getView().findViewById(R.id.back);
        title = (TextView) getView().findViewById(R.id.title);
        // Title is taken only when arguments exist and the string is non-empty.
        if (getArguments() != null && getArguments().getString("Title").length() > 0) {
            titlestr = getArguments().getString("Title");
        }

        // With ishasback the back row shows the title, and its back text closes the host activity.
        if (getArguments() != null && getArguments().getBoolean("ishasback")) {
            rgback.setVisibility(View.VISIBLE);
            rgback.setBackgroundColor(Color.parseColor(themeColor));
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
            title.setText(titlestr);
        } else {
            rgback.setVisibility(View.GONE);
        }

        /*搜索*/
        RelativeLayout rl_search = (RelativeLayout) getView().findViewById(R.id.rl_search);
        rl_search.setOnClickListener(this);


        // Exactly one of the two headers shows: hiding the title bar makes the search bar appear,
        // and the reverse.
        if (getArguments() != null && getArguments().getBoolean("ishidetitlebar")) {
            titleBg.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);//title 搜索
        } else {
            titleBg.setVisibility(View.VISIBLE);
            rl_search.setVisibility(View.GONE);
        }

        /*轮播*/
        banner = (Banner) getView().findViewById(R.id.bannerview);

        /*热卖商品展示*/
        taocheng_rmtj = (LinearLayout) getView().findViewById(R.id.taocheng_rmtj);
        tuijian = (TextView) getView().findViewById(R.id.tui_new);
        tuijian.setTextColor(Color.parseColor(themeColor));

        /*分类*/
        foodo_gird = (DefineGirdView) getView().findViewById(R.id.food_othergrid);
        // Category click opens SuareAct with the chosen category plus the four category lists; the
        // position is passed one-based, so the first cell sends 1.
        foodo_gird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Classifys mClassify = (Classifys) parent.getItemAtPosition(position);
                int Idx = mClassify.getIdx();
                String name = mClassify.getName();
                Intent itens = new Intent(getActivity(), SuareAct.class);
                itens.putExtra("Idx", Idx);
                itens.putExtra("name", name);
                itens.putExtra("edittext", "");
                itens.putExtra("Seachname", "");
                itens.putExtra("position", position + 1);
                itens.putStringArrayListExtra("names", names);
                itens.putIntegerArrayListExtra("Idxs", Idxs);
                itens.putStringArrayListExtra("Urls", Urls);
                itens.putStringArrayListExtra("imgs", imgs);
                startActivity(itens);
            }
        });
        /*签*/

        first_tp = (ImageView) getView().findViewById(R.id.first_qimage);
        left_tp = (ImageView) getView().findViewById(R.id.left_image);
        right_tp = (ImageView) getView().findViewById(R.id.right_image);
        qlistview = (DefineListview) getView().findViewById(R.id.qlist_view);
        qadapter = new QianAdapter();
        qlistview.setAdapter(qadapter);
        // Row position indexes fSubject directly, which works because fSubject and imgurls are
        // filled together in setSubjects.
        qlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Subjects mSubjects = fSubject.get(position);
                int SortyType = mSubjects.getSortyType();
                int Idx = mSubjects.getIdx();
                String Title = mSubjects.getTitle();
                // SortyType 1 opens TimeQiangActivity with only the title; any other value opens
                // XianCityActivity with the title and the subject's Idx. The three feature images
                // follow the same rule.
                if (SortyType == 1) {
                    Intent intent = new Intent(getActivity(), TimeQiangActivity.class);
                    intent.putExtra("qTitle", Title);	// 标识_今日抢购
                    startActivity(intent);
                } else {
                    Intent itens = new Intent(getActivity(), XianCityActivity.class);
                    itens.putExtra("qTitle", Title);//标题
                    itens.putExtra("Idx", Idx);//id
                    startActivity(itens);
                }
            }
        });

        //热卖
        hotgird = (DefineGirdView) getView().findViewById(R.id.hot_grid);
        // Adapter reads hot_list at draw time, so changing that list and notifying is enough to
        // repaint the grid.
        selladapter = new SellGridViewAdapter();
        hotgird.setAdapter(selladapter);

        /*更多*/
        DefineGirdView morelist = (DefineGirdView) getView().findViewById(R.id.morelistview);
        // A "more" item opens DianPuUrlActivity with the product id as text, plus its image, title
        // and link.
        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinkhotResult.Data.MoreData mMoreData = moreadapter.getItem(position);
                String Url = mMoreData.getUrl();
                String Image = mMoreData.getImage();
                String Title = mMoreData.getTitle();
                Intent itens = new Intent(getActivity(), DianPuUrlActivity.class);
                itens.putExtra("GoodsID", String.valueOf(mMoreData.getProductId()));
                itens.putExtra("Image", Image);
                itens.putExtra("Title", Title);
                itens.putExtra("INTENT_LINK_URL", Url);
                startActivity(itens);
            }
        });
        // Adapter is created after the listener, but before any click can reach moreadapter.
        moreadapter = new MoreAdapter();
        morelist.setAdapter(moreadapter);
    }

    @SuppressLint("NewApi")
    private void find() {

        /*搜索*/
        serch = (RelativeLayout) getView().findViewById(R.id.serch_topimage);

        // Search box gets a white fill with a 5 pixel corner radius, drawn by GradientDrawable.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff"));
        gd.setCornerRadius(5);
        serch.setBackgroundDrawable(gd);

        serch.setOnClickListener(this);
        // Hot item click sends the same four extras as the "more" grid, taken from
        // SellGridViewAdapter's item.
        hotgird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HotRecommends mSell = selladapter.getItem(position);
                String Url = mSell.getUrl();
                String Image = mSell.getImage();
                String Title = mSell.getTitle();
                Intent itens = new Intent(getActivity(), DianPuUrlActivity.class);
                itens.putExtra("GoodsID", String.valueOf(mSell.getProductId()));
                itens.putExtra("Image", Image);
                itens.putExtra("Title", Title);
                itens.putExtra("INTENT_LINK_URL", Url);
                startActivity(itens);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both search views open SeachItemActivity with the same four category lists; which one is
        // visible depends on ishidetitlebar.
        switch (v.getId()) {
            case R.id.serch_topimage:
                Intent serch_intents = new Intent(getActivity(), SeachItemActivity.class);
                serch_intents.putStringArrayListExtra("names", names);
                serch_intents.putIntegerArrayListExtra("Idxs", Idxs);
                serch_intents.putStringArrayListExtra("Urls", Urls);
                serch_intents.putStringArrayListExtra("imgs", imgs);
                startActivity(serch_intents);
                break;
            case R.id.rl_search:
                Intent serch_intent = new Intent(getActivity(), SeachItemActivity.class);
                serch_intent.putStringArrayListExtra("names", names);
                serch_intent.putIntegerArrayListExtra("Idxs", Idxs);
                serch_intent.putStringArrayListExtra("Urls", Urls);
                serch_intent.putStringArrayListExtra("imgs", imgs);
                startActivity(serch_intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A non-empty list shows the hot section and appends its items to hot_list; an empty list
     * hides the section.
     */
    public void setHotTuijian(List<HotRecommends> hotReCommends) {
        if (hotReCommends.size() > 0) {
            taocheng_rmtj.setVisibility(View.VISIBLE);
            selladapter.notifyDataSetChanged();
            this.hot_list.addAll(hotReCommends);
        } else {
            taocheng_rmtj.setVisibility(View.GONE);
        }

    }

    //头标展示

    public void setHeadBanner(List<MerchantSlider> mTopList) {
        // Banner is hidden when there are no sliders, but it is still configured below with empty
        // lists.
        if (mTopList != null && mTopList.size() > 0) {
            this.banner.setVisibility(View.VISIBLE);
        } else {
            this.banner.setVisibility(View.GONE);
        }

        List<String> images = new ArrayList<>();//轮播图图片
        List<String> titles = new ArrayList<>();//轮播图标题

        String path;
        for (int i = 0; i < mTopList.size(); i++) {
            path = mTopList.get(i).getImage();
            if (!path.startsWith("http")) {
                path = "https://img.example" + path;
            }
            images.add(path);
            titles.add(mTopList.get(i).getTitle());
        }


        // Banner auto-plays with a 4000 ms delay, shows the slider titles, and loads through
        // GlideImageLoader; style 5 is passed through to the Banner library.
        banner.setImages(images).isAutoPlay(true).setBannerTitles(titles).setBannerStyle(5).setImageLoader(new GlideImageLoader()).setDelayTime(4000).start();
        //设置图片点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position indexes the list passed to this call, so a click always matches the
                // images built from that same list.
                MerchantSlider mMerchantSlider = mTopList.get(position);
                if (mMerchantSlider != null) {

                    gotoNextActivity(mMerchantSlider);
                }

            }
        });

    }

    //分类网格展示

    public void setClassfys(List<Classifys> classifys) {
        // A fresh adapter is made on each call, and each category appends its url, name, Idx and
        // image to the four shared lists in one pass, keeping them aligned.
        if (classifys != null && classifys.size() > 0) {
            foodo_gird.setVisibility(View.VISIBLE);
            foodadapter = new FoodGirdViewAdapter(classifys);
            foodo_gird.setAdapter(foodadapter);

            for (int i = 0; i < classifys.size(); i++) {
                Urls.add(classifys.get(i).getUrl());
                names.add(classifys.get(i).getName());
                Idxs.add(classifys.get(i).getIdx());
                imgs.add(classifys.get(i).getImage());
            }


        } else {
            // With no categories the grid is hidden, and the shared lists are left unchanged.
            foodo_gird.setVisibility(View.GONE);
        }


    }

    //今日抢先看 展示

    public void setSubjects(List<Subjects> nSubject) {
        // First three subjects fill fixed image slots (first, left and right), and every later
        // subject goes to the list below them.
        LinearLayout layout = (LinearLayout) getView().findViewById(R.id.tao_qiang_linear);
        if (nSubject.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            if (nSubject.size() >= 1) {
                String Image = nSubject.get(0).getImage();
                final int SortyType = nSubject.get(0).getSortyType();
                final String Title = nSubject.get(0).getTitle();
                final int Idx = nSubject.get(0).getIdx();
                LogHelper.d(TAG, Image + ">>");
                // Empty image string hides the first slot; a non-empty one is loaded by Glide
                // through the application context.
                if (Image.length() > 0) {
                    first_tp.setVisibility(View.VISIBLE);
                    Glide.with(getActivity().getApplicationContext()).load(nSubject.get(0).getImage()).into(first_tp);
                } else {
                    first_tp.setVisibility(View.GONE);
                }

                // First slot's click follows the SortyType rule; its values are captured as finals
                // when the listener is made.
                first_tp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SortyType == 1) {
                            Intent intent = new Intent(getActivity(), TimeQiangActivity.class);
                            intent.putExtra("qTitle", Title);	// 标识_今日抢购
                            startActivity(intent);
                        } else {
                            Intent itens = new Intent(getActivity(), XianCityActivity.class);
                            itens.putExtra("qTitle", Title);//标题
                            itens.putExtra("Idx", Idx);//id
                            startActivity(itens);
                        }
                    }
                });
            }
            if (nSubject.size() >= 2) {
                String left_Image = nSubject.get(1).getImage();
                final int SortyType = nSubject.get(1).getSortyType();
                final String Title = nSubject.get(1).getTitle();
                final int Idx = nSubject.get(1).getIdx();
                // Left slot gets a click listener only when its image is non-empty; otherwise it
                // is hidden.
                if (left_Image.length() > 0) {
                    left_tp.setVisibility(View.VISIBLE);
                    Glide.with(getActivity().getApplicationContext()).load(nSubject.get(1).getImage()).into(left_tp);

                    left_tp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SortyType == 1) {
                                Intent intent = new Intent(getActivity(), TimeQiangActivity.class);
                                intent.putExtra("qTitle", Title);	// 标识_今日抢购
                                startActivity(intent);
                            } else {
                                Intent itens = new Intent(getActivity(), XianCityActivity.class);
                                itens.putExtra("qTitle", Title);//标题
                                itens.putExtra("Idx", Idx);//id
                                startActivity(itens);
                            }
                        }
                    });
                } else {
                    left_tp.setVisibility(View.GONE);
                }
            }
            if (nSubject.size() >= 3) {
                final int SortyType = nSubject.get(2).getSortyType();
                final String Title = nSubject.get(2).getTitle();
                String getImag = nSubject.get(2).getImage();
                final int Idx = nSubject.get(2).getIdx();
                // Right slot behaves like the left one, for the third subject.
                if (getImag.length() > 0) {
                    right_tp.setVisibility(View.VISIBLE);
                    Glide.with(getActivity().getApplicationContext()).load(nSubject.get(2).getImage()).into(right_tp);

                    right_tp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SortyType == 1) {
                                Intent intent = new Intent(getActivity(), TimeQiangActivity.class);
                                intent.putExtra("qTitle", Title);	// 标识_今日抢购
                                startActivity(intent);
                            } else {
                                Intent itens = new Intent(getActivity(), XianCityActivity.class);
                                itens.putExtra("qTitle", Title);//标题
                                itens.putExtra("Idx", Idx);//id
                                startActivity(itens);
                            }
                        }
                    });
                } else {
                    right_tp.setVisibility(View.GONE);
                }
            }

            // From index 3 on, only subjects with a non-empty image enter the list. For example,
            // with five subjects where the fourth has no image, the list shows one row, and row 0
            // opens subject index 4.
            if (nSubject.size() >= 4) {
                for (int i = 3; i < nSubject.size(); i++) {
                    String Image = nSubject.get(i).getImage();
                    if (Image.length() > 0) {
                        imgurls.add(Image);
                        fSubject.add(nSubject.get(i));
                        qadapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // No subjects hides the whole subject section.
            layout.setVisibility(View.GONE);
        }
    }


    /**
     * 点击头标跳转
     *
     * @param merchantSlider
     */

    protected void gotoNextActivity(MerchantSlider merchantSlider) {
        // Slider's Idx is sent as GoodsID, next to its image, title and link, to
        // DianPuUrlActivity.
        String Image = merchantSlider.getImage();
        String Title = merchantSlider.getTitle();
        String Url = merchantSlider.getUrl();
        Intent itens = new Intent(getActivity(), DianPuUrlActivity.class);
        itens.putExtra("GoodsID", String.valueOf(merchantSlider.getIdx()));
        itens.putExtra("Image", Image);
        itens.putExtra("Title", Title);
        itens.putExtra("INTENT_LINK_URL", Url);
        startActivity(itens);
    }


    /**
     * 头标适配器
     *
     */
    private class MyGalleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // More than one slider reports 500 cells so a gallery seems to loop; one slider gives
            // one cell, and none gives zero.
            if (mTopList != null && mTopList.size() > 1) {
                return 500;
            } else if (mTopList != null && mTopList.size() == 1) {
                return 1;
            } else {
                return 0;
            }

        }

        @Override
        public Object getItem(int position) {
            // Positions past the end wrap with modulo: with 3 sliders, position 7 maps to 1, while
            // positions below the size are returned unchanged.
            if (position > 0 && position >= mTopList.size() && mTopList.size() > 0) {
                int index = position % mTopList.size();
                return index;
            }
            return position;
        }

        @Override
        public long getItemId(int position) {
            long result = position;
            if (position > 0 && position >= mTopList.size() && mTopList.size() > 0) {
                int index = position % mTopList.size();
                result = index;
            }

            return result;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.service_gallery_item, parent, false);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.topservice_image);
                viewHolder.text = (TextView) convertView.findViewById(R.id.headline_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // getItem returns a boxed int, which is turned back into an index into mTopList here.
            MerchantSlider mMerchantSlider = mTopList.get(Integer.parseInt(getItem(position).toString()));

            viewHolder.text.setText(mMerchantSlider.getTitle());

            // Default image sits in the background while Glide fills the foreground.
            viewHolder.imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.default_image));
            Glide.with(getActivity().getApplicationContext()).load(mMerchantSlider.getImage()).into(viewHolder.imageView);

            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
            public TextView text;
        }

    }

    /**
     * 分类网格适配器
     *
     */
    private class FoodGirdViewAdapter extends BaseAdapter {
        /**
         * Category grid shows at most eight cells while collapsed and every category while
         * expanded; an extra cell switches between the two.
         */
        private List<Classifys> classifys = new ArrayList<>();
        private boolean isFlag = false;
        private boolean isShow = false;

        public FoodGirdViewAdapter(List<Classifys> classifys) {
            this.classifys = classifys;
        }

        @Override
        public int getCount() {
            // Over eight categories: collapsed gives 8 cells (seven categories and the expand cell
            // at index 7), expanded gives size + 1. With 12 categories that is 8 collapsed and 13
            // expanded, with the collapse cell at index 12. Eight or fewer show exactly size
            // cells.
            int length = 8;
            if (classifys.size() > 8) {
                // isFlag is set only here, and getView reads it.
                isFlag = true;
                if (isShow) {
                    length = classifys.size() + 1;
                }
            } else {
                isFlag = false;
                length = classifys.size();
            }

            return length;
        }

        @Override
        public Classifys getItem(int position) {
            return classifys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.food_gridview_item, parent, false);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_food);
                viewHolder.title = (TextView) convertView.findViewById(R.id.title_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (isFlag) {
                if (!isShow) {
                    // Index 7 becomes the expand cell; tapping its icon sets isShow, and the
                    // refreshed count then grows to every category plus one.
                    if (position == 7) {
                        viewHolder.title.setText("展开");
                        viewHolder.icon.setBackgroundResource(R.drawable.imag_fenlei);
                        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isShow = true;
                                foodadapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        Classifys mClassify = classifys.get(position);
                        setView(mClassify, viewHolder.icon, viewHolder.title);
                    }
                } else {
                    // Index equal to the category count is the collapse cell, the one past the
                    // last real item.
                    if (position == classifys.size()) {
                        viewHolder.title.setText("收起");
                        viewHolder.icon.setBackgroundResource(R.drawable.imag_fenlei);
                        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Collapsing swaps in a new adapter, whose isShow starts false, so
                                // the grid goes back to eight cells.
                                isShow = false;
                                foodadapter = new FoodGirdViewAdapter(classifys);
                                foodo_gird.setAdapter(foodadapter);
                                foodadapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        Classifys mClassify = classifys.get(position);
                        setView(mClassify, viewHolder.icon, viewHolder.title);
                    }
                }
            } else {
                Classifys mClassify = classifys.get(position);
                setView(mClassify, viewHolder.icon, viewHolder.title);
            }

            return convertView;
        }

        public class ViewHolder {
            ImageView icon;
            TextView title;
        }

        /**
         * Name is shown as text. An image containing "http" loads as given, any other gets the
         * image host prefix, and a circular default covers loading and failure.
         */
        public void setView(Classifys mClassify, ImageView icon, TextView title) {
            title.setText(mClassify.getName());
            if (mClassify.getImage() != null && mClassify.getImage().contains("http")) {
                Glide.with(getActivity().getApplicationContext()).load(mClassify.getImage())
                        .placeholder(R.drawable.default_image_circle)
                        .error(R.drawable.default_image_circle)
                        .into(icon);
            } else {
                Glide.with(getActivity().getApplicationContext()).load("https://img.example" + mClassify.getImage())
                        .placeholder(R.drawable.default_image_circle)
                        .error(R.drawable.default_image_circle)
                        .into(icon);
            }
        }
    }

    /**
     * 限时抢购橱窗适配器
     *
     */
    private class QianAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // Rows come from imgurls, so the row count equals the number of subjects past the
            // third that have an image.
            return imgurls.size();
        }

        @Override
        public Object getItem(int position) {
            return imgurls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_image_qview, parent, false);
                viewHolder.tp_leave = (ImageView) convertView.findViewById(R.id.leave_qimg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String url_image = imgurls.get(position);
            Glide.with(getActivity().getApplicationContext()).load(url_image).into(viewHolder.tp_leave);

            return convertView;
        }

        public class ViewHolder {
            public ImageView tp_leave;
        }
    }

    /**
     * 热卖推荐商品列表适配器
     */
    private class SellGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Cell count follows hot_list.
            return hot_list.size();
        }

        @Override
        public HotRecommends getItem(int position) {
            return hot_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.hot_gridview_item_, parent, false);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
                viewHolder.name = (TextView) convertView.findViewById(R.id.name_item);
                viewHolder.yjia = (TextView) convertView.findViewById(R.id.yuan_item);
                viewHolder.xjia = (TextView) convertView.findViewById(R.id.xianjia_sort);
                viewHolder.schu = (TextView) convertView.findViewById(R.id.shouchu);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            HotRecommends mSellProductRecommends = hot_list.get(position);

            viewHolder.name.setText(mSellProductRecommends.getTitle());

            // Present price in red, with a ￥ prefix.
            viewHolder.xjia.setText("￥" + mSellProductRecommends.getPresentPrice());
            viewHolder.xjia.setTextColor(getResources().getColor(R.color.red_comment));

            viewHolder.yjia.setText("￥" + mSellProductRecommends.getOriginalPrice());
            // Paint flags are replaced with strike-through plus anti-aliasing, so the original
            // price shows crossed out.
            viewHolder.yjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Every hot cell carries the same fixed label in red.
            viewHolder.schu.setText("热销");
            viewHolder.schu.setTextColor(getResources().getColor(R.color.red_comment));

            // Same image rule as the category grid, with the rectangular default image.
            if (mSellProductRecommends.getImage() != null && mSellProductRecommends.getImage().contains("http")) {
                Glide.with(getActivity().getApplicationContext()).load(mSellProductRecommends.getImage())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(viewHolder.icon);
            } else {
                Glide.with(getActivity().getApplicationContext()).load("https://img.example" + mSellProductRecommends.getImage())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(viewHolder.icon);
            }

            return convertView;
        }

        private class ViewHolder {
            ImageView icon;
            TextView name;
            TextView yjia;
            TextView xjia;
            TextView schu;
        }
    }

    /**
     * 更多适配器
     */
    private class MoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Cell count follows morelists, which grows by one page per successful LinkTask.
            return morelists.size();
        }

        @Override
        public LinkhotResult.Data.MoreData getItem(int position) {
            return morelists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.hot_gridview_item_, parent, false);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
                viewHolder.name = (TextView) convertView.findViewById(R.id.name_item);
                viewHolder.yjia = (TextView) convertView.findViewById(R.id.yuan_item);
                viewHolder.xjia = (TextView) convertView.findViewById(R.id.xianjia_sort);
                viewHolder.schu = (TextView) convertView.findViewById(R.id.shouchu);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            LinkhotResult.Data.MoreData mMore = morelists.get(position);
            viewHolder.name.setText(mMore.getTitle());
            viewHolder.xjia.setText("￥" + mMore.getPresentPrice());
            // "More" prices use the theme color rather than the fixed red of the hot grid.
            viewHolder.xjia.setTextColor(Color.parseColor(themeColor));
            viewHolder.yjia.setText("￥" + mMore.getOriginalPrice());
            viewHolder.yjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Sold line joins a string resource to the sold count.
            viewHolder.schu.setText(getResources().getString(R.string.yishu) + mMore.getSaledCount());


            // Same image rule as the hot grid.
            if (mMore.getImage() != null && mMore.getImage().contains("http")) {
                Glide.with(getActivity().getApplicationContext()).load(mMore.getImage())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(viewHolder.icon);
            } else {
                Glide.with(getActivity().getApplicationContext()).load("https://img.example" + mMore.getImage())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(viewHolder.icon);
            }

            return convertView;
        }

        private class ViewHolder {
            ImageView icon;
            TextView name;
            TextView yjia;
            TextView xjia;
            TextView schu;
        }
    }


    // 有错误时，不处理
    private class LinkTask extends AsyncTask<URL, Void, LinkhotResult> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The page number moves forward before the request is built, so the first load-more
            // after a refresh asks for page 2; a failed page is rolled back in onPostExecute, so
            // the next load-more asks for it again.
            mPageIndex++;

        }

        @Override
        protected LinkhotResult doInBackground(URL... params) {
            // Each request asks for 20 items of page mPageIndex.
            LinkhotParam mParam = new LinkhotParam();
            mParam.setNewsPaperCodeIdx(Integer.parseInt("8679"));
            mParam.setPage(mPageIndex);
            mParam.setPageSize(20);
            // Key is taken before setT, so the same page maps to the same cache row whatever the
            // timestamp. For example, page 2 always gives the endpoint followed by the JSON for
            // page 2 and size 20.
            querykey = "https://api.example/api/Merchant/GetHotRecommend" + mGson.toJson(mParam);
            mParam.setT(timeStamp);

            // Cached row found: it is used when its stored timestamp passes IsSameTimeStamp, and
            // the network is asked otherwise.
            CacheData data = cachedao.queryData(querykey);
            String resultjson;
            if (data != null) {
                if (IsSameTimeStamp(data.getTimeStamp())) {//时间戳一样 -> 读取缓存
                    isCache = true;
                    resultjson = data.getJson();
                } else {
                    isCache = false;//时间戳不一样 -> 从网络获取
                    resultjson = MainNetgetData(mParam);
                }
            } else {

                isCache = false;//没有缓存 -> 从网络获取
                resultjson = MainNetgetData(mParam);
            }
            LinkhotResult resultArr = null;
            // Null or empty JSON gives a null result, which onPostExecute treats as a failed page.
            if (null != resultjson && resultjson.length() > 0) {

                // Only network responses are stored, together with the current timestamp, so the
                // next comparison can reuse them; a write failure is printed and the parsed page
                // is still returned.
                if (!isCache) {//判断是从网络获取的 -> 将数据放入数据库缓存
                    CacheData createdata = new CacheData();
                    createdata.setKey(querykey);
                    createdata.setAddTime(System.currentTimeMillis() + "");
                    createdata.setClassifyName("淘城");
                    createdata.setTimeStamp(timeStamp);
                    createdata.setJson(resultjson);
                    try {
                        cachedao.createOrUpdate(createdata);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                // Cached and fresh JSON are parsed the same way, into a LinkhotResult.
                resultArr = mGson.fromJson(resultjson, LinkhotResult.class);
            }
            return resultArr;
        }

        @Override
        protected void onPostExecute(LinkhotResult result) {
            super.onPostExecute(result);

            // Load-more animation ends after 100 ms, whatever the outcome.
            smartRefreshLayout.finishLoadMore(100);

            // Code 0 marks success, and the page's items are added after those already shown.
            if (result != null && result.getCode() == 0) {
                List<LinkhotResult.Data.MoreData> list = result.getData().getData();
                morelists.addAll(list);
                moreadapter.notifyDataSetChanged();
            } else {
                mPageIndex--;
            }
        }
    }


    /**
     * 获取淘城首页数据
     *
     */
    private class GetDataTask extends AsyncTask<URL, Void, GetServiceResult> {

        @Override
        protected GetServiceResult doInBackground(URL... params) {

            // Index request carries city 0, menu type 1, and the last timestamp from GetTimeStamp.
            GetServiceParam param = new GetServiceParam();
            param.setNewsPaperCodeIdx(Long.parseLong("8679"));
            param.setCityID(0);
            param.setMenuTypeInClassify(1);
            param.setT(timeStamp); // 上一次更新的时间戳

            // JSONAccessor posts the parameters and maps the reply to GetServiceResult.
            JSONAccessor mJsonAccessor = new JSONAccessor(getActivity(), 2);
            GetServiceResult resultArr = mJsonAccessor.execute("https://api.example/api/Merchant/Index", param, GetServiceResult.class);
            return resultArr;
        }

        @Override
        protected void onPostExecute(GetServiceResult result) {
            super.onPostExecute(result);

            // Pull-down animation ends before the repaint, even when the result is null.
            refreshFinish();

            // Shared lists are emptied before repainting, because the database paint in
            // getLocalData already filled them and the setters append. Both adapters are notified
            // at once so no cell reads a cleared list.
            names.clear();
            Idxs.clear();
            Urls.clear();
            imgs.clear();
            fSubject.clear();
            mTopList.clear();
            hot_list.clear();
            imgurls.clear();
            qadapter.notifyDataSetChanged();
            selladapter.notifyDataSetChanged();

            if (result != null) {

                List<MerchantSlider> top = result.getMerchantSlider();
                List<Subjects> nSubject = result.getSubjects();
                List<HotRecommends> hotlist = result.getHotRecommends();
                classifys = result.getClassifys();
                // Storing the timestamp now means the next GetTimeStamp with the same value skips
                // this fetch.
                AppContents.getParameters().setTaochengTimeStamp(timeStamp);

                //先存入数据库缓存
                addLocalData(nSubject, top, classifys, hotlist);

                //显示
                setHeadBanner(top);
                setSubjects(nSubject);
                setClassfys(classifys);
                setHotTuijian(hotlist);

                //如果都没有内容 -> 显示提醒布局
                if (nSubject.size() <= 0 && top.size() <= 0 && classifys.size() <= 0 && hotlist.size() <= 0) {
                    noContent.setVisibility(View.VISIBLE);
                } else {
                    noContent.setVisibility(View.GONE);
                }

            } else {
                // A null result shows the reminder over lists that were already cleared above.
                noContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 判断时间戳是否一样
     *
     * @param cacheStatmp
     * @return
     */
    private boolean IsSameTimeStamp(String cacheStatmp) {

        // An empty current timestamp means the server has not answered yet, so the cache is
        // accepted. Otherwise the two strings must match exactly: cached "100" with current "100"
        // uses the cache, while "101" goes to the network.
        boolean same = false;

        if (timeStamp == null || timeStamp.equals("")) {
            same = true;
        } else if (cacheStatmp.equals(timeStamp)) {
            same = true;
        }
        return same;
    }

    /**
     * 从网络获取数据
     *
     * @param param
     * @return
     */
    private String MainNetgetData(LinkhotParam param) {

        // Returns the raw JSON text so LinkTask can store it verbatim in the cache before parsing.
        JSONAccessorToString accessor = new JSONAccessorToString(getActivity(), 2);
        String ResultJson = accessor.execute("https://api.example/api/Merchant/GetHotRecommend", param);

        return ResultJson;
    }

    //存入的时候先将内容都删除一次，然后在重新增加

    public void addLocalData(List<Subjects> subjects, List<MerchantSlider> merchantSliders, List<Classifys> classifys, List<HotRecommends> hotRecommends) {
        // All four tables are emptied and then refilled from the response. An SQLException is
        // printed and stops the loop where it happened, leaving the tables partly filled.
        try {
            subjectsDao.deleteList();
            classifysDao.deleteList(1);
            sliderDao.deleteList();
            hotRecommendsDao.deleteList();

            // Only the subjects list is checked for null before its rows are inserted.
            if (subjects != null)
                for (int i = 0; i < subjects.size(); i++) {
                    subjectsDao.create(subjects.get(i));
                }
            for (int i = 0; i < merchantSliders.size(); i++) {
                sliderDao.create(merchantSliders.get(i));
            }
            for (int i = 0; i < classifys.size(); i++) {
                classifysDao.create(classifys.get(i));
            }
            for (int i = 0; i < hotRecommends.size(); i++) {
                hotRecommendsDao.create(hotRecommends.get(i));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //显示本地
    public void getLocalData() {
        try {
            // Tables are painted in the same order GetDataTask uses: banner, subjects, categories,
            // hot items.
            setHeadBanner(sliderDao.getList());
            setSubjects(subjectsDao.getList());
            setClassfys(classifysDao.getList(1));
            setHotTuijian(hotRecommendsDao.getList());
            // Logs the hot recommendation count, which takes a second query on that table.
            LogHelper.i("热门推荐", hotRecommendsDao.getList().size() + "++++++++++++++");

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取时间戳
     */

    private class GetTimeStamp extends AsyncTask<URL, Void, TimeStatempJsonResult> {

        @Override
        protected TimeStatempJsonResult doInBackground(URL... params) {
            // Asks the server for the last update time of this content; type value "1" is the
            // shopping type.
            JSONAccessor access = new JSONAccessor(getActivity(), 2);

            TimeStampParam DateParam = new TimeStampParam();
            DateParam.setNewspaperGroupIdx(Integer.parseInt("8679"));
            DateParam.setTypeValue("1");//请求类型(1=电商)

            TimeStatempJsonResult DateJson = access.execute("https://api.example/api/Newspaper/GetUpdateTimeStamp", DateParam, TimeStatempJsonResult.class);
            return DateJson;
        }

        @Override
        protected void onPostExecute(TimeStatempJsonResult updateDateJson) {
            super.onPostExecute(updateDateJson);

            if (updateDateJson != null) {
                // Timestamp is turned into text by concatenation, so 1234 becomes "1234", the form
                // that IsSameTimeStamp and the cache rows compare.
                timeStamp = "" + updateDateJson.getTimeStamp();

                String localTimeStamp = AppContents.getParameters().getTaochengTimeStamp();
                //本地时间戳与服务器不同 -> 有数据更新 -> 重新请求数据，否则只结束刷新
                if (!localTimeStamp.equals(timeStamp)) {
                    new GetDataTask().execute();
                } else {
                    refreshFinish();
                }
            } else {
                // On failure, timeStamp keeps its earlier value, empty on first start, and only
                // the animation ends.
                refreshFinish();
            }
        }
    }
}
