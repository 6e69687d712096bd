package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data of the stand-in backend: the seed (stubs/server/seed.json, read at start) and the state
 * the app changes, kept in memory: users and their passwords, verification codes, messages,
 * appointment orders, sign-up orders and article comments. Coach and school comments are added to
 * their seed entries.
 */
class Store {
	static final File DIR = new File("stubs/server");
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	final JSONObject seed;
	final Map<String, String> codes = new HashMap<String, String>();
	final List<JSONObject> users;
	final List<JSONObject> messages = new ArrayList<JSONObject>();
	final List<JSONObject> orders = new ArrayList<JSONObject>();
	final List<JSONObject> signups = new ArrayList<JSONObject>();
	final List<JSONObject> comments = new ArrayList<JSONObject>();
	private final Map<String, Integer> ids = new HashMap<String, Integer>();

	Store() throws Exception {
		seed = new JSONObject(new String(java.nio.file.Files.readAllBytes(new File(DIR, "seed.json").toPath()), "UTF-8"));
		users = list(seed.getJSONArray("users"));
		ids.put("user", 100);
		for (JSONObject u : users) {
			addNotices(u.getInt("id"));
		}
		for (JSONObject o : list(seed.getJSONArray("orders"))) {
			o.put("order_id", next("order"));
			o.put("order_no", orderNo(secs(o.getString("time"))));
			o.put("time", secs(o.getString("time")));
			o.put("cancel_type", "0");
			o.put("commented", 0);
			orders.add(o);
		}
		for (JSONObject c : list(seed.getJSONArray("article_comments"))) {
			c.put("id", next("comment"));
			c.put("time", secs(c.getString("time")));
			c.put("parent_id", 0);
			comments.add(c);
		}
	}

	int next(String kind) {
		Integer last = ids.get(kind);
		int id = last == null ? 1 : last + 1;
		ids.put(kind, id);
		return id;
	}

	/** A new order number: the time it was placed and a running number, e.g. 201606081015300007. */
	String orderNo(long secs) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(secs * 1000L)) + String.format("%04d", next("no"));
	}

	static List<JSONObject> list(JSONArray arr) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < arr.length(); i++) {
			out.add(arr.getJSONObject(i));
		}
		return out;
	}

	/** The first entry whose key has this value (compared as text), or null. */
	JSONObject find(List<JSONObject> list, String key, Object value) {
		for (JSONObject o : list) {
			if (o.optString(key).equals(String.valueOf(value))) {
				return o;
			}
		}
		return null;
	}

	List<JSONObject> seedList(String key) throws Exception {
		return list(seed.getJSONArray(key));
	}

	JSONObject user(int id) {
		return find(users, "id", id);
	}

	JSONObject userByPhone(String phone) {
		return find(users, "phone", phone);
	}

	JSONObject coach(int id) throws Exception {
		return find(seedList("coaches"), "id", id);
	}

	JSONObject school(int id) throws Exception {
		return find(seedList("schools"), "id", id);
	}

	JSONObject city(int cityid) throws Exception {
		return find(seedList("cities"), "cityid", cityid);
	}

	boolean hasAd(String name) {
		JSONArray ads = seed.optJSONArray("ads");
		for (int i = 0; i < ads.length(); i++) {
			if (ads.optString(i).equals(name)) {
				return true;
			}
		}
		return false;
	}

	/** Every user gets the system notices as his own messages, so reading and deleting is his. */
	void addNotices(int userId) throws Exception {
		for (JSONObject n : seedList("notices")) {
			messages.add(new JSONObject().put("id", next("message")).put("user_id", userId).put("kind", "notice")
					.put("time", secs(n.getString("time"))).put("content", n.getString("content"))
					.put("from", "系统通知").put("read", false));
		}
	}

	/** An order notice for the user (order placed, paid, cancelled, finished). */
	void message(int userId, String content) throws Exception {
		messages.add(new JSONObject().put("id", next("message")).put("user_id", userId).put("kind", "order")
				.put("time", now()).put("content", content).put("from", "订单通知").put("read", false));
	}

	/** Marks an unpaid appointment or sign-up order paid, as the payment provider's notice would. */
	boolean pay(String orderNo) {
		try {
			JSONObject o = find(orders, "order_no", orderNo);
			if (o != null && o.getInt("status") == 1003) {
				o.put("status", 1);
				message(o.getInt("user_id"), "订单" + orderNo + "支付成功，请按时上课。");
				return true;
			}
			o = find(signups, "order_no", orderNo);
			if (o != null && o.getString("status").equals("报名成功未付款")) {
				o.put("status", "报名成功已付款");
				message(o.getInt("user_id"), "报名订单" + orderNo + "支付成功。");
				return true;
			}
			return false;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static long now() {
		return System.currentTimeMillis() / 1000L;
	}

	static String time(long secs) {
		return new SimpleDateFormat(FORMAT).format(new Date(secs * 1000L));
	}

	static long secs(String time) throws ParseException {
		return new SimpleDateFormat(FORMAT).parse(time).getTime() / 1000L;
	}

	/** Metres between two points (lat/lng in degrees). */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return Math.round(2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
	}

	/** Metres as kilometres with two decimals. */
	static double km(double metres) {
		return Math.round(metres / 10) / 100.0;
	}

	/** Entries from position (page-1)*size on, at most size of them; page 1 is the first. */
	static <T> List<T> page(List<T> all, int page, int size) {
		int from = (Math.max(page, 1) - 1) * size;
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static JSONArray array(List<?> items) {
		JSONArray arr = new JSONArray();
		for (Object o : items) {
			arr.put(o);
		}
		return arr;
	}
}
