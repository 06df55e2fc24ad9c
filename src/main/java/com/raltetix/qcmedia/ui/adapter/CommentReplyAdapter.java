/*
 * Lists the replies under one comment and collapses long threads to three rows until the user
 * expands them. Each reply can be liked, replied to, or reported through a menu. The expanded flag
 * is shared by getItemCount, onBindViewHolder and every holder, and getItemCount may set it
 * itself. Like, unlike and reply requests go through ArticleApi with the article id, source type
 * and channel id given to the constructor; a like updates the reply item in place and redraws its
 * row. Liking and replying go ahead only when LoginHelper.checkLogin returns true.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.dialog.CommonDialog;
import com.raltetix.qcmedia.sdk.bean.CommentReplyItem;
import com.raltetix.qcmedia.sdk.helper.LoginHelper;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.dialogs.SendMessageDialog;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.qcmedia.ui.widget.CollapsibleTextView;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.api.ArticleApi;

import java.util.List;

import org.jetbrains.annotations.Nullable;
public class CommentReplyAdapter extends RecyclerView.Adapter<CommentReplyAdapter.ItemViewHolder> {

    /**
     * Used for the dialogs and toasts opened from the rows.
     */
    private Context context;

    private LayoutInflater inflater;

    private List<CommentReplyItem> comments;

    /**
     * Once true, this flag is never set back to false here; expandComments and getItemCount are
     * its only writers.
     */
    private boolean expanded = false;

    /**
     * articleId, sourceType and channelId are passed unchanged into every postReply call.
     */
    private int articleId;

    private int sourceType;

    private int channelId;

    public CommentReplyAdapter(Context context, List<CommentReplyItem> list, int articleId, int sourceType, int channelId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        comments = list;

        this.articleId = articleId;
        this.sourceType = sourceType;
        this.channelId = channelId;
    }

    @Override
    public int getItemCount() {
        if (expanded) {
            return comments == null ? 0 : comments.size();
        } else {
            // Collapsed: show at most three replies; short lists count as already expanded
            if (comments != null && comments.size() > 3) {
                return 3;
            } else {
                // Because the flag is set here, lists of three or fewer never show the expand
                // control and bind their rows by plain position; a null list also counts as
                // expanded.
                expanded = true;
                return comments == null ? 0 : comments.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // While collapsed, the third slot shows the last reply
        if (!expanded && holder.getAdapterPosition() == 2) {
            holder.bind(comments.get(comments.size() - 1), holder.getAdapterPosition());
        } else {
            // In every other case the adapter position maps straight to the list index.
            holder.bind(comments.get(position), holder.getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_comment_reply, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nicknameView;
        private TextView timeView;
        private TextView ipView;
        private LinearLayout praiseLayout;
        private TextView likeCountView;
        private ImageView praiseIcon;
        private CollapsibleTextView contentView;
        private TextView openHideView;
        private View bottomLine;

        /**
         * position, displayPosition and isLastItem are refreshed on every bind and read by the
         * click handlers and getDisplayIndex.
         */
        private int position = 0;
        private int displayPosition = 1;
        private boolean isLastItem = false;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nicknameView = itemView.findViewById(R.id.tv_user_nickname);
            timeView = itemView.findViewById(R.id.tv_time);
            ipView = itemView.findViewById(R.id.tv_ip_home);
            praiseLayout = itemView.findViewById(R.id.llPraise);
            likeCountView = itemView.findViewById(R.id.tv_like_count);
            praiseIcon = itemView.findViewById(R.id.iv_praise);
            contentView = itemView.findViewById(R.id.tv_reply_content);
            openHideView = itemView.findViewById(R.id.tv_open_hide_floor);
            bottomLine = itemView.findViewById(R.id.bottom_line);

            // Report menu with a single entry; choosing it shows a toast and sends no request from
            // this code.
            itemView.findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CommonDialog.Builder(context)
                            .setPosition(CommonDialog.Position.BOTTOM)
                            .setItems(new String[]{"举 报"})
                            .setListener(new CommonDialog.DialogListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Here position is the chosen menu index, not the row, and it
                                    // shadows the holder's field.
                                    if (position == 0) {
                                        ToastUtils.showToast(context, "举报成功");
                                    }
                                }

                                @Override
                                public void onItemSelected(@Nullable String item) {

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

        public void bind(final CommentReplyItem comment, int position) {
            this.position = position;
            displayPosition = position + 1;
            // Compares against the adapter's current count, so in collapsed mode the third row is
            // the last one, and in expanded mode only the final reply is.
            isLastItem = getItemCount() == displayPosition;

            // Prefixes the nickname with the reply's floor number. Example: with 10 replies
            // collapsed, the rows read 1, 2 and 10; after expanding they read 1 to 10.
            nicknameView.setText(getDisplayIndex(position) + itemView.getContext().getResources().getString(R.string.blank) + comment.getNickName());
            timeView.setText(comment.getCommentTime());
            likeCountView.setText(String.valueOf(comment.getLikeCount()));
            if (comment.isLiked()) {
                praiseIcon.setImageResource(R.drawable.ic_commit_praise_yet);
            } else {
                praiseIcon.setImageResource(R.drawable.ic_commit_praise_not);
            }

            // While collapsed, the expand control sits on the second row, between the first
            // replies and the last one.
            if (!expanded && position == 1) {
                openHideView.setVisibility(View.VISIBLE);
            } else {
                openHideView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(comment.getIpHome())) {
                ipView.setVisibility(View.GONE);
            } else {
                ipView.setVisibility(View.VISIBLE);
                ipView.setText(comment.getIpHome());
            }

            // Long reply text is limited to three lines by the CollapsibleTextView.
            contentView.setCollapsedLines(3);

            // When the reply targets another user, the text gets a reply prefix and that user's
            // nickname.
            if (TextUtils.isEmpty(comment.getReplyToNickName())) {
                contentView.setFullString(comment.getContent());
            } else {
                contentView.setFullString("回复 " + comment.getReplyToNickName() + "：" + comment.getContent());
            }

            // The divider is hidden under the last visible row.
            bottomLine.setVisibility(isLastItem ? View.GONE : View.VISIBLE);

            // Listeners are created again on each bind so they capture the reply this holder now
            // shows.
            praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginHelper.checkLogin(praiseLayout.getContext())) {
                        toggleLike(comment);
                    }
                }
            });

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReplyDialog(context, comment);
                }
            });

            openHideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandComments();
                }
            });

            // Tapping the row opens the same kind of reply dialog as tapping the text, but on
            // success it also redraws the whole list. Taps on the text itself go to the content
            // view's own listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginHelper.checkLogin(itemView.getContext())) {
                        return;
                    }
                    SendMessageDialog.builder(itemView.getContext())
                            .setHint("回复 " + comment.getNickName() + "：")
                            .setOnSendListener(new SendMessageDialog.OnSendListener() {
                                @Override
                                public void onSend(String content) {
                                    if (TextUtils.isEmpty(content)) {
                                        ToastUtils.showToast(context, context.getString(R.string.input_content_cannot_empty));
                                        return;
                                    }
                                    // comment.getId() is sent as the id of the reply being
                                    // answered. Only failures with code 400 show the server's
                                    // message; other failures show nothing.
                                    ApiFactory.create(ArticleApi.class).postReply(articleId, comment.getId(), content, sourceType, channelId, new ApiCallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            ToastUtils.showToast(context, "回复成功");
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailure(int code, String errorMsg) {
                                            if (code == 400) {
                                                ToastUtils.showToast(context, errorMsg);
                                            }
                                        }
                                    });
                                }
                            }).build().show();
                }
            });

        }

        // While collapsed, the last row shows the final reply, so it gets the total count as its index
        private int getDisplayIndex(int position) {
            if (expanded) {
                return position + 1;
            } else {
                if (isLastItem) {
                    return comments.size();
                } else {
                    return position + 1;
                }
            }
        }

        /**
         * On success the count is lowered locally rather than reloaded, and only the row at the
         * position captured when the request was made is redrawn.
         */
        private void cancelLike(CommentReplyItem comment, int position) {
            ApiFactory.create(ArticleApi.class).unlikeComment(comment.getId(), new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    comment.setLiked(false);
                    comment.setLikeCount(comment.getLikeCount() - 1);

                    notifyItemChanged(position);
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    if (code == 400) {
                        ToastUtils.showToast(itemView.getContext(), errorMsg);
                    }
                }
            });
        }

        /**
         * Mirror of cancelLike: it marks the reply liked, adds one to its count and redraws that
         * row.
         */
        private void like(CommentReplyItem comment, int position) {
            ApiFactory.create(ArticleApi.class).likeComment(comment.getId(), new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    comment.setLiked(true);
                    comment.setLikeCount(comment.getLikeCount() + 1);

                    notifyItemChanged(position);
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    if (code == 400) {
                        ToastUtils.showToast(itemView.getContext(), errorMsg);
                    }
                }
            });
        }

        /**
         * Picks the request from the reply's current local liked flag and passes the position
         * saved at bind time.
         */
        private void toggleLike(CommentReplyItem comment) {
            if (comment.isLiked()) {
                cancelLike(comment, position);
            } else {
                like(comment, position);
            }
        }

        /**
         * The dialog opens only when LoginHelper.checkLogin returns true.
         */
        private void showReplyDialog(Context context, CommentReplyItem comment) {
            if (LoginHelper.checkLogin(context)) {
                SendMessageDialog.builder(context)
                        .setHint("回复 " + comment.getNickName() + "：")
                        .setOnSendListener(new SendMessageDialog.OnSendListener() {
                            @Override
                            public void onSend(String content) {
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtils.showToast(context, context.getString(R.string.input_content_cannot_empty));
                                    return;
                                }
                                submitReply(comment.getId(), content);
                            }
                        }).build().show();
            }
        }

        /**
         * Switches to expanded and redraws everything, so getItemCount returns the full size and
         * rows bind by plain position.
         */
        private void expandComments() {
            expanded = true;
            notifyDataSetChanged();
        }

        /**
         * Unlike the row-tap path, success here only shows a toast and the list is not redrawn.
         */
        private void submitReply(int floorId, String content) {
            ApiFactory.create(ArticleApi.class).postReply(articleId, floorId, content,
                    sourceType, channelId, new ApiCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.showToast(context, "回复成功");
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            if (code == 400) {
                                ToastUtils.showToast(itemView.getContext(), errorMsg);
                            }
                        }
                    });
        }
    }
}
