/*
 * Each getter reads its key with an empty default, and each setter writes one key with commit(),
 * so the value is on disk when the setter returns.
 */
package com.obdatia.zsyb.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the device is (filled by the location code), kept in the preferences file "DeviceInfo". */
public class DeviceInfo {

	private final SharedPreferences mPrefs;

	public DeviceInfo(Context context) {
		// Every DeviceInfo opens the same file by name, so all instances see the same values.
		mPrefs = context.getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE);
	}

	public String getProvince() {
		return mPrefs.getString("Province", "");
	}

	public void setProvince(String province) {
		mPrefs.edit().putString("Province", province).commit();
	}

	public String getCity() {
		return mPrefs.getString("City", "");
	}

	public void setCity(String city) {
		mPrefs.edit().putString("City", city).commit();
	}

	/** "longitude,latitude"; "" when unknown. */
	public String getLocation() {
		return mPrefs.getString("Location", "");
	}

	public void setLocation(String location) {
		mPrefs.edit().putString("Location", location).commit();
	}
}
