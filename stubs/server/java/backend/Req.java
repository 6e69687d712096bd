package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the stand-in backend: its parameters from the path after ".php" (/key/value
 * pairs), the query and the form-encoded body, read as text, whole numbers or decimals.
 */
class Req {
	final Map<String, String> params = new HashMap<String, String>();

	Req(String pathParams, String query, String body) {
		String[] parts = pathParams.split("/");
		// parts[0] is the empty text before the first slash
		for (int i = 1; i + 1 < parts.length; i += 2) {
			params.put(decode(parts[i]), decode(parts[i + 1]));
		}
		form(query);
		form(body);
	}

	private void form(String text) {
		if (text == null || text.length() == 0) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(formDecode(pair.substring(0, eq)), formDecode(pair.substring(eq + 1)));
			}
		}
	}

	String s(String key) {
		String v = params.get(key);
		return v == null ? "" : v;
	}

	int i(String key) {
		return (int) d(key);
	}

	double d(String key) {
		try {
			return Double.parseDouble(s(key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Percent-decodes a URL path as UTF-8. A client that sends raw UTF-8 bytes (the city name in
	 * get_city_name.php) reaches us as one char per byte, which is turned back into UTF-8 first.
	 */
	static String decode(String raw) {
		try {
			boolean bytes = false;
			for (int i = 0; i < raw.length(); i++) {
				if (raw.charAt(i) > 0x7f) {
					bytes = raw.charAt(i) <= 0xff;
					if (!bytes) {
						break;
					}
				}
			}
			if (bytes) {
				raw = new String(raw.getBytes("ISO-8859-1"), "UTF-8");
			}
			return URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	private static String formDecode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
