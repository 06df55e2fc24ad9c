/*
 * Shows a paged, filterable list of volunteer activities with two drop-down filters, one by status
 * and one by type. After the views are bound, three loads start: the status options, the type
 * options on a plain thread, and page 1 of the list. Each filter choice is kept as an index (item,
 * itemtype) into its option list, and NeedHelpTask reads both indexes to build its request. Every
 * pull-to-refresh, load-more or filter change runs a new NeedHelpTask, and these tasks share
 * mPageIndex and needhelpbeanList with the adapter. Popups open through backgroundAlpha and close
 * through the two dismiss listeners, which undo its arrow and color changes.
 */
package com.obdatia.zsyb.yanbian;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.VolunteerAdapter;
import com.obdatia.zsyb.adapter.WindowAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class VolunteerFragment  extends Fragment implements View.OnClickListener {
    private TextView linear_item,view_text;
    private ListView lv_volunteer;
    private WindowAdapter adapter;
    /**
     * Status options for the first popup. It starts empty and VolunteerStatuTask replaces the
     * whole reference, so a popup opened before that task finishes is built on the empty list.
     */
    private List<VolunteerStatu.VolunteerStatuBean> data = new ArrayList<>();

    private View layout_all;
    private RelativeLayout first_layout, near_click;//选择
    private ImageView img_secondth, first_im;//箭头
    private SharedPreferences settings;
    private String themeColor;
    private VolunteerAdapter volunteerAdapter;
    /**
     * Backing list of VolunteerAdapter. NeedHelpTask clears it on a first-page reply and appends
     * to it on load-more, both on the main thread.
     */
    private List<NeedHelp.Needhelpbean> needhelpbeanList = new ArrayList<>();
    /**
     * Type options for the second popup. getVolunteerType fills it on the main thread, with an
     * all-types entry of id 0 at index 0.
     */
    private List<VolunteerType> typeList = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Page last requested: set to 1 for a first-page load, raised by one for load-more, and
     * lowered again when a load-more brings nothing.
     */
    private int mPageIndex = 0;
    private VolTypeAdapter volTypeAdapter;
    private View decorView;
    private View noContent;
    private int item=0;//第0条 全部选项
    /**
     * Selected index in typeList; 0 is the inserted all-types entry, which sends classify id 0.
     */
    private int itemtype=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volunteer, container, false);
        // Mode 0 is Context.MODE_PRIVATE. The theme color falls back to the default string when
        // none was saved, and it is later passed to Color.parseColor, so any saved value must be a
        // color string that method accepts.
        settings = getActivity().getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor", "#e76414");
        // Kept for init(), which sets the system UI flags on it.
        decorView = getActivity().getWindow().getDecorView();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: views must be found before refresh() and initContent() use them. The
        // tasks started in initData() deliver their results on the main thread only after this
        // method returns, so initContent() has set volunteerAdapter before any onPostExecute
        // touches it.
        initView();
        refresh();//刷新
        initData();
        initContent();//加载适配器

    }

    private void initView() {
        first_layout = (RelativeLayout) getView().findViewById(R.id.first_layout);
        near_click = (RelativeLayout) getView().findViewById(R.id.near_click);
        getView().findViewById(R.id.first_layout).setOnClickListener(this);
        getView().findViewById(R.id.near_click).setOnClickListener(this);
        lv_volunteer = (ListView) getView().findViewById(R.id.lv_volunteer);
        view_text = (TextView) getView().findViewById(R.id.view_text);
        linear_item = (TextView) getView().findViewById(R.id.linear_item);
        layout_all = getView().findViewById(R.id.layout_all);
        first_im = (ImageView) getView().findViewById(R.id.first_im);
        img_secondth = (ImageView) getView().findViewById(R.id.img_secondth);
    }

    public void refresh() {
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.smartRefreshLayout);
        noContent = getView().findViewById(R.id.mNoContent);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new NeedHelpTask(true).execute();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                new NeedHelpTask(false).execute();
            }
        });
    }
    private void initData() {
        // There are three independent loads. Status options come through an AsyncTask, type
        // options run on a raw thread because getVolunteerType blocks on its request, and page 1
        // of the list is fetched last.
        new VolunteerStatuTask().execute();
        //第二个条目:所有  调用查询类型的接口
        new Thread(new Runnable() {
            @Override
            public void run() {
                getVolunteerType();//查询类型
            }
        }).start();
        new NeedHelpTask(true).execute();
    }


    private void initContent() {
        volunteerAdapter = new VolunteerAdapter(getActivity(), needhelpbeanList);
        lv_volunteer.setAdapter(volunteerAdapter);
        lv_volunteer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NeedHelp.Needhelpbean needhelpbean = (NeedHelp.Needhelpbean) adapterView.getItemAtPosition(i);
                if (needhelpbean != null){
                    // Opens the details screen with the tapped item's id and link; a position that
                    // gives a null bean starts nothing.
                    Intent intent = new Intent(getActivity(), HelpDetailsActivity.class);
                    intent.putExtra("VolunteerId", needhelpbean.getIdx());
                    intent.putExtra("mLinkUrl", needhelpbean.getUrl());
                    startActivity(intent);
                }


            }
        });

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.first_layout:
                //popuwindow弹窗
                View views = getActivity().getLayoutInflater().inflate(R.layout.popupwindow, null);
                final ListView lsvMore = (ListView) views.findViewById(R.id.lsvMore);
                // A fresh popup and adapter are built on each click from the current data list,
                // highlighting the saved selection item.
                adapter = new WindowAdapter(getActivity(), data,themeColor);
                lsvMore.setAdapter(adapter);
                adapter.setSelectItem(item);
                adapter.notifyDataSetInvalidated();
                // The popup is as wide as the display and as tall as its content.
                final PopupWindow window = new PopupWindow(views,getActivity().getWindowManager().getDefaultDisplay().getWidth(),  ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                window.setFocusable(true);
                // This call replaces the color drawable set just above. A non-null background is
                // what lets a focusable PopupWindow close on an outside touch or Back on older
                // Android versions.
                window.setBackgroundDrawable(new BitmapDrawable());
                // Alpha 1f leaves the window fully opaque. Mode 1 gives the status header's arrow
                // and text the selected look, and poponDismissListener reverses it.
                backgroundAlpha(1f,1);
                //关闭事件
                window.setOnDismissListener(new poponDismissListener());
                //菜单出现的位置
                window.showAsDropDown(first_layout,0,20);
                lsvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        // The index is stored before the task starts so that doInBackground reads
                        // the new filter; index 0 means all statuses and sends status -1.
                        item=position;//点击的条目
                        adapter.setSelectItem(position);
                        adapter.notifyDataSetInvalidated();
                        // 关闭弹出窗口
                        window.dismiss();
                        // This is a first-page load, so the list is cleared and rebuilt under the
                        // new filter.
                        new NeedHelpTask(true).execute();
                        view_text.setText(data.get(position).getText());

                        layout_all.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.near_click://类型选择
                //popuwindow弹窗
                View viewss = getActivity().getLayoutInflater().inflate(R.layout.popupwindow, null);
                ListView lsvMores = (ListView) viewss.findViewById(R.id.lsvMore);
                // The type popup is rebuilt on each click from typeList, which stays empty until
                // getVolunteerType has posted its result.
                volTypeAdapter = new VolTypeAdapter(getActivity(), typeList,themeColor);
                lsvMores.setAdapter(volTypeAdapter);
                volTypeAdapter.setSelectItem(itemtype);
                volTypeAdapter.notifyDataSetInvalidated();
                final PopupWindow windows = new PopupWindow(viewss,getActivity().getWindowManager().getDefaultDisplay().getWidth(),  ViewGroup.LayoutParams.WRAP_CONTENT);
                windows.setFocusable(true);
                windows.setBackgroundDrawable(new BitmapDrawable());
                backgroundAlpha(1f,2);
                //关闭事件
                windows.setOnDismissListener(new poponDismissListener2());
                //菜单出现的位置
                windows.showAsDropDown(near_click,0,20);
                lsvMores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        // Saved before the reload so that doInBackground sends this entry's id as
                        // the classify id; index 0 is the all-types entry.
                        itemtype=position;//点击的条目
                        volTypeAdapter.setSelectItem(position);
                        volTypeAdapter.notifyDataSetInvalidated();
                        // 关闭弹出窗口
                        windows.dismiss();
                        new NeedHelpTask(true).execute();
                        linear_item.setText(typeList.get(position).getName());
                        layout_all.setVisibility(View.GONE);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Restores the status header after its popup closes. It hides layout_all, turns the label
     * black and rotates the arrow back from 180 to 0 degrees, undoing backgroundAlpha mode 1.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener{

        @Override

        public void onDismiss() {
            layout_all.setVisibility(View.GONE);
            view_text.setTextColor(Color.BLACK);
            RotateAnimation rotate = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(500);
            rotate.setFillAfter(true);
            first_im.startAnimation(rotate);
            first_im.setImageResource(R.drawable.icon_triangle_unselected);
        }

    }
    //弹出类型的监听
    class poponDismissListener2 implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            // Same restore as the status listener, applied to the type header, linear_item and
            // img_secondth.
            layout_all.setVisibility(View.GONE);
            linear_item.setTextColor(Color.BLACK);
            RotateAnimation rotate = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(500);
            rotate.setFillAfter(true);
            img_secondth.startAnimation(rotate);

            img_secondth.setImageResource(R.drawable.icon_triangle_unselected);
        }
    }
    //查询类型接口
    private void getVolunteerType() {
        // Runs on the worker thread started in initData and blocks on the request. A non-null
        // result gets an all-types entry with id 0 inserted at index 0. A null result adds
        // nothing, and typeList stays empty.
        JSONAccessor accessor = new JSONAccessor(getActivity(), 2);
        TypeList types = accessor.execute("https://cms-web.example/api/Article/Classify?Nid=" + "8679" + "&TypeId=" + "23", null, TypeList.class);
        VolunteerType volunteerType = new VolunteerType();
        volunteerType.setId(0);
        volunteerType.setName("全部类型");
        if (types != null) {
            types.add(0, volunteerType);
        }
        if (types != null && types.size() > 0) {
            final TypeList loaded = types;
            // typeList and its adapter are touched only on the main thread, posted through the
            // list view. The adapter exists only if the type popup was already opened once.
            lv_volunteer.post(new Runnable() {
                @Override
                public void run() {
                    typeList.addAll(loaded);
                    if (volTypeAdapter != null) {
                        volTypeAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Sets the window alpha, shows layout_all and marks one header as open. With i of 1, first_im
     * rotates from 180 to 360 and view_text takes the theme color; i of 2 does the same for
     * img_secondth and linear_item. Any other value changes only the alpha and layout_all.
     */
    public void backgroundAlpha(float bgAlpha,int i) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        layout_all.setVisibility(View.VISIBLE);

        RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        // setFillAfter keeps the arrow at its end angle after the 500 ms animation.
        rotate.setFillAfter(true);
        if (i==1){
            first_im.startAnimation(rotate);
            view_text.setTextColor(Color.parseColor(themeColor));
            first_im.setImageResource(R.drawable.icon_triangle_selected);
        }else if(i==2){
            img_secondth.startAnimation(rotate);
            linear_item.setTextColor(Color.parseColor(themeColor));
            img_secondth.setImageResource(R.drawable.icon_triangle_selected);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d("hhh","onAttach");
    }

    private void init(){
        // Combines the layout-stable, hide-navigation, fullscreen and immersive-sticky flags, so
        // the bars stay hidden and reappear only briefly after a swipe.
        int SYSTEM_UI_FLAG_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        //4.4以上才有的隐藏导航栏
        if (Build.VERSION.SDK_INT >=19){
            // The flags are applied only on API 19 or later, where IMMERSIVE_STICKY exists, and
            // only when a navigation bar is reported.
            if(checkDeviceHasNavigationBar()){
                decorView.setSystemUiVisibility(SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * Starts from the framework bool config_showNavigationBar; an id of 0 means that resource is
     * absent, and false is kept. The system property qemu.hw.mainkeys, read by reflection,
     * overrides it: "1" gives false and "0" gives true. Any other value, or any reflection
     * failure, keeps the resource answer.
     */
    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }
    /**
     * Loads one page of activities. When isFirst is true, it restarts at page 1 and replaces the
     * list; when false, it fetches the next page and appends. Example: on page 2, a load-more sets
     * mPageIndex to 3; if page 3 is empty it drops back to 2, so the next pull asks for 3 again.
     */
    private class NeedHelpTask extends AsyncTask<Void, Void, NeedHelp> {
        private boolean isFirst;

        public NeedHelpTask(boolean isFirst) {
            this.isFirst = isFirst;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isFirst) {
                mPageIndex = 1;
            } else {
                mPageIndex ++;
            }
        }

        @Override
        protected NeedHelp doInBackground(Void... voids) {
            JSONAccessor mAccessor = new JSONAccessor(getActivity(), 2);
            NeedHelpParam param = new NeedHelpParam();
            param.setPageIndex(mPageIndex);
            param.setPageSize(15);
            param.setNid("8679");
            // Filters come from the saved popup indexes. Status index 0 sends -1, otherwise the
            // chosen status value; type index 0 sends classify id 0, otherwise the chosen type's
            // id. Pages are 15 rows.
            if (item == 0) {
                param.setStatus(-1);
            } else {
                param.setStatus(data.get(item).getValue());
            }
            if (itemtype == 0) {
                param.setClassifyId(0);
            } else {
                param.setClassifyId(typeList.get(itemtype).getId());
            }
            NeedHelp needHelp = mAccessor.execute("https://cms-api.example/api/VolunteerActivity/GetVolunteerActivityList", param, NeedHelp.class);
            return needHelp;
        }

        @Override
        protected void onPostExecute(NeedHelp needHelp ) {
            super.onPostExecute(needHelp);
            if (isFirst) {
                // The list is cleared only once the first page answers, so old rows stay visible
                // during the reload. The 100 passed to finishRefresh and finishLoadMore is a delay
                // in milliseconds before the header or footer closes.
                needhelpbeanList.clear();
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            boolean hasItems = needHelp != null && needHelp.getData() != null
                    && needHelp.getData().getData() != null && needHelp.getData().getData().size() > 0;
            // A load-more that fails or comes back empty rolls the page index back.
            if (!isFirst && !hasItems) {
                mPageIndex--;
            }
            if (hasItems) {
                needhelpbeanList.addAll(needHelp.getData().getData());
            }
            volunteerAdapter.notifyDataSetChanged();
            // The empty view replaces the list whenever no rows remain, including after a failed
            // first load, since the list was already cleared.
            if (needhelpbeanList == null|| needhelpbeanList.size() == 0) {
                noContent.setVisibility(View.VISIBLE);
                lv_volunteer.setVisibility(View.GONE);
            } else {
                noContent.setVisibility(View.GONE);
                lv_volunteer.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Fetches the status options; a null result keeps the previous list. The reference is replaced
     * rather than refilled, so only popups opened afterwards see the new options.
     */
    private class VolunteerStatuTask extends AsyncTask<Void, Void, VolunteerStatu> {

        @Override
        protected VolunteerStatu doInBackground(Void... voids) {
            JSONAccessor mAccessor = new JSONAccessor(getActivity(), 2);
            VolunteerStatu volunteerStatu = mAccessor.execute("https://cms-api.example/api/VolunteerActivity/GetVolunteerActivityStatus", null,  VolunteerStatu.class);
            return volunteerStatu;
        }

        @Override
        protected void onPostExecute(VolunteerStatu s) {
            super.onPostExecute(s);
            if (s != null){
                data = s.getList();
            }
        }
    }
}
