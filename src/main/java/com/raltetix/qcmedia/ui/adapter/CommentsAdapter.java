/*
 * Shows a list of comments, each row with avatar, nickname, time, text, an optional IP location, a
 * like count and a nested list of replies. Pages of CommentItem come in through updateComments,
 * which either appends to or replaces the backing list. Each row's holder wires up three actions:
 * a menu dialog, a like toggle and a tap that opens a reply dialog. The like toggle and the reply
 * both need LoginHelper.checkLogin to pass first. sourceId, sourceType and sourceFlag are handed
 * unchanged to postReply and to every nested CommentReplyAdapter.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.dialog.CommonDialog;
import com.raltetix.qcmedia.sdk.bean.CommentItem;
import com.raltetix.qcmedia.sdk.helper.LoginHelper;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.dialogs.SendMessageDialog;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.core.widget.RoundImageView;
import com.bumptech.glide.Glide;

import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.sdk.api.ArticleApi;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ItemViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter owns this list; updateComments copies entries into it with addAll instead of
     * keeping the caller's list.
     */
    private List<CommentItem> comments = new ArrayList<>();
    /**
     * These three values identify what the comments belong to. They are not used by the like
     * calls, only forwarded to postReply and to CommentReplyAdapter.
     */
    private int sourceId;
    private int sourceType;
    private int sourceFlag;

    public CommentsAdapter(Context context, int sourceId, int sourceType, int sourceFlag) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourceFlag = sourceFlag;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The position passed here is captured by the holder's like listener and used after the
        // request returns to notify that row.
        holder.bind(comments.get(position), holder.getAdapterPosition());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_comments, parent, false));
    }

    /**
     * Appending notifies only the new range: with 20 comments shown and 10 arriving, start is 20
     * and rows 20 to 29 are reported inserted. Replacing clears the list and redraws everything.
     * items must not be null. An empty list notifies a zero-length range when appending and
     * empties the list when replacing.
     */
    public void updateComments(List<CommentItem> items, boolean isAppend) {
        if (isAppend) {
            int start = comments.size();
            comments.addAll(items);
            notifyItemRangeInserted(start, items.size());
        } else {
            comments.clear();
            comments.addAll(items);
            notifyDataSetChanged();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView headImage;
        private TextView nicknameView;
        private TextView timeView;
        private TextView contentView;
        private TextView ipView;
        private CommentReplyAdapter replyAdapter;
        private RecyclerView replyList;
        private LinearLayout praiseLayout;
        private TextView likeCountView;
        private ImageView praiseIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_user_head);
            nicknameView = itemView.findViewById(R.id.tv_user_nickname);
            timeView = itemView.findViewById(R.id.tv_comments_time);
            ipView = itemView.findViewById(R.id.tv_ip_home);
            contentView = itemView.findViewById(R.id.tv_comment);
            praiseLayout = itemView.findViewById(R.id.llPraise);
            likeCountView = itemView.findViewById(R.id.tv_like_count);
            praiseIcon = itemView.findViewById(R.id.iv_praise);
            replyList = itemView.findViewById(R.id.rv_comment_reply);
            // The layout manager is set once per holder; each bind only swaps the adapter.
            replyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            // The menu dialog has a single entry. Choosing index 0 only shows a toast and sends no
            // request. onConfirm and onCancel do nothing.
            itemView.findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CommonDialog.Builder(context)
                            .setPosition(CommonDialog.Position.BOTTOM)
                            .setItems(new String[]{"举 报"})
                            .setDialogListener(new CommonDialog.DialogListener() {
                                @Override
                                public void onItemSelected(int position) {
                                    if (position == 0) {
                                        ToastUtils.showToast(context, "举报成功");
                                    }
                                }

                                @Override
                                public void onConfirm(@Nullable String text) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .build()
                            .show();
                }
            });
        }

        /**
         * The listeners are created again on every bind so that they close over this commentItem
         * and position, not those of a row the recycled holder showed before.
         */
        public void bind(CommentItem commentItem, int position) {
            Glide.with(itemView)
                    .load(commentItem.getHeadImage())
                    .centerCrop()
                    .into(headImage);
            nicknameView.setText(commentItem.getNickName());
            timeView.setText(commentItem.getCommentTime());
            contentView.setText(commentItem.getContent());
            likeCountView.setText(String.valueOf(commentItem.getLikeCount()));
            // Both branches set the icon, and the IP view's visibility is set both ways below,
            // because a recycled holder keeps whatever the previous row set.
            if (commentItem.isLiked()) {
                praiseIcon.setImageResource(R.drawable.ic_commit_praise_yet);
            } else {
                praiseIcon.setImageResource(R.drawable.ic_commit_praise_not);
            }
            if (TextUtils.isEmpty(commentItem.getIpHome())) {
                ipView.setVisibility(View.GONE);
            } else {
                ipView.setVisibility(View.VISIBLE);
                ipView.setText(commentItem.getIpHome());
            }

            // A new CommentReplyAdapter is built on each bind. When replies are null or empty, the
            // list is only hidden and keeps its old adapter.
            if (commentItem.getReplies() != null && commentItem.getReplies().size() > 0) {
                replyList.setVisibility(View.VISIBLE);
                replyAdapter = new CommentReplyAdapter(context, commentItem.getReplies(), sourceId, sourceType, sourceFlag);
                replyList.setAdapter(replyAdapter);
            } else {
                replyList.setVisibility(View.GONE);
            }

            praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When checkLogin returns false, the tap does nothing more here.
                    if (LoginHelper.checkLogin(praiseLayout.getContext())) {
                        handleLikeClick(commentItem, position);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginHelper.checkLogin(itemView.getContext())) {
                        return;
                    }
                    SendMessageDialog.builder(itemView.getContext())
                            .setHint("回复 " + commentItem.getNickName() + "：")
                            .setListener(new SendMessageDialog.OnSendListener() {
                                @Override
                                public void onSend(String message) {
                                    // An empty message is refused with a toast and never sent.
                                    if (TextUtils.isEmpty(message)) {
                                        ToastUtils.showToast(context, context.getString(R.string.input_content_cannot_empty));
                                        return;
                                    }
                                    // The reply targets this comment's id along with the adapter's
                                    // source fields. On success the row is rebound through
                                    // notifyItemChanged at the holder's current adapter position,
                                    // from the same CommentItem.
                                    ApiFactory.create(ArticleApi.class).postReply(sourceId, commentItem.getId(), message, sourceType, sourceFlag, new ApiCallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            ToastUtils.showToast(context, "回复成功");
                                            notifyItemChanged(getAdapterPosition());
                                        }

                                        @Override
                                        public void onFailure(int code, String message) {
                                            // Only code 400 shows the server's message; any other
                                            // failure is silent. The like calls below follow the
                                            // same rule.
                                            if (code == 400) {
                                                ToastUtils.showToast(itemView.getContext(), message);
                                            }
                                        }
                                    });

                                }
                            })
                            .build()
                            .show();
                }
            });
        }

        /**
         * The local isLiked flag decides which request is sent, so the tap acts as a toggle.
         */
        private void handleLikeClick(CommentItem commentItem, int position) {
            if (commentItem.isLiked()) {
                unlike(commentItem, position);
            } else {
                like(commentItem, position);
            }
        }

        private void unlike(CommentItem commentItem, int position) {
            ApiFactory.create(ArticleApi.class).unlikeComment(commentItem.getId(), new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Local state changes only after the server confirms. A comment at 5 likes
                    // drops to 4 and shows the not-liked icon once the row at position is rebound.
                    commentItem.setLiked(false);
                    commentItem.setLikeCount(commentItem.getLikeCount() - 1);
                    notifyItemChanged(position);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (code == 400) {
                        ToastUtils.showToast(itemView.getContext(), message);
                    }
                }
            });
        }

        private void like(CommentItem commentItem, int position) {
            ApiFactory.create(ArticleApi.class).likeComment(commentItem.getId(), new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    // This mirrors unlike: 5 likes become 6 and the liked icon shows after the
                    // rebind.
                    commentItem.setLiked(true);
                    commentItem.setLikeCount(commentItem.getLikeCount() + 1);
                    notifyItemChanged(position);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (code == 400) {
                        ToastUtils.showToast(itemView.getContext(), message);
                    }
                }
            });
        }
    }
}
