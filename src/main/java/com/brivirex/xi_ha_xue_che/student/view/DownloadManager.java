/*
 * Downloads a file from a URL into the xihaStudentDownload folder on external storage while a
 * progress dialog is shown. checkUpdateInfo shows the dialog and then starts a worker thread. The
 * thread reads the response in 1024-byte chunks, stores a percentage in progress, and posts
 * message codes to mHandler. The handler updates or dismisses the dialog and, on success, calls
 * downlistener with the file name. Cancelling the dialog sets interceptFlag, which the read loop
 * checks after each write, and isFileExists looks in the same folder.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 视频文件下载管理类
 * 
 */
public class DownloadManager {
	private Context mContext;
	private String updateMsg = "视频还未下载，是否下载";
	private String downUrl = "";
	private String saveFileName = "";
	private Dialog downloadDialog;
	private CustomDialog hintDialog;
	/**
	 * Called with saveFileName as passed to the constructor, not the full path, and only when the
	 * stream ends normally.
	 */
	public DownFinishedClickListener downlistener;
	/**
	 * Static, so it is shared by all instances: it holds the folder path after a normal start, and
	 * the full file path after an error.
	 */
	private static String savePath = "";

	public interface DownFinishedClickListener {
		void onDownFinishedClick(String desPath);
	}

	/**
	 * Written on the worker thread and read by mHandler: 512 bytes read of 2048 gives 25.
	 */
	private int progress; // 下载进度条数值

	/**
	 * Codes posted by the worker thread, each handled by one case in mHandler.
	 */
	private static final int DOWN_UPDATE = 1;

	private static final int DOWN_OVER = 2;

	private static final int DOWN_Error = 3;

	private static final int DOWN_Exceed = 4;

	private Thread downLoadThread;

	/**
	 * Volatile because the dialog's left button sets it on the UI thread while the download loop
	 * reads it on the worker thread.
	 */
	private volatile boolean interceptFlag = false;

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWN_UPDATE:
				hintDialog.mProgress.setProgress(progress);
				break;
			case DOWN_OVER:
				hintDialog.dismiss();
				if (downlistener != null)
					downlistener.onDownFinishedClick(saveFileName);
				break;
			case DOWN_Error:
				hintDialog.dismiss();
				UIHelper.ToastMessage(mContext, "视频下载异常，请重新操作");
				break;
			case DOWN_Exceed:
				hintDialog.dismiss();
				UIHelper.ToastMessage(mContext, "存储空间不足，无法下载");
				break;
			default:
				break;
			}
		};
	};

	public DownloadManager(Context paramContext, String sdownUrl,
			String sfileName) {
		this.mContext = paramContext;
		downUrl = sdownUrl;
		saveFileName = sfileName;
	}

	/**
	 * Tests only that the file exists, using the same folder that the download writes to.
	 */
	public static boolean isFileExists(String fileName) {
		File file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "xihaStudentDownload"
				+ File.separator + fileName);
		if (file.exists())
			return true;
		return false;
	}

	/**
	 * 显示下载对话框并开始下载
	 */
	public void checkUpdateInfo() {
		showDownloadDialog();
	}

	/**
	 * 显示下载对话框
	 */
	private void showDownloadDialog() {
		hintDialog = new CustomDialog(mContext, R.style.hintDialog,
				"",
				"",
				"",
				new CustomDialog.DialogClickListener() {
					@Override
					public void onRightBtnClick(Dialog dialog) {

					}

					@Override
					public void onLeftBtnClick(Dialog dialog) {
						// Stops the loop after the chunk in progress; no message is posted then,
						// so the dialog is dismissed here.
						interceptFlag = true;
						dialog.dismiss();
					}
				});
		// The dialog is created before the thread starts, so hintDialog is set by the time
		// mHandler gets a message.
		hintDialog.show();
		downloadFile();
	}

	/**
	 * 异步下载文件
	 */
	private void downloadFile() {
		downLoadThread = new Thread(mdownFileRunnable);
		downLoadThread.start();
	}

	/**
	 * 下载文件线程
	 */
	private Runnable mdownFileRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				URL url = new URL(downUrl);

				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				Logging.i("下载文件大小:" + length);
				InputStream is = conn.getInputStream();
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					savePath = Environment.getExternalStorageDirectory()
							.getAbsolutePath()
							+ File.separator
							+ "xihaStudentDownload" + File.separator;
					Logging.i("视频存放路径:" + savePath);
					Logging.i("存储剩余空间:" + UIHelper.getAvailaleSize());
					// The reported size must fit in the free space from UIHelper.getAvailaleSize;
					// otherwise nothing is written and DOWN_Exceed is posted.
					if (length <= UIHelper.getAvailaleSize()) {
						File file = new File(savePath);
						if (!file.exists()) {
							file.mkdirs();
						}

						FileOutputStream fos = new FileOutputStream(savePath
								+ saveFileName);
						int count = 0;
						byte buf[] = new byte[1024];
						int numread;
						// A 3000-byte file reads as 1024, 1024 and 952 bytes, which reaches 100;
						// the next read returns -1 and posts DOWN_OVER before any write.
						do {
							numread = is.read(buf);
							count += numread;
							progress = (int) (((float) count / length) * 100);
							// 更新进度
							mHandler.sendEmptyMessage(DOWN_UPDATE);
							if (numread <= 0) {
								mHandler.sendEmptyMessage(DOWN_OVER);
								break;
							}
							fos.write(buf, 0, numread);
						} while (!interceptFlag);
						// numread tells the two loop exits apart: end of stream leaves it at -1 or
						// 0, and a cancel leaves it at the last positive chunk size.
						fos.close();
						is.close();
						// A cancelled download leaves no partial file for isFileExists to take for a
						// finished one.
						if (numread > 0) {
							new File(savePath + saveFileName).delete();
						}
					} else {
						conn.disconnect();
						mHandler.sendEmptyMessage(DOWN_Exceed);
					}
				}
			} catch (MalformedURLException e) {
				// Deletes any partial file so that isFileExists does not report it, then posts
				// DOWN_Error.
				savePath = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separator
						+ "xihaStudentDownload"
						+ File.separator
						+ saveFileName;
				Logging.i("视频删除路径:" + savePath);
				File file = new File(savePath);
				if (file.exists()) {
					file.delete();
				}
				mHandler.sendEmptyMessage(DOWN_Error);
				Logging.i("下载文件异常MalformedURLException" + e.getMessage());
			} catch (IOException e) {
				// Handled the same way as a malformed URL: the partial file is removed and the
				// dialog is dismissed with a toast.
				savePath = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separator
						+ "xihaStudentDownload"
						+ File.separator
						+ saveFileName;
				Logging.i("视频删除路径:" + savePath);
				File file = new File(savePath);
				if (file.exists()) {
					file.delete();
				}
				mHandler.sendEmptyMessage(DOWN_Error);
				Logging.i("下载文件异常IOException" + e.getMessage());
			}
		}
	};
}
