package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Schools, sign-up orders, cities and ads of the stand-in backend: school lists of a city (sorted
 * by distance from the user, price or as seeded; paged), the map list and card, detail with its
 * classes, comments and training addresses, signing up for a class (unpaid until paid), the user's
 * sign-up orders and their cancelling, the cities that have schools, a city's id by its name, and
 * the ad banners.
 */
class SchoolApi implements Backend.Api {
	private final Store st = Backend.store;

	public JSONObject call(String endpoint, Req r) throws Exception {
		if (endpoint.equals("/api/get_school_list.php")) {
			return list(r);
		} else if (endpoint.equals("/api/get_school_detail.php")) {
			return detail(r);
		} else if (endpoint.equals("/api/get_school_comment_list.php")) {
			return comments(r);
		} else if (endpoint.equals("/api/get_school_address_list.php")) {
			return addresses(r);
		} else if (endpoint.equals("/api/get_school_map_list.php")) {
			return mapList(r);
		} else if (endpoint.equals("/api/get_school_card_info.php")) {
			return card(r);
		} else if (endpoint.equals("/api/v2/order/send_signup_orders.php")) {
			return signUp(r);
		} else if (endpoint.equals("/api/v2/order/my_signup_order.php")) {
			return mySignUps(r);
		} else if (endpoint.equals("/api/v2/order/cancel_signup_order.php")) {
			return cancel(r);
		} else if (endpoint.equals("/api/get_cities_by_school.php")) {
			return cities();
		} else if (endpoint.equals("/api/get_city_name.php")) {
			return cityId(r);
		} else if (endpoint.equals("/api/get_ads.php")) {
			return Backend.ok(st.seed.getJSONArray("ads"));
		}
		return null;
	}

	/** The school's training address nearest to the user. */
	private static JSONObject nearest(JSONObject school, double lat, double lng) throws Exception {
		JSONObject best = null;
		for (JSONObject a : Store.list(school.getJSONArray("addresses"))) {
			if (best == null || Store.distance(lat, lng, a.getDouble("lat"), a.getDouble("lng"))
					< Store.distance(lat, lng, best.getDouble("lat"), best.getDouble("lng"))) {
				best = a;
			}
		}
		return best;
	}

	/** Metres from the user to the school's nearest training address. */
	private static double metres(JSONObject school, double lat, double lng) throws Exception {
		JSONObject a = nearest(school, lat, lng);
		return Store.distance(lat, lng, a.getDouble("lat"), a.getDouble("lng"));
	}

	/** Kilometres from the user to the school's nearest training address. */
	private static double km(JSONObject school, double lat, double lng) throws Exception {
		return Store.km(metres(school, lat, lng));
	}

	private static double cheapest(JSONObject school) throws Exception {
		double min = Double.MAX_VALUE;
		for (JSONObject s : Store.list(school.getJSONArray("shifts"))) {
			min = Math.min(min, s.getDouble("money"));
		}
		return min;
	}

	private static int stars(JSONObject school) throws Exception {
		JSONArray comments = school.getJSONArray("comments");
		double sum = 0;
		for (int i = 0; i < comments.length(); i++) {
			sum += comments.getJSONObject(i).getDouble("star");
		}
		return comments.length() == 0 ? 0 : (int) Math.round(sum / comments.length());
	}

