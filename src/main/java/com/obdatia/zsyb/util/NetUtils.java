/*
 * Returns true only when a context is given and the active network is mobile data or Wi-Fi. It
 * returns false for a null context, no active network, or any other network type.
 */
package com.obdatia.zsyb.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

	public static boolean isConnected(Context context) {
		boolean wifiDataTransport =false;
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork != null) { // connected to the internet
				// Both accepted types set the same flag, so the result does not show which one is
				// connected.
				if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
					// connected to the mobile provider's data plan
					wifiDataTransport =true;
				} else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
					// connected to wifi
					wifiDataTransport =true;
				}
			}
		}
		return wifiDataTransport;
	}

}
