/*
 * Settings screen that colours its title and status bar from the stored theme colour, keeps a push
 * switch in step with the saved push preference, shows and clears the combined size of several
 * cache folders, and sends user feedback. Cache clearing runs on a plain thread and reports back
 * only through the handler field, where what 1 means success and anything else triggers a recount
 * of what is left. Feedback text moves from the bottom dialog to SubmitCommentTask through the
 * feedbackMsg field, so it is set just before the task is started. The task sends a device-details
 * request first and then the feedback itself, and only the feedback reply is shown.
 */
package com.obdatia.zsyb.page.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.SwitchCompat;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.AboutActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.net.data.CommonResults;
import com.obdatia.zsyb.net.data.FacilityParam;
import com.obdatia.zsyb.net.data.FeedbackParam;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.GlideCacheUtil;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.igexin.sdk.PushManager;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;

import java.io.File;
import java.net.URL;

public class SettingActivity extends BaseNewActivity implements View.OnClickListener {
    public static final String TAG = "SettingActivity";
    private TextView tvFeedBack;
    private EditText edit_content;
    private TextView tvCache;
    private String feedbackMsg;
    private String themeColor;
    /**
     * Created on the main thread with no looper argument, so messages from the cleaning thread are
     * handled on the UI thread, where touching tvCache is allowed.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                tvCache.setText("0M");
                Toast.makeText(getApplicationContext(), "缓存清除成功", Toast.LENGTH_SHORT).show();
            } else {
                // On failure some folders may already be gone, so the size is measured again
                // rather than left at its old value.
                getFileCacheSize();
                Toast.makeText(getApplicationContext(), "缓存清除失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Read before initView because initView parses it with Color.parseColor, which throws
        // IllegalArgumentException for a malformed colour string.
        themeColor = AppContents.getParameters().getThemeColor();
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(themeColor).init();
        initView();
    }

    private void initView() {
        FrameLayout titleBg = (FrameLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        ImageView back = (ImageView) findViewById(R.id.setting_back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        tvFeedBack = (TextView) findViewById(R.id.tv_feedback);
        tvFeedBack.setOnClickListener(this);
        TextView aboutus = (TextView) findViewById(R.id.tv_about);
        aboutus.setOnClickListener(this);
        SwitchCompat pushSwitch = (SwitchCompat) findViewById(R.id.push_switch);
        // The saved preference is pushed to the push service on every open, and the switch is set
        // before its listener is attached, so this initial setChecked shows no toast.
        if (AppContents.getParameters().isTurnOnPush()) {
            pushSwitch.setChecked(true);
            PushManager.getInstance().turnOnPush(getApplicationContext());
        } else {
            pushSwitch.setChecked(false);
            PushManager.getInstance().turnOffPush(getApplicationContext());
        }

        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    // 推送打开
                    PushManager.getInstance().turnOnPush(getApplicationContext());
                    // Saving the choice makes the next visit to this screen apply the same state
                    // in the block above.
                    AppContents.getParameters().setTurnOnPush(true);
                    Toast.makeText(SettingActivity.this, "打开", Toast.LENGTH_SHORT).show();

                } else {
                    // 推送关闭
                    PushManager.getInstance().turnOffPush(getApplicationContext());
                    AppContents.getParameters().setTurnOnPush(false);
                    Toast.makeText(SettingActivity.this, "关闭", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvCache = (TextView) findViewById(R.id.tv_cache_size);
        // Must follow the tvCache lookup, since getFileCacheSize writes into that view.
        getFileCacheSize();
        RelativeLayout claearCache = (RelativeLayout) findViewById(R.id.clear_cache);
        claearCache.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Handles only the three views registered with this listener; the back arrow has its own
        // listener that just finishes.
        switch (view.getId()) {
            case R.id.clear_cache:
                showClearCache();
                break;
            case R.id.tv_feedback:
                showFeedBackDialog();
                break;
            case R.id.tv_about:
                Intent it = new Intent(this, AboutActivity.class);
                startActivity(it);
                break;

            default:
                break;
        }

    }

    /**
     * Adds up six folder sizes and formats the total, for example 2,000,000 plus 500,000 bytes
     * gives one formatted string for 2,500,000. A total of zero is shown as the fixed text "0M"
     * instead of the formatter's output. If any measurement throws, the label keeps its previous
     * text.
     */
    private void getFileCacheSize() {
        long longFileSize;
        try {
            // The image cache folder sits under the app's cache directory, unlike the other five
            // paths, which come from Settings.
            long sizeGlide = GlideCacheUtil.getInstance().getFolderSize(new File(getCacheDir() + "/image_manager_disk_cache"));
            long sizeTemp = GlideCacheUtil.getInstance().getFolderSize(new File(Settings.TEMP_PATH));
            long sizeCache = GlideCacheUtil.getInstance().getFolderSize(new File(Settings.CACHE_PATH));
            long sizeReserver = GlideCacheUtil.getInstance().getFolderSize(new File(Settings.RESERVE_PATH));
            long sizeApk = GlideCacheUtil.getInstance().getFolderSize(new File(Settings.APK_SAVE));
            long sizeDownload = GlideCacheUtil.getInstance().getFolderSize(new File(Settings.DOWNLOAD_PATH));
            longFileSize = sizeGlide + sizeTemp + sizeCache + sizeReserver + sizeApk + sizeDownload;
            String strFileSize = GlideCacheUtil.getFormatSize(longFileSize);
            if (longFileSize == 0) {
                tvCache.setText("0M");
            } else {
                tvCache.setText(strFileSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showClearCache() {
        // Confirmation dialog; the cancel button only dismisses it, and the real work starts from
        // the confirm button.
        final Dialog dialog = new Dialog(this, R.style.dia);
        dialog.setContentView(R.layout.device_warn);
        dialog.setCancelable(true);
        dialog.show();
        TextView content_tv = (TextView) dialog.findViewById(R.id.device_up);
        content_tv.setText("是否清除缓存？");
        Button cell = (Button) dialog.findViewById(R.id.warn_cell);
        cell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        Button sure = (Button) dialog.findViewById(R.id.warn_sure);
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // Deleting can be slow, so it runs off the UI thread, and the result reaches the
                // screen only through handler.sendMessage.
                new Thread() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        try {
                            GlideCacheUtil.getInstance().clearImageAllCache(SettingActivity.this);
                            GlideCacheUtil.getInstance().deleteFolderFile(Settings.TEMP_PATH, true);
                            GlideCacheUtil.getInstance().deleteFolderFile(Settings.CACHE_PATH, true);
                            GlideCacheUtil.getInstance().deleteFolderFile(Settings.RESERVE_PATH, true);
                            GlideCacheUtil.getInstance().deleteFolderFile(Settings.APK_SAVE, true);
                            GlideCacheUtil.getInstance().deleteFolderFile(Settings.DOWNLOAD_PATH, true);
                            // Set only after all six deletions return; an exception from any one
                            // skips the rest and reports -1.
                            msg.what = 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.what = -1;
                        }
                        handler.sendMessage(msg);
                    }

                }.start();
            }
        });
    }

    private void showFeedBackDialog() {

        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        // Tapping outside does not close the dialog, so typed text is not lost by accident; it
        // appears full-width at the bottom of the screen.
        dialog.setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.yijian_back, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        TextView fCancele = (TextView) dialog.findViewById(R.id.dia_fcell);
        fCancele.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                dialog.dismiss();
            }
        });

        TextView send_comment = (TextView) dialog.findViewById(R.id.videosend_comments);
        edit_content = (EditText) dialog.findViewById(R.id.comment_getcontent);
        send_comment.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // Trimmed, so input made only of spaces counts as empty and shows the needcentpn
                // string instead of sending.
                feedbackMsg = edit_content.getText().toString().trim();
                if (feedbackMsg == null || feedbackMsg.length() <= 0) {
                    Toast.makeText(getApplicationContext(), getResources().getText(R.string.needcentpn), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    dialog.dismiss();
                    // A new task object is created for each send because an AsyncTask instance can
                    // be executed only once.
                    new SubmitCommentTask().execute();
                }
            }
        });
        dialog.show();
    }

    private class SubmitCommentTask extends AsyncTask<URL, Void, CommonResults> {

        @Override
        protected CommonResults doInBackground(URL... params) {

            JSONAccessor Accessor = new JSONAccessor(SettingActivity.this, 1);
            FeedbackParam feedbackParam = new FeedbackParam();
            // User id, session token and user name come from the stored user info and are sent
            // with the feedback text.
            feedbackParam.setUid(String.valueOf(AppContents.getUserInfo().getUserId()));
            feedbackParam.setToken(AppContents.getUserInfo().getSessionId());
            feedbackParam.setMobilePhone(AppContents.getUserInfo().getUserName());
            feedbackParam.setDetail(feedbackMsg);
            feedbackParam.setNewspaperGroupIdx("8679");
            FacilityParam feedbacksParam = new FacilityParam();
            feedbacksParam.setDeviceToken(CommonMethod.getDeviceId(SettingActivity.this));
            feedbacksParam.setTelNumber(getLine1Number());
            // Joined with "*", for example brand "Acme" and model "X1" give "Acme*X1"; the screen
            // size below uses the same form, such as "1080*1920".
            feedbacksParam.setMobileplat(Build.BRAND + "*" + Build.MODEL);
            feedbacksParam.setOsVer(Build.VERSION.RELEASE);
            feedbacksParam.setGPS(AppContents.getDeviceInfo().getLocation());
            LogHelper.d(TAG, AppContents.getDeviceInfo().getLocation() + ">AppContents.getDeviceInfo().getLocation()");
            feedbacksParam.setMobileType("2");
            feedbacksParam.setNewspaperGroupIdx("8679");
            feedbacksParam.setKey("YOUR_APP_KEY");
            feedbacksParam.setScreenPoint(Settings.DISPLAY_WIDTH + "*" + Settings.DISPLAY_HEIGHT);
            feedbacksParam.setUid(AppContents.getPreferences().getmBaiduUid());
            feedbacksParam.setKeyType("3");

            // The device-details request goes first and its result is not used; only
            // registerResults decides what the user sees.
            CommonResults results = Accessor.execute("https://cmsapi.example/api/Device/SaveDetailInfo", feedbacksParam, CommonResults.class);
            CommonResults registerResults = Accessor.execute("https://cmsapi.example/api/Feedback/Post", feedbackParam, CommonResults.class);

            if (registerResults == null) {
                registerResults = null;
            }
            return registerResults;

        }

        @Override
        protected void onPostExecute(CommonResults result) {
            // A null reply shows nothing. Otherwise the server's message is shown whatever the
            // code is.
            if (result != null) {
                if (result.getCode() == 0) {
                    Toast.makeText(SettingActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SettingActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }

    }

    /**
     * Returns null when the device reports no device id or it cannot be read. Otherwise it returns whatever the
     * telephony service gives as the line-1 number, which itself may be null or empty.
     */
    private String getLine1Number() {
        String telNumber;
        // 获得电话号码
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Both device-id checks and the line-1 read sit inside the try, so a SecurityException
        // from any of them, as Android throws when phone-state permission is missing, yields null.
        try {
            if (tm.getDeviceId() != null && !tm.getDeviceId().equals("")) {
                telNumber = tm.getLine1Number();
            } else {
                telNumber = null;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            telNumber = null;
        }
        return telNumber;
    }

}
