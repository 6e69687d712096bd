/*
 * Downloads one file in byte ranges on several threads and stores each range's progress through
 * ThreadDAO, so a paused or failed download can resume. downLoad reads the saved ranges for the
 * file's URL. If there are none, it splits the length into mThreadCount ranges and stores them. It
 * then starts one DownloadThread per range. Each thread writes its range into the shared target
 * file, adds to the shared mFinised count and broadcasts ACTION_UPDATE percentages. Each thread
 * that completes its range calls checkAllThreadFinished, which acts only once every thread is
 * done: it clears the saved ranges, updates SaveBackDaoImpl and broadcasts ACTION_FINISHED.
 */
package com.brivirex.xi_ha_xue_che.student.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brivirex.xi_ha_xue_che.student.db.SaveBackDaoImpl;
import com.brivirex.xi_ha_xue_che.student.db.ThreadDAO;
import com.brivirex.xi_ha_xue_che.student.db.ThreadDAOImpl;
import com.brivirex.xi_ha_xue_che.student.model.FileInfo;
import com.brivirex.xi_ha_xue_che.student.model.ThreadInfo;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask {
	private Context mContext = null;
	private FileInfo mFileInfo = null;
	private ThreadDAO mDao = null;
	/**
	 * Byte total across all threads. Each thread first adds the bytes its range had before this
	 * run, so the percentage counts earlier progress.
	 */
	private int mFinised = 0;
	/**
	 * Checked by every DownloadThread after each chunk it writes; setting it true makes each
	 * thread save its offset and return.
	 */
	public boolean isPause = false;
	private int mThreadCount;// 线程数量

	// 下载的线程集合
	private List<DownloadThread> mDownloadThreadList = null;
	private List<ThreadInfo> threads;
	
	// 构造方法
	public DownloadTask(Context mContext, FileInfo mFileInfo, int threadCount) {
		this.mContext = mContext;
		this.mFileInfo = mFileInfo;
		this.mThreadCount = threadCount;
		mDao = new ThreadDAOImpl(mContext);
	}

	public synchronized void fix(String filepath) {
		    
			threads= mDao.getThreads(filepath);
			
			
	}
	public synchronized void insert(ThreadInfo mInfo) {
		
		mDao.insertThread(mInfo);
	}

	// 初始化
	public void downLoad() {
		fix(mFileInfo.getUrl());
		// 读取数据库的线程信息
		List<ThreadInfo> threads = mDao.getThreads(mFileInfo.getUrl());
		ThreadInfo threadInfo = null;
		if (0 == threads.size()) {
			// 计算每个线程下载的长度
			int len = mFileInfo.getLength() / mThreadCount;
			for (int i = 0; i < mThreadCount; i++) {
				// 初始化线程信息对象
				threadInfo = new ThreadInfo(i, mFileInfo.getUrl(), len * i, (i + 1) * len - 1, 0);
				if (mThreadCount - 1 == i) {
					threadInfo.setEnd(mFileInfo.getLength());
				}
				// 添加到线程信息集合中
				threads.add(threadInfo);
				// Persisted at once so that a later downLoad finds these ranges and resumes them.
				insert(threadInfo);
			}

		}
		mDownloadThreadList = new ArrayList<DownloadThread>();
		// 启动多个线程进行下载
		// a part that ends first must find the whole list (checkAllThreadFinished waits for it)
		synchronized (this) {
		for (ThreadInfo info : threads) {
			DownloadThread thread = new DownloadThread(info);
			thread.start();// 到子线程代码
			// 添加线程到集合中
			mDownloadThreadList.add(thread);
		}
		}
	}

	// 判断是否所有的线程都执行完毕
	private synchronized void checkAllThreadFinished() {
		// Paused or failed threads return without setting isFinished, so in that run nothing is
		// deleted or broadcast.
		boolean allFinished = true;
		// 遍历线程集合，判断线程是否都执行完毕
		for (DownloadThread downloadThread : mDownloadThreadList) {
			if (!downloadThread.isFinished) {
				allFinished = false;
				break;
			}
		}
		if (allFinished) {
			// 删除线程信息,即都下完时要把线程信息置空
			mDao.deleteThread(mFileInfo.getUrl());
			
			if(String.valueOf(mFileInfo.getState()) != null){
				SaveBackDaoImpl SaveDao= new SaveBackDaoImpl(mContext);
				SaveDao.update(2,mFileInfo.getUrl());
			}
			
			
			Intent intent = new Intent("ACTION_FINISHED");
			intent.putExtra("fileInfo", mFileInfo);
			if(String.valueOf(mFileInfo.getState()) != null){
				intent.putExtra("state", 2);
			}
			// The id lets receivers match the broadcast to the file.
			intent.putExtra("id", mFileInfo.getId());
			mContext.sendBroadcast(intent);
		}
	}

	/**
	 * 
	 * 下载线程
	 * 
	 * */
	@SuppressWarnings("unused")
	private class DownloadThread extends Thread {
		private ThreadInfo mThreadInfo = null;
		public boolean isFinished = false;

		// 初始化线程信息对象
		public DownloadThread(ThreadInfo mInfo) {

			this.mThreadInfo = mInfo;

		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			RandomAccessFile raf = null;
			InputStream input = null;

			try {
				URL url = new URL(mThreadInfo.getUrl());

				conn = (HttpURLConnection) url.openConnection();

				conn.setConnectTimeout(5 * 1000);
				conn.setRequestMethod("GET");

				// Resume point: for a range starting at 333 with 100 bytes done, the request is
				// bytes=433-665, and the file is sought to 433, so the data lands at its own
				// offset.
				int start = mThreadInfo.getStart() + mThreadInfo.getFinished();
				conn.setRequestProperty("Range", "bytes=" + start + "-" + mThreadInfo.getEnd());

				File file = new File(DownloadService.DOWNLOAD_PATH, mFileInfo.getFileName());	
				// In "rwd" mode, content writes go synchronously to the storage device; threads
				// share the file but write disjoint offsets.
				raf = new RandomAccessFile(file, "rwd");
				raf.seek(start);
				Intent intent = new Intent();
				intent.setAction("ACTION_UPDATE");
				mFinised += mThreadInfo.getFinished();
				Log.i("mFinised", mThreadInfo.getId() + "finished = " + mThreadInfo.getFinished());

				// 开始下载
				if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
					// 读取数据
					input = conn.getInputStream();
					byte[] buffer = new byte[4 * 1024];
					int len = -1;
					long time = System.currentTimeMillis();
					while ((len = input.read(buffer)) != -1) {
						// 写入文件
						raf.write(buffer, 0, len);
						mFinised += len;
						mThreadInfo.setFinished(mThreadInfo.getFinished() + len);
						if (System.currentTimeMillis() - time > 0) {
							time = System.currentTimeMillis();
							// Long arithmetic keeps mFinised * 100 from overflowing int; for
							// example, 500 of 1000 bytes gives 50.
							int progress = (int) (mFinised * 100L / mFileInfo.getLength());
							
							// 发送进度给activity
							if (progress > mFileInfo.getFinished()) {
								intent.putExtra("finished", progress);
								intent.putExtra("id", mFileInfo.getId());
								mContext.sendBroadcast(intent);
							}
							
						}
						// 如果暂停，保存数据进度
						if (isPause) {
							// The saved finished count becomes the resume offset the next time
							// downLoad reads this range.
							mDao.updateThread(mThreadInfo.getUrl(), mThreadInfo.getId(), mThreadInfo.getFinished());
							Log.i("mThreadInfo", mThreadInfo.getId() + "finished = " + mThreadInfo.getFinished());
							return;
						}
					}
					// 标识执行完毕
					isFinished = true;

					// 判断所有的执行完毕
					checkAllThreadFinished();

				}
			} catch (Exception e) {
				e.printStackTrace();
				// 出错时保存进度，以便下次继续下载
				mDao.updateThread(mThreadInfo.getUrl(), mThreadInfo.getId(), mThreadInfo.getFinished());
			} finally {
				try {
					if (conn != null) {
						conn.disconnect();
					}
					if (raf != null) {
						raf.close();
					}
					if (input != null) {
						input.close();
					}
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

		}
	}
}
