/*
 * execute hands the request object to request, which builds an OkHttp Request for this accessor's
 * mode. call then runs it on one static OkHttpClient, and parse reads the reply text into the
 * result class. Every failure ends as null, so callers check for null only; requestraw and the
 * subclass reuse call and parse.
 */
package com.obdedex.lib.communication.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obdedex.lib.util.LogHelper;
import com.raltetix.request.net.ServerSetting;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The old screens' HTTP client: sends a request object to a server URL and reads the JSON reply into
 * a result class. Calls are synchronous (the screens run them in AsyncTasks). The mode given to the
 * constructor says how the request object is sent: 3 as multipart form data (File / File[] fields
 * become file parts), 5 as a raw JSON string (requestraw), the others (1, 2, 4) as a JSON body.
 * A null request object makes a GET. Every full URL goes through the app's server setting
 * (ServerSetting), which can point the servers elsewhere. Any failure (network, HTTP status, JSON)
 * gives null.
 */
public class JSONAccessor {

	public static final int METHOD_POST_MULTIPART = 3;
	public static final int METHOD_POST_RAW_JSON = 5;

	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	private static final MediaType OCTET = MediaType.parse("application/octet-stream");

	private static OkHttpClient sClient;

	protected final Context mContext;
	protected final int mMode;
	private boolean mJsonLog;
	/**
	 * A default Gson maps fields by name and leaves null fields out of the JSON.
	 */
	protected final Gson mGson = new GsonBuilder().create();

	public JSONAccessor(Context context, int mode) {
		mContext = context;
		mMode = mode;
	}

	public void enableJsonLog(boolean enable) {
		mJsonLog = enable;
	}

	/** Sends param to url in this accessor's mode and reads the reply as clazz (null clazz: reply ignored). */
	public <T> T execute(String url, Object param, Class<T> clazz) {
		String body = request(url, param);
		return parse(body, clazz);
	}

	/** Posts a JSON text as it is and reads the reply as clazz. */
	public <T> T requestraw(String url, String json, Class<T> clazz) {
		// A null text is posted as an empty body.
		String body = call(new Request.Builder().url(fullUrl(url))
				.post(RequestBody.create(json == null ? "" : json, JSON)).build());
		return parse(body, clazz);
	}

	/** The reply text of a request, or null on failure. */
	protected String request(String url, Object param) {
		Request.Builder builder;
		try {
			// OkHttp rejects a URL it can't parse with IllegalArgumentException, so nothing is
			// sent.
			builder = new Request.Builder().url(fullUrl(url));
		} catch (IllegalArgumentException e) {
			LogHelper.e("JSONAccessor", "bad url " + url);
			return null;
		}
		// With no param the builder stays a GET.
		if (param != null) {
			switch (mMode) {
				case METHOD_POST_MULTIPART:
					MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
					int parts = 0;
					for (Field f : fields(param.getClass())) {
						Object v = value(f, param);
						if (v instanceof File) {
							multi.addFormDataPart(f.getName(), ((File) v).getName(), RequestBody.create((File) v, OCTET));
						} else if (v instanceof File[]) {
							for (File file : (File[]) v) {
								// Every non-null file of an array becomes its own part under the
								// same name.
								if (file != null) {
									multi.addFormDataPart(f.getName(), file.getName(), RequestBody.create(file, OCTET));
								}
							}
						} else if (v != null) {
							// Other values are sent as text, so an int 5 becomes "5".
							multi.addFormDataPart(f.getName(), String.valueOf(v));
						} else {
							// Null fields add no part and don't count.
							continue;
						}
						parts++;
					}
					// OkHttp's multipart builder refuses to build with no parts, so one empty
					// placeholder is added.
					if (parts == 0) {
						multi.addFormDataPart("_", "");
					}
					builder.post(multi.build());
					break;
				default:
					// A String is taken as ready JSON; passing it through Gson would quote it
					// again.
					String json = param instanceof String ? (String) param : mGson.toJson(param);
					if (mJsonLog) {
						LogHelper.d("JSONAccessor", url + " <- " + json);
					}
					builder.post(RequestBody.create(json, JSON));
					break;
			}
		}
		return call(builder.build());
	}

	protected String call(Request request) {
		try (Response response = client().newCall(request).execute()) {
			if (!response.isSuccessful() || response.body() == null) {
				LogHelper.e("JSONAccessor", request.url() + " -> HTTP " + response.code());
				return null;
			}
			String text = response.body().string();
			if (mJsonLog) {
				LogHelper.d("JSONAccessor", request.url() + " -> " + text);
			}
			return text;
		} catch (Exception e) {
			LogHelper.e("JSONAccessor", request.url() + " failed: " + e);
			return null;
		}
	}

	protected <T> T parse(String body, Class<T> clazz) {
		if (body == null || clazz == null) {
			return null;
		}
		// A String result skips JSON and is the reply text itself.
		if (clazz == String.class) {
			return clazz.cast(body);
		}
		try {
			return mGson.fromJson(body, clazz);
		} catch (RuntimeException e) {
			LogHelper.e("JSONAccessor", "bad reply for " + clazz.getSimpleName() + ": " + e.getMessage());
			return null;
		}
	}

	/** The URL to call: url as the app's server setting points it. */
	public static String fullUrl(String url) {
		return url == null ? null : ServerSetting.rebase(url);
	}

	/**
	 * Synchronized so that concurrent tasks create one client and share it, with 15 s to connect
	 * and 30 s to read.
	 */
	static synchronized OkHttpClient client() {
		if (sClient == null) {
			sClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS).build();
		}
		return sClient;
	}

	private static java.util.List<Field> fields(Class<?> c) {
		java.util.List<Field> list = new java.util.ArrayList<>();
		// Walks from the class up, stopping before Object, so subclass fields come before
		// inherited ones.
		for (; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				// Static and synthetic fields, such as an inner class's reference to its outer
				// instance, are never sent.
				if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
					list.add(f);
				}
			}
		}
		return list;
	}

	private static Object value(Field f, Object o) {
		try {
			// Needed to read private fields; a field that still can't be read gives null and so no
			// part.
			f.setAccessible(true);
			return f.get(o);
		} catch (IllegalAccessException e) {
			return null;
		}
	}
}
