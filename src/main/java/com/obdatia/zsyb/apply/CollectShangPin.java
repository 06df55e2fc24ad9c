/*
 * Fragment that reuses old_activity_form as a bare list: the back button and title bar are hidden,
 * and each row shows one product name. ListTask posts the session token for page 1 of 20 and
 * refills the parallel goods and rows lists, so a row's position indexes its product. A tap opens
 * WebServiceActivity with that product's URL and name.
 */
package com.obdatia.zsyb.apply;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.ShangPinParam;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.result.ProductResult;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

/** The goods the user collected (a tab of the collection screen); a tap opens the goods' page. */
public class CollectShangPin extends BaseFragment {

	static final String LIST_URL = "https://backend.example/api/Merchant/QueryFavoriteProducts";

	/**
	 * goods and rows are kept in step: rows[i] is the name of goods[i], which the click handler
	 * relies on.
	 */
	private final List<ProductResult.Data.ProductData> goods = new ArrayList<>();
	private final List<String> rows = new ArrayList<>();
	private ArrayAdapter<String> adapter;
	private TextView info;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.old_activity_form, container, false);
		view.findViewById(R.id.old_form_back).setVisibility(View.GONE);
		((View) view.findViewById(R.id.old_form_title).getParent()).setVisibility(View.GONE);
		info = (TextView) view.findViewById(R.id.old_form_info);
		ListView list = (ListView) view.findViewById(R.id.old_form_list);
		// The adapter is backed by rows itself, so editing rows and calling notifyDataSetChanged()
		// redraws the list.
		adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(getActivity(), WebServiceActivity.class);
				intent.putExtra("INTENT_LINK_URL", goods.get(position).getUrl());
				intent.putExtra("title", goods.get(position).getName());
				startActivity(intent);
			}
		});
		new ListTask().execute();
		return view;
	}

	private class ListTask extends AsyncTask<Void, Void, ProductResult> {
		@Override
		protected ProductResult doInBackground(Void... voids) {
			ShangPinParam param = new ShangPinParam();
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setPage(1);
			// Only the first 20 collected products are requested; no later page is fetched.
			param.setPageSize(20);
			return new JSONAccessor(getActivity(), 2).execute(LIST_URL, param, ProductResult.class);
		}

		@Override
		protected void onPostExecute(ProductResult result) {
			// If the fragment was detached while loading, the reply is dropped and no view is
			// touched.
			if (getActivity() == null) {
				return;
			}
			// Both lists are cleared even on failure, so a failed load shows an empty list.
			goods.clear();
			rows.clear();
			if (result != null && result.getData() != null && result.getData().getData() != null) {
				goods.addAll(result.getData().getData());
				for (ProductResult.Data.ProductData item : goods) {
					rows.add(item.getName());
				}
			}
			adapter.notifyDataSetChanged();
			info.setText(result == null ? "网络错误" : rows.isEmpty() ? "暂无内容" : "");
		}
	}
}
