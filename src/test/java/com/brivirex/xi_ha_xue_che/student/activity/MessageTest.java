/*
 * Drives the student app's message screens under Robolectric against a live test server, with a
 * freshly logged-in user for every test and pending work settled after it. Each test builds
 * activities directly, then waits on views or on server queries through TestApp.waitFor, and
 * checks what is shown against what get_notice_message.php returns. Order messages come from
 * placing orders through OrdersTest.placeOrder, while a new user already has two system notices,
 * as the two-row waits and counts show. Screens opened by clicks are read back as started intents
 * and built by hand from those intents.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The messages tab: unread badges, the order and system lists, reading and deleting messages,
 * and a pushed message's notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
	/**
	 * Replaced by setUp before every test; its uid scopes every server query below.
	 */
	private Mine user;

	@Before
	public void setUp() {
		// A new account each time keeps counts such as the two notices and three order entries
		// independent of other tests.
		user = TestApp.loginNewUser("小孙");
	}

	@After
	public void tearDown() {
		// Lets background requests finish so one test's responses can't land in the next.
		TestApp.settle();
	}

	/** The user's system notices on the server, newest first. */
	private JSONArray notices() throws Exception {
		// Only page 1 is fetched, so the tests rely on all of the user's notices fitting on it;
		// index 0 is compared with the first list row.
		return TestApp.call(NetInterface.IP + "get_notice_message.php",
				"member_id=" + user.getUid() + "&member_type=1&page=1").getJSONArray("data");
	}

	/**
	 * Throws ClassCastException if the id is not a TextView and NullPointerException if it is not
	 * found under parent.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static void waitForRows(final ListView list, final int rows) {
		TestApp.waitFor(rows + " rows", new Callable<Boolean>() {
			public Boolean call() {
				// Counts laid-out child views, not adapter items; the visibility and adapter
				// checks keep a zero-row wait from passing before the list has loaded at all.
				return list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getChildCount() == rows;
			}
		});
	}

	/** Pulls the list down by its header and lets go, as a finger does. */
	private static void pull(View list) {
		// All four events share one down time, so the view treats them as a single gesture.
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		// The finger moves from y=10 to 410 and then to 810 in two steps before lifting, dragging
		// the header far enough to trigger the refresh the order-list test waits for.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 410, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 50, 810, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 50, 810, 0));
	}

	private HomeMessageDeleteActivity deleteScreen(int type) {
		// The type extra picks the list: 1 gives the order-message title and 2 the system-notice
		// title, as the tests check.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMessageDeleteActivity.class).putExtra("type", type);
		return Robolectric.buildActivity(HomeMessageDeleteActivity.class, intent).setup().get();
	}

	@Test
	public void theBadgesTellOfUnreadOrderAndSystemMessagesAndTheOrderListRefreshes() throws Exception {
		// The placed order gives the user an unread order message, so the order badge has
		// something to show.
		OrdersTest.placeOrder(user, false);
		ActivityController<HomeMessageTwoActivity> controller = Robolectric.buildActivity(HomeMessageTwoActivity.class).setup();
		final HomeMessageTwoActivity tab = controller.get();
		TestApp.waitFor("the badges", new Callable<Boolean>() {
			public Boolean call() {
				return tab.findViewById(R.id.tv_ordermessage).getVisibility() == View.VISIBLE
						&& tab.findViewById(R.id.tv_systemmessage).getVisibility() == View.VISIBLE;
			}
		});
		// The drawable is identified by the resource it was created from, since the drawable
		// objects can't be compared directly.
		assertEquals(R.drawable.systemmessage_unread,
				shadowOf(((ImageView) tab.findViewById(R.id.iv_system_message)).getDrawable()).getCreatedFromResId());

		tab.findViewById(R.id.layout_systemmessage).performClick();
		// getNextStartedActivity removes the intent it returns, so the next click's intent is read
		// on its own.
		assertEquals(HomeSystemMessageActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
		tab.findViewById(R.id.layout_ordermessage).performClick();
		Intent orders = shadowOf(tab).getNextStartedActivity();
		assertEquals(HomeMessageActivity.class.getName(), orders.getComponent().getClassName());
		// Pausing and resuming runs the tab's resume path again; once the order list has been
		// opened the order badge must be gone.
		controller.pause().resume();
		assertEquals(View.GONE, tab.findViewById(R.id.tv_ordermessage).getVisibility());

		// The captured intent is reused so the list gets whatever extras the tab passed.
		HomeMessageActivity list = Robolectric.buildActivity(HomeMessageActivity.class, orders).setup().get();
		final ListView rows = (ListView) list.findViewById(R.id.messagelst);
		TestApp.waitFor("the order message", new Callable<Boolean>() {
			public Boolean call() {
				// Waits on adapter items rather than laid-out children; one order yields three
				// entries here, with the order message at position 1.
				return rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null && rows.getAdapter().getCount() == 3;
			}
		});
		// getView with a null convertView inflates a fresh row, so this works even if position 1
		// is not laid out.
		assertTrue(text(rows.getAdapter().getView(1, null, rows), R.id.tv_message_listitem_content).startsWith("您已预约"));

		// A second order placed before the pull means the refresh must fetch new data, taking the
		// count from 3 to 4.
		OrdersTest.placeOrder(user, false);
		pull(rows);
		TestApp.waitFor("the refreshed list", new Callable<Boolean>() {
			public Boolean call() {
				return rows.getAdapter().getCount() == 4;
			}
		});
	}

	@Test
	public void aSystemMessageOpensAndIsMarkedReadOnTheServer() throws Exception {
		HomeSystemMessageActivity list = Robolectric.buildActivity(HomeSystemMessageActivity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.messagelst);
		// Both system notices of the new user must be on screen before rows are compared.
		waitForRows(rows, 2);
		JSONObject newest = notices().getJSONObject(0);
		assertEquals(newest.getString("s_content"), text(rows.getChildAt(0), R.id.message_listitem_content));
		assertEquals(newest.getString("dt_sender"), text(rows.getChildAt(0), R.id.message_listitem_showdate));

		// The row view and position 0 are passed; the id argument is 0 and not relied on.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		// The message is opened for a result, so it is read from the for-result queue.
		ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(MesageReminderActivity.class.getName(), open.intent.getComponent().getClassName());
		MesageReminderActivity message = Robolectric.buildActivity(MesageReminderActivity.class, open.intent).setup().get();
		assertEquals(newest.getString("s_content"), text(message.getWindow().getDecorView(), R.id.message_listitem_showtitle));
		assertEquals(newest.getString("dt_sender"), text(message.getWindow().getDecorView(), R.id.message_listitem_showfrom));
		// The read mark reaches the server asynchronously, so the notice list is polled until
		// is_read becomes "1".
		TestApp.waitFor("the message read on the server", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return notices().getJSONObject(0).getString("is_read").equals("1");
			}
		});
		// The other notice keeps "2", showing that only the opened message was marked.
		assertEquals("2", notices().getJSONObject(1).getString("is_read"));
	}

	@Test
	public void aRowStillShownAfterTheDeleteScreenOpensItsMessage() throws Exception {
		HomeSystemMessageActivity list = Robolectric.buildActivity(HomeSystemMessageActivity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.messagelst);
		waitForRows(rows, 2);
		// The title bar's right text opens the delete screen for a result; the cancelled result
		// below must leave the list's rows still clickable.
		list.findViewById(R.id.titlebar_right_text).performClick();
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		assertEquals(MesageReminderActivity.class.getName(),
				shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void selectedAndAllMessagesAreDeletedOnTheServerAndFromTheList() throws Exception {
		OrdersTest.placeOrder(user, false);
		OrdersTest.placeOrder(user, false);
		HomeMessageDeleteActivity screen = deleteScreen(1);
		assertEquals("订单通知", text(screen.getWindow().getDecorView(), R.id.systemmessagetitle));
		ListView rows = (ListView) screen.findViewById(R.id.lvListView);
		waitForRows(rows, 2);
		// The second row's text is kept to prove the unselected message is the one that survives.
		String kept = text(rows.getChildAt(1), R.id.tv_message_listitem_content);
		((CheckBox) rows.getChildAt(0).findViewById(R.id.cbCheckBox)).performClick();
		screen.findViewById(R.id.btnDelete).performClick();
		waitForRows(rows, 1);
		assertEquals(kept, text(rows.getChildAt(0), R.id.tv_message_listitem_content));
		// The surviving row moves to position 0 with its box unchecked, so the deleted row's
		// checked state doesn't carry over.
		assertTrue(!((CheckBox) rows.getChildAt(0).findViewById(R.id.cbCheckBox)).isChecked());
		TestApp.waitFor("the deleted message gone from the server", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Order messages come back under the systemm_message key; the wait ends when two
				// have become one.
				return TestApp.call(NetInterface.IP + "get_member_message.php", "member_id=" + user.getUid()
						+ "&member_type=1&page=1").getJSONObject("data").getJSONArray("systemm_message").length() == 1;
			}
		});

		screen = deleteScreen(2);
		assertEquals("系统通知", text(screen.getWindow().getDecorView(), R.id.systemmessagetitle));
		rows = (ListView) screen.findViewById(R.id.lvListView);
		waitForRows(rows, 2);
		TextView all = (TextView) screen.findViewById(R.id.btnSelectAll);
		all.performClick();
		// Select-all turns the button into its unselect-all label.
		assertEquals("全不选", all.getText().toString());
		// Running the main looper lets the rows re-bind before their check state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.cbCheckBox)).isChecked());
		screen.findViewById(R.id.btnDelete).performClick();
		// The list has to stay visible with no children, since waitForRows also demands a visible
		// list.
		waitForRows(rows, 0);
		TestApp.waitFor("no notices left on the server", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return notices().length() == 0;
			}
		});
	}

	@Test
	public void deletingWithNothingSelectedOnlyAsksForASelection() throws Exception {
		HomeMessageDeleteActivity screen = deleteScreen(2);
		ListView rows = (ListView) screen.findViewById(R.id.lvListView);
		waitForRows(rows, 2);
		screen.findViewById(R.id.btnDelete).performClick();
		// With nothing checked only a toast appears; neither the list nor the server changes.
		assertEquals("请选择", ShadowToast.getTextOfLatestToast());
		assertEquals(2, rows.getChildCount());
		assertEquals(2, notices().length());
	}

	@Test
	public void anEmptyListShowsTheNoDataViewAndOffersNoDelete() throws Exception {
		// No order is placed, so the order list loads empty; it is started without extras.
		HomeMessageActivity orders = Robolectric.buildActivity(HomeMessageActivity.class).setup().get();
		final View nodata = orders.findViewById(R.id.id_select_nodata);
		TestApp.waitFor("the no-data view", new Callable<Boolean>() {
			public Boolean call() {
				return nodata.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, orders.findViewById(R.id.messagelst).getVisibility());
		orders.findViewById(R.id.titlebar_right_text).performClick();
		assertEquals("没有可删除的消息", ShadowToast.getTextOfLatestToast());
		// No delete screen is started when there is nothing to delete.
		assertEquals(null, shadowOf(orders).getNextStartedActivity());
	}

	@Test
	public void aPushedMessageBecomesANotificationThatOpensThatMessageAndMarksItRead() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The tab activity is set up first so its receiver for the broadcast action is in place
		// before anything is sent.
		Robolectric.buildActivity(HomeTabActivity.class).setup();
		JSONArray notices = notices();
		for (int i = 0; i < 2; i++) {
			JSONObject notice = notices.getJSONObject(i);
			// The extras carry JSON whose messageid is the notice's id, which ties the
			// notification back to that notice.
			app.sendBroadcast(new Intent(HomeTabActivity.MESSAGE_RECEIVED_ACTION)
					.putExtra(HomeTabActivity.KEY_MESSAGE, notice.getString("s_content"))
					.putExtra(HomeTabActivity.KEY_EXTRAS, "{\"messageid\":\"" + notice.getInt("id") + "\"}"));
			// The condition is already true; waitFor is called so pending work runs and each
			// broadcast is handled before the next is sent.
			TestApp.waitFor("the broadcast", new Callable<Boolean>() {
				public Boolean call() {
					return true;
				}
			});
		}
		// Both broadcasts post under notification id 100, so the second replaces the first and
		// only the last notice is checked.
		final JSONObject last = notices.getJSONObject(1);
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(100);
		assertEquals(last.getString("s_content"), shadowOf(notification).getContentText().toString());
		// The PendingIntent's saved intent is the one tapping the notification would start.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MesageReminderActivity.class.getName(), open.getComponent().getClassName());

		Activity message = Robolectric.buildActivity(MesageReminderActivity.class, open).setup().get();
		assertEquals(last.getString("s_content"), text(message.getWindow().getDecorView(), R.id.message_listitem_showtitle));
		// Only notice 1, the one behind the notification, is marked read; notice 0 stays "2"
		// although it was broadcast too.
		TestApp.waitFor("the pushed message read on the server", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return notices().getJSONObject(1).getString("is_read").equals("1");
			}
		});
		assertEquals("2", notices().getJSONObject(0).getString("is_read"));
	}
}
