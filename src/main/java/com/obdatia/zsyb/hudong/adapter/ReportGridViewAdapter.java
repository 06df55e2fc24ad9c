/*
 * Shows the files attached to one report as image cells of a grid, loading each file's URL with
 * Glide. getCount and getItem read straight from the list passed in. getItemViewType picks one of
 * two cell layouts from the size of that list. getView inflates the matching layout once per new
 * view, keeps its ImageView in a ViewHolder set as the view's tag, and then loads the URL into it.
 * The list is shared with the caller, so later changes to it reach the grid only after
 * notifyDataSetChanged on this adapter.
 */
package com.obdatia.zsyb.hudong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.hudong.bean.ReportItemsBean;

import java.util.List;

/**
 * The pictures of a report row (its files), as a grid.
 */

public class ReportGridViewAdapter extends BaseAdapter {

    /**
     * Used both to inflate cells and as the Glide.with scope, so image loads are bound to this
     * context.
     */
    private final Context context;
    /**
     * The list is held by reference; a null list makes getCount throw.
     */
    private final List<ReportItemsBean.FilesBean> filesBeanList;

    public ReportGridViewAdapter(Context context, List<ReportItemsBean.FilesBean> filesBeanList) {
        this.context = context;
        this.filesBeanList = filesBeanList;
    }

    @Override
    public int getCount() {
        return filesBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return filesBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id is not stable once the list is reordered or
        // changed.
        return position;
    }

    /**
     * The type depends on the total count, not the position: with 2 or 4 files every cell uses the
     * second layout, otherwise all use the first.
     */
    @Override
    public int getItemViewType(int position) {
        // For example, 3 files give type 0 for all three cells, and 4 files give type 1 for all
        // four.
        if (filesBeanList.size() == 2 || filesBeanList.size() == 4) {
            return 1;
        }
        return 0;
    }

    /**
     * Two types are declared so a recycled view from one layout is never given to the other.
     */
    @Override
    public int getViewTypeCount() {
        // The framework expects getItemViewType to return 0 up to this count minus one, and 0 and
        // 1 fit that range.
        return 2;
    }

    /**
     * Only one of these two fields is set, the one found in the inflated layout. The other stays
     * null.
     */
    private class ViewHolder{
        ImageView iv_gridview_item6;
        ImageView iv_gridview_reportdetail;
    }


    /**
     * The holder only has the field for the layout it was inflated with, so the load must use the
     * same type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int viewType = getItemViewType(position);
        ViewHolder viewHolder;
        // A new cell is built and tagged only when there is no recycled view. Otherwise the holder
        // saved in the tag is reused, and findViewById runs once per view.
        if (convertView == null){
            viewHolder = new ViewHolder();
            if (viewType == 1) {
                // With a null parent, the layout_ attributes on the layout's root are not applied.
                // The grid gives the cell its own default layout params.
                convertView = View.inflate(context, R.layout.item_gridview_report_detail_new, null);
                viewHolder.iv_gridview_item6 = (ImageView) convertView.findViewById(R.id.iv_gridview_item6);
            } else {
                convertView = View.inflate(context, R.layout.item_gridview_report_detail, null);
                viewHolder.iv_gridview_reportdetail = (ImageView) convertView.findViewById(R.id.iv_gridview_reportdetail);
            }
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (viewType == 1) {
            // Glide loads into the holder's view, and a recycled view gets the URL for its new
            // position.
            Glide.with(context).load(filesBeanList.get(position).getUrl()).into(viewHolder.iv_gridview_item6);
        } else {
            Glide.with(context).load(filesBeanList.get(position).getUrl()).into(viewHolder.iv_gridview_reportdetail);
        }
        return convertView;
    }



}
