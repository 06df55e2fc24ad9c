/*
 * Runs a news-tip submission screen where the user fills in name, phone, topic and body fields,
 * attaches up to five images or one video or one recorded audio clip, and submits. Focus and text
 * listeners recolor the field labels and enable the submit button only while all four fields hold
 * non-blank text. Picked media paths collect in mPhotoList and ImageAdapter shows them in a grid,
 * while isImage, isVideo and isAudio record which kind is attached. On submit, a video or audio
 * file is first uploaded with the Qiniu UploadManager after fetching a token, and the upload's
 * completion handler then starts GetInteractiveContentTask. Submissions with only images or only
 * text start that task directly; it posts the form, stores local records and closes the screen on
 * success.
 */
package com.obdatia.zsyb.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.data.DisposeNewsContent;
import com.obdatia.zsyb.data.NewsPhoto;
import com.obdatia.zsyb.data.NewsSite;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.DisposeNewsDao;
import com.obdatia.zsyb.db.dao.NewsPhotoDao;
import com.obdatia.zsyb.net.StaticAccessor;
import com.obdatia.zsyb.net.data.ApplyParam;
import com.obdatia.zsyb.net.data.ApplyResult;
import com.obdatia.zsyb.net.data.GetQiniuTokenResult;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.GlideRoundTransform;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.util.VoiceManager;
import com.obdatia.zsyb.view.DefineEditText;
import com.obdatia.zsyb.view.RecordVoiceButton;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.net.URL;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The activity is its own focus and text listener for all four input fields, so a single
 * onFocusChange and a single onTextChanged serve every field.
 */
public class InteractiveActivity extends BaseActivity implements OnFocusChangeListener, TextWatcher {
    private GridView mGridview;
    private TextView uploadPercentText; // 上传进度的TEXT
    /**
     * The three media flags describe what mPhotoList holds. The pickers refuse to mix images with
     * audio or video, and the removal handlers clear all three flags once the list becomes empty.
     */
    private boolean isImage;
    private boolean isAudio;
    private boolean isVideo;// 视频上传标识

    private ImageView mFinish, mImghistory;
    private Button mSumbit;
    private TextView mTextName, mTextNumber, mTextTopic, mTextHid, mBaoliao;
    private EditText mInputTopic, mInputPhoneNumbers;
    private DefineEditText mInPutContentHidd;
    private EditText mInputName;
    private TextView mTextCheck;

    private SharedPreferences settings;
    private String themeColor;

    private HorizontalScrollView srcollview;

    /**
     * Local paths of the attached media, in the order they were attached. Indexes here match grid
     * positions, and while fewer than five items are attached, the add tile sits at index size().
     */
    private ArrayList<String> mPhotoList = new ArrayList<String>();
    private ArrayList<String> mUploadFilePath = new ArrayList<String>();

    private int mDeleltFlag = 0;
    private int mEditFlag = 0;
    private int mPhotoCount;

    /**
     * Destination file for a camera capture. takePictureEvent sets it before launching the camera,
     * and onActivityResult reads it back for the CAMERA request.
     */
    private File picFile;
    private static final String PHOTO_TEMP_FILE = "Image.jpg";
    private static final int REQUEST_PERMISSION_CAMERA = 0;
    private static final int REQUEST_PERMISSION_AUDIO = 1;
    private Dialog dialog;
    private Dialog dialog1;
    /**
     * Request codes matched in onActivityResult. The image viewer uses the literal request code 5
     * instead.
     */
    private final int ALBUM = 123, CAMERA = 321, VIDEO = 456;
    private Uri mImageCaptureUri;
    private int mPictureNumber = 0, mPictureNumbers = 0;

    private Dialog dialogLoad;// 上传进度框

    private File[] pictures;

    /**
     * Volatile so that a helper created on the background task thread is visible to the UI thread,
     * and the reverse.
     */
    private volatile DatabaseHelper mHelper;
    /**
     * Generated once per submission. It links the NewsPhoto rows to the DisposeNewsContent record
     * saved for the same submission.
     */
    private String mSubmitUuid;
    private FrameLayout mwWindowLayout;
    private View layoutAll;

    private String mName;
    private String mTel;
    private RelativeLayout titleBg;
    private VoiceManager voiceManager;

    @Override
    public DatabaseHelper getHelper() {
        if (mHelper == null) {
            mHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return mHelper;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive);

        settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        // The theme color string is passed to Color.parseColor in several places, so it must be a
        // parseable color string; the literal is used when the preference is unset.
        themeColor = settings.getString("ThemeColor", "#e76414");

        layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);

        voiceManager = VoiceManager.getInstance(this);
        // findViews must run before initViews, because initViews uses mFinish, mSumbit and
        // mGridview, which are assigned there.
        findViews();
        initViews();
        setTitle(R.string.news_story);

