/*
 * Runs each account job end to end through its activities under Robolectric, with requests going
 * to the Backend server and codes read back through Backend.lastCode. The tests check what the
 * user sees: toasts, field texts and the next screen started. They also check what is left behind:
 * the user stored by SaveLocalUserInfo, the JPush state, and the reply code of a direct password
 * login. The helpers at the end are shared with AccountChecksTest. Most of them wait through
 * TestApp.waitFor because replies arrive asynchronously, and every test ends with TestApp.settle.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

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

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

/**
 * The account jobs through their screens, against the replacement server: log in by SMS code and
 * by password, register (on the login screen and on RegisterActivity), reset and change the
 * password, edit the profile and its address, and the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() {
		TestApp.server();
	}

	@After
	public void tearDown() {
		TestApp.settle();
	}

	@Test
	public void logInWithAnSmsCode() {
		String phone = registeredPhone();
		// Push is stopped first so the last assertion shows that logging in turned it back on.
		JPushInterface.stopPush(RuntimeEnvironment.getApplication());
		LoginActivity login = login(new Intent());
		type(login, R.id.et_password, phone);
		getCode(login, R.id.btn_get_code, phone);
		// For a phone the server knows, the register row stays hidden.
		assertEquals(View.GONE, login.findViewById(R.id.linelayout_register).getVisibility());
		type(login, R.id.et_code, Backend.lastCode(phone));
		assertTrue(login.findViewById(R.id.btn_login_phone).isEnabled());
		click(login, R.id.btn_login_phone);
		waitUntilFinishing(login);

		// Read after the screen has closed, so the success toast has been shown.
		assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
		Mine stored = stored();
		assertEquals(phone, stored.getTelphone());
		assertTrue(stored.getUid() > 0);
		assertFalse("push resumed for the alias", JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void logInWithThePasswordAndAWrongOneIsRefused() {
		String phone = registeredPhone();
		LoginActivity login = login(new Intent());
		click(login, R.id.btn_login_by_password);
		type(login, R.id.et_password, phone);
		// Not the 123456 that every test user is registered with, so the server refuses it.
		type(login, R.id.et_code, "654321");
		click(login, R.id.btn_login_phone);
		waitForToast("密码错误");
		assertFalse(login.isFinishing());
		assertEquals("", stored().getTelphone());

		type(login, R.id.et_code, "123456");
		click(login, R.id.btn_login_phone);
		waitUntilFinishing(login);
		assertEquals(phone, stored().getTelphone());
	}

	@Test
	public void aNewPhoneIsToldToRegisterAndIsThenLoggedIn() throws Exception {
		String phone = TestApp.newPhone();
		LoginActivity login = login(new Intent());
		type(login, R.id.et_password, phone);
		getCode(login, R.id.btn_get_code, phone);
		// A phone the server does not know opens the register row and relabels the login button.
		assertEquals(View.VISIBLE, login.findViewById(R.id.linelayout_register).getVisibility());
		assertEquals("注册", ((TextView) login.findViewById(R.id.btn_login_phone)).getText().toString());
		type(login, R.id.et_code, Backend.lastCode(phone));
		type(login, R.id.id_register_password, "abc123");
		click(login, R.id.btn_login_phone);
		waitUntilFinishing(login);

		Mine stored = stored();
		assertEquals(phone, stored.getTelphone());
		assertTrue(stored.getUid() > 0);
		assertEquals("the password, not the code", "abc123", stored.getPassWord());
		// The new password gets 200, the code every accepted login gets in these tests.
		assertEquals("200", passwordLogin(phone, "abc123"));
	}

	@Test
	public void registerScreenWithItsTermsThenTheLoginScreenWithThePhone() throws Exception {
		String phone = TestApp.newPhone();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
		type(register, R.id.register_username, phone);
		getCode(register, R.id.register_getcheck, phone);
		// The button stays off while the countdown runs.
		assertFalse(register.findViewById(R.id.register_getcheck).isEnabled());
		// Moves the main looper's clock on past the countdown in one step.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
		assertTrue("code can be asked again", register.findViewById(R.id.register_getcheck).isEnabled());

		click(register, R.id.register_name);
		Intent terms = shadowOf(register).getNextStartedActivity();
		assertEquals(RegisterContentActivity.class.getName(), terms.getComponent().getClassName());
		RegisterContentActivity content = Robolectric.buildActivity(RegisterContentActivity.class, terms).setup().get();
		// The terms URL is checked, then fetched from the server to see that it holds the terms.
		String url = shadowOf((WebView) content.findViewById(R.id.registercontetn_webview)).getLastLoadedUrl();
		assertEquals(NetInterface.IpAddress + "service/api/get_register_protocol.php", url);
		assertTrue(page(url).contains("用户服务条款"));

		type(register, R.id.register_putcheck, Backend.lastCode(phone));
		type(register, R.id.register_newpwd, "pw7788");
		type(register, R.id.register_againpwd, "pw7788");
		// Ticks the terms box; without it, submit stops at the terms toast.
		register.findViewById(R.id.register_check).performClick();
		click(register, R.id.register_submit);
		// The login screen starts only after the server's reply, so the test polls for it.
		Intent next = waitForStart(register);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		LoginActivity login = login(next);
		// The intent carries the phone, which the login screen puts in its phone field.
		assertEquals(phone, ((EditText) login.findViewById(R.id.et_password)).getText().toString());
		assertEquals("200", passwordLogin(phone, "pw7788"));
	}

	@Test
	public void resetAForgottenPasswordThenTheNewOneLogsIn() throws Exception {
		String phone = registeredPhone();
		LoginActivity login = login(new Intent());
		click(login, R.id.btn_login_by_password);
		// The forgot-password link shows once password mode is on.
		assertEquals(View.VISIBLE, login.findViewById(R.id.btn_forget).getVisibility());
		type(login, R.id.et_password, phone);
		click(login, R.id.btn_forget);
		Intent forget = shadowOf(login).getNextStartedActivity();
		assertEquals(ForgetpwdActivity.class.getName(), forget.getComponent().getClassName());

		ForgetpwdActivity reset = Robolectric.buildActivity(ForgetpwdActivity.class, forget).setup().get();
		// The phone typed on the login screen reaches the reset screen through the intent.
		assertEquals(phone, ((EditText) reset.findViewById(R.id.forgetpwd_username)).getText().toString());
		getCode(reset, R.id.forgetpwd_getcheck, phone);
		type(reset, R.id.forgetpwd_putcheck, Backend.lastCode(phone));
		type(reset, R.id.forgetpwd_newpwd, "newpw99");
		type(reset, R.id.forgetpwd_againpwd, "newpw99");
		click(reset, R.id.forgetpwd_submit);
		Intent again = waitForStart(reset);
		assertEquals("成功获取密码", ShadowToast.getTextOfLatestToast());

		LoginActivity second = login(again);
		assertEquals(phone, ((EditText) second.findViewById(R.id.et_password)).getText().toString());
		click(second, R.id.btn_login_by_password);
		type(second, R.id.et_code, "newpw99");
		click(second, R.id.btn_login_phone);
		waitUntilFinishing(second);
		assertEquals(phone, stored().getTelphone());
		// The old password now gets 400, so the reset replaced it.
		assertEquals("400", passwordLogin(phone, "123456"));
	}

	@Test
	public void changeThePasswordFromTheSettings() throws Exception {
		Mine user = TestApp.loginNewUser("小明");
		UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		click(settings, R.id.linelayout_modifypassword);
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(ModifypwdActivity.class.getName(), next.getComponent().getClassName());

		final ModifypwdActivity modify = Robolectric.buildActivity(ModifypwdActivity.class, next).setup().get();
		type(modify, R.id.et_password, "changed1");
		type(modify, R.id.et_password_two, "changed1");
		click(modify, R.id.iv_submit);
		waitUntilFinishing(modify);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// The old password is refused and the new one accepted, both asked of the server directly.
		assertEquals("400", passwordLogin(user.getTelphone(), "123456"));
		assertEquals("200", passwordLogin(user.getTelphone(), "changed1"));
	}

	@Test
	public void editTheProfileAndSeeItAgainOnReopen() {
		// An empty name, so setting the nickname below is a change.
		Mine user = TestApp.loginNewUser("");
		UserInfoEditActivity edit = openProfile(user);

		View popup = popup(edit, R.id.user_layout_nicheng);
		((EditText) popup.findViewById(R.id.etMsg)).setText("小明");
		// Each popup tap saves at once, and saved waits for the update toast before the next row.
		saved(popup, R.id.btnCommit);
		popup = popup(edit, R.id.linelayout_realname);
		((EditText) popup.findViewById(R.id.etMsg)).setText("张明");
		saved(popup, R.id.btnCommit);
		saved(popup(edit, R.id.linelayout_sex), R.id.rbman);
		// The tvBack tap of the age popup saves the age that the reopened screen shows as 18.
		saved(popup(edit, R.id.linelayout_nianling), R.id.tvBack);
		saved(popup(edit, R.id.linelayout_credenttype), R.id.rbzhengjiasq);
		popup = popup(edit, R.id.linelayout_sfzhmhm);
		((EditText) popup.findViewById(R.id.etMsg)).setText("340104199001011234");
		saved(popup, R.id.btnCommit);
		// The f5 face is stored as photo id 5.
		saved(popup(edit, R.id.linelayout_headimage), R.id.f5);

		Mine stored = stored();
		assertEquals("小明", stored.getName());
		assertEquals("张明", stored.getRealname());
		assertEquals("340104199001011234", stored.getUserIdNumber());
		assertEquals(5, stored.getPhotoid());

		// A new screen loads the profile from the server, so these values must have survived the
		// round trip.
		UserInfoEditActivity reopened = openProfile(user);
		assertEquals("小明", text(reopened, R.id.id_nicheng_name));
		assertEquals("张明", text(reopened, R.id.id_real_name));
		assertEquals("男", text(reopened, R.id.id_user_sex));
		assertEquals("18", text(reopened, R.id.id_user_nianling));
		assertEquals("增驾领证", text(reopened, R.id.id_user_ningzhen));
		assertEquals("340104199001011234", text(reopened, R.id.id_user_sfzhhm));
	}

	@Test
	public void pickTheAddressRegionAndStreetForTheProfile() {
		Mine user = TestApp.loginNewUser("小明");
		UserInfoEditActivity edit = openProfile(user);
		click(edit, R.id.linelayout_address);
		Intent toAddress = shadowOf(edit).getNextStartedActivity();
		ActivityController<SelectUserAddressActivity> addressController = Robolectric.buildActivity(
				SelectUserAddressActivity.class, toAddress).setup();
		SelectUserAddressActivity address = addressController.get();

		click(address, R.id.selectuseraddress);
		SelectProvinceActivity province = Robolectric.buildActivity(SelectProvinceActivity.class,
				shadowOf(address).getNextStartedActivity()).setup().get();
		// Each picker is built from the intent its predecessor started on the pick.
		SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, pick(province, "安徽省")).setup().get();
		SelectAreaActivity area = Robolectric.buildActivity(SelectAreaActivity.class, pick(city, "合肥市")).setup().get();
		// The last pick starts nothing and closes the whole chain of pickers.
		pick(area, "蜀山区");
		assertTrue(area.isFinishing());
		assertTrue(city.isFinishing());
		assertTrue(province.isFinishing());

		// The region is checked after the address screen passes through onPause and onResume, as
		// it does on returning from the pickers.
		addressController.pause().resume();
		assertEquals("安徽省合肥市蜀山区", text(address, R.id.userinfo_edit_area));
		type(address, R.id.userinfo_edit_addr, "黄山路1号");
		click(address, R.id.titlebar_right_text);
		assertTrue(address.isFinishing());
		int toasts = ShadowToast.shownToastCount();
		// The address screen's result is handed to the profile screen by hand. The profile screen
		// then saves it and shows the update toast.
		shadowOf(edit).receiveResult(toAddress, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
		waitForToasts(toasts, "用户信息更新完成");

		// A newly opened profile shows the region and the street joined.
		assertEquals("安徽省合肥市蜀山区黄山路1号", text(openProfile(user), R.id.id_user_address));
	}

	@Test
	public void settingsPushLicenceTypeVersionAboutAndLogOut() throws Exception {
		TestApp.loginNewUser("小明");
		android.app.Application app = RuntimeEnvironment.getApplication();
		UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		assertEquals("1.0(1)", text(settings, R.id.txtverisonname));

		click(settings, R.id.txtMessageOff);
		// The first tap turns messages off, setting flag 0 and stopping push. The second tap turns
		// both back on.
		assertEquals(0, new SaveLocalUserInfo(app).GetMessageIFlag());
		assertTrue(JPushInterface.isPushStopped(app));
		click(settings, R.id.txtMessageOff);
		assertEquals(1, new SaveLocalUserInfo(app).GetMessageIFlag());
		assertFalse(JPushInterface.isPushStopped(app));

		click(settings, R.id.linelayout_licensetype);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// List item 1 sets car type 2 and item 0 sets 1, in Settings, in the stored user data and
		// in the row's text.
		shadowOf(dialog).clickOnItem(1);
		assertEquals(2, Settings.getCarType());
		assertEquals("客车", text(settings, R.id.id_licensetype_textview));
		assertEquals(2, new SaveLocalUserInfo(app).getCarType());
		click(settings, R.id.linelayout_licensetype);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(1, Settings.getCarType());
		assertEquals("小车", text(settings, R.id.id_licensetype_textview));

		click(settings, R.id.linelayout_about);
		Intent about = shadowOf(settings).getNextStartedActivity();
		assertEquals(HomeCouponActivity.class.getName(), about.getComponent().getClassName());
		HomeCouponActivity page = Robolectric.buildActivity(HomeCouponActivity.class, about).setup().get();
		String url = shadowOf((WebView) page.findViewById(R.id.coupon_webview)).getLastLoadedUrl();
		// The about page comes from the same server and is fetched to check its text.
		assertTrue(url.startsWith(NetInterface.IpAddress));
		assertTrue(page(url).contains("关于嘻哈学车"));

		click(settings, R.id.linelayout_unregister);
		// Logging out closes the settings screen, clears the stored user and stops push.
		assertTrue(settings.isFinishing());
		assertEquals("", stored().getTelphone());
		assertEquals(0, stored().getUid());
		assertTrue(JPushInterface.isPushStopped(app));
	}

	// ---- helpers ----

	/** A phone registered on the server with the password 123456, not logged in here. */
	static String registeredPhone() {
		// Registers through loginNewUser, then stores an empty Mine so that nobody is logged in.
		// The phone keeps the password 123456.
		String phone = TestApp.loginNewUser("").getTelphone();
		new SaveLocalUserInfo(RuntimeEnvironment.getApplication()).setUserInfo(new Mine());
		return phone;
	}

	static LoginActivity login(Intent intent) {
		// setClass aims any intent at LoginActivity and keeps its extras, so an intent started by
		// another screen can be reused.
		intent.setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
		return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
	}

	static Mine stored() {
		return new SaveLocalUserInfo(RuntimeEnvironment.getApplication()).getUserInfo();
	}

	/** Types into a field as a user does: the field has the focus (Robolectric keeps it apart). */
	static void type(Activity activity, int id, String text) {
		EditText field = (EditText) activity.findViewById(id);
		shadowOf(activity).setCurrentFocus(field);
		field.setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the get-code button and waits until the server issued the code and the countdown runs. */
	static void getCode(final Activity activity, final int button, final String phone) {
		click(activity, button);
		TestApp.waitFor("the code", new Callable<Boolean>() {
			public Boolean call() {
				// Both conditions must hold: the code must exist on the server, and the button
				// must show the countdown text.
				return Backend.lastCode(phone) != null && text(activity, button).contains("秒后");
			}
		});
	}

	static void waitUntilFinishing(final Activity activity) {
		TestApp.waitFor("the screen to close", new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	static void waitForToast(final String text) {
		TestApp.waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				// Passes as soon as the latest toast has this text, even one shown before the
				// call; waitForToasts avoids that.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	static void waitForToasts(final int shownBefore, final String text) {
		TestApp.waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				// Needs a toast shown after shownBefore was read, and the latest toast must have
				// this text.
				return ShadowToast.shownToastCount() > shownBefore && text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	static Intent waitForStart(final Activity activity) {
		final Intent[] started = new Intent[1];
		TestApp.waitFor("the next screen", new Callable<Boolean>() {
			public Boolean call() {
				// getNextStartedActivity hands out each intent once, so the one found is kept in
				// the array and returned.
				started[0] = shadowOf(activity).getNextStartedActivity();
				return started[0] != null;
			}
		});
		return started[0];
	}

	/** Opens the profile screen as the mine tab does and waits until the server's profile is shown. */
	static UserInfoEditActivity openProfile(final Mine user) {
		final UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
		TestApp.waitFor("the profile", new Callable<Boolean>() {
			public Boolean call() {
				// The phone field fills from the server's profile, so a match means the load has
				// finished.
				return user.getTelphone().equals(text(edit, R.id.id_phone_tel));
			}
		});
		return edit;
	}

	/** Taps a profile row and gives the content of the popup it opens. */
	static View popup(Activity activity, int row) {
		click(activity, row);
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Fails the test when the row opened no popup that is showing.
		assertTrue(window.isShowing());
		return window.getContentView();
	}

	/** Taps a view of a profile popup and waits until the server saved the profile. */
	static void saved(View popup, int id) {
		// Counted before the tap so that an earlier toast with the same text cannot satisfy the
		// wait.
		int toasts = ShadowToast.shownToastCount();
		popup.findViewById(id).performClick();
		waitForToasts(toasts, "用户信息更新完成");
	}

	/** Taps the row with this text in a picker's list; gives the screen it starts, if any. */
	static Intent pick(Activity picker, String name) {
		ListView list = (ListView) picker.findViewById(R.id.datalist);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Items must be equal strings. performItemClick with a null view still reaches the
			// list's item click listener.
			if (name.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				// Null when the pick starts no screen, as with the area picker.
				return shadowOf(picker).getNextStartedActivity();
			}
		}
		throw new AssertionError(name + " is not in the list");
	}

	/** _login.php by password, as the login screen sends it; gives the reply's code. */
	static String passwordLogin(String phone, String pass) throws Exception {
		// The password is sent as both pass and code, with type=2. In these tests the returned
		// code is 200 or 400.
		return TestApp.call(NetInterface.IP + "_login.php", "user_phone=" + phone + "&pass=" + pass + "&code=" + pass + "&type=2")
				.getString("code");
	}

	/** The text of a page on the replacement server. */
	static String page(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		// The \A delimiter reads the whole page as one token.
		String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return body;
	}
}
