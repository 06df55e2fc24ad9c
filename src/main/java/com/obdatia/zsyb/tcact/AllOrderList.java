/*
 * Shows the signed-in user's orders in a paged list with pull-to-refresh and load-more, fetching
 * each page from a remote endpoint in an AsyncTask. A refresh builds FeedbackTask(true), which
 * resets the page counter and replaces the rows when the reply arrives. A load-more builds
 * FeedbackTask(false), which continues from the shared counter and appends. Each reply also
 * refreshes the list of pay ways in temp, which the payment dialog reads to decide which pay
 * buttons work. Rows and item clicks both branch on the order status: clicks open a different
 * detail screen per status, and status 0 rows offer a pay button that opens the dialog.
 */
package com.obdatia.zsyb.tcact;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.FinalPayActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ZhiFuBaoPayActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.PayBackPararm;
import com.obdatia.zsyb.order.FailReturnMoney;
import com.obdatia.zsyb.order.ItemCommentDetail;
import com.obdatia.zsyb.order.NeedFuKuan;
import com.obdatia.zsyb.order.NotUseActivityDetail;
import com.obdatia.zsyb.order.OrderClosedDetailActivity;
import com.obdatia.zsyb.order.OutCommentActivity;
import com.obdatia.zsyb.order.RefundActivity;
import com.obdatia.zsyb.order.SuccessPinLun;
import com.obdatia.zsyb.result.AllOrderJson;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class AllOrderList extends BaseActivity {
    /**
     * Rows backing DollarAdapter. A refresh clears them only once its reply is handled, and each
     * non-empty page appends to them.
     */
    private List<AllOrderJson.Data.SecondData> mList = new ArrayList<AllOrderJson.Data.SecondData>();
    /**
     * Pay-way strings from the last non-empty page. They are passed to NeedFuKuan and read by
     * dialogsq, which enables a button only for the "zfb" or "wx" entries found here.
     */
    private ArrayList<String> temp = new ArrayList<>();
    private View noContent;
    private ListView mDollarListView;
    private FeedbackTask getfeedbacktask;
    /**
     * Count of pages requested so far. It is set to 0 when a refresh task is built and incremented
     * in doInBackground. When a load-more fails it is stepped back, so the next load-more asks for
     * the same page again.
     */
    private int mCurrentPageIndex;
    private SmartRefreshLayout smartRefreshLayout;
    private DollarAdapter mDollarAdapter;
    private Dialog dialog;
    private IWXAPI api;
    private boolean fag = false;
    private SharedPreferences settings;
    private String themeColor;
    /**
     * Page count from the last non-empty reply; it starts at 0. Load-more is switched off once
     * mCurrentPageIndex reaches it.
     */
    private long mTotalPage;
    /**
     * Order id the payment dialog pays for. getView sets it for each status 0 row it renders, and
     * the row's pay click sets it again so the tapped row's id is the one used.
     */
    private String shangquan_OrderID1;
    /**
     * These three flags are set by dialogsq from temp and decide which dialog buttons get click
     * listeners.
     */
    private boolean single_zfb;
    private boolean single_wx;
    private boolean all_pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allorder_list);
        // Mode 0 is the private mode. The stored theme color is later passed to Color.parseColor,
        // so it must be a color string that method accepts.
        settings = getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor","#e76414");
        initViews();
    }

    private void initViews() {
        noContent=findViewById(R.id.no_content);
        mDollarListView = (ListView) findViewById(R.id.orderall_list);
        // WeChat API handle from the Tencent SDK; the dialog's WeChat button checks installation
        // and API support through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        init();
    }

    private void init() {
        mDollarAdapter = new DollarAdapter();
        mDollarListView.setAdapter(mDollarAdapter);
        find();
    }

    private void find() {
        // getItemAtPosition returns DollarAdapter.getItem, so Info is a row from mList. Each
        // status opens its own screen with the order id. Only status 2 uses request code 0 and can
        // trigger a refresh in onActivityResult. A status not listed here does nothing.
        mDollarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                AllOrderJson.Data.SecondData Info = (AllOrderJson.Data.SecondData) arg0.getItemAtPosition(arg2);
                if (Info != null) {
                    int sqOrderStatus = Info.getOrderStatus();
                    if(sqOrderStatus==0){
                        Intent intent = new Intent(AllOrderList.this, NeedFuKuan.class);
                        intent.putExtra("OrderID", Info.getOrderID());
                        // Status 0 orders get the current pay ways so the next screen can offer
                        // the same choices.
                        intent.putStringArrayListExtra("PayWay",temp);
                        startActivity(intent);
                    }else if(sqOrderStatus==-1){
                        Intent intent_sqclosed = new Intent(AllOrderList.this, OrderClosedDetailActivity.class);
                        intent_sqclosed.putExtra("OrderID", Info.getOrderID());
                        startActivity(intent_sqclosed);
                    }else if(sqOrderStatus==-3){
                        Intent intent_shangquan = new Intent(AllOrderList.this, HasTuiMoneyAct.class);
                        intent_shangquan.putExtra("OrderID", Info.getOrderID());
                        startActivity(intent_shangquan);
                    }else if(sqOrderStatus==-2){
                        Intent intent_shangquan = new Intent(AllOrderList.this, RefundActivity.class);
                        intent_shangquan.putExtra("OrderID", Info.getOrderID());
                        startActivity(intent_shangquan);
                    }else if(sqOrderStatus==2){
                        Intent intent = new Intent(AllOrderList.this, ItemCommentDetail.class);
                        intent.putExtra("OrderID", Info.getOrderID());
                        startActivityForResult(intent, 0);
                    }
                    else if(sqOrderStatus==1){
                        Intent intent_shangquan = new Intent(AllOrderList.this, NotUseActivityDetail.class);
                        intent_shangquan.putExtra("OrderID", Info.getOrderID());
                        startActivity(intent_shangquan);
                    }
                    else if(sqOrderStatus==-4){
                        Intent intent=new Intent(AllOrderList.this, FailReturnMoney.class);
                        intent.putExtra("OrderID", Info.getOrderID());
                        startActivity(intent);
                    }
                    else if(sqOrderStatus==3){
                        Intent intent_suss = new Intent(AllOrderList.this, SuccessPinLun.class);
                        intent_suss.putExtra("OrderID", Info.getOrderID());
                        startActivity(intent_suss);
                    }
                }
            }
        });
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // Starts the first load on open by showing the refresh state.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more, because reaching the last page during an earlier load may
                // have switched it off.
                smartRefreshLayout.setEnableLoadMore(true);
                updateList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A non-header task keeps mCurrentPageIndex, so it requests page index + 1; for
                // example, after two pages it requests page 3.
                getfeedbacktask = new FeedbackTask(false);
                getfeedbacktask.execute();
            }
        });
    }

    /**
     * The header task resets the counter to 0, so page 1 is fetched and its reply replaces mList.
     * Pull-to-refresh and onActivityResult both use this.
     */
    private void updateList() {
        getfeedbacktask = new FeedbackTask(true);
        getfeedbacktask.execute();
    }
    /**
     * Builds the payment dialog sized from the display; a 1080x1920 display gives 972 px wide by
     * 864 px high. It enables the pay buttons from temp, and each enabled button passes
     * shangquan_OrderID1 to the pay screen.
     */
    private void dialogsq() {
        dialog = new Dialog(this, R.style.dia);
        dialog.setContentView(R.layout.activity_paydialog);
        dialog.setCancelable(true);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.height = (int) (d.getHeight() * 0.45);
        p.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(p);
        dialog.show();
        TextView view=(TextView)dialog.findViewById(R.id.chose);
        view.setTextColor(Color.parseColor(themeColor));
        ImageView bao_pay = (ImageView) dialog.findViewById(R.id.zfb_pay);
        ImageView sure = (ImageView) dialog.findViewById(R.id.WXPay);

        // One entry enables only the matching button and greys the other; two entries enable both;
        // zero entries grey both. Any other size, or a single entry that is neither string, keeps
        // the flag values from the previous call, which start as false.
        List<String> way_selectpay=temp;
        if(way_selectpay!=null){
            int way_size=way_selectpay.size();
            if(way_size==1){
                String payresult=way_selectpay.get(0);
                if(payresult!=null){
                    if(payresult.equals("zfb")){
                        bao_pay.setImageDrawable(getResources().getDrawable(R.drawable.zhifubao));
                        sure.setImageDrawable(getResources().getDrawable(R.drawable.weixinhuise));
                        single_zfb=true;single_wx=false;all_pay=false;
                    }else if(payresult.equals("wx")){
                        sure.setImageDrawable(getResources().getDrawable(R.drawable.weixin));
                        bao_pay.setImageDrawable(getResources().getDrawable(R.drawable.zhifubaohuise));
                        single_wx=true;single_zfb=false;all_pay=false;
                    }
                }
            }else if(way_size==2){
                bao_pay.setImageDrawable(getResources().getDrawable(R.drawable.zhifubao));
                sure.setImageDrawable(getResources().getDrawable(R.drawable.weixin));
                all_pay=true;single_wx=true;single_zfb=true;
            }else if(way_size==0){
                sure.setImageDrawable(getResources().getDrawable(R.drawable.weixinhuise));
                bao_pay.setImageDrawable(getResources().getDrawable(R.drawable.zhifubaohuise));
                all_pay=false;single_wx=false;single_zfb=false;
            }
        }
        // The button gets a listener only when enabled, so a greyed button does nothing when
        // tapped.
        if(single_zfb||all_pay){
            bao_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fag = false;
                    dialog.dismiss();
                    Intent intent_hold = new Intent(AllOrderList.this, ZhiFuBaoPayActivity.class);
                    intent_hold.putExtra("OrderID", shangquan_OrderID1);
                    startActivity(intent_hold);
                }
            });
        }
        // This image only closes the dialog, without starting any payment.
        ImageView query = (ImageView) dialog.findViewById(R.id.query);
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is dismissed first. The pay screen opens only if WeChat is installed and
        // reports an API level above 0; otherwise a toast explains which check failed.
        if(single_wx||all_pay){
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    fag = true;
                    dialog.dismiss();
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(AllOrderList.this, "请检查是否安装微信", Toast.LENGTH_SHORT).show();
                    } else if (!(api.getWXAppSupportAPI() > 0)) {
                        Toast.makeText(AllOrderList.this, "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent_hold = new Intent(AllOrderList.this, FinalPayActivity.class);
                        intent_hold.putExtra("OrderID", shangquan_OrderID1);
                        startActivity(intent_hold);
                    }
                }
            });
        }
    }

    /**
     * Request code 0 is shared by the status 2 detail screen, the comment screen and the login
     * screen. The list reloads when a result code of 6 comes back, or when this activity's own
     * launch intent carries a Result extra of 10 (the default is 101).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = getIntent();
        if (requestCode == 0 && resultCode == 6) {
            updateList();
        } else if (requestCode == 0 && intent.getIntExtra("Result", 101) == 10) {
            updateList();
        }
    }

    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups; it is stored
     * on the row with setTag.
     */
    class ViewHoler {
        public ImageView orderimage;
        public TextView orderprice;
        public TextView textamount;
        public TextView ordername;
        public TextView nowdetail;
        public TextView havause;
        public ImageView pingjia;
    }

    /**
     * Mirrors mList directly, so notifyDataSetChanged must follow each change to it. The item id
     * is the position.
     */
    public class DollarAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public AllOrderJson.Data.SecondData getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given and sets the visibility of pingjia, havause and nowdetail
         * in each status branch, so a recycled row shows no state left from another status. The
         * image, name, price and count are filled for every row.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            ViewHoler holer = null;
            if (convertView == null) {
                holer = new ViewHoler();
                convertView = View.inflate(AllOrderList.this, R.layout.my_neworder_item, null);
                holer.orderimage = (ImageView) convertView.findViewById(R.id.tp_orderim);
                holer.ordername = (TextView) convertView.findViewById(R.id.ordername_textitem);
                holer.orderprice = (TextView) convertView.findViewById(R.id.textorderprice);
                holer.textamount = (TextView) convertView.findViewById(R.id.order_textamount);
                holer.nowdetail = (TextView) convertView.findViewById(R.id.text_nowdetail);
                holer.havause = (TextView) convertView.findViewById(R.id.textview_havause);
                holer.pingjia = (ImageView) convertView.findViewById(R.id.havapingjia);
                convertView.setTag(holer);
            } else {
                holer = (ViewHoler) convertView.getTag();
            }
            holer.nowdetail.setTextColor(Color.parseColor(themeColor));
            final AllOrderJson.Data.SecondData datashangquan=getItem(position);
            int OrderStat=datashangquan.getOrderStatus();
            if(OrderStat==0) {
                // Set while rendering, so until a pay click it holds the id of the last status 0
                // row drawn, which is not necessarily the one on screen.
                shangquan_OrderID1=datashangquan.getOrderID();
                holer.havause.setVisibility(View.INVISIBLE);
                holer.nowdetail.setVisibility(View.INVISIBLE);
                holer.pingjia.setVisibility(View.VISIBLE);
                holer.pingjia.setImageDrawable(getResources().getDrawable(R.drawable.certfukuang));
                holer.pingjia.setColorFilter(Color.parseColor(themeColor));
                // The pay button tints with the theme color and opens the payment dialog for this
                // row's order.
                holer.pingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pay for the order of this row
                        shangquan_OrderID1=datashangquan.getOrderID();
                        dialogsq();
                    }
                });
            }else if(OrderStat==-1){
                holer.havause.setVisibility(View.INVISIBLE);
                holer.nowdetail.setVisibility(View.VISIBLE);
                holer.pingjia.setVisibility(View.INVISIBLE);
                holer.nowdetail.setText(getResources().getString(R.string.hasclosed));
            }else if(OrderStat==1){
                holer.pingjia.setVisibility(View.GONE);
                holer.havause.setVisibility(View.VISIBLE);
                // Statuses 1, -3, -2 and -4 show the extraction code after a label, and nowdetail
                // shows a status text.
                holer.havause.setText("券号:"+datashangquan.getExtractionCode());
                holer.havause.setTextColor(getResources().getColor(R.color.fontcolor));
                holer.nowdetail.setVisibility(View.VISIBLE);
                holer.nowdetail.setText(getResources().getString(R.string.weishiyong));
            }else if(OrderStat==2){
                holer.pingjia.setVisibility(View.VISIBLE);
                holer.havause.setVisibility(View.VISIBLE);
                holer.havause.setText(getResources().getString(R.string.yisyong));
                holer.havause.setTextColor(getResources().getColor(R.color.fontcolor));
                holer.nowdetail.setVisibility(View.INVISIBLE);
                holer.pingjia.setImageDrawable(getResources().getDrawable(R.drawable.certpinglun));
                holer.pingjia.setColorFilter(Color.parseColor(themeColor));
                // The comment button opens the comment screen with request code 0. Its result can
                // refresh the list through onActivityResult.
                holer.pingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AllOrderList.this, OutCommentActivity.class);
                        intent.putExtra("spname", datashangquan.getOrderName());
                        intent.putExtra("SalesIdx",  datashangquan.getSalesIdx());
                        intent.putExtra("Comment_OrderID", datashangquan.getOrderID());
                        startActivityForResult(intent, 0);
                    }
                });
            }else if(OrderStat==-3){
                holer.pingjia.setVisibility(View.INVISIBLE);
                holer.havause.setVisibility(View.VISIBLE);
                holer.havause.setText("券号:"+datashangquan.getExtractionCode());
                holer.havause.setTextColor(getResources().getColor(R.color.fontcolor));
                holer.nowdetail.setVisibility(View.VISIBLE);
                holer.nowdetail.setText(getResources().getString(R.string.hasingsuccess));
            }else if(OrderStat==-2){
                holer.pingjia.setVisibility(View.INVISIBLE);
                holer.havause.setVisibility(View.VISIBLE);
                holer.havause.setText("券号:"+datashangquan.getExtractionCode());
                holer.havause.setTextColor(getResources().getColor(R.color.fontcolor));
                holer.nowdetail.setVisibility(View.VISIBLE);
                holer.nowdetail.setText(getResources().getString(R.string.intkuang));
            }else if(OrderStat==-4){
                holer.pingjia.setVisibility(View.INVISIBLE);
                holer.havause.setVisibility(View.VISIBLE);
                holer.havause.setText("券号:"+datashangquan.getExtractionCode());
                holer.havause.setTextColor(getResources().getColor(R.color.fontcolor));
                holer.nowdetail.setVisibility(View.VISIBLE);
                holer.nowdetail.setText(getResources().getString(R.string.tksb));
            }else if(OrderStat==3){
                holer.pingjia.setVisibility(View.VISIBLE);
                // Status 3 shows a fixed image with no tint and makes the image not clickable.
                holer.pingjia.clearColorFilter();
                holer.pingjia.setClickable(false);
                holer.havause.setVisibility(View.VISIBLE);
                holer.havause.setText(getResources().getString(R.string.yisyong));
                holer.havause.setTextColor(getResources().getColor(R.color.fontcolor));
                holer.nowdetail.setVisibility(View.INVISIBLE);
                holer.pingjia.setImageDrawable(getResources().getDrawable(R.drawable.yip_lun));
            }
            // Glide loads the order image into the reused ImageView, and a later load for the same
            // view replaces the earlier one.
            Glide.with(AllOrderList.this).load(datashangquan.getImage()).into(holer.orderimage);
            holer.ordername.setText(datashangquan.getOrderName());
            holer.orderprice.setText("￥" + datashangquan.getPrice());
            holer.textamount.setText("数量" + ":" + datashangquan.getCount());
            return convertView;
        }
    }


    /**
     * Fetches one page of orders. isHeader marks a refresh, and backcode keeps the reply code so
     * the rollback check can read it after parsing.
     */
    private class FeedbackTask extends AsyncTask<Boolean, Void, AllOrderJson> {
        private boolean isHeader;
        private int backcode;

        /**
         * The reset runs on the UI thread before execute, so doInBackground reads 0 and asks for
         * page 1.
         */
        public FeedbackTask(boolean header) {
            this.isHeader = header;
            if (isHeader) {
                mCurrentPageIndex = 0;
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(AllOrderJson result) {
            super.onPostExecute(result);
            // On refresh the old rows stay visible during the fetch and are cleared only here. The
            // spinner stops after 100 ms whether or not the request succeeded.
            if (isHeader) {
                mList.clear();
                mDollarAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            if (result != null) {
                backcode = result.getCode();
                // Integer division groups the codes: 0 to 9999 count as success (for example 200 /
                // 10000 = 0), and 40000 to 49999 send the user to login (40001 / 10000 = 4). Any
                // other code shows the server message. A successful but empty page changes neither
                // mList, mTotalPage nor temp.
                if (backcode / 10000 == 0) {
                    if (result.getData().getData().size() > 0) {
                        mList.addAll(result.getData().getData());
                        mTotalPage = result.getData().getAllPage();
                        // The pay ways are replaced, not merged, so temp always reflects the
                        // newest non-empty page.
                        if(temp!=null&&temp.size()>0){
                            temp.clear();
                        }
                        List<String> PayWay=result.getData().getPayWays();
                        temp.addAll(PayWay);
                        mDollarAdapter.notifyDataSetChanged();
                    }
                } else if (backcode / 10000 == 4) {
                    Toast.makeText(AllOrderList.this, "请重新登录", Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(AllOrderList.this, LoginActivity.class);
                    // Login uses request code 0, so onActivityResult can reload the list when it
                    // returns.
                    startActivityForResult(it, 0);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                }
                else {
                    Toast.makeText(AllOrderList.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // The empty view replaces the list only while the device is connected; offline, the
            // empty list stays and the toast below explains why.
            if (mList == null || mList.size() == 0) {
                if (NetUtils.isConnected(AllOrderList.this)) {
                    noContent.setVisibility(View.VISIBLE);
                    mDollarListView.setVisibility(View.GONE);
                }
            } else {
                noContent.setVisibility(View.GONE);
                mDollarListView.setVisibility(View.VISIBLE);
            }
            // A failed load-more undoes the increment made in doInBackground. For example, the
            // index goes from 2 to 3, the request fails, and it returns to 2 so the next load-more
            // asks for page 3 again. A failed refresh keeps its index.
            if (!isHeader && (result == null || backcode / 10000 != 0)) {
                mCurrentPageIndex = mCurrentPageIndex - 1;
            }
            // With mTotalPage = 3, load-more turns off after the third page sets the index to 3.
            // Because mTotalPage starts at 0, a first refresh that returns no rows also turns it
            // off.
            if (mCurrentPageIndex >= mTotalPage) {
                smartRefreshLayout.setEnableLoadMore(false);
            }
            // Checked after every reply, so a toast appears on any finish while the device is
            // offline.
            if (!NetUtils.isConnected(AllOrderList.this)) {
                MyToast.showToast(AllOrderList.this, "网络不给力！").show();
            }
        }
        @Override
        protected AllOrderJson doInBackground(Boolean... params) {
            JSONAccessor mAccessor = new JSONAccessor(AllOrderList.this, 4);
            PayBackPararm Pararm=new PayBackPararm();
            Pararm.setToken(AppContents.getUserInfo().getSessionId());
            Pararm.setNewspaperGroupIdx("8679");
            Pararm.setPage(mCurrentPageIndex+1);
            Pararm.setPageSize(15);//请求数量，一次加载15个
            mCurrentPageIndex=mCurrentPageIndex+1;
            Pararm.setType(0);
            AllOrderJson CountResult = mAccessor.execute("https://orders.example/api/Pay/QueryUserOrders", Pararm, AllOrderJson.class);
            return CountResult;
        }
    }
}
