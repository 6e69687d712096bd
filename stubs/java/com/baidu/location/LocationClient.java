package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's LocationClient. After start() it takes Android's last known
 * location (the newer of GPS, when the option opens it, and network) and the city that Android's
 * Geocoder names for it, and hands them to the registered listeners on the main thread; again every
 * scan span while started. With no known location it delivers nothing until one is known.
 */
public class LocationClient {
	private static final String TAG = "LocationClient";
	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			locate();
			if (option.scanSpan >= 1000) {
				mainHandler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		mainHandler.post(scan);
	}

	public void stop() {
		started = false;
		mainHandler.removeCallbacks(scan);
	}

	public boolean isStarted() {
		return started;
	}

	/** Reads the location and its city on a worker thread, as the Geocoder may take a while. */
	private void locate() {
		final boolean gps = option.openGps;
		new Thread() {
			@Override
			public void run() {
				LocationManager manager = (LocationManager) context
						.getSystemService(Context.LOCATION_SERVICE);
				Location found = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (gps) {
					Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (fix != null && (found == null || fix.getTime() > found.getTime())) {
						found = fix;
					}
				}
				// Baidu's client would still call the listeners, with a location whose type marks
				// the failure. Here the listeners hear nothing on that scan.
				if (found == null) {
					return;
				}
				String city = null;
				try {
					List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(
							found.getLatitude(), found.getLongitude(), 1);
					if (addresses != null && !addresses.isEmpty()) {
						city = addresses.get(0).getLocality();
					}
				} catch (IOException e) {
					Log.i(TAG, "no city for the location: " + e.getMessage());
				}
				// Coordinates are passed on as Android gives them. Baidu's client would give them
				// in the system asked for by setCoorType, such as bd09ll.
				final BDLocation location = new BDLocation(found.getLatitude(),
						found.getLongitude(), city);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!started) {
							return;
						}
						for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
							listener.onReceiveLocation(location);
						}
					}
				});
			}
		}.start();
	}
}
