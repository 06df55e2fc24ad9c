/*
 * Shows a dialog asking the user to bind a phone number, reusing the device_warn layout with its
 * notice text and confirm label rewritten. Each showDialog call builds a new Dialog, sizes its
 * window relative to the screen, shows it and then wires the two buttons. Cancel only dismisses;
 * confirm dismisses and opens SettingLinkPhone from the same activity. The dialog field always
 * holds the latest dialog, which both click handlers close.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.SettingLinkPhone;

public class BindPhoneDialog {
	private Dialog dialog;
	private Activity context;
	public BindPhoneDialog(Activity context ) {
		this.context = context;
	}

	public void showDialog() {
	    dialog = new Dialog(context, R.style.dia);
	    dialog.setContentView(R.layout.device_warn);
	    dialog.setCancelable(true);
	    WindowManager m = context.getWindowManager();
	    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
	    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
	    // Sizes come from the default display, so a 1080 x 1920 portrait screen gives a window 384
	    // px high and 864 px wide. The casts truncate any fraction.
	    p.height = (int) (d.getHeight() * 0.2);   //高度设置为屏幕的0.2
	    p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
	    dialog.getWindow().setAttributes(p);     //设置生效

	    dialog.show();
	    TextView notice=(TextView)dialog.findViewById(R.id.device_up);
	    notice.setText("请先绑定手机号");
	    //取消按钮
	    Button cell = (Button)dialog.findViewById(R.id.warn_cell);
	    cell.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	dialog.dismiss();
	        }
	    });
	  //确定按钮事件
	    Button sure = (Button)dialog.findViewById(R.id.warn_sure);
	    sure.setText("立即绑定");
	    sure.setOnClickListener(new android.view.View.OnClickListener() {

	        @Override
	        public void onClick(View arg0) {               
	            dialog.dismiss();
	            Intent intent = new Intent(context,SettingLinkPhone.class);
	            context.startActivity(intent);
	        }
	    });
	}
}
