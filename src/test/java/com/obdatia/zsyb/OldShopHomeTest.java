/*
 * Checks that the shop home fragment loads its sliders from the server and shows them in the
 * banner. The fragment is hosted by BaseFragmentActivity through Constants.usefragment. The test
 * seeds two sliders, opens the host, and reads the banner's child views for the pager count and
 * the first slider's title.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.test.ReTaoChengAct;
import com.raltetix.core.Screens;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldArticleAndShopEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The other version's e-commerce home (淘城): its sliders come from the server and show in the banner. */
@RunWith(RobolectricTestRunner.class)
public class OldShopHomeTest {

	@Rule
	public final Screens screens = new Screens();

	/**
	 * Both Id and Idx equal the given id. The image is a relative path, and the link is empty.
	 */
	private static Map<String, Object> slider(int id, String title) {
		Map<String, Object> slider = new HashMap<>();
		slider.put("Id", id);
		slider.put("Idx", id);
		slider.put("Title", title);
		slider.put("Image", "/slides/" + id + ".png");
		slider.put("Url", "");
		return slider;
	}

	@Test
	public void theServersSlidersShowInTheBanner() throws Exception {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
		OldArticleAndShopEndpoints.getData().getSliders().add(slider(1, "Spring sale"));
		OldArticleAndShopEndpoints.getData().getSliders().add(slider(2, "New shops"));
		// Picks the fragment the host activity shows. It is set before the activity is opened.
		Constants.usefragment = new ReTaoChengAct();
		BaseFragmentActivity activity = screens.open(BaseFragmentActivity.class).setup().get();
		final Banner banner = (Banner) activity.findViewById(R.id.bannerview);
		// The banner's first child is taken as its ViewPager and its second child as the title
		// TextView, so this test depends on the banner's child order.
		final ViewPager pager = (ViewPager) banner.getChildAt(0);
		// Two pages, one for each seeded slider.
		await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
		assertEquals("Spring sale", ((TextView) banner.getChildAt(1)).getText().toString());
	}
}