        // Removes any leftover archive at the reserve path each time the screen is created.
        clearPhoto();
        if (AppContents.getPreferences().ismGuideInteraAddFlg()) {
        }

    }

    /**
     * Binds the form views and registers this activity as focus and text listener on the four
     * inputs, so label highlighting and the submit button state follow the user's edits.
     */
    public void findViews() {
        mFinish = (ImageView) findViewById(R.id.interactive_finish);
        mBaoliao = (TextView) findViewById(R.id.text_baoliao);
        if ("8012".equals("8679")) {
            mBaoliao.setText("拍客");
        } else {
            mBaoliao.setText("报料");
        }
        mSumbit = (Button) findViewById(R.id.interactive_submit);
        mInPutContentHidd = (DefineEditText) findViewById(R.id.input_story_content_hid);
        mInputName = (EditText) findViewById(R.id.input_name);
        mInputTopic = (EditText) findViewById(R.id.input_topic);
        mInputPhoneNumbers = (EditText) findViewById(R.id.phone_number);
        mTextCheck = (TextView) findViewById(R.id.textcheck);
        mTextName = (TextView) findViewById(R.id.text_name);
        mTextNumber = (TextView) findViewById(R.id.text_number);
        mTextTopic = (TextView) findViewById(R.id.text_topic);
        mTextHid = (TextView) findViewById(R.id.text_hid);
        mImghistory = (ImageView) findViewById(R.id.history);
        mImghistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any playing audio is stopped first. Without a session id, the login screen opens
                // instead of the history screen.
                if (voiceManager != null && voiceManager.isPlaying()) voiceManager.stopPlay();
                if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
                    Intent intent = new Intent(InteractiveActivity.this, RebellionHistoryActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(InteractiveActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                }
            }
        });
        // Starts with the name label highlighted in the theme color and the other three labels in
        // the normal title color.
        textChangeColor(mTextName, mTextNumber, mTextTopic, mTextHid);
        mInPutContentHidd.setOnFocusChangeListener(this);
        mInputName.setOnFocusChangeListener(this);
        mInputTopic.setOnFocusChangeListener(this);
        mInputPhoneNumbers.setOnFocusChangeListener(this);
        mInPutContentHidd.addTextChangedListener(this);
        mInputName.addTextChangedListener(this);
        mInputTopic.addTextChangedListener(this);
        mInputPhoneNumbers.addTextChangedListener(this);

        srcollview = (HorizontalScrollView) findViewById(R.id.srcollview);
        mGridview = (GridView) findViewById(R.id.gridView);
    }

    /**
     * Shows the given string resource as a short toast. The submit validation uses it for phone
     * number messages.
     */
    private void checkmsg(int id) {
        Toast.makeText(InteractiveActivity.this, id, Toast.LENGTH_SHORT)
                .show();
    }

    private void initViews() {
        titleBg = (RelativeLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        mFinish.setOnClickListener(finish);
        mSumbit.setOnClickListener(titleListener);

        ViewGroup.LayoutParams linearParams = mGridview.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The division happens before the multiplication. With a 1080 px screen and 40 dp equal to
        // 120 px, (1080 − 120) / 4 = 240, and 240 × 5 = 1200 px. The grid is therefore wider than
        // the screen, and the horizontal scroll view pans it.
        linearParams.width = (screenWidth - DensityUtils.dp2px(this, 40)) / 4 * 5;
        adapter = new ImageAdapter(this);
        mGridview.setAdapter(adapter);

        // The window's content frame; showGuide adds its overlay on top of it.
        mwWindowLayout = (FrameLayout) getWindow().findViewById(android.R.id.content);
    }

    /**
     * Adds a full-screen guide image above the content frame. Tapping the overlay removes it and
     * sets the interaction-add guide preference to false so it is not shown again.
     */
    private void showGuide() {
        if (AppContents.getPreferences().ismGuideHomeLeftFlg()) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

            final RelativeLayout relativeLayout = new RelativeLayout(this);
            mwWindowLayout.addView(relativeLayout, params);

            RelativeLayout.LayoutParams paramsimage = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(InteractiveActivity.this);
            imageView.setTag(9999);
            imageView.setBackgroundResource(R.drawable.guide_intera_add);
            imageView.setScaleType(ScaleType.CENTER_CROP);
            imageView.setLayoutParams(paramsimage);
            relativeLayout.addView(imageView);
            relativeLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    mwWindowLayout.removeView(relativeLayout);
                    AppContents.getPreferences().setmGuideInteraAddFlg(false);
                }
            });
        }
    }


    /**
     * True only when all four fields have text that is non-empty after trimming. The submit
     * listener uses it to gate submission, and onTextChanged uses it to toggle the button.
     */
    private boolean getContextNotNull() {
        return mInPutContentHidd.getText() != null
                && mInputPhoneNumbers.getText() != null
                && mInputTopic.getText() != null
                && mInputName.getText() != null
                && !mInPutContentHidd.getText().toString().trim().equals("")
                && !mInputPhoneNumbers.getText().toString().trim().equals("")
                && !mInputTopic.getText().toString().trim().equals("")
                && !mInputName.getText().toString().trim().equals("");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CAMERA == requestCode && Activity.RESULT_OK == resultCode) {
            // The camera wrote its image to picFile, so that path is attached as-is, without the
            // recompression used for album picks.
            mPhotoList.add(picFile.getPath());
            adapter.notifyDataSetChanged();
            mTextCheck.setText("(" + mPhotoList.size() + "/5)");
            isImage = true;

            // 报料、拍摄的图片保存到相册
            Uri localUri = Uri.fromFile(picFile);
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            sendBroadcast(localIntent);
        }
        if (ALBUM == requestCode && Activity.RESULT_OK == resultCode) {
            // Resolves the picked item to a filesystem path. A file URI gives the path directly,
            // and a content URI is queried for the _data column of its first row. If no path
            // results, nothing is attached.
            Uri uri = data.getData();
            UUID uuid = UUID.randomUUID();

            String path = null;
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else if ("content".equals(uri.getScheme())) {
                ContentResolver contentResolver = this.getContentResolver();
                final Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex("_data"));
                }
            }
            if (path != null) {
                // A recompressed JPEG is written into TEMP_PATH under a name prefixed with a
                // random UUID, and the copy's path is attached instead of the gallery original. If
                // the copy fails, nothing is added.
                File tempFile = new File(Settings.TEMP_PATH, uuid + PHOTO_TEMP_FILE);
                if (copy2File(new File(path), tempFile)) {
                    mPhotoList.add(tempFile.getPath());
                    adapter.notifyDataSetChanged();
                    mTextCheck.setText("(" + mPhotoList.size() + "/5)");
                    isImage = true;
                }
            }
        }
        if (VIDEO == requestCode && Activity.RESULT_OK == resultCode) {
            // A video is attached by its original path without copying. isVideo makes getCount
            // show only that one cell.
            Uri uri = data.getData();
            UUID uuid = UUID.randomUUID();
            String path = null;
            int videoSize = 0;

            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else if ("content".equals(uri.getScheme())) {
                ContentResolver contentResolver = this.getContentResolver();
                final Cursor cursor = contentResolver.query(uri, null, null, null, null);
                cursor.moveToFirst();
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex("_data"));
                    String fileSize = cursor.getString(cursor.getColumnIndex("_size"));
                    // Converts bytes to whole megabytes and adds one, so any partial megabyte
                    // counts as a full one. For example, 104857600 bytes gives 100 + 1 = 101. A
                    // missing _size value counts as 0 and passes the limit.
                    videoSize = fileSize == null ? 0 : (int) (Long.parseLong(fileSize) / 1024 / 1024 + 1);
                }
                cursor.close();
            }

            // Videos up to 300 MB by this rounded count are accepted. Larger ones are rejected
            // with a toast and leave the list unchanged.
            if (videoSize <= 300) {
                if (path != null) {
                    videoPath = path;
                    isVideo = true;
                    mPhotoList.add(videoPath);
                    adapter.notifyDataSetChanged();
                    mTextCheck.setText("(" + mPhotoList.size() + "/5)");
                }
            } else
                Toast.makeText(this, "请上传300M以内的视频文件!", Toast.LENGTH_SHORT).show();

        }
        // The image viewer returns result 5 with the position to delete. That entry is removed,
        // and once the list is empty all media flags reset and the placeholder hint returns.
        if (requestCode == 5 && resultCode == 5) {
            int mPosition = data.getIntExtra("mPosition", 0);
            mPhotoList.remove(mPosition);
            adapter.notifyDataSetChanged();
            if (mPhotoList.size() == 0) {
                isImage = false;
                isVideo = false;
                isAudio = false;
                mTextCheck.setText(R.string.uplode_img_video);
            } else {
                mTextCheck.setText("(" + mPhotoList.size() + "/5)");
            }

        }
    }

    /* 验证手机号码是否合法 */
    public static boolean isCellphone(String str) {
        // matches() requires the whole string to be a 1 followed by exactly ten digits, so only
        // 11-character all-digit numbers starting with 1 pass. Surrounding spaces or a country
        // prefix make the check fail.
        Pattern pattern = Pattern.compile("[1]\\d{10}");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down that reaches the activity, outside any view that consumes it, hides the
        // soft keyboard of the focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    private void clearPhoto() {
        // Deletes the archive at RESERVE_PATH with ".zip" appended. If the file is absent, delete
        // simply returns false.
        File picFile = new File(Settings.RESERVE_PATH + ".zip");
        picFile.delete();
    }

    private OnClickListener finish = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            // Stops any voice playback before closing, so audio does not keep playing after the
            // screen is gone.
            if (voiceManager != null) voiceManager.stopPlay();
            finish();
        }
    };

    private OnClickListener titleListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            try {
                // The order of checks is network, complete fields, phone format, then session.
                // Only when all four pass is the progress dialog shown and an upload or submission
                // started.
                if (CommonUtils.checkNetworkState(InteractiveActivity.this)) {
                    if (getContextNotNull()) {
                        if (voiceManager != null) voiceManager.stopPlay();
                        if (!isCellphone(mInputPhoneNumbers.getText().toString())) {
                            checkmsg(R.string.error_phone_number);
                        } else {
                            if (AppContents.getUserInfo().getSessionId() != null
                                    && AppContents.getUserInfo().getSessionId().length() > 0) {
                                dialogLoad = new Dialog(InteractiveActivity.this, R.style.dia);
                                dialogLoad.setContentView(R.layout.loading);
                                dialogLoad.setCanceledOnTouchOutside(false);
                                // The progress label is captured here so that the upload progress
                                // callback can write percentages into it.
                                uploadPercentText = (TextView) dialogLoad.findViewById(R.id.uploadPercent);
                                dialogLoad.show();

                                // 判断是否有视频或音频
                                if (isVideo) {
                                    new getQiniuToken(new File(videoPath)).execute();
                                } else if (isAudio) {
                                    new getQiniuToken(new File(videoPath)).execute();
                                } else {
                                    new GetInteractiveContentTask().execute();
                                }

                                // The button is greyed and disabled so the same form cannot be
                                // submitted twice while the upload is running.
                                mSumbit.setEnabled(false);
                                GradientDrawable gdl = (GradientDrawable) mSumbit.getBackground();
                                gdl.setColor(Color.parseColor("#d3d3d3"));
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(InteractiveActivity.this,
                                        LoginActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_up_in,
                                        R.anim.push_up_out);
                            }
                        }
                    } else {
                        // Reports only the first missing field, in on-screen order. A zero length
                        // also covers whitespace-only input, because afterTextChanged clears such
                        // text.
                        if (mInputName.getText().length() == 0
                                || mInputName.getText() == null) {
                            Toast.makeText(InteractiveActivity.this,
                                    R.string.input_name, Toast.LENGTH_SHORT)
                                    .show();
                        } else if (mInputPhoneNumbers.getText().length() == 0
                                || mInputPhoneNumbers.getText() == null) {
                            checkmsg(R.string.input_phone_number);
                        } else if (!isCellphone(mInputPhoneNumbers.getText().toString())) {
                            checkmsg(R.string.error_phone_number);
                        } else if (mInputTopic.getText().length() == 0
                                || mInputTopic.getText() == null) {
                            Toast.makeText(InteractiveActivity.this,
                                    R.string.input_story_topic,
                                    Toast.LENGTH_SHORT).show();
                        } else if (mInPutContentHidd.getText().length() == 0
                                || mInPutContentHidd.getText() == null) {
                            Toast.makeText(InteractiveActivity.this,
                                    R.string.input_complete, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                } else {
                    Toast.makeText(InteractiveActivity.this, R.string.err_network, Toast.LENGTH_SHORT).show();
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 压缩源图片并写入目标文件
     */
    public boolean copy2File(File srcFile, File destFile) {
        boolean result = false;
        if (srcFile.exists()) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                // Creates TEMP_PATH and any other missing parent directories, because the first
                // album pick may come before that folder exists.
                destFile.getParentFile().mkdirs();
                destFile.createNewFile();
                bos = new BufferedOutputStream(new FileOutputStream(destFile));
                byte[] bs = imageZoom(srcFile);
                if (bs != null) {
                    bos.write(bs);
                }
                bos.flush();
                result = true;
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
        return result;
    }

    /**
     * Files over 150 KB are shrunk by the square root of size/150 in each dimension, so the pixel
     * count drops by size/150. For example, a 600 KB file gives b = 4, halving width and height to
     * a quarter of the pixels. Either path encodes at JPEG quality 70.
     */
    private byte[] imageZoom(File file) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bitmap = zoomBimtapFile(file.getPath(), null);
        long size = file.length() / 1024;
        double a = 150;
        if (size > a) {
            double b = size / a;
            try {
                Bitmap refBitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(b), bitmap.getHeight() / Math.sqrt(b));
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                refBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                if (refBitmap != null) {
                    refBitmap.recycle();
                }
                return baos.toByteArray();
            } catch (OutOfMemoryError oom) {
            }
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        if (bitmap != null) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Scales through a Matrix instead of a target size, so the output dimensions are the source
     * dimensions times the float ratios. Filtering is on for smoother resampling.
     */
    public Bitmap zoomImage(Bitmap bm, double newWidth, double newHeight) {
        // 获得图片的宽高
        float width = bm.getWidth();
        float height = bm.getHeight();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }


    /**
     * Decodes the file into a bitmap and returns null if the path is null, the file is missing or
     * no attempt decodes it. When no options are passed, it starts at full resolution with a
     * sample size of 1.
     */
    private Bitmap zoomBimtapFile(String bmpFile, BitmapFactory.Options opts) {
        Bitmap bmp = null;
        if (opts == null) {
            if (bmpFile == null || !new File(bmpFile).exists()) {
                return bmp;
            }
            opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
        }
        FileInputStream fis = null;
        int count = 0;
        // 内存不足时加大采样率重试一次
        while (count < 2) {
            try {
                fis = new FileInputStream(bmpFile);
                bmp = BitmapFactory.decodeStream(fis, null, opts);
                try {
                    fis.close();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                opts.inSampleSize *= 2;
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                count++;
            } catch (FileNotFoundException e) {
                // The file vanished between the existence check and opening it, so bmp stays null.
                break;
            }
        }
        return bmp;
    }

    /**
     * Holds one grid cell's views. getView builds a new one for every call instead of reusing
     * convertView.
     */
    static class ImgHolder {
        ImageView imgadd;
        ImageView iv_pic;
        ImageView iv_close;
        ImageView imgplay;
        TextView tv_audiotime;
    }

    /**
     * 适配器
     */
    private ImageAdapter adapter;

    /**
     * Draws mPhotoList as a grid of square cells, plus a trailing add tile while fewer than five
     * items are attached. Its click handlers change mPhotoList and the media flags directly.
     */
    private class ImageAdapter extends BaseAdapter {
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;

        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A video or audio attachment shows exactly one cell. Otherwise the grid shows the images
         * plus the add tile, capped at five. For example, 3 images give 4 cells, and 5 images give
         * 5 cells with no add tile.
         */
        public int getCount() {
            if (isVideo || isAudio) {
                return 1;
            } else {
                return mPhotoList.size() >= 5 ? 5 : mPhotoList.size() + 1;
            }

        }

        public Object getItem(int position) {
            return mPhotoList.get(position);
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ImgHolder holder = new ImgHolder();
            View view = LayoutInflater.from(InteractiveActivity.this).inflate(R.layout.item_add_img, null);
            holder.imgadd = (ImageView) view.findViewById(R.id.imgadd);
            holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.iv_close = (ImageView) view.findViewById(R.id.iv_close);
            holder.imgplay = (ImageView) view.findViewById(R.id.imgplay);
            holder.tv_audiotime = (TextView) view.findViewById(R.id.tv_audiotime);

            DisplayMetrics dm = new DisplayMetrics();
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            // Cells are square, each a quarter of the screen width less 60 dp. With 1080 px and 60
            // dp equal to 180 px, each side is (1080 − 180) / 4 = 225 px.
            view.setLayoutParams(new AbsListView.LayoutParams((screenWidth - DensityUtils.dp2px(mContext, 60)) / 4, (screenWidth - DensityUtils.dp2px(mContext, 60)) / 4));

            // This position is the add tile. The play icon is hidden only when nothing is attached
            // yet.
            if (mPhotoList.size() < 5 && position == mPhotoList.size()) {
                if (mPhotoList.size() == 0) {
                    holder.imgplay.setVisibility(View.INVISIBLE);
                }
                holder.iv_close.setVisibility(View.INVISIBLE);
                holder.iv_pic.setVisibility(View.INVISIBLE);
                holder.imgadd.setVisibility(View.VISIBLE);
                holder.tv_audiotime.setVisibility(View.GONE);
                holder.imgadd.setColorFilter(Color.parseColor(themeColor));
                holder.imgadd.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Refuses more media once a video or audio clip is attached, and stops at
                        // five images. Otherwise it opens the source picker sheet.
                        if (isVideo) {
                            Toast.makeText(InteractiveActivity.this, "只能上传一个视频", Toast.LENGTH_SHORT).show();
                        } else if (isAudio) {
                            Toast.makeText(InteractiveActivity.this, "只能上传一个音频", Toast.LENGTH_SHORT).show();
                        } else {
                            if (mPhotoList.size() < 5) {
                                showImageDialog();
                            } else {
                                Toast.makeText(InteractiveActivity.this, "最多只能上传5张图片", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
            } else {
                holder.imgadd.setVisibility(View.INVISIBLE);
                holder.iv_close.setVisibility(View.VISIBLE);
                holder.iv_pic.setVisibility(View.VISIBLE);
                holder.iv_close.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the position this cell was bound to.
                        // notifyDataSetChanged then rebuilds every cell, so later items shift down
                        // and rebind with their new positions.
                        mPhotoList.remove(position);
                        notifyDataSetChanged();
                        if (isAudio && voiceManager != null) {
                            voiceManager.stopPlay();
                        }
                        if (mPhotoList.size() == 0) {
                            isImage = false;
                            isVideo = false;
                            isAudio = false;
                            mTextCheck.setText(R.string.uplode_img_video);
                        } else {
                            mTextCheck.setText("(" + mPhotoList.size() + "/5)");
                        }
                    }
                });

                // Shows the video's first frame as the thumbnail. If the path cannot be read as
                // video, the entry is dropped, isVideo and videoPath are cleared, and the user is
                // told to pick a video file.
                if (isVideo) {// 显示视频的第一帧
                    try {
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(mPhotoList.get(position));
                        Bitmap bitmap = mmr.getFrameAtTime();
                        holder.iv_pic.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        mPhotoList.remove(position);
                        isVideo = false;
                        videoPath = null;
                        mTextCheck.setText(R.string.uplode_img_video);
                        notifyDataSetChanged();
                        Toast.makeText(InteractiveActivity.this, "请选择视频文件!", Toast.LENGTH_SHORT).show();
                    }

                    holder.imgplay.setVisibility(View.VISIBLE);
                    holder.imgplay.setImageResource(R.drawable.videoplay);
                    holder.imgplay.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showDialog();
                        }
                    });

                } else if (isAudio) {// 显示音频
                    holder.iv_pic.setVisibility(View.GONE);
                    holder.imgplay.setVisibility(View.VISIBLE);
                    holder.imgplay.setImageResource(R.drawable.audioplay);
                    holder.tv_audiotime.setVisibility(View.VISIBLE);
                    String timeshow = CommonMethod.AudioTimeToShow(RecordVoiceButton.audiotime);
                    holder.tv_audiotime.setText(timeshow);
                    holder.imgplay.setColorFilter(Color.parseColor(themeColor));
                    holder.imgplay.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog();
                        }
                    });

                } else {// 显示图片
                    Glide.with(InteractiveActivity.this)
                            .load("file://" + mPhotoList.get(position))
                            .transform(new GlideRoundTransform(InteractiveActivity.this, DensityUtils.px2dp(InteractiveActivity.this, 12)))
                            .into(holder.iv_pic);
                }
            }

            holder.iv_pic.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only images open in the viewer. It is started for result with request code
                    // 5, so a deletion made there comes back to onActivityResult.
                    if (isImage) {
                        Intent intent = new Intent(InteractiveActivity.this, ImageViewPagerActivity.class);
                        intent.putExtra("imgPath", mPhotoList.get(position));
                        intent.putExtra("mPosition", position);
                        startActivityForResult(intent, 5);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Default file service base address. getInteractiveInfos replaces it when the site descriptor
     * loads.
     */
    private String mFileServiceUrl = "http://files.newsapp.example:9008";
    private String mJsonDataListPhotoDraft = null;
    /**
     * Filled in by initViews from the display metrics.
     */
    private int screenWidth = 0;

    /**
     * Field initializers read the four inputs when the task is constructed on the calling thread,
     * so doInBackground works only with these copies and never touches the views.
     */
    private class GetInteractiveContentTask extends AsyncTask<Integer, Void, Boolean> {
        String description = mInPutContentHidd.getText().toString().trim();
        String title = mInputTopic.getText().toString().trim();
        String PhoneNumbers = mInputPhoneNumbers.getText().toString().trim();
        String inputName = mInputName.getText().toString().trim();

        @Override
        protected Boolean doInBackground(Integer... params) {
            mSubmitUuid = UUID.randomUUID().toString();

            // Photo rows are written under this submission's UUID before the network call, so they
            // exist whether or not the submission succeeds.
            if (mPhotoList != null) {
                NewsPhotoDao favoriteNewsDao = null;
                try {
                    favoriteNewsDao = new NewsPhotoDao(getHelper());
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
                for (int i = 0; i < mPhotoList.size(); i++) {
                    if (mPhotoList.get(i) != null) {
                        NewsPhoto favoriteNews = new NewsPhoto();
                        favoriteNews.setPhotoUid(mSubmitUuid);
                        favoriteNews.setImageSrc(mPhotoList.get(i));
                        try {
                            favoriteNewsDao.createOrUpdate(favoriteNews);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                }


            }

            // The timestamp is taken before the request is sent and is stored as the publish time
            // of the local record.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String date = sDateFormat.format(new java.util.Date());
            ApplyParam submitParam = new ApplyParam();
            submitParam.setNid("8679");
            submitParam.setUserName(inputName);
            submitParam.setTel(PhoneNumbers);
            submitParam.setSubject(title);
            submitParam.setDetail(description);
            submitParam.setUid(AppContents.getUserInfo().getUserId() + "");

            // A video sends the uploaded key with file type 2 and time 0. An audio clip sends type
            // 4 with the recorded duration. Image-only submissions attach files directly instead.
            if (isVideo) { // 判断是否有视频或音频
                submitParam.setQiniuFileKey(qiniuKey);
                submitParam.setQiniuFileType(2);
                submitParam.setQiniuFileTime(0);
            } else if (isAudio) {
                submitParam.setQiniuFileKey(qiniuKey);
                submitParam.setQiniuFileType(4);
                submitParam.setQiniuFileTime(RecordVoiceButton.audiotime);
            } else {
                // Pictures are attached only when TEMP_PATH exists, has at least one file and the
                // list is non-empty. Slots past the photo count in the eight-element array stay
                // null.
                if (new File(Settings.TEMP_PATH).exists() && new File(Settings.TEMP_PATH).listFiles().length > 0 && mPhotoList != null && mPhotoList.size() > 0) {
                    File[] files = new File[8];
                    LogHelper.i("FileTest2", mPhotoList.size() + "");
                    for (int i = 0; i < mPhotoList.size(); i++) {
                        files[i] = new File(mPhotoList.get(i));
                        LogHelper.i("FileTest2", files[i].getName());
                    }
                    submitParam.setPictures(files);
                    submitParam.setQiniuFileKey("");// 图片不经七牛上传，七牛的KEY置为空
                }
            }

            JSONAccessor jsonAccessor = new JSONAccessor(InteractiveActivity.this, 3);
            ApplyResult result = jsonAccessor.execute("https://cms.newsapp.example//api/Article/ApplyArticle", submitParam, ApplyResult.class);
            // Only a response with code 0 counts as success; its message is logged. Only then is the
            // local record written.
            if (result != null && result.getCode() == 0) {
                DisposeNewsDao disposeNewsDao;
                try {
                    disposeNewsDao = new DisposeNewsDao(getHelper());
                    DisposeNewsContent disposeNewsContent = new DisposeNewsContent();
                    disposeNewsContent.setContent(description);
                    disposeNewsContent.setTitle(title);
                    disposeNewsContent.setId(mSubmitUuid);
                    disposeNewsContent.setPublishDateTime(date);
                    disposeNewsDao.createOrUpdate(disposeNewsContent);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                LogHelper.i("qiancheng", "," + result.getMessage());
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                dialogLoad.dismiss();
                mInputPhoneNumbers.setText("");
                mInputName.setText("");
                Toast.makeText(InteractiveActivity.this, R.string.submit_success, Toast.LENGTH_SHORT).show();
                mInputTopic.setText("");
                mInPutContentHidd.setText("");
                mDeleltFlag = 0;
                mPictureNumber = 0;
                mEditFlag = 0;
                mPictureNumbers = 0;
                mJsonDataListPhotoDraft = null;
                mPhotoCount = 0;
                mUploadFilePath.clear();
                mPhotoList.clear();

                srcollview.smoothScrollTo(0, 0);
                adapter.notifyDataSetChanged();
                finish();

                isVideo = false;
                isImage = false;
                isAudio = false;
                mTextCheck.setText(R.string.uplode_img_video);

            } else {
                Toast.makeText(InteractiveActivity.this,
                        R.string.submit_failed, Toast.LENGTH_SHORT).show();
                mJsonDataListPhotoDraft = null;
                dialogLoad.dismiss();
            }
        }
    }

    /**
     * 得到日期时间
     */
    private String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssMM");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 获取图片
     */
    private void showImageDialog() {
        // A bottom-anchored sheet offering camera, album, video, audio recording and cancel. The
        // add tile only opens it when no video or audio is attached.
        dialog = new Dialog(InteractiveActivity.this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = getLayoutInflater().inflate(R.layout.dialog_upimage, null);
        ((TextView) view.findViewById(R.id.upimg_title)).setText("照片选择");
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // Kept in a field so that onRequestPermissionsResult can start recording after a
        // permission prompt.
        recordButton = (RecordVoiceButton) dialog.findViewById(R.id.buttonaudio);
        recordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Audio cannot join attached images. Recording starts in the permission callback,
                // which also closes the sheet.
                if (isImage) {
                    Toast.makeText(InteractiveActivity.this, "不能同时上传图片和音频", Toast.LENGTH_SHORT).show();
                } else {
                    RequestPermissionUtil.request(InteractiveActivity.this, REQUEST_PERMISSION_AUDIO, new RequestPermissionUtil.RequestListener() {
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

        recordButton.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {
            @Override
            public void onFinishRecord(long audiotime, String audiotimelength, String path) {
                if (path != null) {
                    videoPath = path;
                    isAudio = true;
                    mPhotoList.add(videoPath);
                    adapter.notifyDataSetChanged();
                    mTextCheck.setText("(" + mPhotoList.size() + "/5)");
                }

            }
        });

        dialog.findViewById(R.id.button1).setOnClickListener(new OnClickListener() {// 拍摄

            @Override
            public void onClick(final View arg0) {

                // Once camera permission is available, takePictureEvent launches the camera and
                // dismisses the sheet.
                RequestPermissionUtil.request(InteractiveActivity.this, REQUEST_PERMISSION_CAMERA, new RequestPermissionUtil.RequestListener() {
                    @Override
                    public void callBack() {
                        takePictureEvent(dialog);
                    }
                }, RequestPermissionUtil.CAMERA);

            }
        });

        dialog.findViewById(R.id.button2).setOnClickListener(// 相册
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Album picks come back to onActivityResult under ALBUM, where the image
                        // is recompressed into TEMP_PATH.
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, ALBUM);
                        dialog.dismiss();
                    }
                });
        dialog.findViewById(R.id.button4).setOnClickListener(new OnClickListener() {// 视频

            @Override
            public void onClick(View arg0) {

                // Video cannot join attached images.
                if (isImage) {
                    Toast.makeText(InteractiveActivity.this, "不能同时上传图片和视频", Toast.LENGTH_SHORT).show();
                } else {
                    String release = Build.MODEL;// 手机型号
                    LogHelper.i("release", release);
                    Intent intent = new Intent();
                    // For one specific device model the picker is a GET_CONTENT request for video
                    // types; every other model uses PICK on the video media store. Both results
                    // arrive under VIDEO.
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
            }
        });
        dialog.findViewById(R.id.button3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });// 取消按钮
        dialog.show();
    }

    private RecordVoiceButton recordButton;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePictureEvent(dialog);
            } else {
                Toast.makeText(this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PERMISSION_AUDIO) {
            LogHelper.i("record", "回调我已经申请了录制音频的权限");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogHelper.i("record", "回调我已经申请了录制音频的权限前");
                recordButton.startRecordDialog();
                dialog.dismiss();
                LogHelper.i("record", "回调我已经申请了录制音频的权限后");
            } else {
                Toast.makeText(this, "您未赋予权限，录音功能不能使用", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts the camera while mPictureNumber is below 6, writing to a new timestamp-named file in
     * TEMP_PATH. On Android N and later the helper in CommonUtils launches it; older versions pass
     * a file URI as EXTRA_OUTPUT. Both use the CAMERA request code, and the sheet closes either
     * way.
     */
    private void takePictureEvent(Dialog dialog) {
        if (mPictureNumber < 6) {
            picFile = new File(Settings.TEMP_PATH, System.currentTimeMillis() + PHOTO_TEMP_FILE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CommonUtils.doTakePhotoIn7(InteractiveActivity.this, picFile.getAbsolutePath(), CAMERA);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mImageCaptureUri = Uri.fromFile(picFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                startActivityForResult(intent, CAMERA);
            }

        } else {
            Toast.makeText(InteractiveActivity.this,
                    R.string.max_photo_numbers, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    /**
     * Path of the single attached video or recording. Both the upload and playback read it.
     */
    private String videoPath = null;// 视频或录音文件路径

    /**
     * Set by getQiniuToken just before the upload starts, and read by GetInteractiveContentTask
     * once the upload completes.
     */
    private String qiniuKey = "";
    /**
     * Runs when the upload finishes. Status 200 moves on to posting the form with the stored key;
     * any other status closes the progress dialog and shows the error text.
     */
    UpCompletionHandler handler = new UpCompletionHandler() {

        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            LogHelper.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            if (info.statusCode == 200) {
                new GetInteractiveContentTask().execute();
            } else {
                dialogLoad.dismiss();
                Toast.makeText(InteractiveActivity.this, info.error, Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Opens a small dialog for the single attached video or audio clip. One button removes the
     * attachment and the other plays it.
     */
    public void showDialog() {

        dialog1 = new Dialog(this, R.style.dia);
        dialog1.setContentView(R.layout.show_video_delete);
        dialog1.setCancelable(true);
        dialog1.show();

        TextView tv_message = (TextView) dialog1.findViewById(R.id.tv_message);
        if (isAudio) {
            tv_message.setText("音频操作");
        } else if (isVideo) {
            tv_message.setText("视频操作");
        }
        Button cell = (Button) dialog1.findViewById(R.id.warn_cell);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removing the clip clears the whole list and every media flag, because a video or
                // audio clip is always the only attachment.
                dialog1.dismiss();
                mPhotoList.clear();
                adapter.notifyDataSetChanged();
                isVideo = false;
                isImage = false;
                isAudio = false;
                videoPath = null;
                mTextCheck.setText(R.string.uplode_img_video);
            }
        });
        Button sure = (Button) dialog1.findViewById(R.id.warn_sure);
        sure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 播放视频或音频
                if (isVideo) {// 视频
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    // The stored value is a file path; the app's FileProvider hands the video to the player.
                    in.setDataAndType(FileProvider.getUriForFile(InteractiveActivity.this, getPackageName() + ".fileprovider", new File(videoPath)), "video/*");
                    in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(in);
                    dialog1.dismiss();
                } else if (isAudio) {// 音频
                    // Plays the recording with the shared VoiceManager only when a non-empty path
                    // is stored.
                    if (videoPath != null && !"".equals(videoPath)) {
                        voiceManager.startPlay(videoPath);
                    }
                    dialog1.dismiss();
                }

            }
        });

    }


    /**
     * @param file  文件
     * @param key   上传到七牛使用的key
     * @param token 七牛上传凭证
     */
    public void upLoadFileToQiniu(File file, String key, String token) {

        UploadManager uploadManager = new UploadManager();
        // 上传进度
        uploadManager.put(file, key, token, handler, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogHelper.i("qiniu", key + ": " + percent);
                // The callback gives a fraction from 0 to 1, which is shown as a truncated
                // percentage. For example, 0.456 shows as 45%.
                int p = (int) (percent * 100);
                uploadPercentText.setText(p + "%");
            }
        }, null));
    }

    /**
     * Fetches the site descriptor and, when it parses, replaces mFileServiceUrl with the file
     * service address it contains.
     */
    private class getInteractiveInfos extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            StaticAccessor accessor = new StaticAccessor(InteractiveActivity.this);
            NewsSite InteractiveInfo = accessor.execute("http://files.newsapp.example:9008/UserData/8679/Site.xml", null, NewsSite.class);
            if (InteractiveInfo != null) {
                mFileServiceUrl = InteractiveInfo.getFileServiceUrl();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }


    /**
     * Gets an upload token for the media file passed in. On success it builds the object key and
     * starts the upload; when the server refuses, it closes the dialog and shows the server's
     * message.
     */
    private class getQiniuToken extends AsyncTask<URL, Void, GetQiniuTokenResult> {

        private File file;

        public getQiniuToken(File file) {
            this.file = file;
        }

        @Override
        protected GetQiniuTokenResult doInBackground(URL... params) {
            JSONAccessor accessor = new JSONAccessor(InteractiveActivity.this, 2);
            // Requests the token with the group id and the current session id as query parameters.
            GetQiniuTokenResult result = accessor.execute("https://cms.newsapp.example//api/Article/GetQiniuInfo?NewsPaperGroupId=" + Integer.parseInt("8679") + "&Token=" + AppContents.getUserInfo().getSessionId(), null, GetQiniuTokenResult.class);

            return result;
        }

        @Override
        protected void onPostExecute(GetQiniuTokenResult result) {
            super.onPostExecute(result);
            // A null result closes the progress dialog, shows the failure message and enables the
            // submit button again.
            if (result != null) {
                if (result.isResult()) {
                    String token = result.getToken();
                    // 七牛的KEY，手机号.NewsPaperGroupId.日期.后缀
                    if (isVideo) {
                        qiniuKey = AppContents.getUserInfo().getTel() + ".8679." + getCurrentTime() + ".mp4";
                    } else {
                        qiniuKey = AppContents.getUserInfo().getTel() + ".8679." + getCurrentTime() + ".amr";
                    }

                    // 上传七牛
                    upLoadFileToQiniu(file, qiniuKey, token);
                } else {
                    dialogLoad.dismiss();
                    Toast.makeText(InteractiveActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                dialogLoad.dismiss();
                Toast.makeText(InteractiveActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
                GradientDrawable gdl = (GradientDrawable) mSumbit.getBackground();
                gdl.setColor(Color.parseColor(themeColor));
                mSumbit.setEnabled(true);
            }
        }
    }

    /**
     * The first label gets the theme color and the other three get the normal title color, so
     * exactly one label is highlighted after each call.
     */
    private void textChangeColor(TextView one, TextView tow, TextView three, TextView four) {
        one.setTextColor(Color.parseColor(themeColor));
        tow.setTextColor(getResources().getColor(R.color.title));
        three.setTextColor(getResources().getColor(R.color.title));
        four.setTextColor(getResources().getColor(R.color.title));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.input_name:
                if (hasFocus) {
                    textChangeColor(mTextName, mTextHid, mTextNumber, mTextTopic);
                }
                break;
            case R.id.phone_number:
                if (hasFocus) {
                    textChangeColor(mTextNumber, mTextName, mTextHid, mTextTopic);
                }
                break;
            case R.id.input_topic:
                if (hasFocus) {
                    textChangeColor(mTextTopic, mTextName, mTextNumber, mTextHid);
                }
                break;
            case R.id.input_story_content_hid:
                if (hasFocus) {
                    textChangeColor(mTextHid, mTextName, mTextNumber, mTextTopic);
                }
                break;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().trim().equals("")) {
            s.clear();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (getContextNotNull()) {
            GradientDrawable gdl = (GradientDrawable) mSumbit.getBackground();
            gdl.setColor(Color.parseColor(themeColor));
            mSumbit.setEnabled(true);
        } else {
            GradientDrawable gdl = (GradientDrawable) mSumbit.getBackground();
            gdl.setColor(Color.parseColor("#d3d3d3"));
            mSumbit.setEnabled(false);
        }
    }

}
