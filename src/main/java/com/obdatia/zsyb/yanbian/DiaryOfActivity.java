/*
 * Screen where the user writes a diary entry for a volunteer activity, attaches photos, one video
 * or one recorded audio, and publishes it. Attachments are kept as local file paths in mPhotoList,
 * and the isImage, isVideo and isAudio flags record which kind is active; the grid adapter, the
 * picker sheet and the upload code all read these shared fields. On send, text with no attachments
 * goes straight to ReleaseTask. Otherwise getQiniuToken fetches an upload token, uploads each
 * file, fills PicVidList with the storage keys, and its completion handler starts ReleaseTask,
 * which posts the text and that list as JSON. Picker and preview results return through
 * onActivityResult, which compresses album photos, checks video size and applies deletions.
 */
package com.obdatia.zsyb.yanbian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.ImageViewPagerActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.net.data.GetQiniuTokenResult;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.GlideRoundTransform;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.VoiceManager;
import com.obdatia.zsyb.view.RecordVoiceButton;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;
import com.obdedex.lib.util.LogHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 填写日记页面
 */
public class DiaryOfActivity extends Activity implements View.OnClickListener{

    private RecordVoiceButton recordButton;
    private GridView gv_diary;
    /**
     * Together these flags say which attachment kind the list holds; the picker sheet refuses
     * audio or video while isImage is set, and the add tile refuses more items while isVideo or
     * isAudio is set.
     */
    private boolean isVideo = false,isAudio = false, isImage = false;
    /**
     * Local file paths of the attachments; for a video or a recording it holds the single path
     * that is also kept in videoPath.
     */
    private ArrayList<String> mPhotoList = new ArrayList<String>();
    private Uri mImageCaptureUri;
    private SharedPreferences settings;
    /**
     * videoPath holds the picked video path or the recorded audio path, and is what showDialog
     * plays.
     */
    private String themeColor,text,videoPath = null;
    private VoiceManager voiceManager;
    /**
     * dialog is the picker sheet, dialog1 the play-or-remove dialog for video and audio, and
     * dialogLoad the publishing spinner, which every success and failure path must dismiss.
     */
    private Dialog dialog,dialog1,dialogLoad;
    private ImageAdapter adapter;
    /**
     * Request codes for startActivityForResult; the image preview screen uses the literal code 5
     * instead.
     */
    private final int ALBUM = 123,CAMERA=321,VIDEO = 456;
    /**
     * volunteerId comes from the starting intent, defaults to 0 when absent, and is sent as a
     * query parameter by ReleaseTask.
     */
    private int mPictureNumber = 0, screenWidth = 0,volunteerId;
    private static final String PHOTO_TEMP_FILE = "Image.jpg";
    /**
     * Target file for the camera; its path is saved in the instance state because the activity may
     * be recreated while the camera app is in front.
     */
    private File picFile;
    private EditText et_text;
    /**
     * Entries describing uploaded files, serialized by changeJson into the release request; filled
     * during upload, cleared at the start of each attachment send.
     */
    private List<ReleaseParam.ReleasePicVid> PicVidList = new ArrayList<>();;
    /**
     * Overwritten for every file uploaded, so after a video upload the completion handler reads
     * back the single key that was just used.
     */
    private String qiniuKey = "";
    private int type = 0;

