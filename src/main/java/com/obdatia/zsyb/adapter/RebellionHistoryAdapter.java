/*
 * Binds a list of HistoryBean records to list rows, each showing subject, content, applicant name
 * and phone, a status badge, a formatted creation time and a grid of media thumbnails. The outer
 * getView reuses rows through ViewHolder and fills the text fields from getItem. It then builds a
 * photo list and a playback source from the record's file type and hands them to the row's own
 * ImageAdapter through addData before calling notifyDataSetChanged. ImageAdapter sizes each cell
 * to a quarter of the screen width less 60dp and loads thumbnails with Glide. Taps go to
 * AlbumActivity, to a system video viewer through playVideo, or to VoiceManager for audio.
 */
package com.obdatia.zsyb.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.AlbumActivity;
import com.obdatia.zsyb.newparam.HistoryBean;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.DateUtils;
import com.obdatia.zsyb.util.GlideRoundTransform;
import com.obdatia.zsyb.util.VoiceManager;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdedex.lib.util.DensityUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caller's list reference as passed, not a copy, so changes to that list show up on the
 * next getCount and getView; mItems must be non-null because getCount reads its size.
 */
public class RebellionHistoryAdapter extends BaseAdapter {
    private final String TAG = "SimpleAdapter";
    private List<HistoryBean> mItems;
    private Context mContext;
    private final LayoutInflater layoutInflater;
    /**
     * Colour string handed to Color.parseColor for every row's title; a string that method can't
     * parse makes getView throw IllegalArgumentException.
     */
    private String themeColor;

    public RebellionHistoryAdapter(List<HistoryBean> mItems, Context mContext, String themeColor) {
        this.mItems = mItems;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        this.themeColor = themeColor;
    }

    public int getCount() {
        return mItems.size();
    }

    public HistoryBean getItem(int i) {
        return mItems.get(i);
    }

    /**
     * The row position doubles as the id, so ids follow positions and don't stay with a record
     * when the list changes.
     */
    public long getItemId(int i) {
        return i;
    }

