/*
 * Sends Volley string requests built from a RestEntity through one static queue taken from
 * InitVolley, and hands each reply to a callback; it also checks connectivity. getInstance creates
 * the shared instance lazily, and setActivity stores the context the error toasts use, initializes
 * InitVolley with it and refetches the queue. Each work overload logs the URL and parameters,
 * wraps the callback in Volley success and error listeners, and adds the request to the queue.
 */
package com.brivirex.xi_ha_xue_che.student.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brivirex.xi_ha_xue_che.student.common.Logging;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

public class NetWorkUtils {

	/**
	 * 判断网络是否连接正常
	 * */
	public static boolean checkNet(final Context mContext) {
		// Any exception, such as a failed system service lookup, yields false; true needs an
		// active network that reports both isConnected and the CONNECTED state.
		try {
			ConnectivityManager connectivity = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					if (info.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	private static NetWorkUtils netWorkUtils;
	public InitVolley mInitVolley = InitVolley.getInstance();
	/**
	 * Static, so every caller shares one queue; getInstance sets it once and setActivity replaces
	 * it.
	 */
	private static RequestQueue queue;
	private Context mContext;

	public static NetWorkUtils getInstance() {
		if (netWorkUtils == null) {
			netWorkUtils = new NetWorkUtils();
			// The queue is captured only when the instance is first created; later calls return
			// the same object.
			queue = InitVolley.getInstance().getHttpQueue();
		}
		return netWorkUtils;
	}

	public <T extends BaseResult> void work(RestEntity restEntity, NetWorkCallBack<BaseResult> callBack) {
		// Delegates with isShowDialog false.
		work(restEntity, false, callBack);
	}
	public <T> void work(RestEntity restEntity, NetWorkStringCallBack callBack) {
		Logging.i("url地址" + restEntity.url);
		if (restEntity.requestData != null) {
			Logging.i("url地址参数:" + restEntity.requestData.toString());
		}
		final NetWorkStringCallBack callBack1 = callBack;
		StringRequest request = new StringRequest(restEntity.method,
				restEntity.url, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// A null body becomes an empty string, so success always passes non-null
						// text together with true.
						if (response == null) {
							response = "";
						}
						Logging.i("response:" + response);
						callBack1.onComplete(true, response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The callback runs before the toast, with false and an empty string. A
						// message containing "Network is unreachable" picks the network toast; any
						// other error, including one with no message, picks the service toast.
						callBack1.onComplete(false, "");
						if (error.getMessage() != null
								&& error.getMessage().indexOf("Network is unreachable") > -1) {
							Toast.makeText(mContext, "网络异常，请检查网络",
									Toast.LENGTH_SHORT).show();
							Logging.i("接口错误信息：" + error.getMessage());
						} else {
							Toast.makeText(mContext, "服务异常，请稍后操作",
									Toast.LENGTH_SHORT).show();
							if (error.getLocalizedMessage() != null) {
								Logging.i("接口错误信息："
										+ error.getLocalizedMessage());
							}
						}
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				// Volley turns this map into the form body for POST and PUT; for GET it is
				// ignored, and a null map sends no body.
				return restEntity.requestData;
			}
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				final HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				return headers;
			}
		};
		queue.add(request);
	}
	public <T extends BaseResult> void work(RestEntity restEntity,
			boolean isShowDialog, NetWorkCallBack<T> callBack) {
		((ParameterizedType) callBack.getClass()
				.getGenericSuperclass())
				.getActualTypeArguments(); // 返回表示此类型实际类型参数的 Type
											// 对象的数组
		Logging.i("--------------url----------------");
		Logging.i(restEntity.url);
		if (restEntity.requestData != null) {
			Logging.i("--------------requestData----------------");
			Logging.i(restEntity.requestData.toString());
		}
		final NetWorkCallBack<T> callBack1 = callBack;
		StringRequest request = new StringRequest(restEntity.method,
				restEntity.url, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (response == null) {
							response = "";
						}
						Logging.i("response:" + response);
						// Only the text reaches the callback; an error also passes an empty
						// string, so an empty result can mean either an empty reply or a failure.
						callBack1.onComplete(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callBack1.onComplete("");
						if (error.getMessage() != null
								&& error.getMessage().indexOf(
										"Network is unreachable") > -1) {
							Toast.makeText(mContext, "网络异常，请检查网络",
									Toast.LENGTH_SHORT).show();
							Logging.i("接口错误信息：" + error.getMessage());
						} else {
							Toast.makeText(mContext, "服务异常，请稍后操作",
									Toast.LENGTH_SHORT).show();
							if (error.getLocalizedMessage() != null) {
								Logging.i("接口错误信息："
										+ error.getLocalizedMessage());
							}
						}
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				return restEntity.requestData;
			}
		};
		queue.add(request);
	}

	public void setActivity(Context mActivity) {
		this.mContext = mActivity;
		mInitVolley.init(mActivity);
		// Refetched after init so later requests use the queue InitVolley now holds.
		queue = InitVolley.getInstance().getHttpQueue();
	}
}
