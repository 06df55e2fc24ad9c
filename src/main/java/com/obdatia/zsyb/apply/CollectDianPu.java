/*
 * Shows the user's favorite merchants in a pull-to-refresh list whose rows can be swiped to
 * delete. onActivityCreated wires the list, adapter and swipe menu, then refresh() starts an
 * automatic refresh. Refresh and load-more both run CollectTask, which fetches one page of 15 rows
 * into productlist, the list the adapter reads. Swiping a row and tapping its menu item runs
 * DeleteTask, which asks the server to drop the favorite and removes the row on success. Tapping a
 * row opens DianPuUrlActivity with the merchant's link, image and name.
 */
package com.obdatia.zsyb.apply;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.newparam.ShangPinParam;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.result.ProductResult;
import com.obdatia.zsyb.tcact.DianPuUrlActivity;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.widget.listview.BaseSwipListAdapter;
import com.obdatia.zsyb.widget.listview.SwipeMenu;
import com.obdatia.zsyb.widget.listview.SwipeMenuCreator;
import com.obdatia.zsyb.widget.listview.SwipeMenuItem;
import com.obdatia.zsyb.widget.listview.SwipeMenuListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CollectDianPu extends BaseFragment {
    private SwipeMenuListView listview;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Most recent fetch task; it is replaced on every refresh or load-more.
     */
    private CollectTask getfeedbacktask;
    private View noContent;
    /**
     * Reply code of the last fetch; its ten-thousands digit selects the outcome in
     * CollectTask.onPostExecute.
     */
    private int Code;
    /**
     * Rows shown by MyProductAdapter. CollectTask fills this list and DeleteTask shrinks it, both
     * in onPostExecute on the main thread.
     */
    private List<ProductResult.Data.ProductData> productlist = new ArrayList<ProductResult.Data.ProductData>();
    private MyProductAdapter adapter;
    /**
     * Number of pages loaded so far; the next request asks for page mCurrentPageIndex + 1.
     */
    private int mCurrentPageIndex;
    /**
     * Total page count from the last reply that contained rows.
     */
    private long mTotalPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ret_dianpu, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run before find, because find sets the adapter on the list view that
        // initView looks up; refresh then starts the first load.
        super.onActivityCreated(savedInstanceState);
        initView();
        find();
        refresh();
    }

    /**
     * Looks up the views again, then starts an automatic refresh. Pull-to-refresh goes through
     * updateList, which reloads from page 1; load-more runs a non-header CollectTask for the next
     * page.
     */
    public void refresh() {
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.smartRefreshLayout);
        listview = (SwipeMenuListView) getView().findViewById(R.id.list_view);
        noContent = getView().findViewById(R.id.mNoContent);
        smartRefreshLayout.autoRefresh();
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updateList();
            }
        });


        //加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A non-header task leaves mCurrentPageIndex unchanged, so it requests the page
                // after the last one loaded.
                getfeedbacktask = new CollectTask(false);
                getfeedbacktask.execute();
            }
        });
    }

    private void initView() {
        listview = (SwipeMenuListView) getView().findViewById(R.id.list_view);
    }

    private void find() {
        adapter = new MyProductAdapter();
        listview.setAdapter(adapter);
        CancelCollection();
        initListView();

    }

    /**
     * Gives each row's swipe menu one red item 90dp wide labeled "取消收藏". A tap on it (menu index
     * 0) deletes that row's favorite.
     */
    private void CancelCollection() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "cancel collection" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(CommonMethod.dp2px(90, getActivity()));
                // set item title
                deleteItem.setTitle("取消收藏");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listview.setMenuCreator(creator);
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The row is read from productlist by the swiped position before the switch; index
                // 0 is the only item the creator adds.
                ProductResult.Data.ProductData data = productlist.get(position);
                switch (index) {
                    case 0:
                        // delete
                        int count = position;
                        delete(data, count);
                        break;
                }
                return false;
            }
        });
        listview.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });

        listview.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {

            }
        });
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getActivity().getApplicationContext(), position + " long click", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }

    /**
     * Starts a new DeleteTask for each tap. An exception thrown while starting it is caught and
     * ignored, so the list stays as it is.
     */
    private void delete(ProductResult.Data.ProductData data, final int position) {
        try {
            new DeleteTask(data, position).execute();
        } catch (Exception e) {
        }
    }

    private void initListView() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // getItemAtPosition goes through the adapter's getItem, so it returns the
                // productlist row at that position.
                ProductResult.Data.ProductData data = (ProductResult.Data.ProductData) parent.getItemAtPosition(position);
                if (data != null) {
                    Intent itens = new Intent(getActivity(), DianPuUrlActivity.class);
                    itens.putExtra("INTENT_LINK_URL", data.getUrl());
                    itens.putExtra("Image", data.getImage());
                    itens.putExtra("Title", data.getName());
                    startActivity(itens);
                }
            }
        });

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }

            // True when no fetch has been made yet or the last CollectTask is not running.
            private boolean getLoadCondition() {
                return getfeedbacktask == null
                        || getfeedbacktask.getStatus() != AsyncTask.Status.RUNNING;
            }
        });
    }

    /**
     * A header CollectTask resets the page index to 0 in its constructor, so this request asks for
     * page 1.
     */
    protected void updateList() {

        getfeedbacktask = new CollectTask(true);
        getfeedbacktask.execute();
    }


    /**
     * Rounds to one decimal through text, e.g. 2.345 formats as "2.3" and returns 2.3. The text
     * is always written with a dot as the decimal separator so it can be parsed back.
     */
    public double changeDouble(Double dou) {
        NumberFormat nf = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(Double.parseDouble(nf.format(dou)));
    }

    /**
     * Fetches one page of favorites. isHeader separates a refresh, which replaces the list, from
     * load-more, which appends to it.
     */
    private class CollectTask extends AsyncTask<Boolean, Void, ProductResult> {
        private boolean isHeader;

        /**
         * The reset happens before execute, so doInBackground reads 0 and requests page 1.
         */
        public CollectTask(boolean header) {
            this.isHeader = header;
            if (isHeader) {
                mCurrentPageIndex = 0;
            }
        }

        @Override
        protected void onPreExecute() {
            if (!isHeader) {

            }
        }

        @Override
        protected void onPostExecute(ProductResult result) {
            super.onPostExecute(result);
            // The list is cleared only when the reply arrives, so old rows stay visible during a
            // refresh. It is cleared even if the reply is null, which leaves the list empty.
            if (isHeader) {
                productlist.clear();
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            if (result != null) {
                Code = result.getCode();
                // Integer division groups codes by their ten-thousands digit. Codes from -9999 to
                // 9999 count as success; 40000 to 49999 ask the user to log in again; any other
                // code shows the server message. For example, 40001 / 10000 is 4.
                if ((Code / 10000) == 0) {
                    // The page index advances on every successful reply, even one whose page has
                    // no rows.
                    mCurrentPageIndex++;
                    if (result.getData().getData().size() > 0) {
                        productlist.addAll(result.getData().getData());
                        mTotalPage = result.getData().getAllPage();
                        adapter.notifyDataSetChanged();
                    }
                } else if ((Code / 10000) == 4) {
                    Toast.makeText(getActivity(), "请重新登录", Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(getActivity(),
                            LoginActivity.class);
                    startActivityForResult(it, 100);
                    getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // With no connection, only the toast appears and the empty view and list keep their
            // visibility. With a connection, the empty view replaces the list whenever no rows are
            // held.
            if (!NetUtils.isConnected(getActivity())) {
                MyToast.showToast(getActivity(), "网络不给力！").show();
            } else if (NetUtils.isConnected(getActivity())) {
                if (productlist == null || productlist.size() == 0) {
                    noContent.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    noContent.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected ProductResult doInBackground(Boolean... params) {
            JSONAccessor mAccessor = new JSONAccessor(getActivity(), 2);
            ShangPinParam Param = new ShangPinParam();
            Param.setToken(AppContents.getUserInfo().getSessionId());
            // Pages sent to the server are 1-based: index 0 requests page 1, and the index is
            // advanced after a successful result for the next load-more.
            Param.setPage(mCurrentPageIndex + 1);
            Param.setPageSize(15);

            ProductResult Result = mAccessor.execute("https://backend.example/api/Merchant/QueryFavoriteMerchants", Param, ProductResult.class);
            return Result;
        }
    }


    /**
     * Reads productlist directly, so every change to that list is followed by
     * notifyDataSetChanged, as in CollectTask and DeleteTask. Every row can be swiped.
     */
    private class MyProductAdapter extends BaseSwipListAdapter {
        @Override
        public int getCount() {
            return productlist.size();
        }

        @Override
        public ProductResult.Data.ProductData getItem(int position) {
            return productlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean getSwipEnableByPosition(int position) {
            return true;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row view is inflated only when none is recycled. Its child views are cached in
            // a ViewHolder kept as the view's tag, so reused rows skip the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.square_shop_item, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.shop_icon);
                holder.name = (TextView) convertView.findViewById(R.id.shop_name);
                holder.score = (RatingBar) convertView.findViewById(R.id.shop_score);
                holder.consumption = (TextView) convertView.findViewById(R.id.shop_consumption);
                holder.dicountFlg = (ImageView) convertView.findViewById(R.id.discount_img);
                holder.recommendFlg = (ImageView) convertView.findViewById(R.id.recommend_img);
                holder.shopaddress = (TextView) convertView.findViewById(R.id.shop_address);
                holder.distance = (TextView) convertView.findViewById(R.id.shop_distance);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ProductResult.Data.ProductData data = getItem(position);
            // The placeholder is set first so that a recycled row does not show the previous
            // merchant's image while Glide loads the new one.
            holder.icon.setImageResource(R.drawable.default_image);
            Glide.with(CollectDianPu.this.getActivity())
                    .load(data.getImage())
                    .into(holder.icon);

            double reDistance = data.getDistance();
            double Hundred = 100.0;
            //如果小于100m则显示小于100米
            if (reDistance / Hundred > 1) {
                double getredist = reDistance / 1000.00;
                holder.distance.setText(changeDouble(getredist) + getResources().getString(R.string.qianmi));
            } else {
                holder.distance.setText("<" + getResources().getString(R.string.baimi));
            }

            holder.shopaddress.setText(data.getAddress());
            holder.name.setText(data.getName());
            holder.score.setProgress(data.getGrade());
            // A consumption of zero or less leaves the text empty. Otherwise the value is rounded
            // to a whole number after the label, so 37.6 shows as 38.
            if (data.getAvgConsumption() <= 0) {
                holder.consumption.setText("");
            } else {
                holder.consumption.setText(getString(R.string.consumption) + Math.round(data.getAvgConsumption()));
            }
            //折扣表示和推荐标示
            if (data.getImageIco().contains(",")) {
                holder.dicountFlg.setVisibility(View.VISIBLE);
                holder.recommendFlg.setVisibility(View.VISIBLE);
            }
            if (data.getImageIco().contains("1")) {
                holder.dicountFlg.setVisibility(View.VISIBLE);
            } else {
                holder.dicountFlg.setVisibility(View.GONE);
            }
            if (data.getImageIco().contains("2")) {
                holder.recommendFlg.setVisibility(View.VISIBLE);
            } else {
                holder.recommendFlg.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Caches a row's child views so getView can rebind a recycled row without looking them up
         * again.
         */
        class ViewHolder {
            ImageView icon;
            TextView name;
            RatingBar score;
            TextView consumption;
            ImageView dicountFlg;
            ImageView recommendFlg;
            TextView shopaddress;
            public TextView distance;
        }
    }

    /**
     * 创建一个异步任务用来删除收藏
     */
    private class DeleteTask extends AsyncTask<Integer, Void, CollectResult> {
        private int position;
        private ProductResult.Data.ProductData data;

        /**
         * The position is captured when the swipe happens; the row is removed by its data after
         * the request, so the list may change in between.
         */
        public DeleteTask(ProductResult.Data.ProductData data, int position) {
            this.position = position;
            this.data = data;
        }

        @Override
        protected CollectResult doInBackground(Integer... params) {
            // The request sends type value 1 and the merchant's Idx as the type index, together
            // with the user id, session token and device id.
            CollectJsonParam param = new CollectJsonParam();
            param.setTypeValue(1L);
            param.setTypeIndex(String.valueOf(data.getIdx()));
            param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setDeviceKey(CommonMethod.getDeviceId(getActivity()));

            JSONAccessor accessor = new JSONAccessor(getActivity(), 1);
            CollectResult JsonResult = accessor.execute("https://frontend.example/api/Article/DeleteCollection", param, CollectResult.class);
            return JsonResult;
        }

        @Override
        protected void onPostExecute(CollectResult result) {
            super.onPostExecute(result);
            if (result != null) {
                // On success, the row is removed by the data object held since the tap. If the
                // list no longer holds that object, remove changes nothing. Both branches show the
                // server message; a null reply shows nothing and keeps the row.
                if (result.getResult()) {
                    productlist.remove(data);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
