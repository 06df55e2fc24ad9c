/*
 * Opens the article delivered with a push intent, or defers it to LoadingActivity, and then
 * finishes itself. If the application reports stepMain, the article is opened straight away by
 * type. Otherwise LoadingActivity is started in a new task with INTENT_ISPUSH and the same article
 * in a bundle. If getInstance returns null, nothing is launched.
 */
package com.obdatia.zsyb.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.comment.WebNewsHasCommentActivity;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.page.ZhiboWebActivity;
import com.obdedex.lib.util.LogHelper;

public class PushActivity extends Activity{


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//读取自定义的消息
		Article article = (Article) getIntent().getSerializableExtra("NEWS_DATA_LIST");
		if(AheadNews2Application.getInstance() != null) {
			if(AheadNews2Application.getInstance().stepMain) {
				//程序应用中
				gotoNextActivity(this, article);
			} else {
				//程序未启动或在后台时
				Intent intent = new Intent(this, LoadingActivity.class);
				Bundle bundle = new Bundle();
				intent.putExtra("INTENT_ISPUSH", true);
				bundle.putSerializable("NEWS_DATA_LIST", article);
				LogHelper.i("PushActivity","PushActivity里面的article.getId()"+article.getId()+"article.getTypeValue()="+article.getTypeValue());
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		// Called on every path, so this activity never stays on the back stack.
		finish();
		
	}
	
	private void gotoNextActivity(Context context, Article article) {
		
		// Math.abs makes both 8 and -8 open ZhiboWebActivity; every other type opens
		// WebNewsHasCommentActivity.
		switch (Math.abs( article.getType())) {
		case 8:
			{
				Intent intent = new Intent(this, ZhiboWebActivity.class);
				intent.putExtra("INTENT_COLUMN_NAME", "");
				intent.putExtra("INTENT_COLUMN_ID", -1l);
				Bundle bundle = new Bundle();
				bundle.putSerializable("NEWS_DATA_LIST", article);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		default:
			gotoWebNewsActivity(context, article);
			break;
		}
	}
	
	private void gotoWebNewsActivity(Context context, Article article) {
		Intent intent = new Intent();
		Class<?> resInfo = WebNewsHasCommentActivity.class;

		intent.setClass(context, resInfo);
		intent.putExtra("INTENT_COLUMN_NAME", "");
		intent.putExtra("INTENT_COLUMN_ID", 0l);
		Bundle bundle = new Bundle();
		bundle.putSerializable("NEWS_DATA_LIST", article);
		intent.putExtras(bundle);
		
		startActivity(intent);
	}
}
