/*
 * Shows a sign-up form for one volunteer activity, prefills it from the server, validates it and
 * submits it. onCreate sets the layout, reads the theme colour and finds the views, then reads the
 * activity id from the intent. It then starts EDetailsTask, which fetches the applicant's details
 * with the session token and fills the fields, or calls isLogin when the reply is not the success
 * message. Tapping the sex field opens a two-choice dialog. The confirm button copies the trimmed
 * field texts into the shared string fields and validates them in a fixed order. Only then does it
 * start Addmodifya, which posts them and closes the screen on the success message.
 */
package com.obdatia.zsyb.yanbian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.view.OnSingleClickListener;

public class Sign_upActivity extends Activity implements View.OnClickListener {
    //    报名信息
    private EditText et_name, et_age, et_phone, et_id, et_team;
    private TextView et_sex;
    /**
     * The confirm click fills these before it starts Addmodifya, and Addmodifya reads them on its
     * background thread, so they must be set before that task runs.
     */
    private String name, sex, age, phone, id, team;
    //    主题色
    private String themeColor;
    private SharedPreferences settings;
    /**
     * This is 0 when the launching intent carries no such extra. It is sent in the save request's
     * query string.
     */
    private int VolunteerActivityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
//        主题色
        themeColor = AppContents.getParameters().getThemeColor();
        // The views must be found before ininData starts the fetch, because the task's
        // onPostExecute writes straight into them.
        ininView();
        ininData();
        ininContent();
    }

    private void ininView() {

        findViewById(R.id.mode_byback).setOnClickListener(this);
        findViewById(R.id.tv_true).setOnClickListener(this);

        et_name = findViewById(R.id.et_name);
        et_sex = findViewById(R.id.et_sex);
        et_age = findViewById(R.id.et_age);
        et_phone = findViewById(R.id.et_phone);
        et_id = findViewById(R.id.et_id);
        et_team = findViewById(R.id.et_team);

        et_sex.setOnClickListener(this);
    }

    private void ininData() {
        VolunteerActivityId = getIntent().getIntExtra("VolunteerActivityId", 0);
        new EDetailsTask().execute();
    }

    private class EDetailsTask extends AsyncTask<Void, Void, Enrolmentdetails> {

        @Override
        protected Enrolmentdetails doInBackground(Void... params) {
            JSONAccessor mAccessor = new JSONAccessor(Sign_upActivity.this, 2);
            EDetailsParam param = new EDetailsParam();
            param.setToken(AppContents.getUserInfo().getSessionId());

            // The details request carries only the session token, not the activity id, so the
            // prefill data belongs to the user rather than to this activity.
            Enrolmentdetails enrolmentdetails = mAccessor.execute("https://cmsapi.example/api/VolunteerActivity/GetApplyPersonDetail", param, Enrolmentdetails.class);
            return enrolmentdetails;
        }

        @Override
        protected void onPostExecute(Enrolmentdetails enrolmentdetails) {
            super.onPostExecute(enrolmentdetails);
            // A null response leaves the form empty and shows no message.
            if (enrolmentdetails != null) {
                // Any message other than the success text is handed to isLogin. That opens the
                // login screen only if there is no session id.
                if (enrolmentdetails.getMessage().equals("返回成功")) {
                    et_name.setText(enrolmentdetails.getData().getApplyName());
                    // The numeric sex code 0 becomes 男 and every other value becomes 女; for
                    // example, 1 shows 女.
                    String sex = String.valueOf(enrolmentdetails.getData().getSex());
                    if ("0".equals(sex)) {
                        et_sex.setText("男");
                    } else et_sex.setText("女");

                    // The age is turned into text by concatenation before it is shown.
                    et_age.setText(enrolmentdetails.getData().getAge() + "");
                    et_phone.setText(enrolmentdetails.getData().getTel());
                    et_id.setText(enrolmentdetails.getData().getIDNumber());
                    et_team.setText(enrolmentdetails.getData().getCompanyName());
                } else {
                    isLogin();
                }
            }
        }
    }

    private void ininContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            返回钮
            case R.id.mode_byback:
                finish();
                break;
            case R.id.et_sex:
                ChangeSexDialog();
                break;
            case R.id.tv_true:
                // Values are trimmed, so a field holding only spaces counts as empty in the check
                // below.
                name = et_name.getText().toString().trim();
                sex = et_sex.getText().toString().trim();
                age = et_age.getText().toString().trim();
                phone = et_phone.getText().toString().trim();
                id = et_id.getText().toString().trim();
                team = et_team.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(sex) || TextUtils.isEmpty(age) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(id) || TextUtils.isEmpty(team)) {
                    Toast.makeText(this, "请完善报名信息！", Toast.LENGTH_SHORT).show();
                } else {
                    boolean judge = isMobile(phone);
                    boolean isId = isLegalId(id);
                    // The checks run in order and only the first failure is shown. For example,
                    // age "130" with a bad phone number shows only the age message.
                    if (!sex.equals("男") && !sex.equals("女")) {
                        Toast.makeText(this, "请输入正确的性别", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(age) > 120) {
                        Toast.makeText(this, "请输入正确年龄！", Toast.LENGTH_SHORT).show();
                    } else if (!judge) {
                        Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
                    } else if (!isId) {
                        Toast.makeText(this, "请输入正确的身份证号码！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The task is reached only when all six fields are non-empty and every
                        // format check has passed.
                        new Addmodifya().execute();
                    }
                }
                break;
        }
    }

    /**
     * An empty or null number returns false before any matching. String.matches needs the whole
     * string to fit, so "13812345678" passes, while "+8613812345678" and any 10-digit string fail.
     */
    public static boolean isMobile(String number) {
        /*
         * 第一位必定为1，第二位必定为3或5或7或8或4，其他位置的可以为0-9
         */
        String num = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }

    /**
     * 身份证号码格式验证：15位数字，或17位数字加一位数字或X（不区分大小写），不校验校验位。
     *
     * @param id 身份证号
     * @return 有效:true 无效:false
     */
    public static boolean isLegalId(String id) {

        // Upper-casing lets a lower-case final x match too. The id must not be null, which onClick
        // ensures by rejecting empty fields first.
        id = id.toUpperCase();
        // For example, 17 digits followed by "x" becomes "...X" and matches, while 16 or 18 digits
        // fail.
        if (id.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)")) {
            return true;
        }
        return false;
    }

    //    改变性别底框
    private void ChangeSexDialog() {

        // A new dialog is built on every tap of the sex field.
        final Dialog dialog = new Dialog(this, R.style.dia);
        dialog.setContentView(R.layout.chose_set);
        dialog.setCancelable(true);
        dialog.show();
        Button cell = dialog.findViewById(R.id.sure_tcell);
        // The cast requires the button's background to be a GradientDrawable, and themeColor must
        // be a string Color.parseColor accepts, such as "#RRGGBB".
        GradientDrawable gd = (GradientDrawable) cell.getBackground();
        gd.setColor(Color.parseColor(themeColor));
        cell.setOnClickListener(new OnSingleClickListener() {//取消
            @Override
            public void doOnClick(View v) {
                // Cancelling only closes the dialog and leaves the sex field unchanged.
                dialog.dismiss();
            }
        });
        TextView tvnv = dialog.findViewById(R.id.sex_nv);//女

        tvnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog writes exactly the two texts that onClick accepts and Addmodifya maps
                // to 1 and 0.
                et_sex.setText("女");
            }
        });
        TextView tvnan = dialog.findViewById(R.id.sex_nan);//男
        tvnan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                et_sex.setText("男");
            }
        });

    }

    //    判断是否登录
    private boolean isLogin() {
        // A null or zero-length session id counts as not logged in and starts LoginActivity with
        // request code 0.
        if (AppContents.getUserInfo().getSessionId() == null || AppContents.getUserInfo().getSessionId().length() <= 0) {
            Intent it = new Intent(this, LoginActivity.class);
            startActivityForResult(it, 0);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return false;
        } else {

            return true;
        }
    }

    private class Addmodifya extends AsyncTask<Void, Void, Addmodify> {

        @Override
        protected Addmodify doInBackground(Void... params) {
            AddmodifyParam param = new AddmodifyParam();
            param.setApplyName(name);
            // Validation guarantees one of these two texts. 男 maps to 0 and 女 to 1, the same
            // coding that EDetailsTask reads back.
            if (sex.equals("男")) {
                param.setSex(0);
            } else if (sex.equals("女")) {
                param.setSex(1);
            }

            param.setAge(Integer.parseInt(age));
            param.setTel(phone);
            param.setIDNumber(id);
            param.setCompanyName(team);
            JSONAccessor mAccessor = new JSONAccessor(Sign_upActivity.this, 1);
            // The token and activity id travel in the query string, and the form values travel in
            // the param body.
            Addmodify addmodify = mAccessor.execute("https://cmsapi.example/api/VolunteerActivity/ActivityApplyPersonSave" + "?Token=" + AppContents.getUserInfo().getSessionId() + "&VolunteerActivityId=" + VolunteerActivityId, param, Addmodify.class);
            return addmodify;
        }

        @Override
        protected void onPostExecute(Addmodify addmodify) {
            super.onPostExecute(addmodify);
            if (addmodify != null) {
                // Only this exact message shows the toast and closes the screen. A null response
                // or any other message leaves the form open without feedback.
                if ("报名成功".equals(addmodify.getMessage())) {
                    Toast.makeText(Sign_upActivity.this, "报名成功!", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

        }
    }
}
