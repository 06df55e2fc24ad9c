/*
 * Opens the news SDK's content page, WebViewContentActivity, with an item's JSON in
 * ContentViewActivity.EXTRA_JSON, the extra the SDK starts it with, and drives its share dialog.
 * With a Shareurl, picking a target closes the dialog and a share-failure toast is shown; without
 * one the dialog stays open and a toast says the address is empty. The return button finishes the
 * page.
 */
package com.obdatia.zsyb.rmrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.R;
import com.raltetix.core.Screens;
import com.stonesun.newssdk.activity.ContentViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The news SDK's content page of the party-media column (WebViewContentActivity, which RmrbWebFragment hands the
 * SDK as the page that opens a list item): it opens with the item's JSON, as the SDK starts it, and shares the
 * item's share URL; without one it keeps the share dialog open and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class OldRmrbContentTest {

	@Rule
	public final Screens screens = new Screens();

	/**
	 * Builds the explicit intent the SDK would send and opens the page with it through the Screens
	 * rule.
	 */
	private WebViewContentActivity open(String json) {
		Intent item = new Intent(ApplicationProvider.getApplicationContext(), WebViewContentActivity.class)
				.putExtra(ContentViewActivity.EXTRA_JSON, json);
		return screens.open(WebViewContentActivity.class, item).setup().get();
	}

	@Test
	public void anItemWithAShareUrlIsSharedFromTheDialog() {
		WebViewContentActivity page = open("{\"Title\":\"两会速递\",\"Itemid\":\"r1\",\"ClickUrl\":\"https://news.example/r1\","
				+ "\"Shareurl\":\"https://news.example/share/r1\",\"Shareimg\":\"\"}");
		page.findViewById(R.id.img_share).performClick();
		// The share button's dialog is the latest one Robolectric saw shown.
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		share.findViewById(R.id.hweixin_click).performClick();
		// Idling the main looper runs whatever the click posted before the dialog's state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(share.isShowing());
		assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anItemWithoutAShareUrlKeepsTheDialogAndSaysSo() {
		// The JSON has no Shareurl key at all, so the page must cope with its absence.
		WebViewContentActivity page = open("{\"Title\":\"\",\"Itemid\":\"r2\",\"ClickUrl\":\"https://news.example/r2\"}");
		page.findViewById(R.id.img_share).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		share.findViewById(R.id.hqq_haoyou).performClick();
		assertTrue(share.isShowing());
		assertEquals("分享地址不能为空", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.web_news_return).performClick();
		assertTrue(page.isFinishing());
	}
}
