package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.network.NetInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The web pages (each loads its address under its title; Robolectric's WebView fetches nothing)
 * and the static pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	@Test
	public void theExamBookingPageLoadsItsAddress() {
		Activity page = Robolectric.buildActivity(HomeYuyueKaoshiActivity.class).setup().get();
		assertEquals("预约考试", title(page));
		assertEquals(NetInterface.getYuYueKaoshi(), loaded(page, R.id.webview));
	}

	@Test
	public void theNewsAndShopTilesLoadTheirPages() {
		Activity news = Robolectric.buildActivity(HomeCommonHtmlActivity.class,
				tile("资讯活动", NetInterface.getZiXunSport())).setup().get();
		assertEquals("资讯活动", title(news));
		assertEquals(NetInterface.getZiXunSport(), loaded(news, R.id.webview));

		Activity shop = Robolectric.buildActivity(HomeCommonHtmlActivity.class,
				tile("汽车商城", NetInterface.getCarShangCheng())).setup().get();
		assertEquals("汽车商城", title(shop));
		assertEquals(NetInterface.getCarShangCheng(), loaded(shop, R.id.webview));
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
		assertEquals("学车规则", title(process));

		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("资讯活动", title(about));
		about.findViewById(R.id.couponactivity_img).performClick();
		assertEquals("暂时无优惠券", ShadowToast.getTextOfLatestToast());
		about.findViewById(R.id.titlebar_back).performClick();
		assertTrue(about.isFinishing());
	}

	/** The intent a home tile sends. */
	private static Intent tile(String title, String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeCommonHtmlActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("addressurl", url);
		intent.putExtras(bundle);
		return intent;
	}

	private static String title(Activity page) {
		return ((TextView) page.findViewById(R.id.titlebar_tv)).getText().toString();
	}

	private static String loaded(Activity page, int webView) {
		return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
	}
}
