/*
 * Lists the located city first, then the sorted keys of the raw city table. Tapping the located
 * row returns result 4 and changes nothing. Tapping any other row saves that row's text as the
 * weather city and returns result 5.
 */
package com.obdatia.zsyb.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Picks the city of the weather widget: the first row is the city the device is in (result 4), the
 * others the cities of the bundled city table (the choice is stored as the weather city, result 5).
 */
public class SwitchWeatherCityActivity extends BaseActivity {

	public static final int RESULT_LOCATED_CITY = 4;
	public static final int RESULT_CHOSEN_CITY = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		((TextView) findViewById(R.id.old_form_title)).setText("切换城市");
		findViewById(R.id.old_form_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final String located = AppContents.getDeviceInfo().getCity();
		((TextView) findViewById(R.id.old_form_info)).setText("当前: " + AppContents.getParameters().getWeatherCity());
		final List<String> rows = new ArrayList<>();
		// An empty city means no location: the row shows "--" and taps on it are ignored.
		rows.add("定位城市: " + (located.length() > 0 ? located : "--"));
		rows.addAll(cities());
		ListView list = (ListView) findViewById(R.id.old_form_list);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					if (located.length() == 0) {
						return;
					}
					setResult(RESULT_LOCATED_CITY);
				} else {
					// Row 0 is the located city, so rows.get(position) is exactly the tapped city
					// key.
					AppContents.getParameters().setWeatherCity(rows.get(position));
					setResult(RESULT_CHOSEN_CITY);
				}
				finish();
			}
		});
	}

	private List<String> cities() {
		Properties table = new Properties();
		try {
			table.load(getResources().openRawResource(R.raw.city));
		} catch (IOException e) {
			// A read error leaves only the located row in the list.
			return new ArrayList<>();
		}
		// Only the keys of the properties file are used. They are unique, and they are sorted by
		// String order of char values, not by pronunciation.
		List<String> names = new ArrayList<>(table.stringPropertyNames());
		Collections.sort(names);
		return names;
	}
}
