/*
 * Exercises the exam-track screens against the HTTP backend started by TestApp.server: the record
 * list, the download service that fetches a record's files in parts into DOWNLOAD_PATH, the replay
 * that reads those files and speaks faults through TextToSpeech, and the grouped status screen.
 * setUp fixes the local user to uid 1 and clears the one record's rows in save.db and the thread
 * table, so every test starts from "not downloaded". Downloads are driven by taking the service
 * intent the row starts and running DownloadService by hand, then polling the adapter's state.
 * Replay timing is observed by idling the main looper in real time. The files under FILES are the
 * expected bytes of every download and the source for the replay's files.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.BackProjectAdapter;
import com.brivirex.xi_ha_xue_che.student.db.SaveBackDaoImpl;
import com.brivirex.xi_ha_xue_che.student.db.ThreadDAOImpl;
import com.brivirex.xi_ha_xue_che.student.model.FileInfo;
import com.brivirex.xi_ha_xue_che.student.model.ItemContent;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.model.ThreadInfo;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.service.DownloadService;
import com.brivirex.xi_ha_xue_che.student.service.DownloadTask;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The exam-track jobs against the replacement server, as the mine tab's row starts them: the
 * seeded user's exam records listed (also offline from save.db), a record downloaded in parts and
 * opened, the replay (car, voice, timeline, pause) and its grouped status list; a download stopped
 * and resumed, a record with no files.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
	/**
	 * The server's copies of the track files, used both as expected bytes and as inputs copied in
	 * for the replay.
	 */
	private static final File FILES = new File("stubs/server/files/track");
	private Application app;

	@Before
	public void setUp() {
		TestApp.server();
		app = RuntimeEnvironment.getApplication();
		// the exam records are the seeded user's (user 1)
		Mine user = new Mine();
		// Uid 1 because the server's exam records belong to that user. The list asks for this
		// user's records.
		user.setUid(1);
		user.setTelphone("13800000001");
		user.setName("学员");
		new SaveLocalUserInfo(app).setUserInfo(user);
		// this test's external storage, as FileListAdapter reads it
		DownloadService.DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/downloads/";
		// save.db outlives a test (SaveHelper keeps the first context): the record starts afresh
		new SaveBackDaoImpl(app).delete(recordUrl());
		// Also drops the saved download parts, so a half-done download from another test cannot
		// resume here.
		new ThreadDAOImpl(app).deleteThread(recordUrl());
	}

	@After
	public void tearDown() {
		TestApp.settle();
	}

	@Test
	public void myExamRecordsAreListedWithTheirState() {
		TrajectoryPlayBackActivity list = openList();
		View row = row(list, 0);
		// The time column combines the record's index with its time.
		assertEquals("第1条10:15", text(row, R.id.tv_time));
		assertEquals("06月01日", text(row, R.id.tv_date));
		assertEquals("合肥市第一考场", text(row, R.id.tv_site));
		assertEquals("合肥市蜀山区习友路1号", text(row, R.id.tv_gps));
		// The download icon means not downloaded. After a download the same view shows play_pause.
		assertEquals(R.drawable.xiazai, background(row.findViewById(R.id.xiazai)));
		// State 0 means not downloaded. The download test expects 2 once the record is complete.
		assertEquals("kept in save.db, not downloaded", 0, new SaveBackDaoImpl(app).state(recordUrl()));
	}

	@Test
	public void aRecordIsDownloadedInPartsAndOpensTheReplay() throws Exception {
		TrajectoryPlayBackActivity list = openList();
		download(list, 0);
		assertEquals(R.drawable.play_pause, background(row(list, 0).findViewById(R.id.xiazai)));
		assertEquals(2, new SaveBackDaoImpl(app).state(recordUrl()));
		// The service stops itself once all its files are done.
		assertNotNull("the service is stopped", shadowOf(app).getNextStoppedService());
		assertFile("site1", "site1.txt");
		assertFile("car1", "car1.txt");
		// Completed downloads leave no part rows behind. A stopped download is the only case that
		// keeps them.
		assertEquals(0, new ThreadDAOImpl(app).getThreads(recordUrl()).size());

		// The same button on a downloaded row opens the replay instead of downloading.
		row(list, 0).findViewById(R.id.xiazai).performClick();
		Intent replay = shadowOf(list).getNextStartedActivity();
		assertEquals(TrajectoryPlayBackViewActivity.class.getName(), replay.getComponent().getClassName());
		// The GPS file is saved under the record's date-time name. The site and car files keep
		// their own names.
		assertEquals(DownloadService.DOWNLOAD_PATH + "2016年06月01日 10:15", replay.getStringExtra("GPSPath"));
		assertEquals(DownloadService.DOWNLOAD_PATH + "site1", replay.getStringExtra("SitePath"));
		assertEquals(DownloadService.DOWNLOAD_PATH + "car1", replay.getStringExtra("CarPath"));
	}

	@Test
	public void aStoppedDownloadResumesWhereItStopped() throws Exception {
		// a stop (ACTION_STOP sets isPause) that comes before the parts are in: each part saves
		// what it has
		int length = (int) new File(FILES, "gps1.txt").length();
		// The length comes from the server's copy, so the three parts together cover exactly the
		// whole file.
		FileInfo fileInfo = new FileInfo(0, recordUrl(), "2016年06月01日 10:15", length, 0);
		new File(DownloadService.DOWNLOAD_PATH).mkdirs();
		DownloadTask stopped = new DownloadTask(app, fileInfo, 3);
		// Set before downLoad so each part's thread sees the stop early, saves its progress and
		// quits.
		stopped.isPause = true;
		stopped.downLoad();
		final ThreadDAOImpl threads = new ThreadDAOImpl(app);
		// Waits until three part rows exist and each has recorded some progress; a 0 means a part
		// has not saved yet.
		TestApp.waitFor("the parts saved", new Callable<Boolean>() {
			public Boolean call() {
				List<ThreadInfo> parts = threads.getThreads(recordUrl());
				for (ThreadInfo part : parts) {
					if (part.getFinished() == 0) {
						return false;
					}
				}
				return parts.size() == 3;
			}
		});
		for (ThreadInfo part : threads.getThreads(recordUrl())) {
			// start plus finished below end means the part stopped before covering its whole
			// range.
			assertTrue("stopped inside its part", part.getStart() + part.getFinished() < part.getEnd());
		}

		// the record's download button starts it again
		TrajectoryPlayBackActivity list = openList();
		download(list, 0);
		// The resumed download runs to the end and clears the saved parts.
		assertEquals(0, threads.getThreads(recordUrl()).size());
	}

	@Test
	public void theReplayMovesTheCarSpeaksTheFaultsAndPauses() throws Exception {
		ActivityController<TrajectoryPlayBackViewActivity> controller = openReplay(true);
		final TrajectoryPlayBackViewActivity replay = controller.get();
		final TextView time = (TextView) replay.findViewById(R.id.xiebulai);
		TestApp.waitFor("the track loaded", new Callable<Boolean>() {
			public Boolean call() {
				// The car position is set only after the track files are parsed.
				return replay.gps != null && replay.gps.getCarX() != null;
			}
		});
		// Worked number: 232 samples × 400 ms = 92.8 s, which shows as 01:32 in the total time.
		assertTrue("232 samples, 400 ms each", time.getText().toString().endsWith("/01:32"));
		assertEquals(232, replay.gpsList.size());
		// Robolectric's TextToSpeech shadow keeps the init listener but does not call it. Until
		// onInit(SUCCESS) runs, nothing is spoken.
		speechReady();
		TestApp.waitFor("the first fault", new Callable<Boolean>() {
			public Boolean call() {
				return spoken().contains("倒车入库中途停车,扣10分");
			}
		});
		// The project name is spoken before its first fault.
		assertEquals("倒车入库", spoken().get(0));
		assertTrue("the car moved", Float.valueOf(replay.gps.getCarX()) > -58f);

		ImageView pause = (ImageView) replay.findViewById(R.id.pause);
		pause.performClick();
		assertEquals(R.drawable.play, background(pause));
		// The first 600 ms is longer than one 400 ms step, so a tick already under way can land
		// before the held time is read.
		idle(600);
		final String held = time.getText().toString();
		// A further 1200 ms (three steps) with the time unchanged shows playback is really paused.
		idle(1200);
		assertEquals("paused", held, time.getText().toString());
		pause.performClick();
		assertEquals(R.drawable.pause, background(pause));
		TestApp.waitFor("playing again", new Callable<Boolean>() {
			public Boolean call() {
				return !held.equals(time.getText().toString());
			}
		});
		// Destroying the replay stops its playback so it does not run into later tests.
		controller.pause().stop().destroy();
	}

	@Test
	public void theStatusScreenListsTheFaultsByProjectAndTheReplayGoesOnAfterIt() throws Exception {
		ActivityController<TrajectoryPlayBackViewActivity> controller = openReplay(true);
		final TrajectoryPlayBackViewActivity replay = controller.get();
		TestApp.waitFor("the track loaded", new Callable<Boolean>() {
			public Boolean call() {
				return replay.gpsList.size() > 0;
			}
		});
		replay.findViewById(R.id.statumenu).performClick();
		// An array holder so the anonymous Callable can hand back the intent it found.
		final Intent[] started = new Intent[1];
		TestApp.waitFor("the status screen", new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(replay).getNextStartedActivity();
				return started[0] != null;
			}
		});
		// The replay is paused and stopped, as when the status screen covers it.
		controller.pause().stop();
		TrajectoryPlayBackStatusActivity status = Robolectric.buildActivity(TrajectoryPlayBackStatusActivity.class,
				started[0]).setup().get();
		final ExpandableListView listView = (ExpandableListView) status.findViewById(R.id.backdata);
		TestApp.waitFor("the groups", new Callable<Boolean>() {
			public Boolean call() {
				// The adapter is set only once the grouped data has loaded.
				return listView.getExpandableListAdapter() != null;
			}
		});
		BackProjectAdapter adapter = (BackProjectAdapter) listView.getExpandableListAdapter();
		String[] projects = { "倒车入库", "侧方停车", "直角转弯", "曲线行驶", "坡道定点停车与起步" };
		assertEquals(projects.length, adapter.getGroupCount());
		for (int i = 0; i < projects.length; i++) {
			assertEquals(projects[i], ((ItemContent) adapter.getGroup(i)).getTopString());
		}
		assertEquals("倒车入库中途停车 扣10分", child(adapter, listView, 0, 0, null));
		assertEquals("项目合格", child(adapter, listView, 1, 0, null));
		assertEquals("项目合格", child(adapter, listView, 2, 0, null));
		// Passes group 0's fault row as the convertView for group 3, so the adapter must overwrite
		// the old text.
		assertEquals("a recycled row shows its own fault", "曲线行驶中途停车 扣10分",
				child(adapter, listView, 3, 0, adapter.getChildView(0, 0, false, null, listView)));
		assertEquals("项目合格", child(adapter, listView, 4, 0, null));
		// The first group starts expanded.
		assertTrue(listView.isGroupExpanded(0));

		// back from the status screen, the replay goes on
		final TextView time = (TextView) replay.findViewById(R.id.xiebulai);
		final String held = time.getText().toString();
		status.findViewById(R.id.titlebar_back).performClick();
		// The lifecycle steps of coming back from the status screen, after which the time must
		// start moving again.
		controller.restart().resume();
		TestApp.waitFor("playing again", new Callable<Boolean>() {
			public Boolean call() {
				return !held.equals(time.getText().toString());
			}
		});
		controller.pause().stop().destroy();
	}

	@Test
	public void aRecordWithNoFilesAsksForANewDownload() {
		ActivityController<TrajectoryPlayBackViewActivity> controller = openReplay(false);
		TestApp.waitFor("the notice", new Callable<Boolean>() {
			public Boolean call() {
				return "请检查网络,重新下载记录".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		TextView time = (TextView) controller.get().findViewById(R.id.xiebulai);
		// With no files the time display stays at its starting value.
		assertEquals("0.00/00:00", time.getText().toString());
		controller.pause().stop().destroy();
	}

	@Test
	public void withNoNetworkTheRecordsComeFromSaveDb() {
		// Opening the list once stores the server's record in save.db.
		openList();
		// Marks the record as downloaded (state 2) so the offline row must show the play icon.
		new SaveBackDaoImpl(app).update(2, recordUrl());
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the list falls back to save.db.
		shadowOf(cm).setActiveNetworkInfo(null);
		// Changes IpAddress so that no server reply can supply the list.
		NetInterface.IpAddress = "http://127.0.0.1:9/";

		TrajectoryPlayBackActivity list = Robolectric.buildActivity(TrajectoryPlayBackActivity.class,
				new Intent(app, TrajectoryPlayBackActivity.class)).setup().get();
		ListView listView = (ListView) list.findViewById(R.id.backdata);
		// The one record comes only from save.db.
		assertEquals(1, listView.getAdapter().getCount());
		View row = row(list, 0);
		assertEquals("合肥市第一考场", text(row, R.id.tv_site));
		assertEquals("合肥市蜀山区习友路1号", text(row, R.id.tv_gps));
		assertEquals("downloaded before", R.drawable.play_pause, background(row.findViewById(R.id.xiazai)));
		// The "no records" notice stays hidden because save.db had a row.
		assertEquals(View.GONE, list.findViewById(R.id.nolistback).getVisibility());
	}

	// --- helpers

	/** The list as the mine tab's exam-track row opens it, once the server's records are in. */
	private TrajectoryPlayBackActivity openList() {
		final TrajectoryPlayBackActivity list = Robolectric.buildActivity(TrajectoryPlayBackActivity.class,
				new Intent(app, TrajectoryPlayBackActivity.class)).setup().get();
		final ListView listView = (ListView) list.findViewById(R.id.backdata);
		TestApp.waitFor("the records", new Callable<Boolean>() {
			public Boolean call() {
				return listView.getAdapter() != null && listView.getAdapter().getCount() > 0;
			}
		});
		// The server holds exactly one record for user 1.
		assertEquals(1, listView.getAdapter().getCount());
		return list;
	}

	/** Taps the row's download button, runs the service it starts and waits for the row's finish. */
	private void download(final TrajectoryPlayBackActivity list, final int position) throws Exception {
		final int[] finished = new int[1];
		// Registered before the click so no ACTION_FINISHED broadcast is missed. There is one
		// broadcast per finished file.
		app.registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				finished[0]++;
			}
		}, new IntentFilter("ACTION_FINISHED"));
		row(list, position).findViewById(R.id.xiazai).performClick();
		final Intent[] start = new Intent[1];
		// Robolectric records started services without running them, so the test polls for the
		// intent and runs the service itself.
		TestApp.waitFor("the download service", new Callable<Boolean>() {
			public Boolean call() {
				start[0] = shadowOf(app).getNextStartedService();
				return start[0] != null;
			}
		});
		assertEquals("ACTION_START", start[0].getAction());
		// create plus startCommand runs the service's onStartCommand with the recorded
		// ACTION_START intent.
		Robolectric.buildService(DownloadService.class, start[0]).create().startCommand(0, 1);
		final ListView listView = (ListView) list.findViewById(R.id.backdata);
		TestApp.waitFor("the record downloaded", new Callable<Boolean>() {
			public Boolean call() {
				// The list's FileInfo reaches state 2 when the row's own (GPS) file has finished.
				return ((FileInfo) listView.getAdapter().getItem(position)).getState() == 2;
			}
		});
		assertEquals("2016年06月01日 10:15下载完毕", ShadowToast.getTextOfLatestToast());
		assertFile("2016年06月01日 10:15", "gps1.txt");
		// the site and car files finish on their own
		TestApp.waitFor("the three files", new Callable<Boolean>() {
			public Boolean call() {
				return finished[0] >= 3;
			}
		});
	}

	private static void assertFile(String name, String serverName) throws Exception {
		// Compares the whole downloaded file byte for byte with the server's copy.
		assertArrayEquals(name, Files.readAllBytes(new File(FILES, serverName).toPath()),
				Files.readAllBytes(new File(DownloadService.DOWNLOAD_PATH, name).toPath()));
	}

	/** The replay as FileListAdapter opens it, over the downloaded files (or none). */
	private ActivityController<TrajectoryPlayBackViewActivity> openReplay(boolean withFiles) {
		try {
			File dir = new File(DownloadService.DOWNLOAD_PATH);
			dir.mkdirs();
			if (withFiles) {
				// REPLACE_EXISTING lets a replay test overwrite files left by an earlier download.
				Files.copy(new File(FILES, "gps1.txt").toPath(), new File(dir, "2016年06月01日 10:15").toPath(), REPLACE_EXISTING);
				Files.copy(new File(FILES, "site1.txt").toPath(), new File(dir, "site1").toPath(), REPLACE_EXISTING);
				Files.copy(new File(FILES, "car1.txt").toPath(), new File(dir, "car1").toPath(), REPLACE_EXISTING);
			}
		} catch (Exception e) {
			// Wraps the checked IOException so callers need no throws clause.
			throw new RuntimeException(e);
		}
		Intent intent = new Intent(app, TrajectoryPlayBackViewActivity.class);
		intent.putExtra("GPSPath", DownloadService.DOWNLOAD_PATH + "2016年06月01日 10:15");
		intent.putExtra("SitePath", DownloadService.DOWNLOAD_PATH + "site1");
		intent.putExtra("CarPath", DownloadService.DOWNLOAD_PATH + "car1");
		return Robolectric.buildActivity(TrajectoryPlayBackViewActivity.class, intent).setup();
	}

	/** Android's TextToSpeech (under the Baidu stand-in) is ready. */
	private static void speechReady() {
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
	}

	private static List<String> spoken() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
	}

	private static String recordUrl() {
		return NetInterface.IpAddress + "files/track/gps1.txt";
	}

	private static View row(TrajectoryPlayBackActivity list, int position) {
		ListView listView = (ListView) list.findViewById(R.id.backdata);
		// A fresh FrameLayout serves only as the parent for inflating the row, not as the list
		// itself.
		return listView.getAdapter().getView(position, null, new FrameLayout(list));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int background(View view) {
		// Robolectric records the drawable's resource id, so the icon can be compared with
		// R.drawable values.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static String child(BackProjectAdapter adapter, ExpandableListView parent, int group, int child,
			View convertView) {
		View row = adapter.getChildView(group, child, false, convertView, parent);
		TextView deal = (TextView) row.findViewById(R.id.dealtxt);
		// A passed project's row has no fault text view, so its pass text is returned instead.
		if (deal == null) {
			return text(row, R.id.hegetxt);
		}
		return deal.getText() + " " + text(row, R.id.dealcount);
	}

	private static void idle(long millis) {
		// Idles the main looper every 20 ms for the given wall-clock time, so timer ticks and work
		// posted from other threads keep running while the test waits.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
