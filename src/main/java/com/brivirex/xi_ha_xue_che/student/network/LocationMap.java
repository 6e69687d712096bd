/*
 * Wraps a Baidu LocationClient that delivers fixes to the inner listener once started. The first
 * non-null fix is sent to AppContext.callback, saved as a City through loadCityInfo and passed to
 * an optional LocationSuccessListener. The constructor registers the listener and applies the
 * options but does not start the client, so startLocation must be called, and stopLocation ends
 * the repeated fixes.
 */
package com.brivirex.xi_ha_xue_che.student.network;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brivirex.xi_ha_xue_che.student.app.AppContext;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.City;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

public class LocationMap {

    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    // 默认请求一次
    public boolean isRequest = true;

    /**
     * Must be set before the first non-null fix arrives; a listener set later is never called,
     * because isRequest has already become false.
     */
    public LocationSuccessListener successListener;
    Context mContext;
    public NetWorkUtils networkutils = null;

    public LocationMap(Context context) {
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        this.mContext = context;
        networkutils = new NetWorkUtils();
        networkutils.setActivity(context);

        this.setLocationOption();
    }

    public void setLocationListener(LocationSuccessListener listener) {
        this.successListener = listener;
    }

    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        // 打开gps
        option.setOpenGps(true);
        // 设置地址类型和坐标类型
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        // 定位频率
        option.setScanSpan(1000);
        // The scan span of 1000 makes the client keep sending fixes while it runs, which is why
        // onReceiveLocation acts only while isRequest is true.
        mLocationClient.setLocOption(option);
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        mLocationClient.stop();
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        mLocationClient.start();
    }

    class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location == null)
                return;

            // Cleared before any callback runs, so later fixes from the repeating scan are
            // ignored; a null location returns earlier and does not use up the single request.
            if (isRequest) {
                isRequest = false;
                AppContext.getInstance();
                AppContext.callback(0, location.getCity());
                {
                    loadCityInfo loadcity = new loadCityInfo(mContext);
                    City city = new City();
                    // The same constant 340100 is stored as both cityid and proid whatever city
                    // the fix reports; only the name and the coordinates come from the location.
                    city.setCityid(340100);
                    city.setCityname(location.getCity());
                    city.setLat(location.getLatitude());
                    city.setLng(location.getLongitude());
                    city.setProid(340100);
                    loadcity.setCityInfo(city);
                    Logging.i(loadcity.getCityInfo().toString());
                }

                if (LocationMap.this.successListener != null) {
                    // The city id passed here is always 0, not the id stored in the City above.
                    LocationMap.this.successListener.successLister(location.getCity(), 0);
                }
            }

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

    }

    /**
     * 定位成功后回调函数
     */
    public interface LocationSuccessListener {
        public void successLister(String city, int cityid);
    }
}
