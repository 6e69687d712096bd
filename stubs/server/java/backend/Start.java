package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.HomeTabActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The app's start, not a test: Robolectric stands in for the device (on Wi-Fi) and hosts the app.
 * It starts the replacement server, points the app at it, launches the launcher HomeTabActivity and prints
 * what the screen shows, the selected tab above the tab bar. Robolectric's TabHost keeps each
 * tab's intent without starting it, so this starts the selected tab's activity from that intent,
 * as the TabHost would. Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Backend.pointApp();
		// the device is on Wi-Fi, so teaching videos are fetched from the address the server gives
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		HomeTabActivity tabs = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		Intent selected = shadowOf(shadowOf(tabs.mTabHost).getCurrentTabSpec()).getContentAsIntent();
		final Activity tab = Robolectric.buildActivity(
				Class.forName(selected.getComponent().getClassName()).asSubclass(Activity.class), selected)
				.setup().get();
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			boolean quiet = ((ThreadPoolExecutor) HttpUtil.getClient().getThreadPool()).getActiveCount() == 0;
			shadowOf(Looper.getMainLooper()).idle();
			if (quiet && ((AdapterView<?>) tab.findViewById(R.id.home_lv)).getAdapter() != null
					&& ((ViewPager) tab.findViewById(R.id.image_wall_gallery)).getAdapter() != null) {
				break;
			}
			Thread.sleep(20);
		}
		System.out.println();
		System.out.println("==== " + tabs.getString(R.string.app_name) + ": " + tabs.mTabHost.getCurrentTabTag()
				+ " (" + selected.getComponent().getShortClassName() + ") ====");
		print(tab.getWindow().getDecorView(), "");
		System.out.println("---- tab bar ----");
		print((View) tabs.findViewById(R.id.home_tab_home_linear).getParent(), "");
		System.out.println();
	}

	/** The texts of the visible views, indented by depth; a pager shows its count of pages. */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
			System.out.println(indent + "[图片轮播: " + ((ViewPager) view).getAdapter().getCount() + " 页]");
			return;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), group instanceof AdapterView ? indent + "  " : indent);
			}
		}
	}
}
