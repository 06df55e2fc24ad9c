/*
 * Lets a user compose and send a local service listing: a title, a service category, a map
 * location, contact name and phone, a description of up to 1000 characters, and up to five photos.
 * On creation the activity starts a background fetch of the category list, which fills the shared
 * classifies list later used by a bottom-sheet picker. Photos come from PhotoChooseDialog through
 * onActivityResult into photoList, and the location comes back from LocationSelectActivity.
 * Tapping submit copies the form into the str fields, checks them in a fixed order, confirms a
 * session exists, and then runs PostDataTask, which uploads everything and closes the screen when
 * the server replies with code 0.
 */
package com.obdatia.zsyb.yintan.life;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.KeybordUtil;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.obdatia.zsyb.yintan.adapter.AddImageAdapter;
import com.obdatia.zsyb.yintan.param.LifeClassifyParam;
import com.obdatia.zsyb.yintan.param.YingtanSubmitParam;
import com.obdatia.zsyb.yintan.result.LifeClassify;
import com.obdatia.zsyb.yintan.result.LifeClassifyResult;
import com.obdatia.zsyb.yintan.result.YingtanSubmitResult;
import com.obdatia.zsyb.yintan.view.PhotoChooseDialog;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YingtanLifeSubmitActivity extends BaseNewActivity {
    private GridView gridviewAddImg;
    private AddImageAdapter addImageAdapter;
    private PhotoChooseDialog dialog;
    /**
     * Paths of the chosen photos; the grid adapter shares this same list, so every change must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Categories from the server; this list stays empty until getClassifyList finishes, and it
     * stays empty if the fetch fails.
     */
    private ArrayList<LifeClassify> classifies = new ArrayList<>();
    private TextView submit,tvNum;
    private String themeColor;

    private LinearLayout llClassify;
    private TextView tvClassify;
    private EditText etTitle, etName, etPhone, etContent;
    /**
     * Snapshots of the form taken on each submit tap; PostDataTask reads them on its background
     * thread.
     */
    private String strTitle,strClassify,strAddress,strName,strphone,strContent;
    /**
     * Id of the chosen category. It is 0 until the user picks one, and the picker uses it to
     * highlight the current choice.
     */
    private int classifyId;
    /**
     * Set only by a result from LocationSelectActivity. Until then both are 0.0, and those zeros
     * are also what the picker receives when it opens.
     */
    private double latitude,longitude;

    private RelativeLayout llLocation;
    private TextView tv_location;
    private final static int REQUEST_SELECT_ADDRESS_CODE = 2;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_life_submit_activity);
        themeColor = AppContents.getParameters().getThemeColor();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarView(R.id.top_view).keyboardEnable(true).init();
        initView();
        // The category list loads in the background, so the picker may find classifies still empty
        // if it is tapped before the load finishes.
        new getClassifyList().execute();
    }

    private void initView() {
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(onClickListener);

        llClassify = (LinearLayout) findViewById(R.id.ll_classify);
        llClassify.setOnClickListener(onClickListener);
        tvClassify = (TextView) findViewById(R.id.tv_classify);
        etTitle = (EditText) findViewById(R.id.et_title);
        etTitle.addTextChangedListener(textWatcher);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etContent = (EditText) findViewById(R.id.et_detail);
        tvNum = (TextView) findViewById(R.id.text_number);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the trimmed length, so "  hi " displays "2 / 1000".
                tvNum.setText(etContent.getText().toString().trim().length() + " / 1000");
            }
        });

        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(onClickListener);
        submit.setBackgroundColor(Color.parseColor(themeColor));

        tv_location = (TextView) findViewById(R.id.tv_location);
        llLocation = (RelativeLayout) findViewById(R.id.linear_location);
        // Sends the current coordinates so the location picker can open where the user last chose.
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YingtanLifeSubmitActivity.this, LocationSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude",longitude);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_SELECT_ADDRESS_CODE);
            }
        });

        dialog = new PhotoChooseDialog(this);
        gridviewAddImg = (GridView) findViewById(R.id.gridview_addimg);
        gridviewAddImg.setNumColumns(5);
        ViewGroup.LayoutParams linearParams = gridviewAddImg.getLayoutParams();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Each of the five columns gets a quarter of the usable width. On a 1080 px screen where
        // 20 dp is 60 px, integer division gives (1080 - 60) / 4 = 255, and 255 * 5 = 1275 px.
        linearParams.width = (screenWidth - DensityUtils.dp2px(this, 20)) / 4 * 5;
        // The last argument caps the grid at five photos, which matches the five file slots built
        // in PostDataTask.
        addImageAdapter = new AddImageAdapter(this, photoList, dialog, 5);
        gridviewAddImg.setAdapter(addImageAdapter);
        addImageAdapter.setOnDeleteImgListening(new AddImageAdapter.OnDeleteImgListening() {
            @Override
            public void DeleteImgListening(int position) {
                // Removes the photo by the grid position the adapter reports, then refreshes the
                // grid so positions line up again.
                photoList.remove(position);
                addImageAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Holds the title's Editable from the most recent edit so the delayed filter can rewrite it in
     * place.
     */
    private Editable meditable;
    /**
     * Debounces the title. Each edit cancels any pending filter run and, if the text is not empty,
     * schedules a new run one second later, so filtering happens only after the user stops typing.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {  }
        @Override
        public void afterTextChanged(Editable editable) {
            meditable = editable;
            if (delayRun != null) {
                handler.removeCallbacks(delayRun);
            }
            if (!TextUtils.isEmpty(editable.toString())) {
                handler.postDelayed(delayRun, 1000);
            }
        }
    };
    private Handler handler = new Handler();
    /**
     * Runs on the main thread through handler. It replaces the title with only its letters, CJK
     * ideographs and parentheses, so "ab 1c!" becomes "abc".
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            String inputStr = meditable.toString().replaceAll("[^(a-zA-Z\\u4E00-\\u9FA5)]+","");
            // The watcher is detached while the text is replaced. Otherwise replace() would fire
            // afterTextChanged again and schedule yet another filter run.
            etTitle.removeTextChangedListener(textWatcher);
            meditable.replace(0, meditable.length(), inputStr.trim());// 将输入的内容换成过滤后的
            etTitle.addTextChangedListener(textWatcher);
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    // The keyboard check runs after finish(), using whatever view still holds
                    // focus.
                    if (KeybordUtil.isSoftInputShow(YingtanLifeSubmitActivity.this)){
                        KeybordUtil.closeKeybord(YingtanLifeSubmitActivity.this, getCurrentFocus());
                    }
                    break;

                case R.id.ll_classify:
                    // The picker opens only once categories have loaded; otherwise a toast tells
                    // the user there is nothing to choose.
                    if (classifies != null && classifies.size() > 0) {
                        View content_View = getLayoutInflater().inflate(R.layout.yingtan_life_classify_dialog, null);
                        final Dialog dialog = new Dialog(YingtanLifeSubmitActivity.this, R.style.MyDialog);
                        dialog.setContentView(content_View, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        Window window = dialog.getWindow();
                        window.setWindowAnimations(R.style.main_menu_animstyle);
                        WindowManager.LayoutParams wl = window.getAttributes();
                        wl.x = 0;
                        // Setting y to the full display height together with the animation style
                        // places the dialog at the bottom of the screen.
                        wl.y = getWindowManager().getDefaultDisplay().getHeight();
                        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        dialog.onWindowAttributesChanged(wl);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();

                        ListView listView = (ListView) content_View.findViewById(R.id.listview);
                        final ClassifyAdapter adapter =  new ClassifyAdapter();
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                LifeClassify classify = (LifeClassify) parent.getItemAtPosition(position);
                                if (classify != null) {
                                    classifyId = classify.getIdx();
                                    tvClassify.setText(classify.getName());
                                }
                                // Refreshes the adapter so the new classifyId is highlighted, then
                                // dismisses the dialog.
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        MyToast.showToast(YingtanLifeSubmitActivity.this, "暂无服务类型可供选择").show();
                    }
                    break;
                case R.id.submit:
                    // Each field is read trimmed, so input made only of spaces counts as empty in
                    // the checks below.
                    strTitle = etTitle.getText().toString().trim();
                    strClassify = tvClassify.getText().toString().trim();
                    strAddress = tv_location.getText().toString().trim();
                    strName = etName.getText().toString().trim();
                    strphone = etPhone.getText().toString().trim();
                    strContent = etContent.getText().toString().trim();
                    // The checks run in order and only the first failure shows a toast. The title
                    // must be 4 to 30 characters after trimming, and the category and address fail
                    // while they still show their initial placeholder text.
                    if (strTitle.length() == 0){
                        Toast.makeText(YingtanLifeSubmitActivity.this, "请填写标题", Toast.LENGTH_SHORT).show();
                    }else if (strTitle.length() < 4 || strTitle.length() > 30) {
                        Toast.makeText(YingtanLifeSubmitActivity.this, "标题4-30字，只能填写汉字或字母", Toast.LENGTH_SHORT).show();
                    }  else if (strClassify.equals("请选择") || strClassify.length() == 0){
                        Toast.makeText(YingtanLifeSubmitActivity.this, "请选择服务类型", Toast.LENGTH_SHORT).show();
                    } else if (strAddress.equals("定位") || strAddress.length() == 0) {
                        Toast.makeText(YingtanLifeSubmitActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    } else if (strName.length() == 0){
                        Toast.makeText(YingtanLifeSubmitActivity.this, "填写联系人", Toast.LENGTH_SHORT).show();
                    } else if (strphone.length() == 0){
                        Toast.makeText(YingtanLifeSubmitActivity.this, "请填写联系电话", Toast.LENGTH_SHORT).show();
                    } else if (strContent.length() == 0){
                        Toast.makeText(YingtanLifeSubmitActivity.this, "请填写具体描述", Toast.LENGTH_SHORT).show();
                    } else if (isLogin()) {
                        new PostDataTask().execute();
                    }
                    break;
            }
        }
    };

    /**
     * Returns true only when the whole string is 11 digits that start with 1 followed by one of 3,
     * 4, 5, 7 or 8; for example "13800000000" matches and "12800000000" does not.
     */
    public static boolean isCellphone(String str) {
        Pattern p = Pattern.compile("[1][34578]\\d{9}");// 验证手机号
        Matcher m = p.matcher(str);
        return m.matches(); // 匹配手机号
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                               String[] permissions, int[] grantResults) {
        // Request code 0 is handled as the camera permission request: a grant goes straight to
        // taking the picture, and any other code goes to the base class.
        if (requestCode == 0) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialog.takePicture();
            } else {
                Toast.makeText(YingtanLifeSubmitActivity.this, "您未赋予权限，拍摄功能不能使用",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the photo dialog first. It returns a path only for its own
        // requests, so an empty or null path means the result belongs to another screen.
        String picPath = dialog.onActivitResult(requestCode, resultCode, data);
        if (picPath != null && picPath.length() != 0) {
            photoList.add(picPath);
            addImageAdapter.notifyDataSetChanged();
        }
        // The location picker must return result code 2, the same value as the request code, and
        // not RESULT_OK, for its data to be read.
        if (requestCode == REQUEST_SELECT_ADDRESS_CODE && resultCode == REQUEST_SELECT_ADDRESS_CODE) {
            latitude = data.getDoubleExtra("latitude",0.0);
            longitude = data.getDoubleExtra("longitude",0.0);
            String address = data.getStringExtra("address");
            tv_location.setText(address);
        }
    }

    /**
     * A session counts as present when its id is non-null and non-empty. Otherwise the login
     * screen is opened with request code 0 and false is returned at once, without waiting for
     * login.
     */
    private boolean isLogin() {
        boolean isLogin = false;
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
            isLogin = true;
        } else {
            Intent it = new Intent(this, LoginActivity.class);
            startActivityForResult(it, 0);
            overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
        }
        return isLogin;
    }

    private class PostDataTask extends AsyncTask<Void, URL, YingtanSubmitResult> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Disabling the button during the upload blocks a second submission.
            submit.setEnabled(false);
            submit.setText("正在提交···");
        }
        @Override
        protected YingtanSubmitResult doInBackground(Void... arg0) {
            YingtanSubmitParam param = new YingtanSubmitParam();
            param.setTitle(strTitle);
            param.setAddress(strAddress);
            param.setPostUserName(strName);
            param.setPhone(strphone);
            param.setDetail(strContent);
            param.setUserIdx(AppContents.getUserInfo().getUserId());
            param.setClassifyId(classifyId);
            // Longitude goes into GPS_X and latitude into GPS_Y.
            param.setGPS_X(longitude);
            param.setGPS_Y(latitude);
            // There are five slots, one per possible photo. Slots past photoList.size() stay null,
            // so two photos fill indices 0 and 1 and leave 2 to 4 empty.
            File[] files = new File[5];
            for (int i = 0; i < photoList.size(); i++) {
                files[i] = new File(photoList.get(i));
            }
            param.setZipFile(files);
            JSONAccessor mAccessor = new JSONAccessor(YingtanLifeSubmitActivity.this, 3);
            // The session id is sent as the token query parameter, so the post depends on the
            // login checked before this task started.
            YingtanSubmitResult result  = mAccessor.execute("https://cmsapi.example/api/ClassifiedAds/LifePepsiPost?token="
                    + AppContents.getUserInfo().getSessionId(),
                    param, YingtanSubmitResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(YingtanSubmitResult result) {
            super.onPostExecute(result);
            // A null result shows no message. Either way the button is enabled again and its label
            // is reset below.
            if (result != null) {
                // Only code 0 closes the screen. The server message is shown for success and for
                // failure alike.
                if (result.getCode() == 0) {
                    finish();
                }
                Toast.makeText(YingtanLifeSubmitActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
            submit.setEnabled(true);
            submit.setText("发布");
        }
    }

    private class getClassifyList extends AsyncTask<Void, URL, List<LifeClassify>> {
        @Override
        protected List<LifeClassify> doInBackground(Void... arg0) {
            LifeClassifyParam param = new LifeClassifyParam();
            JSONAccessor mAccessor = new JSONAccessor(YingtanLifeSubmitActivity.this, 2);
            List<LifeClassify> result  = mAccessor.execute("https://cmsapi.example/api/Merchant/QueryClassify",
                    param, LifeClassifyResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(List<LifeClassify> lifeClassifies) {
            super.onPostExecute(lifeClassifies);
            // The list is cleared before adding, so a failed or empty response leaves no
            // categories and the picker shows its empty toast.
            classifies.clear();
            if (lifeClassifies != null && lifeClassifies.size() != 0) {
                classifies.addAll(lifeClassifies);
            }
        }
    }

    /**
     * Lists the shared classifies list, using position as the item id, and colors the entry that
     * matches classifyId in the theme color.
     */
    private class ClassifyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return classifies.size();
        }
        @Override
        public Object getItem(int i) {
            return classifies.get(i);
        }
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new holder is created on every call but replaced with the tagged one when a view
            // is reused; only newly inflated rows keep it.
            TextHolder holder = new TextHolder();
            if (view == null) {
                view = LayoutInflater.from(YingtanLifeSubmitActivity.this)
                        .inflate(R.layout.yingtan_item_text, null);
                holder.textView = (TextView) view.findViewById(R.id.item_text);
                view.setTag(holder);
            } else {
                holder = (TextHolder) view.getTag();
            }
            // The match is against the category id, not the position, so the highlight still
            // follows the choice if the list order changes.
            if (classifyId == classifies.get(i).getIdx()) {
                holder.textView.setTextColor(Color.parseColor(themeColor));
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(YingtanLifeSubmitActivity.this, R.color.yingtan_mian_color));
            }
            holder.textView.setText(classifies.get(i).getName());
            return view;
        }
        private class TextHolder {
            TextView textView;
        }
    }

}
