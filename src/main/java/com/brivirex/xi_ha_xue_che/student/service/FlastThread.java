/*
 * Reads one text file on a worker and passes its contents to a Handler as a Message whose what is
 * 1, 2 or 3, depending on whether the constructor's path equals GPSPath, SitePath or CarPath.
 * Those paths must be set through their setters before run, since run only compares against them.
 * A path that matches none of them sends nothing.
 */
package com.brivirex.xi_ha_xue_che.student.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brivirex.xi_ha_xue_che.student.utils.TxtReader;

public class FlastThread implements Runnable {
	private boolean flag = true;

	private String Path;
	private Context context;
	private Handler handler;
	public String GPSPath;
	public String SitePath;
	public String CarPath;
	
	public FlastThread(String flastPath, Context bs, Handler sHandler) {
		context = bs;
		Path = flastPath;
		this.handler = sHandler;

	}

	@Override
	public void run() {
		String temp;
		// Taken from the handler's message pool and sent at most once per run, with the file text
		// as obj.
		Message msg = handler.obtainMessage();
		if (Path.equals(GPSPath)) {
			msg.what = 1;
			temp = TxtReader.getString(Path);
			msg.obj = temp;
			System.err.println("send" + temp);
			handler.sendMessage(msg);

		} else if (Path.equals(SitePath)) {
			msg.what = 2;
			temp = TxtReader.getString(Path);
			msg.obj = temp;
			handler.sendMessage(msg);
		} else if (Path.equals(CarPath)) {
			msg.what = 3;
			temp = TxtReader.getString(Path);
			msg.obj = temp;
			handler.sendMessage(msg);
		}
	}

	public void destory() {
		flag = true;
	}

	public String getGPSPath() {
		return GPSPath;
	}

	public void setGPSPath(String gPSPath) {
		GPSPath = gPSPath;
	}

	public String getSitePath() {
		return SitePath;
	}

	public void setSitePath(String sitePath) {
		SitePath = sitePath;
	}

	public String getCarPath() {
		return CarPath;
	}

	public void setCarPath(String carPath) {
		CarPath = carPath;
	}

}
