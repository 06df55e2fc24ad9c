/*
 * Uploads a file and reports the outcome through one UploadCallback. upload stores the callback,
 * asks the server for an upload config, then either sends the file through the app's server API or
 * puts it to Qiniu with the config's key and token. Both paths end in the stored callback: the
 * server path with the returned path or an error message, the Qiniu path with a success flag and a
 * URL built before the put. The callback and URL are fields on the instance, so a second upload
 * started before the first ends replaces them.
 */
package com.raltetix.qcmedia.ui.utils;

import com.raltetix.qcmedia.sdk.bean.UploadConfig;
import com.raltetix.qcmedia.sdk.bean.UploadResultBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.sdk.api.HaoApi;

import java.io.File;

import org.json.JSONObject;

public class QiniuUploader {
    public static final String IMAGE_TYPE = "image";
    public static final String AUDIO_TYPE = "audio";
    public static final String VIDEO_TYPE = "video";
    public static final String FILE_TYPE = "file";

    private UploadCallback callback = null;
    private UploadManager uploadManager = null;
    private boolean busy = false;
    private String uploadedUrl = "";
    public interface UploadCallback {
        void onResult(boolean success, String url);
    }

    public QiniuUploader() {
        // Configures the Qiniu client for HTTPS with a connect timeout of 10, a response timeout
        // of 60 and at most 3 retries.
        Configuration config = new Configuration.Builder().connectTimeout(10).useHttps(true).responseTimeout(60).retryMax(3).build();
        uploadManager = new UploadManager(config);
    }

    /**
     * Every put on this instance shares this handler. It reports info.isOK() together with the
     * uploadedUrl field, not the key or the response body.
     */
    private UpCompletionHandler completionHandler = new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            callback.onResult(info.isOK(), uploadedUrl);
        }
    };

    private void requestUploadConfig(ApiCallback<UploadConfig> callback) {
        ApiFactory.create(HaoApi.class).getUploadConfig(IMAGE_TYPE, callback);
    }

    private void uploadFileWithToken(File file, String name, String token) {
        uploadManager.put(file, name, token, completionHandler, null);
    }

    private void uploadText(String text, String name, String token){
        uploadManager.put(text, name, token, completionHandler, null);
    }

    private void uploadBytes(byte[] bytes, String name, String token){
        uploadManager.put(bytes, name, token, completionHandler, null);
    }

    private void uploadImageFile(File file, String id){
        String fd = file.getPath();
        // Keeps the extension including the dot, e.g. "/a/b.jpg" gives ".jpg"; a path with no dot
        // gives an empty extension.
        int dot = fd.lastIndexOf(".");
        fd = dot >= 0 ? fd.substring(dot) : "";
        // The object name is the config key plus the extension, so key "abc" and path "/a/b.jpg"
        // give "abc.jpg".
        ApiFactory.create(HaoApi.class).uploadFile(IMAGE_TYPE, (id + fd), file, new ApiCallback<UploadResultBean>() {
            @Override
            public void onSuccess(UploadResultBean data) {
                if(callback != null) {
                    callback.onResult(true, data.getPath());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if(callback != null) {
                    callback.onResult(false, msg);
                }
            }
        });
    }

    public void upload(File file, UploadCallback callback) {
        this.callback = callback;
        requestUploadConfig(new ApiCallback<UploadConfig>() {
            @Override
            public void onSuccess(UploadConfig data) {
                // A null config ends the upload without any callback.
                if(data != null) {
                    // Resource type 1 uploads through the app's own server instead of Qiniu
                    if(data.getResourceType() == 1) {
                        uploadImageFile(file, data.getKey());
                    } else {
                        // The URL is the domain joined directly to the key, so domain "d/" and key
                        // "k1" give "d/k1". It is set before the put so the completion handler can
                        // report it.
                        uploadedUrl = data.getResourceDomain() +  data.getKey();
                        uploadFileWithToken(file, data.getKey(), data.getToken());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if(callback != null) {
                    callback.onResult(false, msg);
                }
            }
        });
    }

    public void upload(String filePath, UploadCallback callback) {
        File file = new File(filePath);
        upload(file, callback);
    }
}
