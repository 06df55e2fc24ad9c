/*
 * Helpers for a drag-to-reorder column editor and for saving its result. getMoveViewGroup adds a
 * full-size LinearLayout to the activity window's root view, getView snapshots a view into an
 * ImageView, and getMoveView places a view in that container using margins. saveChannel writes the
 * two channel lists through the DAO, storing each item's order and whether it is added.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.db.dao.ClassifyDao;

import java.sql.SQLException;
import java.util.ArrayList;

public class EditColumnUtil {

	/**
	 * 获取截屏
	 */
	public static ImageView getView(View view, Context mContext) {
		// Clearing the old cache first makes the snapshot show the view's current contents instead
		// of an earlier cached image.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView iv = new ImageView(mContext);
		iv.setImageBitmap(cache);
		return iv;
	}
	/**
	 * 获取移动View
	 */
	public static View getMoveView(ViewGroup viewGroup, View view,
			int[] initLocation) {
		// initLocation needs at least two entries, x first and then y.
		int x = initLocation[0];
		int y = initLocation[1];
		viewGroup.addView(view);
		// The coordinates become margins, so {120, 300} gives leftMargin 120 and topMargin 300.
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mLayoutParams.leftMargin = x;
		mLayoutParams.topMargin = y;
		view.setLayoutParams(mLayoutParams);
		return view;
	}

	/**
	 * 创建移动的ITEM对应的ViewGroup布局容器
	 */
	public static ViewGroup getMoveViewGroup(Activity activity) {
		// The container is attached to the window's root view, so it spans the whole window.
		ViewGroup moveViewGroup = (ViewGroup) activity.getWindow()
				.getDecorView();
		LinearLayout moveLinearLayout = new LinearLayout(activity);
		moveLinearLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		moveViewGroup.addView(moveLinearLayout);
		return moveLinearLayout;
	}

	/**
	 * Items in the user list get flag "1" and those in the other list get "0". Each item's
	 * position is its list index, and numbering restarts at 0 for each list, so [A, B] and [C]
	 * give A 0, B 1 and C 0. A failed write is only logged, and the loop goes on with the next
	 * item.
	 */
	public static void saveChannel(ClassifyDao dao, ArrayList<ClassifyInfo> userChannelList, ArrayList<ClassifyInfo> otherChannelList){
		for (int i = 0; i < userChannelList.size(); i++) {
			ClassifyInfo channel = userChannelList.get(i);
			channel.setColumnIsAdd("1");
			channel.setPosition(i);
			try {
				dao.createOrUpdate(channel);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < otherChannelList.size(); i++) {
			ClassifyInfo channel = otherChannelList.get(i);
			channel.setColumnIsAdd("0");
			channel.setPosition(i);
			try {
				dao.createOrUpdate(channel);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

}
