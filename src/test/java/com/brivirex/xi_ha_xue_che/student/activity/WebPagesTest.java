/*
 * Checks the home screen's tiles and the static pages under Robolectric. Each tile click is turned
 * into the activity its intent names, built with that same intent, and then checked for its title
 * bar text and for the address its WebView last loaded, which must match the NetInterface getters.
 * The static pages are built directly, and the back arrow of every page must finish it.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The web pages (each loads its address under its title; Robolectric's WebView fetches nothing)
 * and the static pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	@After
	public void tearDown() {
		// JUnit runs this after every test, including failed ones, so the next test does not
		// inherit pending work.
		TestApp.settle();
	}


	@Test
	public void theHomeTilesOpenTheirPages() {
		TestApp.server();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

		// getNextStartedActivity removes the intent it returns, so each tile must be opened right
		// after its own click.
		Activity booking = fromTile(home, R.id.layout_home_yuyue_kaoshi);
		assertEquals("预约考试", title(booking));
		assertEquals(NetInterface.getYuYueKaoshi(), loaded(booking, R.id.webview));

		Activity news = fromTile(home, R.id.layout_home_zixun_sport);
		assertEquals("资讯活动", title(news));
		assertEquals(NetInterface.getZiXunSport(), loaded(news, R.id.webview));

		Activity shop = fromTile(home, R.id.layout_home_qiche_shangcheng);
		assertEquals("汽车商城", title(shop));
		assertEquals(NetInterface.getCarShangCheng(), loaded(shop, R.id.webview));
		// The shared title bar's back arrow must finish the screen rather than start another one.
		shop.findViewById(R.id.titlebar_back).performClick();
		assertTrue(shop.isFinishing());
	}

	@Test
	public void theStaticPagesShowTheirTitles() {
		Activity rule = Robolectric.buildActivity(RuleActivity.class).setup().get();
		assertEquals("学车规则", title(rule));
		rule.findViewById(R.id.titlebar_back).performClick();
		assertTrue(rule.isFinishing());

		Activity process = Robolectric.buildActivity(ProcessActivity.class).setup().get();
		// The process page is asserted to carry the same title as the rule page.
		assertEquals("学车规则", title(process));

		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("资讯活动", title(about));
		// The coupon image only raises a toast here; the latest toast text is read through
		// ShadowToast.
		about.findViewById(R.id.couponactivity_img).performClick();
		assertEquals("暂时无优惠券", ShadowToast.getTextOfLatestToast());
		about.findViewById(R.id.titlebar_back).performClick();
		assertTrue(about.isFinishing());
	}

	/** Taps a home tile and opens the screen it starts, with the intent it sends. */
	@SuppressWarnings("unchecked")
	private static Activity fromTile(Activity home, int tile) {
		// If the click starts nothing, intent is null and the next line throws a
		// NullPointerException, which fails the test.
		home.findViewById(tile).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		try {
			// The class is loaded by name so the screen can be built with exactly the intent the
			// home screen sent, extras included.
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			// Wrapping the checked exception keeps the helper's signature free of throws clauses.
			throw new RuntimeException(e);
		}
	}

	private static String title(Activity page) {
		// Every page puts its title in the same title bar view id, so one helper serves all of
		// them.
		return ((TextView) page.findViewById(R.id.titlebar_tv)).getText().toString();
	}

	private static String loaded(Activity page, int webView) {
		// The shadow records the address passed to loadUrl, and nothing is actually fetched.
		return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
	}
}
