/*
 * Lists HaoItem entries with avatar, VIP badge, name and description, plus an optional subscribe
 * button on each row. Items arrive through updateItems, either appended or replacing the list.
 * Tapping a row navigates through ARouter or through ProtocolNavigator, depending on whether the
 * item carries a protocol type. Tapping the button, once LoginHelper.checkLogin passes, either
 * unsubscribes after a confirmation dialog or subscribes directly. On success it flips the item's
 * subscribed flag and restyles the button. Button visibility is read when each holder is created,
 * so setSubscribeVisible must be called before rows are created.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.bean.FuncSetting;
import com.raltetix.core.manager.ProtocolNavigator;
import com.raltetix.qcmedia.sdk.bean.HaoItem;
import com.raltetix.qcmedia.sdk.helper.LoginHelper;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.dialogs.MessageInputDialog;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.core.widget.RoundImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.HaoApi;

import java.util.ArrayList;
import java.util.List;

public class HaoListAdapter extends RecyclerView.Adapter<HaoListAdapter.ItemViewHolder> {

    private List<HaoItem> items = new ArrayList<>();
    /**
     * When true, a successful unsubscribe also removes the item from items. Only
     * enableRemoveOnUnsubscribe sets it, and nothing clears it.
     */
    private boolean removeOnUnsubscribe = false;
    /**
     * This is read only in the holder constructor, so holders that already exist keep their old
     * visibility.
     */
    private boolean subscribeVisible = false;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hao_search, parent, false));
    }

    /**
     * Appending 5 items to 10 reports rows 10 to 14 as inserted, while replacing clears the list
     * and redraws it. items must not be null.
     */
    public void updateItems(List<HaoItem> items, boolean isAppend) {
        if (isAppend) {
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        } else {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public boolean isSubscribeVisible() {
        return subscribeVisible;
    }

    public void setSubscribeVisible(boolean subscribeVisible) {
        this.subscribeVisible = subscribeVisible;
    }

    public void enableRemoveOnUnsubscribe() {
        this.removeOnUnsubscribe = true;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is the item most recently bound. The click listeners created once in the
         * constructor read this field, so they act on whatever the holder shows at the moment of
         * the tap.
         */
        private HaoItem item;
        private RoundImageView headImage;
        private TextView nameView;
        private ImageView vipIcon;
        private TextView descriptionView;
        private TextView subscribeButton;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_hao_head);
            vipIcon = itemView.findViewById(R.id.iv_is_vip);
            nameView = itemView.findViewById(R.id.tv_hao_name);
            descriptionView = itemView.findViewById(R.id.tv_description);
            subscribeButton = itemView.findViewById(R.id.tv_subscribed);

            // Visibility is fixed here, once per holder; bind never changes it.
            if (subscribeVisible) {
                subscribeButton.setVisibility(View.VISIBLE);
            } else {
                subscribeButton.setVisibility(View.GONE);
            }

            subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginHelper.checkLogin(itemView.getContext())) {
                        toggleSubscription(item);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null protocol type opens the in-app page for the item's id.
                    // Otherwise the protocol type and value are passed to ProtocolNavigator
                    // together with the item's name.
                    if (TextUtils.isEmpty(item.getProtocolType())) {
                        //打开自己的号主
                        ARouter.getInstance().build("/hao/HaoMainActivity")
                                .withInt("INTENT_ID", item.getId())
                                .navigation(v.getContext());
                    } else {
                        FuncSetting setting = new FuncSetting(2, item.getProtocolType(), item.getProtocolValue());
                        ProtocolNavigator.INSTANCE.navigate(setting, item.getName());
                    }
                }
            });
        }

        public void bind(HaoItem haoItem) {
            this.item = haoItem;
            Glide.with(itemView)
                    .load(haoItem.getImage())
                    .centerCrop()
                    .into(headImage);
            PageConfigCache.showVipBadge(vipIcon, haoItem.isIsVIP());
            nameView.setText(haoItem.getName());
            descriptionView.setText(haoItem.getDescription());
            // item was assigned haoItem just above, so the button reflects the entry being bound.
            updateSubscribeButton(item.isIsSubscribed());
        }

        /**
         * The item's current flag picks the path. A subscribed item needs the dialog to be
         * confirmed before unsubscribe is called, while an unsubscribed one calls getLike right
         * away with no prompt.
         */
        private void toggleSubscription(HaoItem item) {
            if (item.isIsSubscribed()) {
                MessageInputDialog dialog = new MessageInputDialog(itemView.getContext());
                dialog.setTitle("确定取消订阅吗？");
                dialog.setOnClickListener(new MessageInputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String message) {
                        ApiFactory.create(HaoApi.class).unsubscribe(item.getId(), new ApiCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                // Updates the item captured at click; the button is redrawn only
                                // if the holder is still bound to that item.
                                item.setIsSubscribed(false);
                                // The identity check keeps a holder that has since been rebound to
                                // another item from restyling its button with this item's state.
                                if (ItemViewHolder.this.item == item) {
                                    updateSubscribeButton(false);
                                }
                                ToastUtils.showToast(subscribeButton.getContext(), "取消订阅成功");
                                // Removal is done by the captured item rather than by position,
                                // then every row is redrawn. If the flag is off, the row stays and
                                // only its button changes.
                                if (removeOnUnsubscribe) {
                                    items.remove(item);
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // Only codes 400 and 404 show the server's message; any other
                                // failure is silent. The subscribe path below does the same.
                                if (code == 400 || code == 404) {
                                    ToastUtils.showToast(subscribeButton.getContext(), message);
                                }
                            }
                        });
                    }
                });
                dialog.show();
            } else {
                ApiFactory.create(HaoApi.class).getLike(item.getId(), new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The flag is set only after the server confirms. The same identity check
                        // as in unsubscribe guards the restyle.
                        item.setIsSubscribed(true);
                        if (ItemViewHolder.this.item == item) {
                            updateSubscribeButton(true);
                        }
                        ToastUtils.showToast(subscribeButton.getContext(), "订阅成功");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (code == 400 || code == 404) {
                            ToastUtils.showToast(subscribeButton.getContext(), message);
                        }
                    }
                });
            }
        }

        /**
         * Both states restyle the button's existing background, which must be a GradientDrawable
         * or the cast fails. mutate gives this button its own drawable state, so changing the
         * stroke does not alter other views that share the same drawable. The stroke width comes
         * from dp_0_5. Subscribed uses #999999 for both stroke and text, and not subscribed uses
         * #f5554d.
         */
        protected void updateSubscribeButton(boolean isSubscribed) {
            if (isSubscribed) {
                int color = Color.parseColor("#999999");
                GradientDrawable background = (GradientDrawable) subscribeButton.getBackground().mutate();
                background.setStroke(itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5), color);
                subscribeButton.setBackground(background);
                subscribeButton.setTextColor(color);
                subscribeButton.setText(itemView.getContext().getString(R.string.subscribed));
            } else {
                int color = Color.parseColor("#f5554d");
                GradientDrawable background = (GradientDrawable) subscribeButton.getBackground().mutate();
                background.setStroke(itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5), color);
                subscribeButton.setBackground(background);
                subscribeButton.setTextColor(color);
                subscribeButton.setText(itemView.getContext().getString(R.string.add_subscribe));
            }
        }
    }
}
