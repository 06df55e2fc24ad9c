/*
 * A bottom sheet of share buttons for one page. The constructor builds a single SharePage from the
 * page's fields, and every button of the sheet reuses it. showDialog lays out one TextView per
 * name. A tap closes the dialog and passes the button's index to share(), which maps it to the
 * SharePage call. The order in names must match the cases in share().
 */
package com.obdatia.zsyb.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;

/**
 * The share sheet at the bottom of the screen: one button per platform, each sharing the page (its
 * text, title, link and picture) through SharePage; the last closes the sheet.
 */
public class ShowShareDialog {

	private final Activity activity;
	private final SharePage sharePage;

	public ShowShareDialog(Activity activity, String content, String title, String linkUrl, String imgUrl, int type,
			String id) {
		this.activity = activity;
		this.sharePage = new SharePage(activity, content, title, linkUrl, imgUrl, type, id);
	}

	public void showDialog() {
		// The style and animation resources give the sheet its frame and its slide-in look; both
		// are defined outside this class.
		final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
		LinearLayout sheet = new LinearLayout(activity);
		sheet.setOrientation(LinearLayout.VERTICAL);
		sheet.setBackgroundColor(0xFFFFFFFF);
		String[] names = {"微信好友", "朋友圈", "QQ", "QQ空间", "新浪微博", "钉钉", "取消"};
		for (int i = 0; i < names.length; i++) {
			// Copied into a final local so each click listener keeps its own index rather than the
			// loop variable.
			final int which = i;
			TextView item = new TextView(activity);
			item.setText(names[i]);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, 32, 0, 32);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismisses before sharing, so the sheet is gone when the share screen opens.
					dialog.dismiss();
					share(which);
				}
			});
			sheet.addView(item);
		}
		dialog.setContentView(sheet, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		if (window != null) {
			// The window may be null when the dialog has no window yet; the check avoids a crash
			// and leaves the default placement.
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.main_menu_animstyle);
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private void share(int which) {
		switch (which) {
			case 0:
				sharePage.sharewx();
				break;
			case 1:
				sharePage.sharewxcircle();
				break;
			case 2:
				sharePage.shareqq();
				break;
			case 3:
				sharePage.shareqzone();
				break;
			case 4:
				sharePage.shareSina();
				break;
			case 5:
				sharePage.shareDingDing();
				break;
			// Index 6, the last name, and any other value share nothing; the dialog was already
			// dismissed on the tap.
			default:
				break;
		}
	}
}
