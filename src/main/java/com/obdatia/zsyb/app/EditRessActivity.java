/*
 * Form for changing one delivery address: the fields start from the intent's extras, and save
 * checks name, phone and address in that order. SaveTask sends the four trimmed values and the
 * address id to the update URL, with the session token appended. Code 0 closes the screen with
 * result 0. Any other reply keeps the form open with the server message, and no reply shows a
 * network error.
 */
package com.obdatia.zsyb.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.RessBackResult;
import com.obdatia.zsyb.newparam.RessTaskParam;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

/**
 * Edits a delivery address (extras "edit_Id", "name", "phone", "post", "address") in the add-address
 * form; a saved address ends the screen with result 0, so the address list reloads.
 */
public class EditRessActivity extends BaseActivity {

	static final String UPDATE_URL = "https://api.example/api/User/Address/update?Token=";

	private EditText name, phone, post, address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouhuo_info);
		name = (EditText) findViewById(R.id.shou_pname);
		phone = (EditText) findViewById(R.id.ap_phone);
		post = (EditText) findViewById(R.id.ubian_ma);
		address = (EditText) findViewById(R.id.detaress);
		// A missing extra leaves its field empty, since TextView shows null as empty text.
		name.setText(getIntent().getStringExtra("name"));
		phone.setText(getIntent().getStringExtra("phone"));
		post.setText(getIntent().getStringExtra("post"));
		address.setText(getIntent().getStringExtra("address"));
		findViewById(R.id.new_addback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the first empty field is reported, and text of only spaces counts as empty;
				// the postcode is never required.
				if (name.getText().toString().trim().length() == 0) {
					Toast.makeText(EditRessActivity.this, R.string.fill_name, Toast.LENGTH_SHORT).show();
				} else if (phone.getText().toString().trim().length() == 0) {
					Toast.makeText(EditRessActivity.this, R.string.fill_tele, Toast.LENGTH_SHORT).show();
				} else if (address.getText().toString().trim().length() == 0) {
					Toast.makeText(EditRessActivity.this, R.string.fill_address, Toast.LENGTH_SHORT).show();
				} else {
					new SaveTask().execute();
				}
			}
		});
	}

	private class SaveTask extends AsyncTask<Void, Void, RessBackResult> {
		@Override
		protected RessBackResult doInBackground(Void... voids) {
			RessTaskParam param = new RessTaskParam();
			// A missing edit_Id is sent as 0.
			param.setID(getIntent().getIntExtra("edit_Id", 0));
			param.setName(name.getText().toString().trim());
			param.setPhoneNum(phone.getText().toString().trim());
			param.setZipCode(post.getText().toString().trim());
			param.setAddress(address.getText().toString().trim());
			// The token travels in the query string of the URL, not in the request body.
			return new JSONAccessor(EditRessActivity.this, 2).execute(UPDATE_URL + AppContents.getUserInfo().getSessionId(),
					param, RessBackResult.class);
		}

		@Override
		protected void onPostExecute(RessBackResult result) {
			if (result != null && result.getCode() == 0) {
				// 0 is the value of Activity.RESULT_CANCELED, so the caller must test for 0
				// itself, not for RESULT_OK.
				setResult(0);
				finish();
			} else {
				MyToast.showToast(EditRessActivity.this, result == null ? "网络错误" : result.getMessage()).show();
			}
		}
	}
}
