/*
 * Tests of the news-tip form and its history, in two form variants, InteractiveActivity and
 * YiWuInteractiveActivity. setUp clears the article-and-shop endpoint data and maps
 * OldScreens.TOKEN to user id 7, which the success test reads back as the stored tip's Uid. fill
 * enters the same four fields everywhere, so checks can look for the topic 'Flooded road'. A tip
 * is sent either to the in-process endpoints, where it is stored and the form closes, or, through
 * submitToARefusingServer, to a local HTTP server whose answer refuses it and leaves the form open
 * with its input.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.app.InteractiveActivity;
import com.obdatia.zsyb.app.RebellionHistoryActivity;
import com.obdatia.zsyb.app.YiWuInteractiveActivity;
import com.raltetix.core.Screens;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** News tips (报料) of the other version: a tip is submitted and shows in the user's tip history. */
@RunWith(RobolectricTestRunner.class)
public class OldNewsTipTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
		// User id 7 is what the stored tip's Uid must equal in the history test.
		OldArticleAndShopEndpoints.getData().getUsers().put(OldScreens.TOKEN, 7);
	}

	/**
	 * Fills name, phone, topic and content; the address field of the second variant is left to
	 * each test.
	 */
	static void fill(Activity activity) {
		((EditText) activity.findViewById(R.id.input_name)).setText("Li");
		((EditText) activity.findViewById(R.id.phone_number)).setText("13900000000");
		((EditText) activity.findViewById(R.id.input_topic)).setText("Flooded road");
		((EditText) activity.findViewById(R.id.input_story_content_hid)).setText("Water on North Road");
	}

	/** Submits the filled tip to a server that refuses it in its answer (code 1), as the old API answers an error. */
	static void submitToARefusingServer(Activity activity) throws Exception {
		final byte[] refusal = "{\"Code\":1,\"Message\":\"提交失败\"}".getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free port on the loopback address; backlog 0 uses the
		// system default.
		HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		refusing.createContext("/", exchange -> {
			// Reads the whole upload before answering, so the client has sent its request before
			// the response starts.
			exchange.getRequestBody().readAllBytes();
			// Status 200 with the exact body length: the refusal is carried in the JSON code, not
			// in the HTTP status.
			exchange.sendResponseHeaders(200, refusal.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(refusal);
			}
		});
		refusing.start();
		// The current server setting is kept so the finally block can put it back for later tests.
		String server = System.getProperty("app.server");
		// The real port is read back from the bound address, since 0 was requested.
		System.setProperty("app.server", "http://127.0.0.1:" + refusing.getAddress().getPort());
		try {
			// Clicking submit inside the try ensures the server is stopped and the setting
			// restored even if the wait fails.
			activity.findViewById(R.id.interactive_submit).performClick();
			final String failed = activity.getString(R.string.submit_failed);
			// String.valueOf turns a missing toast into the text "null", so the wait keeps polling
			// instead of throwing.
			awaitTicking(() -> failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		} finally {
			System.setProperty("app.server", server);
			// stop(0) closes at once without waiting for open exchanges.
			refusing.stop(0);
		}
	}

	@Test
	public void aTipTheServerRefusesStaysOnTheFormAsFailed() throws Exception {
		Activity activity = screens.open(InteractiveActivity.class).setup().get();
		fill(activity);
		submitToARefusingServer(activity);
		// A refused tip must not close the form, and the typed topic must still be there for a
		// retry.
		assertFalse(activity.isFinishing());
		assertEquals("Flooded road", ((EditText) activity.findViewById(R.id.input_topic)).getText().toString());
	}

	@Test
	public void aTipIsSubmittedAndListedInTheHistory() throws Exception {
		final Activity activity = screens.open(InteractiveActivity.class).setup().get();
		fill(activity);
		activity.findViewById(R.id.interactive_submit).performClick();
		// A stored tip closes the form, so waiting for finishing is waiting for the server's
		// acceptance.
		await(activity::isFinishing);
		assertEquals("7", OldArticleAndShopEndpoints.getData().getTips().get(0).get("Uid"));

		// The history button starts the history screen; the test checks the intent and then opens
		// the screen itself.
		activity.findViewById(R.id.history).performClick();
		assertEquals(RebellionHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		final Activity history = screens.open(RebellionHistoryActivity.class).setup().get();
		final ListView list = (ListView) history.findViewById(R.id.listview);
		// The history list fills asynchronously; exactly one entry matches the single tip stored
		// above.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("Flooded road", ((com.obdatia.zsyb.newparam.HistoryBean) list.getAdapter().getItem(0)).getSubject());
	}

	@Test
	public void theAddressVariantFillsTheSavedAddressAndSendsIt() throws Exception {
		// A saved address with ID 3 under the user's token, which the address variant loads into
		// its address field on start.
		Map<String, Object> address = new HashMap<>();
		address.put("ID", 3);
		address.put("Address", "1 River Street");
		address.put("ZipCode", "322000");
		address.put("Token", OldScreens.TOKEN);
		OldEndpoints.getData().getAddresses().put(3, address);
		final Activity activity = screens.open(YiWuInteractiveActivity.class).setup().get();
		// Waiting for the loaded address before submitting ensures it is part of the tip sent.
		await(() -> "1 River Street".equals(((TextView) activity.findViewById(R.id.input_address)).getText().toString()));
		fill(activity);
		activity.findViewById(R.id.interactive_submit).performClick();
		await(activity::isFinishing);
		assertEquals("1 River Street", OldArticleAndShopEndpoints.getData().getTips().get(0).get("Address"));
	}

	@Test
	public void theAddressVariantKeepsATipTheServerRefusesOnTheForm() throws Exception {
		Activity activity = screens.open(YiWuInteractiveActivity.class).setup().get();
		// Lets the screen's start-up tasks finish first, so the address typed next is the one that
		// gets submitted.
		awaitAsyncTasks();
		fill(activity);
		((EditText) activity.findViewById(R.id.input_address)).setText("1 River Street");
		submitToARefusingServer(activity);
		assertFalse(activity.isFinishing());
		assertEquals("Flooded road", ((EditText) activity.findViewById(R.id.input_topic)).getText().toString());
	}
}
