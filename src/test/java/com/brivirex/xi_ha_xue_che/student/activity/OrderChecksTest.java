/*
 * Checks the edge paths of the order screens against the test server, reusing OrdersTest's statics
 * such as placeOrder, openOrders, cancelScreen, listOf, row and the tab constants through a static
 * import. Each test logs in a new user, places orders, drives the screens through clicks and then
 * confirms the outcome on screen (toasts, dialogs, finishing) or by asking the server directly
 * with post and Backend.orderStatus.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static com.brivirex.xi_ha_xue_che.student.activity.OrdersTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Backend;

/**
 * The checks on the order paths: cancelling with no reason chosen, rating with an empty text,
 * and a tab with no orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChecksTest {
	Mine user;

	@Before
	public void setUp() {
		// A fresh user means every order tab starts empty, which the empty-tab test depends on.
		user = TestApp.loginNewUser("学员");
	}

	@After
	public void tearDown() {
		TestApp.settle();
	}

	@Test
	public void withNoReasonChosenTheFirstReasonIsSent() throws Exception {
		String orderNo = placeOrder(user, true);
		// The order placed with true is found in the UNPAID tab; its cancel button opens the
		// reason screen.
		final OrderCancelCommentActivity cancel = cancelScreen(openOrders(4), UNPAID, R.id.item_nopayorder_cancel);
		// Confirms without picking any reason.
		cancel.findViewById(R.id.item_order_finished).performClick();
		TestApp.waitFor("the cancel", new Callable<Boolean>() {
			public Boolean call() {
				return cancel.isFinishing();
			}
		});
		// The cancelled order then appears in the status=3 list fetched next.
		assertEquals("3", Backend.orderStatus(orderNo));
		JSONObject order = post("v2/order/get_student_orders.php", "user_id=" + user.getUid() + "&status=3&page=1")
				.getJSONArray("data").getJSONObject(0);
		// With no choice made, the first reason text is what gets stored.
		assertEquals("教练临时有事", order.getString("cancel_reason"));
	}

	@Test
	public void aCancelTheServerRefusesClosesItsDialogAndSaysWhy() throws Exception {
		String orderNo = placeOrder(user, false);
		final OrderCancelCommentActivity cancel = cancelScreen(openOrders(1), WAITING, R.id.item_order_cancel);
		// Finishing the order on the server after the screen opens makes the following cancel be
		// refused.
		post("finish_orders.php", "order_no=" + orderNo + "&user_id=" + user.getUid());
		cancel.findViewById(R.id.item_order_finished).performClick();
		TestApp.waitFor("the refusal", new Callable<Boolean>() {
			public Boolean call() {
				return "订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// On refusal the dialog is dismissed and the screen stays open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(cancel.isFinishing());
	}

	@Test
	public void aCancelThatFailsTwiceLeavesNoDialogShowing() throws Exception {
		placeOrder(user, false);
		OrderCancelCommentActivity cancel = cancelScreen(openOrders(1), WAITING, R.id.item_order_cancel);
		String ip = NetInterface.IP;
		// Pointing IP under a path the server doesn't serve makes every request fail; the finally
		// restores it even if a click throws.
		NetInterface.IP = NetInterface.IpAddress + "down/";
		try {
			// Two attempts check that each failure dismisses its dialog, not only the first.
			for (int i = 0; i < 2; i++) {
				cancel.findViewById(R.id.item_order_finished).performClick();
				TestApp.settle();
			}
		} finally {
			NetInterface.IP = ip;
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aRatingWithAnEmptyTextIsNotSent() throws Exception {
		String orderNo = placeOrder(user, false);
		// Finishing the order moves it to the FINISHED tab, where the rate button appears.
		post("finish_orders.php", "order_no=" + orderNo + "&user_id=" + user.getUid());
		OrderListActivity list = openOrders(1);
		waitForRows(listOf(list, FINISHED), 1);
		row(listOf(list, FINISHED), 0).findViewById(R.id.item_orderfinish_evaluate_ad).performClick();
		OrderEvaluateActivity rate = Robolectric.buildActivity(OrderEvaluateActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		((RatingBar) rate.findViewById(R.id.coach_evalute_rating)).setRating(4);
		((EditText) rate.findViewById(R.id.evaluate_coach)).setText("");
		// The rating is set but the text is empty, so only the missing text can block sending.
		rate.findViewById(R.id.titlebar_right_text).performClick();
		// The condition is true at once; the call only gives pending work a chance to run.
		TestApp.waitFor("nothing", new Callable<Boolean>() {
			public Boolean call() {
				return true;
			}
		});
		assertEquals("请对教练进行评价。。。", ShadowToast.getTextOfLatestToast());
		assertFalse(rate.isFinishing());
		// The server still reports is_student_commented as 0 for the finished order.
		assertEquals(0, post("v2/order/get_student_orders.php", "user_id=" + user.getUid() + "&status=2&page=1")
				.getJSONArray("data").getJSONObject(0).getInt("is_student_commented"));
	}

	@Test
	public void aTabWithNoOrdersShowsItsEmptyImage() {
		final OrderListActivity list = openOrders(1);
		showTab(list, UNPAID);
		// The first three tabs share one empty image id; tab index 3 uses the unpaid-tab image.
		final int[] images = { R.id.nodataimage, R.id.nodataimage, R.id.nodataimage, R.id.nopaydataimage };
		for (int tab = 0; tab < 4; tab++) {
			final int t = tab;
			TestApp.waitFor("the empty image of tab " + tab, new Callable<Boolean>() {
				public Boolean call() {
					return fragment(list, t).getView().findViewById(images[t]).getVisibility() == View.VISIBLE;
				}
			});
			// An empty tab hides its pull view and its adapter holds no items.
			assertEquals(View.GONE, pullView(list, tab).getVisibility());
			assertEquals(0, listOf(list, tab).getAdapter().getCount());
		}
	}
}
