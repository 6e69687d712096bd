/*
 * Wraps one shared AsyncHttpClient in static GET and POST helpers that copy a parameter map into
 * RequestParams and adapt the library's response handlers to the text, JSON and byte callbacks.
 * Requests are asynchronous: each helper returns at once and the callback fires when the reply or
 * failure arrives. Other helpers check connectivity, pull the "code" and "data" fields out of a
 * JSON reply text, and read a download's file name from its response headers.
 */
package com.brivirex.xi_ha_xue_che.student.networknew;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.brivirex.xi_ha_xue_che.student.common.Logging;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

	private static final String TAG = HttpUtil.class.getSimpleName();

	/**
	 * 10 * 1000 = 10000 milliseconds, applied to the client in the static block below.
	 */
	private static final int TIMEOUT_CONNECTION = 10 * 1000;

	/**
	 * Each request runs in its own context over the client's shared one. HttpClient keeps a
	 * request's connection in its context, so two requests at once must not share one.
	 */
	private static AsyncHttpClient httpclient = new AsyncHttpClient() {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
				HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
			// SyncBasicHttpContext falls back to the shared context for attributes it lacks, so
			// shared settings stay visible while per-request attributes stay local.
			return super.newAsyncHttpRequest(client, new SyncBasicHttpContext(httpContext), uriRequest, contentType,
					responseHandler, context);
		}
	};

	static {
		// Runs once when the class loads, before any helper can send a request.
		httpclient.setTimeout(TIMEOUT_CONNECTION);
	}

	// GET METHOD
	public static void get(String urlString,
			final HttpStringCallBack callback) {
		httpclient.get(urlString, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int httpStatusCode, Header[] arg1,
					byte[] responseData) {
				// Decodes with the platform default charset.
				callback.onComplete(httpStatusCode, new String(responseData));
			}

			@Override
			public void onFailure(int httpStatusCode, Header[] arg1,
					byte[] responseData, Throwable error) {
				// On failure the text is the throwable's message, not the body; callers tell the
				// two apart by the status code.
				callback.onComplete(httpStatusCode, error.getMessage());
			}
		});
	}

	// GET METHOD
	public static void get(String urlString, Map<String, Object> paramMap,
			final HttpStringCallBack callback) {
		httpclient.get(urlString, MakeURL(paramMap),
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int httpStatusCode, Header[] arg1,
							byte[] responseData) {
						callback.onComplete(httpStatusCode,
								new String(responseData));
					}

					@Override
					public void onFailure(int httpStatusCode, Header[] arg1,
							byte[] responseData, Throwable error) {
						callback.onComplete(httpStatusCode, error.getMessage());
					}
				});
	}

	// GET METHOD
	public static void get(String urlString, final HttpJsonCallBack callback) {
		httpclient.get(urlString, jsonHandler(callback));
	}

	// GET METHOD
	public static void get(String urlString, Map<String, Object> paramMap,
			final HttpJsonCallBack callback) {
		httpclient.get(urlString, MakeURL(paramMap), jsonHandler(callback));
	}

	// GET METHOD
	public static void get(String urlString, final HttpByteCallBack callback) {
		httpclient.get(urlString, new BinaryHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] binaryData) {
				callback.onComplete(statusCode, binaryData, "");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] binaryData, Throwable error) {
				// Failure passes whatever body bytes arrived and an empty information string, the
				// same shape as success, so only the status code marks the outcome.
				callback.onComplete(statusCode, binaryData, "");
			}
			
		});
	}

	// POST METHOD
	public static void post(String urlString, Map<String, Object> paramMap,
			final HttpJsonCallBack callback) {
		httpclient.post(urlString, MakeURL(paramMap), jsonHandler(callback));
	}

	/**
	 * The handler the three JSON requests share: the reply object on success, otherwise a null
	 * result with the throwable's message, for a failure with or without a body.
	 */
	private static JsonHttpResponseHandler jsonHandler(final HttpJsonCallBack callback) {
		return new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				// The super calls keep the library's default handling before the callback runs.
				super.onFailure(statusCode, headers, throwable, errorResponse);
				callback.onComplete(statusCode, null, throwable.getMessage());
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				callback.onComplete(statusCode, response, "");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				// This variant is used when the failure body is text that is not a JSON object.
				super.onFailure(statusCode, headers, responseString, throwable);
				callback.onComplete(statusCode, null, throwable.getMessage());
			}
		};
	}
	
	
	
	// POST METHOD
	public static void post(String urlString, Map<String, Object> paramMap,
			final HttpStringCallBack callback) {
		httpclient.post(urlString, MakeURL(paramMap),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int httpStatusCode, Header[] arg1,
							byte[] responseData) {
						callback.onComplete(httpStatusCode,
								new String(responseData));
					}

					@Override
					public void onFailure(int httpStatusCode, Header[] arg1,
							byte[] responseData, Throwable error) {
						callback.onComplete(httpStatusCode, error.getMessage());
					}

				});
	}

	public static AsyncHttpClient getClient() {
		return httpclient;
	}

	public static boolean isNetworkConnected(Context mContext) {
		// A null context or no active network gives false; unlike NetWorkUtils.checkNet, this
		// tests isAvailable, not isConnected.
		if (mContext != null) {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Copies each map entry into RequestParams unchanged; GET helpers send them as a query string
	 * and POST helpers as a body.
	 */
	private static RequestParams MakeURL(Map<String, Object> params) {
		RequestParams requestparams = new RequestParams();

		Set<String> keys = params.keySet();

		Iterator<String> localIterator = keys.iterator();

		while (localIterator.hasNext()) {
			String key = localIterator.next();

			Object value = params.get(key);

			requestparams.put(key, value);
		}
		return requestparams;
	}

	/**
	 * 获取服务器返回数据状态
	 * 
	 * @param val
	 * @return
	 */
	public static String parseResultCode(String val) {
		String str = null;
		try {
			JSONObject jobject = new JSONObject(val);
			// getString turns a non-string value into text, so {"code":200} gives "200"; a missing
			// key or text that is not JSON is logged and null is returned.
			str = jobject.getString("code");
		} catch (JSONException e) {
			Logging.i("解析服务器返回数据状态:", e.getMessage());
		}
		return str;
	}

	public static String parseResultData(String val) {
		String str = null;
		try {
			JSONObject jobject = new JSONObject(val);
			// An object or array under "data" comes back as its JSON text; failures return null as
			// in parseResultCode.
			str = jobject.getString("data");
		} catch (JSONException e) {
			Logging.i("解析服务器返回的数据:", e.getMessage());
		}
		return str;
	}

	/**
	 * Opens a connection and reads the response headers on the calling thread, which blocks;
	 * Android rejects such network calls on the main thread.
	 */
	public static String getFileName(String fileUrl) {
		String fileName = null;
		boolean isOK = false;
		try {
			URL myFileUrl = new URL(fileUrl);
			URLConnection conn = myFileUrl.openConnection();
			if (conn == null) {
				return null;
			}
			Map<String, List<String>> hf = conn.getHeaderFields();
			if (hf == null) {
				return null;
			}
			Set<String> key = hf.keySet();
			if (key != null) {
				for (String skey : key) {
					List<String> values = hf.get(skey);
					for (String value : values) {
						String result;
						try {
							result = value;
							// Every value of every header is searched for "filename", and the text
							// after it is decoded and trimmed.
							int location = result.indexOf("filename");
							if (location >= 0) {
								result = result.substring(location
										+ "filename".length());
								// URLDecoder also turns '+' into a space. Double quotes around
								// the filename text are stripped when present.
								result = URLDecoder.decode(result, "utf-8");
								// Example: filename="a%20b.txt" leaves ="a%20b.txt", decodes to
								// ="a b.txt", and the quote step keeps a b.txt; with no "=" left,
								// indexOf gives -1 and substring(0) keeps it all. Unquoted
								// filename=a.txt keeps a.txt after the "=".
								if (result.lastIndexOf("\"") > result.indexOf("\"")) {
									result = result.substring(
											result.indexOf("\"") + 1,
											result.lastIndexOf("\""));
								}
								fileName = result.substring(result
										.indexOf("=") + 1);
								isOK = true;
							}

						} catch (UnsupportedEncodingException e) {
							Logging.i(TAG, e.getMessage());
						}
					}

					// The loop stops after the first header whose values held "filename"; if
					// several of its values match, the last one wins.
					if (isOK) {
						break;
					}
				}
			}
		} catch (MalformedURLException e) {
			// A malformed URL or I/O failure is logged and null is returned, as when no header
			// names a file.
			Logging.i(TAG, e.getMessage());
		} catch (IOException e) {
			Logging.i(TAG, e.getMessage());
		}
		return fileName;
	}

}
