/*
 * Shows the user's saved delivery addresses in a paged, pull-to-refresh list and lets the user
 * edit, delete or add entries. A refresh runs SecondTask with the header flag, which resets paging
 * and clears pList when the reply arrives. Load-more runs it without the flag, so the next page is
 * appended. Each row is a SwipeView whose delete label carries its position as a tag; DeleteTask
 * reads that row from pList, posts a delete, and on success reloads from page one. The edit, add
 * and login screens are started for a result, and onActivityResult reloads the list on the
 * matching code pairs.
 */
package com.obdatia.zsyb.app;

import com.obdatia.zsyb.test.AddShouHuoInfo;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.QueryAddressParam;
import com.obdatia.zsyb.newparam.RessBackResult;
import com.obdatia.zsyb.newparam.RessTaskParam;
import com.obdatia.zsyb.pullto.SwipeView;
import com.obdatia.zsyb.result.QueryAddressResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class ManReviceAddActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = null;
    private ImageView mers_back;
    private Button new_add;
    /**
     * The one row currently swiped open, shared by the swipe listener so that touching a different
     * row can close it; null when no row is open.
     */
    private SwipeView openedSwipeView;
    private ListView mylistview;
    /**
     * Rows shown by the adapter in server order: a header reply replaces the contents and a
     * load-more reply is appended.
     */
    private List<QueryAddressResult.Data.Redata> pList = new ArrayList<QueryAddressResult.Data.Redata>();
    private ListAdapter seconddapter;
    /**
     * Count of pages already requested; doInBackground sends this plus one and then increments it,
     * and a header task resets it to 0.
     */
    private int pCurrentPageIndex;// 当前页
    private long pTotalPage; // 总页数
    private SecondTask gettask;
    private SmartRefreshLayout smartRefreshLayout;
    private SharedPreferences settings;
    private String themeColor;
    private LinearLayout titleBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ress_reedit);
        settings = getSharedPreferences("PrefsFile", 0);
        // Theme colour string from preferences, falling back to an orange hex value; it tints the
        // status bar, title bar, add button and row icons.
        themeColor = settings.getString("ThemeColor", "#e76414");
        ImmersionBar.with(this)
                .statusBarColor(themeColor)
                .statusBarView(R.id.top_view)
                .init();
        initViews();
        find();
    }
    @SuppressLint("NewApi")
    private void initViews(){
        titleBg = (LinearLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        mers_back = (ImageView) findViewById(R.id.mers_address);
        new_add = (Button) findViewById(R.id.newp_address);
        // The cast requires the add button's background to be a GradientDrawable, so its fill can
        // be recoloured while its shape is kept.
        GradientDrawable gd = ( GradientDrawable ) new_add.getBackground();
        gd.setColor(Color.parseColor(themeColor));
        mylistview = (ListView) findViewById(R.id.reshlist);
    }
    private void find() {
        pList.clear();
        mers_back.setOnClickListener(this);
        new_add.setOnClickListener(this);
        seconddapter = new ListAdapter();
        refresh();
        mylistview.setAdapter(seconddapter);
    }
    private void refresh(){
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();
        // Pull-down runs a header task that reloads from page one, while pull-up runs a non-header
        // task for the next page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updatesecond();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                new SecondTask(false).execute();
            }
        });
    }
    protected void updatesecond() {
        gettask = new SecondTask(true);
        gettask.execute();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after the edit screen (request 200, result 0), after re-login (100, 6) or after
        // the add screen (0, 0); any other pair leaves the list as is. The notify that follows
        // only redraws the current list, because the reload finishes later.
        if(requestCode==200&&resultCode==0){
            updatesecond();
            seconddapter.notifyDataSetChanged();
        }
        else if(requestCode==100&&resultCode==6){
            updatesecond();
            seconddapter.notifyDataSetChanged();
        }
        else if(requestCode == 0 && resultCode==0){
            updatesecond();
            seconddapter.notifyDataSetChanged();
        }
    }
    private SwipeView.OnSwipeChangeListener mOnSwipe = new SwipeView.OnSwipeChangeListener()
    {
        @Override
        public void onOpen( SwipeView swipeView )
        {
            openedSwipeView = swipeView;
        }
        @Override
        public void onDown( SwipeView swipeView )
        {
            // Touching another row closes the one left open, so at most one row stays swiped open.
            if( openedSwipeView != null && openedSwipeView != swipeView )
                openedSwipeView.close();
        }
        @Override
        public void onClose( SwipeView swipeView )
        {
            // Only the tracked row clears the reference, so a stale close from another row cannot
            // drop it.
            if( openedSwipeView != null && openedSwipeView == swipeView )
                openedSwipeView = null;
        }
    };
    private View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick( View button )
        {
            // The tag was set in getView, so it indexes pList as it stood when this row was bound.
            int position = (Integer)button.getTag(); //获取删除的位置
            // DeleteTask appends "delete?Token=" and the session id to this base URL.
            DeleteTask task = new DeleteTask("https://api.example/api/User/Address/");
            task.execute(position);
        }
    };
    /**
     * Caches each row's child views on the row itself, so recycled rows skip the findViewById
     * lookups.
     */
    static final class ViewHoler {
        public TextView  defaltmess;
        public TextView  name;
        public TextView  tele;
        public TextView  address_pd;
        public TextView  del;
        public ImageView edit,imgName,imgAddr;
        public SwipeView swipeView;
        public Button delete;
    }
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pList.size();}

        @Override
        public QueryAddressResult.Data.Redata getItem(int position) {
            return pList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHoler holer;
            if (convertView == null) {
                holer = new ViewHoler();
                convertView = View.inflate(getApplicationContext(), R.layout.item_shouhuo, null);
                holer.name = (TextView) convertView.findViewById(R.id.der_title);
                holer.tele = (TextView) convertView.findViewById(R.id.orderold_tele);

                holer.address_pd = (TextView) convertView.findViewById(R.id.adres_pd);
                holer.edit = (ImageView) convertView.findViewById(R.id.add_aress);
                holer.imgAddr = (ImageView) convertView.findViewById(R.id.addr_img);
                holer.imgName = (ImageView) convertView.findViewById(R.id.name_img);
                holer.defaltmess = (TextView) convertView.findViewById(R.id.defalt_title);
                holer.del = (TextView) convertView.findViewById(R.id.delete);
                holer.del.setOnClickListener(mOnClick);

                // The root of item_shouhuo must itself be a SwipeView for this cast to hold.
                holer.swipeView = (SwipeView)convertView;
                holer.swipeView.setOnSwipeChangeListener( mOnSwipe );

                convertView.setTag(holer);
            }
            else {
                holer = (ViewHoler) convertView.getTag();
            }
            // Tints and the delete tag are set on every bind, because a recycled row may have
            // shown another position. For example, a row first bound at 0 and reused for 7 must
            // delete item 7.
            holer.imgAddr.setColorFilter(Color.parseColor(themeColor));
            holer.imgName.setColorFilter(Color.parseColor(themeColor));
            holer.edit.setColorFilter(Color.parseColor(themeColor));
            holer.del.setTag(position);
            final QueryAddressResult.Data.Redata data = getItem(position);
            final int edit_Id = data.getID();
            // INVISIBLE keeps the default label's space, so names line up whether or not an entry
            // is the default.
            if (data.getIsDefault()) {
                holer.name.setText(data.getName());
                holer.defaltmess.setVisibility(View.VISIBLE);
            }else if(!data.getIsDefault()){
                holer.name.setText(data.getName());
                holer.defaltmess.setVisibility(View.INVISIBLE);
            }
            holer.tele.setText(data.getPhoneNum());
            holer.address_pd.setText(data.getAddress());
            // A fresh listener is made on each bind so it captures this row's data. The fields go
            // to the edit screen under request 200.
            holer.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(ManReviceAddActivity.this,EditRessActivity.class);
                    intent.putExtra("edit_Id",edit_Id);
                    intent.putExtra("name",data.getName());
                    intent.putExtra("phone",data.getPhoneNum());
                    intent.putExtra("post",data.getZipCode());
                    intent.putExtra("address",data.getAddress());
                    startActivityForResult(intent,200);
                }
            });
            return convertView;
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.mers_address:{
                finish();
                break;
            }
            case R.id.newp_address:{
                // Request code 0 pairs with the (0, 0) branch in onActivityResult, so returning
                // from the add screen with result 0 reloads the list.
                final Intent intent_add = new Intent(this,AddShouHuoInfo.class);
                startActivityForResult(intent_add,0);
                break;
            }
        }
    }
    private class SecondTask extends AsyncTask<Boolean, Void, QueryAddressResult> {
        private boolean isHeader;
        private int backcode;

        /**
         * Resetting here, on the UI thread before execute, makes the background step ask for page
         * 1.
         */
        public SecondTask(boolean header) {
            isHeader = header;
            if (isHeader) {
                pCurrentPageIndex = 0;
            }
        }
        @Override
        protected void onPreExecute() {

        }
        @Override
        protected void onPostExecute(QueryAddressResult result) {
            super.onPostExecute(result);
            // A header reply first empties the list and ends the refresh animation after 100 ms; a
            // load-more reply only ends its own animation.
            if (isHeader) {
                pList.clear();
                seconddapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            if (null != result) {
                backcode = result.getCode();
                // Codes are grouped by integer division by 10000. For example, 0 to 9999 give 0
                // and count as success. 40000 to 49999 give 4: the user is told to log in again,
                // and the login screen is opened with request 100. Any other code shows the
                // server's message.
                if ((backcode / 10000) == 0) {
                    // An empty page adds nothing, so after a header refresh the list stays empty.
                    if (result.getData().getData().size() > 0) {
                        pList.addAll(result.getData().getData());
                        pTotalPage = result.getData().getAllPage();
                        seconddapter.notifyDataSetChanged();
                    }
                }
                else if (backcode / 10000 == 4) {
                    Toast.makeText(ManReviceAddActivity.this, "请重新登录", Toast.LENGTH_SHORT).show();
                    final Intent it = new Intent(ManReviceAddActivity.this, LoginActivity.class);
                    startActivityForResult(it, 100);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                }
                else {
                    Toast.makeText(ManReviceAddActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected QueryAddressResult doInBackground(Boolean... params) {
            JSONAccessor mAccessor = new JSONAccessor(ManReviceAddActivity.this, 2);
            QueryAddressParam param = new QueryAddressParam();
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setIsOnlyDefault(false);
            // Pages are 1-based at 15 rows each: the first header request sends page 1, and the
            // next load-more sends page 2.
            param.setPage(pCurrentPageIndex + 1);
            param.setPageSize(15);
            // The counter advances as soon as the request is built, whatever the reply.
            pCurrentPageIndex = pCurrentPageIndex + 1;

            QueryAddressResult commentResult = mAccessor.execute("https://api.example/api/User/QueryAddress", param,
                    QueryAddressResult.class);
            return commentResult;
        }
    }
    private class DeleteTask extends AsyncTask<Integer,Void,RessBackResult> {
        private String Url;
        public DeleteTask(String Url) {
            this.Url = Url;
        }
        @Override
        protected RessBackResult doInBackground(Integer... params) {
            RessTaskParam Param = new RessTaskParam();
            // The row is read from pList on the background thread at the tapped index. Its fields
            // are sent whole, with IsDefault forced to false.
            QueryAddressResult.Data.Redata data = pList.get(params[0]);
            Param.setID(data.getID());
            Param.setName(data.getName());
            Param.setPhoneNum(data.getPhoneNum());
            Param.setZipCode(data.getZipCode());
            Param.setAddress(data.getAddress());
            Param.setIsDefault(false);
            JSONAccessor accessor = new JSONAccessor(ManReviceAddActivity.this,1);
            RessBackResult JsonResult = accessor.execute(Url + "delete?Token="+AppContents.getUserInfo().getSessionId(),Param,RessBackResult.class);
            return JsonResult;
        }

        @Override
        protected void onPostExecute(RessBackResult result) {
            super.onPostExecute(result);
            if (result != null) {
                // Only code 0 triggers the reload from page one. Either way, the server's message
                // is shown, and a null reply shows nothing.
                if(result.getCode()==0){
                    updatesecond();
                    seconddapter.notifyDataSetChanged();
                    Toast.makeText(ManReviceAddActivity.this,result.getMessage(),Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(ManReviceAddActivity.this,result.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