	private List<JSONObject> schoolsOf(int cityId) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject s : st.seedList("schools")) {
			if (s.getInt("city_id") == cityId) {
				out.add(s);
			}
		}
		return out;
	}

	/**
	 * sort: "distance", "price" or "default" (as seeded); order SORT_ASC or SORT_DESC. The list
	 * gives each school's distance ("location") in metres; the app shows it as kilometres.
	 */
	private JSONObject list(Req r) throws Exception {
		final double lat = r.d("lat");
		final double lng = r.d("lng");
		final String sort = r.s("sort");
		List<JSONObject> schools = schoolsOf(r.i("city_id"));
		if (sort.equals("distance") || sort.equals("price")) {
			Collections.sort(schools, new Comparator<JSONObject>() {
				public int compare(JSONObject a, JSONObject b) {
					try {
						return sort.equals("price") ? Double.compare(cheapest(a), cheapest(b))
								: Double.compare(km(a, lat, lng), km(b, lat, lng));
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			});
		}
		if (r.s("order").equals("SORT_DESC")) {
			Collections.reverse(schools);
		}
		JSONArray out = new JSONArray();
		for (JSONObject s : Store.page(schools, r.i("page"), 10)) {
			JSONArray shifts = new JSONArray();
			for (JSONObject sh : Store.list(s.getJSONArray("shifts"))) {
				shifts.put(new JSONObject().put("sh_type", sh.getString("type")).put("sh_title", sh.getString("title"))
						.put("sh_money", sh.getString("money")));
			}
			out.put(new JSONObject().put("l_school_id", s.getInt("id")).put("s_school_name", s.getString("name"))
					.put("s_thumb", Backend.image(s.getString("thumb"))).put("brand", s.getString("brand"))
					.put("location", metres(s, lat, lng)).put("shifts_list", shifts));
		}
		return Backend.ok(out);
	}

	private JSONObject detail(Req r) throws Exception {
		JSONObject s = st.school(r.i("id"));
		if (s == null) {
			return Backend.fail("驾校不存在");
		}
		JSONObject a = nearest(s, r.d("lat"), r.d("lng"));
		JSONArray imgs = new JSONArray();
		for (int i = 0; i < s.getJSONArray("imgs").length(); i++) {
			imgs.put(Backend.image(s.getJSONArray("imgs").getString(i)));
		}
		JSONArray shifts = new JSONArray();
		for (JSONObject sh : Store.list(s.getJSONArray("shifts"))) {
			shifts.put(new JSONObject().put("id", String.valueOf(sh.getInt("id"))).put("sh_type", sh.getString("type"))
					.put("sh_title", sh.getString("title")).put("sh_money", sh.getString("money"))
					.put("sh_school_id", s.getInt("id")).put("sh_description_1", sh.getString("desc1"))
					.put("sh_description_2", sh.getString("desc2")));
		}
		return Backend.ok(new JSONObject().put("l_school_id", s.getInt("id")).put("s_school_name", s.getString("name"))
				.put("tl_train_address", a.getString("address")).put("tl_phone", a.getString("phone"))
				.put("tl_location_x", a.getDouble("lng")).put("tl_location_y", a.getDouble("lat"))
				.put("total_comment_num", s.getJSONArray("comments").length()).put("average_star_num", stars(s))
				.put("s_shifts_intro", s.getString("shifts_intro")).put("s_school_intro", s.getString("intro"))
				.put("s_imgurl", imgs).put("shifts_list", shifts));
	}

	/** Newest first, ten a page. */
	private JSONObject comments(Req r) throws Exception {
		JSONObject s = st.school(r.i("id"));
		if (s == null) {
			return Backend.fail("驾校不存在");
		}
		List<JSONObject> all = Store.list(s.getJSONArray("comments"));
		Collections.reverse(all);
		JSONArray out = new JSONArray();
		for (JSONObject c : Store.page(all, r.i("page"), 10)) {
			out.put(new JSONObject().put("addtime", c.getString("time")).put("s_username", c.getString("user"))
					.put("school_content", c.getString("content")).put("school_star", c.getInt("star"))
					.put("photo_id", c.getInt("photo_id")));
		}
		return Backend.ok(new JSONObject().put("comment_list", out));
	}

	/** Nearest first. */
	private JSONObject addresses(Req r) throws Exception {
		JSONObject s = st.school(r.i("id"));
		if (s == null) {
			return Backend.fail("驾校不存在");
		}
		final double lat = r.d("lat");
		final double lng = r.d("lng");
		List<JSONObject> all = Store.list(s.getJSONArray("addresses"));
		Collections.sort(all, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Double.compare(Store.distance(lat, lng, a.optDouble("lat"), a.optDouble("lng")),
						Store.distance(lat, lng, b.optDouble("lat"), b.optDouble("lng")));
			}
		});
		JSONArray out = new JSONArray();
		for (JSONObject a : all) {
			out.put(new JSONObject().put("tl_train_address", a.getString("address")).put("tl_phone", a.getString("phone"))
					.put("tl_location_x", a.getDouble("lng")).put("tl_location_y", a.getDouble("lat"))
					.put("distance", Store.km(Store.distance(lat, lng, a.getDouble("lat"), a.getDouble("lng")))));
		}
		return Backend.ok(out);
	}

	private JSONObject mapList(Req r) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject s : schoolsOf(r.i("city_id"))) {
			JSONObject a = nearest(s, r.d("lat"), r.d("lng"));
			out.put(new JSONObject().put("brand", s.getString("brand")).put("l_school_id", s.getInt("id"))
					.put("lat", a.getDouble("lat")).put("lng", a.getDouble("lng")).put("location", km(s, r.d("lat"), r.d("lng")))
					.put("s_school_name", s.getString("name")).put("s_thumb", Backend.image(s.getString("thumb"))));
		}
		return Backend.ok(out);
	}

	private JSONObject card(Req r) throws Exception {
		JSONObject s = st.school(r.i("id"));
		if (s == null) {
			return Backend.fail("驾校不存在");
		}
		int coaches = 0;
		for (JSONObject c : st.seedList("coaches")) {
			if (c.getInt("school_id") == s.getInt("id")) {
				coaches++;
			}
		}
		return Backend.ok(new JSONObject().put("s_school_name", s.getString("name")).put("star", String.valueOf(stars(s)))
				.put("coach_num", coaches).put("location", km(s, r.d("lat"), r.d("lng")))
				.put("s_thumb", Backend.image(s.getString("thumb"))));
	}

	/**
	 * pay_type 1 Alipay, 3 WeChat, 4 UnionPay: the reply carries what that payment SDK is given;
	 * 2 offline: the sign-up is paid at the school, so the reply has no payment data. Either way
	 * the order stays unpaid until it is paid.
	 */
	private JSONObject signUp(Req r) throws Exception {
		if (st.user(r.i("uid")) == null) {
			return Backend.fail("请先登录");
		}
		JSONObject school = st.school(r.i("sid"));
		JSONObject shift = school == null ? null : st.find(Store.list(school.getJSONArray("shifts")), "id", r.i("id"));
		if (shift == null) {
			return Backend.fail("班制不存在");
		}
		int payType = r.i("pay_type");
		if (payType != 1 && payType != 2 && payType != 3 && payType != 4) {
			return Backend.fail("支付方式错误");
		}
		long now = Store.now();
		JSONObject o = new JSONObject().put("order_id", st.next("signup")).put("order_no", st.orderNo(now))
				.put("user_id", r.i("uid")).put("school_id", school.getInt("id")).put("shift_id", shift.getInt("id"))
				.put("pay_type", payType).put("status", "报名成功未付款").put("time", now).put("user_name", r.s("user_name"))
				.put("user_phone", r.s("user_phone")).put("identify_id", r.s("user_identify_id")).put("licence", r.s("licence"))
				.put("money", shift.getDouble("money")).put("original", shift.getDouble("original"));
		// Sign-up orders live only in the store's in-memory list, so they are gone when the
		// process exits, while a real server keeps them across restarts.
		st.signups.add(o);
		st.message(o.getInt("user_id"), "您已报名" + school.getString("name") + shift.getString("title") + "，订单号"
				+ o.getString("order_no") + (payType == 2 ? "，请到驾校报名点付款。" : "。"));
		JSONObject data = new JSONObject().put("order_id", o.getInt("order_id")).put("order_no", o.getString("order_no"));
		if (payType != 2) {
			data.put("pay", new JSONObject().put(OrderApi.payKey(payType),
					OrderApi.payData(payType, o.getString("order_no"), o.getDouble("money"), "驾校报名")));
		}
		return Backend.ok(data);
	}

	/** Newest first. */
	private JSONObject mySignUps(Req r) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = st.signups.size() - 1; i >= 0; i--) {
			JSONObject o = st.signups.get(i);
			if (o.getInt("user_id") != r.i("uid")) {
				continue;
			}
			JSONObject school = st.school(o.getInt("school_id"));
			JSONObject shift = st.find(Store.list(school.getJSONArray("shifts")), "id", o.getInt("shift_id"));
			JSONObject a = nearest(school, r.d("lat"), r.d("lng"));
			int payType = o.getInt("pay_type");
			out.put(new JSONObject().put("city", st.city(school.getInt("city_id")).getString("city"))
					.put("school_name", school.getString("name")).put("school_address", a.getString("address"))
					.put("school_thumb", Backend.image(school.getString("thumb"))).put("nearest_phone", a.getString("phone"))
					.put("school_id", school.getInt("id")).put("shifts_id", shift.getInt("id")).put("shifts", shift.getString("title"))
					.put("licence", o.getString("licence")).put("order_no", o.getString("order_no")).put("order_id", o.getInt("order_id"))
					.put("signup_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.getLong("time") * 1000L)))
					.put("order_status", o.getString("status"))
					.put("pay_method", payType == 1 ? "支付宝" : payType == 2 ? "线下" : payType == 3 ? "微信" : "银联")
					.put("final_price", String.valueOf(o.getDouble("money"))).put("original_price", String.valueOf(o.getDouble("original")))
					.put("comment_status", 1));
		}
		return Backend.ok(out);
	}

	/** Only an unpaid sign-up can be cancelled. */
	private JSONObject cancel(Req r) throws Exception {
		JSONObject o = st.find(st.signups, "order_no", r.s("order_no"));
		if (o == null || o.getInt("user_id") != r.i("user_id") || o.getInt("order_id") != r.i("order_id")) {
			return Backend.fail("订单不存在");
		}
		if (!o.getString("status").equals("报名成功未付款")) {
			return Backend.fail("订单当前状态不能取消");
		}
		o.put("status", "报名取消").put("cancel_type", r.s("type")).put("cancel_reason", r.s("content"));
		st.message(o.getInt("user_id"), "报名订单" + o.getString("order_no") + "已取消：" + r.s("content"));
		return Backend.ok("取消订单成功");
	}

	/** Cities that have schools, by their spelling. */
	private JSONObject cities() throws Exception {
		List<JSONObject> cities = new ArrayList<JSONObject>();
		for (JSONObject c : st.seedList("cities")) {
			if (!schoolsOf(c.getInt("cityid")).isEmpty()) {
				cities.add(c);
			}
		}
		Collections.sort(cities, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return a.optString("spelling").compareTo(b.optString("spelling"));
			}
		});
		return Backend.ok(Store.array(cities));
	}

	/** The id of a city with schools by its name, e.g. 合肥市 (or 合肥) gives 340100. */
	private JSONObject cityId(Req r) throws Exception {
		String name = r.s("cityname");
		for (JSONObject c : st.seedList("cities")) {
			if ((c.getString("city").equals(name) || c.getString("city").equals(name + "市"))
					&& !schoolsOf(c.getInt("cityid")).isEmpty()) {
				return Backend.ok(c.getInt("cityid"));
			}
		}
		return Backend.fail("所在城市未签约");
	}
}
