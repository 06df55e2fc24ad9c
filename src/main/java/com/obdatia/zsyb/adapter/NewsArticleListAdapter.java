/*
 * Binds a list of Article records to swipeable list rows, picking one of several row layouts for
 * each item. getItemViewType maps an article's type, media type, image list and type value onto a
 * layout code. getView inflates that layout once per recycled row and caches its child views in a
 * ViewHolder. It then fills the title, summary, relative post time, live status, comment count or
 * zone name, media badge and images, loading every picture through setImage and Glide. The theme
 * color is read once from shared preferences and tints the badge icons; isShow switches rows into
 * search mode, which shows the article's parent class name and hides the news icon.
 */
package com.obdatia.zsyb.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.widget.listview.BaseSwipListAdapter;
import com.obdedex.lib.util.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsArticleListAdapter extends BaseSwipListAdapter {
    private Activity context;
    /**
     * Scratch timestamp shared by getView and getTime: it holds the last post or start time with
     * 'T' replaced by a space. Each method writes it before reading it, so no value carries over
     * from one row to the next.
     */
    private String fortime;
    /**
     * The constructor keeps the caller's list object as it is, so later changes the caller makes
     * to it show up in getCount and getItem.
     */
    private List<Article> newsList = new ArrayList<Article>();
    public static final String TAG = "NewsArticleListAdapter";
    /**
     * True puts rows in search mode: the zone name replaces the comment count, and the news icon
     * and most media badges are hidden.
     */
    private boolean isShow;
    private SharedPreferences settings;
    /**
     * A color string handed to Color.parseColor each time a badge is tinted; "#e76414" is used
     * when the preference is absent.
     */
    private String themeColor;

    public NewsArticleListAdapter(Activity context, List<Article> newsList, boolean isShowList) {
        super();

        this.newsList = newsList;
        this.context = context;
        this.isShow = isShowList;
        // Mode 0 is Context.MODE_PRIVATE; the theme color is read only here, so a change to it
        // applies only to adapters created afterwards.
        settings = context.getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor", "#e76414");
    }

    @Override
    public int getCount() {
        return newsList.size();
    }



    @Override
    public int getViewTypeCount() {
        return 10;
    }

    /**
     * Rules are tried in order and the first match wins, with 1 as the fallback. Example: a type-3
     * article with a single image path gives 0, while any article whose image list contains a
     * comma gives 3, including a type-3 one. A media-type-6 article gives 5 with no image and 1
     * with one.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 1;
        // getImgSrcs is read for every item, because the second rule calls length() on it whenever
        // the first fails, so it must never be null.
        if (getItem(position).getType() == 3 && getItem(position).getImgSrcs().indexOf(",") == -1) {
            type = 0;
        } else if (getItem(position).getImgSrcs().length() > 0 && getItem(position).getImgSrcs().indexOf(",") != -1) {
            type = 3;
        } else if (getItem(position).getType() == 2 && getItem(position).getMediaType() == 2 && getItem(position).getType() == 2) {
            type = 4;
        } else if (getItem(position).getMediaType() == 6) {
            // getImgSrc must also be non-null for media type 6, since length() is called on it
            // directly.
            if (getItem(position).getImgSrc().length() == 0) {
                type = 5;
            } else {
                type = 1;
            }
        } else if (getItem(position).getType() == 7) {
            type = 6;
        } else if (getItem(position).getType() == -7) {
            type = -7;
        } else if (getItem(position).getTypeValue() == 15) {
            type = 7;
        } else if(getItem(position).getType() == 8){
            type = 8;
        } else if(getItem(position).getType() == -8){
            type = 9;
        }
        return type;
    }

    public Article getItem(int position) {
        return newsList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The code is worked out first because it chooses both the layout to inflate and several
        // binding branches further down.
        int type = getItemViewType(position);
        NewsArticleListAdapter.ViewHolder holder = null;
        // A row arriving here is brand new; a recycled one comes back with the holder it was
        // tagged with, already matched to this layout.
        if (convertView == null) {
            holder = new NewsArticleListAdapter.ViewHolder();

            // Each branch fills only the holder fields its layout provides; the others stay null,
            // and the optional ones are null-checked during binding.
            if (type == 0) {
                convertView = View.inflate(context, R.layout.pic_news_item, null);
                holder.im_media = (ImageView) convertView.findViewById(R.id.media_type);
                holder.icon = (ImageView) convertView.findViewById(R.id.news_icon);
                holder.textamout = (TextView) convertView.findViewById(R.id.phto_imamout);
            }
            else if (type == 3) {
                convertView = View.inflate(context, R.layout.addnew_item, null);
                holder.first_image = (ImageView) convertView.findViewById(R.id.suofirst_image);
                holder.second_image = (ImageView) convertView.findViewById(R.id.susecond_image);
                holder.thid_image = (ImageView) convertView.findViewById(R.id.thid_newsimg);
                holder.textamout = (TextView) convertView.findViewById(R.id.phto_imamout);
                holder.im_media = (ImageView) convertView.findViewById(R.id.media_type);
            } else if (type == 4) {
                convertView = View.inflate(context, R.layout.pic_splayout, null);
                holder.textamout = (TextView) convertView.findViewById(R.id.phto_imamout);
                // The icon is tinted once at inflate time and is not kept in the holder, because
                // binding never changes it.
                ImageView imageView = (ImageView) convertView.findViewById(R.id.shipin_icon);
                //改变颜色
                imageView.setColorFilter(Color.parseColor(themeColor));

            } else if (type == -7) {
                //专题的大图
                convertView = View.inflate(context, R.layout.item_zt_big, null);
                holder.news_title = (TextView) convertView.findViewById(R.id.news_title);
                holder.textcount = (TextView)convertView.findViewById(R.id.textcount);
                holder.news_image = (ImageView)convertView.findViewById(R.id.news_image);


            } else if (type == 5) {
                convertView = View.inflate(context, R.layout.yinpinitem_layout, null);
                holder.image = (ImageView) convertView.findViewById(R.id.news_image);
                holder.title = (TextView) convertView.findViewById(R.id.news_title);
                holder.description = (TextView) convertView.findViewById(R.id.news_description);
                holder.textamout = (TextView) convertView.findViewById(R.id.text_imamout);

                holder.pulic_time = (TextView) convertView.findViewById(R.id.post_dtime);

                ImageView imageView = (ImageView) convertView.findViewById(R.id.media);
                //改变颜色
                imageView.setColorFilter(Color.parseColor(themeColor));

            } else if (type == 6) {
                convertView = View.inflate(context, R.layout.ztewitem_layout, null);
                holder.description = (TextView) convertView.findViewById(R.id.news_description);
                holder.pulic_time = (TextView) convertView.findViewById(R.id.post_dtime);

            } else if (type == 7) {
                convertView = View.inflate(context, R.layout.asd_detil, null);
                holder.newad_image = (ImageView) convertView.findViewById(R.id.news_image);
            } else if(type == 8){
                convertView = View.inflate(context,R.layout.zhiboitem_big_layout,null);
                holder.im_media = (ImageView) convertView.findViewById(R.id.media_type);
                holder.zhiboTime = (TextView)convertView.findViewById(R.id.zhibo_time);
                holder.title = (TextView)convertView.findViewById(R.id.news_title);
            }else if(type == 9){
                convertView = View.inflate(context, R.layout.zhiboitem_small_layout, null);
                holder.description = (TextView)convertView.findViewById(R.id.news_description);
                holder.im_media = (ImageView)convertView.findViewById(R.id.media_type);
                holder.zhiboTime = (TextView)convertView.findViewById(R.id.zhibo_time);

            } else {
                // Layout for code 1 and for any code no branch above names.
                convertView = View.inflate(context, R.layout.newitem_layout, null);
                holder.description = (TextView) convertView.findViewById(R.id.news_description);
                holder.textamout = (TextView) convertView.findViewById(R.id.text_imamout);
                holder.im_media = (ImageView) convertView.findViewById(R.id.media_type);
                //改变颜色
                holder.im_media.setColorFilter(Color.parseColor(themeColor));
                // The badge starts hidden; the media-type step below decides whether it shows and
                // which drawable it carries.
                holder.im_media.setVisibility(View.GONE);
                holder.pulic_time = (TextView) convertView.findViewById(R.id.post_dtime);
            }
            // These shared lookups run for every layout. holder.title is used below without a null
            // check, so every row layout must contain a news_title view.
            holder.icon = (ImageView) convertView.findViewById(R.id.news_icon);
            holder.image = (ImageView) convertView.findViewById(R.id.news_image);
            holder.title = (TextView) convertView.findViewById(R.id.news_title);
            convertView.setTag(holder);

        } else {
            // Reuse path: the cached views are taken back from the tag instead of being searched
            // for again.
            holder = (NewsArticleListAdapter.ViewHolder) convertView.getTag();
        }
        Article data = getItem(position);
        // The parent class name is shown as the zone label in search mode.
        String iszq = data.getParentClassName();
        // Only the code-7 layout sets newad_image, so the null check limits this binding to that
        // layout.
        if(getItem(position).getTypeValue() == 15){
            //广告
            if(holder.newad_image != null){
                setImage(holder.newad_image,data.getImgSrc());
            }
        }
        //设置发布时间
        int isShowPostDateTime = data.getIsShowPostDateTime();
        // A relative post time is shown only for codes 6, 1 and 5; in every other layout the time
        // view, if it has one, is hidden.
        if(type == 6||type == 1||type == 5){
            if (holder.pulic_time!=null)
            {
                if (isShowPostDateTime == 0)
                {
                    holder.pulic_time.setVisibility(View.GONE);
                }else{
                    holder.pulic_time.setVisibility(View.VISIBLE);
                    // Replacing 'T' turns a yyyy-MM-ddTHH:mm:ss value into the form the
                    // space-separated pattern below can parse.
                    String addTime = data.getPostDateTime();

                    try {
                        if (addTime.contains("T"))
                        {
                            fortime = addTime.replace("T"," ");
                        } else {
                            fortime = addTime;
                        }

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date nowTime = new Date(System.currentTimeMillis());
                        // The current time is formatted and parsed again so that both dates have
                        // whole-second precision before they are subtracted.
                        String NowDate = df.format(nowTime);
                        Date d1 = df.parse(NowDate);
                        Date d2 = df.parse(fortime);
                        // The integer divisions truncate, so the buckets below see whole days,
                        // hours and minutes.
                        long dif = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别
                        long days = dif / (1000 * 60 * 60 * 24);
                        long hours = dif / (1000*60*60);
                        long mins = dif / (1000*60);
                        String time = null;
                        // Worked buckets: 45 minutes maps to the half-hour text, 3 h 10 min to "3
                        // hours ago" and 13 h to the 12-hour text. Two days shows the date, and
                        // past 14 days the view is hidden and its text set to null. A future post
                        // time gives negative minutes and lands in this first bucket.
                        if (mins < 1||mins == 1)
                        {
                            time = "1分钟前";
                        }else if(mins < 30){
                            time = mins+"分钟前";
                        }else if(mins > 29 && mins < 60){
                            time = "半小时前";
                        }else if(hours > 0 && hours < 12){
                            time = hours + "小时前";
                        }else if(hours > 11 && hours < 24){
                            time = "12小时前";
                        }else if(days >0 && days < 15){
                            // Characters 5 to 10 of yyyy-MM-dd HH:mm:ss are the MM-dd part.
                            time = fortime.substring(5,10);
                        }else{
                            holder.pulic_time.setVisibility(View.GONE);
                        }
                        holder.pulic_time.setText(time);
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }else{
            if (holder .pulic_time!=null)
            {
                holder.pulic_time.setVisibility(View.GONE);
            }
        }

/***********************************is显示摘要?***********************************************/
        if(data.getIsShowSummary() == 1) {
            // Summary on: the title stays on one line and the description is shown. If the
            // description is empty, setTitleLine decides the title's line count instead.
            holder.title.setSingleLine(true);
            holder.title.setText(data.getTitle());
            if (holder.description != null) {

                if (data.getDescription() != null && data.getDescription().length() != 0) {

                        holder.description.setVisibility(View.VISIBLE);
                        holder.description.setText(data.getDescription());
                        holder.title.setSingleLine(true);
                        // The top padding is cleared because setTitleLine may have added 20 px
                        // when this recycled view was last bound.
                        holder.title.setPadding(0, 0, 0, 0);
                    } else {
                        holder.description.setVisibility(View.GONE);
                        setTitleLine(holder.title, type);


                }
            }
        }else {
            // Summary off: the description is hidden and the title follows the per-layout line
            // rule.
            if (holder.description!=null) {
                holder.description.setVisibility(View.GONE);
            }
            setTitleLine(holder.title, type);
            holder.title.setText(data.getTitle());
        }
/***************************************直播**********************************************/
        if((type==8||type==9)&&(data.getMediaType()==8||data.getMediaType()==-8)){
            // Status 1 shows the start time formatted by getTime; statuses 2 and 3 show the
            // participant count with an icon drawn on its left. Any other status leaves the badge
            // and text as they were.
            switch (data.getLiveStatus()){
                case 1:
                    holder.im_media.setImageDrawable(context.getResources().getDrawable(R.drawable.zhibo_preview));
                    String time = getTime(data.getLiveStartTime());
                    holder.zhiboTime.setText(time);

                    break;
                case 2:
                    holder.im_media.setImageDrawable(context.getResources().getDrawable(R.drawable.zhibo_now));
                    // Concatenating with "" makes setText take a CharSequence; setText(int) would
                    // treat the number as a string resource id.
                    holder.zhiboTime.setText(""+data.getParNum());
                    setTextviewDraw(holder.zhiboTime,R.drawable.peo_num);
                    break;
                case 3:
                    holder.im_media.setImageDrawable(context.getResources().getDrawable(R.drawable.zhibo_over));
                    holder.zhiboTime.setText(""+data.getParNum());
                    setTextviewDraw(holder.zhiboTime,R.drawable.peo_num);
                    break;
            }
        }

        // This view shows either the zone name (search mode) or the comment count, and is hidden
        // when there is nothing to show.
        if (holder.textamout != null) {
            holder.textamout.setVisibility(View.VISIBLE);

            //如果是新闻搜索
            if(isShow) {
                //如果所属专区非空
                if (iszq != null && iszq.length() != 0) {
                    //显示所属专区
                    holder.textamout.setText(iszq);
                    holder.textamout.setVisibility(View.VISIBLE);
                } else {//不显示,隐藏布局
                    holder.textamout.setVisibility(View.GONE);

                }
            }else  {
                // Counts below 9999 show the raw number plus the R.string.pi suffix. Larger counts
                // are divided by 10000 and use R.string.wpi, so 25,000 shows 2.
                if (data.getCommentCount() > 0) {

                    if (data.getCommentCount() < 9999) {
                        holder.textamout.setText(data.getCommentCount() +
                                context.getResources().getString(R.string.pi));
                    } else {
                        int number = data.getCommentCount() / 10000;
                        holder.textamout.setText(number + context.getResources().getString(R.string.wpi));
                    }
                } else {
                    // Zero or negative counts hide the label.
                    holder.textamout.setVisibility(View.GONE);
                }
            }
        }

        //小TV
        if (data.getMediaType() == 8 && holder.im_media != null) {
            // Media type 8 is checked before search mode, so its badge stays visible even when
            // isShow is true, keeping the drawable set by the live-status step.
            holder.im_media.setVisibility(View.VISIBLE);

        }else if(isShow && holder.im_media != null) {
            holder.im_media.setVisibility(View.GONE);
        }  else if (data.getMediaType() == 1 && holder.im_media != null) {
            holder.im_media.setVisibility(View.GONE);
        } else if (data.getMediaType() == 5 && holder.im_media != null) {

            holder.im_media.setVisibility(View.VISIBLE);
            holder.im_media.setImageDrawable(context.getResources().getDrawable(R.drawable.type_vistit));
            //改变颜色
            holder.im_media.setColorFilter(Color.parseColor(themeColor));
        } else if (data.getMediaType() == 6 && holder.im_media != null) {
            holder.im_media.setVisibility(View.VISIBLE);
            holder.im_media.setImageDrawable(context.getResources().getDrawable(R.drawable.imtesttest));


            //改变颜色
            holder.im_media.setColorFilter(Color.parseColor(themeColor));
        } else {
            switch (data.getMediaType()) {
                // A type-2 article with media type 2 uses the code-4 layout, which has its own
                // play icon, so the badge is added only for other article types.
                case 2:
                    //视频
                    if(data.getType()!=2 && holder.im_media != null){
                        holder.im_media.setVisibility(View.VISIBLE);
                        holder.im_media.setImageDrawable(context.getResources().getDrawable(R.drawable.media_shipin));

                        //改变颜色
                        holder.im_media.setColorFilter(Color.parseColor(themeColor));
                    }
                    break;
                case 3:
                    //图集
                    if (holder.im_media == null) {
                        break;
                    }
                    holder.im_media.setVisibility(View.VISIBLE);
                    holder.im_media.setImageDrawable(context.getResources().getDrawable(R.drawable.tj_img));

                    //改变颜色
                    holder.im_media.setColorFilter(Color.parseColor(themeColor));
                    break;
                default:
                    if (holder.im_media != null) {
                        holder.im_media.setVisibility(View.GONE);
                    }
                    break;

            }
        }
        // Type-8 articles keep the text colors from their layout; other rows are greyed once read.
        if (data.getType() != 8) {
            if (data.getIsReaded() == 1) {
                holder.title.setTextColor(context.getResources().getColor(R.color.read_text));
                if (holder.description != null) {
                    holder.description.setTextColor(context.getResources().getColor(R.color.read_text));
                }

            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.black));
                if (holder.description != null) {
                    holder.description.setTextColor(context.getResources().getColor(R.color.text_mtab));
                }
            }
        }
        // Three-image row, bound only when the list has exactly three paths; any other count
        // leaves the three views untouched.
        if (type == 3 && data.getImgSrcs().indexOf(",")!=-1){
            String[] Img = data.getImgSrcs().split(",");
            if(Img.length==3) {
                // Width is the screen width minus 30 dp, split three ways, with height at 4:3.
                // Example: a 1080 px screen at density 3 gives (1080 − 90) / 3 = 330 wide and 247
                // high.
                int w = (ScreenUtils.getScreenW(context) - CommonMethod.dp2px(30,context))/3;
                int h = w * 3 / 4;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w,h);
                layoutParams.setMargins(CommonMethod.dp2px(5,context), 0,CommonMethod.dp2px(5,context), 0);
                // Only the middle image gets the 5 dp side margins; the outer two get fresh
                // parameters with none.
                holder.first_image.setLayoutParams(new LinearLayout.LayoutParams(w,h));
                holder.second_image.setLayoutParams(layoutParams);
                holder.thid_image.setLayoutParams(new LinearLayout.LayoutParams(w,h));
                setImage(holder.first_image, Img[0]);
                setImage(holder.second_image, Img[1]);
                setImage(holder.thid_image, Img[2]);
            }
        }
        // Debug log of the title and image path for each bound row.
        LogHelper.d(TAG, data.getTitle() + "Q1>>http://cms-web.example" + data.getImgSrc());
        // Single-image layouts. holder.image is used here without a null check, so each of these
        // layouts must have a news_image view.
        if (type != 3) {
            int w = ScreenUtils.getScreenW(context) - 20;
            // Codes 4 and 0 get a 2:1 image sized from the screen width minus 20 px, e.g. 1060 ×
            // 530 on a 1080 px screen. The parameter class must match each layout's parent:
            // FrameLayout for 4, LinearLayout for 0.
            if (type == 4) {
                holder.image.setLayoutParams(new FrameLayout.LayoutParams(w, w / 2));
            }
            if (type == 0) {
                holder.image.setLayoutParams(new LinearLayout.LayoutParams(w, w / 2));
            }
            holder.image.setVisibility(View.VISIBLE);
            // The default image replaces whatever the row's previous item left behind before any
            // new load starts.
            holder.image.setImageResource(R.drawable.default_image);
            if (data.getImgSrc() != null && data.getImgSrc().length() > 0) {
                setImage(holder.image, data.getImgSrc());
            } else {
                // Without an image path, codes 0, 4 and 8 keep the default picture visible and
                // other layouts collapse it.
                if (type == 0 || type == 4 || type == 8) {
                    holder.image.setVisibility(View.VISIBLE);
                } else {
                    holder.image.setVisibility(View.GONE);
                }

            }
        }

        //新闻头像
        if (holder.icon != null) {
            // The icon is hidden in search mode, for type-7 articles and when the tag is empty;
            // otherwise the tag is loaded as an image path.
            if (isShow)
                holder.icon.setVisibility(View.GONE);
            else if (getItem(position).getType() == 7)
                holder.icon.setVisibility(View.GONE);
            else if (!TextUtils.isEmpty(data.getTag())) {

                holder.icon.setVisibility(View.VISIBLE);

                setImage(holder.icon, data.getTag());
            } else
                holder.icon.setVisibility(View.GONE);
        }

        if(type==5){
            // Code 5 always hides the main image, overriding the visibility set above.
            holder.image.setVisibility(View.GONE);
        }


        //专题的大图
        if(type == -7){
            // The topic big-image layout has its own title, count and image fields, bound here
            // with the same 2:1 sizing.
            holder.news_title.setText(data.getTitle());
            int count = data.getCommentCount();
            if(count > 0) {
                // Concatenating with "" avoids setText(int), which would look the number up as a
                // resource id.
                holder.textcount.setText(count+"");
                holder.textcount.setVisibility(View.VISIBLE);
            }else{
                holder.textcount.setVisibility(View.GONE);
            }
            int w = ScreenUtils.getScreenW(context) - 20;
            holder.news_image.setLayoutParams(new LinearLayout.LayoutParams(w, w / 2));
            if (data.getImgSrc() != null && data.getImgSrc().length() > 0) {
                setImage(holder.news_image, data.getImgSrc());
            } else {
                holder.news_image.setImageResource(R.drawable.default_image);
                LogHelper.i("newsadapter","我已经进来了");
            }


        }

        return convertView;
    }

    /**
     * Paths that do not start with "http", including https ones, are prefixed with the fixed image
     * host; imgpath must be non-null.
     */
    private void setImage(ImageView imageview, String imgpath) {
        String imageURl = "";
        if (!imgpath.startsWith("http")) {
            imageURl = "https://cms-images.example" + imgpath;
        } else {
            imageURl = imgpath;
        }

        // Glide ties the request to the activity's lifecycle, shows the default image while
        // loading and shows it again if the load fails.
        Glide.with(context)
                .load(imageURl)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(imageview);
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Every row can be swiped.
        return true;
    }

    /**
     * Caches the child views of one inflated row; which fields are set depends on the layout
     * chosen in getView, and the rest stay null.
     */
    private class ViewHolder {
        public TextView title;
        public TextView description;
        public ImageView image;
        public ImageView img_tp;
        public ImageView icon;
        public ImageView first_image, second_image, thid_image;
        public ImageView newad_image;

        public ImageView im_media;
        public TextView textamout;
        //时间
        public TextView pulic_time;
        public ImageView firstim, secondim, thidim;
        public TextView phto_imamout, phto_plshu;
        public TextView news_title;
        public TextView textcount;
        public ImageView news_image;
        public TextView zhiboTime;



    }

    /**
     * 设置控件的drawble属性
     * @param target tv
     * @param id drawble
     */
    public void setTextviewDraw(TextView target,int id){
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its minimum width and height first.
        Resources res=context.getResources();
        Drawable img=res.getDrawable(id);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        // 在左边设置图片，参数代表（左，上，右，下）
        target.setCompoundDrawables(img, null, null, null);
    }

    /**
     * Formats a live start time against the end of today. Any start before today's 23:59:59 gives
     * the "today" prefix plus HH:mm. A start tomorrow gives the "tomorrow" prefix, and anything
     * later gives MM-dd HH:mm. Returns null if parsing fails.
     */
    private String getTime(String getTime){
        String time = null;
        try {

                // The length is taken before the replace, which is still correct because swapping
                // 'T' for a space keeps the length, so len-8 to len-3 picks out HH:mm.
                int len = getTime.length();
                if (getTime.contains("T"))
                {
                    fortime = getTime.replace("T"," ");
                } else {
                    fortime = getTime;
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nowTime = new Date(System.currentTimeMillis());
                String NowDate = df.format(nowTime);
                // The first ten characters are the yyyy-MM-dd date, to which the last second of
                // the day is added.
                String dbTime = NowDate.substring(0,10);
                dbTime = dbTime + " 23:59:59";
                Date d1 = df.parse(dbTime);
                Date d2 = df.parse(fortime);
                // compareTo returns a positive value when the end of today is after the start
                // time.
                int r = d1.compareTo(d2);
            if (r > 0){
                time = "今天" + fortime.substring(len-8,len-3);

            }else {
                // Example: a start tomorrow at 10:00 is 10 h and 1 s past the end of today, so
                // days is 0 and the tomorrow form is used. A start three days on at 08:00 gives
                // days = 2 and the date form.
                long dif = d2.getTime() - d1.getTime();
                long days = dif / (1000 * 60 * 60 * 24);
                long hours = (dif - days*24*60*60*1000) / (1000*60*60);
                if(days == 0 && hours < 24){
                    time = "明天" + fortime.substring(len-8,len-3);

                }else if(days > 0) {
                    // Characters 5 to len-3 take MM-dd HH:mm out of the normalized timestamp.
                    time = fortime.substring(5,len-3);

                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * Codes 0, 4, 8, 3 and −7 keep a single-line title. All other codes allow two lines and add 20
     * px of top padding, which the summary branch clears again when a description is shown.
     */
    private void setTitleLine(TextView view,int type){
        if(view!=null) {
           if(type==0 || type==4 || type==8 ||type==3||type==-7) {
               view.setSingleLine(true);
               view.setMaxLines(1);
           }else {
               view.setSingleLine(false);
               view.setMaxLines(2);
               view.setPadding(0, 20, 0, 0);
           }
        }
    }

}
