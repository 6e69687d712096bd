/*
 * Covers the checks around booking a coach: what blocks a submit, how booked slots and slot ids
 * are handled, and what each payment channel does when it reports no payment. The screen and order
 * helpers come from CoachBookingTest, and each test logs in a new user so its orders can be
 * counted on their own. Slots and orders are set up on the shared test server through TestApp.call
 * before the screens read them. For the payment tests, the outcome dialog's button is pressed and
 * the order must stay unpaid on the server.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static com.brivirex.xi_ha_xue_che.student.activity.CoachBookingTest.booked;
import static com.brivirex.xi_ha_xue_che.student.activity.CoachBookingTest.confirmScreen;
import static com.brivirex.xi_ha_xue_che.student.activity.CoachBookingTest.detail;
import static com.brivirex.xi_ha_xue_che.student.activity.CoachBookingTest.ordersOf;
import static com.brivirex.xi_ha_xue_che.student.activity.CoachBookingTest.text;
import static com.brivirex.xi_ha_xue_che.student.activity.CoachBookingTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.activity.wxapi.WXPayEntryActivity;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * The checks the booking rests on: the submit gates (slot, login, profile name), booked and
 * look-alike slots, and each payment answered unpaid, which leaves the order unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachBookingChecksTest {

	@Before
	public void setUp() {
		TestApp.server();
		// Stores these values before each test, so every coach screen in this class opens with the
		// same saved licence and subject settings.
		new SaveLocalUserInfo(RuntimeEnvironment.getApplication()).SaveLienceTypeandSubject(1, 2, 1);
	}

	@After
	public void tearDown() {
		TestApp.settle();
	}

	@Test
	public void submitWithoutASlotAsksForOne() {
		TestApp.loginNewUser("学员丁");
		CoachDetailActivity detail = detail(new Intent().putExtra("coachId", 5));
		detail.findViewById(R.id.coachdetail_submit).performClick();
		assertEquals("请选择约车时间...", ShadowToast.getTextOfLatestToast());
		// A null next intent shows the tap started nothing.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void submitWhenNotLoggedInOpensLogin() {
		CoachDetailActivity detail = detail(new Intent().putExtra("coachId", 5));
		// A row is chosen first, so the login check is reached rather than the missing-slot check.
		shadowOf((ListView) detail.findViewById(R.id.coachdetail_time_list)).performItemClick(0);
		detail.findViewById(R.id.coachdetail_submit).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void submitWithoutAProfileNameOpensTheProfile() {
		// A user with an empty name passes the login check and fails the profile check.
		TestApp.loginNewUser("");
		CoachDetailActivity detail = detail(new Intent().putExtra("coachId", 5));
		shadowOf((ListView) detail.findViewById(R.id.coachdetail_time_list)).performItemClick(0);
		detail.findViewById(R.id.coachdetail_submit).performClick();
		assertEquals("下单之前请完善您的个人信息，谢谢配合", ShadowToast.getTextOfLatestToast());
		assertEquals(UserInfoEditActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	/** Today's slot 501 of coach 5, booked by someone else, can't be chosen. */
	@Test
	public void aBookedSlotIsNotChosen() throws Exception {
		int other = TestApp.loginNewUser("学员戊").getUid();
		String today = new SimpleDateFormat("MM-dd").format(new Date());
		// Books the slot straight through the server as another user. The id list ends with a
		// comma, and code 200 confirms the order was accepted.
		assertEquals("200", TestApp.call(NetInterface.IP + "send_orders.php", "coach_id=5&time_config_id=501,&user_id=" + other
				+ "&date=" + today + "&money=90&type=2").getString("code"));
		TestApp.loginNewUser("学员己");
		CoachDetailActivity detail = detail(new Intent().putExtra("coachId", 5));
		// The first day column must be today, since that is the date the slot was booked for.
		assertEquals(today, text(detail, R.id.part_week_monday));
		ListView slots = (ListView) detail.findViewById(R.id.coachdetail_time_list);
		assertTrue(booked(slots, 0));
		shadowOf(slots).performItemClick(0);
		// Clicking a booked row leaves it unchecked, and the total stays at zero.
		assertFalse(slots.isItemChecked(0));
		assertEquals("¥0.00", text(detail, R.id.coachdetail_total_et));
		detail.findViewById(R.id.coachdetail_submit).performClick();
		assertEquals("请选择约车时间...", ShadowToast.getTextOfLatestToast());
	}

	/** Slot 501 is not taken for slot 1501 (whose id ends in it), in choosing or in dropping. */
	@Test
	public void slotIdsAreMatchedWhole() {
		TestApp.loginNewUser("学员庚");
		CoachDetailActivity detail = detail(new Intent().putExtra("coachId", 5));
		detail.findViewById(R.id.part_week_wednesday).performClick();
		ListView slots = (ListView) detail.findViewById(R.id.coachdetail_time_list);
		shadowOf(slots).performItemClick(1);
		shadowOf(slots).performItemClick(0);
		// Of the two taps, only one slot ends up priced, 90. Dropping row 0 again brings the total
		// back to zero.
		assertEquals("￥90.0", text(detail, R.id.coachdetail_total_et));
		shadowOf(slots).performItemClick(0);
		assertEquals("￥0.0", text(detail, R.id.coachdetail_total_et));
		detail.findViewById(R.id.coachdetail_submit).performClick();
		// Only 1501 may reach the order screen. If 501 were mixed up with 1501, the list would
		// hold a second id or lose this one.
		assertEquals("1501,", waitForStarted(detail).getStringExtra("timeconfigid"));
	}

	@Test
	public void aCoachTheServerDoesNotKnowOpensNothing() {
		CoachDetailActivity detail = Robolectric.buildActivity(CoachDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class).putExtra("coachId", 999)).setup().get();
		// The refusal arrives after the server replies, so the test polls for the toast.
		TestApp.waitFor("the refusal", new Callable<Boolean>() {
			public Boolean call() {
				return "系统提示:教练不存在".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// These rows would open further screens for a known coach. With no coach loaded, none of
		// them may start anything.
		for (int row : new int[] { R.id.coachheaderrelatvelayout, R.id.five, R.id.part_car_info }) {
			detail.findViewById(row).performClick();
		}
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void alipayAnsweredUnpaidLeavesTheOrderUnpaid() throws Exception {
		int uid = TestApp.loginNewUser("学员辛").getUid();
		OrderSubmitActivity order = confirmScreen(R.id.part_week_saturday);
		order.findViewById(R.id.linelayout_sumbitorder).performClick();
		unpaidOutcome(order, "支付失败");
		// ordersOf with 1003 must still find exactly one order for this user after the unpaid
		// answer.
		assertEquals(1, ordersOf(uid, 1003));
	}

	@Test
	public void unionPayAnsweredUnpaidLeavesTheOrderUnpaid() throws Exception {
		int uid = TestApp.loginNewUser("学员壬").getUid();
		OrderSubmitActivity order = confirmScreen(R.id.part_week_sunday);
		// Selects the p4 payment option before submitting. The test expects this to open the
		// UnionPay plug-in.
		order.findViewById(R.id.p4).performClick();
		order.findViewById(R.id.linelayout_sumbitorder).performClick();
		final OrderSubmitActivity screen = order;
		final IntentForResult[] plugin = new IntentForResult[1];
		TestApp.waitFor("the UnionPay plug-in", new Callable<Boolean>() {
			public Boolean call() {
				// plain starts are listed too (request code -1): the booking screen's start of this one
				plugin[0] = shadowOf(screen).getNextStartedActivityForResult();
				// Each call takes one intent off the queue. Looping skips plain starts until the
				// one started for a result shows up.
				return plugin[0] != null && plugin[0].requestCode != -1;
			}
		});
		assertEquals(PayActivity.class.getName(), plugin[0].intent.getComponent().getClassName());
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, plugin[0].intent).setup().get();
		// Hands the plug-in's result back to the order screen, as if the plug-in screen had
		// closed.
		shadowOf(order).receiveResult(plugin[0].intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		unpaidOutcome(order, "用户取消了支付");
		assertEquals(1, ordersOf(uid, 1003));
	}

	@Test
	public void weChatAnsweredUnpaidLeavesTheOrderUnpaid() throws Exception {
		int uid = TestApp.loginNewUser("学员癸").getUid();
		OrderSubmitActivity order = confirmScreen(R.id.part_week_tuesday);
		order.findViewById(R.id.p3).performClick();
		order.findViewById(R.id.linelayout_sumbitorder).performClick();
		Intent answer = waitForStarted(order);
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
		// The WeChat entry screen finishes straight away; the outcome is shown on the order
		// screen.
		assertTrue(entry.isFinishing());
		unpaidOutcome(order, "用户取消了支付");
		assertEquals(1, ordersOf(uid, 1003));
	}

	/** The paying screen tells the outcome; its button opens the unpaid orders. */
	private static void unpaidOutcome(OrderSubmitActivity order, String message) {
		TestApp.waitFor("the payment outcome", new Callable<Boolean>() {
			public Boolean call() {
				// The dialog appears after the payment answer is processed, so the test polls for
				// it.
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the start that the button tap queued, so the intent can be read on the next line.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent orders = shadowOf(order).getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
		// Position 4 is the tab the order list opens on after an unpaid outcome.
		assertEquals(4, orders.getSerializableExtra("position"));
		assertTrue(order.isFinishing());
	}
}
