/*
 * Tests the school finder, the school map, a school's page with its sub-screens, and the school
 * web pages against TestApp's local server. setUp stores a city whose centre is LAT and LNG
 * through loadCityInfo, and the screens read the city id and position from it. The city id,
 * 340100, shows up in the web address and the coach-list extras. List assertions go through
 * rows(), which unwraps a header or footer adapter so counts and positions cover only school rows.
 * The fetching screens are polled with TestApp.waitFor, since their data arrives from network
 * replies.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.activity.CoachListActivity;
import com.brivirex.xi_ha_xue_che.student.activity.MyOrderlistActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.StudyCarActivityNew;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.StudyHtmlActivity;
import com.brivirex.xi_ha_xue_che.student.model.City;
import com.brivirex.xi_ha_xue_che.student.model.School;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The school jobs: find a school, schools on the map, a school's page with its sign-up points,
 * reviews and class content, and the school web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolsTest {
	/** Near 合肥通达驾校, about 9 km from the others: distance order 通达, 顺风, 明远. */
	private static final double LAT = 31.865;
	/**
	 * Both the city centre and the user position, so distances are measured from here.
	 */
	private static final double LNG = 117.305;

	@Before
	public void setUp() {
		TestApp.server();
		// The city's id, code, province and centre are stored, and the screens read them back
		// rather than taking them from an intent.
		City city = new City();
		city.setId(101);
		city.setCityid(340100);
		city.setCityname("合肥市");
		city.setProid(340000);
		city.setLat(LAT);
		city.setLng(LNG);
		new loadCityInfo(RuntimeEnvironment.getApplication()).setCityInfo(city);
	}

	@After
	public void tearDown() {
		TestApp.settle();
	}

	private static ListAdapter rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// A list with a header or footer wraps its adapter; unwrapping gives counts and items
		// without those extra rows.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	private static void waitForRows(final ListView list, final int atLeast) {
		TestApp.waitFor("list rows", new Callable<Boolean>() {
			public Boolean call() {
				// Counts at least, not exactly, so a list that already holds more rows also
				// passes.
				return rows(list) != null && rows(list).getCount() >= atLeast;
			}
		});
	}

	private static List<String> schoolNames(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows(list).getCount(); i++) {
			names.add(((School) rows(list).getItem(i)).getName());
		}
		return names;
	}

	/** Taps the list's "more" footer and waits until the next page's reply has been shown. */
	private static void loadMore(ListView list) {
		list.findViewById(R.id.xlistview_footer_content).performClick();
		// The wait ends when the footer's hint text becomes visible again after the reply.
		final View hint = list.findViewById(R.id.xlistview_footer_hint_textview);
		TestApp.waitFor("the next page", new Callable<Boolean>() {
			public Boolean call() {
				return hint.getVisibility() == View.VISIBLE;
			}
		});
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void findASchoolSortsAsTheTabSaysPagesAndOpensTheSchool() {
		StudyCarActivityNew activity = Robolectric.buildActivity(StudyCarActivityNew.class,
				new Intent(RuntimeEnvironment.getApplication(), StudyCarActivityNew.class).putExtra("type", 1)).setup().get();
		// Runs the work the activity posted to the main thread before its lists are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView price = (ListView) activity.findViewById(R.id.lv_price_fragment);
		waitForRows(price, 3);
		// The price tab lists the three schools in the reverse of their distance order.
		assertEquals(Arrays.asList("合肥明远驾校", "合肥顺风驾校", "合肥通达驾校"), schoolNames(price));

		activity.findViewById(R.id.tv_distance).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView distance = (ListView) activity.findViewById(R.id.lv_distance_fragment);
		waitForRows(distance, 3);
		assertEquals(Arrays.asList("合肥通达驾校", "合肥顺风驾校", "合肥明远驾校"), schoolNames(distance));
		// The server gives metres; the row shows them as kilometres.
		View second = rows(distance).getView(1, null, distance);
		// Metres from the server are shown as kilometres with two decimals.
		assertEquals("8.01km", text(second, R.id.tv_school_list_item_distance));

		// The next page of this city is empty: nothing is added, nothing repeats.
		loadMore(distance);
		// An empty next page leaves the count at 3, so no row is added twice.
		assertEquals(3, rows(distance).getCount());

		// The click position counts the list's header, so position 2 is the second school row, the
		// school with id 1.
		distance.performItemClick(null, 2, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SchoolIntroduceActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("schoolId", 0));
	}

	@Test
	public void theMapHasAMarkerPerSchoolAndAMarkerTapShowsItsCardWhichOpensTheSchoolOrItsCoaches() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolOverlayActivity.class);
		// Centre, city code and city name come as extras here rather than from the stored city.
		intent.putExtra("latitude", LAT).putExtra("longitude", LNG).putExtra("cityId", 340100).putExtra("cityname", "合肥市");
		SchoolOverlayActivity activity = Robolectric.buildActivity(SchoolOverlayActivity.class, intent).setup().get();
		final MapView map = (MapView) activity.findViewById(R.id.bmapView);
		// The card first shows the nearest school, before any marker is tapped.
		TestApp.waitFor("the nearest school's card", new Callable<Boolean>() {
			public Boolean call() {
				View card = map.findViewById(R.id.jiaxiao_name);
				return card != null && ((TextView) card).getText().length() > 0;
			}
		});
		assertEquals("合肥通达驾校", text(map, R.id.jiaxiao_name));
		List<String> titles = new ArrayList<String>();
		View shunfeng = null;
		for (int i = 0; i < map.getChildCount(); i++) {
			// Marker views carry their Marker as the view tag, and each title is an id as text.
			Object tag = map.getChildAt(i).getTag();
			if (tag instanceof Marker) {
				titles.add(((Marker) tag).getTitle());
				// The marker titled "1" is the one for the school with id 1.
				if (((Marker) tag).getTitle().equals("1")) {
					shunfeng = map.getChildAt(i);
				}
			}
		}
		// The user's own marker ("0") and one per school of the city.
		assertEquals(4, titles.size());
		assertTrue(titles.containsAll(Arrays.asList("0", "1", "2", "3")));

		shunfeng.performClick();
		TestApp.waitFor("the tapped school's card", new Callable<Boolean>() {
			public Boolean call() {
				return text(map, R.id.jiaxiao_name).equals("合肥顺风驾校");
			}
		});
		// The tapped school's card shows its count of certified coaches.
		assertEquals("2名认证教练", text(map, R.id.jiaxiao_type));
		assertTrue(text(map, R.id.jiaxiao_location).endsWith("km"));

		map.findViewById(R.id.gotoshcoolview).performClick();
		Intent school = shadowOf(activity).getNextStartedActivity();
		assertEquals(SchoolIntroduceActivity.class.getName(), school.getComponent().getClassName());
		assertEquals(1, school.getIntExtra("schoolId", 0));
		map.findViewById(R.id.gotocoachview).performClick();
		Intent coaches = shadowOf(activity).getNextStartedActivity();
		assertEquals(CoachListActivity.class.getName(), coaches.getComponent().getClassName());
		// The coach list gets both the school id and the city code.
		assertEquals(1, coaches.getIntExtra("schoolid", 0));
		assertEquals(340100, coaches.getIntExtra("cityId", 0));
	}

	@Test
	public void aSchoolPageShowsTheSchoolAndLeadsToCallRouteMorePointsReviewsAndClassContent() throws Exception {
		// The detail is fetched directly so comment counts and stars are compared with the
		// server's own figures, not fixed numbers.
		JSONObject detail = TestApp.call(NetInterface.getSchoolDetail(), "id=1&uid=0&lng=" + LNG + "&lat=" + LAT)
				.getJSONObject("data");
		final SchoolIntroduceActivity activity = Robolectric.buildActivity(SchoolIntroduceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SchoolIntroduceActivity.class).putExtra("schoolId", 1)
						.putExtra("schoolurl", "")).setup().get();
		final ListView classes = (ListView) activity.findViewById(R.id.banzhi_listview);
		TestApp.waitFor("the school's detail", new Callable<Boolean>() {
			public Boolean call() {
				// Waits for both the title and the class list, which come from the school's reply.
				return text(activity.getWindow().getDecorView(), R.id.titlebar_tv).length() > 0 && classes.getAdapter() != null;
			}
		});
		assertEquals("合肥顺风驾校", text(activity.getWindow().getDecorView(), R.id.titlebar_tv));
		assertEquals("合肥市包河区繁华大道66号", text(activity.getWindow().getDecorView(), R.id.tv_school_introduce_address));
		assertEquals(detail.getInt("total_comment_num") + "条评论",
				text(activity.getWindow().getDecorView(), R.id.tv_school_introduce_comment_num));
		// The rating bar shows the average star count, compared within 0.01.
		assertEquals(detail.getInt("average_star_num"),
				((RatingBar) activity.findViewById(R.id.rb_school_introduce_star_num)).getRating(), 0.01);
		assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_school_introduce_content).contains("顺风驾校成立于2005年"));
		// The image pager holds two pictures, and the class list holds three classes, the VIP
		// class third.
		assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.image_school_detail)).getAdapter().getCount());
		assertEquals(3, classes.getAdapter().getCount());
		View vip = classes.getAdapter().getView(2, null, classes);
		assertEquals("VIP班", text(vip, R.id.tv_school_introduce_classvip));
		assertEquals("5800元", text(vip, R.id.tv_school_introduce_vip_price));

		activity.findViewById(R.id.iv_school_introduce_phone).performClick();
		assertEquals("tel:0551-65550002", shadowOf(activity).getNextStartedActivity().getData().toString());
		activity.findViewById(R.id.iv_school_introduce_dingwei).performClick();
		Intent route = shadowOf(activity).getNextStartedActivity();
		assertEquals(RoutePlanDriver.class.getName(), route.getComponent().getClassName());
		// The route screen gets the school's own coordinates, not the user's.
		assertEquals(117.302, route.getDoubleExtra("coachlng", 0), 0.0001);
		assertEquals(31.793, route.getDoubleExtra("coachLat", 0), 0.0001);
		activity.findViewById(R.id.layout_school_introduce_banzhi).performClick();
		Intent content = shadowOf(activity).getNextStartedActivity();
		// The class content goes to DriverBanzhiActivity as an extra.
		assertEquals("计时班随到随学；普通班周一至周五上课；VIP班一人一车。", content.getStringExtra("banzhicontent"));
		DriverBanzhiActivity banzhi = Robolectric.buildActivity(DriverBanzhiActivity.class, content).setup().get();
		assertEquals("班制内容", text(banzhi.getWindow().getDecorView(), R.id.titlebar_tv));

		activity.findViewById(R.id.iv_school_introduce_more).performClick();
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(1, more.getIntExtra("id", 0));
		MoreSchoolAddressActivity points = Robolectric.buildActivity(MoreSchoolAddressActivity.class, more).setup().get();
		ListView pointList = (ListView) points.findViewById(R.id.lv_more_school_address_list);
		waitForRows(pointList, 2);
		View nearest = rows(pointList).getView(0, null, pointList);
		// The nearest point shows its address followed by the distance from the user in brackets.
		assertEquals("合肥市包河区繁华大道66号（距您8.01km）", text(nearest, R.id.tv_more_school_address_list_item_address));
		View other = rows(pointList).getView(1, null, pointList);
		other.findViewById(R.id.iv_more_school_address_list_item_phone).performClick();
		assertEquals("tel:0551-65550001", shadowOf(points).getNextStartedActivity().getData().toString());
		other.findViewById(R.id.iv_more_school_address_list_item_dingwei).performClick();
		Intent pointRoute = shadowOf(points).getNextStartedActivity();
		assertEquals(RoutePlanDriver.class.getName(), pointRoute.getComponent().getClassName());
		// The other point's route uses that point's own longitude.
		assertEquals(117.213, pointRoute.getDoubleExtra("coachlng", 0), 0.0001);

		activity.findViewById(R.id.layout_school_introduce_comment).performClick();
		Intent comments = shadowOf(activity).getNextStartedActivity();
		assertEquals(SchoolCommentActivity.class.getName(), comments.getComponent().getClassName());
		SchoolCommentActivity reviews = Robolectric.buildActivity(SchoolCommentActivity.class, comments).setup().get();
		ListView reviewList = (ListView) reviews.findViewById(R.id.lv_school_comment_list);
		int count = detail.getInt("total_comment_num");
		// The first page holds at most 10 reviews and one more page at most 20, so 13 reviews
		// would give 10 and then 13.
		waitForRows(reviewList, Math.min(count, 10));
		assertEquals(count + "条评论", text(reviews.getWindow().getDecorView(), R.id.tv_school_comment_comment_num));
		loadMore(reviewList);
		assertEquals(Math.min(count, 20), rows(reviewList).getCount());
		assertFalse(reviews.isFinishing());
	}

	@Test
	public void theSchoolWebPagesLoadTheirServerAddressAndGoHomeClosesThem() throws Exception {
		StudyCarBySchoolActivity schools = Robolectric.setupActivity(StudyCarBySchoolActivity.class);
		WebView web = (WebView) schools.findViewById(R.id.webview);
		// The address holds the city code, the stored position, from=1 and user_id=0, since nobody
		// is logged in.
		assertEquals(NetInterface.IpAddress + "service/m/school/index.html?sort=default&city_id=340100&lng=" + LNG + "&lat="
				+ LAT + "&from=1&user_id=0", shadowOf(web).getLastLoadedUrl());
		goHome(web);
		assertTrue(schools.isFinishing());

		MyOrderlistActivity orders = Robolectric.setupActivity(MyOrderlistActivity.class);
		WebView orderWeb = (WebView) orders.findViewById(R.id.webview);
		assertEquals(NetInterface.IpAddress + "service/m/school/myorder.html?user_id=0&from=1", shadowOf(orderWeb).getLastLoadedUrl());
		String link = NetInterface.IpAddress + "service/m/school/detail.html?id=1";
		// Calling the page client's shouldOverrideUrlLoading stands in for tapping a link; the
		// list opens it in StudyHtmlActivity.
		shadowOf(orderWeb).getWebViewClient().shouldOverrideUrlLoading(orderWeb, link);
		Intent page = shadowOf(orders).getNextStartedActivity();
		assertEquals(StudyHtmlActivity.class.getName(), page.getComponent().getClassName());
		StudyHtmlActivity html = Robolectric.buildActivity(StudyHtmlActivity.class, page).setup().get();
		WebView htmlWeb = (WebView) html.findViewById(R.id.webview);
		assertEquals(link, shadowOf(htmlWeb).getLastLoadedUrl());
		goHome(htmlWeb);
		assertTrue(html.isFinishing());
		// Each page's gohome closes only its own activity.
		goHome(orderWeb);
		assertTrue(orders.isFinishing());
	}

	/** What the page's mobilegohome.gohome() does. */
	private static void goHome(WebView web) throws Exception {
		// The bridge's class is not known here, so its gohome method is found and called by
		// reflection after checking it is registered.
		Object bridge = shadowOf(web).getJavascriptInterface("mobilegohome");
		assertNotNull(bridge);
		bridge.getClass().getMethod("gohome").invoke(bridge);
	}
}
