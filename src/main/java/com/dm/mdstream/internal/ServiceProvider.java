/*
 * Sends JSON requests to a feed service over one shared OkHttp client and hands the results back
 * to callers on the main thread. Each public method builds a request and enqueues it. OkHttp runs
 * the enqueued callbacks off the main thread, so anything meant for an StCallback is posted
 * through uiHandler. streamingListData refuses to run unless MediumReporter reports the app as
 * verified, a flag that verifyAppKey sets. After a successful fetch it reports analytics events
 * through postOpLog. Responses are parsed with Gson into model classes, where an errCode of 0
 * means success.
 */
package com.dm.mdstream.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dm.logger.Logger;
import com.dm.mdstream.internal.models.AppVerify;
import com.dm.mdstream.internal.models.Article;
import com.dm.mdstream.internal.models.HitStream;
import com.dm.mdstream.internal.models.TopStream;
import com.dm.mdstream.utils.MediumUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ServiceProvider {

  /**
   * Used both as the explicit Content-Type header and as the media type of every request body.
   */
  public static final String MEDIA_TYPE = "application/json; charset=utf-8";
  public final OkHttpClient httpClient;
  public final Gson gson = new Gson();
  /**
   * Bound to the main looper, so every Runnable posted here runs on the UI thread.
   */
  public final Handler uiHandler = new Handler(Looper.getMainLooper());

  public ServiceProvider() {
    // The 30 s call timeout bounds the whole call, while the other three limit the individual
    // connect, read and write phases.
    httpClient = new OkHttpClient.Builder()
        .callTimeout(30000L, TimeUnit.MILLISECONDS)
        .connectTimeout(15000L, TimeUnit.MILLISECONDS)
        .readTimeout(20000L, TimeUnit.MILLISECONDS)
        .writeTimeout(20000L, TimeUnit.MILLISECONDS)
        .build();
  }

  /**
   * Fire-and-forget: there is no callback, so a failure or a non-2xx status is at most logged and
   * never reaches a caller.
   */
  public void postOpLog(String requestJson) {
    RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE), requestJson);

    Request request = new Request.Builder()
        .addHeader("Content-Type", MEDIA_TYPE)
        .url("https://api.streamfeed.example/op_log")
        .post(body)
        .build();

    httpClient.newCall(request).enqueue(new Callback() {

      @Override
      public void onFailure(Call call, IOException e) {
        Logger.e("error: %s", e.getMessage());
      }

      @Override
      public void onResponse(Call call, Response response) {
        try {
          if (response.isSuccessful() &&
              response.body() != null) {
            // A response body can only be read once, so the string is read here and used from then
            // on.
            String result = response.body().string();
            Logger.d("The result of [%s]: {%s}", response.request().toString(), result);
          }
        } catch (IOException e) {
          Logger.e("error: %s", e.getMessage());
        }
      }
    });
  }

  /**
   * Does nothing for a null callback; otherwise it delivers the error on the main thread, as the
   * inline failure handlers do.
   */
  private void postFailure(final StCallback<?> callback, final IOException e) {
    if (callback != null) {
      uiHandler.post(new Runnable() {
        @Override
        public void run() {
          callback.onFailure(e);
        }
      });
    }
  }

  /**
   * Unlike streamingListData, this method does not check app verification, and on success it
   * always passes 0 as the second callback argument.
   */
  public void getTop10reamingData(final StCallback<List<Article>> callback) {
    Request request = new Request.Builder()
        .addHeader("Content-Type", MEDIA_TYPE)
        .url("https://api.streamfeed.example/search/hotdata")
        .get()
        .build();

    httpClient.newCall(request).enqueue(new Callback() {

      @Override
      public void onFailure(@NonNull Call call, @NonNull final IOException e) {
        if (callback != null) {
          uiHandler.post(new Runnable() {
            @Override
            public void run() {
              callback.onFailure(e);
            }
          });
        }
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
          // A non-successful status or a missing body is reported through onFailure.
          if (response.isSuccessful() &&
                  response.body() != null) {
            String result = response.body().string();
            // Parsing happens on the OkHttp thread, so only the errCode check and the callback run
            // on the main thread.
            final TopStream topStream = gson.fromJson(result, TopStream.class);
            if (callback != null) {
              uiHandler.post(new Runnable() {
                @Override
                public void run() {
                  if (topStream.errCode == 0) {
                    callback.onResponse(topStream.data.hotData, 0);
                  } else {
                    // A non-zero errCode turns the server's errMsg into an IOException so callers
                    // see a single failure path.
                    callback.onFailure(new IOException(topStream.errMsg));
                  }
                }
              });
            }
          } else {
            postFailure(callback, new IOException("HTTP " + response.code()));
          }
        } catch (IOException e) {
          Logger.e("error: %s", e.getMessage());
          postFailure(callback, e);
        }
      }
    });
  }

  /**
   * When verification fails, onFailure is called synchronously on the caller's thread, whereas
   * network failures arrive later through uiHandler.
   */
  public void streamingListData(String recKey, int action, int limit, int offset, final StCallback<String> callback) {
    if (!MediumReporter.getInstance().isAppVerified()) {
      MediumUtils.showVerifyFailed();
      if (callback != null) {
        callback.onFailure(new IOException("App key验证失败"));
      }
      return;
    }
    // Caps the page size: a limit of 50 becomes 20, while 5 stays 5.
    limit = Math.min(20, limit);
    // Action 0 always requests the first page: action 0 with offset 40 sends offset 0, while
    // action 1 keeps 40.
    offset = (action == 0 ? 0 : offset);

    JsonObject body = new JsonObject();
    body.addProperty("appKey", MediumReporter.getInstance().getAppKey());
    body.addProperty("userId", MediumUtils.getUId());
    body.addProperty("rpKey", recKey);
    body.addProperty("action", action);
    body.addProperty("limit", limit);
    body.addProperty("offset", offset);

    RequestBody request_body = RequestBody.create(MediaType.parse(MEDIA_TYPE), body.toString());

    Request request = new Request.Builder()
        .addHeader("Content-Type", MEDIA_TYPE)
        .url("https://api.streamfeed.example/get_contents")
        .post(request_body)
        .build();

    httpClient.newCall(request).enqueue(new Callback() {

      @Override
      public void onFailure(Call call, final IOException e) {
        if (callback != null) {
          uiHandler.post(new Runnable() {
            @Override
            public void run() {
              callback.onFailure(e);
            }
          });
        }
      }

      @Override
      public void onResponse(Call call, Response response) {
        try {
          if (response.isSuccessful() &&
              response.body() != null) {
            // The raw JSON string, not the parsed HitStream, goes to the callback together with
            // offsetPlusValue.
            final String result = response.body().string();
            final HitStream hitStream = gson.fromJson(result, HitStream.class);
            if (callback != null) {
              uiHandler.post(new Runnable() {
                @Override
                public void run() {
                  if (hitStream.errCode == 0) {
                    callback.onResponse(result, hitStream.offsetPlusValue);
                  } else {
                    callback.onFailure(new IOException(hitStream.errMsg));
                  }
                }
              });
            }
            // This logging and the event reporting below run on the OkHttp thread right after the
            // callback is posted, so their order relative to the callback is not fixed.
            Logger.d("The result of [%s]: {%s}", response.request().toString(), hitStream.errMsg);
            // Events are reported only for a successful result; a failed errCode sends no logs.
            if (hitStream.errCode == 0) {

              // getContextInfo builds a new map on each call, and each event below copies it again
              // so that per-event keys never leak between entries.
              Map<String, Object> contextInfo = MediumReporter.getInstance().getTracker().getContextInfo();
              // Report rec click data.
              if (action == 0) {
                List<Map<String, Object>> recommendLogs = new ArrayList<>();
                Map<String, Object> recContextInfo = new HashMap<>(contextInfo);
                recContextInfo.put("recommend", recKey);
                recContextInfo.put("event_id", "100002");
                recommendLogs.add(recContextInfo);
                JsonElement recommendParams = MediumUtils.appendLogs(gson, recommendLogs);
                Logger.d("send rec click log: %s", recommendParams.toString());
                MediumReporter.getInstance().getServiceProvider().postOpLog(recommendParams.toString());
              }

              // Report top contents data.
              List<Map<String, Object>> topLogs = new ArrayList<>();
              // Each top article yields one 100004 event carrying both its topId and its trueId.
              for (Article topArticle : hitStream.topData) {
                Map<String, Object> topContextInfo = new HashMap<>(contextInfo);
                topContextInfo.put("recommend", recKey);
                topContextInfo.put("top", topArticle.topId);
                topContextInfo.put("item", topArticle.trueId);
                topContextInfo.put("event_id", "100004");
                topLogs.add(topContextInfo);
              }
              JsonElement topParams = MediumUtils.appendLogs(gson, topLogs);
              MediumReporter.getInstance().getServiceProvider().postOpLog(topParams.toString());

              // Report items data.
              List<Map<String, Object>> contentsLogs = new ArrayList<>();
              for (Article contentArticle : hitStream.data) {
                Map<String, Object> contentsContextInfo = new HashMap<>(contextInfo);
                contentsContextInfo.put("recommend", recKey);
                contentsContextInfo.put("item", contentArticle.trueId);
                // TextUtils.equals accepts null, so a null interruptId does not equal "0" and is
                // stored as a null "interfere" value; only the exact string "0" is omitted.
                if (!TextUtils.equals(contentArticle.interruptId, "0")) {
                  contentsContextInfo.put("interfere", contentArticle.interruptId);
                }
                contentsContextInfo.put("event_id", "100004");
                contentsLogs.add(contentsContextInfo);
              }
              JsonElement contentsParams = MediumUtils.appendLogs(gson, contentsLogs);
              // The rec-click, top and content batches are sent as up to three separate requests,
              // and the top and content batches are sent even when their lists are empty.
              MediumReporter.getInstance().getServiceProvider().postOpLog(contentsParams.toString());
            }
          } else {
            postFailure(callback, new IOException("HTTP " + response.code()));
          }
        } catch (IOException e) {
          Logger.e("error: %s", e.getMessage());
          postFailure(callback, e);
        }
      }
    });
  }

  /**
   * Sets MediumReporter's verified flag asynchronously; a network failure or a non-2xx status
   * leaves the flag as it was.
   */
  public void verifyAppKey() {
    JsonObject body = new JsonObject();
    body.addProperty("appKey", MediumReporter.getInstance().getAppKey());
    RequestBody request_body = RequestBody.create(MediaType.parse(MEDIA_TYPE), body.toString());

    Request request = new Request.Builder()
        .addHeader("Content-Type", MEDIA_TYPE)
        .url("https://api.streamfeed.example/get_app")
        .post(request_body)
        .build();

    httpClient.newCall(request).enqueue(new Callback() {

      @Override
      public void onFailure(Call call, IOException e) {
        Logger.e("error: %s", e.getMessage());
      }

      @Override
      public void onResponse(Call call, Response response) {
        try {
          if (response.isSuccessful() &&
              response.body() != null) {
            final String result = response.body().string();
            final AppVerify appVerify = gson.fromJson(result, AppVerify.class);
            String appPkgName = MediumReporter.getInstance().getTracker().getMdPackageName();
            // Verification needs both errCode 0 and a package name that matches this app's own, so
            // errCode 0 with a different package name still yields false.
            MediumReporter.getInstance().setAppVerified((appVerify.errCode == 0)
                && TextUtils.equals(appPkgName, appVerify.packageName));

            Logger.d("The result of [%s]: {%s}", response.request().toString(), appVerify.errMsg);
          }
        } catch (IOException e) {
          Logger.e("error: %s", e.getMessage());
        }
      }
    });
  }
}
