/*
 * Feeds a grid with one image cell per file. getCount and getItem read the files list directly,
 * and getItemViewType picks one of two layouts for the whole grid from its size. getView inflates
 * or reuses a cell and loads the file's URL into it with Glide.
 */
package com.obdatia.zsyb.hudong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.hudong.bean.ItemsBean;

import java.util.List;

/**
 * The pictures of an interaction row (its files), as a grid.
 */

public class GridViewAdapter extends BaseAdapter {


    /**
     * Used to inflate cells and to start Glide loads.
     */
    private Context context;
    /**
     * The list is held by reference; a null list makes getCount throw.
     */
    private List<ItemsBean.FilesBean> files;

    public GridViewAdapter(Context context, List<ItemsBean.FilesBean> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids stay stable only while the list is unchanged.
        return position;
    }

    /**
     * The type depends on the total count, not the position: with 2 or 4 files every cell uses the
     * second layout, otherwise all use the first.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: 4 files give type 1 for every cell and the gridview_header_new layout; 3 or 5
        // files give type 0 and gridview_header.
        if (files.size() == 2 || files.size() == 4) {
            return 1;
        }
        return 0;
    }

    /**
     * Two types are declared so a recycled view from one layout is never handed to the other.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The holder only has the field of the layout it was built for, so the load must pick the same
     * type used when inflating.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHodler mViewHodler;
        // Only a fresh view is inflated and given a holder as its tag; a recycled one brings its
        // holder back through getTag.
        if (convertView == null) {
            mViewHodler = new ViewHodler();
            if (viewType == 1) {
                convertView = View.inflate(context, R.layout.gridview_header_new, null);
                mViewHodler.iv_gridview_item3 = (ImageView) convertView.findViewById(R.id.iv_gridview_item3);
            } else {
                convertView = View.inflate(context, R.layout.gridview_header, null);
                mViewHodler.iv_interaction_detail_gridview = (ImageView) convertView.findViewById(R.id.iv_interaction_detail_gridview);
            }
            convertView.setTag(mViewHodler);
        } else {
            mViewHodler = (ViewHodler) convertView.getTag();
        }
        if (viewType == 1) {
            Glide.with(context).load(files.get(position).getUrl()).into(mViewHodler.iv_gridview_item3);
        } else {
            Glide.with(context).load(files.get(position).getUrl()).into(mViewHodler.iv_interaction_detail_gridview);
        }
        return convertView;
    }

    /**
     * Each holder fills just one of its two fields, the one for the layout it was built with; the
     * other stays null.
     */
    public class ViewHodler {
        ImageView iv_interaction_detail_gridview;
        ImageView iv_gridview_item3;
    }
}
