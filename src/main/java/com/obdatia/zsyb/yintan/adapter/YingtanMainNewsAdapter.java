/*
 * Lists home-page news rows showing a category name and the article title, with an optional tag
 * icon in front of the title. getView recycles rows through Holder and turns the article's tag
 * path into an image URL. Whenever the icon is shown, the title is padded with leading spaces so
 * the text clears the icon. Articles whose type has absolute value 7 always show the icon, falling
 * back to a bundled label drawable.
 */
package com.obdatia.zsyb.yintan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.yintan.result.YingtanMainResult;

import java.util.ArrayList;
import java.util.List;

public class YingtanMainNewsAdapter extends BaseAdapter {

    private List<YingtanMainResult.News> newsArticles = new ArrayList<>();
    private Activity context;

    public YingtanMainNewsAdapter(Activity context, List<YingtanMainResult.News> newsArticles) {
        this.context = context;
        this.newsArticles = newsArticles;
    }

    @Override
    public int getCount() {
        return newsArticles.size();
    }

    @Override
    public Object getItem(int position) {
        return newsArticles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.yingtan_item_main_news, null);
            holder.ivicon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.tvSort = (TextView) convertView.findViewById(R.id.tv_sort);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        YingtanMainResult.Classify classify = newsArticles.get(position).getClassify();
        holder.tvSort.setText(classify.getName());
        // The title is trimmed before any padding is added, so only the inserted spaces lead the
        // text.
        String title = newsArticles.get(position).getArticle().getTitle().toString().trim();
        Article article = newsArticles.get(position).getArticle();
        String tagpath = article.getTag();
        // A tag counts only when it is longer than one character; tags not starting with "http"
        // are treated as relative and get the fixed host prefixed.
        if (tagpath != null && tagpath.length() > 1) {
            if (!tagpath.startsWith("http")) {
                tagpath = "https://cms.example" + tagpath;
            }
            holder.ivicon.setVisibility(View.VISIBLE);
            // leave room at the start of the title for the tag icon
            title = "\u3000\u3000\t "+title;
        } else {
            holder.ivicon.setVisibility(View.GONE);
        }
        // Math.abs makes types 7 and -7 behave the same. Padding is added here only if the tag
        // check left the icon hidden, so a title is never padded twice.
        if (7 == Math.abs(article.getType())) {
            if (holder.ivicon.getVisibility() == View.GONE) {
                title = "\u3000\u3000\t "+title;
            }
            holder.ivicon.setVisibility(View.VISIBLE);
            Glide.with(context.getApplicationContext()).load(tagpath)
                    .placeholder(R.drawable.list_label_zhuanti).error(R.drawable.list_label_zhuanti).into(holder.ivicon);
        }else{
            // Other types load the tag path into the icon without a fallback drawable.
            Glide.with(context.getApplicationContext()).load(tagpath)
                    .into(holder.ivicon);
        }

        holder.tvTitle.setText(title);
        return convertView;
    }

    private class Holder {
        ImageView ivicon;
        TextView tvSort, tvTitle;
    }

    /**
     * Estimates how much of the title fits in maxLine + 0.5 lines by scaling the character count
     * by the width ratio. Example: text measuring 900px in a 300px view gives a ratio of 3, which
     * is above 2.5 for maxLine 2, so a 30-character title keeps 30 / 3 * 2.5 = 25 characters plus
     * "...". Before layout the measured width is 0, which makes the ratio infinite, so a non-empty
     * title becomes just "...".
     */
    public String getSubString(TextView tv, String title, int maxLine) {
        float perTextRect = tv.getPaint().measureText(title);
        float viewWidth = tv.getMeasuredWidth();
        if (perTextRect / viewWidth > maxLine + 0.5) {
            title = title.substring(0, (int) ((title.length() / (perTextRect / viewWidth) * (maxLine + 0.5)))) + "...";
        }
        return title;
    }
}
