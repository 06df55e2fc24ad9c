/*
 * Shows the top three entries of a ranking in a fixed inflated layout, plus a button that opens
 * HaoRankingActivity. setData fills slot n from list element n-1, and only for the elements that
 * exist. Extra items are ignored, and slots with no item keep whatever they showed before. Tapping
 * an avatar opens the "/hao/HaoMainActivity" route with the item's id when the item has no
 * protocol type. Otherwise it hands a FuncSetting built from the item's protocol fields to
 * ProtocolNavigator.
 */
package com.raltetix.qcmedia.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.core.bean.FuncSetting;
import com.raltetix.core.widget.RoundImageView;
import com.raltetix.core.manager.ProtocolNavigator;
import com.raltetix.qcmedia.sdk.bean.HaoRankingItem;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.HaoRankingActivity;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import app.image.ImageLoader;

import java.util.List;

/**
 * 自定义热榜样式 view
 */
public class HotRankingView extends LinearLayout {

    /**
     * Three parallel sets of slot views: the suffix 1, 2 or 3 matches list index 0, 1 or 2 in
     * setData.
     */
    private RoundImageView avatar1, avatar2, avatar3;
    private TextView name1, name2, name3;
    private TextView hotValue1, hotValue2, hotValue3;
    private ImageView vipIcon1, vipIcon2, vipIcon3;
    private TextView viewAllButton;

    public HotRankingView(Context context) {
        super(context);

        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_hao_ranking, this, true);
        // Fills the parent's width and wraps its content vertically.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        avatar1 = findViewById(R.id.iv_hao_head_1);
        avatar2 = findViewById(R.id.iv_hao_head_2);
        avatar3 = findViewById(R.id.iv_hao_head_3);

        name1 = findViewById(R.id.tv_hao_name_1);
        name2 = findViewById(R.id.tv_hao_name_2);
        name3 = findViewById(R.id.tv_hao_name_3);

        hotValue1 = findViewById(R.id.tv_hao_hotvalue_1);
        hotValue2 = findViewById(R.id.tv_hao_hotvalue_2);
        hotValue3 = findViewById(R.id.tv_hao_hotvalue_3);

        vipIcon1 = findViewById(R.id.iv_is_vip_1);
        vipIcon2 = findViewById(R.id.iv_is_vip_2);
        vipIcon3 = findViewById(R.id.iv_is_vip_3);

        viewAllButton = findViewById(R.id.tv_full_ranking);
        // Opens the full ranking list in HaoRankingActivity with an explicit Intent.
        viewAllButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到热榜列表页面
                Intent intent = new Intent();
                intent.setClass(context, HaoRankingActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 填充热榜信息
     */
    public void setData(List<HaoRankingItem> list) {
        //  判断是否有数据
        if (list.size() > 0) {
            // The item is captured by the click listener below, so each avatar keeps navigating to
            // the entry it was bound with.
            HaoRankingItem item = list.get(0);
            // Glide loads the image into the round avatar with the circle placeholder options,
            // centre-cropped.
            Glide.with(getContext()).load(item.getImage()).apply(ImageLoader.circlePlaceholderOptions()).centerCrop().into(avatar1);
            name1.setText(item.getName());
            // The hot value is shown with the "热度" suffix appended; for example, 1200 displays as
            // "1200热度".
            hotValue1.setText(item.getHotValue() + "热度");

            PageConfigCache.showVipBadge(vipIcon1, item.isIsVIP());

            avatar1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty treats null and "" alike, so both use the id-based route.
                    // A non-empty type goes through ProtocolNavigator, with the item name passed
                    // alongside.
                    if (TextUtils.isEmpty(item.getProtocolType())) {
                        ARouter.getInstance().build("/hao/HaoMainActivity").withInt("INTENT_ID", item.getId()).navigation(getContext());
                        return;
                    }
                    FuncSetting fs = new FuncSetting(2, item.getProtocolType(), item.getProtocolValue());
                    ProtocolNavigator.INSTANCE.navigate(fs, item.getName());
                }
            });
        }
        // Second slot. It is filled only when there are at least two items; with a one-item list
        // it keeps its previous content.
        if (list.size() > 1) {
            HaoRankingItem item = list.get(1);
            Glide.with(getContext()).load(item.getImage()).apply(ImageLoader.circlePlaceholderOptions()).centerCrop().into(avatar2);
            name2.setText(item.getName());
            hotValue2.setText(item.getHotValue() + "热度");

            PageConfigCache.showVipBadge(vipIcon2, item.isIsVIP());

            avatar2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (TextUtils.isEmpty(item.getProtocolType())) {
                        ARouter.getInstance().build("/hao/HaoMainActivity").withInt("INTENT_ID", item.getId()).navigation(getContext());
                        return;
                    }
                    FuncSetting fs = new FuncSetting(2, item.getProtocolType(), item.getProtocolValue());
                    ProtocolNavigator.INSTANCE.navigate(fs, item.getName());
                }
            });
        }
        // Third slot, which follows the same pattern. A list of exactly two items leaves this
        // slot's views and click listener untouched.
        if (list.size() > 2) {
            HaoRankingItem item = list.get(2);
            Glide.with(getContext()).load(item.getImage()).apply(ImageLoader.circlePlaceholderOptions()).centerCrop().into(avatar3);
            name3.setText(item.getName());
            hotValue3.setText(item.getHotValue() + "热度");

            PageConfigCache.showVipBadge(vipIcon3, item.isIsVIP());

            avatar3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(item.getProtocolType())) {
                        ARouter.getInstance().build("/hao/HaoMainActivity").withInt("INTENT_ID", item.getId()).navigation(getContext());
                        return;
                    }
                    FuncSetting fs = new FuncSetting(2, item.getProtocolType(), item.getProtocolValue());
                    ProtocolNavigator.INSTANCE.navigate(fs, item.getName());
                }
            });
        }

    }

}
