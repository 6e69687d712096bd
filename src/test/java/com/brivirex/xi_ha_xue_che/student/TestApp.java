/*
 * Gives the Robolectric tests their shared steps: pointing the app at the Backend server, polling
 * the main looper until a condition holds, fresh phone numbers, direct HTTP calls and a registered
 * user stored locally. waitFor is how the tests let asynchronous work finish. settle builds on
 * waitFor after each test so that no reply from one test lands in the next. loginNewUser combines
 * call, newPhone and Backend.lastCode.
 */
package com.brivirex.xi_ha_xue_che.student;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.InitVolley;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import backend.Backend;

/**
 * What the tests share: the replacement server, waiting for its replies, a logged-in user.
 */
public class TestApp {
	/**
	 * Counts up from a random start, and %08d pads the suffix to eight digits, so 42 becomes
	 * 13900000042.
	 */
	private static int nextPhone = new Random().nextInt(10000000);

	/** Starts the replacement server once per test run and points the app at it. */
	public static void server() {
		Backend.pointApp();
	}

	/** Runs the main looper until the condition holds (replies arrive on other threads). */
	public static void waitFor(String what, Callable<Boolean> condition) {
		// Ten seconds in all before the test fails.
		long end = System.currentTimeMillis() + 10000;
		try {
			while (true) {
				// Runs the work that replies have posted to the main thread; the UI callbacks run
				// here.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					// fail throws an AssertionError, which is not an Exception. It passes the
					// catch below and is reported as a test failure.
					fail("timed out waiting for " + what);
				}
				// Gives background threads time to work between checks.
				Thread.sleep(20);
			}
		} catch (Exception e) {
			// Exceptions from the condition or from an interrupted sleep are rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	/** A phone number no user of this test run has. */
	public static String newPhone() {
		return "139" + String.format("%08d", nextPhone++);
	}

	/**
	 * Cancels the Volley requests still on their way and waits until the async-http ones are
	 * answered and their replies handled, so that none reaches a later test (call it in @After).
	 */
	public static void settle() {
		RequestQueue queue = InitVolley.getInstance().getHttpQueue();
		if (queue != null) {
			// The filter accepts every request, so all of them are cancelled.
			queue.cancelAll(new RequestQueue.RequestFilter() {
				public boolean apply(Request<?> request) {
					return true;
				}
			});
		}
		final ThreadPoolExecutor pool = (ThreadPoolExecutor) HttpUtil.getClient().getThreadPool();
		final int[] quiet = new int[1];
		waitFor("late replies", new Callable<Boolean>() {
			public Boolean call() {
				// Counts the polls in a row at which every submitted task has completed, and any
				// unfinished task resets the count to 0. Three quiet polls are needed, so a
				// request submitted just after one quiet poll still resets the count.
				quiet[0] = pool.getTaskCount() == pool.getCompletedTaskCount() ? quiet[0] + 1 : 0;
				return quiet[0] >= 3;
			}
		});
	}

	/**
	 * Registers a new user on the server (with the code the server issued) and stores it as the
	 * logged-in user, under this name, as the login screen does.
	 */
	public static Mine loginNewUser(String name) {
		server();
		String phone = newPhone();
		try {
			// Has the server issue a type 0 code for the phone, so that Backend.lastCode has one
			// for register.php.
			call(NetInterface.IP + "_get_verification_code.php/phone/" + phone + "/type/0", null);
			// Every user made here gets the password 123456, which registeredPhone and the
			// password tests rely on. The server's data.id then becomes the uid.
			JSONObject reply = call(NetInterface.IP + "register.php",
					"phone=" + phone + "&pass=123456&code=" + Backend.lastCode(phone));
			Mine user = new Mine();
			user.setUid(reply.getJSONObject("data").getInt("id"));
			user.setTelphone(phone);
			user.setName(name);
			new SaveLocalUserInfo(RuntimeEnvironment.getApplication()).setUserInfo(user);
			return user;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** One request to the server: a GET, or a form POST when there is a body. */
	public static JSONObject call(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (form != null) {
			// setDoOutput makes the connection send a POST with the form as its body.
			c.setDoOutput(true);
			OutputStream out = c.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = c.getInputStream();
		// The \A delimiter makes the whole reply one token. An empty reply makes next throw.
		String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		// The reply must be a JSON object, or the constructor throws.
		return new JSONObject(body);
	}
}
