/*
 * Overloads execute with no result class and returns the reply text from request unparsed, or null
 * on any failure.
 */
package com.obdedex.lib.communication.http;

import android.content.Context;

/** A JSONAccessor that hands back the reply text itself (the screens cache it and parse it later). */
public class JSONAccessorToString extends JSONAccessor {

	public JSONAccessorToString(Context context, int mode) {
		super(context, mode);
	}

	/** The reply text of sending param to url, or null on failure. */
	public String execute(String url, Object param) {
		return request(url, param);
	}
}
