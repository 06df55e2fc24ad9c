/*
 * Robolectric tests that follow a shop web page's link handling into the map screen and check what
 * that screen shows. setUp prepares the server and user state and gives the location SDK both
 * privacy consents before any screen opens. The map-link test calls the shop page's WebViewClient
 * with a map URL, takes the intent the shop activity started, and opens MyMapActivity with that
 * same intent, so the coordinates reach the map only through that intent. The other tests check
 * that an installed map package is detected, and that a link without map parameters starts
 * nothing.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.assertIdleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.obdatia.zsyb.app.MyMapActivity;
import com.obdatia.zsyb.tcact.DianPuUrlActivity;
import com.raltetix.core.Screens;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The other version's map page: a shop page's map link opens it on the shop's location. */
@RunWith(RobolectricTestRunner.class)
public class OldMapTest {

	/**
	 * The rule's open method yields a controller; setup().get() brings the activity up and returns
	 * it for the test to drive.
	 */
	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		// Runs before each test so every screen opened below finds the server and a signed-in user
		// already set.
		OldScreens.serverAndUser();
		// The consent to the location service that the current program gives before it locates.
		AMapLocationClient.updatePrivacyShow(ApplicationProvider.getApplicationContext(), true, true);
		AMapLocationClient.updatePrivacyAgree(ApplicationProvider.getApplicationContext(), true);
	}

	@Test
	public void theShopsMapLinkShowsTheShopsLocation() throws Exception {
		// The shop page needs its link URL and title as extras; the same pair is used by the
		// no-map test below.
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DianPuUrlActivity.class)
				.putExtra("INTENT_LINK_URL", "https://shop.example/S7.html").putExtra("Title", "Tea House");
		Activity shop = screens.open(DianPuUrlActivity.class, intent).setup().get();
		// The Tencent WebView wraps a platform WebView; getView() returns that inner view, so
		// Robolectric's shadow can reach the WebViewClient the activity installed.
		android.webkit.WebView web = (android.webkit.WebView) ((WebView) shop.findViewById(R.id.web_service)).getView();
		// Simulates a tap on the map link: GPS_X carries 120.15 and GPS_Y 30.28, which the
		// assertions below expect as longitude and latitude.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/Map?GPS_X=120.15&GPS_Y=30.28&ShopName=Tea House&Address=1 Lake Road");
		// Robolectric does not launch started activities; this takes the intent the shop page
		// fired so the test can open it itself.
		Intent map = shadowOf(shop).getNextStartedActivity();
		assertEquals(MyMapActivity.class.getName(), map.getComponent().getClassName());

		// Opening the map with the captured intent checks that the extras the shop page wrote are
		// the ones the map screen reads.
		Activity page = screens.open(MyMapActivity.class, map).setup().get();
		assertEquals("Tea House", ((TextView) page.findViewById(R.id.titlebar)).getText().toString());
		final AMap amap = ((MapView) page.findViewById(R.id.map)).getMap();
		// The camera position is set asynchronously; waiting for a nonzero latitude skips a camera
		// still at its initial target, with 20_000 as the bound.
		assertIdleUntil(20_000, () -> amap.getCameraPosition() != null && amap.getCameraPosition().target.latitude != 0);
		LatLng target = amap.getCameraPosition().target;
		// A tolerance of 0.0001 absorbs rounding in the SDK's conversion of the coordinates.
		assertEquals(30.28, target.latitude, 0.0001);
		assertEquals(120.15, target.longitude, 0.0001);
	}

	@Test
	public void anInstalledMapAppIsFoundForNavigation() {
		// A bare PackageInfo with only the package name is enough for the shadow package manager
		// to report the app as installed.
		PackageInfo amap = new PackageInfo();
		amap.packageName = MyMapActivity.AMAP_PACKAGENAME;
		shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(amap);
		// Coordinates and shop name are passed directly here, since this test does not go through
		// the shop page.
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyMapActivity.class)
				.putExtra("INTENT_LATITUDE", 30.28).putExtra("INTENT_LONGITUDE", 120.15).putExtra("INTENT_SHOP_NAME", "Tea House");
		MyMapActivity page = screens.open(MyMapActivity.class, intent).setup().get();
		// isInstallByread asks the package manager about the name, so it finds the package
		// installed just above.
		assertTrue(page.isInstallByread(MyMapActivity.AMAP_PACKAGENAME));
	}

	@Test
	public void aShopsSiteMapLinkWithoutTheMapParametersOpensNoMap() {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DianPuUrlActivity.class)
				.putExtra("INTENT_LINK_URL", "https://shop.example/S7.html").putExtra("Title", "Tea House");
		Activity shop = screens.open(DianPuUrlActivity.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) ((WebView) shop.findViewById(R.id.web_service)).getView();
		// A URL without the map path and GPS parameters must be left to the page, so the shop
		// activity starts nothing.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/SiteMap.html");
		assertNull(shadowOf(shop).getNextStartedActivity());
	}
}
