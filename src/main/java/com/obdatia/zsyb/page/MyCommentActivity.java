/*
 * Shows the signed-in user's own comments as a paged, pull-to-refresh list and opens the commented
 * item when a row is tapped. The refresh layout's listeners start a ListbackTask. It fetches one
 * page of 15 in the background using the session token and the shared page counter. In
 * onPostExecute it appends the rows to mList and notifies MyAdapter. A refresh task resets the
 * counter to 0 in its constructor and clears the list when its response arrives, while a load-more
 * task continues from the current counter. MyAdapter picks one of two row layouts by each row's
 * type value, and the click listener routes taps by that same value.
 */
package com.obdatia.zsyb.page;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.WebActivity;
import com.obdatia.zsyb.comment.WebNewsHasCommentActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.newparam.TalkPararm;
import com.obdatia.zsyb.result.MymentResult;
import com.obdatia.zsyb.tcact.DianPuUrlActivity;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论页面
 */

public class MyCommentActivity extends BaseActivity {
    protected static final String TAG = "MyCommentActivity";
    private ListView listView;
    /**
     * Backing list for MyAdapter; only onPostExecute changes it, clearing it on a refresh and
     * appending each non-empty fetched page.
     */
    private List<MymentResult.Data.PageData> mList = new ArrayList<>();
    private View noContent;
    /**
     * Most recently started fetch; each refresh or load-more replaces it with a new task.
     */
    private ListbackTask gettask;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Count of pages requested so far: doInBackground asks for mCurrentPageIndex + 1 and then
     * advances it, and a refresh task resets it to 0. Example: after a refresh it is 1, so the
     * next load-more requests page 2.
     */
    private int mCurrentPageIndex;
    /**
     * Page count reported with the last non-empty page; stays 0 until one arrives, so an empty
     * first page leaves the counter at 1 >= 0 and load-more is switched off.
     */
    private long mTotalPage;
    private SharedPreferences settings;
    private String url;
    /**
     * Color string parsed with Color.parseColor for the title text of every newly inflated row, so
     * it must be read before the adapter builds any view.
     */
    private String themeColor;
    private MyAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mypage_comment);
        // Falls back to the literal default when the preference was never stored.
        settings = getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor", "#e76414");
        initViews();
        find();
    }
    private void initViews() {
        noContent = findViewById(R.id.no_content);
        listView = (ListView) findViewById(R.id.myment_list);

    }
    private void find() {

        adapter = new MyAdapter();

        listView.setAdapter(adapter);
        initListView();

    }

    /**
     * Wires row taps and the refresh layout; autoRefresh starts the first load, which goes through
     * the refresh listener to updateList.
     */
    private void initListView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int Position,
                                    long arg3) {
                // The item comes from MyAdapter.getItem, so it is the PageData at that position in
                // mList.
                MymentResult.Data.PageData data  = (MymentResult.Data.PageData) arg0
                        .getItemAtPosition(Position);

                if (data != null) {
                    // Rows with a missing or empty URL show the notice dialog instead; otherwise
                    // the type value picks the destination: 12 opens WebActivity, 4 or 10 the news
                    // view, 1 or 2 the shop page, and any other type does nothing.
                    int type = data.getTypeValue();
                    String everyUrl = data.getUrl();
                    if (everyUrl != null && everyUrl.length() > 0) {
                        if (type == 12) {
                            Intent intent = new Intent(MyCommentActivity.this, WebActivity.class);
                            intent.putExtra("Url",
                                    data.getUrl());
                            intent.putExtra(
                                    "Id",
                                    data.getIdx());
                            intent.putExtra(
                                    "ActivityName",
                                    data.getTitle());
                            intent.putExtra(
                                    "Imageurl",
                                    data.getImage());

                            startActivity(intent);

                        } else if (type == 4 || type == 10){
                            // For these types the article fields travel in the URL's query string:
                            // the decoded URL is split at the first '?', the part before it
                            // becomes the article URL and the part after it is passed to
                            // getH5UrlParams once per field name. Example:
                            // 'page?Title=X&TypeValue=4' gives Url 'page' and _Url
                            // 'Title=X&TypeValue=4'.
                            String URL = data.getUrl();
                            // The article id here is the table index, not getIdx as in the other
                            // branches.
                            int Id = data.getTableIndex();
                            try {
                                url = URLDecoder.decode(URL,"UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // With no '?' the whole URL is kept and _Url stays empty.
                            int r = url.indexOf("?");
                            String Url = r >= 0 ? url.substring(0,r) : url;
                            String  _Url = "";
                            if(url.contains("?")){
                                int v1 = url.indexOf("?");
                                _Url = url.substring(v1+1,url.length());
                            }
                            String mediaType  = CommonMethod.getH5UrlParams(_Url, "MediaType");
                            String Title  =   CommonMethod.getH5UrlParams(_Url, "Title");
                            String Description = CommonMethod.getH5UrlParams(_Url, "Description");
                            String TypeValue  =  CommonMethod.getH5UrlParams(_Url, "TypeValue");
                            String ImgSrc =  CommonMethod.getH5UrlParams(_Url, "ImgSrc");

                            Article article = new Article();
                            article.setTitle(Title);
                            article.setId(Id);
                            // TypeValue and MediaType must come back as integer text;
                            // Integer.parseInt throws NumberFormatException for null or
                            // non-numeric values.
                            article.setTypeValue(Integer.parseInt(TypeValue));
                            article.setImgSrc(ImgSrc);
                            article.setUrl(Url);
                            article.setDescription(Description);
                            article.setMediaType(Integer.parseInt(mediaType));

                            Intent intent = new Intent();
                            intent.setClass(MyCommentActivity.this, WebNewsHasCommentActivity.class);
                            // The news view gets an empty column name and column id 0 alongside
                            // the serialized Article under NEWS_DATA_LIST.
                            intent.putExtra("INTENT_COLUMN_NAME", "");
                            intent.putExtra("INTENT_COLUMN_ID", 0);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("NEWS_DATA_LIST", article);
                            intent.putExtras(bundle);
                            MyCommentActivity.this.startActivity(intent);
                        } else if (type == 2
                                || type == 1) {
                            Intent itens = new Intent(MyCommentActivity.this,
                                    DianPuUrlActivity.class);

                            // The shop page takes the item id as a string, together with image,
                            // title and link.
                            itens.putExtra("GoodsID", String.valueOf(data.getIdx()));
                            itens.putExtra("Image", data.getImage());
                            itens.putExtra("Title", data.getTitle());
                            itens.putExtra("INTENT_LINK_URL",data.getUrl());
                            MyCommentActivity.this.startActivity(itens);

                        }
                    } else {
                        dia();
                    }
                }
            }
        });


        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned back on for each refresh because onPostExecute switches it
                // off once the last page is reached.
                smartRefreshLayout.setEnableLoadMore(true);
                updateList();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more task leaves the counter as it is, so the page after the last loaded
                // one is requested.
                gettask = new ListbackTask(false);
                gettask.execute();
            }
        });
    }
    /**
     * Notice dialog for rows without a URL; it can be cancelled with back, and its confirm button
     * only dismisses it.
     */
    private void dia(){
        final Dialog dialog1 = new Dialog(this,R.style.dia);
        dialog1.setContentView(R.layout.novist_laydia);
        dialog1.setCancelable(true);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog1.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.24);   //高度设置为屏幕的0.24
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialog1.getWindow().setAttributes(p);     //设置生效
        dialog1.show();
        Button cell = (Button) dialog1.findViewById(R.id.warn_ensure);
        cell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    private void updateList() {
        // The constructor with true resets the page counter to 0 before the task runs, so page 1
        // is fetched.
        gettask = new ListbackTask(true);
        gettask.execute();

    }
    /**
     * Fetches one page. The constructor runs on the UI thread before execute, so a refresh's reset
     * is in place before doInBackground reads the counter.
     */
    private class ListbackTask extends AsyncTask<Boolean, Void, MymentResult> {

        private boolean isHeader;
        /**
         * Server result code; its ten-thousands digit classifies the outcome: 0 success, 4 sends
         * the user to login, anything else shows the server message. Example: 40001 / 10000 = 4.
         */
        private int backcode;
        public ListbackTask(boolean header) {
            isHeader = header;
            if (isHeader) {
                mCurrentPageIndex = 0;
            }
        }

        @Override
        protected void onPreExecute() {}

        @Override
        protected void onPostExecute(MymentResult result) {
            super.onPostExecute(result);
            // On a refresh the old rows are cleared as soon as the response arrives, whether or
            // not it succeeded, so a failed refresh leaves the list empty.
            if (isHeader) {
                mList.clear();
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh(100);
            }else {
                smartRefreshLayout.finishLoadMore(100);
            }
            if (result != null) {
                backcode = result.getCode();
                if ((backcode / 10000) == 0) {
                    // An empty page adds nothing and leaves mTotalPage unchanged.
                    if (result.getData().getData().size() > 0) {
                        mList.addAll(result.getData().getData());
                        mTotalPage = result.getData().getAllPage();
                        adapter.notifyDataSetChanged();
                    }
                } else if ((backcode / 10000) == 4) {
                    Toast.makeText(MyCommentActivity.this, "请重新登录",
                            Toast.LENGTH_SHORT).show();
                    // A login-class code opens LoginActivity over this screen with the push-up
                    // animation; this activity is not finished.
                    Intent it = new Intent(MyCommentActivity.this, LoginActivity.class);
                    startActivity(it);
                    MyCommentActivity.this.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    Toast.makeText(MyCommentActivity.this, result.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
            // The empty view replaces the list only while online; offline the list stays visible
            // and the network toast below is shown instead.
            if (mList == null || mList.size() == 0) {
                if (NetUtils.isConnected(MyCommentActivity.this)) {
                    noContent.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                noContent.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            // A failed or rejected load-more undoes the advance made in doInBackground so the same
            // page is asked for next time; a refresh needs no undo because the next one resets to
            // 0.
            if (!isHeader && (result == null || backcode / 10000 != 0)) {
                mCurrentPageIndex -= 1;
            }
            // Example: with mTotalPage 3, the counter reaches 3 after the third page, so load-more
            // is disabled until the next refresh re-enables it.
            if(mCurrentPageIndex>=mTotalPage){
                smartRefreshLayout.setEnableLoadMore(false);
            }
            if (!NetUtils.isConnected(MyCommentActivity.this)) {
                MyToast.showToast(MyCommentActivity.this, "网络不给力！").show();
            }

        }

        @Override
        protected MymentResult doInBackground(Boolean... params) {
            JSONAccessor mAccessor = new JSONAccessor(MyCommentActivity.this,
                    2);
            TalkPararm Pararm = new TalkPararm();
            // Needs the current user info; its session id is sent as the request token.
            Pararm.setToken(AppContents.getUserInfo().getSessionId());
            Pararm.setPage(mCurrentPageIndex + 1);
            Pararm.setPageSize(15);
            // The index advances here; a failed load-more steps it back in onPostExecute.
            mCurrentPageIndex += 1;
            MymentResult CountResult = mAccessor.execute("https://api.newsapp.example/api/User/QueryCommentWithMe/me",
                    Pararm, MymentResult.class);
            return CountResult;
        }

    }
    /**
     * Row view type 0 is used for type value 2 and shows a rating and spending; every other type
     * value uses view type 1, the plain comment layout.
     */
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public MymentResult.Data.PageData getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).getTypeValue() == 2 ? 0 : 1;

        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FViewHoler fholer = null;
            SViewHoler sholer = null;
            // Because getViewTypeCount reports 2, recycled views come back only for the same view
            // type, so the tag cast below always matches the holder class.
            final int type = getItemViewType(position);
            if (convertView == null) {
                switch (type) {
                    case 0:
                        sholer = new SViewHoler();
                        convertView = View.inflate(MyCommentActivity.this,
                                R.layout.newcomunit, null);
                        sholer.seconduser_image = (ImageView) convertView
                                .findViewById(R.id.tupian_me);
                        sholer.nicheng = (TextView) convertView
                                .findViewById(R.id.niuser_te);
                        sholer.stime = (TextView) convertView
                                .findViewById(R.id.spl_time);

                        sholer.detail_second = (TextView) convertView
                                .findViewById(R.id.pin_detail);
                        sholer.sdianpu = (TextView) convertView
                                .findViewById(R.id.name_dianpu);
                        sholer.sdianpu.setTextColor(Color.parseColor(themeColor));
                        sholer.renjun = (TextView) convertView
                                .findViewById(R.id.renjun_name);

                        sholer.spin_ratbar = (RatingBar) convertView
                                .findViewById(R.id.spin_ratingbar);
                        convertView.setTag(sholer);
                        break;
                    case 1:
                        fholer = new FViewHoler();
                        convertView = View.inflate(MyCommentActivity.this,
                                R.layout.my_precome_item, null);

                        fholer.user_image = (ImageView) convertView
                                .findViewById(R.id.tupian_tp);
                        fholer.user_name = (TextView) convertView
                                .findViewById(R.id.niuser_tex);
                        fholer.ftp = (ImageView) convertView
                                .findViewById(R.id.tupian_tp);
                        fholer.ftime = (TextView) convertView
                                .findViewById(R.id.pl_timep);
                        fholer.fdetail = (TextView) convertView
                                .findViewById(R.id.pin_detail);
                        fholer.ftitle = (TextView) convertView
                                .findViewById(R.id.name_title);
                        fholer.ftitle.setTextColor(Color.parseColor(themeColor));
                        convertView.setTag(fholer);
                        break;
                }


            } else {
                switch (type) {
                    case 0:
                        sholer = (SViewHoler) convertView.getTag();

                        break;
                    case 1:
                        fholer = (FViewHoler) convertView.getTag();
                        break;
                }

            }

            MymentResult.Data.PageData data = mList.get(position);
            switch (type) {
                case 0: {

                    String SUid = data.getUid();
                    String SPostDate = data.getPostDate();
                    String Sdetail = data.getDetail();
                    String sTitle = data.getTitle();

                    String seimage_url = data.getImage();
                    if (seimage_url != null && seimage_url.length() > 0) {
                        // Avatars load through Glide with a circular transform; rows with no image
                        // URL get the default avatar drawable so a recycled row does not keep an
                        // old picture.
                        Glide.with(MyCommentActivity.this).load(seimage_url)
                                .transform(new CircleTransform(MyCommentActivity.this))
                                .into(sholer.seconduser_image);
                    }else {
                        sholer.seconduser_image.setImageDrawable(getResources()
                                .getDrawable(R.drawable.touxiang));
                    }


                    // The rating bar is only made visible and filled when the value is above 0.
                    // Otherwise it is hidden.
                    if (data.getValue()>0) {
                        sholer.spin_ratbar.setVisibility(View.VISIBLE);
                        sholer.spin_ratbar.setProgress(data.getValue());
                    } else {
                        sholer.spin_ratbar.setVisibility(View.GONE);
                    }       //我的评论 列表中 评论参数

                    sholer.nicheng.setText(SUid);
                    if (SPostDate != null && SPostDate.length() > 0) {
                        // A value with a 'T' and at least 19 characters is cut to its first 10
                        // characters, the part before the 'T', so only the date shows; other
                        // values are shown unchanged.
                        if (SPostDate.contains("T")) {
                            if (SPostDate.length() >= 19) {
                                String subvalitime = SPostDate.substring(0, 10).replace("T", " ");
                                sholer.stime.setText(subvalitime);
                            } else {
                                sholer.stime.setText(SPostDate);
                            }
                        } else {
                            sholer.stime.setText(SPostDate);
                        }
                    }
                    // Detail and title are set only when non-empty, so a recycled row keeps the
                    // previous row's text when these are empty.
                    if (Sdetail != null && Sdetail.length() > 0) {
                        sholer.detail_second.setText(Sdetail);
                    }

                    if (sTitle != null && sTitle.length() > 0) {
                        sholer.sdianpu.setText(sTitle);
                    }
                    // Spending above zero is shown after the consumption label, rounded to the
                    // nearest whole number; otherwise the text is cleared so a recycled row shows
                    // nothing.
                    if (data.getExpense()>0.00) {
                        sholer.renjun.setText(getString(R.string.consumption) + Math.round(data.getExpense()));
                    }else{
                        sholer.renjun.setText("");
                    }
                    break;
                }
                case 1:{

                    String fUid = data.getUid();

                    String HeadImg_url = data.getImage();
                    String PostDate = data.getPostDate();
                    String Detail = data.getDetail();
                    String Title = data.getTitle();
                    if (HeadImg_url != null && HeadImg_url.length() > 0) {
                        Glide.with(MyCommentActivity.this).load(HeadImg_url).transform(new CircleTransform(MyCommentActivity.this)).into(fholer.user_image);
                    }else{
                        fholer.user_image.setImageDrawable(getResources()
                                .getDrawable(R.drawable.touxiang));
                    }
                    fholer.user_name.setText(fUid);
                    if (PostDate != null && PostDate.length() > 0) {
                        if (PostDate.contains("T")) {
                            // This layout cuts to the date when the value is longer than 10
                            // characters, not at 19 as in the other row type.
                            if (PostDate.length() > 10) {
                                String subvalitime = PostDate.substring(0, 10).replace("T", " ");
                                fholer.ftime.setText(subvalitime);
                            } else {
                                fholer.ftime.setText(PostDate);
                            }
                        } else {
                            fholer.ftime.setText(PostDate);
                        }
                    }

                    if (Detail != null && Detail.length() > 0) {
                        fholer.fdetail.setText(Detail);
                    }
                    if (Title != null && Title.length() > 0) {
                        fholer.ftitle.setText(Title);
                    }
                    break;
                }

            }
            return convertView;
        }
    }
    /**
     * View references for the row layout of type value 2, kept in the row's tag between recycles.
     */
    class SViewHoler {

        public ImageView seconduser_image;//点赞头像
        public TextView nicheng;//点赞人
        public TextView stime;//点赞时间
        public TextView detail_second; // 评论
        public TextView sdianpu;//评论的信息
        public TextView renjun;
        public RatingBar spin_ratbar;
    }
    /**
     * View references for the plain comment layout; user_image and ftp are looked up with the same
     * id, so both refer to the same ImageView.
     */
    class FViewHoler {
        public ImageView user_image;
        public ImageView ftp;
        public TextView user_name;
        public TextView ftime;
        public TextView fdetail;
        public TextView ftitle;

    }


}
