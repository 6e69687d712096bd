/*
 * onStartCommand starts one InitThread per file; each probes its URL on its own thread and on
 * success posts MSG_INIT to mHandler, which runs on the main thread, builds and starts a
 * DownloadTask and records it in mTasks by URL. ACTION_STOP looks the task up by the same URL, so
 * a stop that arrives before its MSG_INIT finds nothing and has no effect.
 */
package com.brivirex.xi_ha_xue_che.student.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.FileInfo;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads an exam record's files (the GPS record, its site and car files) into DOWNLOAD_PATH.
 * "ACTION_START" finds each file's length, makes the local file that long and hands it to a
 * DownloadTask, which fetches it in parts; "ACTION_STOP" pauses the record's task, whose saved
 * parts a later "ACTION_START" resumes.
 */
public class DownloadService extends Service {
	/**
	 * Built once at class load from the external storage root, so every file lands in this one
	 * folder under its FileInfo file name.
	 */
	public static String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/downloads/";
	private static final int MSG_INIT = 0;
	private static final int THREAD_COUNT = 3;
	// 下载任务，按文件地址
	private Map<String, DownloadTask> mTasks = new HashMap<String, DownloadTask>();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as when the system restarts the service, goes straight to the default
		// handling.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		if ("ACTION_START".equals(intent.getAction())) {
			FileInfo fileInfo = (FileInfo) intent.getSerializableExtra("fileInfo");
			FileInfo sitefile = (FileInfo) intent.getSerializableExtra("sitefile");
			FileInfo carfile = (FileInfo) intent.getSerializableExtra("carfile");
			// The three probes run in parallel, so their MSG_INIT messages, and thus their tasks,
			// may come in any order.
			new InitThread(sitefile).start();
			new InitThread(carfile).start();
			new InitThread(fileInfo).start();
		} else if ("ACTION_STOP".equals(intent.getAction())) {
			FileInfo fileInfo = (FileInfo) intent.getSerializableExtra("fileInfo");
			DownloadTask task = mTasks.get(fileInfo.getUrl());
			if (task != null) {
				task.isPause = true;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_INIT:
				FileInfo fileInfo = (FileInfo) msg.obj;
				Logging.i("DownloadService", "init " + fileInfo.getFileName() + " " + fileInfo.getLength());
				DownloadTask task = new DownloadTask(DownloadService.this, fileInfo, THREAD_COUNT);
				task.downLoad();
				// A second start for the same URL replaces the entry with the new task, so a later
				// stop reaches only the newest one.
				mTasks.put(fileInfo.getUrl(), task);
				break;
			}
		}
	};

	/**
	 * 取得文件长度，在本地建同样长的文件
	 */
	class InitThread extends Thread {
		private FileInfo mFileInfo = null;

		public InitThread(FileInfo mFileInfo) {
			this.mFileInfo = mFileInfo;
		}

		public void run() {
			HttpURLConnection conn = null;
			RandomAccessFile raf = null;
			try {
				URL url = new URL(mFileInfo.getUrl());
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5 * 1000);
				conn.setRequestMethod("GET");
				// length stays -1 unless the reply is 200; a reply without a Content-Length also
				// gives -1, and both end the probe here without touching the disk.
				int length = -1;
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					length = conn.getContentLength();
				}
				if (length <= 0) {
					Logging.i("DownloadService", mFileInfo.getUrl() + " -> " + conn.getResponseCode());
					return;
				}
				File dir = new File(DOWNLOAD_PATH);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File file = new File(dir, mFileInfo.getFileName());
				// Mode rwd writes file content through to storage on every write; setLength sizes
				// the file to the whole download up front so parts can be written at any offset.
				raf = new RandomAccessFile(file, "rwd");
				raf.setLength(length);
				// The length goes on the FileInfo before posting, so the handler and DownloadTask
				// see the real size.
				mFileInfo.setLength(length);
				mHandler.obtainMessage(MSG_INIT, mFileInfo).sendToTarget();
			} catch (Exception e) {
				Logging.i("DownloadService", String.valueOf(e));
			} finally {
				try {
					if (conn != null) {
						conn.disconnect();
					}
					if (raf != null) {
						raf.close();
					}
				} catch (Exception e) {
					Logging.i("DownloadService", String.valueOf(e));
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
