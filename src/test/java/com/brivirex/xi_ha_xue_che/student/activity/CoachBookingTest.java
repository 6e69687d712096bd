/*
 * Drives the student app's coach-finding and booking screens end to end under Robolectric. Each
 * test builds a real activity from an Intent, clicks its views, takes the Intent that activity
 * started from its shadow, and builds the next screen from that Intent, so control passes from
 * screen to screen as on a device. Server replies arrive asynchronously, so every read that
 * depends on them polls through TestApp.waitFor, mostly through the helpers at the end (detail,
 * waitForStarted, rows). Slots booked on the shared server stay booked for later tests. For that
 * reason, tests choose different days or skip taken slots, and they save licence type and subject
 * before opening the booking screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.activity.map.RoutePlanDriver;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.view.HorizontalListView;
import com.brivirex.xi_ha_xue_che.student.view.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The coach and booking jobs, one test each, through the real screens against the replacement
 * server: choose licence and subject, browse the coach list, search, book slots, the coach's
 * profile, call and route, the training car, and placing a booking to pay later.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachBookingTest {

	@Before
	public void setUp() {
		TestApp.server();
	}

	@After
	public void tearDown() {
		// JUnit runs this after every test, including one whose assertion failed, so
		// TestApp.settle() is always reached.
		TestApp.settle();
	}

	/** Home's first "book a lesson": choose, save, open the coach list; its filter reloads it. */
	@Test
	public void licenceAndSubjectAreSavedAndTheCoachListOpensAndReloadsForThem() {
		// Opened with cartype 0, submit starts the coach list and finishes this screen. The run
		// further down is opened from the list's filter with cartype 1, and there submit instead
		// ends with result code 11.
		SelectCarActivity select = Robolectric.buildActivity(SelectCarActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SelectCarActivity.class).putExtra("cartype", 0)).setup().get();
		// Car, then C1, then 科目二: the checks below read these choices back as type 1 and subject
		// 2, both from the saved preferences and from the started Intent.
		select.findViewById(R.id.iv_select_car_car).performClick();
		select.findViewById(R.id.iv_select_car_car_c1).performClick();
		select.findViewById(R.id.iv_select_car_ke2).performClick();
		select.findViewById(R.id.iv_select_car_submit).performClick();
		// Kept for a later check: after the second submit this same object must report type 2.
		SaveLocalUserInfo saved = new SaveLocalUserInfo(select);
		assertEquals(1, saved.getLienceType());
		assertEquals(2, saved.getLienceSubject());
		Intent open = shadowOf(select).getNextStartedActivity();
		assertEquals(CoachListActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("licenseType", 0));
		assertEquals(2, open.getIntExtra("licenseSubject", 0));
		assertTrue(select.isFinishing());

		// The list is built from the Intent the selection screen started, so it receives exactly
		// the extras checked above.
		CoachListActivity list = Robolectric.buildActivity(CoachListActivity.class, open).setup().get();
		assertEquals(names("张建国", "李红梅", "王强", "赵磊"), waitForCoaches(list, 0, 4));

		// The filter icon only starts the selection screen, so the test builds that screen itself
		// from the started Intent.
		list.findViewById(R.id.titlebar_right_imagetwo).performClick();
		Intent filter = shadowOf(list).getNextStartedActivity();
		assertEquals(1, filter.getIntExtra("cartype", 0));
		select = Robolectric.buildActivity(SelectCarActivity.class, filter).setup().get();
		select.findViewById(R.id.iv_select_car_car_c2).performClick();
		select.findViewById(R.id.iv_select_car_ke2).performClick();
		select.findViewById(R.id.iv_select_car_submit).performClick();
		assertEquals(11, shadowOf(select).getResultCode());
		assertEquals(2, saved.getLienceType());
		// Robolectric does not pass results between separately built activities, so the selection
		// screen's result code and data are handed to the list by hand.
		shadowOf(list).receiveResult(filter, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		// C2 科目二 narrows the list to two coaches, which shows that the reload used the new choice.
		assertEquals(names("张建国", "李红梅"), waitForCoaches(list, 0, 2));
	}

	/** Three sort tabs, load-more asks for the next page, pull-down reloads page 1; one school. */
	@Test
	public void coachListSortsByTabPagesAndRefreshesAndKeepsToOneSchool() {
		// a finger is on the screen (in touch mode a list selects no row, so its top stays at the top)
		((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
		// With schoolid 0 all four coaches are listed; schoolid 1, at the end of this test, keeps
		// the list to one school's two.
		CoachListActivity list = Robolectric.buildActivity(CoachListActivity.class, coachList(0)).setup().get();
		assertEquals(4, waitForCoaches(list, 0, 4).size());

		// The star tab is tab 1: each row's rating must be no higher than the rating of the row
		// before it.
		list.findViewById(R.id.coachlist_good_coach).performClick();
		List<View> byStar = rows(list, 1, 4);
		for (int i = 1; i < byStar.size(); i++) {
			assertTrue(rating(byStar.get(i - 1)) >= rating(byStar.get(i)));
		}
		// The distance tab is tab 2: parsed kilometres must never decrease down the list.
		list.findViewById(R.id.coachlist_near_coach).performClick();
		List<View> byDistance = rows(list, 2, 4);
		for (int i = 1; i < byDistance.size(); i++) {
			assertTrue(km(byDistance.get(i - 1)) <= km(byDistance.get(i)));
		}

		XListView view = listView(list, 2);
		// pullDown has already checked that the header spinner shows, so waiting for it to hide
		// means the page-1 reply has been handled.
		pullDown(view);
		TestApp.waitFor("page 1 again", noRefreshingHeader(view));
		// Still four rows, so the page-1 reload replaced the rows rather than adding to them.
		assertEquals(4, wrapped(view).getCount());
		// A footer click asks for page 2; the count stays four, so that page adds no coaches.
		view.findViewById(R.id.xlistview_footer_content).performClick();
		TestApp.waitFor("page 2", noLoadingFooter(view));
		assertEquals(4, wrapped(view).getCount());

		CoachListActivity school = Robolectric.buildActivity(CoachListActivity.class, coachList(1)).setup().get();
		assertEquals(names("张建国", "李红梅"), waitForCoaches(school, 0, 2));
	}

	/** A coach name (after choosing 教练) finds the coach; the row opens the coach. */
	@Test
	public void searchFindsCoachesByNameAndOpensTheChosenOne() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent()
				.putExtra("latitude", 31.82).putExtra("longitude", 117.23).putExtra("cityId", 340100)).setup().get();
		// The type selector opens a popup; Robolectric keeps the latest popup, so its second item
		// (教练) can be clicked from here.
		search.findViewById(R.id.titlebar_right_type).performClick();
		ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.linelayout_selectitetwo).performClick();
		assertEquals("教练", ((TextView) search.findViewById(R.id.titlebar_right_type)).getText().toString());
		((EditText) search.findViewById(R.id.search_edit)).setText("李红");
		search.findViewById(R.id.search_img).performClick();
		final ListView results = (ListView) search.findViewById(R.id.search_schoollist_lv_before);
		// The results adapter is set only once the search reply is handled, so a non-null adapter
		// marks the results as in.
		TestApp.waitFor("search results", new Callable<Boolean>() {
			public Boolean call() {
				return results.getAdapter() != null;
			}
		});
		// A partial name matches exactly one coach.
		assertEquals(1, results.getAdapter().getCount());
		shadowOf(results).performItemClick(0);
		Intent open = shadowOf(search).getNextStartedActivity();
		assertEquals(CoachDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("coachId", 0));
		assertEquals("合肥顺风驾校", open.getStringExtra("shcoolname"));
	}

	/** A coach row opens the booking screen; two slots give a running price; submit checks them. */
	@Test
	public void bookingChoosesSlotsOfADayWithARunningPriceAndOpensTheOrderToConfirm() {
		// The booking path needs a logged-in user; a new one is made for this test.
		TestApp.loginNewUser("学员甲");
		// Saved before the booking screen is built, because the slots it lists are those of the
		// saved C1 科目二.
		new SaveLocalUserInfo(RuntimeEnvironment.getApplication()).SaveLienceTypeandSubject(1, 2, 1);
		CoachListActivity list = Robolectric.buildActivity(CoachListActivity.class, coachList(0)).setup().get();
		waitForCoaches(list, 0, 4);
		shadowOf(listView(list, 0)).performItemClick(1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(1, open.getIntExtra("coachId", 0));

		CoachDetailActivity detail = detail(open);
		// The date check at the end reads the label of this same view, so the test does not depend
		// on the calendar date.
		detail.findViewById(R.id.part_week_wednesday).performClick();
		ListView slots = (ListView) detail.findViewById(R.id.coachdetail_time_list);
		// coach 1's C1 科目二 slots: 101 (120元), 102 (120元), 105 (140元); others' tests may book some
		int[] ids = { 101, 102, 105 };
		double[] prices = { 120, 120, 140 };
		String chosen = "";
		double sum = 0;
		// The loop stops after two picks because split drops trailing empty strings. Both "" and
		// "101," split to length 1, and "101,102," splits to length 2. If slot 101 is already
		// taken, the picks are 102 and 105, giving "102,105," and a sum of 260.0.
		for (int i = 0; i < 3 && chosen.split(",").length < 2; i++) {
			if (!booked(slots, i)) {
				shadowOf(slots).performItemClick(i);
				chosen += ids[i] + ",";
				sum += prices[i];
				// Each click adds its price to the running total, shown as ￥ followed by the
				// double: ￥120.0, then ￥240.0.
				assertEquals("￥" + sum, text(detail, R.id.coachdetail_total_et));
			}
		}
		detail.findViewById(R.id.coachdetail_submit).performClick();
		// The next screen starts only after the server answers the submit, so the test polls for
		// it.
		Intent confirm = waitForStarted(detail);
		assertEquals(OrderSubmitActivity.class.getName(), confirm.getComponent().getClassName());
		// The id string keeps its trailing comma, matching how the loop built it.
		assertEquals(chosen, confirm.getStringExtra("timeconfigid"));
		assertEquals(sum, confirm.getDoubleExtra("money", 0), 0);
		assertEquals(text(detail, R.id.part_week_wednesday), confirm.getStringExtra("date"));
		// zhifutype is 2 on the paid path; the zero-price path below gets 1.
		assertEquals(2, confirm.getIntExtra("zhifutype", 0));
	}

	/** A slot the server prices at 0 goes to the free order screen, which places the order. */
	@Test
	public void aFreeSlotIsBookedOnTheZeroPriceScreen() throws Exception {
		// uid is kept so this user's orders can be counted on the server afterwards.
		int uid = TestApp.loginNewUser("学员乙").getUid();
		new SaveLocalUserInfo(RuntimeEnvironment.getApplication()).SaveLienceTypeandSubject(1, 2, 1);
		CoachDetailActivity detail = detail(new Intent().putExtra("coachId", 5).putExtra("shcoolname", "芜湖江城驾校"));
		detail.findViewById(R.id.part_week_thursday).performClick();
		ListView slots = (ListView) detail.findViewById(R.id.coachdetail_time_list);
		// Thursday's row 1 is the slot the server prices at 0, so the total reads ￥0.0.
		shadowOf(slots).performItemClick(1);
		assertEquals("￥0.0", text(detail, R.id.coachdetail_total_et));
		detail.findViewById(R.id.coachdetail_submit).performClick();
		Intent free = waitForStarted(detail);
		assertEquals(OrderSubmitByZeroActivity.class.getName(), free.getComponent().getClassName());
		assertEquals(1, free.getIntExtra("zhifutype", 0));

		OrderSubmitByZeroActivity order = Robolectric.buildActivity(OrderSubmitByZeroActivity.class, free).setup().get();
		assertEquals("芜湖江城驾校-陈刚", text(order, R.id.id_order_coachname));
		assertEquals("10:00-11:00", text(order, R.id.id_order_detail_time));
		assertEquals("0.0元", text(order, R.id.id_order_feiyong));
		order.findViewById(R.id.linelayout_sumbitorder).performClick();
		Intent orders = waitForStarted(order);
		assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
		// The int 3 is boxed and compared as an object with the serializable extra, so the extra
		// must have been put as an int.
		assertEquals(3, orders.getSerializableExtra("position"));
		// Exactly one status-1 order for this new user shows that the free order reached the
		// server.
		assertEquals(1, ordersOf(uid, 1));
	}

	/** The header opens the profile with reviews; the phone icon dials; the address shows the route. */
	@Test
	public void coachProfileReviewsCallAndRoute() {
		new SaveLocalUserInfo(RuntimeEnvironment.getApplication()).SaveLienceTypeandSubject(1, 2, 1);
		CoachDetailActivity detail = detail(new Intent().putExtra("coachId", 1).putExtra("shcoolname", "合肥顺风驾校"));

		// The coach header opens the profile, which then loads its reviews from the server.
		detail.findViewById(R.id.coachheaderrelatvelayout).performClick();
		CoachActivity profile = Robolectric.buildActivity(CoachActivity.class, shadowOf(detail).getNextStartedActivity())
				.setup().get();
		final ListView reviews = (ListView) profile.findViewById(R.id.coach_evaluate_list);
		TestApp.waitFor("reviews", new Callable<Boolean>() {
			public Boolean call() {
				return reviews.getAdapter() != null;
			}
		});
		assertEquals("张建国", text(profile, R.id.coach_Name));
		assertEquals("13900000001", text(profile, R.id.coach_mobile));
		assertTrue(reviews.getAdapter().getCount() >= 2);

		// An ACTION_VIEW Intent with a tel: URI opens the dialer with the number filled in; it
		// does not place the call.
		detail.findViewById(R.id.coachdetail_info_phone).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:13900000001", dial.getDataString());

		// The view with id five starts the route map for the coach's address.
		detail.findViewById(R.id.five).performClick();
		Intent route = shadowOf(detail).getNextStartedActivity();
		RoutePlanDriver map = Robolectric.buildActivity(RoutePlanDriver.class, route).setup().get();
		assertEquals("教练地址", text(map, R.id.titlebar_tv));
		MapView mapView = (MapView) map.findViewById(R.id.map);
		// The map's second child carries the end marker as its tag; its position must equal the
		// coachLat and coachlng extras exactly.
		Marker end = (Marker) mapView.getChildAt(1).getTag();
		assertEquals("教练地址", end.getTitle());
		assertEquals(route.getDoubleExtra("coachLat", 0), end.getPosition().latitude, 0);
		assertEquals(route.getDoubleExtra("coachlng", 0), end.getPosition().longitude, 0);
		// getDoubleExtra returns 0 for a missing extra, so the equality checks above would also
		// pass with no position at all; a latitude above 30 rules that out.
		assertTrue(end.getPosition().latitude > 30);
	}

	/** The car row shows the car, its photos, and each of its record lists. */
	@Test
	public void trainingCarShowsPhotosAndRecords() {
		new SaveLocalUserInfo(RuntimeEnvironment.getApplication()).SaveLienceTypeandSubject(1, 2, 1);
		CoachDetailActivity detail = detail(new Intent().putExtra("coachId", 1));
		detail.findViewById(R.id.part_car_info).performClick();
		final CarDetailActivity car = Robolectric.buildActivity(CarDetailActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("皖A12345", text(car, R.id.car_info_chepaihao));
		assertEquals("大众捷达普通型", text(car, R.id.car_info_type));
		HorizontalListView photos = (HorizontalListView) car.findViewById(R.id.cardetail_horizon_listview);
		// The horizontal list's first child holds one view per car photo, two here.
		assertEquals(2, ((ViewGroup) photos.getChildAt(0)).getChildCount());

		// The click is repeated on every poll because the datalist extra stays null until the
		// car's records have loaded, and each click starts a fresh Intent.
		TestApp.waitFor("car records", new Callable<Boolean>() {
			public Boolean call() {
				car.findViewById(R.id.part_car_oil).performClick();
				Intent records = shadowOf(car).getNextStartedActivity();
				return records.getStringArrayListExtra("datalist") != null;
			}
		});
		// The records are in by now, so a single click on insurance is enough.
		car.findViewById(R.id.part_car_insurance).performClick();
		Intent insurance = shadowOf(car).getNextStartedActivity();
		CarDetailListActivity records = Robolectric.buildActivity(CarDetailListActivity.class, insurance).setup().get();
		assertEquals("保险记录", text(records, R.id.titlebar_tv));
		ListView rows = (ListView) records.findViewById(R.id.cardetaillist);
		assertEquals(2, rows.getAdapter().getCount());
	}

	/** 线下支付 places the order at once; it waits for the lesson in my orders. */
	@Test
	public void payLaterPlacesTheOrderAndOpensTheLessonsToCome() throws Exception {
		int uid = TestApp.loginNewUser("学员丙").getUid();
		// confirmScreen books coach 5's first slot on Friday and returns the confirm screen built
		// from the Intent that booking starts.
		OrderSubmitActivity order = confirmScreen(R.id.part_week_friday);
		assertEquals("芜湖江城驾校-陈刚", text(order, R.id.id_order_coachname));
		assertEquals("08:00-10:00", text(order, R.id.id_order_detail_time));
		assertEquals("90.0元", text(order, R.id.id_order_feiyong));
		order.findViewById(R.id.p1).performClick();
		order.findViewById(R.id.linelayout_sumbitorder).performClick();
		Intent orders = waitForStarted(order);
		assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
		assertEquals(3, orders.getSerializableExtra("position"));
		assertEquals(1, ordersOf(uid, 1));
	}

	// ---- helpers

	/**
	 * The order confirm screen as the booking screen opens it, for coach 5's slot 501 (90元) on a
	 * day (each test books its own day).
	 */
	static OrderSubmitActivity confirmScreen(int day) {
		new SaveLocalUserInfo(RuntimeEnvironment.getApplication()).SaveLienceTypeandSubject(1, 2, 1);
		CoachDetailActivity detail = detail(new Intent().putExtra("coachId", 5).putExtra("shcoolname", "芜湖江城驾校"));
		detail.findViewById(day).performClick();
		// Row 0 of the chosen day is slot 501.
		shadowOf((ListView) detail.findViewById(R.id.coachdetail_time_list)).performItemClick(0);
		detail.findViewById(R.id.coachdetail_submit).performClick();
		return Robolectric.buildActivity(OrderSubmitActivity.class, waitForStarted(detail)).setup().get();
	}

	/** The booking screen with its coach loaded. */
	static CoachDetailActivity detail(Intent intent) {
		// Setting the class here lets callers pass an Intent that carries only extras.
		intent.setClass(RuntimeEnvironment.getApplication(), CoachDetailActivity.class);
		final CoachDetailActivity detail = Robolectric.buildActivity(CoachDetailActivity.class, intent).setup().get();
		TestApp.waitFor("coach detail", new Callable<Boolean>() {
			public Boolean call() {
				// The Sunday label stays empty until the coach's reply fills in the week, so a
				// non-empty label marks the screen as loaded.
				return text(detail, R.id.part_week_sunday).length() > 0;
			}
		});
		return detail;
	}

	/** The next screen the activity starts, waiting for the server's reply that starts it. */
	static Intent waitForStarted(final Activity activity) {
		// A one-element array lets the anonymous Callable hand the Intent back out, since it can
		// capture only final locals.
		final Intent[] started = new Intent[1];
		TestApp.waitFor("next screen", new Callable<Boolean>() {
			public Boolean call() {
				// getNextStartedActivity consumes the Intent it returns, so the one found is kept
				// here and never read a second time.
				started[0] = shadowOf(activity).getNextStartedActivity();
				return started[0] != null;
			}
		});
		return started[0];
	}

	/** How many of the user's orders the server lists with this status. */
	static int ordersOf(int uid, int status) throws Exception {
		// Asks the server directly for page 1 of the user's orders with this status and returns
		// the length of the data array.
		return TestApp.call(com.brivirex.xi_ha_xue_che.student.network.NetInterface.IP + "v2/order/get_student_orders.php",
				"user_id=" + uid + "&status=" + status + "&page=1").getJSONArray("data").length();
	}

	/** Whether the slot row shows 已预约. */
	static boolean booked(ListView slots, int position) {
		// Builds a fresh row for the position with no recycled view and reads its done mark, so
		// rows off screen are checked too.
		return slots.getAdapter().getView(position, null, slots).findViewById(R.id.check_list_item_done)
				.getVisibility() == View.VISIBLE;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Intent coachList(int schoolId) {
		// Only the school id varies: every coach list in this class is for C1 科目二 at the same
		// position and city.
		return new Intent(RuntimeEnvironment.getApplication(), CoachListActivity.class).putExtra("licenseType", 1)
				.putExtra("licenseSubject", 2).putExtra("latitude", 31.82).putExtra("longitude", 117.23)
				.putExtra("cityId", 340100).putExtra("type", 2).putExtra("schoolid", schoolId).putExtra("CarType", 1);
	}

	private static XListView listView(CoachListActivity list, int tab) {
		ViewGroup content = (ViewGroup) list.findViewById(R.id.id_content);
		// When the content has one child, that child is used whatever tab is asked for; otherwise
		// children follow tab order, with 0 the default tab, 1 stars and 2 distance.
		return (XListView) content.getChildAt(content.getChildCount() == 1 ? 0 : tab).findViewById(R.id.coach_fragment_list);
	}

	private static android.widget.ListAdapter wrapped(ListView view) {
		// The list wraps its adapter to add header and footer views, so counts and rows come from
		// the wrapped adapter.
		return ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
	}

	/** The rows a tab shows once it has loaded this many coaches. */
	private static List<View> rows(final CoachListActivity list, final int tab, final int count) {
		TestApp.waitFor("coaches", new Callable<Boolean>() {
			public Boolean call() {
				XListView view = listView(list, tab);
				// Waits until the wrapper exists, the wrapped adapter is set and it holds exactly
				// count rows; the instanceof check guards the cast before the first load.
				return view.getAdapter() instanceof HeaderViewListAdapter && wrapped(view) != null
						&& wrapped(view).getCount() == count;
			}
		});
		List<View> out = new ArrayList<View>();
		XListView view = listView(list, tab);
		for (int i = 0; i < count; i++) {
			// Each row is built fresh from the adapter rather than read from the screen, so rows
			// past the visible ones are included.
			out.add(wrapped(view).getView(i, null, view));
		}
		return out;
	}

	/** The coach names (after "school-") of a tab once it shows this many coaches. */
	private static List<String> waitForCoaches(CoachListActivity list, int tab, int count) {
		List<String> out = new ArrayList<String>();
		for (View row : rows(list, tab, count)) {
			String title = ((TextView) row.findViewById(R.id.coach_item_name)).getText().toString();
			// Keeps the text after the first '-', so "school-name" gives "name". A title with no
			// '-' is kept whole, because indexOf gives -1 and substring(0) returns the whole
			// string.
			out.add(title.substring(title.indexOf('-') + 1));
		}
		return out;
	}

	private static float rating(View row) {
		return ((RatingBar) row.findViewById(R.id.coach_item_rating)).getRating();
	}

	private static double km(View row) {
		String text = ((TextView) row.findViewById(R.id.coach_item_distance)).getText().toString();
		// For example, "2.5km" parses to 2.5.
		return Double.parseDouble(text.replace("km", ""));
	}

	private static List<String> names(String... names) {
		return java.util.Arrays.asList(names);
	}

	private static Callable<Boolean> noLoadingFooter(final XListView view) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// The page has loaded once the footer's spinner is no longer visible.
				return view.findViewById(R.id.xlistview_footer_progressbar).getVisibility() != View.VISIBLE;
			}
		};
	}

	private static Callable<Boolean> noRefreshingHeader(final XListView view) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return view.findViewById(R.id.xlistview_header_progressbar).getVisibility() != View.VISIBLE;
			}
		};
	}

	/** A finger pulling the list's top down far enough to refresh. */
	private static void pullDown(XListView view) {
		long t = SystemClock.uptimeMillis();
		// Down at y 100, a move 1000 pixels lower 10 ms later, then up there; the final assertion
		// confirms the pull reached refresh.
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 1100, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 1100, 0));
		assertTrue(view.findViewById(R.id.xlistview_header_progressbar).getVisibility() == View.VISIBLE);
	}
}
