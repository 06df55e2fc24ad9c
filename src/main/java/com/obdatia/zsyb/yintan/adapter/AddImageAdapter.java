/*
 * Backs a grid of picked photo file paths followed by a single "add" cell, with at most maxSize
 * cells in total. getCount adds the extra cell only while the list is under the cap, and getView
 * decides for each position whether to show the add button or a thumbnail with a close badge.
 * Tapping the add cell asks the shared PhotoChooseDialog for another photo. Tapping a thumbnail
 * opens PreviewImageActivity on the whole list at that index, and tapping the close badge passes
 * the position to the OnDeleteImgListening registered through setOnDeleteImgListening. The list is
 * held by reference and read again on every call.
 */
package com.obdatia.zsyb.yintan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.PreviewImageActivity;
import com.obdatia.zsyb.yintan.view.PhotoChooseDialog;
import com.obdedex.lib.util.DensityUtils;

import java.util.ArrayList;

public class AddImageAdapter extends BaseAdapter {
    private Activity context;
    private PhotoChooseDialog dialog;
    private ArrayList<String> photoList;
    private int position, maxSize;

    public AddImageAdapter(Activity context, ArrayList<String> url, PhotoChooseDialog dialog, int maxSize) {
        super();
        this.context = context;
        this.photoList = url;
        this.dialog = dialog;
        this.maxSize = maxSize;
    }

    @Override
    public int getCount() {
        // Example with maxSize 9: three photos give four cells, the last being the add cell, while
        // nine photos give exactly nine cells and no add cell.
        return photoList.size() >= maxSize ? maxSize : photoList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below photoList.size() map to entries, because the trailing add cell has
        // no path of its own.
        return photoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View view, ViewGroup parent) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;

        ImgHolder imgHolder = new ImgHolder();
        // A fresh cell is inflated on every call, and the recycled view parameter is not used.
        View convetView = LayoutInflater.from(context).inflate(R.layout.item_add_img_new, null);
        imgHolder.imgadd = (ImageView) convetView.findViewById(R.id.imgadd);
        imgHolder.iv_close = (ImageView) convetView.findViewById(R.id.iv_close);
        imgHolder.iv_pic = (ImageView) convetView.findViewById(R.id.iv_pic);
        // Each cell is a square a quarter of the screen width after 75dp is subtracted: a 1080px
        // screen at density 3 gives (1080 - 225) / 4 = 213px per side.
        convetView.setLayoutParams(new AbsListView.LayoutParams((screenWidth - DensityUtils.dp2px(context, 75)) / 4, (screenWidth - DensityUtils.dp2px(context, 75)) / 4));
        int size = 0;
        // With an empty list nothing is toggled here, so the single cell keeps whatever visibility
        // the layout declares.
        if (null != photoList && photoList.size() != 0) {
            size = photoList.size();

            // The add cell is the position just past the last photo, and it exists only below the
            // cap: with maxSize 9 and three photos, position 3 shows the add button.
            if (size < maxSize && (position) == (size)) {
                imgHolder.iv_close.setVisibility(View.INVISIBLE);
                imgHolder.iv_pic.setVisibility(View.INVISIBLE);
                imgHolder.imgadd.setVisibility(View.VISIBLE);
            } else {

                imgHolder.imgadd.setVisibility(View.INVISIBLE);
                imgHolder.iv_close.setVisibility(View.VISIBLE);
                imgHolder.iv_pic.setVisibility(View.VISIBLE);

                // Entries are local file paths, so the file scheme is prefixed before Glide loads
                // them.
                Glide.with(context).load("file://"+photoList.get(position)).into(imgHolder.iv_pic);
            }
        }

        imgHolder.imgadd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The size is checked again at click time. At the cap, a short toast stating the
                // maximum count is shown instead of opening the dialog.
                if (photoList.size() < maxSize) {
                    // 弹出对话框
                    dialog.choosePhoto();

                } else {
                    Toast.makeText(context, "最多只能上传" + maxSize + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 点击查看大图
        imgHolder.iv_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The preview receives the tapped index together with the full path list, so it
                // can page through every photo.
                Intent intent = new Intent(context, PreviewImageActivity.class);
                intent.putExtra("EXTRA_ALBUM_INDEX", position);
                intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", photoList);
                context.startActivity(intent);
            }
        });

        imgHolder.iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletion is delegated: the adapter does not remove the path itself, so the
                // listener has to change photoList and refresh the grid.
                mOnTestListening.DeleteImgListening(position);
            }
        });
        return convetView;

    }

    // 定义好接口
    OnDeleteImgListening mOnTestListening = null;

    /**
     * 定义接口
     **/
    public interface OnDeleteImgListening {
        /**
         * Receives the grid position of the tapped close badge, which is also the photo's index in
         * photoList.
         */
        void DeleteImgListening(int position);
    }

    /**
     * 提供set方法，方便调用接口方法
     **/
    public void setOnDeleteImgListening(OnDeleteImgListening listening) {
        this.mOnTestListening = listening;
    }

    /**
     * Groups the three image views of one freshly inflated cell, so getView can toggle them
     * together.
     */
    private class ImgHolder {
        ImageView imgadd, iv_close, iv_pic;
    }
}
