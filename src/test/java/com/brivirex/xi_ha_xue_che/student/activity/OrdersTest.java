/*
 * Drives the order-list screen and the screens its rows start under Robolectric, against a backend
 * reached over HTTP through TestApp. Each test logs in a fresh user and places orders by posting
 * the same forms the booking screens send. It then opens OrderListActivity at a position and polls
 * adapter counts, toasts or finishing flags with TestApp.waitFor, because replies arrive
 * asynchronously. The static helpers find the ViewPager's fragments by their generated tag, tap
 * tab titles, build the next screen from the last started intent, and read rows by asking the
 * adapter for a fresh view. tearDown settles outstanding work before the next test starts.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.view.PullToRefreshView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Backend;

/**
 * The jobs of "my lesson orders": browse by state, see one order, cancel, finish, rate and pay,
 * through OrderListActivity and the screens its rows open, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	/**
	 * Pager page indices. showTab's title array, the fragment tag suffix and the orderNos and
	 * screens arrays in the detail test are all indexed by these values, so changing one value
	 * breaks every lookup.
	 */
	static final int FINISHED = 0, CANCELLED = 1, WAITING = 2, UNPAID = 3;

	Mine user;

	@Before
	public void setUp() {
		// A fresh user per test keeps counts exact: the paging tests expect exactly 10 or 11 rows,
		// which orders left by another test on the same account would upset.
		user = TestApp.loginNewUser("学员");
	}

	@After
	public void tearDown() {
		// Waits for pending requests so that replies started here land before the next test's
		// screens exist.
		TestApp.settle();
	}

	@Test
	public void eachTabListsItsOrdersAndPullsRefreshAndPage() throws Exception {
		// Eleven waiting orders is one more than the first page. Page 1 shows 10 rows and the
		// footer pull brings the eleventh.
		for (int i = 0; i < 11; i++) {
			placeOrder(user, false);
		}
		// The only online order, so the unpaid tab holds exactly one row.
		String unpaid = placeOrder(user, true);
		final OrderListActivity list = openOrders(1);
		// The waiting list is fetched before another tab is tapped. The same ListView instance is
		// polled throughout the test.
		final ListView waiting = listOf(list, WAITING);
		final ListView nopay = showTab(list, UNPAID);
		// Both tabs load page 1 with separate requests, so the test waits until both counts have
		// arrived.
		TestApp.waitFor("the first pages", new Callable<Boolean>() {
			public Boolean call() {
				return waiting.getAdapter().getCount() == 10 && nopay.getAdapter().getCount() == 1;
			}
		});
		assertEquals(unpaid, text(row(nopay, 0), R.id.item_orderfinish_bh));

		showTab(list, WAITING);
		assertEquals(WAITING, ((android.support.v4.view.ViewPager) list.findViewById(R.id.pager)).getCurrentItem());
		((OrderWaitFragment) fragment(list, WAITING)).onFooterRefresh(pullView(list, WAITING));
		// Page 2 holds only the one remaining order, so the count goes from 10 to 11.
		TestApp.waitFor("the second page", new Callable<Boolean>() {
			public Boolean call() {
				return waiting.getAdapter().getCount() == 11;
			}
		});

		// A twelfth waiting order. The header refresh reloads page 1, so the count drops back to
		// 10 with this newest order in the first row.
		final String newest = placeOrder(user, false);
		((OrderWaitFragment) fragment(list, WAITING)).onHeaderRefresh(pullView(list, WAITING));
		TestApp.waitFor("the refresh", new Callable<Boolean>() {
			public Boolean call() {
				return waiting.getAdapter().getCount() == 10
						&& newest.equals(text(row(waiting, 0), R.id.item_orderfinish_bh));
			}
		});

		// A reply that is not JSON (an error page) ends the refresh, and the next pull loads.
		String ip = NetInterface.IP;
		// Requests under this path get a reply that is not JSON. IP is restored on the very next
		// line, so only this one refresh is sent to the failing path; the request URL must already
		// be formed when onHeaderRefresh returns.
		NetInterface.IP = NetInterface.IpAddress + "down/";
		((OrderWaitFragment) fragment(list, WAITING)).onHeaderRefresh(pullView(list, WAITING));
		NetInterface.IP = ip;
		// After the failed refresh the list is empty rather than holding the old rows; this count
		// of 0 is what ends the wait.
		TestApp.waitFor("the refresh to end", new Callable<Boolean>() {
			public Boolean call() {
				return waiting.getAdapter().getCount() == 0;
			}
		});
		((OrderWaitFragment) fragment(list, WAITING)).onHeaderRefresh(pullView(list, WAITING));
		// With the real IP, the next pull loads page 1 again. This shows the failed refresh did
		// not leave the view stuck refreshing.
		TestApp.waitFor("the next pull", new Callable<Boolean>() {
			public Boolean call() {
				return waiting.getAdapter().getCount() == 10;
			}
		});
	}

	@Test
	public void aFailedNextPageIsAskedForAgain() throws Exception {
		// Reused across passes. The UNPAID pass fills it with unpaid order numbers that the
		// CANCELLED pass then cancels; the WAITING pass refills it and the FINISHED pass finishes
		// those orders.
		String[] orders = new String[11];
		// This tab order is required because each cancel or finish pass acts on the orders placed
		// by the pass just before it.
		for (int tab : new int[] { UNPAID, CANCELLED, WAITING, FINISHED }) {
			// Eleven orders placed unpaid, then cancelled; eleven placed to wait for the lesson, then finished.
			for (int i = 0; i < 11; i++) {
				if (tab == UNPAID || tab == WAITING) {
					orders[i] = placeOrder(user, tab == UNPAID);
				} else if (tab == CANCELLED) {
					post("v2/order/cancel_appoint_order.php", "order_no=" + orders[i] + "&user_id=" + user.getUid()
							+ "&type=1&content=x");
				} else {
					post("finish_orders.php", "order_no=" + orders[i] + "&user_id=" + user.getUid());
				}
			}
			// A new list activity for each pass. By this point earlier orders have moved out of
			// the other tabs, so only this tab's 11 count.
			OrderListActivity list = openOrders(1);
			ListView lv = showTab(list, tab);
			// Ten of eleven rows is the full first page.
			waitForRows(lv, 10);
			String ip = NetInterface.IP;
			NetInterface.IP = NetInterface.IpAddress + "down/";
			// The finally block restores IP even if the call throws, so later passes and tests
			// talk to the real server.
			try {
				((PullToRefreshView.OnFooterRefreshListener) fragment(list, tab)).onFooterRefresh(pullView(list, tab));
			} finally {
				NetInterface.IP = ip;
			}
			// If the failed pull had advanced the page number, this second pull would ask for page
			// 3 and get nothing. A count of 11 shows page 2 was asked for again.
			TestApp.settle();
			((PullToRefreshView.OnFooterRefreshListener) fragment(list, tab)).onFooterRefresh(pullView(list, tab));
			TestApp.settle();
			assertEquals("tab " + tab, 11, lv.getAdapter().getCount());
		}
	}

	@Test
	public void turningTheScreenKeepsTheOrderLists() throws Exception {
		placeOrder(user, false);
		placeOrder(user, true);
		ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class, positionIntent(1)).setup();
		// The unpaid tab is shown before recreating so its fragment exists and gets restored too.
		showTab(controller.get(), UNPAID);
		TestApp.settle();
		// The tabs come back through their no-argument constructors.
		controller.recreate();
		TestApp.settle();
		// After recreate, each restored tab must load its own page again and show its single
		// order.
		waitForRows(listOf(controller.get(), WAITING), 1);
		waitForRows(showTab(controller.get(), UNPAID), 1);
	}

	@Test
	public void eachDetailScreenShowsItsOrderAndCallsTheCoach() throws Exception {
		String waiting = placeOrder(user, false);
		String unpaid = placeOrder(user, true);
		String finished = placeOrder(user, false);
		post("finish_orders.php", "order_no=" + finished + "&user_id=" + user.getUid());
		String cancelled = placeOrder(user, false);
		// The reason is URL-encoded because the form is sent as a raw body string. The cancel
		// detail screen later shows it as decoded text.
		post("v2/order/cancel_appoint_order.php", "order_no=" + cancelled + "&user_id=" + user.getUid()
				+ "&type=1&content=" + java.net.URLEncoder.encode("天气原因", "UTF-8"));
		OrderListActivity list = openOrders(1);
		// Both arrays are indexed by the tab constants: for example, index 1 (CANCELLED) pairs the
		// cancelled order with OrderCancelDetailActivity.
		String[] orderNos = { finished, cancelled, waiting, unpaid };
		@SuppressWarnings("unchecked")
		Class<? extends android.app.Activity>[] screens = new Class[] { OrderFinishedActivityDetail.class, OrderCancelDetailActivity.class,
				OrderWaitDetailActivity.class, OrderNoPayDetailActivity.class };
		for (int tab = 0; tab < 4; tab++) {
			final ListView lv = showTab(list, tab);
			waitForRows(lv, 1);
			// Robolectric only records the started intent, so the test builds the detail screen
			// itself from that intent.
			row(lv, 0).findViewById(R.id.right_arrow_orderdetail).performClick();
			Intent intent = shadowOf(list).getNextStartedActivity();
			assertEquals(screens[tab].getName(), intent.getComponent().getClassName());
			android.app.Activity detail = Robolectric.buildActivity(screens[tab], intent).setup().get();
			assertEquals(orderNos[tab], text(detail, R.id.item_orderfinish_bh));
			assertTrue(text(detail, R.id.orderfinish_item_xueyuanname).length() > 0);
			assertTrue(text(detail, R.id.item_orderfinish_price).startsWith("¥"));
			// Only checks that a clock time (hh:mm) appears in the lesson time, not its exact
			// value.
			assertTrue(text(detail, R.id.item_kechengshijian).contains(":"));
			String phone = text(detail, R.id.item_orderfinish_coachphone);
			detail.findViewById(R.id.finishmobilephone_realtvielayout).performClick();
			Intent dial = shadowOf(detail).getNextStartedActivity();
			// The dial intent's data must be "tel:" followed by exactly the number shown on the
			// screen.
			assertEquals("tel:" + phone, dial.getDataString());
			if (tab == CANCELLED) {
				assertEquals("天气原因", text(detail, R.id.item_ordercacel_reasaon));
			}
			// The coach's photo opens the booking screen with the school, for the confirm screen's line.
			View item = row(lv, 0);
			item.findViewById(R.id.orderfinish_item_img).performClick();
			Intent coach = shadowOf(list).getNextStartedActivity();
			assertEquals(CoachDetailActivity.class.getName(), coach.getComponent().getClassName());
			// The school name passed in "shcoolname" (key spelled as the code reads it) must match
			// the row's school text.
			assertEquals(text(item, R.id.jiaoxiaoorder_name), coach.getStringExtra("shcoolname"));
			if (tab == FINISHED) {
				// Reads the first slot of the coach's first day. getIntExtra gives 0 if coachId is
				// missing.
				JSONObject slot = post("_get_coach_detail.php", "id=" + coach.getIntExtra("coachId", 0)).getJSONObject("data")
						.getJSONArray("time_config_list").getJSONObject(0).getJSONArray("time_list").getJSONObject(0);
				// A licence value of C2 gives 2 and anything else gives 1; the subject 科目三 gives 3
				// and anything else gives 2. The third argument is always 1.
				new SaveLocalUserInfo(list).SaveLienceTypeandSubject(slot.getString("license_no").equals("C2") ? 2 : 1,
						slot.getString("subjects").equals("科目三") ? 3 : 2, 1);
				CoachDetailActivity booking = CoachBookingTest.detail(coach);
				// Picks Monday, taps the first time slot and submits. The confirm screen is then
				// built from the intent the booking screen started.
				booking.findViewById(R.id.part_week_monday).performClick();
				shadowOf((ListView) booking.findViewById(R.id.coachdetail_time_list)).performItemClick(0);
				booking.findViewById(R.id.coachdetail_submit).performClick();
				android.app.Activity confirm = Robolectric.buildActivity(OrderSubmitActivity.class,
						CoachBookingTest.waitForStarted(booking)).setup().get();
				// The confirm screen's coach line is the row's school and coach name joined by
				// "-".
				assertEquals(text(item, R.id.jiaoxiaoorder_name) + "-" + text(item, R.id.orderfinish_item_xueyuanname),
						text(confirm, R.id.id_order_coachname));
			}
		}
	}

	@Test
	public void aChosenReasonCancelsAWaitingOrderAndItLeavesForTheCancelledTab() throws Exception {
		String orderNo = placeOrder(user, false);
		// The controller is kept so the list can be paused and resumed later in the test.
		ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class, positionIntent(1)).setup();
		OrderListActivity list = controller.get();
		ListView waiting = listOf(list, WAITING);
		final OrderCancelCommentActivity cancel = cancelScreen(list, WAITING, R.id.item_order_cancel);
		// This option is what makes the stored reason "时间安排冲突", as the query at the end of the
		// test checks.
		cancel.findViewById(R.id.relatvielayout_two).performClick();
		// On the cancel screen this id is the submit control. The wait ends when the screen
		// finishes itself after success.
		cancel.findViewById(R.id.item_order_finished).performClick();
		TestApp.waitFor("the cancel", new Callable<Boolean>() {
			public Boolean call() {
				return cancel.isFinishing();
			}
		});
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
		// The progress dialog shown during the request must be dismissed once the reply arrives.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// "3" is the status the server stores for a cancelled order. The status=3 query below
		// reads the same state.
		assertEquals("3", Backend.orderStatus(orderNo));

		// The tabs reload page 1 on resume. Without this the waiting tab would still show the
		// cancelled row.
		controller.pause().resume();
		final View empty = fragment(list, WAITING).getView().findViewById(R.id.nodataimage);
		TestApp.waitFor("the waiting tab to empty", new Callable<Boolean>() {
			public Boolean call() {
				return empty.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(0, waiting.getAdapter().getCount());
		ListView cancelled = listOf(list, CANCELLED);
		waitForRows(cancelled, 1);
		assertEquals(orderNo, text(row(cancelled, 0), R.id.item_orderfinish_bh));
		assertEquals("时间安排冲突", post("v2/order/get_student_orders.php", "user_id=" + user.getUid() + "&status=3&page=1")
				.getJSONArray("data").getJSONObject(0).getString("cancel_reason"));
	}

	@Test
	public void finishingALessonMovesItToTheFinishedTab() throws Exception {
		String orderNo = placeOrder(user, false);
		// Position 3 is how a paid-order screen opens the list.
		OrderListActivity list = openOrders(3);
		final ListView waiting = listOf(list, WAITING);
		final ListView finished = listOf(list, FINISHED);
		waitForRows(waiting, 1);
		assertEquals(0, finished.getAdapter().getCount());
		// The waiting row's finish button completes the lesson directly, with no separate screen.
		row(waiting, 0).findViewById(R.id.item_order_finished).performClick();
		TestApp.waitFor("the finished tab", new Callable<Boolean>() {
			public Boolean call() {
				return finished.getAdapter().getCount() == 1 && waiting.getAdapter().getCount() == 0;
			}
		});
		assertEquals("完成订单成功", ShadowToast.getTextOfLatestToast());
		// After a finish the pager switches to the finished tab.
		assertEquals(FINISHED, ((android.support.v4.view.ViewPager) list.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(orderNo, text(row(finished, 0), R.id.item_orderfinish_bh));
		// The pull view stays visible because the tab now has a row, rather than showing the empty
		// image.
		assertEquals(View.VISIBLE, fragment(list, FINISHED).getView().findViewById(R.id.main_pull_refresh_view).getVisibility());
		// "2" is the finished status, matching the status=2 query used in the rating test.
		assertEquals("2", Backend.orderStatus(orderNo));
	}

	@Test
	public void aRatingWithTextShowsTheOrderRatedAndReachesTheCoachsReviews() throws Exception {
		String orderNo = placeOrder(user, false);
		post("finish_orders.php", "order_no=" + orderNo + "&user_id=" + user.getUid());
		OrderListActivity list = openOrders(1);
		final ListView finished = listOf(list, FINISHED);
		waitForRows(finished, 1);
		// The rating controls show only while the order is unrated. The test later waits for them
		// to become GONE.
		assertEquals(View.VISIBLE, row(finished, 0).findViewById(R.id.orderfinish_caozuoitem_ad).getVisibility());
		row(finished, 0).findViewById(R.id.item_orderfinish_evaluate_ad).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		final OrderEvaluateActivity rate = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
		((RatingBar) rate.findViewById(R.id.coach_evalute_rating)).setRating(3);
		((EditText) rate.findViewById(R.id.evaluate_coach)).setText("教得很耐心");
		rate.findViewById(R.id.titlebar_right_text).performClick();
		TestApp.waitFor("the rating", new Callable<Boolean>() {
			public Boolean call() {
				return rate.isFinishing();
			}
		});
		assertEquals("订单评价成功", ShadowToast.getTextOfLatestToast());
		// The rating screen reports success with result code 11, which the list checks when the
		// result comes back.
		assertEquals(11, shadowOf(rate).getResultCode());

		// Robolectric does not deliver activity results on its own, so the result is handed to the
		// list by hand. That makes the list reload and hide the rating controls.
		shadowOf(list).receiveResult(intent, 11, shadowOf(rate).getResultIntent());
		TestApp.waitFor("the rated row", new Callable<Boolean>() {
			public Boolean call() {
				return row(finished, 0).findViewById(R.id.orderfinish_caozuoitem_ad).getVisibility() == View.GONE;
			}
		});
		// The finished order's coach_id leads to the coach's public reviews.
		JSONObject order = post("v2/order/get_student_orders.php", "user_id=" + user.getUid() + "&status=2&page=1")
				.getJSONArray("data").getJSONObject(0);
		JSONArray reviews = post("get_member_info.php", "type=1&member_id=" + order.getInt("coach_id"))
				.getJSONObject("data").getJSONArray("learn_car_arr");
		JSONObject review = null;
		// The review == null condition stops the loop at the first review whose text matches.
		for (int i = 0; i < reviews.length() && review == null; i++) {
			if (reviews.getJSONObject(i).getString("coach_content").equals("教得很耐心")) {
				review = reviews.getJSONObject(i);
			}
		}
		assertNotNull(review);
		// A tolerance of 0.01 because the star value comes back as a JSON number.
		assertEquals(3.0, review.getDouble("coach_star"), 0.01);
	}

	@Test
	public void payingAnUnpaidOrderAsksTheServerAndStaysUnpaidWhenTheStandInCancels() throws Exception {
		// Placed online, so it waits unpaid with status "1003".
		String orderNo = placeOrder(user, true);
		// Position 4 is how the unpaid pay screens open the list.
		OrderListActivity list = openOrders(4);
		ListView nopay = listOf(list, UNPAID);
		waitForRows(nopay, 1);
		row(nopay, 0).findViewById(R.id.item_nopayorder_finished).performClick();
		final OrderNoPaySubmitActivity pay = (OrderNoPaySubmitActivity) Robolectric
				.buildActivity(OrderNoPaySubmitActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		assertTrue(text(pay, R.id.id_order_time).contains(":"));
		// 支付宝支付 is chosen at first
		pay.findViewById(R.id.linelayout_sumbitorder).performClick();
		TestApp.waitFor("the payment's answer", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("支付失败", shadowOf(dialog).getMessage().toString());
		// The order's status is unchanged after the failed payment.
		assertEquals("1003", Backend.orderStatus(orderNo));
		// The negative button closes the pay screen and reopens the list at position 4.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.waitFor("the unpaid tab", new Callable<Boolean>() {
			public Boolean call() {
				return pay.isFinishing();
			}
		});
		Intent next = shadowOf(pay).getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getSerializableExtra("position"));
	}

	// ---- helpers, also used by OrderChecksTest

	/**
	 * Books a free slot of some coach for this user as the booking screens do: offline
	 * (send_orders.php, 待上课) or online by Alipay (send_appoint_orders.php, 待支付). Returns
	 * its order_no. Coaches 1 and 5 come last: the booking screens' tests book their slots.
	 */
	static String placeOrder(Mine user, boolean online) throws Exception {
		// Coaches are tried in this fixed order. The first free slot that the server accepts wins.
		for (int coach : new int[] { 6, 4, 3, 2, 1, 5 }) {
			JSONArray days = post("_get_coach_detail.php", "id=" + coach).getJSONObject("data").getJSONArray("time_config_list");
			// Day index 0 is never booked by this loop; the search starts at the second entry of
			// time_config_list.
			for (int d = 1; d < days.length(); d++) {
				JSONArray slots = days.getJSONObject(d).getJSONArray("time_list");
				for (int s = 0; s < slots.length(); s++) {
					JSONObject slot = slots.getJSONObject(s);
					// Slots already booked are skipped. is_appointed "1" means booked.
					if (slot.getString("is_appointed").equals("1")) {
						continue;
					}
					// time_config_id is sent followed by a comma, the form the booking screens use
					// for a list of slot ids.
					String form = "user_id=" + user.getUid() + "&coach_id=" + coach + "&time_config_id=" + slot.getInt("id")
							+ "," + "&date=" + days.getJSONObject(d).getString("date") + "&money=" + slot.getDouble("final_price");
					JSONObject reply = online ? post("v2/order/send_appoint_orders.php", form + "&pay_type=1")
							: post("send_orders.php", form + "&type=2");
					// Any reply other than 200 (for example, a slot taken between read and post)
					// moves on to the next slot.
					if (reply.getInt("code") == 200) {
						return reply.getJSONObject("data").getString("order_no");
					}
				}
			}
		}
		// Reached only after every listed coach's slots are used up. Each order takes one slot, so
		// many orders in one run can get here.
		throw new AssertionError("no free slot left");
	}

	/**
	 * Lets the replies and image loads that are still on their way (the lists ask for page 1 on
	 * create and on resume, rows load coach photos) reach this test's screens, not a later test's.
	 */
	static JSONObject post(String endpoint, String form) throws Exception {
		// Joins the current NetInterface.IP with the endpoint, so changing IP in a test also
		// changes where these direct posts go. Returns the reply parsed as JSON by TestApp.call.
		return TestApp.call(NetInterface.IP + endpoint, form);
	}

	static Intent positionIntent(int position) {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderListActivity.class);
		Bundle bundle = new Bundle();
		// The position is stored as a Serializable Integer, which is why it is read back with
		// getSerializableExtra.
		bundle.putSerializable("position", position);
		intent.putExtras(bundle);
		return intent;
	}

	/** Opens "my orders" as the mine tab (1) or the pay screens (3 paid, 4 not paid) do. */
	static OrderListActivity openOrders(int position) {
		OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, positionIntent(position)).setup().get();
		// Each tab asks for page 1 on create and on resume: both replies land before the test goes on.
		TestApp.settle();
		return list;
	}

	static Fragment fragment(OrderListActivity list, int tab) {
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". Only pages
		// created so far are found, and the assertion names the missing tab.
		Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
		assertNotNull("tab " + tab, f);
		return f;
	}

	static ListView listOf(OrderListActivity list, int tab) {
		// The unpaid tab uses its own layout, with a different list id.
		return (ListView) fragment(list, tab).getView().findViewById(tab == UNPAID ? R.id.nopayorder_fragment_list : R.id.order_fragment_list);
	}

	/** Taps the tab's title, as the user does, and gives back its list. */
	static ListView showTab(OrderListActivity list, int tab) {
		int[] titles = { R.id.orderlist_finished_order, R.id.orderlist_canceled_order, R.id.orderlist_waited_order,
				R.id.orderlist_nopay_order };
		list.findViewById(titles[tab]).performClick();
		// Idling the main looper lets the page change and any fragment creation finish before the
		// list is looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return listOf(list, tab);
	}

	static PullToRefreshView pullView(OrderListActivity list, int tab) {
		// Like the lists, the unpaid tab's pull view has its own id.
		return (PullToRefreshView) fragment(list, tab).getView()
				.findViewById(tab == UNPAID ? R.id.main_pull_refresh_nopayview : R.id.main_pull_refresh_view);
	}

	/** Taps the cancel of the tab's first row and opens the cancel screen, its reasons loaded. */
	static OrderCancelCommentActivity cancelScreen(OrderListActivity list, int tab, int cancelButton) {
		waitForRows(listOf(list, tab), 1);
		row(listOf(list, tab), 0).findViewById(cancelButton).performClick();
		final OrderCancelCommentActivity cancel = (OrderCancelCommentActivity) Robolectric
				.buildActivity(OrderCancelCommentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		TestApp.waitFor("the reasons", new Callable<Boolean>() {
			public Boolean call() {
				// The fourth reason's text appears only once the reasons reply has been applied,
				// so it marks the screen as ready.
				return text(cancel, R.id.textcancelfour).equals("暂时不想学了");
			}
		});
		return cancel;
	}

	static void waitForRows(final ListView lv, final int n) {
		TestApp.waitFor(n + " rows", new Callable<Boolean>() {
			public Boolean call() {
				// Waits for an exact count, so too many rows keeps waiting as well as too few.
				return lv.getAdapter().getCount() == n;
			}
		});
	}

	static View row(ListView lv, int i) {
		ListAdapter adapter = lv.getAdapter();
		// A null convertView makes the adapter build a new row from its current data, even if the
		// ListView has not laid out. Listeners set in getView work on this row, but it is not
		// attached to the list.
		return adapter.getView(i, null, lv);
	}

	static String text(View parent, int id) {
		// Throws ClassCastException if the id is not a TextView, and NullPointerException if the
		// view has no such id.
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
