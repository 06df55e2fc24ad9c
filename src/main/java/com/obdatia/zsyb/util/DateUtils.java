/*
 * Formats server timestamps like "yyyy-MM-ddTHH:mm:ss" for display, either as relative Chinese
 * phrases or as trimmed date text. It also grabs one frame from a video for use as a thumbnail.
 * Parse failures in the timestamp methods propagate as ParseException.
 */
package com.obdatia.zsyb.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DateUtils {
	public static String get(String time) throws ParseException {
		String replace = time.replace("T", " ");	
		 DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		 String str;  
		 Date date_1 = format.parse(replace);	
		 Date date_2 = new Date();
		// 时间差（毫秒）
		 long l = date_2.getTime() - date_1.getTime();
		 if(l < 60 * 1000){	
			 str = "刚刚";	
			 
		 } else if(l < 30 * 60 * 1000){	
			 long l1 = l/1000/60;    str = Long.toString(l1) + "分钟前";
			 
		 } else if(l < 1 * 60 * 60 * 1000){	
			 str = "半小时前";
			 
		 } else if(l < 12 * 60 * 60 * 1000){	
			 long l2 = l/1000/60/60;    str = Long.toString(l2) +"小时前";	
			 
		 } else if(l < 24 * 60 * 60 * 1000){	
			 str = "12小时前";
			 
		 } else {	
			 Calendar cal1 = Calendar.getInstance();
			 cal1.setTime(date_1);
			 Calendar cal2 = Calendar.getInstance();    
			 cal2.setTime(date_2);
			 Boolean bb = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
			 // Older times in the current year keep "MM-dd " (characters 5 to 10, including the
			 // trailing space). Other years keep "yyyy-MM-dd ". The input must have at least 11
			 // characters.
			 if(bb){		
				 str = replace.substring(5,11);	
				 
			 } else {		
				 str = replace.substring(0,11);
			 }	
		 }
		 return str;
	}
	public static String getRebellionTime(String time) throws ParseException {
		String replace = time.replace("T", " ");	
		 DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		 // Parsing here only rejects bad input. The result is the first 16 characters, "yyyy-MM-dd
		 // HH:mm".
		 Date date_1 = format.parse(replace);	
		 Date date_2 = new Date();
		 long l = date_2.getTime() - date_1.getTime();
		 return replace.substring(0, 16);
	}

	public static Bitmap retriveVideoFrameFromVideo(String videoPath)throws Throwable
	{
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = null;
		try
		{
			retriever = new MediaMetadataRetriever();
			// From Ice Cream Sandwich on, the overload with a header map is used, which also
			// accepts network URLs.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				retriever.setDataSource(videoPath, new HashMap<String, String>());
			else
				retriever.setDataSource(videoPath);
			bitmap = retriever.getFrameAtTime();
		}
		catch(Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as a Throwable with the cause's message appended. The
			// finally block still releases the retriever.
			throw new Throwable(
					"Exception in retriveVideoFrameFromVideo(String videoPath)"
							+ e.getMessage());
		}
		finally {
			if (retriever != null) {
				retriever.release();
			}
		}
		return bitmap;
	}
}
