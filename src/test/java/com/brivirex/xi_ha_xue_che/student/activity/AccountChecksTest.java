/*
 * Drives the login, register, reset, change-password and profile screens under Robolectric with
 * inputs they must refuse. Each test checks the toast shown, that the screen stays open, that
 * nothing is stored and that buttons come back for another try. Every test starts with the app
 * pointed at the Backend server and ends with TestApp.settle. The shared steps, such as login,
 * type, click, getCode and popup, come from AccountTest. Tests that point NetInterface.IP
 * elsewhere restore it in a finally block.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.click;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.getCode;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.login;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.openProfile;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.popup;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.registeredPhone;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.saved;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.stored;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.text;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.type;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.waitForToast;
import static com.brivirex.xi_ha_xue_che.student.activity.AccountTest.waitForToasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Backend;

/**
 * The checks the account screens make before and after asking the server: the phone's length,
 * the password's length, the two passwords, the terms, a wrong code, an ID number, a server that
 * is down.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountChecksTest {

	@Before
	public void setUp() {
		TestApp.server();
	}

	@After
	public void tearDown() {
		// Cancels and drains outstanding requests so that a late toast from this test cannot be
		// read as the latest toast of the next.
		TestApp.settle();
	}

	@Test
	public void loginButtonsWaitForAnElevenDigitPhoneAndASixCharacterPassword() {
		// On the login screen et_password holds the phone, and the get-code button needs eleven
		// digits; ten keep it off.
		LoginActivity login = login(new Intent());
		assertFalse("empty phone", login.findViewById(R.id.btn_get_code).isEnabled());
		type(login, R.id.et_password, "1390000000");
		assertFalse("ten digits", login.findViewById(R.id.btn_get_code).isEnabled());
		type(login, R.id.et_password, "13900000000");
		assertTrue(login.findViewById(R.id.btn_get_code).isEnabled());

		// In password mode et_code holds the password. The login button needs six characters; five
		// keep it off.
		click(login, R.id.btn_login_by_password);
		type(login, R.id.et_code, "12345");
		assertFalse("short password", login.findViewById(R.id.btn_login_phone).isEnabled());
		type(login, R.id.et_code, "123456");
		assertTrue(login.findViewById(R.id.btn_login_phone).isEnabled());
	}

	@Test
	public void aWrongCodeIsRefusedWithTheServersMessage() {
		String phone = registeredPhone();
		LoginActivity login = login(new Intent());
		type(login, R.id.et_password, phone);
		getCode(login, R.id.btn_get_code, phone);
		// Picks a code that differs from whatever code the server issued.
		type(login, R.id.et_code, "111111".equals(Backend.lastCode(phone)) ? "222222" : "111111");
		click(login, R.id.btn_login_phone);
		waitForToast("验证码错误");
		assertFalse(login.isFinishing());
		// registeredPhone left no user stored, so an empty phone shows that the refused login
		// stored nothing.
		assertEquals("", stored().getTelphone());
		assertTrue("can try again", login.findViewById(R.id.btn_login_phone).isEnabled());
	}

	@Test
	public void withTheServerDownTheCodeAndRegisterButtonsComeBack() {
		String phone = TestApp.newPhone();
		final LoginActivity login = login(new Intent());
		type(login, R.id.et_password, phone);
		String ip = NetInterface.IP;
		try {
			// Points requests at a down/ path under the server so that they fail.
			NetInterface.IP = NetInterface.IpAddress + "down/";
			click(login, R.id.btn_get_code);
			TestApp.waitFor("the code button back", new Callable<Boolean>() {
				public Boolean call() {
					return login.findViewById(R.id.btn_get_code).isEnabled();
				}
			});
			// Back to the working address to get a real code, then down again so that only the
			// register request fails.
			NetInterface.IP = ip;
			getCode(login, R.id.btn_get_code, phone);
			type(login, R.id.et_code, Backend.lastCode(phone));
			type(login, R.id.id_register_password, "abc123");
			NetInterface.IP = NetInterface.IpAddress + "down/";
			click(login, R.id.btn_login_phone);
			TestApp.waitFor("the register button back", new Callable<Boolean>() {
				public Boolean call() {
					return login.findViewById(R.id.btn_login_phone).isEnabled();
				}
			});
		} finally {
			// Restored even when an assertion fails, so later tests use the working server.
			NetInterface.IP = ip;
		}
	}

	@Test
	public void registerScreenChecksPhonePasswordsAndTermsAndARefusedNumberCanAskAgain() {
		final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Both empty-phone checks happen before any request, so the latest toast is there right
		// after the click.
		click(register, R.id.register_getcheck);
		assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
		click(register, R.id.register_submit);
		assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());

		type(register, R.id.register_username, TestApp.newPhone());
		type(register, R.id.register_newpwd, "pw1234");
		type(register, R.id.register_againpwd, "pw4321");
		click(register, R.id.register_submit);
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		type(register, R.id.register_againpwd, "pw1234");
		click(register, R.id.register_submit);
		// With the passwords matching, the unticked terms box is the next refusal.
		assertEquals("注册之前需要同意服务条款，谢谢配合", ShadowToast.getTextOfLatestToast());

		// The refusal for this number is awaited by polling rather than read at once.
		type(register, R.id.register_username, "23900000000");
		click(register, R.id.register_getcheck);
		waitForToast("请输入正确的手机号码");
		assertTrue("code button usable again", register.findViewById(R.id.register_getcheck).isEnabled());
	}

	@Test
	public void resetAndChangeScreensCheckTheirFieldsAndTheTwoPasswords() {
		ForgetpwdActivity reset = Robolectric.buildActivity(ForgetpwdActivity.class).setup().get();
		click(reset, R.id.forgetpwd_submit);
		assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
		// Each field is filled only up to the next check, so each click meets a different refusal.
		type(reset, R.id.forgetpwd_username, "13900000000");
		click(reset, R.id.forgetpwd_submit);
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.forgetpwd_putcheck, "123456");
		type(reset, R.id.forgetpwd_newpwd, "abc123");
		type(reset, R.id.forgetpwd_againpwd, "abc124");
		click(reset, R.id.forgetpwd_submit);
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

		// The change screen works on a logged-in user, so one is stored first.
		TestApp.loginNewUser("小明");
		ModifypwdActivity modify = Robolectric.buildActivity(ModifypwdActivity.class).setup().get();
		click(modify, R.id.iv_submit);
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		type(modify, R.id.et_password, "abc123");
		type(modify, R.id.et_password_two, "abc124");
		click(modify, R.id.iv_submit);
		assertEquals("请重新确认密码", ShadowToast.getTextOfLatestToast());
		assertFalse(modify.isFinishing());
	}

	@Test
	public void theAgeRowOpensNoPopupWhileTheProfileCannotLoad() {
		TestApp.loginNewUser("小明");
		String ip = NetInterface.IP;
		try {
			// An address the profile load cannot reach. Without a loaded profile the age row must
			// not open its popup.
			NetInterface.IP = "http://127.0.0.1:9/";
			UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
			click(edit, R.id.linelayout_nianling);
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		} finally {
			NetInterface.IP = ip;
		}
	}

	@Test
	public void anInvalidIdNumberIsNotTakenAndOneEndingInAnUppercaseXIs() {
		UserInfoEditActivity edit = openProfile(TestApp.loginNewUser("小明"));
		View popup = popup(edit, R.id.linelayout_sfzhmhm);
		((EditText) popup.findViewById(R.id.etMsg)).setText("34010419900101");
		// Counted before the tap. The refusal toast raises the count to toasts + 1, so the wait
		// below needs a further update toast, after which the stored ID number must still be
		// empty.
		int toasts = ShadowToast.shownToastCount();
		popup.findViewById(R.id.btnCommit).performClick();
		assertEquals("请输入合法的身份证", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(edit, R.id.id_user_sfzhhm));
		waitForToasts(toasts + 1, "用户信息更新完成");
		assertEquals("", stored().getUserIdNumber());

		// An eighteen-character number ending in an uppercase X is accepted and shown.
		popup = popup(edit, R.id.linelayout_sfzhmhm);
		((EditText) popup.findViewById(R.id.etMsg)).setText("11010519491231002X");
		saved(popup, R.id.btnCommit);
		assertEquals("11010519491231002X", text(edit, R.id.id_user_sfzhhm));
	}
}
