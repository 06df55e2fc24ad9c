/*
 * Static helpers for views and web pages. They cover time and size conversion, the device id,
 * user-agent cleanup, audio length text, query parameter lookup, jumping from a web link to a news
 * detail screen, and sharing to a chosen platform. isSkipWebdetail relies on getH5UrlParams to
 * read the MediaType and Title parameters.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.widget.Toast;

import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.view.ShowShareDialog;
import com.tencent.smtt.sdk.WebView;
import com.obdedex.lib.util.LogHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonMethod {

	public static String convertToTime(long time) {
		// 改变时间的显示格式，具体方法为设置格式
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// time is milliseconds since the epoch, formatted in the device's default time zone.
		Date date = new Date(time);
		return df.format(date);
	}
	
	public static int dp2px(int dpValue, Context context) {
		// The result is truncated, so 7 dp at density 1.5 gives 10 px rather than 10.5.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpValue, context.getResources().getDisplayMetrics());
	}


	public static String getDeviceId(Context context) {
		if (context == null)
			return null;

		TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

		try {
			// Falls back to the fixed zero string when the id is null or reading it throws
			// SecurityException. Only a null context returns null.
			if (tm.getDeviceId() != null)
				return tm.getDeviceId();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return "000000000000000";
	}
	public static String UserAgent(String useragent){
		// Removes every "qq" in any case, so "Mozilla QQBrowser" becomes "Mozilla Browser". The
		// result is logged under devtag.
		String src=useragent.replaceAll("(?i)[q]{2}", "");
		LogHelper.i("devtag","src="+src);
		return src;
	}
	public static String AudioTimeToShow(int audiotime) {
		// Splits seconds into minutes and seconds with a "0" always prefixed to the minutes. For
		// example, 125 gives 2 and 5, shown as "02'05''".
		int audiomin=(audiotime-audiotime%60)/60;
		int audiosec=audiotime%60;
		String audiomintime="0"+audiomin+"'";
		String timeshow;
		if(audiosec<10)
			timeshow=audiomintime+"0"+audiosec+"''";
		else
			timeshow=audiomintime+audiosec+"''";
		return timeshow;
	}
	public static String getH5UrlParams(String url,String name){
		String param =""; 
		// name is placed into the regex unquoted. The value runs from "=" to the next "&" or the
		// end, and the match must start at the beginning, "?" or "&". A missing parameter returns
		// "".
		Pattern pattern = Pattern.compile("(^|&|\\?)"+name+"=([^&]*)(&|$)");
		Matcher matcher = pattern.matcher(url);
		if(matcher.find()){
			// The raw value is passed through EscapeUnescape.unescape twice.
			param=EscapeUnescape.unescape(EscapeUnescape.unescape(matcher.group(2)));
		}
		return param;
	}
	public static boolean isSkipWebdetail(Context context,WebView mWebview,String url,int id){
		try {
			String key = URLDecoder.decode(url, "UTF-8");
			String mediaType = CommonMethod.getH5UrlParams(key, "MediaType");
			String title = CommonMethod.getH5UrlParams(key, "Title");
			int dbId;
			// The article id is the last path segment before any query. For example,
			// ".../news/123?MediaType=1" gives 123 and a media type of 1.
			if (key.contains("?")) {
				int int1 = key.indexOf("?");
				String substring = key.substring(0, int1);
				int lastIndexOf = substring.lastIndexOf("/");
				dbId = Integer.parseInt(key.substring(lastIndexOf + 1, int1));
			} else {
				int lastIndexOf = key.lastIndexOf("/");
				dbId = Integer.parseInt(key.substring(lastIndexOf + 1, key.length()));
			}
			Article article = new Article();
			article.setUrl(url);
			article.setId(dbId);
			article.setTitle(title);
			if (mediaType != null && mediaType.length() > 0){
				article.setMediaType(Integer.parseInt(mediaType));
				article.setType(Integer.parseInt(mediaType));
			}
			// Opening the id already shown only toasts. Otherwise the detail screen starts and the
			// web view is paused.
			if(id != dbId) {
				SkipNewsDetail skipnewsdetail = new SkipNewsDetail(article, context, "", (long)dbId);
				skipnewsdetail.skipNewsDetailActivity();
				mWebview.onPause(); 
			} else {
				Toast.makeText(context, "已经是当前打开页面！", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        return true;
	}
	public static void OpenShare(Activity context,String witch,String shareDescription,String shareName,
			String shareUrl,String shareImageurl,int typevalue,String id) {
			URL murl = null;
			try {
				murl = new URL(shareUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			// An empty name falls back to the link's host, and an empty description to the name. A
			// malformed link leaves the name as given.
			if ((shareName == null || shareName.length() == 0) && murl != null)
				shareName =  murl.getHost();
			if (shareDescription == null || shareDescription.length() == 0)
				shareDescription = shareName;
			// The platform is the text after the last "/", so "share/WeChat" gives "WeChat".
			// Unknown values open the share chooser dialog.
			int lastIndexOf = witch.lastIndexOf("/");
			String platform = witch.substring(lastIndexOf+1, witch.length());
			SharePage share = new SharePage(context,shareDescription,shareName,shareUrl,shareImageurl,typevalue,id);
			
	        switch (platform) {
	        case "WeChat":
	        	share.sharewx();
	            break;
	        case "Weibo":
	        	share.shareSina();
	        	break;
	        case "WeChatMoments":
	        	share.sharewxcircle();
	        	break;
	        case "QQ":
	        	share.shareqq();
	        	break;
	        case "QQZone":
	        	share.shareqzone();
	        	break;
			case "DingDing":
				share.shareDingDing();
				break;
	        default:
	        	ShowShareDialog dialog = new ShowShareDialog(context,shareDescription,shareName,
	        			shareUrl,shareImageurl,typevalue,id);
	        	dialog.showDialog();
	        }
	        
	    }

}
