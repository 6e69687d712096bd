package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener: told each location LocationClient finds.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
