/*
 * Shows a list of picture URLs or paths in a ViewPager, one Glide-loaded ImageView per page, with
 * a "n/total" counter that a page-change listener keeps in step. onCreate reads the extras, builds
 * the adapter over the pictures field and picks the start page. showCounter is the only writer of
 * the counter text.
 */
package com.obdatia.zsyb.comment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;

import java.util.ArrayList;

/**
 * The pictures of a page or a post, full screen, one a page: "EXTRA_ALBUM_DATA" (their URLs or
 * paths), starting at "EXTRA_ALBUM_INDEX"; the counter at the bottom shows unless
 * "SHOW_ALBUM_BOTTOM" is 0. A tap closes it.
 */
public class AlbumActivity extends Activity {

	/**
	 * Never null after onCreate: a missing extra becomes an empty list, so the adapter and the
	 * counter can call size() freely.
	 */
	protected ArrayList<String> pictures;
	protected TextView counter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_album);
		pictures = getIntent().getStringArrayListExtra("EXTRA_ALBUM_DATA");
		if (pictures == null) {
			pictures = new ArrayList<>();
		}
		int index = getIntent().getIntExtra("EXTRA_ALBUM_INDEX", 0);
		counter = (TextView) findViewById(R.id.album_counter);
		// When the extra is absent the default 1 keeps the counter visible; only an explicit 0
		// hides it.
		counter.setVisibility(getIntent().getIntExtra("SHOW_ALBUM_BOTTOM", 1) == 0 ? View.GONE : View.VISIBLE);
		ViewPager pager = (ViewPager) findViewById(R.id.album_pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pictures.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the ImageView itself as the page key, so identity is the
				// whole test.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(AlbumActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				Glide.with(AlbumActivity.this).load(pictures.get(position)).placeholder(R.drawable.default_image).into(image);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showCounter(position);
			}
		});
		// An index outside 0..size-1 is ignored and the pager stays on page 0; for 5 pictures and
		// index 7 the counter reads "1/5".
		if (index >= 0 && index < pictures.size()) {
			pager.setCurrentItem(index);
		}
		// Covers the starts where no page change is dispatched, such as page 0, which would
		// otherwise leave the counter blank.
		showCounter(pager.getCurrentItem());
	}

	private void showCounter(int position) {
		// Position is 0-based: position 2 of 5 pictures shows "3/5", and an empty album shows no
		// text.
		counter.setText(pictures.isEmpty() ? "" : (position + 1) + "/" + pictures.size());
	}
}
