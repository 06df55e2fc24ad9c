/*
 * Runs a screen that pages through a commodity list fetched over HTTP, showing the first page's
 * top entries in an auto-scrolling gallery with indicator dots and every page's list entries in a
 * grid. Pull-to-refresh starts a CommodityTask that first clears all loaded data and resets the
 * page counter, while load-more starts one that appends the next page. Both adapters read the
 * shared topfirst and artlist lists, which only the task's constructor and onPostExecute modify,
 * always on the UI thread. Tapping a gallery or grid entry checks for a session id, opening the
 * login screen when there is none, and otherwise opens one of two web screens chosen by the
 * entry's product type.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.CommodityParam;
import com.obdatia.zsyb.result.CommodityResult;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdatia.zsyb.view.MyGallery;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;
import com.obdedex.lib.util.LogHelper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 赏城币首页
 */
public class ShangChenbiActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ShangChenbiActivity";
    private ImageView reback;
    private SmartRefreshLayout smartRefreshLayout;
    private FrameLayout titleBg;
    private DefineGirdView gird_view;
    /**
     * Grid entries accumulated across every page loaded since the last refresh; MyGridAdapter
     * reads it by position.
     */
    private List<CommodityResult.Data.ListSecond> artlist = new ArrayList<>();
    /**
     * Top entries for the gallery, filled only from the first page of a refresh; its size drives
     * the gallery's wrap-around, the dots and the start position.
     */
    private List<CommodityResult.Data.Top> topfirst = new ArrayList<>();
    private FrameLayout frame_garlay;
    private MyGalleryAdapter mMyGalleryAdapter;
    private MyGallery mMyGallery;
    /**
     * Number of the last page requested; zero means nothing has been requested since the last
     * refresh.
     */
    private int mCurrentPageIndex;
    private MyGridAdapter mMyGridAdapter;
    private RelativeLayout noContent;
    private RelativeLayout mPhotoTitleLayout;
    private LinearLayout mPointPhotoLayout;
    private CommodityTask getfeedbacktask;
    /**
     * Color string applied to the title bar, grid prices, states and coin icons via
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    private String themeColor;
    /**
     * One dot view per entry in topfirst, kept in the same order so a gallery index selects its
     * dot directly.
     */
    private List<ImageView> mPointImageList = new ArrayList<>();

    private SharedPreferences settings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shang_cbaity);
        settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        // Falls back to the built-in color when no theme color has been saved.
        themeColor = settings.getString("ThemeColor", "#e76414");
        // refresh() runs before initViews(), so the refresh callbacks depend on the adapters and
        // views that initViews() sets up by the time they fire.
        refresh();
        initViews();
        find();

    }

    /**
     * 刷新
     */
    @SuppressLint("HandlerLeak")
    public void refresh() {
       // Pull-to-refresh only runs a fetch when NetUtils reports a connection; otherwise it ends
       // the spinner after 500 ms and shows a toast without clearing any loaded data.
       smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
       smartRefreshLayout.autoRefresh();
       smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               if(!NetUtils.isConnected(ShangChenbiActivity.this)) {
                   smartRefreshLayout.finishRefresh(500);
                   MyToast.showToast(ShangChenbiActivity.this, "网络不给力！").show();
               } else {
                   updateList();
               }
           }
       });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not check the network first. A failed call leaves a null result,
                // which shows the empty view only when nothing has been loaded.
                getfeedbacktask = new CommodityTask(false);
                getfeedbacktask.execute();
            }
        });
    }
    /**
     * A task built with true clears the gallery and grid in its constructor before the request is
     * sent, so the old data is gone even when the request fails.
     */
    protected void updateList() {
        getfeedbacktask = new CommodityTask(true);
        getfeedbacktask.execute();

    }

    private void find() {
        reback.setOnClickListener(this);
        gird_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                                                 CommodityResult.Data.ListSecond data = mMyGridAdapter.getItem(position);
                                               // Login is checked before the type, so a user
                                               // without a session is sent to the login screen even
                                               // for an entry whose type is neither 0 nor 1; with a
                                               // session, those other types do nothing.
                                               int Type = data.getProductType();
                                                 boolean pnLogin = isLogin(0);
                                                 if (pnLogin){
                                                     if (Type == 1){
                                                         Intent intent = new Intent(ShangChenbiActivity.this, WebShiChengBi.class);
                                                         intent.putExtra("Image",data.getImage());
                                                         intent.putExtra("Url",data.getUrl());
                                                         startActivity(intent);
                                                     }else if (Type == 0){
                                                         Intent intent = new Intent(ShangChenbiActivity.this, WebXuChengBi.class);
                                                         intent.putExtra("Image",data.getImage());
                                                         intent.putExtra("Url",data.getUrl());
                                                         startActivity(intent);
                                                     }
                                                 }

                                             }
                                         }
        );
    }
    /**
     * 判断是否已登录，未登录则跳转到登录页
     */
    private boolean isLogin(int _requestCode) {
        // A null or empty session id counts as logged out; the caller gets false and drops the
        // click after the login screen is started with the given request code.
        if (AppContents.getUserInfo().getSessionId() == null || AppContents.getUserInfo().getSessionId().length() <= 0) {
            Intent it = new Intent(ShangChenbiActivity.this, LoginActivity.class);
            startActivityForResult(it, _requestCode);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return false;
        }
        return true;
    }

    private void initViews() {
        noContent = (RelativeLayout) findViewById(R.id.no_content);
        titleBg = (FrameLayout) findViewById(R.id.title_bg);
        // Parses the theme color here, so a malformed stored value fails when the screen is built.
        titleBg.setBackgroundColor(Color.parseColor(themeColor));

        reback=(ImageView)findViewById(R.id.cbi_reback);

        frame_garlay = (FrameLayout) findViewById(R.id.gallery_layout);
        LinearLayout llMyCoins = (LinearLayout) findViewById(R.id.my_coins);
        llMyCoins.setOnClickListener(this);
        LinearLayout llChangeRecord = (LinearLayout) findViewById(R.id.change_record);
        llChangeRecord.setOnClickListener(this);
        gird_view = (DefineGirdView) findViewById(R.id.shanggird);
        mMyGallery = (MyGallery) findViewById(R.id.addtop_galleryf);
        mMyGalleryAdapter = new MyGalleryAdapter();
        mMyGallery.setAdapter(mMyGalleryAdapter);
        mMyGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Gallery positions run far past the number of entries; reducing modulo the size
                // maps a position to its entry and dot, e.g. position 7 with 3 entries lights dot
                // 1.
                if (arg2 >= topfirst.size() && topfirst.size() != 0) {
                    arg2 %= topfirst.size();
                }
                for (int i = 0; i < mPointImageList.size(); i++) {
                    if (i == arg2) {
                        (mPointImageList.get(i)).setBackgroundResource(R.drawable.point_selected);
                    } else {
                        (mPointImageList.get(i)).setBackgroundResource(R.drawable.point_unselected);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        mMyGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                              @Override
                                              public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
                                                  // The same modulo mapping as for selection; with an
                                                  // empty topfirst the gallery has no items, so no
                                                  // click reaches the get below.
                                                  if (arg2 >= topfirst.size()&&topfirst.size() != 0) {
                                                      arg2 = arg2 % topfirst.size();
                                                  }
                                                  gotoNextActivity(topfirst.get(arg2));
                                              }
                                          }
        );

        mPointPhotoLayout = (LinearLayout) findViewById(R.id.point_addimagef);
        mPhotoTitleLayout = (RelativeLayout) findViewById(R.id.photo_add_layoutf);
        mMyGridAdapter  = new MyGridAdapter ();
        gird_view.setAdapter(mMyGridAdapter);
    }
    /**
     * Mirrors the grid's click handling for a gallery entry, passing the entry's image URL and
     * link to the web screen that matches its product type.
     */
    protected void gotoNextActivity(CommodityResult.Data.Top data){
        int Type = data.getProductType();
        boolean pnLogin = isLogin(0);
        if (pnLogin){
            if (Type == 1){
                Intent intent = new Intent(ShangChenbiActivity.this, WebShiChengBi.class);
                intent.putExtra("Image",data.getImageUrl());
                intent.putExtra("Url",data.getUrl());
                startActivity(intent);
            }else if (Type == 0){
                Intent intent = new Intent(ShangChenbiActivity.this, WebXuChengBi.class);
                intent.putExtra("Image",data.getImageUrl());
                intent.putExtra("Url",data.getUrl());
                startActivity(intent);
            }
        }
    }
    @Override
    public void onResume()
    {
        // The auto-scroll timer runs only when there is more than one entry to rotate through;
        // onPause always stops it.
        if (topfirst!=null && topfirst.size()>1)
            mMyGallery.startTimer();
        super.onResume();
    }

    @Override
    public void onPause()
    {
        mMyGallery.stopTimer();
        super.onPause();
    }
    private class MyGalleryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With more than one entry, a fixed count of 500 lets the gallery be scrolled as if
            // endless, each position mapping back through getItem; a single entry gives one item
            // and an empty list gives none.
            if (null!=topfirst&&topfirst.size()>1)
            {
                return 500;
            }else if(null!=topfirst&&topfirst.size()==1)
            {
                return 1;
            }else
            {
                return 0;
            }
        }
        @Override
        public Object getItem(int position) {
            // Returns the entry index as a boxed Integer: positions at or past the list size are
            // reduced modulo the size, e.g. position 251 with 3 entries gives 2, and smaller
            // positions are returned unchanged.
            if(position>0&&position>=topfirst.size()&&topfirst.size()>0)
            {
                position=position%topfirst.size();
            }
            return position;
        }
        @Override
        public long getItemId(int position) {
            if(position>0&&position>=topfirst.size()&&topfirst.size()>0)
            {
                position=position%topfirst.size();
            }
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.service_gallery_item, parent,false);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.topservice_image);
                viewHolder.text = (TextView) convertView.findViewById(R.id.headline_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The count is zero when topfirst is empty, so this guard only matters if getView is
            // called with no entries loaded.
            if(topfirst.size()!=0)
            {
                // Turns the boxed index from getItem back into an int to pick the entry for this
                // position.
                CommodityResult.Data.Top topService = topfirst.get(Integer.parseInt(getItem(position).toString()));
                // The placeholder is set as the background on every bind, so it shows behind the
                // image while Glide loads it into the foreground.
                viewHolder.imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.default_image));
                viewHolder.text.setText(topService.getDescription());
                if (topService.getImageUrl()!=null&&topService.getImageUrl().length() > 0) {
                    // A URL containing "http" is loaded as it is; any other non-empty path is
                    // treated as relative and prefixed with the content host.
                    if (topService.getImageUrl().contains("http")){
                        Glide.with(ShangChenbiActivity.this).load(topService.getImageUrl()).into(viewHolder.imageView);
                    }else {
                        Glide.with(ShangChenbiActivity.this).load("https://cms.example"+topService.getImageUrl()).into(viewHolder.imageView);
                    }
                }
            }
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
            public TextView text;
        }
    }
    /**
     * Binds one grid cell per entry in artlist; getItem returns the entry itself so the click
     * handler can read its type, image and link.
     */
    private class MyGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return  artlist.size();
        }

        @Override
        public CommodityResult.Data.ListSecond getItem(int position) {
            return artlist.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflates without a parent, so the item layout's root layout parameters are not
                // applied against the grid.
                convertView = View.inflate(ShangChenbiActivity.this, R.layout.shitem_gird, null);
                viewHolder.image_item = (ImageView) convertView.findViewById(R.id.image_cbuy);
                viewHolder.name = (TextView) convertView.findViewById(R.id.cisc_namep);
                viewHolder.shu = (TextView) convertView.findViewById(R.id.shu_shancb);
                viewHolder.state = (TextView) convertView.findViewById(R.id.shan_state);
                ImageView imageView =  (ImageView) convertView.findViewById(R.id.cbsc_cb);
                // Tints the coin icon only when a cell is first inflated, which is enough because
                // themeColor does not change while the screen is open.
                imageView.setColorFilter(Color.parseColor(themeColor));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CommodityResult.Data.ListSecond data = artlist.get(position);
            LogHelper.d(TAG,data.getImage());
            viewHolder.name.setText(data.getTitle());
            // Concatenating with an empty string turns the numeric price into text; setText with
            // an int would be read as a resource id.
            viewHolder.shu.setText(""+data.getPresentPrice());
            viewHolder.shu.setTextColor(Color.parseColor(themeColor));
            // State 1 and 2 set their labels; any other state leaves the text as it was, which on
            // a recycled cell is the previous entry's label.
            int State = data.getState();
            if (State == 1){
                viewHolder.state.setText( getResources().getString(R.string.hgz));//可购买
            } else if (State == 2){
                viewHolder.state.setText(getResources().getString(R.string.yi_shu));//已售罄
            }
            viewHolder.state.setTextColor(Color.parseColor(themeColor));
            // Only image strings containing "http" load directly; anything else, including null,
            // takes the branch that prefixes the content host.
            if (data.getImage()!=null&&data.getImage().contains("http")) {
                    Glide.with(ShangChenbiActivity.this).load(data.getImage()).into(viewHolder.image_item);
            }else {
                    Glide.with(ShangChenbiActivity.this).load("https://cms.example"+data.getImage()).into(viewHolder.image_item);
            }
            return convertView;
        }

        private class ViewHolder{
            public ImageView image_item;
            public TextView name;
            public TextView shu;
            public TextView state;
            public ImageView image;
        }
    }

    // 添加顶部轮播的指示点
    private void getPointImage() {
        // Clears the old dots first, since this runs after every successful fetch and would
        // otherwise add a fresh row each time.
        mPointImageList.clear();
        mPointPhotoLayout.removeAllViews();
        for (int i = 0; i < topfirst.size(); i++) {
            ImageView image = new ImageView(this);

            // Each dot is 8 dp square with 3 dp on either side, converted to pixels for the
            // current screen density.
            int imagehw = DensityUtils.dp2px(ShangChenbiActivity.this, 8);
            int imagem = DensityUtils.dp2px(ShangChenbiActivity.this, 3);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imagehw, imagehw);
            params.setMargins(imagem, 0, imagem, 0);
            // The first dot starts selected, matching the start position chosen in onPostExecute,
            // which always maps to entry 0.
            if (i == 0) {
                image.setBackgroundResource(R.drawable.point_selected);
            } else {
                image.setBackgroundResource(R.drawable.point_unselected);
            }
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setLayoutParams(params);
            mPointPhotoLayout.addView(image);
            mPointImageList.add(image);
        }
    }
    @Override
    public void onClick(View v) {
       int id=v.getId();
        switch (id) {
          case R.id.my_coins:
              Intent intent_to = new Intent(ShangChenbiActivity.this, MineTaskToActivity.class);
              // Opens MineTaskToActivity with type 4.
              intent_to.putExtra("type", 4);
              startActivity(intent_to);
              break;
          case R.id.cbi_reback:
             finish();
              break;
          case R.id.change_record:
              Intent intent = new Intent(ShangChenbiActivity.this, RecordMocbActivity.class);
              startActivity(intent);
              break;
      }

    }

    /**
     * One fetch of a single page; the first flag decides whether the screen is reset beforehand
     * and which spinner (refresh or load-more) is finished afterwards.
     */
    private class CommodityTask extends AsyncTask<URL, Void, CommodityResult> {

        private boolean first;

        /**
         * The constructor runs on the UI thread when the task is created, so clearing the lists
         * and notifying both adapters here keeps the views from reading entries that are no longer
         * there.
         */
        public CommodityTask(boolean b) {
            first=b;
            if (first)
            {
                mCurrentPageIndex=0;
                topfirst.clear();
                artlist.clear();
                mMyGalleryAdapter.notifyDataSetChanged();
                mMyGridAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected CommodityResult doInBackground(URL... params) {
            CommodityParam InfoParam = new  CommodityParam();
            // Every request asks for the same fixed group id.
            InfoParam.setNewspaperGroupIdx(Integer.parseInt("8679"));
            // Asks for the page after the last one requested, then moves the counter forward at
            // once. A load-more that comes back empty still uses up a page number; a failed one
            // gives it back in onPostExecute.
            InfoParam.setPage(mCurrentPageIndex+1);
            // Pages hold up to 15 entries; the code does not use the returned count to decide
            // whether more pages exist.
            InfoParam.setPageSize(15);
            mCurrentPageIndex=mCurrentPageIndex+1;
            JSONAccessor mAccessor= new JSONAccessor(ShangChenbiActivity.this, 2);
            // Runs on the background thread; per the load-more comment above, a failed call yields
            // a null result.
            CommodityResult Result =  mAccessor.execute("https://cmsapi.example/api/User/QueryIntegralCommodity", InfoParam, CommodityResult.class);
            return  Result;
        }

        @Override
        protected void onPostExecute(CommodityResult result) {
            super.onPostExecute(result);
            // Finishes only the spinner that started this task, after a 100 ms delay.
            if (first==true)
            {
                smartRefreshLayout.finishRefresh(100);
            }else
            {
                smartRefreshLayout.finishLoadMore(100);
            }
            // Data is used only when a result arrived and its code is 0; any other outcome goes to
            // the else branch below.
            if(result!=null&&result.getCode()==0)
            {
                if (null!=result.getData())
                {
                    List<CommodityResult.Data.Top>  toplist= result.getData().getTop();
                    // Top entries are taken only from the first page of a refresh, so load-more
                    // pages never change the gallery.
                    if (toplist.size()>0&&first==true)
                    {
                        // Lists of one to five entries are added whole.
                        if (toplist.size()>0&&toplist.size()<=5)
                        {
                            topfirst.addAll(toplist);
                            mMyGalleryAdapter.notifyDataSetChanged();
                        }else if (toplist.size()>5)
                        {
                            // Longer lists are cut down: the loop runs for i from 0 through 5,
                            // adding six entries, and notifies the adapter after each add.
                            for (int i=0;i<=5;i++) {
                                topfirst.add(toplist.get(i));
                                mMyGalleryAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    List<CommodityResult.Data.ListSecond> plist = result.getData().getList();
                    // An empty page adds nothing to the grid but still counts as success, so the
                    // page counter keeps its advance.
                    if(plist.size()>0){
                        artlist.addAll(plist);
                        mMyGridAdapter.notifyDataSetChanged();
                    }
                }
                // Runs after every successful fetch, including load-more, so the gallery position
                // and dots are reset each time a page arrives.
                if (null!=topfirst&&topfirst.size()>0)
                {
                    frame_garlay.setVisibility(View.VISIBLE);
                    mMyGallery.setVisibility(View.VISIBLE);
                    mPhotoTitleLayout.setVisibility(View.VISIBLE);
                    if (topfirst.size() > 1) {
                        // Starts near the middle of the 500 positions at a multiple of the entry
                        // count, so scrolling works both ways and the first entry shows: with 3
                        // entries, 250 % 3 is 1, giving 249, and 249 % 3 is 0.
                        mMyGallery.setSelection(250 - (250 % topfirst.size()));
                    } else {
                        // A single entry has only position 0.
                        mMyGallery.setSelection(0);
                    }
                    getPointImage();
                }else
                {
                    frame_garlay.setVisibility(View.GONE);

                }
            }
            else
            {
                mCurrentPageIndex=mCurrentPageIndex-1;
            }
            // The empty view is shown only while nothing has been loaded, and hidden again once
            // there is data.
            if ((topfirst == null || topfirst.size() == 0) && (artlist == null || artlist.size() == 0))
            {
                noContent.setVisibility(View.VISIBLE);
                frame_garlay.setVisibility(View.GONE);
                gird_view.setVisibility(View.GONE);
            }else
            {
                noContent.setVisibility(View.GONE);
                gird_view.setVisibility(View.VISIBLE);
            }
        }
    }
}
