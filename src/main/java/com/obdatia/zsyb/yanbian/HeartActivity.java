/*
 * Lets the user write a titled note with up to nine attachments and publish it. Photos come from
 * the camera or the gallery, gallery photos being recompressed into a temp copy; videos come from
 * a picker, and voice clips come from a record button in the chooser dialog. Each attachment
 * becomes a PhotoParam in photolist, which ImageAdapter shows as a grid ending in an add cell. On
 * send, an empty list goes straight to ReleaseTask. Otherwise getQiniuToken fetches an upload
 * token, starts one Qiniu upload per attachment while recording the generated keys in PicVidList,
 * and its completion handler starts ReleaseTask once every upload has reported back.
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
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.ImageViewPagerActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.net.data.GetQiniuTokenResult;
import com.obdatia.zsyb.newparam.PhotoParam;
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
 * 心得上传
 */

public class HeartActivity extends Activity implements View.OnClickListener {
    private View layoutAll;
    private GridView gv_heart;
    private EditText et_title,et_text;
    private ImageAdapter adapter;
    private File picFile;
    private Uri mImageCaptureUri;
    /**
     * Request codes for the camera, gallery and video pickers; onActivityResult matches each
     * result against them.
     */
    private final int ALBUM = 123, CAMERA = 321, VIDEO = 456;
    /**
     * Attachments in the order they were added. The grid, the upload loop and the release key list
     * all index into it by position, and the grid stops offering an add cell at nine entries.
     */
    private ArrayList<PhotoParam> photolist = new ArrayList<PhotoParam>();
    private final static String PHOTO_TEMP_FILE = "Image.jpg";
    /**
     * isImage, isVideo and isAudio are set as attachments of each kind arrive, and all three are
     * cleared together whenever the list becomes empty.
     */
    private boolean isVideo = false;//是否选择了视频
    private boolean isAudio = false;//是否选择了音频
    private boolean isImage = false;//是否选择了图片
    private SharedPreferences settings;
    /**
     * Holds the path of the last chosen video or finished voice recording; showDialog plays
     * whichever one it points to.
     */
    private String videoPath = null;//放视频路径的字符串
    private int volunteerId;//活动ID
    private int mPictureNumber = 0;
    private int screenWidth = 0;
    private String themeColor;
    private RelativeLayout titleBg;
    private Dialog dialog;//图片选择提示框
    private Dialog dialog1;
    private String title, text;
    private Dialog dialogLoad;
    /**
     * Overwritten for each attachment in the upload loop, so after the loop it holds only the last
     * generated key.
     */
    private String qiniuKey = "";//七牛云上传的文件名称
    private int type = 0;//文件类别
    private VoiceManager voiceManager;//录音
    private RecordVoiceButton recordButton;
    /**
     * Filled in the same order as photolist just before the uploads start, then serialized by
     * changeJson into the release request.
     */
    private List<ReleaseParam.ReleasePicVid> PicVidList = new ArrayList<>();//发布的上传到七牛云的文件名列表
    private static final int REQUEST_PERMISSION_AUDIO = 1;
    private static final int REQUEST_PERMISSION_CAMERA = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app can cause this activity to be recreated. Restoring the target file here
        // lets the CAMERA branch of onActivityResult read picFile instead of hitting a null
        // reference.
        if (savedInstanceState != null && savedInstanceState.getString("picFile") != null) {
            picFile = new File(savedInstanceState.getString("picFile"));
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_heart);
        settings = getSharedPreferences("PrefsFile", 0);
        // Falls back to a fixed colour when no theme is stored. initView passes the value to
        // Color.parseColor, so any stored value must be a parseable colour string.
        themeColor = settings.getString("ThemeColor", "#e76414");//主色调
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(option);
        // Defaults to 0 when the launching intent has no extra, and that value is then sent as
        // VolunteerActivityId on release.
        volunteerId = getIntent().getIntExtra("VolunteerActivityId", 0);
        voiceManager = VoiceManager.getInstance(this);
        initView();
        initData();
    }

    private void initView() {
        titleBg = findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        findViewById(R.id.mode_byback).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);//发布
        et_title = findViewById(R.id.et_title);
        et_text = findViewById(R.id.et_text);
        gv_heart = findViewById(R.id.gv_heart);
        adapter = new ImageAdapter(this);
        gv_heart.setAdapter(adapter);
    }

    private void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mode_byback:
                finish();
                break;
            case R.id.tv_send:
                // Both fields are trimmed, so input made only of whitespace counts as empty and
                // shows the toast instead of publishing.
                title = et_title.getText().toString().trim();
                text = et_text.getText().toString().trim();
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
                    // The loading dialog cannot be dismissed by touch; it stays up until
                    // ReleaseTask or the upload handler dismisses it.
                    dialogLoad = new Dialog(HeartActivity.this, R.style.dia);
                    dialogLoad.setContentView(R.layout.loading);
                    dialogLoad.setCanceledOnTouchOutside(false);
                    dialogLoad.show();
                    //若没有选择文件，则直接发布
                    if (photolist.size() == 0) {
                        new HeartActivity.ReleaseTask().execute();
                    } else {
                        // With attachments present, publishing waits for the token request and for
                        // every upload to report before ReleaseTask runs.
                        new HeartActivity.getQiniuToken().execute();
                    }

                } else {
                    Toast.makeText(this, "标题或内容不能为空", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * 图片，视频，摄像合在一起的adapter
     */
    private class ImageAdapter extends BaseAdapter {
        /**
         * Used only to read screen metrics and to convert dp values for cell sizing.
         */
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public int getCount() {
            // One extra cell for the add button while under nine items, e.g. 3 attachments give 4
            // cells; at nine the add cell is dropped and exactly 9 are shown.
            return photolist.size() < 9 ? photolist.size() + 1 : 9;
        }

        public Object getItem(int position) {
            // Only valid for positions below photolist.size(); the trailing add cell has no
            // backing item.
            return photolist.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so the holder is
            // built fresh for each cell rather than recycled.
            HeartActivity.ImgHolder mHolder = new HeartActivity.ImgHolder();
            convertView = LayoutInflater.from(HeartActivity.this).inflate(R.layout.yanbianitem_add_img, null);
            mHolder.imgadd = (ImageView) convertView.findViewById(R.id.imgadd);
            mHolder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            mHolder.iv_close = (RelativeLayout) convertView.findViewById(R.id.iv_close);
            mHolder.imgplay = (ImageView) convertView.findViewById(R.id.imgplay);
            mHolder.tv_audiotime = (TextView) convertView.findViewById(R.id.tv_audiotime);
            DisplayMetrics dm = new DisplayMetrics();
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            // Each cell is a square, one third of the screen width after 70dp is taken off. For
            // example, a 1080px screen at density 3 loses 210px, giving 870 / 3 = 290px per side.
            convertView.setLayoutParams(new AbsListView.LayoutParams((screenWidth - DensityUtils.dp2px(mContext, 70)) / 3, (screenWidth - DensityUtils.dp2px(mContext, 70)) / 3));
            // The position equal to the list size is the add cell; it exists only while fewer than
            // nine items are present.
            if (photolist.size() < 9 && position == photolist.size()) {
                mHolder.iv_close.setVisibility(View.INVISIBLE);
                mHolder.iv_pic.setVisibility(View.INVISIBLE);
                mHolder.imgadd.setVisibility(View.VISIBLE);
                mHolder.tv_audiotime.setVisibility(View.GONE);
                mHolder.imgadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (photolist.size() < 9) {
                            showImageDialog();
                        } else {
                            Toast.makeText(HeartActivity.this, "最多只能上传9个文件", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                mHolder.imgadd.setVisibility(View.INVISIBLE);
                mHolder.iv_close.setVisibility(View.VISIBLE);
                mHolder.iv_pic.setVisibility(View.VISIBLE);
                mHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the position captured when the cell was built.
                        // notifyDataSetChanged rebuilds every cell, so the later items' listeners
                        // pick up their shifted positions.
                        photolist.remove(position);
                        notifyDataSetChanged();
                        if (photolist.size() == 0) {
                            isImage = false;
                            isVideo = false;
                            isAudio = false;
                        }
                    }
                });
                //视频
                if (photolist.get(position).getPhotoType() == 2) {
                    // Type 2 items, which include voice recordings as well as videos, get a
                    // thumbnail from a frame of the file. If the retriever throws, the item is
                    // removed again and the user is told to pick a video.
                    try {
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(photolist.get(position).getPath());
                        Bitmap bitmap = mmr.getFrameAtTime();
                        mHolder.iv_pic.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        photolist.remove(position);
                        notifyDataSetChanged();
                        Toast.makeText(HeartActivity.this, "请选择视频文件!", Toast.LENGTH_SHORT).show();
                    }
                    mHolder.imgplay.setVisibility(View.VISIBLE);
                    mHolder.iv_pic.setVisibility(View.VISIBLE);
                    mHolder.imgplay.setImageResource(R.drawable.videoplay);

                } else if (photolist.get(position).getPhotoType() == 1) {
                    mHolder.imgplay.setVisibility(View.INVISIBLE);
                    // Photos are loaded from the local path through Glide with rounded corners,
                    // using a radius converted from 12.
                    Glide.with(HeartActivity.this).load("file://" + photolist.get(position).getPath()).transform(new GlideRoundTransform(HeartActivity.this, DensityUtils.px2dp(HeartActivity.this, 12))).into(mHolder.iv_pic);
                }
            }
            mHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//点图片的点击事件
                    //点击看大图
                    if (isImage) {
                        Intent i = new Intent(HeartActivity.this, ImageViewPagerActivity.class);
                        i.putExtra("imgPath", photolist.get(position).getPath());
                        i.putExtra("mPosition", position);
                        startActivityForResult(i, 5);
                    }
                }
            });
            return convertView;
        }
    }

    static class ImgHolder {
        ImageView imgadd;
        ImageView iv_pic;
        RelativeLayout iv_close;
        ImageView imgplay;
        TextView tv_audiotime;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the camera target path so onCreate can rebuild picFile after recreation.
        if (picFile != null) {
            outState.putString("picFile", picFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照
        if (CAMERA == requestCode && Activity.RESULT_OK == resultCode) {
            PhotoParam entity = new PhotoParam();
            entity.setPath(picFile.getPath());
            entity.setPhotoType(1);
            photolist.add(entity);
            adapter.notifyDataSetChanged();
            isImage = true;
            Uri localUri = Uri.fromFile(picFile);
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            sendBroadcast(localIntent);
        }
        //选择图片
        if (ALBUM == requestCode && Activity.RESULT_OK == resultCode) {
            Uri imageUri = data.getData();
            String uuid = UUID.randomUUID().toString();
            String imgPath = null;
            if ("file".equals(imageUri.getScheme())) {
                imgPath = imageUri.getPath();
            } else if ("content".equals(imageUri.getScheme())) {
                Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
            }
            if (imgPath != null) {
                File file = new File(Settings.TEMP_PATH, uuid + PHOTO_TEMP_FILE);
                if (copy2File(new File(imgPath), file)) {
                    PhotoParam entity = new PhotoParam();
                    entity.setPath(file.getPath());
                    entity.setPhotoType(1);
                    photolist.add(entity);
                    adapter.notifyDataSetChanged();
                    isImage = true;
                }
            }
        }
        //选择视频
        if (VIDEO == requestCode && Activity.RESULT_OK == resultCode) {
            // The video is not copied. Its own path is stored, and it also becomes videoPath for
            // playback.
            Uri imageUri = data.getData();
            String uuid = UUID.randomUUID().toString();
            String imgPath = null;
            int fileSize = 0;
            if ("file".equals(imageUri.getScheme())) {
                imgPath = imageUri.getPath();
            } else if ("content".equals(imageUri.getScheme())) {
                Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
                cursor.moveToFirst();
                if (cursor.moveToFirst()) {
                    imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    String size = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                    if (size != null) {
                        // Size in MB, rounded down and then incremented. For example, 5,000,000
                        // bytes gives 5,000,000 / 1024 = 4882, then / 1024 = 4, then + 1 = 5. A
                        // file URI leaves fileSize at 0, so it always passes the limit check.
                        fileSize = (int) (Long.parseLong(size) / 1024 / 1024 + 1);
                    }
                }
                cursor.close();
            }
            // Videos over 300 MB by this estimate are rejected with a toast and never added.
            if (fileSize <= 300) {
                if (imgPath != null) {
                    videoPath = imgPath;
                    isVideo = true;
                    PhotoParam entity = new PhotoParam();
                    entity.setPath(videoPath);
                    entity.setPhotoType(2);
                    photolist.add(entity);
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(this, "请上传300M以内的视频文件!", Toast.LENGTH_SHORT).show();
            }
        }
        // Result code 5 from the preview deletes the item at the returned position, defaulting to
        // index 0 when no position is given.
        if (requestCode == 5 && resultCode == 5) {//删除某个图片或视频
            int position = data.getIntExtra("mPosition", 0);
            photolist.remove(position);
            adapter.notifyDataSetChanged();
            if (photolist.size() == 0) {
                isImage = false;
                isVideo = false;
                isAudio = false;
            }
        }
    }

    /**
     * Writes the imageZoom output of oldfile into newfile. Returns false when the source is
     * missing or any exception occurs, and true after a successful flush.
     */
    public boolean copy2File(File oldfile, File newfile) {
        if (oldfile.exists()) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                // Creates the temp directory tree first, because FileOutputStream fails when
                // parent folders are absent.
                newfile.getParentFile().mkdirs();
                newfile.createNewFile();
                bos = new BufferedOutputStream(new FileOutputStream(newfile));
                byte[] b = imageZoom(oldfile);
                if (b != null) {
                    bos.write(b);
                }
                bos.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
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

        } else {
            return false;
        }
    }

    /**
     * Aims for about 150 KB. The ratio of file size in KB to 150 divides each side by its square
     * root, so the pixel count falls by the ratio. For example, a 600 KB photo gives ratio 4, so
     * 4000x3000 becomes 2000x1500; it is then saved as JPEG at quality 70.
     */
    private byte[] imageZoom(File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap mBitmap = zoomBimtapFile(file.getPath(), null);
        double rate = 150;
        // Integer division, so sizes are whole KB and anything up to 150 KB skips scaling.
        double imgSize = file.length() / 1024;
        if (imgSize > rate) {
            double ratio = imgSize / rate;
            try {
                Bitmap refBitmap = zoomImage(mBitmap, mBitmap.getWidth() / Math.sqrt(ratio), mBitmap.getHeight() / Math.sqrt(ratio));
                if (mBitmap != null) {
                    mBitmap.recycle();
                    mBitmap = null;
                }
                refBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                if (refBitmap != null) {
                    refBitmap.recycle();
                }
                return baos.toByteArray();

            } catch (OutOfMemoryError e) {

            }
        }
        // Reached for small files, and also after an OutOfMemoryError while scaling; either way
        // the unscaled bitmap is recompressed at quality 70.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * 添加缩放的代码
     */
    public Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Applies the scale matrix with filtering on, producing a new bitmap; the source is left
        // for the caller to recycle.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }

    /**
     * Decodes the file into a bitmap. With null options it first returns null for a missing path
     * and starts at full resolution; options supplied by a caller skip that check.
     */
    private Bitmap zoomBimtapFile(String bgimage, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        if (options == null) {
            if (bgimage == null || !new File(bgimage).exists()) {
                return bitmap;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = 1;
        }
        // At most two decode attempts. An OutOfMemoryError doubles inSampleSize, so the retry
        // decodes at half width and height, e.g. 1 then 2. A missing file ends the loop with null.
        for (int attempt = 0; attempt < 2; attempt++) {
            FileInputStream input = null;
            try {
                input = new FileInputStream(bgimage);
                bitmap = BitmapFactory.decodeStream(input, null, options);
                break;
            } catch (FileNotFoundException e) {
                break;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                options.inSampleSize *= 2;
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Offers two actions for the current video or recording. The cancel button clears every
     * attachment, the flags and videoPath; the other button plays videoPath.
     */
    public void showDialog() {
        dialog1 = new Dialog(this, R.style.dia);
        dialog1.setContentView(R.layout.show_video_delete);//加载布局
        dialog1.setCancelable(true);
        dialog1.show();//显示对话框
        TextView tv_message = (TextView) dialog1.findViewById(R.id.tv_message);
        if (isAudio) {
            tv_message.setText("音频操作");
        } else if (isVideo) {
            tv_message.setText("视频操作");
        }
        Button cell = (Button) dialog1.findViewById(R.id.warn_cell);//取消
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                photolist.clear();
                adapter.notifyDataSetChanged();
                isVideo = false;
                isImage = false;
                isAudio = false;
                videoPath = null;
            }
        });
        Button sure = (Button) dialog1.findViewById(R.id.warn_sure);//播放
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVideo) {
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    // The stored value is a file path; the app's FileProvider hands the video to the player.
                    in.setDataAndType(FileProvider.getUriForFile(HeartActivity.this, getPackageName() + ".fileprovider", new File(videoPath)), "video/*");
                    in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(in);
                    dialog1.dismiss();
                } else if (isAudio) {
                    if (videoPath != null && !"".equals(videoPath)) {
                        // Audio is played in-app through VoiceManager, and only when a recording
                        // path is present.
                        voiceManager.startPlay(videoPath);
                    }
                    dialog1.dismiss();
                }
            }
        });
    }

    /**
     * Builds a bottom-anchored, full-width chooser with camera, gallery, video, voice-record and
     * close options; each picker button dismisses the dialog after launching.
     */
    private void showImageDialog() {
        //照片选择
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = getLayoutInflater().inflate(R.layout.dialog_upimage, null);
        TextView mtvTitle = (TextView) view.findViewById(R.id.upimg_title);
        mtvTitle.setText("照片选择");
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        recordButton = (RecordVoiceButton) dialog.findViewById(R.id.buttonaudio);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A finished recording is added as a type 2 item and marks isAudio. A null file path from
        // the recorder adds nothing.
        recordButton.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {//上传语音
            @Override
            public void onFinishRecord(long time, String strTime, String filePath) {
                if (filePath != null) {
                    videoPath = filePath;
                    isAudio = true;
                    PhotoParam entity = new PhotoParam();
                    entity.setPhotoType(2);
                    entity.setPath(videoPath);
                    photolist.add(entity);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //动态获取权限
                RequestPermissionUtil.request(HeartActivity.this, REQUEST_PERMISSION_CAMERA, new RequestPermissionUtil.RequestListener() {
                    @Override
                    public void callBack() {
                        takePictureEvent(dialog);
                    }
                }, RequestPermissionUtil.CAMERA);
            }
        });

        dialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image picker; the result arrives in the ALBUM branch of
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, ALBUM);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.button4).setVisibility(View.VISIBLE);//选择视频
        dialog.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String release = android.os.Build.MODEL;
                LogHelper.i("release", release);
                Intent intent = new Intent();
                // On this one device model the video is requested through ACTION_GET_CONTENT with
                // a video MIME type; every other model uses ACTION_PICK on the video store.
                if (release.equals("M57AC")) {
                    intent.setType("video/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                }
                startActivityForResult(intent, VIDEO);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            // Closes the chooser without selecting anything.
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void takePictureEvent(Dialog dialog) {
        if (mPictureNumber < 10) {
            // The target file name combines the current time in milliseconds with the fixed
            // suffix, and it is kept in picFile for the CAMERA result.
            picFile = new File(Settings.TEMP_PATH, System.currentTimeMillis() + PHOTO_TEMP_FILE);
            // From API 24 a plain file URI cannot be handed to another app, so capture is
            // delegated to CommonUtils with the path. Older versions pass Uri.fromFile as
            // EXTRA_OUTPUT directly.
            if (Build.VERSION.SDK_INT >= 24) {
                CommonUtils.doTakePhotoIn7(HeartActivity.this, picFile.getAbsolutePath(), CAMERA);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mImageCaptureUri = Uri.fromFile(picFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                startActivityForResult(intent, CAMERA);
            }
        } else {
            Toast.makeText(HeartActivity.this, R.string.max_photo_numbers, Toast.LENGTH_SHORT).show();
        }
        // The chooser is dismissed whichever branch ran.
        dialog.dismiss();
    }

    /**
     * 删除保留的压缩文件
     */
    private void clearPhoto() {
        // A local File that shadows the picFile field; it points at the archive beside
        // RESERVE_PATH.
        File picFile = new File(Settings.RESERVE_PATH + ".zip");
        picFile.delete();
    }

    /**
     * 获取到七牛云上传token
     */
    private class getQiniuToken extends AsyncTask<URL, Void, GetQiniuTokenResult> {
        private File file;
        /**
         * j counts upload completions, successful or not, and failed is set once any upload
         * reports an error. Both belong to this task instance, so each send starts counting from
         * zero.
         */
        private int j = 0;
        private boolean failed = false;

        @Override
        protected GetQiniuTokenResult doInBackground(URL... arg0) {
            JSONAccessor mAccessor = new JSONAccessor(HeartActivity.this, 2);
            // The token request runs off the main thread with the current user's session id. A
            // null result only closes the loading dialog, with no message shown.
            GetQiniuTokenResult getQiniuTokenResult = mAccessor.execute("https://cmsweb.example//api/Article/GetQiniuInfo?NewsPaperGroupId=" + Integer.parseInt("8679") + "&Token=" + AppContents.getUserInfo().getSessionId(), null, GetQiniuTokenResult.class);
            return getQiniuTokenResult;
        }

        @Override
        protected void onPostExecute(GetQiniuTokenResult getQiniuTokenResult) {
            super.onPostExecute(getQiniuTokenResult);
            if (getQiniuTokenResult != null) {//==========成功返回值
                if (getQiniuTokenResult.isResult()) {
                    String str = getQiniuTokenResult.getToken();
                    if (j < photolist.size()) {//j:文件上传到七牛云完毕的标志
                        PicVidList.clear();
                        // For each attachment, builds a key, records its type and key in
                        // PicVidList at the same index, and starts its upload with the shared
                        // token.
                        for (int i = 0; i < photolist.size(); i++) {
                            if (photolist.get(i).getPhotoType() == 1) {
                                // The key is the user's phone number, a fixed segment, a timestamp
                                // and the item index. The index keeps keys distinct when several
                                // are built within the same second.
                                qiniuKey = AppContents.getUserInfo().getTel() + ".8679." + getCurrentTime() + String.valueOf(i) + ".amr";
                            } else if (photolist.get(i).getPhotoType() == 2) {
                                qiniuKey = AppContents.getUserInfo().getTel() + ".8679." + getCurrentTime() + String.valueOf(i) + ".mp4";
                            }
                            ReleaseParam.ReleasePicVid entity = new ReleaseParam.ReleasePicVid();
                            entity.setFileType(photolist.get(i).getPhotoType());
                            entity.setImageUrl(qiniuKey);
                            PicVidList.add(entity);//把图片、音频、视频加到上传七牛云后返回的列表
                            upLoadFileToQiniu(new File(photolist.get(i).getPath()), qiniuKey, str);//开始上传
                        }
                    }
                } else {
                    dialogLoad.dismiss();
                    Toast.makeText(HeartActivity.this, getQiniuTokenResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {//===============失败返回值
                dialogLoad.dismiss();

            }
        }

        private String getCurrentTime() {
            // Formats the current time as year, month, day, hour, minute and second followed by
            // the month again.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssMM");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            String str = formatter.format(curDate);
            return str;
        }

        /**
         * Shared by every upload this task starts, and called once per upload as it finishes. For
         * example, with three files where one fails, j reaches 3 with failed set, so the dialog
         * closes and no release is sent.
         */
        UpCompletionHandler handler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                LogHelper.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                // Only a 200 response can trigger the release, and only once the count reaches the
                // list size and no upload has failed. Otherwise the last one to finish closes the
                // loading dialog.
                if (info.statusCode == 200) {
                    j++;
                    if (j >= photolist.size()) {
                        if (failed) {
                            dialogLoad.dismiss();
                        } else {
                            new HeartActivity.ReleaseTask().execute();
                        }
                    }
                } else {
                    // Failures also increment the count, so the last completion still closes the
                    // loading dialog.
                    j++;
                    failed = true;
                    if (j >= photolist.size()) {
                        dialogLoad.dismiss();
                    }
                    Toast.makeText(HeartActivity.this, info.error, Toast.LENGTH_SHORT).show();
                }
            }
        };

        /**
         * 上传文件
         */
        public void upLoadFileToQiniu(File file, String qiniuKey, String tokenStr) {
            // A separate UploadManager is built for each file, with the upload zone resolved by
            // the SDK's AutoZone.
            Zone z1 = new AutoZone();
            Configuration config = new Configuration.Builder().zone(z1).build();
            UploadManager uploadManager = new UploadManager(config);
            // The progress callback only logs the percentage for each key.
            uploadManager.put(file, qiniuKey, tokenStr, handler, new UploadOptions(null, null, false, new UpProgressHandler() {
                public void progress(String key, double percent) {
                    LogHelper.i("qiniu", key + ": " + percent);
                    int x = (int) (percent * 100);
                }
            }, null));

        }
    }

    /**
     * 发布心得
     */
    private class ReleaseTask extends AsyncTask<Void, Void, Addmodify> {
        @Override
        protected Addmodify doInBackground(Void... voids) {
            // Builds a note of type 2 with the title, the text and the PicVidList keys as a JSON
            // string, then posts it with the session token and volunteerId.
            JSONAccessor mAccessor = new JSONAccessor(HeartActivity.this, 1);
            ReleaseParam param = new ReleaseParam();
            param.setNoteType(2);
            param.setTitle(title);
            param.setDetail(text);
            param.setApplyPersonNoteFiles(changeJson(PicVidList));
            String str = changeJson(PicVidList);
            System.out.println(str);
            Addmodify addmodify = mAccessor.execute("https://cmsapi.example/api/VolunteerActivity/ApplyPersonNotePublish?Token=" + AppContents.getUserInfo().getSessionId() + "&VolunteerActivityId=" + volunteerId + "&type=2", param, Addmodify.class);
            return addmodify;
        }

        @Override
        protected void onPostExecute(Addmodify addmodify) {
            super.onPostExecute(addmodify);
            // Any non-null response closes the dialog. Only the exact message 发布成功 shows a toast,
            // sets result 335 and finishes the activity; any other message leaves the user on the
            // form.
            if (addmodify != null) {//============成功返回值
                dialogLoad.dismiss();
                String m = addmodify.getMessage();
                System.out.println(m);
                if ("发布成功".equals(addmodify.getMessage())) {
                    Toast.makeText(HeartActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    HeartActivity.this.setResult(335, intent);
                    HeartActivity.this.finish();
                }
            } else {//失败返回值
                dialogLoad.dismiss();
            }
        }


    }

    /**
     * 把文件列表转为JSON字符串
     */
    public String changeJson(List<ReleaseParam.ReleasePicVid> list) {
        // Gson turns the list into a JSON array of the entries' fields, which the release request
        // sends as a single string.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.toJson(list);

    }
}
