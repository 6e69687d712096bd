/*
 * Tests the school sign-up screens against the local server from TestApp.server(), reading the
 * outcome back from that server through TestApp.call and Backend.orderStatus. The form path runs
 * from a class row on SchoolIntroduceActivity to SchoolOrderActivity, then SchoolOrderPayActivity,
 * then MySchoolOrderActivity. Each next activity is built from the intent the previous one
 * started. signUp and mySignUps create and read orders directly on the server, so the list and
 * cancel tests start from known orders. Logins come from TestApp.loginNewUser, and after each test
 * TestApp.settle is called.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.activity.LoginActivity;
import com.brivirex.xi_ha_xue_che.student.activity.OrderCancelSchoolActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.wxapi.WXPayEntryActivity;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.model.MySchoolOrder;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.utils.ButtonUtils;
import com.unionpay.uppay.PayActivity;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Signing up for a school's class and my sign-ups: the sign-up order (offline and online), the
 * checks on the way (licence, real name, ID number, login), paying and cancelling one sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolSignUpTest {
	/**
	 * Typed into the form and sent with every direct sign-up; the form accepts it, since
	 * fillInAndGoOn always reaches the pay screen.
	 */
	private static final String ID_NUMBER = "11010519491231002X";

	@Before
	public void setUp() {
		TestApp.server();
	}

	@After
	public void tearDown() {
		TestApp.settle();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The sign-up screen as a class row of school 2's page starts it (its 普通班, 3600元). */
	private static SchoolOrderActivity openSignUpForm() {
		final SchoolIntroduceActivity school = Robolectric.buildActivity(SchoolIntroduceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SchoolIntroduceActivity.class).putExtra("schoolId", 2)
						.putExtra("schoolurl", "")).setup().get();
		final ListView classes = (ListView) school.findViewById(R.id.banzhi_listview);
		// The class list's adapter is set only once the school's classes have loaded, so the test
		// polls until it is non-null.
		TestApp.waitFor("the classes", new Callable<Boolean>() {
			public Boolean call() {
				return classes.getAdapter() != null;
			}
		});
		// getView with no convertView builds a fresh row for the first class; its apply button's
		// listener runs even though the row is not attached to the list.
		classes.getAdapter().getView(0, null, classes).findViewById(R.id.iv_vip_apply).performClick();
		// getNextStartedActivity removes the intent from Robolectric's queue, so the next call
		// sees only later starts.
		Intent form = shadowOf(school).getNextStartedActivity();
		assertEquals(SchoolOrderActivity.class.getName(), form.getComponent().getClassName());
		return Robolectric.buildActivity(SchoolOrderActivity.class, form).setup().get();
	}

	/** Picks a licence in the form's popup: row 1 is C1, row 2 C2. */
	private static void chooseLicence(SchoolOrderActivity form, int row) {
		form.findViewById(R.id.layout_apply_school_driving_type).performClick();
		// The popup is the latest one the app showed, which is the licence chooser the tap just
		// opened.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Any row other than 1 taps the second item.
		popup.getContentView().findViewById(row == 1 ? R.id.linelayout_selectitemone : R.id.linelayout_selectitetwo)
				.performClick();
	}

	/** Fills in the form, taps next and opens the pay screen it starts. */
	private static SchoolOrderPayActivity fillInAndGoOn(SchoolOrderActivity form, String name) {
		// Always row 2, so every form-made order has licence C2, unlike signUp's C1.
		chooseLicence(form, 2);
		((EditText) form.findViewById(R.id.et_apply_school_username)).setText(name);
		((EditText) form.findViewById(R.id.et_apply_school_cardid)).setText(ID_NUMBER);
		form.findViewById(R.id.btn_apply_school_next).performClick();
		// Next starts the pay screen only when every check passes; the checks test shows null
		// otherwise.
		Intent pay = shadowOf(form).getNextStartedActivity();
		assertEquals(SchoolOrderPayActivity.class.getName(), pay.getComponent().getClassName());
		return Robolectric.buildActivity(SchoolOrderPayActivity.class, pay).setup().get();
	}

	/** The submit button ignores a second tap within a second (ButtonUtils); tests tap at once. */
	private static void submit(SchoolOrderPayActivity pay) throws Exception {
		// The field is static, hence setLong on null; setting it to 0 makes the guard see a long
		// gap since the last tap.
		Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, 0);
		pay.findViewById(R.id.linelayout_sumbitschoolorder).performClick();
	}

	private static JSONArray mySignUps(int uid) throws Exception {
		// The reply lists the user's orders newest first, so index 0 is the latest sign-up.
		return TestApp.call(NetInterface.getOrderSchool(), "uid=" + uid + "&lng=0&lat=0").getJSONArray("data");
	}

	private static String signUp(Mine user, int shiftId, int schoolId) throws Exception {
		// Defaults to pay type 1.
		return signUp(user, shiftId, schoolId, 1);
	}

	/** Pay type 1 is 支付宝, 2 线下 (paid at the school). */
	private static String signUp(Mine user, int shiftId, int schoolId, int payType) throws Exception {
		// Sends a fixed name, licence C1 and the shared ID number with the user's phone and uid,
		// and returns the new order's order_no.
		return TestApp.call(NetInterface.baomingJiaXiao(), "id=" + shiftId + "&sid=" + schoolId + "&pay_type=" + payType + "&user_name=李雷&user_phone="
				+ user.getTelphone() + "&user_identify_id=" + ID_NUMBER + "&licence=C1&uid=" + user.getUid())
				.getJSONObject("data").getString("order_no");
	}

	/** The user's newest order message (orders notify the user when they change). */
	private static String lastOrderMessage(Mine user) throws Exception {
		// The first message of page 1 is read as the newest one.
		return TestApp.call(NetInterface.IP + "get_member_message.php", "member_id=" + user.getUid() + "&page=1")
				.getJSONObject("data").getJSONArray("systemm_message").getJSONObject(0).getString("s_content");
	}

	@Test
	public void signingUpOfflineCreatesAPayAtSchoolOrderWithTheChosenLicence() throws Exception {
		final Mine user = TestApp.loginNewUser("小李");
		SchoolOrderActivity form = openSignUpForm();
		assertEquals("合肥通达驾校", text(form.getWindow().getDecorView(), R.id.tv_apply_school_schoolname));
		assertEquals("3600元", text(form.getWindow().getDecorView(), R.id.tv_apply_school_basic_charge));
		// The phone field is filled in from the logged-in user.
		assertEquals(user.getTelphone(), text(form.getWindow().getDecorView(), R.id.et_apply_school_userphone));
		final SchoolOrderPayActivity pay = fillInAndGoOn(form, "李雷");
		assertEquals("C2", text(pay.getWindow().getDecorView(), R.id.id_order_schoolcartype));
		assertEquals("普通班", text(pay.getWindow().getDecorView(), R.id.id_order_schoolordercartype));

		// p1 chooses paying at the school, as the stored pay_method 线下 shows.
		pay.findViewById(R.id.p1).performClick();
		submit(pay);
		TestApp.waitFor("my sign-ups", new Callable<Boolean>() {
			public Boolean call() {
				// peek leaves the intent in the queue, unlike getNextStartedActivity.
				Intent next = shadowOf(pay).peekNextStartedActivity();
				return next != null && next.getComponent().getClassName().equals(MySchoolOrderActivity.class.getName());
			}
		});
		// The pay screen closes once it has started the sign-up list.
		assertTrue(pay.isFinishing());
		JSONArray orders = mySignUps(user.getUid());
		assertEquals(1, orders.length());
		JSONObject order = orders.getJSONObject(0);
		assertEquals("合肥通达驾校", order.getString("school_name"));
		assertEquals("普通班", order.getString("shifts"));
		// The order keeps the C2 chosen in the form.
		assertEquals("C2", order.getString("licence"));
		assertEquals("线下", order.getString("pay_method"));
		assertEquals("报名成功未付款", order.getString("order_status"));
	}

	@Test
	public void signingUpOnlineCreatesTheOrderWhichStaysUnpaidWhenThePaymentIsNot() throws Exception {
		Mine user = TestApp.loginNewUser("小韩");
		final SchoolOrderPayActivity pay = fillInAndGoOn(openSignUpForm(), "韩梅梅");
		// 支付宝支付 is the preset choice.
		submit(pay);
		// The payment step answers with a cancel in the test run, shown in an alert dialog.
		TestApp.waitFor("the payment's answer", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
			}
		});
		assertEquals("用户取消了支付", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		JSONObject order = mySignUps(user.getUid()).getJSONObject(0);
		assertEquals("支付宝", order.getString("pay_method"));
		assertEquals("C2", order.getString("licence"));
		// A cancelled payment leaves the order created but unpaid on the server.
		assertEquals("报名成功未付款", Backend.orderStatus(order.getString("order_no")));
	}

	@Test
	public void theSignUpNeedsALicenceARealNameAValidIdNumberAndALogin() throws Exception {
		SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("LocalUserInfo", Context.MODE_PRIVATE);
		// With no stored login, the class row sends the user to LoginActivity instead of the form.
		stored.edit().clear().commit();
		SchoolIntroduceActivity school = Robolectric.buildActivity(SchoolIntroduceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SchoolIntroduceActivity.class).putExtra("schoolId", 2)
						.putExtra("schoolurl", "")).setup().get();
		final ListView classes = (ListView) school.findViewById(R.id.banzhi_listview);
		TestApp.waitFor("the classes", new Callable<Boolean>() {
			public Boolean call() {
				return classes.getAdapter() != null;
			}
		});
		classes.getAdapter().getView(0, null, classes).findViewById(R.id.iv_vip_apply).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(school).getNextStartedActivity().getComponent().getClassName());

		Mine user = TestApp.loginNewUser("小赵");
		SchoolOrderActivity form = openSignUpForm();
		// The first check is the licence: with none chosen, next only shows a toast.
		form.findViewById(R.id.btn_apply_school_next).performClick();
		assertEquals("请选择驾照类型", ShadowToast.getTextOfLatestToast());
		chooseLicence(form, 1);
		((EditText) form.findViewById(R.id.et_apply_school_username)).setText("");
		form.findViewById(R.id.btn_apply_school_next).performClick();
		assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.et_apply_school_username)).setText("赵四");
		((EditText) form.findViewById(R.id.et_apply_school_cardid)).setText("110105194912310021");
		form.findViewById(R.id.btn_apply_school_next).performClick();
		assertEquals("您输入的身份证号有误，请检查后重新输入", ShadowToast.getTextOfLatestToast());
		// None of the failed checks started an activity.
		assertNull(shadowOf(form).getNextStartedActivity());

		// Logged out meanwhile; the stored phone is read back as an empty text of its own.
		SchoolOrderPayActivity pay = fillInAndGoOn(form, "赵四");
		// Login data is cleared only after the pay screen is open, so the check tested is the one
		// made at submit time.
		stored.edit().putString("phone", new String("")).putInt("uid", 0).commit();
		submit(pay);
		// Submitting while logged out sends the user to log in, and no order is created.
		assertEquals(LoginActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, mySignUps(user.getUid()).length());
	}

	@Test
	public void mySignUpsPayAndCancelTheRowsOwnOrderWhichThenShowsCancelled() throws Exception {
		Mine user = TestApp.loginNewUser("小孙");
		// Two orders at different schools; the newer one is listed first.
		String older = signUp(user, 11, 1);
		String newer = signUp(user, 22, 2);
		ActivityController<MySchoolOrderActivity> controller = Robolectric.buildActivity(MySchoolOrderActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MySchoolOrderActivity.class)).setup();
		MySchoolOrderActivity activity = controller.get();
		final ListView list = (ListView) activity.findViewById(R.id.lv_my_apply_order_list);
		// Polls until both orders are loaded, since the list fills from a network reply.
		TestApp.waitFor("my sign-ups", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 2;
			}
		});
		assertEquals(newer, ((MySchoolOrder) list.getAdapter().getItem(0)).getOrderNum());
		// Both rows are built before any tap, each bound to its own order's buttons.
		View olderRow = list.getAdapter().getView(1, null, list);
		View newerRow = list.getAdapter().getView(0, null, list);
		// The school name may come with the city name in front, so that part is stripped before
		// comparing.
		assertEquals("合肥通达驾校", text(newerRow, R.id.tv_my_apply_order_list_item_schoolname).replace("合肥市", ""));
		// An unpaid online order shows the pay-type choice.
		assertEquals(View.VISIBLE, newerRow.findViewById(R.id.pay_type_choose).getVisibility());

		// 银行卡支付: the payment plug-in is handed the row's own order number.
		newerRow.findViewById(R.id.p4).performClick();
		newerRow.findViewById(R.id.finished).performClick();
		final MySchoolOrderActivity host = activity;
		TestApp.waitFor("the payment plug-in", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(host).peekNextStartedActivity() != null;
			}
		});
		// Taking the intent out of the queue lets the WeChat wait below see only the next start.
		Intent plugin = shadowOf(activity).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), plugin.getComponent().getClassName());
		// The plug-in's tn extra is this row's order number, not the other row's.
		assertEquals(newer, plugin.getStringExtra("tn"));
		// The plug-in's answer (not paid) is told, as WeChat's and Alipay's are.
		PayActivity bank = Robolectric.buildActivity(PayActivity.class, plugin).setup().get();
		// Robolectric does not pass the plug-in's result back by itself, so the test hands its
		// code and intent to the list.
		shadowOf(activity).receiveResult(plugin, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
		TestApp.waitFor("the bank card's answer", new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog != null && "用户取消了支付".equals(shadowOf(dialog).getMessage().toString());
			}
		});

		// 微信支付: WeChat answers through WXPayEntryActivity, which hands the answer (not paid) on.
		newerRow.findViewById(R.id.p3).performClick();
		newerRow.findViewById(R.id.finished).performClick();
		TestApp.waitFor("WeChat's answer", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(host).peekNextStartedActivity() != null;
			}
		});
		Intent answer = shadowOf(activity).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
		// Runs whatever WXPayEntryActivity posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		// A payment that was not made leaves the list open and the order unpaid.
		assertFalse(activity.isFinishing());
		assertEquals("报名成功未付款", Backend.orderStatus(newer));

		// The cancel button of the older row opens the reason screen for the older order number.
		olderRow.findViewById(R.id.cancel).performClick();
		Intent cancel = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderCancelSchoolActivity.class.getName(), cancel.getComponent().getClassName());
		assertEquals(older, cancel.getStringExtra("orderNo"));
		final OrderCancelSchoolActivity reasons = Robolectric.buildActivity(OrderCancelSchoolActivity.class, cancel).setup().get();
		// The reasons come from the server, so the test waits for the first one's text.
		TestApp.waitFor("the reasons", new Callable<Boolean>() {
			public Boolean call() {
				return text(reasons.getWindow().getDecorView(), R.id.textcancelone).length() > 0;
			}
		});
		// The second reason is picked; its text, 选择了其他驾校, ends the message checked below.
		reasons.findViewById(R.id.relatvielayout_two).performClick();
		reasons.findViewById(R.id.item_order_finished).performClick();
		TestApp.waitFor("the cancel", new Callable<Boolean>() {
			public Boolean call() {
				return reasons.isFinishing();
			}
		});
		assertEquals("报名取消", Backend.orderStatus(older));
		// The message is 报名订单, then the order number, then 已取消：, then the chosen reason.
		assertEquals("报名订单" + older + "已取消：选择了其他驾校", lastOrderMessage(user));

		// Pausing and resuming makes the list load again, picking up the cancelled status.
		controller.pause().resume();
		TestApp.waitFor("the list again", new Callable<Boolean>() {
			public Boolean call() {
				return ((MySchoolOrder) list.getAdapter().getItem(1)).getOrderStatus().equals("报名取消");
			}
		});
		assertEquals("报名取消", text(list.getAdapter().getView(1, null, list), R.id.tv_my_apply_order_list_item_orderStatus));
		// The newer order is untouched by the other row's cancel.
		assertEquals("报名成功未付款", ((MySchoolOrder) list.getAdapter().getItem(0)).getOrderStatus());
	}

	@Test
	public void confirmingACancelWithoutChoosingAReasonSendsTheFirstReason() throws Exception {
		Mine user = TestApp.loginNewUser("小周");
		String orderNo = signUp(user, 31, 3);
		JSONObject order = mySignUps(user.getUid()).getJSONObject(0);
		// The intent is built directly with the ids the list would pass: order id, order number
		// and user id.
		Intent cancel = new Intent(RuntimeEnvironment.getApplication(), OrderCancelSchoolActivity.class)
				.putExtra("orderId", order.getInt("order_id")).putExtra("orderNo", orderNo).putExtra("userid", user.getUid());
		final OrderCancelSchoolActivity reasons = Robolectric.buildActivity(OrderCancelSchoolActivity.class, cancel).setup().get();
		TestApp.waitFor("the reasons", new Callable<Boolean>() {
			public Boolean call() {
				return text(reasons.getWindow().getDecorView(), R.id.textcancelone).length() > 0;
			}
		});
		// Confirming without choosing a reason sends the first reason.
		reasons.findViewById(R.id.item_order_finished).performClick();
		TestApp.waitFor("the cancel", new Callable<Boolean>() {
			public Boolean call() {
				return reasons.isFinishing();
			}
		});
		assertEquals("报名取消", Backend.orderStatus(orderNo));
		assertEquals("报名订单" + orderNo + "已取消：报名信息填写错误", lastOrderMessage(user));
	}

	@Test
	public void aRecycledRowOfMySignUpsShowsItsOwnOrdersButtons() throws Exception {
		Mine user = TestApp.loginNewUser("小吴");
		// The older order is paid at the school (pay type 2); the newer one uses 支付宝 (type 1).
		String older = signUp(user, 11, 1, 2);
		signUp(user, 22, 2, 1);
		// The older order is cancelled straight on the server; it is index 1 because the reply
		// lists newest first.
		TestApp.call(NetInterface.getCancelSchool(), "order_no=" + older + "&order_id="
				+ mySignUps(user.getUid()).getJSONObject(1).getInt("order_id") + "&user_id=" + user.getUid() + "&type=1&content=x");
		MySchoolOrderActivity activity = Robolectric.buildActivity(MySchoolOrderActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MySchoolOrderActivity.class)).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.lv_my_apply_order_list);
		TestApp.waitFor("my sign-ups", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 2;
			}
		});
		assertEquals("报名取消", ((MySchoolOrder) list.getAdapter().getItem(1)).getOrderStatus());

		// the cancelled order's row, scrolled away and reused for the unpaid one
		View unpaid = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
		assertTrue(unpaid.findViewById(R.id.finished).isEnabled());

		// the unpaid 支付宝 order's row, reused for the cancelled one to be paid at the school
		View cancelled = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals(View.GONE, cancelled.findViewById(R.id.pay_type_choose).getVisibility());
		assertNull(cancelled.findViewById(R.id.tv_my_apply_order_list_item_payType).getBackground());
		assertEquals("", text(cancelled, R.id.cancel));
		cancelled.findViewById(R.id.cancel).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
