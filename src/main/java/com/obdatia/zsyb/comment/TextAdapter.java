/*
 * Adapts the replies under one main comment for a ListView, in either a collapsed or an opened
 * layout. While the main comment is not opened and the BigComment reports more than four layers,
 * only four rows show: the first two replies, a "more" row at position 2, and the last reply at
 * position 3. getCount, getViewTypeCount, getItemViewType and getItem all read the same
 * mainLaycomm open flag, so they agree on that layout. Tapping the "more" row sets the flag and
 * starts OpenCommentTask, which fetches every reply in the background and swaps them into mItems
 * on the UI thread. Each reply row binds its text, floor, praise count and avatar, and posts
 * praises through PraiseTask while updating the count locally.
 */
package com.obdatia.zsyb.comment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.BigComment;
import com.obdatia.zsyb.newparam.LatestCommentParam;
import com.obdatia.zsyb.newparam.LayerComment;
import com.obdatia.zsyb.newparam.OpenCommentsResult;
import com.obdatia.zsyb.newparam.PraiseParam;
import com.obdatia.zsyb.result.PraiseJsonResult;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class TextAdapter extends BaseAdapter {
    /**
     * Replies behind the rows; it starts empty, so the list shows nothing until setLayerComment
     * supplies the BigComment's list.
     */
    private List<LayerComment> mItems = new ArrayList<LayerComment>();
    private Context mContext;
    private final LayoutInflater layoutInflater;
    /**
     * Optional callback. When it is null, tapping a reply does nothing.
     */
    private LayCommentListener commentListener;
    private BigComment bigcomment;
    /**
     * Main comment whose isOpenMore flag decides between the collapsed and the full layout. When
     * it is null, the adapter always shows every item.
     */
    private LayerComment mainLaycomm;
    /**
     * Character count of a reply's detail above which the rel_look row is shown.
     */
    public static final int TOTAL = 48;
    private static final int NUMBER_PRE_LINE = 12;
    private final static int IsMostBottom = 1;
    /**
     * Line limit for a reply whose hasMore flag is false. Expanded text gets Integer.MAX_VALUE
     * instead.
     */
    private final static int VIDEO_CONTENT_DESC_MAX_LINE = 4;

    private final static int TYPE_ITEM = 0;
    /**
     * Type of the single "more" row. It only occurs at position 2, and only when two view types
     * are reported.
     */
    private final static int TYPE_MORE = 1;
    private final static int SHRINK_UP_STATE = 1;
    private static final int SPREAD_STATE = 2;
    private static int mState = SHRINK_UP_STATE;

    public TextAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);

    }

    /**
     * Takes the reply list and the main comment from the BigComment. mItems then refers to the
     * list getLayerCommentList returned, so clear and OpenCommentTask change that list in place.
     */
    public void setLayerComment(BigComment bigComment) {
        this.bigcomment = bigComment;
        mItems = bigComment.getLayerCommentList();
        mainLaycomm = bigComment.getMainComment();
    }

    @Override
    public int getCount() {
        // Collapses to four rows only when a main comment exists, is not opened, and the layer
        // count exceeds 4. For example, 10 layers collapsed give 4 rows, and the same 10 give 10
        // once opened. A count of 4 or less always uses mItems.size().
        if (null == bigcomment || bigcomment.getLayerCount() <= 4 || mainLaycomm == null || mainLaycomm.isOpenMore()) {
            return mItems.size();
        } else {
            return 4;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two types only when a main comment exists, is not opened and there are more than three
        // rows. For example, four collapsed rows give 2, while three replies give 1 and so no
        // "more" row.
        if (mainLaycomm == null || mainLaycomm.isOpenMore() || getCount() <= 3) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 2 becomes the "more" row whenever two types are reported. Every other position
        // is a normal reply row.
        if (getViewTypeCount() == 2 && position == 2) {
            return TYPE_MORE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ViewHolder holder = null;
        ViewMoreHolder viewMoreHolder = null;
        int type = getItemViewType(position);
        // Fresh rows are inflated for the requested type, and the holder is stored as the tag so
        // later binds can reuse the looked-up views.
        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM:
                    holder = new ViewHolder();
                    convertView = layoutInflater
                            .inflate(R.layout.item_text, null);
                    holder.nicheng = (TextView) convertView
                            .findViewById(R.id.nicheng_text);

                    holder.pinlun_shutext = (TextView) convertView
                            .findViewById(R.id.pinlun_shutext);
                    holder.dian_zanimg = (ImageView) convertView
                            .findViewById(R.id.dian_zanimg);
                    holder.pindetail = (TextView) convertView
                            .findViewById(R.id.pinlun_detail);
                    holder.number = (TextView) convertView
                            .findViewById(R.id.number);
                    holder.allshow = (ImageView) convertView
                            .findViewById(R.id.allshow);
                    holder.rel_look = (RelativeLayout) convertView
                            .findViewById(R.id.rellook);
                    holder.iv_pic = (ImageView) convertView
                            .findViewById(R.id.tupian_pinlun);
                    convertView.setTag(holder);
                    break;
                case TYPE_MORE:
                    viewMoreHolder = new ViewMoreHolder();
                    convertView = layoutInflater.inflate(R.layout.item_more, null);
                    viewMoreHolder.line_more = (LinearLayout) convertView.findViewById(R.id.line_more);
                    convertView.setTag(viewMoreHolder);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_ITEM:
                    // A recycled view may carry the other row type's holder. The tag is checked,
                    // and a new row is inflated when it does not match.
                    if (convertView.getTag() instanceof ViewHolder) {
                        holder = (ViewHolder) convertView.getTag();
                    } else {
                        holder = new ViewHolder();
                        convertView = layoutInflater
                                .inflate(R.layout.item_text, null);
                        holder.nicheng = (TextView) convertView
                                .findViewById(R.id.nicheng_text);

                        holder.pinlun_shutext = (TextView) convertView
                                .findViewById(R.id.pinlun_shutext);
                        holder.dian_zanimg = (ImageView) convertView
                                .findViewById(R.id.dian_zanimg);
                        holder.pindetail = (TextView) convertView
                                .findViewById(R.id.pinlun_detail);
                        holder.number = (TextView) convertView
                                .findViewById(R.id.number);
                        holder.allshow = (ImageView) convertView
                                .findViewById(R.id.allshow);
                        holder.rel_look = (RelativeLayout) convertView
                                .findViewById(R.id.rellook);
                        holder.allshow = (ImageView) convertView
                                .findViewById(R.id.allshow);
                        holder.rel_look = (RelativeLayout) convertView
                                .findViewById(R.id.rellook);
                        holder.iv_pic = (ImageView) convertView
                                .findViewById(R.id.tupian_pinlun);
                        convertView.setTag(holder);
                    }
                    break;
                case TYPE_MORE:
                    if (convertView.getTag() instanceof ViewMoreHolder) {
                        viewMoreHolder = (ViewMoreHolder) convertView.getTag();
                    } else {
                        viewMoreHolder = new ViewMoreHolder();
                        convertView = layoutInflater.inflate(R.layout.item_more, null);
                        viewMoreHolder.line_more = (LinearLayout) convertView.findViewById(R.id.line_more);
                        convertView.setTag(viewMoreHolder);
                    }
                    break;
            }

        }
        switch (type) {
            case TYPE_ITEM:
                //评论内容文字超出4行才请求的
                if (getItem(position) != null) {
                    // The look row shows only when the detail is longer than TOTAL characters. For
                    // example, a 60-character reply shows it and a 48-character one does not.
                    if (getItem(position).getDetail().length() > TOTAL) {
                        holder.rel_look.setVisibility(View.VISIBLE);
                    } else {
                        holder.rel_look.setVisibility(View.GONE);
                    }
                }

                //子回复已全部展开
                if (mainLaycomm != null && mainLaycomm.isOpenMore()) {

                    // Once opened, each position binds its own item directly.
                    holder.pindetail.setText(getItem(position).getDetail());

                    holder.number.setText(getItem(position).getLayerRowNum() + "");

                    holder.nicheng.setText(getItem(position).getUserName());

                    holder.pinlun_shutext.setText(getItem(position)
                            .getZambiaCount() + "");
                    holder.pindetail.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Replying is offered only on other users' replies: the listener fires
                            // when the reply's user index differs from the logged-in user id cast
                            // to int.
                            if (getItem(position).getUserIdx() != (int) AppContents.getUserInfo().getUserId())
                                if (null != commentListener) {
                                    commentListener.LayComment(getItem(position));
                                }

                        }
                    });
                } else {
                    //当到数据的行数<=3或者大于3但是有没展开的子回复才定位数据的位置
                    if (3 == (position)) {
                        // In collapsed mode, row 3 shows the last reply, the same item getItem
                        // returns for position 3. For example, with 10 replies, row 3 shows index
                        // 9.
                        holder.pindetail
                                .setText(getItem(mItems.size() - 1).getDetail());
                        holder.number.setText(getItem(mItems.size() - 1).getLayerRowNum() + "");

                        holder.nicheng.setText(getItem(mItems.size() - 1).getUserName());

                        holder.pinlun_shutext.setText(getItem(mItems.size() - 1)
                                .getZambiaCount() + "");
                        holder.pindetail.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (getItem(mItems.size() - 1).getUserIdx() != (int) AppContents.getUserInfo().getUserId())
                                    if (null != commentListener) {
                                        commentListener.LayComment(getItem(mItems.size() - 1));
                                    }
                            }
                        });

                    } else {

                        // Covers positions 0 and 1 in collapsed mode, and every position when
                        // there are too few replies to collapse.
                        holder.pindetail.setText(getItem(position).getDetail());

                        holder.number.setText(getItem(position).getLayerRowNum() + "");

                        holder.nicheng.setText(getItem(position).getUserName());

                        holder.pinlun_shutext.setText(getItem(position)
                                .getZambiaCount()
                                + "");

                        holder.pindetail.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (getItem(position).getUserIdx() != (int) AppContents.getUserInfo().getUserId())
                                    if (null != commentListener) {
                                        int idx = getItem(position).getIdx();
                                        System.out.print("这是子回复里面的回复id" + idx);

                                        commentListener.LayComment(getItem(position));
                                    }
                            }
                        });

                    }
                }
                //这种判断根据评论点赞判断出来的
                if (1 == getItem(position).getIsPraised()) {
                    // A server praise flag of 1 paints the count red and marks the item as
                    // clicked. That mark stops later taps from raising the local count again.
                    holder.pinlun_shutext
                            .setTextColor(ContextCompat.getColor(mContext, R.color.red_comment));
                    holder.dian_zanimg
                            .setImageResource(R.drawable.icon_comment_zan_red);
                    getItem(position).setIshasclick(true); // 已点赞设置为true;
                } else {

                    holder.dian_zanimg
                            .setImageResource(R.drawable.icon_comment_zan_gray);
                    holder.pinlun_shutext.setTextColor(Color
                            .parseColor("#bbbbbb"));
                }

                final ImageView clicklikeimg = holder.dian_zanimg;
                final ViewHolder finalHolder = holder;
                holder.dian_zanimg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The praise request is sent on every tap, even for an already-praised
                        // reply; only the local update below is guarded.
                        new PraiseTask(getItem(position), clicklikeimg).execute();
                        // Optimistic update: the colour, animation, flags and a count raised by
                        // one are set before the server answers. notifyDataSetChanged then rebinds
                        // the row from the changed item.
                        if (!getItem(position).isIshasclick()) {
                            finalHolder.pinlun_shutext.setTextColor(ContextCompat.getColor(mContext, R.color.red_comment));
                            clicklikeimg
                                    .setImageResource(R.drawable.icon_comment_zan_red);
                            clicklikeimg.startAnimation(AnimationUtils
                                    .loadAnimation(mContext, R.anim.trans_click_a_like)); // 点赞动画
                            getItem(position).setIshasclick(true);
                            getItem(position).setIsPraised(1);
                            getItem(position).setZambiaCount((getItem(position)
                                    .getZambiaCount() + 1));//本地的点赞数量加一
                            TextAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
                final TextView mContentText =  holder.pindetail;
                // hasMore false keeps the text at four lines. true lifts the limit and hides the
                // look row, since the full text is already shown.
                if(!getItem(position).ishasMore()) {
                    mContentText.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                    mContentText.requestLayout();
                } else {
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    mContentText.requestLayout();
                    holder.rel_look.setVisibility(View.GONE);
                }

                holder.allshow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping allshow flips the item's hasMore flag and rebinds, toggling
                        // between the four-line and the full text.
                        getItem(position).sethasMore(!getItem(position).ishasMore());
                        TextAdapter.this.notifyDataSetChanged();
                    }
                });

                String imgurl = getItem(position).getHeadImg();
                // Avatar paths without an http prefix are treated as relative and joined to the
                // image host.
                if(imgurl != null && !imgurl.startsWith("http")) {
                    imgurl = "https://cmsv3.example" + imgurl;
                }
                // Glide crops the avatar to a circle and shows the default head image while
                // loading and on failure.
                Glide.with(mContext).load(imgurl).transform(new CircleTransform(mContext)).placeholder(R.drawable.touxiang).error(R.drawable.touxiang)
                        .into(holder.iv_pic);
                break;
            case TYPE_MORE:
                viewMoreHolder.line_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The open flag is set at once, so later calls to getCount,
                        // getViewTypeCount and getItem already use the full layout while
                        // OpenCommentTask is still fetching.
                        mainLaycomm.setOpenMore(true);
                        new OpenCommentTask().execute();
                    }
                });
                break;
        }


        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the collapsed or opened layout changes.
        return position;
    }

    @Override
    public LayerComment getItem(int position) {

        // While collapsed, position 3 maps to the last item, the same comment getView shows in
        // row 3.
        if (mainLaycomm != null && !mainLaycomm.isOpenMore() && getCount() > 3 && position == 3) {
            // In collapsed mode, position 2 still returns mItems.get(2), even though that row
            // shows the "more" button instead of a reply.
            return mItems.get(mItems.size() - 1);
        } else {
            return mItems.get(position);
        }
    }

    /**
     * Keeps the views of one reply row so that rebinding skips the findViewById lookups.
     */
    class ViewHolder {
        public TextView nicheng;
        public TextView pinlun_shutext;//右上角的点赞

        public ImageView dian_zanimg;//点赞  dian_zanimg

        public TextView pindetail;//子回复内容
        public TextView number;//楼层

        public ImageView allshow;//全文显示

        public RelativeLayout rel_look;
        public ImageView iv_pic;//head头
    }

    // 查看更多
    class ViewMoreHolder {
        /**
         * Clickable area that opens all replies of the main comment.
         */
        public LinearLayout line_more;
    }

    /**
     * Receives the tapped reply when the user taps the text of another user's reply.
     */
    public interface LayCommentListener {
        void LayComment(LayerComment laycomm);
    }

    public void setLayCommentListener(LayCommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Resets to an empty list: a layer count of 1 makes getCount fall back to mItems.size(), which
     * is now 0. bigcomment is dereferenced, so setLayerComment must have run first. Nothing is
     * notified here, so the caller has to refresh the list.
     */
    public void clear() {
        bigcomment.setLayerCount(1);
        mItems.clear();
    }

    /**
     * Sends one praise for a reply off the UI thread and shows the server's answer as a toast.
     */
    private class PraiseTask extends AsyncTask<Void, Void, PraiseJsonResult> {

        private LayerComment mainComment;
        ImageView dian_zanimg;

        public PraiseTask(LayerComment laycomment, ImageView dian_zanimg) {
            super();
            this.mainComment = laycomment;
            this.dian_zanimg = dian_zanimg;
        }

        @Override
        protected PraiseJsonResult doInBackground(Void... params) {

            PraiseJsonResult anotherResult;

            JSONAccessor mAccessor = new JSONAccessor(mContext, 1);

            // The request names the reply by its index with type value 11, along with the
            // logged-in user id, session token and device id.
            PraiseParam param = new PraiseParam();
            param.setTypeValue(11);
            param.setTypeIndex(mainComment.getIdx());
            param.setUserIdx(String.valueOf(AppContents.getUserInfo()
                    .getUserId()));
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setDeviceKey(CommonMethod.getDeviceId(mContext));
            param.setNewspaperGroupIdx(Integer.parseInt("8679"));

            anotherResult = mAccessor.execute(
                    "https://cmsweb.example/api/Article/PostArticleZambia", param,
                    PraiseJsonResult.class);

            // A null response is passed on as null, so onPostExecute shows nothing.
            if (anotherResult == null) {
                return null;
            } else {
                return anotherResult;
            }
        }

        @Override
        protected void onPostExecute(PraiseJsonResult result) {
            super.onPostExecute(result);
            // Feedback appears only when the server sent a non-empty message. Without one, the
            // optimistic local count stays as set in getView.
            if (result != null && result.getMessage() != null
                    && result.getMessage().length() > 0) {

                // Success with points earned shows the image toast with the points. Success
                // without points, and any failure, show the message text.
                if (result.Result) {
                    if (result.getIntegral() > 0) {
                        MyToast.showImageToast(mContext,
                                R.drawable.icon_toast_xwdz, "新闻点赞",
                                result.getIntegral()).show();
                    } else {
                        Toast.makeText(mContext, result.Message,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, result.Message, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }

    }

    /**
     * 加载主评论下的全部子回复
     */
    private class OpenCommentTask extends AsyncTask<Boolean, Void, Boolean> {
        /**
         * Replies fetched in the background and held until onPostExecute copies them. It stays
         * null when the status is false or the data is empty.
         */
        private List<LayerComment> newItems;

        @Override
        protected Boolean doInBackground(Boolean... params) {
            Boolean result = false;
            OpenCommentsResult anotherResult;
            // Reads the main comment's index from mainLaycomm, so the task expects setLayerComment
            // to have supplied a main comment.
            JSONAccessor mAccessor = new JSONAccessor(mContext, 2);
            LatestCommentParam param = new LatestCommentParam();
            param.setId(mainLaycomm.getIdx());
            param.setToken(AppContents.getUserInfo().getSessionId());
            anotherResult = mAccessor.execute("https://cmsweb.example/api/CommentApi/GetLayarList/", param,
                    OpenCommentsResult.class);

            if (anotherResult != null) {
                boolean Status = anotherResult.isStatus();
                // Only the first reply flagged as the bottom one is dropped. The loop breaks right
                // after remove, so the shifted indexes are never read.
                if (Status && anotherResult.getData().size() > 0) {
                    // The new items are copied into mItems on the UI thread in onPostExecute.
                    for (int i = 0; i < anotherResult.getData().size(); i++) {
                        if (anotherResult.getData().get(i).getIsMostBottom() == IsMostBottom) {
                            anotherResult.getData().remove(i);
                            break;
                        }
                    }

                    newItems = new ArrayList<LayerComment>(anotherResult.getData());
                }
                // Any non-null response counts as success, even with a false status. In that case
                // the list is refreshed with no new data, but in the opened layout.
                result = true;
            } else {
                return false;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (result) {
                if (newItems != null) {
                    // The fetched replies replace mItems in place on the UI thread, so getView
                    // never sees a half-filled list.
                    mItems.clear();
                    mItems.addAll(newItems);
                }
                // Rebinds every row; the open flag set on the tap now shows each reply in its own
                // row.
                notifyDataSetChanged();
            }
        }

    }

}
