/*
 * run walks gpsList in order on whatever thread runs it, checking the pause and stop flags under
 * the object's lock before each sample; suspend, resume and destory change those flags under the
 * same lock and wake the waiting loop.
 */
package com.brivirex.xi_ha_xue_che.student.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.GpsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays an exam track back: hands the samples to the replay screen's handler one after another,
 * 400 ms apart (what 1, obj the sample, arg1 its index). suspend() holds it, resume() goes on,
 * destory() ends it.
 */
public class ReadThread implements Runnable {
	private static final int STEP = 400;
	private ArrayList<GpsData> gpsList;
	private Handler handler;
	private String name;
	private boolean isSuspend = false;
	private boolean isStop = false;

	public ReadThread(ArrayList<GpsData> gpsList, List<Integer> compareList, Handler handler, Context context,
			String name) {
		this.gpsList = gpsList;
		this.handler = handler;
		this.name = name;
	}

	@Override
	public void run() {
		try {
			for (int i = 0; i < gpsList.size(); i++) {
				synchronized (this) {
					// The while loop rechecks after every wake, so a wake without resume goes back
					// to waiting, while destory ends the wait.
					while (isSuspend && !isStop) {
						wait();
					}
					if (isStop) {
						return;
					}
				}
				Message msg = handler.obtainMessage(1, i, 0, gpsList.get(i));
				handler.sendMessage(msg);
				// A pause or stop takes effect only after this sleep, so no further sample is sent
				// once it lands; 10 samples take about 4 s.
				Thread.sleep(STEP);
			}
		} catch (InterruptedException e) {
			Logging.i(name, String.valueOf(e));
		}
	}

	public synchronized void suspend() {
		isSuspend = true;
	}

	public synchronized void resume() {
		isSuspend = false;
		notifyAll();
	}

	public synchronized void destory() {
		isStop = true;
		notifyAll();
	}
}
