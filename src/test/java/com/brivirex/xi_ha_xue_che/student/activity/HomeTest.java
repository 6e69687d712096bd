/*
 * Exercises the launcher's tab bar, the home tab, the city picker and the mine tab under
 * Robolectric against the test server. Where Robolectric falls short of a device, the class fills
 * in. CityGeocoder names a city for any position, locateIn sets the last known location and
 * advances the clock, and currentTab supplies the Intent a tab would start. Server replies come on
 * HttpUtil's thread pool and are handled on the main looper, so the waits poll answered(), which
 * idles the looper and reports whether any request is still running. Tests write the saved city
 * and user through loadCityInfo and SaveLocalUserInfo to set up a case, and read them back to
 * check what a screen saved.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.MainKaoshiActivity;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.StudyCarActivityNew;
import com.brivirex.xi_ha_xue_che.student.activity.map.MySchoolOrderActivity;
import com.brivirex.xi_ha_xue_che.student.activity.map.SchoolIntroduceActivity;
import com.brivirex.xi_ha_xue_che.student.activity.map.SchoolOverlayActivity;
import com.brivirex.xi_ha_xue_che.student.model.City;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The start screens: the launcher's tab bar, the home tab (city, banner, nearby schools, tiles),
 * picking the city, and the mine tab with its QR code and learning record.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private Application app;

	@Before
	public void setUp() {
		TestApp.server();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		// JUnit runs this after every test, including one that failed, so TestApp.settle() is
		// always reached.
		TestApp.settle();
	}

	/** Names the city of any position, as a device's geocoder does (Robolectric's names none). */
	@Implements(Geocoder.class)
	public static class CityGeocoder {
		/**
		 * Static so that locateIn can set it before a location client asks; null yields an address
		 * with no locality.
		 */
		static String city;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// Returns one address whatever the coordinates or maxResults, with only the locality
			// set.
			Address address = new Address(Locale.CHINA);
			address.setLocality(city);
			return Collections.singletonList(address);
		}
	}

	/** Robolectric's TabHost keeps each tab's intent without starting it: the test starts it. */
	private static Intent currentTab(HomeTabActivity tabs) {
		// mTabHost is read straight from the activity; the shadow of its current spec gives back
		// the Intent that tab would start.
		ShadowTabHost host = shadowOf(tabs.mTabHost);
		return shadowOf(host.getCurrentTabSpec()).getContentAsIntent();
	}

	private static int textColor(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	private static int icon(Activity activity, int id) {
		// Icons are compared by the resource id Robolectric records for the drawable, not by
		// pixels.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static ListView schools(Activity home) {
		return (ListView) home.findViewById(R.id.home_lv);
	}

	private static String schoolName(ListView list, int position) {
		// Builds the row for the position afresh, with no recycled view, and reads its school
		// name.
		return ((TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.tv_school_list_item_schoolname)).getText().toString();
	}

	/**
	 * Whether the requests sent so far are answered and their replies handled: the home tab asks
	 * for its schools on create and on every resume, and a late reply would replace the list.
	 */
	private static boolean answered() {
		// Running workers are counted before the main looper is idled. A reply whose worker has
		// already finished then has its handler run by idle(), so a true result means no request
		// is still running and the replies sent so far have been handled.
		boolean quiet = ((ThreadPoolExecutor) HttpUtil.getClient().getThreadPool()).getActiveCount() == 0;
		shadowOf(Looper.getMainLooper()).idle();
		return quiet;
	}

	/** Waits until the home tab, its requests answered, lists the city's schools, the first named here. */
	private static void waitForSchools(final Activity home, final String first) {
		TestApp.waitFor("the schools of the city", new Callable<Boolean>() {
			public Boolean call() {
				ListView list = schools(home);
				// answered() comes first, so a late reply cannot replace the list after this check
				// has passed; then the list must be visible, non-empty and headed by the given
				// school.
				return answered() && list.getVisibility() == View.VISIBLE && list.getAdapter() != null
						&& list.getAdapter().getCount() > 0 && schoolName(list, 0).equals(first);
			}
		});
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void saveCity(int cityId, String name) {
		// Only id and name vary; the fixed position reappears as the coach list's latitude in the
		// home-tab test.
		City city = new City(0, cityId, name);
		city.setLat(31.86);
		city.setLng(117.28);
		new loadCityInfo(app).setCityInfo(city);
	}

	/**
	 * Puts the device in the city (null: no known location) and lets one scan span (a second) pass,
	 * so that a started location client finds it.
	 */
	private void locateIn(String city) {
		CityGeocoder.city = city;
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(32.05);
		here.setLongitude(118.78);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, city == null ? null : here);
		// Advances the main looper's clock by a second, running everything posted for that span.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
	}

	private static Intent next(Activity activity) {
		// Each call consumes one started Intent, so each click's Intent is read exactly once.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertStarts(Activity activity, int clicked, Class<?> screen) {
		activity.findViewById(clicked).performClick();
		Intent started = next(activity);
		assertEquals(screen.getName(), started.getComponent().getClassName());
	}

	@Test
	public void theLauncherOpensOnTheHomeTabAndEachBarButtonOpensItsTab() {
		HomeTabActivity tabs = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		int selected = app.getResources().getColor(R.color.home_tab_color);
		int unselected = app.getResources().getColor(R.color.home_tab_default_color);

		// The launcher starts on the tab tagged HOME_ACTIVITY, drawn with the selected colour and
		// pressed icon.
		assertEquals("HOME_ACTIVITY", tabs.mTabHost.getCurrentTabTag());
		assertEquals(HomeActivity.class.getName(), currentTab(tabs).getComponent().getClassName());
		assertEquals(selected, textColor(tabs, R.id.home_tab_home_txt));
		assertEquals(R.drawable.home_tab_home_pressed, icon(tabs, R.id.home_tab_home_img));

		tabs.findViewById(R.id.home_tab_driver_linear).performClick();
		assertEquals(HomeMessageTwoActivity.class.getName(), currentTab(tabs).getComponent().getClassName());
		assertEquals(selected, textColor(tabs, R.id.home_tab_driver_txt));
		assertEquals(unselected, textColor(tabs, R.id.home_tab_home_txt));
		assertEquals(R.drawable.home_tab_home_default, icon(tabs, R.id.home_tab_home_img));
		assertEquals(R.drawable.home_tab_driver_pressed, icon(tabs, R.id.home_tab_message_img));
		// Robolectric's TabHost does not start the tab, so the test builds the messages screen
		// from the tab's Intent.
		Activity messages = Robolectric.buildActivity(HomeMessageTwoActivity.class, currentTab(tabs)).setup().get();
		assertEquals("消息", text(messages, R.id.titlebar_tv));

		tabs.findViewById(R.id.home_tab_friend_img).performClick();
		assertEquals(HomeFriendActivity.class.getName(), currentTab(tabs).getComponent().getClassName());
		assertEquals(R.drawable.home_tab_zimeiti_pressed, icon(tabs, R.id.home_tab_friend_img));
		final HomeFriendActivity articles = Robolectric.buildActivity(HomeFriendActivity.class, currentTab(tabs)).setup().get();
		final RadioGroup categories = (RadioGroup) articles.findViewById(R.id.rg_nav_content);
		// The categories arrive from the server, one radio button each; six are expected.
		TestApp.waitFor("the article categories", new Callable<Boolean>() {
			public Boolean call() {
				return categories.getChildCount() == 6;
			}
		});
		assertEquals("热点", ((TextView) categories.getChildAt(0)).getText().toString());
		assertEquals("学车视频", ((TextView) categories.getChildAt(5)).getText().toString());
		assertEquals(6, articles.taxonomyIdList.size());
		// Clicking the third category pages the ViewPager to item 2.
		categories.getChildAt(2).performClick();
		assertEquals(2, ((ViewPager) articles.findViewById(R.id.mViewPager)).getCurrentItem());

		tabs.findViewById(R.id.home_tab_mine_linear).performClick();
		assertEquals(HomeMineActivity.class.getName(), currentTab(tabs).getComponent().getClassName());
		assertEquals(selected, textColor(tabs, R.id.home_tab_mine_txt));
		assertEquals(unselected, textColor(tabs, R.id.home_tab_order_txt));
		Activity mine = Robolectric.buildActivity(HomeMineActivity.class, currentTab(tabs)).setup().get();
		// No user is logged in, so the mine tab shows the guest prompt.
		assertEquals("请点击我登录", text(mine, R.id.my_user_name));

		tabs.findViewById(R.id.home_tab_home_linear).performClick();
		assertEquals("HOME_ACTIVITY", tabs.mTabHost.getCurrentTabTag());
	}

	@Test
	public void theHomeTabShowsTheSavedCitysBannerAndSchoolsAndItsRowsAndTilesOpenTheirScreens() {
		// The city is saved before the screen is built, so the home tab opens on that city rather
		// than the default.
		saveCity(340200, "芜湖市");
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals("芜湖市", text(home, R.id.titlebar_location));
		waitForSchools(home, "芜湖江城驾校");
		assertEquals(1, schools(home).getAdapter().getCount());
		TestApp.waitFor("the banner ads", new Callable<Boolean>() {
			public Boolean call() {
				ViewPager banner = (ViewPager) home.findViewById(R.id.image_wall_gallery);
				return banner.getAdapter() != null && banner.getAdapter().getCount() == 3;
			}
		});

		ListView list = schools(home);
		// The first visible row is the school with id 4; its page URL must point at the loopback
		// host.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent school = next(home);
		assertEquals(SchoolIntroduceActivity.class.getName(), school.getComponent().getClassName());
		assertEquals(4, school.getIntExtra("schoolId", 0));
		assertTrue(school.getStringExtra("schoolurl").startsWith("http://127.0.0.1"));

		// Without a saved licence and subject, the study tile opens the selection screen. Once
		// they are saved, the same tile goes straight to the coach list with the city's id and
		// position.
		assertStarts(home, R.id.layout_home_yuyue_study, SelectCarActivity.class);
		new SaveLocalUserInfo(app).SaveLienceTypeandSubject(1, 2, 1);
		home.findViewById(R.id.layout_home_yuyue_study).performClick();
		Intent coaches = next(home);
		assertEquals(CoachListActivity.class.getName(), coaches.getComponent().getClassName());
		assertEquals(1, coaches.getIntExtra("licenseType", 0));
		assertEquals(2, coaches.getIntExtra("licenseSubject", 0));
		assertEquals(340200, coaches.getIntExtra("cityId", 0));
		assertEquals(31.86, coaches.getDoubleExtra("latitude", 0), 0.001);

		home.findViewById(R.id.layout_home_map).performClick();
		Intent map = next(home);
		assertEquals(SchoolOverlayActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("芜湖市", map.getStringExtra("cityname"));
		assertEquals(340200, map.getIntExtra("cityId", 0));

		assertStarts(home, R.id.layout_home_baoming_jiaxiao, StudyCarActivityNew.class);
		assertStarts(home, R.id.layout_home_tiku, MainKaoshiActivity.class);
		assertStarts(home, R.id.layout_home_yuyue_kaoshi, HomeYuyueKaoshiActivity.class);
		home.findViewById(R.id.layout_home_zixun_sport).performClick();
		Intent news = next(home);
		assertEquals(HomeCommonHtmlActivity.class.getName(), news.getComponent().getClassName());
		assertEquals("资讯活动", news.getStringExtra("title"));
		home.findViewById(R.id.layout_home_qiche_shangcheng).performClick();
		assertEquals("汽车商城", next(home).getStringExtra("title"));
		// The three sort tiles open the school list with type 0, 1 and 2 in this order.
		int[] sorts = { R.id.layout_home_comprehension, R.id.layout_home_price, R.id.layout_home_distance };
		for (int i = 0; i < sorts.length; i++) {
			home.findViewById(sorts[i]).performClick();
			Intent sorted = next(home);
			assertEquals(StudyCarActivityNew.class.getName(), sorted.getComponent().getClassName());
			assertEquals(i, sorted.getIntExtra("type", -1));
		}
	}

	@Test
	@Config(shadows = CityGeocoder.class)
	public void theLocatedCityIsLookedUpOnTheServerAndItsSchoolsAreShown() {
		// Located only after the saved city's schools are in, so that their reply can't come last.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// With nothing saved, the home tab starts on the default city's schools.
		waitForSchools(home, "合肥顺风驾校");
		// The geocoder names the city; the home tab looks that name up on the server, saves id
		// 320100 with the located latitude, and reloads.
		locateIn("南京市");
		waitForSchools(home, "南京钟山驾校");
		assertEquals("南京市", text(home, R.id.titlebar_location));
		City saved = new loadCityInfo(app).getCityInfo();
		assertEquals(320100, saved.getCityid());
		assertEquals(32.05, saved.getLat(), 0.001);

		// A located city with no schools: Hefei, as the message says.
		locateIn(null);
		// A new home screen with no last known location keeps the city saved just before it.
		final HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
		waitForSchools(again, "南京钟山驾校");
		// This city has no schools on the server, so the screen falls back to the default city and
		// says so in a toast.
		locateIn("北京市");
		TestApp.waitFor("the message", new Callable<Boolean>() {
			public Boolean call() {
				// answered() comes first, so the toast is read only once the lookup reply has run.
				return answered() && "所在城市未签约，默认合肥市".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		waitForSchools(again, "合肥顺风驾校");
		assertEquals("合肥市", text(again, R.id.titlebar_location));
		assertEquals("合肥市", new loadCityInfo(app).getCityInfo().getCityname());
	}

	@Test
	@Config(shadows = CityGeocoder.class)
	public void aCityPickedFromTheLetterListIsSavedAndTheHomeTabReloadsAndReLocatingUsesTheLocation() {
		// The controller is kept so the screen can be paused and resumed after the pick.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		waitForSchools(home, "合肥顺风驾校");
		home.findViewById(R.id.iv_arrow_down).performClick();
		// The arrow and the city label both open the picker for a result; this first Intent is
		// consumed and dropped.
		assertEquals(LocationActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent
				.getComponent().getClassName());
		home.findViewById(R.id.titlebar_location).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(LocationActivity.class.getName(), pick.intent.getComponent().getClassName());
		// Request code 2, with the current city's name as an extra.
		assertEquals(2, pick.requestCode);
		assertEquals("合肥市", pick.intent.getStringExtra("cityname"));

		LocationActivity cities = Robolectric.buildActivity(LocationActivity.class, pick.intent).setup().get();
		assertEquals("合肥市", text(cities, R.id.location_self_cityname));
		final ListView list = (ListView) cities.findViewById(R.id.location_city_list);
		TestApp.waitFor("the cities", new Callable<Boolean>() {
			public Boolean call() {
				// Three cities come from the server, grouped under letter headers.
				return list.getAdapter() != null && list.getAdapter().getCount() == 3;
			}
		});
		View hefei = list.getAdapter().getView(0, null, list);
		assertEquals("H", ((TextView) hefei.findViewById(R.id.catalog)).getText().toString());
		assertEquals("合肥市", ((TextView) hefei.findViewById(R.id.title)).getText().toString());
		View sideBar = cities.findViewById(R.id.sidrbar);
		// the side bar's letters A..Z, # share its height: touch the W row
		float w = sideBar.getHeight() * (22 + 0.5f) / 27;
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, w, 0));
		assertEquals("W", text(cities, R.id.dialog));
		// Touching W selects the first city under W, at list position 2.
		assertEquals(2, list.getSelectedItemPosition());

		// Picking that row saves id 340200 and finishes with result code 2.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		assertTrue(cities.isFinishing());
		assertEquals(2, shadowOf(cities).getResultCode());
		assertEquals(340200, new loadCityInfo(app).getCityInfo().getCityid());
		shadowOf(home).receiveResult(pick.intent, 2, shadowOf(cities).getResultIntent());
		// The home tab asks for its schools again on resume, and that is what picks up the new
		// city.
		controller.pause().resume();
		waitForSchools(home, "芜湖江城驾校");
		assertEquals("芜湖市", text(home, R.id.titlebar_location));

		locateIn("南京市");
		final LocationActivity again = Robolectric.buildActivity(LocationActivity.class, pick.intent).setup().get();
		// The self-location tip locates again; it now finds the city set by locateIn and saves id
		// 320100.
		again.findViewById(R.id.location_self_tip).performClick();
		TestApp.waitFor("the located city", new Callable<Boolean>() {
			public Boolean call() {
				return text(again, R.id.location_self_cityname).equals("南京市");
			}
		});
		assertEquals(320100, new loadCityInfo(app).getCityInfo().getCityid());
	}

	@Test
	public void withoutNetworkTheTilesThatNeedItOnlyTellSo() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is reported as a disconnected Wi-Fi one, which the home screen treats
		// as having no network.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		int[] tiles = { R.id.layout_home_yuyue_study, R.id.layout_home_baoming_jiaxiao, R.id.layout_home_yuyue_kaoshi,
				R.id.layout_home_zixun_sport, R.id.layout_home_qiche_shangcheng };
		for (int tile : tiles) {
			// Each tile that needs the network starts nothing and shows the network-error toast
			// instead.
			home.findViewById(tile).performClick();
			assertNull(next(home));
			assertEquals("网络异常，请检查设置", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void aCityWithoutSchoolsHidesTheListAndACityWithSchoolsShowsItAgain() {
		// The city id 999900 has no schools on the server, so the list is hidden with GONE.
		saveCity(999900, "无校市");
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		final HomeActivity home = controller.get();
		TestApp.waitFor("the empty list", new Callable<Boolean>() {
			public Boolean call() {
				return answered() && schools(home).getVisibility() == View.GONE;
			}
		});
		saveCity(320100, "南京市");
		// Saving a city with schools and resuming reloads the list and shows it again.
		controller.pause().resume();
		waitForSchools(home, "南京钟山驾校");
	}

	@Test
	public void theMineTabShowsTheGuestAndSendsTheRowsToLogin() {
		HomeMineActivity mine = Robolectric.buildActivity(HomeMineActivity.class).setup().get();
		assertEquals("请点击我登录", text(mine, R.id.my_user_name));
		assertEquals(R.drawable.xueyuan_logo, icon(mine, R.id.my_user_image));
		// Every personal row sends a guest to login; settings stay open to all.
		int[] rows = { R.id.my_user_name, R.id.my_user_image, R.id.layout_mygrdetail, R.id.layout_myerweima,
				R.id.layout_mybaoming, R.id.layout_mydingdan, R.id.layout_mydangan, R.id.layout_xihaEcoch };
		for (int row : rows) {
			assertStarts(mine, row, LoginActivity.class);
		}
		assertStarts(mine, R.id.layout_mysetting, UserSettingActivity.class);
	}

	@Test
	public void theMineTabShowsTheUserAndItsRowsOpenTheirScreens() {
		// Logged in with an empty name, the screen shows 驾考学员 in its place.
		Mine user = TestApp.loginNewUser("");
		HomeMineActivity mine = Robolectric.buildActivity(HomeMineActivity.class).setup().get();
		assertEquals("驾考学员", text(mine, R.id.my_user_name));
		assertStarts(mine, R.id.my_user_name, UserInfoEditActivity.class);

		user.setName("小张");
		// Photo id 7 is shown with drawable h7, as checked below.
		user.setPhotoid(7);
		new SaveLocalUserInfo(app).setUserInfo(user);
		mine = Robolectric.buildActivity(HomeMineActivity.class).setup().get();
		assertEquals("小张", text(mine, R.id.my_user_name));
		assertEquals(R.drawable.h7, icon(mine, R.id.my_user_image));
		assertStarts(mine, R.id.layout_mygrdetail, UserInfoEditActivity.class);
		assertStarts(mine, R.id.layout_myerweima, MyErweimaActivity.class);
		assertStarts(mine, R.id.layout_mybaoming, MySchoolOrderActivity.class);
		mine.findViewById(R.id.layout_mydingdan).performClick();
		Intent orders = next(mine);
		assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
		// The mine tab opens the order list at position 1; placing an order opens it at position
		// 3.
		assertEquals(1, orders.getSerializableExtra("position"));
		assertStarts(mine, R.id.layout_mydangan, MineListActivity.class);
		assertStarts(mine, R.id.layout_xihaEcoch, TrajectoryPlayBackActivity.class);
		assertStarts(mine, R.id.layout_mysetting, UserSettingActivity.class);

		mine.findViewById(R.id.layout_myshare).performClick();
		Intent share = next(mine);
		// Share wraps a send Intent in a chooser, so the subject and text are read from
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("驾考助手", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("快快乐乐学车，轻轻松松拿照！"));
	}

	@Test
	public void myQrCodeShowsTheSavedImageOrTheNoneText() {
		Mine user = TestApp.loginNewUser("小赵");
		MyErweimaActivity none = Robolectric.buildActivity(MyErweimaActivity.class).setup().get();
		assertEquals(View.VISIBLE, none.findViewById(R.id.erweima_tv).getVisibility());

		// With a QR URL saved, the placeholder text is hidden and the image loads asynchronously.
		user.setQrcode_url(NetInterface.IpAddress + "images/qrcode" + user.getUid() + ".png");
		new SaveLocalUserInfo(app).setUserInfo(user);
		final MyErweimaActivity qr = Robolectric.buildActivity(MyErweimaActivity.class).setup().get();
		assertEquals(View.GONE, qr.findViewById(R.id.erweima_tv).getVisibility());
		TestApp.waitFor("the QR image", new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) qr.findViewById(R.id.my_erweima)).getDrawable() != null;
			}
		});
	}

	@Test
	public void myLearningRecordShowsTheFinishedLessonsFromTheServer() throws Exception {
		Mine user = TestApp.loginNewUser("小钱");
		final MineListActivity empty = Robolectric.buildActivity(MineListActivity.class).setup().get();
		TestApp.waitFor("the empty record", new Callable<Boolean>() {
			public Boolean call() {
				return empty.findViewById(R.id.nostudyimageview).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("0次", text(empty, R.id.id_xuechenumber));

		// One lesson is booked and its order number kept; the booked order is then fetched for its
		// periods and price before it is marked finished.
		String order = OrdersTest.placeOrder(user, false);
		JSONObject booked = TestApp.call(NetInterface.IP + "v2/order/get_student_orders.php",
				"user_id=" + user.getUid() + "&status=1&page=1").getJSONArray("data").getJSONObject(0);
		// Marks that order finished on the server, so the record screen counts it as a lesson.
		TestApp.call(NetInterface.IP + "finish_orders.php", "user_id=" + user.getUid() + "&order_no=" + order);
		int minutes = 0;
		JSONArray periods = booked.getJSONArray("appoint_period");
		for (int i = 0; i < periods.length(); i++) {
			String[] t = periods.getString(i).split("[-:]");
			// Each period reads "HH:MM-HH:MM", and splitting on '-' and ':' gives four numbers.
			// For example, "08:00-10:00" gives 10*60+0-8*60-0 = 120 minutes.
			minutes += Integer.parseInt(t[2]) * 60 + Integer.parseInt(t[3]) - Integer.parseInt(t[0]) * 60 - Integer.parseInt(t[1]);
		}

		final MineListActivity record = Robolectric.buildActivity(MineListActivity.class).setup().get();
		TestApp.waitFor("the record", new Callable<Boolean>() {
			public Boolean call() {
				return text(record, R.id.id_xuechenumber).equals("1次");
			}
		});
		assertEquals(booked.getString("lesson") + "学习中", text(record, R.id.id_xuechestatus));
		// Whole hours by integer division, so 90 minutes shows as "1小时".
		assertEquals(minutes / 60 + "小时", text(record, R.id.id_xuechesumtime));
		assertEquals("¥" + booked.getDouble("money"), text(record, R.id.id_xuechesummoney));
		assertEquals(1, ((ListView) record.findViewById(R.id.mine_evaluate_list)).getAdapter().getCount());
	}

	@Test
	public void aRecycledSchoolRowHidesTheTimedClassOfTheSchoolBefore() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		waitForSchools(home, "合肥顺风驾校");
		ListView list = schools(home);
		assertEquals("合肥通达驾校", schoolName(list, 1));
		// Row 0's school has a timed class. Rebinding that same view for row 1, whose school has
		// none, must hide the timed class rather than keep row 0's state.
		View shunfeng = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, shunfeng.findViewById(R.id.layout_jishi).getVisibility());
		View tongda = list.getAdapter().getView(1, shunfeng, list);
		assertEquals(View.GONE, tongda.findViewById(R.id.layout_jishi).getVisibility());
	}
}
