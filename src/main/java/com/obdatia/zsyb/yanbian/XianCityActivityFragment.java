/*
 * Shows a paged grid of products for one subject, plus the subject's banner image and description,
 * all fetched from a JSON endpoint. The fragment reads its title and subject index from its
 * arguments, builds the views, then starts a first-page task. Scrolling the grid to its last item
 * starts a task for the next page unless one is still running. Each task appends its products to
 * the shared list that the adapter reads. Tapping a product opens DianPuUrlActivity with that
 * product's id, link, image and title.
 */
package com.obdatia.zsyb.yanbian;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.tcact.DianPuUrlActivity;
import com.obdatia.zsyb.tcparam.TeSmailResult;
import com.obdatia.zsyb.tcparam.TeSmailparam;
import com.obdatia.zsyb.yintan.view.GridViewForScroll;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class XianCityActivityFragment extends BaseFragment {

    private ImageView xiancity_back;
    private XianCityAdapter xiancAdapter;
    private GridViewForScroll xian_ceng_girdview;
    protected static final String TAG = null;
    public static final String TAG2 = "XianCityActivity";
    /**
     * Backing list shared by the adapter and the task: onPostExecute appends each page here, and
     * the adapter reads it directly.
     */
    private List<TeSmailResult.Data.tesmailgirdview> xian_city_girdview = new ArrayList<TeSmailResult.Data.tesmailgirdview>();
    /**
     * Count of pages already requested. A first task resets it to 0, and each doInBackground adds
     * one, so it also holds the page number of the latest request.
     */
    private int mPageIndex;
    private GerXianCityTask getfeedbacktask;
    private SharedPreferences settings;
    private String themeColor;
    private FrameLayout titleBg;
    /**
     * Subject index from the arguments, sent to the server as SubId. It stays 0 when no arguments
     * were given.
     */
    private int Idx;
    private ImageView imageshow;
    private TextView destext;
    private String qTitle;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so themeColor is ready when init parses it. The
        // default "#e76414" applies when no colour has been stored.
        settings = getActivity().getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor", "#e76414");

    }

    /**
     * Packs the title and index into the arguments Bundle, so they survive fragment recreation.
     * onCreateView reads them back under the same keys.
     */
    public static XianCityActivityFragment newInstance(String Title, int x) {
        XianCityActivityFragment fragment = new XianCityActivityFragment();
        Bundle data = new Bundle();
        data.putString("qTitle", Title);
        data.putInt("Idx", x);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_xian_city, container, false);
        if (getArguments() != null) {
            qTitle = getArguments().getString("qTitle");
            Idx = getArguments().getInt("Idx");
        }
        // The order matters: init looks up the views, findView attaches listeners and creates the
        // adapter on them, and only then may the task post results into that adapter.
        init();
        findView();
        updateList();
        xian_ceng_girdview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    {
                        // load the next page once the last item is visible
                        if (view.getLastVisiblePosition() + 1 == view.getAdapter().getCount()) {
                            // Skips the request while the previous task is RUNNING, which prevents
                            // two concurrent page loads from advancing mPageIndex twice.
                            if (!getLoadCondition()) {
                                getfeedbacktask = new GerXianCityTask(false);
                                getfeedbacktask.execute();
                                LogHelper.d(TAG, view.getLastVisiblePosition() + ">>");
                            }
                        }
                    }

                }
            }

            // True only while the task held in getfeedbacktask is running. A finished or
            // never-started task lets a new page load begin.
            private boolean getLoadCondition() {
                return getfeedbacktask != null && getfeedbacktask.getStatus() == AsyncTask.Status.RUNNING;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        return view;
    }

    /**
     * The constructor flag true resets mPageIndex to 0, so this task requests page 1.
     */
    protected void updateList() {
        getfeedbacktask = new GerXianCityTask(true);
        getfeedbacktask.execute();
    }

    private void findView() {

        // Finishes the whole host activity, not just this fragment.
        xiancity_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }
        });
        xian_ceng_girdview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the adapter's getItem, so this is the list entry
                // itself.
                TeSmailResult.Data.tesmailgirdview gridviewdate = (TeSmailResult.Data.tesmailgirdview) parent.getItemAtPosition(position);
                String Url = gridviewdate.getUrl();
                String Image = gridviewdate.getImage();
                String Title = gridviewdate.getTitle();
                Intent itens = new Intent(getActivity(), DianPuUrlActivity.class);
                // The product id is passed as a String, not a number, under the GoodsID key.
                itens.putExtra("GoodsID", String.valueOf(gridviewdate.getProductId()));
                itens.putExtra("INTENT_LINK_URL", Url);
                itens.putExtra("Image", Image);
                itens.putExtra("Title", Title);
                startActivity(itens);
            }
        });
        // The adapter reads xian_city_girdview directly, so appending to that list and calling
        // notifyDataSetChanged is enough to show new pages.
        xiancAdapter = new XianCityAdapter();
        xian_ceng_girdview.setAdapter(xiancAdapter);

    }

    private void init() {
        titleBg = (FrameLayout) view.findViewById(R.id.title_bg);
        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed.
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        titleBg.setVisibility(View.GONE);
        TextView titlebar =(TextView) view.findViewById(R.id.title_text);
        // With no title argument, the layout's own text stays in the title view.
        if(qTitle!=null){
            titlebar.setText(qTitle);
        }
        xiancity_back = (ImageView) view.findViewById(R.id.xian_back);
        xian_ceng_girdview = (GridViewForScroll) view.findViewById(R.id.xian_city_gridview);
        imageshow = (ImageView) view.findViewById(R.id.image_show);
        destext = (TextView) view.findViewById(R.id.descript);
    }

    /**
     * Adapter over xian_city_girdview. Positions map one-to-one onto that list.
     */
    public class XianCityAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return xian_city_girdview.size();
        }

        @Override
        public TeSmailResult.Data.tesmailgirdview getItem(int position) {
            return xian_city_girdview.get(position);
        }

        @Override
        public long getItemId(int position) {

            // The product id serves as the stable item id.
            return xian_city_girdview.get(position).getProductId();
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // View-holder pattern: a row's child views are looked up once at inflation and cached
            // in its tag, and recycled rows reuse them.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.xian_girdview, parent, false);
                viewHolder.xian_imag = (ImageView) convertView.findViewById(R.id.xian_image);
                viewHolder.name = (TextView) convertView.findViewById(R.id.xian_name);
                viewHolder.xianjia = (TextView) convertView.findViewById(R.id.xian_xianprise);
                viewHolder.yuanjia = (TextView) convertView.findViewById(R.id.xian_yuanprise);
                viewHolder.salenum = (TextView) convertView.findViewById(R.id.xian_souchu);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            TeSmailResult.Data.tesmailgirdview data = xian_city_girdview.get(position);
            viewHolder.name.setText(data.getTitle());
            viewHolder.xianjia.setText("￥" + data.getPresentPrice());
            viewHolder.xianjia.setTextColor(getResources().getColor(R.color.red_comment));
            viewHolder.yuanjia.setText("￥" + data.getOriginalPrice());
            // setFlags replaces every flag on this view's Paint with strike-through plus
            // anti-alias.
            viewHolder.yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中划线
            // The sales field shows a fixed label, not a value taken from the data.
            viewHolder.salenum.setText("热销");
            viewHolder.salenum.setTextColor(getResources().getColor(R.color.red_comment));
            if (data.getImage() != null && data.getImage().contains("http://")) {
                Glide.with(getActivity()).load(data.getImage()).into((viewHolder.xian_imag));
            } else {
                Glide.with(getActivity()).load(data.getImage()).into((viewHolder.xian_imag));
            }
            return convertView;

        }

        public class ViewHolder {
            ImageView xian_imag;
            TextView name;
            TextView xianjia;
            TextView yuanjia;
            TextView salenum;
        }

    }

    private class GerXianCityTask extends AsyncTask<URL, Void, TeSmailResult> {
        private boolean first;

        /**
         * Runs on the caller's thread, so the page reset happens before execute schedules
         * doInBackground.
         */
        public GerXianCityTask(boolean b) {
            super();
            first = b;
            if (first) {
                mPageIndex = 0;
            }
        }


        @Override
        protected TeSmailResult doInBackground(URL... params) {
            JSONAccessor mJsonAccessor = new JSONAccessor(getActivity(), 2);
            TeSmailparam param = new TeSmailparam();
            param.setNewsPaperCodeIdx(Long.parseLong("8679"));
            // Pages are 1-based: with mPageIndex 0 this asks for page 1 and then sets the index to
            // 1, so the next scroll task asks for page 2.
            param.setPage(mPageIndex + 1);
            // Fifteen products per request.
            param.setPageSize(15);
            param.setSubId(Idx);
            mPageIndex = mPageIndex + 1;
            TeSmailResult result = mJsonAccessor.execute("https://api.cms.example/api/Merchant/GetSujectsDatail", param, TeSmailResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(TeSmailResult result) {
            super.onPostExecute(result);
            // The fragment may have been detached while the request ran. Returning here keeps the
            // code from reaching views or Glide with a null activity.
            if (getActivity() == null) {
                return;
            }
            // A null result or a non-zero code drops this page. mPageIndex has already advanced in
            // doInBackground.
            if (result == null || result.getCode() != 0) return;
            if (result != null) {
                // Once the code is 0, getData is used without a null check.
                TeSmailResult.Data.Subject ject = result.getData().getSubject();
                if (ject != null) {
                    String Image = ject.getSubImage();
                    String Detail = ject.getDetail();
                    // The description is shown only when it is non-empty. Otherwise the view keeps
                    // the visibility set in the layout.
                    if (Detail != null && Detail.length() > 0) {
                        destext.setVisibility(View.VISIBLE);
                        destext.setText(Detail);
                    }
                    if (Image != null && Image.contains("http")) {
                        Glide.with(getActivity()).load(ject.getSubImage()).into(imageshow);
                    } else {
                        Glide.with(getActivity()).load(ject.getSubImage()).into(imageshow);

                    }
                }
                // An empty product page leaves the list and the adapter unchanged.
                if (result != null && result.getData().getSubjectProducts().size() > 0) {
                    xian_city_girdview.addAll(result.getData().getSubjectProducts());
                    xiancAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
