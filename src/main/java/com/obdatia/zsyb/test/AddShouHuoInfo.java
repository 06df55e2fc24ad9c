/*
 * Collects a recipient name, phone number, zip code and address from a form and sends them as a
 * new, non-default address record to a remote API. `onCreate` loads a stored theme colour, binds
 * the views and tints them, then attaches click handling. A save tap checks connectivity, trims
 * the four inputs into fields and checks each in turn. Only when all four are filled does it start
 * `RessTask`, which reads those same fields on a worker thread and posts them with the session
 * token. On a reply code of 0 the screen returns result 0 and closes; otherwise the server message
 * is shown.
 */
package com.obdatia.zsyb.test;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.RessBackResult;
import com.obdatia.zsyb.newparam.RessTaskParam;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;

public class AddShouHuoInfo extends BaseActivity implements View.OnClickListener{
    private ImageView addback;
    private EditText name, phone, ubian, address;
    private Button bu_save;
    /**
     * Filled from the inputs on each save tap on the UI thread and read afterwards by `RessTask`
     * in the background, so they hold the values from the latest tap.
     */
    private String username, telephone, post, ress;
    private String themeColor;
    private LinearLayout titleBg;
    private SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouhuo_info);
        // When no colour has been saved under this key, the orange fallback is used. A stored
        // value that `Color.parseColor` cannot parse would throw from `initViews`.
        settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        themeColor=settings.getString("ThemeColor", "#e76414");
        initViews();
        // Must run after `initViews`, because the listeners attach to views that `initViews` looks
        // up.
        init();
    }

    private void init(){
        addback.setOnClickListener(this);
        bu_save.setOnClickListener(this);
    }

    private void initViews(){
        titleBg= (LinearLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        addback= (ImageView) findViewById(R.id.new_addback);
        name= (EditText) findViewById(R.id.shou_pname);
        phone= (EditText) findViewById(R.id.ap_phone);
        ubian= (EditText) findViewById(R.id.ubian_ma);
        address= (EditText) findViewById(R.id.detaress);
        bu_save=(Button) findViewById(R.id.save);
        // The cast assumes the save button's background drawable is a `GradientDrawable`; any
        // other drawable type throws `ClassCastException`.
        GradientDrawable gd = (GradientDrawable)bu_save.getBackground();
        gd.setColor(Color.parseColor(themeColor));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.new_addback:
                this.finish();
                break;
            case R.id.save:
                if (!NetUtils.isConnected(this)) {
                    MyToast.showToast(this, "网络不给力！").show();
                    return;
                }
                // Trimming makes an input of only spaces count as empty in the checks below.
                username=name.getText().toString().trim();
                telephone=phone.getText().toString().trim();
                post=ubian.getText().toString().trim();
                ress=address.getText().toString().trim();
                // Only the first empty field produces a toast. For example, with a name filled and
                // the phone blank, only the phone prompt appears, and the zip and address are not
                // checked until the phone is filled.
                if (username.length()==0) {
                    Toast.makeText(this, R.string.fill_name, Toast.LENGTH_SHORT).show();
                } else if (telephone.length()==0) {
                    Toast.makeText(this, R.string.fill_tele, Toast.LENGTH_SHORT).show();
                } else if (post.length()==0) {
                    Toast.makeText(this, R.string.fill_post, Toast.LENGTH_SHORT).show();
                } else if (ress.length()==0) {
                    Toast.makeText(this, R.string.fill_address, Toast.LENGTH_SHORT).show();
                } else{
                    // Each tap that passes the checks starts a new task, so repeated taps send
                    // repeated create requests.
                    new RessTask().execute();
                }
                break;
            default:
                break;
        }
    }

    private class RessTask extends AsyncTask<URL, Void, RessBackResult> {

        @Override
        protected RessBackResult doInBackground(URL... params) {
            RessTaskParam Param = new RessTaskParam();
            Param.setName(username);
            Param.setPhoneNum(telephone);
            Param.setZipCode(post);
            Param.setAddress(ress);
            // New addresses are always created as non-default.
            Param.setIsDefault(false);
            JSONAccessor accessor = new JSONAccessor(AddShouHuoInfo.this, 1);
            // The session token goes in the query string, while the address fields are sent in the
            // parameter object.
            RessBackResult JsonResult = accessor.execute("https://api.example/api/User/Address/create?Token="+ AppContents.getUserInfo().getSessionId(), Param, RessBackResult.class);
            return JsonResult;
        }

        @Override
        protected void onPostExecute(RessBackResult result) {
            super.onPostExecute(result);
            // A null result, from a failed call, leaves the screen open with no message.
            if (result != null) {
                if(result.getCode()==0){
                    Toast.makeText(AddShouHuoInfo.this, result.getMessage(),Toast.LENGTH_SHORT).show();
                    // Result code 0 is what the calling activity receives once this screen
                    // finishes after a successful create.
                    AddShouHuoInfo.this.setResult(0);
                    AddShouHuoInfo.this.finish();
                }else {
                    Toast.makeText(AddShouHuoInfo.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