    /** 请求授权返回 */
    private final static int REQUEST_PERMISSION_CAMERA = 0X0;//照相
    /**
     * Passed to RequestPermissionUtil together with the callback that runs once the permission is
     * granted.
     */
    private final static int REQUEST_PERMISSION_AUDIO = 0X1;//录制音频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_of);
        settings = getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor","#e76414");
        volunteerId = getIntent().getIntExtra("VolunteerActivityId",0);
        voiceManager = VoiceManager.getInstance(this);
        // Restoring picFile before any result arrives lets the CAMERA branch of onActivityResult
        // add the photo's path after a recreation; without it picFile would be null there.
        if (savedInstanceState != null && savedInstanceState.getString("picFile") != null) {
            picFile = new File(savedInstanceState.getString("picFile"));
        }
        initView();
        initData();
    }
    /**
     * The adapter reads mPhotoList and the flags directly, so every change to them only needs
     * notifyDataSetChanged to show up in the grid.
     */
    private void initView() {
        findViewById(R.id.mode_byback).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        et_text = (EditText) findViewById(R.id.et_text);
        gv_diary = (GridView) findViewById(R.id.gridView);
        adapter = new ImageAdapter(this);
        gv_diary.setAdapter(adapter);
    }

    private void initData() {

    }

    /**
     * Only the camera target is saved; the attachment list and flags are not written here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (picFile != null) {
            outState.putString("picFile", picFile.getPath());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mode_byback://返回

                this.finish();
                break;
            case R.id.tv_send://发布

                // The text is trimmed, so input made only of whitespace counts as empty and is
                // refused.
                text = et_text.getText().toString().trim();

                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(this,"内容不能为空",Toast.LENGTH_SHORT).show();
                } else {
                    //发布时的加载框
                    dialogLoad = new Dialog(DiaryOfActivity.this, R.style.dia);
                    // A new spinner is built for every send and cannot be dismissed by touching
                    // outside, so it stays until a result handler closes it.
                    dialogLoad.setContentView(R.layout.loading);
                    dialogLoad.setCanceledOnTouchOutside(false);
                    dialogLoad.show();
                    // Text alone goes straight to release; with attachments a storage token is
                    // fetched first. A recorded audio is uploaded the way photos are.
                    if (!TextUtils.isEmpty(text) && mPhotoList.size() == 0) {
                        new ReleaseTask().execute();
                    } else {
                        // Clearing here keeps entries from an earlier, failed send out of this
                        // attempt, since a new upload task refills the list.
                        PicVidList.clear();
                        if (isVideo) {
                            new getQiniuToken().execute();
                        } else if (isImage || isAudio) {
                            new getQiniuToken().execute();
                        }

                    }

                }
                break;
        }
    }

    /**
     * One instance runs per send, so the uploaded counter and failed flag below count only this
     * batch, and the shared completion handler updates them for each file.
     */
    private class getQiniuToken extends AsyncTask<URL,Void, GetQiniuTokenResult> {
        private File file;
        private int uploaded = 0;
        private boolean failed = false;
        @Override
        protected GetQiniuTokenResult doInBackground(URL... params) {
            JSONAccessor accessor = new JSONAccessor(
                    DiaryOfActivity.this,
                    2);
            GetQiniuTokenResult result = accessor
                    .execute(
                            "https://media.example/"+"/api/Article/GetQiniuInfo" +"?NewsPaperGroupId="+
                                    Integer.parseInt("8679")+"&Token="+
                                    AppContents.getUserInfo()
                                            .getSessionId(),null,
                            GetQiniuTokenResult.class);
            return result;
        }
        /**
         * A null result or a false result flag dismisses the spinner; the false case also shows
         * the server's message.
         */
        @Override
        protected void onPostExecute(GetQiniuTokenResult result) {
            super.onPostExecute(result);
            if (result != null){
                if (result.isResult()){
                    String token = result.getToken();
                    // A video gets one key built from the user's phone number, the same fixed
                    // number sent in the token request, a timestamp and an .mp4 suffix, and is
                    // uploaded as a single file.
                    if (isVideo){
                        qiniuKey = AppContents.getUserInfo().getTel()+"."+"8679"+"." + getCurrentTime()+".mp4";
                        file = new File(videoPath);
                        upLoadFileToQiniu(file,qiniuKey,token);
                    }else {
                        System.out.println(uploaded);
                        // uploaded is still zero when this runs, so this branch releases directly
                        // only when the list is empty.
                        if (uploaded >= mPhotoList.size()){
                            new ReleaseTask().execute();
                        }else {
                            for (int i = 0; i < mPhotoList.size(); i++) {
                                // The loop index is appended after the timestamp so keys made
                                // within the same moment still differ; three photos give keys
                                // ending in 0, 1 and 2 and add three entries.
                                qiniuKey = AppContents.getUserInfo().getTel()+"."+"8679"+"." + getCurrentTime()+String.valueOf(i)+".amr";
                                // Entries are added to PicVidList before their upload finishes; a
                                // failed upload stops the release, so its entry is never sent.
                                ReleaseParam.ReleasePicVid release = new ReleaseParam.ReleasePicVid();
                                // File type 1 marks photo and audio entries; the video entry gets
                                // type 2 in the completion handler.
                                release.setFileType(1);
                                release.setImageUrl(qiniuKey);
                                PicVidList.add(release);
                                upLoadFileToQiniu(new File(mPhotoList.get(i)), qiniuKey, token);
                            }
                        }
                    }

                }else {
                    dialogLoad.dismiss();
                    Toast.makeText(DiaryOfActivity.this,result.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }else {
                dialogLoad.dismiss();
            }
        }
        /**
         * Formats the current time with SimpleDateFormat as the timestamp part of every storage
         * key.
         */
        private String getCurrentTime(){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssMM");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间

            String str = formatter.format(curDate);
            return str;
        }
        /**
         * Called once for each finished upload of this task, successful or not; uploaded counts
         * both outcomes, while failed remembers whether any upload went wrong.
         */
        UpCompletionHandler handler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                LogHelper.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                if (info.isOK()) {
                    uploaded++;
                    // The video entry is added only after its upload succeeds, then the release
                    // starts straight away since there is a single file.
                    if (isVideo){
                        ReleaseParam.ReleasePicVid release = new ReleaseParam.ReleasePicVid();
                        release.setFileType(2);
                        release.setImageUrl(qiniuKey);
                        PicVidList.add(release);
                        new ReleaseTask().execute();
                    }else if (isImage || isAudio){
                        // The release request is sent only once the count of completed uploads
                        // reaches the number of selected photos and none has failed, which makes
                        // the last finished upload trigger it.
                        if (uploaded >= mPhotoList.size() && !failed){
                            // For example, with three photos the release runs when the third
                            // successful upload brings uploaded to 3; if the second one failed,
                            // uploaded still reaches 3 but failed blocks the release.
                            new ReleaseTask().execute();
                        }
                    }
                } else {
                    // A failure still increments the count, and setting failed stops later
                    // successes from releasing, while the spinner is closed and the error shown.
                    uploaded ++;
                    failed = true;
                    dialogLoad.dismiss();
                    String s = info.error;
                    System.out.println(s);
                    Toast.makeText(DiaryOfActivity.this,info.error,Toast.LENGTH_SHORT).show();
                }
            }
        };
        /**
         * Each call builds its own UploadManager; the token from the server authorizes the put
         * under the given key, and the handler field receives the outcome.
         */
        public void upLoadFileToQiniu(File file ,String key,String token){

            // AutoZone lets the SDK resolve the upload region instead of it being fixed here.
            Zone zone = new AutoZone();
            Configuration config = new Configuration.Builder().zone(zone).build();
            UploadManager uploadManager = new UploadManager(config);
            // The options only add a progress handler, which logs the key and percent.
            uploadManager.put(file,key,token,
                    handler,new UploadOptions(null, null, false, new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            LogHelper.i("qiniu",  key + ": " + percent);
                            int i = (int) (percent * 100);
                        }
                    }, null));
        }
    }

    /**上传数据*/
    private class ReleaseTask extends AsyncTask<Void, Void, Addmodify> {

        /**
         * Builds the note with type 1, an empty title, the trimmed text and the file list as a
         * JSON string, and posts it with the session token, volunteerId and type 1 in the query.
         */
        @Override
        protected Addmodify doInBackground(Void... voids) {
            JSONAccessor mAccessor = new JSONAccessor(
                    DiaryOfActivity.this,
                    1);
            ReleaseParam param = new ReleaseParam();
            param.setNoteType(1);
            param.setTitle("");
            param.setDetail(text);
            // The file list is sent as a JSON string inside the parameter object; an empty list
            // serializes to [] and still goes out.
            param.setApplyPersonNoteFiles(changeJson(PicVidList));
            String json = changeJson(PicVidList);
            System.out.println(json);
            Addmodify addmodify = mAccessor
                    .execute(
                            "https://service.example"+"/api/VolunteerActivity/ApplyPersonNotePublish" +"?Token="+
                                    AppContents.getUserInfo()
                                            .getSessionId()+"&VolunteerActivityId="+volunteerId+"&type="+
                                    1,param,Addmodify.class);
            return addmodify;
        }

        @Override
        protected void onPostExecute(Addmodify addmodify) {
            super.onPostExecute(addmodify);
            // Success is decided by comparing the server message with a fixed text rather than by
            // a flag, so any other message counts as failure.
            if (addmodify != null){
                String a = addmodify.getMessage();
                System.out.println(a);
                if ("发布成功".equals(addmodify.getMessage())){
                    dialogLoad.dismiss();
                    Toast.makeText(DiaryOfActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // Result code 335 tells the calling screen that a note was published before
                    // this screen closes.
                    setResult(335,intent);
                    DiaryOfActivity.this.finish();
                }else if ("内容不可为空".equals(addmodify.getMessage())){
                    Toast.makeText(DiaryOfActivity.this,"内容不可为空",Toast.LENGTH_SHORT).show();
                    dialogLoad.dismiss();
                }else {
                    dialogLoad.dismiss();
                }

            }else {
                dialogLoad.dismiss();
            }
        }
    }



    /**
     * The four checks below are independent ifs keyed by request code; only the one matching the
     * returning request and result does anything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // picFile was set by takePictureEvent or restored in onCreate; the media scan broadcast
        // makes the new photo visible to other apps that read the media store.
        if (CAMERA == requestCode && RESULT_OK == resultCode) {
            mPhotoList.add(picFile.getPath());
            adapter.notifyDataSetChanged();
            isImage = true;
            Uri localUri = Uri.fromFile(picFile);
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            sendBroadcast(localIntent);
        }

        // An album pick is copied into the temp directory under a random UUID name plus the photo
        // suffix, compressed on the way; the path is listed only if the copy succeeds.
        if (ALBUM == requestCode && RESULT_OK == resultCode) {
            Uri uri = data.getData();

            String fileName = UUID.randomUUID().toString();
            String picPath = null;
            // A file URI already carries the path; a content URI is resolved through the media
            // store's DATA column from the first row.
            if ("file".equals(uri.getScheme())) {
                picPath = uri.getPath();
            } else if ("content".equals(uri.getScheme())) {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    picPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            }

            if (picPath != null) {

                // For example, a random UUID gives a destination name of that UUID followed by
                // Image.jpg in Settings.TEMP_PATH, so repeated picks never overwrite each other.
                File destFile = new File(Settings.TEMP_PATH, fileName + PHOTO_TEMP_FILE);
                if (copy2File(new File(picPath), destFile)) {
                    mPhotoList.add(destFile.getPath());
                    adapter.notifyDataSetChanged();
                    isImage = true;
                }
            }

        }

        // A picked video is kept at its original path, not copied, and becomes the only attachment
        // shown.
        if (VIDEO == requestCode && RESULT_OK == resultCode) {
            Uri uri = data.getData();

            String fileName = UUID.randomUUID().toString();
            String picPath = null;
            int filesize = 0;
            // For a file URI the size is not read, so filesize stays 0 and the limit below always
            // passes.
            if ("file".equals(uri.getScheme())) {
                picPath = uri.getPath();
            } else if ("content".equals(uri.getScheme())) {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                cursor.moveToFirst();
                if (cursor.moveToFirst()) {

                    picPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String size = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    int intsize = Integer.parseInt(size);
                    // Bytes are converted to whole mebibytes plus one: 5,000,000 bytes gives 4 + 1
                    // = 5, and a file of exactly 300 MiB gives 301, which is refused.
                    filesize = intsize/1024/1024 + 1;
                }
                cursor.close();
            }

            if (filesize <= 300) {
                if (picPath != null) {
                    videoPath = picPath;
                    isVideo = true;
                    mPhotoList.add(videoPath);
                    adapter.notifyDataSetChanged();
                }
            }else {
                Toast.makeText(this,"请上传300M以内的视频文件!",Toast.LENGTH_SHORT).show();
            }
        }

        // The image preview returns result 5 with the position to delete; a missing extra defaults
        // to 0.
        if (requestCode == 5 && resultCode == 5){
            int pos = data.getIntExtra("mPosition", 0);
            mPhotoList.remove(pos);
            adapter.notifyDataSetChanged();
            // Once the last item is gone all three flags reset, which lets the picker offer any
            // kind again.
            if (mPhotoList.size() == 0){
                isImage = false;
                isVideo = false;
                isAudio = false;
            }
        }

    }

    /**
     * Returns true only when the compressed bytes were written without an exception; a missing
     * source returns false at once.
     */
    public boolean copy2File(File src, File dst) {
        boolean done = false;
        if (src.exists()) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                // Parent directories are created first so the temp path works on first use.
                dst.getParentFile().mkdirs();
                dst.createNewFile();
                bos = new BufferedOutputStream(new FileOutputStream(dst));
                byte[] b;
                // The written bytes are a JPEG re-encoding from imageZoom, not a byte copy of the
                // source, so the destination is usually smaller than the original.
                b = imageZoom(src);
                if (b != null) {
                    bos.write(b);
                }
                bos.flush();
                done = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return done;
    }

    /** 压缩图片：超过150KB时按比例缩小，再以JPEG质量70输出 */
    private byte[] imageZoom(File file) {
        // A file that cannot be decoded leaves bitmap null and makes this method throw, which
        // copy2File catches and reports as a failed copy.
        byte[] result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bitmap = zoomBimtapFile(file.getPath(), null);
        double bfb = 1;
        // Size is whole kilobytes by integer division, so a file under 151 KB counts as at most
        // 150 and is only re-encoded at its own dimensions.
        long size = file.length() / 1024;
        if (size <= 150) {// 150kb
        } else {
            // bfb is the factor by which the pixel count should shrink: a 600 KB file gives 4.0.
            bfb = size / 150.0;
        }

        if (bfb != 1) {
            try {
                // Dividing each side by the square root of bfb divides the area by bfb; with bfb
                // 4.0 a 4000 by 3000 image becomes 2000 by 1500.
                Bitmap refBitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(bfb), bitmap.getHeight() / Math.sqrt(bfb));
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                refBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                if (refBitmap != null) {
                    refBitmap.recycle();
                }
                result = baos.toByteArray();
            } catch (OutOfMemoryError e) {
            }
        }

        // Runs for small files and when scaling ran out of memory, falling back to the decoded
        // bitmap at its own size.
        if (result == null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            if (bitmap != null) {
                bitmap.recycle();
            }
            result = baos.toByteArray();
        }

        return result;
    }

    /**
     * Scales to the requested size through a matrix; asking for 2000 by 1500 from a 4000 by 3000
     * bitmap gives a factor of 0.5 on each axis.
     */
    public Bitmap zoomImage(Bitmap bm, double newWidth, double newHeight) {
        // 获得图片的宽高
        float width = bm.getWidth();
        float height = bm.getHeight();
        // 计算缩放比例
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // Width and height get separate factors, so an aspect ratio different from the source
        // stretches the result.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }

    /**
     * When no options are passed a missing file returns null and a fresh options object with
     * sample size 1 is used; passed options are changed in place on retry.
     */
    private Bitmap zoomBimtapFile(String bmpFile, BitmapFactory.Options opts) {
        int i = 0;
        BitmapFactory.Options myOpts = opts;
        if (null == myOpts) {
            if (null == bmpFile || !(new File(bmpFile).exists())) {
                return null;
            }
            myOpts = new BitmapFactory.Options();
            myOpts.inSampleSize = 1;
        }

        Bitmap retBmp = null;
        FileInputStream fis = null;
        // 内存不足时加大采样率重试一次
        while (i < 2) {
            // At most two attempts are made; the first OutOfMemoryError doubles inSampleSize from
            // 1 to 2, and a second one leaves the loop with a null result.
            try {
                fis = new FileInputStream(bmpFile);
                retBmp = BitmapFactory.decodeStream(fis, null, myOpts);

                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                myOpts.inSampleSize *= 2;
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                i++;
            } catch (FileNotFoundException e) {
                // A vanished file ends the loop with a null bitmap instead of retrying.
                break;
            }

        }

        return retBmp;
    }

    /**
     * Shown from the play icon of a video or audio cell; the dialog title follows the active kind,
     * audio being checked first.
     */
    public void showDialog() {

        dialog1 = new Dialog(DiaryOfActivity.this, R.style.dia);
        dialog1.setContentView(R.layout.show_video_delete);
        dialog1.setCancelable(true);
        dialog1.show();

        TextView tv_message = (TextView) dialog1.findViewById(R.id.tv_message);
        if (isAudio){
            tv_message.setText("音频操作");
        }else if (isVideo){
            tv_message.setText("视频操作");
        }

        // Removing clears the whole list and all flags plus videoPath, since a video or recording
        // is always the single attachment.
        Button cell = (Button) dialog1.findViewById(R.id.warn_cell);
        cell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                mPhotoList.clear();
                adapter.notifyDataSetChanged();
                isVideo = false;
                isImage = false;
                isAudio = false;
                videoPath = null;



            }
        });

        Button sure = (Button) dialog1.findViewById(R.id.warn_sure);
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Only video and audio are handled; with neither flag set the confirm button does
                // nothing.
                if (isVideo) {

                    Intent in = new Intent(Intent.ACTION_VIEW);
                    // The stored value is a file path; the app's FileProvider hands the video to the player.
                    in.setDataAndType(FileProvider.getUriForFile(DiaryOfActivity.this, getPackageName() + ".fileprovider", new File(videoPath)), "video/*");
                    // The read grant lets the player open the FileProvider URI; getUriForFile
                    // throws if no provider with this authority covers the path.
                    in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(in);
                    dialog1.dismiss();
                } else if (isAudio) {
                    // The recording path is played only when present and non-empty.
                    if (videoPath != null && !"".equals(videoPath)) {
                        voiceManager.startPlay(videoPath);
                    }
                    dialog1.dismiss();
                }

            }
        });

    }

    /**
     * Bottom sheet with buttons for recording audio, taking a photo, picking from the album,
     * picking a video and cancelling; it is opened only from the add tile, which the grid shows
     * only while no video or audio is attached.
     */
    private void showImageDialog() {

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = this.getLayoutInflater().inflate(
                R.layout.dialog_upimage, null);
        TextView tv = ((TextView) view.findViewById(R.id.upimg_title));
        tv.setText("照片选择");
        dialog.setContentView(view);
        // Full width and bottom gravity make the dialog appear as a sheet along the screen's lower
        // edge.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        //录音按钮
        recordButton = (RecordVoiceButton) dialog.findViewById(R.id.buttonaudio);
        // Recording is refused while photos are attached; otherwise the audio permission is
        // requested and the record dialog starts only in the granted callback.
        recordButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isImage) {
                    Toast.makeText(DiaryOfActivity.this, "不能同时上传图片和音频", Toast.LENGTH_SHORT).show();
                } else {
                    RequestPermissionUtil.request(DiaryOfActivity.this, REQUEST_PERMISSION_AUDIO, new RequestPermissionUtil.RequestListener() {
                        @Override
                        public void callBack() {
                            LogHelper.i("record", "我已经申请了录制音频的权限前");
                            recordButton.startRecordDialog();
                            dialog.dismiss();
                            LogHelper.i("record", "我已经申请了录制音频的权限后");
                        }
                    }, RequestPermissionUtil.AUDIO);
                }

            }
        });

        // Called when a recording ends; a null path adds nothing, otherwise the recording becomes
        // the single attachment.
        recordButton.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {
            @Override
            public void onFinishRecord(long audiotime, String audiotimeShow, String path) {
                if (path != null) {
                    videoPath = path;
                    isAudio = true;
                    mPhotoList.add(videoPath);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The camera opens only in the permission callback, and takePictureEvent dismisses
                // the sheet itself.
                RequestPermissionUtil.request(DiaryOfActivity.this, REQUEST_PERMISSION_CAMERA, new RequestPermissionUtil.RequestListener() {
                    @Override
                    public void callBack() {
                        takePictureEvent(dialog);
                    }
                }, RequestPermissionUtil.CAMERA);
            }
        });

        dialog.findViewById(R.id.button2).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // ACTION_PICK on the external images collection returns a content URI that
                        // the ALBUM branch resolves to a path.
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        DiaryOfActivity.this.startActivityForResult(intent, ALBUM);
                        dialog.dismiss();
                    }
                });
        
        // 选取视频
        dialog.findViewById(R.id.button4).setVisibility(View.VISIBLE);
        // The video button is forced visible here, and picking a video is refused while photos are
        // attached.
        dialog.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isImage) {
                    Toast.makeText(DiaryOfActivity.this, "不能同时上传图片和视频", Toast.LENGTH_SHORT).show();
                } else {
                    String  release = android.os.Build.MODEL; // 手机型号
                    LogHelper.i("release",release);
                    // One specific device model gets a typed ACTION_GET_CONTENT request, all
                    // others pick from the media store's video collection.
                    Intent intent = new Intent();
                    //此处获取视频，其它类型可更改为其它字符串（audio/*  image/*）
                    if (release.equals("M57AC")){
                        intent.setType("video/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                    }else {
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    }
                    DiaryOfActivity.this.startActivityForResult(intent, VIDEO);
                    dialog.dismiss();
                }
            }
        });

        dialog.findViewById(R.id.button3).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        dialog.show();

    }

    /**
     * A new holder is made for every cell in getView and is not stored on the view, so it only
     * groups the lookups.
     */
    static class ImgHolder {
        ImageView imgadd;
        ImageView iv_pic;
        RelativeLayout iv_close;
        ImageView imgplay;
        TextView tv_audiotime;
    }

    /**
     * Draws one square cell per attachment plus a trailing add tile, reading the activity's list
     * and flags directly.
     */
    private class ImageAdapter extends BaseAdapter {
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // With a video or audio the count is 1; otherwise one more than the list up to 9: no
            // photos gives only the add tile, four give five cells, nine give nine with no add
            // tile.
            return isVideo||isAudio?1:mPhotoList.size() >= 9 ? 9:(mPhotoList.size() + 1);
        }

        @Override
        public Object getItem(final int position) {
            return mPhotoList.get(position);
        }

        /**
         * Every call inflates a new view and ignores convertView, so cell listeners always capture
         * the current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ImgHolder holder = new ImgHolder();
            convertView = LayoutInflater.from(DiaryOfActivity.this).inflate(R.layout.yanbianitem_add_img, null);
            holder.imgadd = (ImageView) convertView.findViewById(R.id.imgadd);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.iv_close = (RelativeLayout) convertView.findViewById(R.id.iv_close);
            holder.imgplay = (ImageView) convertView.findViewById(R.id.imgplay);
            holder.tv_audiotime = (TextView) convertView.findViewById(R.id.tv_audiotime);

            DisplayMetrics dm = new DisplayMetrics();
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            // Cells are square at a third of the screen width less 70dp; on a 1080 px screen where
            // 70dp is 210 px each side is 290 px.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    (screenWidth - DensityUtils.dp2px(mContext, 70)) / 3,
                    (screenWidth - DensityUtils.dp2px(mContext, 70)) / 3));

            // The position just past the last photo becomes the add tile, which exists only while
            // fewer than nine items are listed.
            if (mPhotoList.size() < 9 && position == mPhotoList.size()) {
                if (mPhotoList.size() == 0) {
                    holder.imgplay.setVisibility(View.INVISIBLE);
                }
                holder.iv_close.setVisibility(View.INVISIBLE);
                holder.iv_pic.setVisibility(View.INVISIBLE);
                holder.imgadd.setVisibility(View.VISIBLE);
                holder.tv_audiotime.setVisibility(View.GONE);
                // The add tile refuses a second video or audio and more than nine photos;
                // otherwise it opens the picker sheet.
                holder.imgadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isVideo) {
                            Toast.makeText(DiaryOfActivity.this, "只能上传一个视频", Toast.LENGTH_SHORT).show();
                        } else if (isAudio) {
                            Toast.makeText(DiaryOfActivity.this, "只能上传一个音频", Toast.LENGTH_SHORT).show();
                        } else if (mPhotoList.size() < 9) {
                            showImageDialog();
                        } else {
                            Toast.makeText(DiaryOfActivity.this, "最多只能上传9张图片", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                holder.imgadd.setVisibility(View.INVISIBLE);
                holder.iv_close.setVisibility(View.VISIBLE);
                holder.iv_pic.setVisibility(View.VISIBLE);
                holder.iv_close.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The captured position stays correct because notifyDataSetChanged
                        // rebuilds all cells with new positions after each removal.
                        mPhotoList.remove(position);
                        notifyDataSetChanged();
                        // Removing a recording also stops its playback if voiceManager is set.
                        if (isAudio && voiceManager != null) {
                            voiceManager.stopPlay();
                        }
                        if (mPhotoList.size() == 0) {
                            isImage = false;
                            isVideo = false;
                            isAudio = false;
                        }
                    }
                });
                if (isVideo) {
                    try {
                        // The first frame found by MediaMetadataRetriever becomes the thumbnail; a
                        // path it cannot read removes the item, resets the video state and asks
                        // for a video file.
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(mPhotoList.get(position));
                        Bitmap bitmap = mmr.getFrameAtTime();
                        holder.iv_pic.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        mPhotoList.remove(position);
                        isVideo = false;
                        videoPath = null;
                        notifyDataSetChanged();
                        Toast.makeText(DiaryOfActivity.this, "请选择视频文件!", Toast.LENGTH_SHORT).show();
                    }

                    holder.imgplay.setVisibility(View.VISIBLE);
                    holder.imgplay.setImageResource(R.drawable.videoplay);
                    holder.imgplay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog();
                        }
                    });
                } else if (isAudio) {
                    // Audio cells hide the picture and show a play icon tinted with the theme
                    // color.
                    holder.iv_pic.setVisibility(View.GONE);
                    holder.imgplay.setVisibility(View.VISIBLE);
                    holder.imgplay.setImageResource(R.drawable.audioplay);
                    holder.tv_audiotime.setVisibility(View.VISIBLE);
                    // The duration comes from the static audiotime field of RecordVoiceButton, the
                    // value of the latest recording.
                    String timeshow = CommonMethod.AudioTimeToShow(RecordVoiceButton.audiotime);
                    holder.tv_audiotime.setText(timeshow);
                    holder.imgplay.setColorFilter(Color.parseColor(themeColor));
                    holder.imgplay.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDialog();
                        }
                    });
                } else {
                    // Glide loads the local path through a file URI and rounds the corners.
                    Glide.with(DiaryOfActivity.this)
                            .load("file://" + mPhotoList.get(position))
                            .transform(new GlideRoundTransform(DiaryOfActivity.this, DensityUtils.px2dp(DiaryOfActivity.this, 12)))
                            .into(holder.iv_pic);
                }
            }
            // Tapping a picture opens the preview only for photos, with request code 5 so its
            // delete result reaches onActivityResult.
            holder.iv_pic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (isImage){
                        Intent intent = new Intent(DiaryOfActivity.this, ImageViewPagerActivity.class);
                        intent.putExtra("imgPath", mPhotoList.get(position));
                        intent.putExtra("mPosition", position);
                        startActivityForResult(intent, 5);
                    }
                }
            });

            return convertView;
        }

    }

    private void takePictureEvent(Dialog dialog) {
        // Each photo gets its own timestamp-named file in the temp directory, so a new shot does
        // not reuse a previous one.
        if (mPictureNumber < 10) {
            picFile = new File(Settings.TEMP_PATH, System.currentTimeMillis() + PHOTO_TEMP_FILE);
            // From Android 7 a helper starts the capture with the same path and request code;
            // older versions pass a file URI as EXTRA_OUTPUT directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CommonUtils.doTakePhotoIn7(this, picFile.getAbsolutePath(), CAMERA);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定图片存放位置，指定后，在onActivityResult里得到的Data将为null
                mImageCaptureUri = Uri.fromFile(picFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

                startActivityForResult(intent, CAMERA);
            }
        } else {
            Toast.makeText(this, R.string.max_photo_numbers, Toast.LENGTH_SHORT).show();
        }
        // The sheet is dismissed whether or not the camera was started.
        dialog.dismiss();
    }

    /** 删除临时文件 */
    private void clearPhoto() {
        // File.delete returns false without throwing when the file does not exist.
        File picFile = new File(Settings.RESERVE_PATH + ".zip");
        picFile.delete();
    }

    /**
     * Gson turns the list into a JSON array string, giving [] for an empty list.
     */
    public String changeJson(List<ReleaseParam.ReleasePicVid> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