    /**
     * Recycles the row when one is given, then resets every bound field from the item at position
     * i, because a reused row still carries the previous record's text, badge, time visibility and
     * grid contents.
     */
    public View getView(final int i, View view, ViewGroup viewGroup
    ) {
        ViewHolder holder;
        if (view == null) {
            // The two literals differ, so this test is false and the item_history_listview layout
            // is the one inflated; the same holds for every identical test below.
            if ("8679".equals("8002")) {
                view = layoutInflater.inflate(R.layout.item_yiwuhistory_listview, null);
            } else {
                view = layoutInflater.inflate(R.layout.item_history_listview, null);
            }

            holder = new ViewHolder();

            holder.text_title = (TextView) view.findViewById(R.id.texttitle);
            holder.img_examine = (ImageView) view.findViewById(R.id.imgexamine);
            holder.text_context = (TextView) view.findViewById(R.id.textcontext);
            holder.text_name = (TextView) view.findViewById(R.id.textname);
            holder.text_phone = (TextView) view.findViewById(R.id.textphone);
            holder.text_time = (TextView) view.findViewById(R.id.texttime);

            holder.gridview = (DefineGirdView) view.findViewById(R.id.grid_view);
            // Each inflated row gets one ImageAdapter for its whole life; when the row is recycled
            // the same adapter is reused and addData replaces its contents.
            holder.adapter = new ImageAdapter();
            holder.gridview.setAdapter(holder.adapter);

            // The params object is edited in place, without a setLayoutParams call.
            ViewGroup.LayoutParams linearParams = holder.gridview.getLayoutParams();
            DisplayMetrics dm = new DisplayMetrics();
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            if ("8679".equals("8002")) {
                linearParams.width = ((screenWidth - DensityUtils.dp2px(mContext, 60)) / 4) * 8 + DensityUtils.dp2px(mContext, 8) * 8;
            } else {
                // Makes the grid wide enough for five cells of the size ImageAdapter gives each
                // cell, plus 8dp per cell; e.g. a 1080px screen at density 3 gives 60dp = 180px
                // and 8dp = 24px, so (1080 - 180) / 4 = 225 and 225 * 5 + 24 * 5 = 1245px.
                linearParams.width = ((screenWidth - DensityUtils.dp2px(mContext, 60)) / 4) * 5 + DensityUtils.dp2px(mContext, 8) * 5;
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.text_title.setText(getItem(i).getSubject());
        // Parsed again on every bind; any colour string Color.parseColor rejects fails here for
        // each row.
        holder.text_title.setTextColor(Color.parseColor(themeColor));
        holder.text_context.setText(getItem(i).getContent());
        holder.text_name.setText(getItem(i).getApplyName());
        holder.text_phone.setText(getItem(i).getApplyTel());

        // Status 0 shows the notaudited badge, 1 shows alreadypassed, and any other value,
        // negative included, shows notthrough.
        int status = getItem(i).getStatus();
        if ("8679".equals("8002")) {
            if (status == 0) {
                holder.img_examine.setImageResource(R.drawable.notconsult);
            } else if (status == 1) {
                holder.img_examine.setImageResource(R.drawable.throughissue);
            } else {
                holder.img_examine.setImageResource(R.drawable.hasconsult);
            }
        } else {
            if (status == 0) {
                holder.img_examine.setImageResource(R.drawable.notaudited);
            } else if (status == 1) {
                holder.img_examine.setImageResource(R.drawable.alreadypassed);
            } else {
                holder.img_examine.setImageResource(R.drawable.notthrough);
            }
        }


        String postime = getItem(i).getCreateDate();
        // Reset to VISIBLE first because a recycled row may have had its time hidden by an earlier
        // bind.
        holder.text_time.setVisibility(View.VISIBLE);
        try {
            // getRebellionTime is run on the same input up to three times; an empty result hides
            // the time, and a ParseException falls back to showing the raw createDate string.
            if (!"".equals(DateUtils.getRebellionTime(postime))
                    && DateUtils.getRebellionTime(postime).length() > 0) {
                holder.text_time.setText(DateUtils.getRebellionTime(postime));
            } else {
                holder.text_time.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            holder.text_time.setText(postime);
        }


        // File type 3 yields the picture list with an empty video; 2 yields one thumbnail plus the
        // file source; 4 adds the audio duration to that; any other type leaves photos empty, so
        // the grid is hidden.
        int filetype = getItem(i).getFileType();
        String video = null;
        int audiotime = 0;
        List<String> photos = new ArrayList<String>();

        if (filetype == 3) {
            // ArrayList.addAll throws NullPointerException if getPictrueList returns null.
            photos.addAll(getItem(i).getPictrueList());
            video = "";
        } else if (filetype == 2) {
            String mQiNiuUrl = getItem(i).getQiniuVideoThumbnailUrl();
            // The thumbnail URL is added even when it is null, so the grid still shows one cell
            // for types 2 and 4.
            photos.add(mQiNiuUrl);
            video = getItem(i).getQiniuFile();
        } else if (filetype == 4) {
            String mQiNiuUrl = getItem(i).getQiniuVideoThumbnailUrl();
            photos.add(mQiNiuUrl);
            video = getItem(i).getQiniuFile();
            audiotime = getItem(i).getQiniuFileTime();
        }

        // != binds tighter than |, so this is false | true, which is true; after the next line
        // hasData equals photos.size() > 0.
        boolean hasData = false | photos != null;
        hasData &= photos.size() > 0;

        if (hasData) {
            holder.gridview.setVisibility(View.VISIBLE);
            holder.adapter.addData(photos, filetype, video, audiotime);
            // Needed because the reused adapter's data was just replaced by addData.
            holder.adapter.notifyDataSetChanged();
        } else {
            holder.gridview.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Child views cached in the row's tag so findViewById runs only once per inflated row.
     */
    class ViewHolder {
        public TextView text_title;
        public ImageView img_examine;
        public TextView text_context;
        public TextView text_name;
        public TextView text_phone;
        public TextView text_time;

        public DefineGirdView gridview;
        public ImageAdapter adapter;


    }

    /**
     * Grid adapter for one row; its behaviour per cell depends on the file type, source and
     * duration last passed to addData.
     */
    private class ImageAdapter extends BaseAdapter {

        private ArrayList<String> mPhotoList = new ArrayList<String>();
        private String video;
        private int mFileType;
        private int filetime;

        /**
         * Clears and copies the given photos into its own list, so later changes to the caller's
         * list don't reach the grid; the other three values pick the icon and click handler in
         * getView.
         */
        public void addData(List<String> photos, int filetype, String video, int audiotime) {
            mPhotoList.clear();
            mPhotoList.addAll(photos);
            mFileType = filetype;
            this.video = video;
            filetime = audiotime;

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // The else branch is the one taken, capping the grid at five cells to match the width
            // set in the outer getView; e.g. seven pictures show five, and an empty list shows
            // none.
            int count = 0;

            if ("8679".equals("8002")) {
                count = mPhotoList.size() > 8 ? 8 : mPhotoList.size();
            } else {
                count = mPhotoList.size() > 5 ? 5 : mPhotoList.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return mPhotoList.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImgHolder holder = null;
            // Only a freshly inflated cell gets its size and holder; a recycled cell keeps both.
            if (convertView == null) {

                holder = new ImgHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_gridview, null);
                holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);


                holder.imgplay = (ImageView) convertView.findViewById(R.id.imgplay);
                holder.tv_audiotime = (TextView) convertView.findViewById(R.id.tv_audiotime);

                DisplayMetrics dm = new DisplayMetrics();
                int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                // Square cell whose side is (screen width - 60dp) / 4, the same cell size the
                // outer grid width is built from.
                convertView.setLayoutParams(new AbsListView.LayoutParams((screenWidth - DensityUtils.dp2px(mContext, 60)) / 4, (screenWidth - DensityUtils.dp2px(mContext, 60)) / 4));
                convertView.setTag(holder);
            } else {
                holder = (ImgHolder) convertView.getTag();
            }

            // Pictures: hides the overlay and opens AlbumActivity at this position with the whole
            // list, so the viewer can page through every picture, not just the five shown.
            if (mFileType == 3) {
                holder.tv_audiotime.setVisibility(View.GONE);
                holder.imgplay.setVisibility(View.INVISIBLE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AlbumActivity.class);
                        intent.putExtra("EXTRA_ALBUM_INDEX", position);
                        intent.putExtra("SHOW_ALBUM_BOTTOM", 1);
                        intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", mPhotoList);
                        mContext.startActivity(intent);
                    }

                });
            } else if (mFileType == 2) {
                holder.tv_audiotime.setVisibility(View.GONE);
                holder.imgplay.setVisibility(View.VISIBLE);
                holder.imgplay.setImageResource(R.drawable.videoplay);
                // The play handler is attached only when a source string is non-empty, and it sits
                // on the play icon, not on the whole cell.
                if (video != null && video.length() > 0) {
                    holder.imgplay.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            playVideo(video);
                        }
                    });
                }
            } else if (mFileType == 4) {
                holder.imgplay.setVisibility(View.VISIBLE);
                holder.imgplay.setImageResource(R.drawable.audioplay);
                holder.tv_audiotime.setVisibility(View.VISIBLE);

                // AudioTimeToShow turns the stored duration into the label text.
                String timeshow = CommonMethod.AudioTimeToShow(filetime);

                holder.tv_audiotime.setText(timeshow);

                if (video != null && video.length() > 0) {
                    holder.imgplay.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            VoiceManager v = VoiceManager.getInstance(mContext);
                            v.startPlay(video);
                        }
                    });

                }


            }
            // Runs for every file type; in types 2 and 4 the single entry is the thumbnail URL.
            // The corner radius passed is 12px converted to dp.
            Glide.with(mContext).load(mPhotoList.get(position)).transform(new GlideRoundTransform(mContext,
                    DensityUtils.px2dp(mContext, 12))).into(holder.iv_pic);
            return convertView;
        }


    }

    protected void playVideo(String videoPath) {
        Intent in = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(videoPath);
        in.setDataAndType(uri, "video/*");
        mContext.startActivity(in);
    }

    /**
     * Per-cell cached views, stored in the cell's tag by ImageAdapter.getView.
     */
    class ImgHolder {
        ImageView iv_pic, imgplay;
        TextView tv_audiotime;
    }


}
