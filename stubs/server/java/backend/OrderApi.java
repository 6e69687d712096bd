package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Appointment orders and payment of the stand-in backend: the price check of a slot choice,
 * placing orders (offline: 待上课 at once; online: 待支付), the order lists by status, finish,
 * cancel with its reasons, evaluate, and the payment endpoints, which return the order data that
 * the app hands to the payment SDKs. Nothing here marks an order paid (see Backend.payOrder).
 */
class OrderApi implements Backend.Api {
	static final int PAY_TIME_LIMIT = 15 * 60;
	private final Store st = Backend.store;

	public JSONObject call(String endpoint, Req r) throws Exception {
		if (endpoint.equals("/api/order_check.php")) {
			JSONObject plan = new JSONObject();
			String error = check(r, plan);
			return error != null ? Backend.fail(error) : Backend.ok(new JSONObject().put("final_price", plan.getDouble("money"))
					.put("msg", "共" + plan.getJSONArray("slots").length() + "个时段，合计" + plan.getDouble("money") + "元"));
		} else if (endpoint.equals("/api/send_orders.php")) {
			return place(r, 2);
		} else if (endpoint.equals("/api/v2/order/send_appoint_orders.php")) {
			return place(r, r.i("pay_type"));
		} else if (endpoint.equals("/api/v2/order/get_student_orders.php")) {
			return orderList(r);
		} else if (endpoint.equals("/api/finish_orders.php")) {
			return finish(r);
		} else if (endpoint.equals("/api/v2/order/cancel_appoint_order.php")) {
			return cancel(r);
		} else if (endpoint.equals("/api/v2/order/get_cancel_reason.php")) {
			JSONObject reasons = st.seed.getJSONObject("cancel_reasons");
			if (!reasons.has(r.s("order_type")) || r.s("order_type").equals("tips")) {
				return Backend.fail("订单类型错误");
			}
			return Backend.ok(new JSONObject().put("reason_list", reasons.getJSONArray(r.s("order_type")))
					.put("tips", reasons.getString("tips")));
		} else if (endpoint.equals("/api/student_comment_coach.php")) {
			return evaluate(r);
		} else if (endpoint.equals("/api/v2/order/alipay.php")) {
			return payExisting(r, 1);
		} else if (endpoint.equals("/api/v2/order/wxpay.php")) {
			return payExisting(r, 3);
		} else if (endpoint.equals("/api/v2/order/unipay.php")) {
			return payExisting(r, 4);
		}
		return null;
	}

	/** Whether an order that is not cancelled holds this slot of the coach on that day. */
	static boolean booked(int coachId, String date, int slotId) throws Exception {
		for (JSONObject o : Backend.store.orders) {
			if (o.getInt("coach_id") == coachId && o.getString("date").equals(date) && o.getInt("status") != 3) {
				JSONArray slots = o.getJSONArray("slots");
				for (int i = 0; i < slots.length(); i++) {
					if (slots.getInt(i) == slotId) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks a booking (user_id, coach_id, time_config_id "12,15,", date as the day label MM-dd)
	 * and fills plan with date (yyyy-MM-dd), slots and money; returns the error text or null.
	 */
	private String check(Req r, JSONObject plan) throws Exception {
		if (st.user(r.i("user_id")) == null) {
			return "请先登录";
		}
		JSONObject c = st.coach(r.i("coach_id"));
		if (c == null) {
			return "教练不存在";
		}
		String date = null;
		for (String day : CoachApi.week()) {
			if (day.substring(5).equals(r.s("date"))) {
				date = day;
			}
		}
		if (date == null) {
			return "预约日期无效";
		}
		JSONArray slots = new JSONArray();
		double money = 0;
		for (String id : r.s("time_config_id").split(",")) {
			if (id.trim().length() == 0) {
				continue;
			}
			JSONObject s = CoachApi.slot(c, Integer.parseInt(id.trim()));
			if (s == null) {
				return "预约时段不存在";
			}
			if (booked(c.getInt("id"), date, s.getInt("id"))) {
				return s.getString("start") + "-" + s.getString("end") + "已被预约，请重新选择";
			}
			slots.put(s.getInt("id"));
			money += s.getDouble("price");
		}
		if (slots.length() == 0) {
			return "请选择约车时间";
		}
		plan.put("date", date).put("slots", slots).put("money", money);
		return null;
	}

	/** pay_type 2 is offline (the order waits for the lesson); 1, 3, 4 wait for payment. */
	private JSONObject place(Req r, int payType) throws Exception {
		if (payType != 1 && payType != 2 && payType != 3 && payType != 4) {
			return Backend.fail("支付方式错误");
		}
		JSONObject plan = new JSONObject();
		String error = check(r, plan);
		if (error != null) {
			return Backend.fail(error);
		}
		long now = Store.now();
		JSONObject o = new JSONObject().put("order_id", st.next("order")).put("order_no", st.orderNo(now))
				.put("user_id", r.i("user_id")).put("coach_id", r.i("coach_id")).put("date", plan.getString("date"))
				.put("slots", plan.getJSONArray("slots")).put("money", plan.getDouble("money")).put("pay_type", payType)
				.put("status", payType == 2 ? 1 : 1003).put("time", now).put("cancel_type", "0").put("commented", 0);
		st.orders.add(o);
		JSONObject coach = st.coach(o.getInt("coach_id"));
		st.message(o.getInt("user_id"), "您已预约" + coach.getString("name") + "教练" + o.getString("date") + " "
				+ join(periods(coach, o)) + "的课程，订单号" + o.getString("order_no")
				+ (payType == 2 ? "，请按时上课。" : "，请在15分钟内完成支付。"));
		JSONObject data = new JSONObject().put("order_id", o.getInt("order_id")).put("order_no", o.getString("order_no"));
		if (payType != 2) {
			data.put("pay", new JSONObject().put(payKey(payType), payData(payType, o.getString("order_no"), o.getDouble("money"), "学车预约")));
		}
		return Backend.ok(data);
	}

	static List<String> periods(JSONObject coach, JSONObject order) throws Exception {
		List<String> out = new ArrayList<String>();
		JSONArray slots = order.getJSONArray("slots");
		for (int i = 0; i < slots.length(); i++) {
			JSONObject s = CoachApi.slot(coach, slots.getInt(i));
			out.add(s.getString("start") + "-" + s.getString("end"));
		}
		return out;
	}

	static String join(List<String> texts) {
		StringBuilder out = new StringBuilder();
		for (String t : texts) {
			out.append(out.length() == 0 ? "" : " ").append(t);
		}
		return out.toString();
	}

	/** Whole hours of the order's slots. */
	static int hours(JSONObject coach, JSONObject order) throws Exception {
		int minutes = 0;
		for (String p : periods(coach, order)) {
			String[] t = p.split("[-:]");
			minutes += Integer.parseInt(t[2]) * 60 + Integer.parseInt(t[3]) - Integer.parseInt(t[0]) * 60 - Integer.parseInt(t[1]);
		}
		return minutes / 60;
	}

	/** The user's appointment orders with this status, newest first. */
	static List<JSONObject> ordersOf(int userId, int status) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject o : Backend.store.orders) {
			if (o.getInt("user_id") == userId && o.getInt("status") == status) {
				out.add(0, o);
			}
		}
		return out;
	}

	private static String title(int status) {
		return status == 1003 ? "待支付" : status == 1 ? "待上课" : status == 2 ? "已完成" : "已取消";
	}

	private JSONObject orderList(Req r) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject o : Store.page(ordersOf(r.i("user_id"), r.i("status")), r.i("page"), 10)) {
			JSONObject coach = st.coach(o.getInt("coach_id"));
			JSONObject first = CoachApi.slot(coach, o.getJSONArray("slots").getInt(0));
			out.put(new JSONObject().put("coach_name", coach.getString("name")).put("coach_head_photo", Backend.image(coach.getString("img")))
					.put("coach_phone", coach.getString("phone"))
					.put("coach_school_name", st.school(coach.getInt("school_id")).getString("name"))
					.put("coach_car_no", coach.getJSONArray("cars").getJSONObject(0).getString("car_no"))
					.put("user_id", o.getInt("user_id")).put("order_no", o.getString("order_no")).put("order_id", o.getInt("order_id"))
					.put("order_status", o.getInt("status")).put("order_status_title", title(o.getInt("status")))
					.put("appoint_time", o.getString("date")).put("order_time", String.valueOf(o.getLong("time")))
					.put("coach_id", o.getInt("coach_id")).put("money", o.getDouble("money")).put("pay_type", o.getInt("pay_type"))
					.put("licence", first.getString("licence")).put("lesson", first.getString("lesson"))
					.put("appoint_period", Store.array(periods(coach, o))).put("pay_time_limit", PAY_TIME_LIMIT)
					.put("coach_comment", "").put("is_student_commented", o.getInt("commented"))
					.put("student_comment", o.optString("comment")).put("cancel_type", o.getString("cancel_type"))
					.put("cancel_reason", o.optString("cancel_reason")));
		}
		return Backend.ok(out);
	}

	/** The user's order with this id and number, or null. */
	private JSONObject order(Req r) throws Exception {
		JSONObject o = st.find(st.orders, "order_no", r.s("order_no"));
		return o != null && o.getInt("user_id") == r.i("user_id")
				&& (!r.params.containsKey("order_id") || o.getInt("order_id") == r.i("order_id")) ? o : null;
	}

	private JSONObject finish(Req r) throws Exception {
		JSONObject o = order(r);
		if (o == null) {
			return Backend.fail("订单不存在");
		}
		if (o.getInt("status") != 1) {
			return Backend.fail("订单当前状态不能完成");
		}
		o.put("status", 2);
		st.message(o.getInt("user_id"), "订单" + o.getString("order_no") + "已完成，快去评价教练吧。");
		return Backend.ok("完成订单成功");
	}

	private JSONObject cancel(Req r) throws Exception {
		JSONObject o = order(r);
		if (o == null) {
			return Backend.fail("订单不存在");
		}
		if (o.getInt("status") != 1 && o.getInt("status") != 1003) {
			return Backend.fail("订单当前状态不能取消");
		}
		o.put("status", 3).put("cancel_type", r.s("type")).put("cancel_reason", r.s("content"));
		st.message(o.getInt("user_id"), "订单" + o.getString("order_no") + "已取消：" + r.s("content"));
		return Backend.ok("取消订单成功");
	}

	/** Stores the review on the order, the coach (his stars) and the coach's school. */
	private JSONObject evaluate(Req r) throws Exception {
		JSONObject o = order(r);
		if (o == null || o.getInt("coach_id") != r.i("coach_id")) {
			return Backend.fail("订单不存在");
		}
		if (o.getInt("status") != 2 || o.getInt("commented") == 1) {
			return Backend.fail("该订单不能评价");
		}
		JSONObject u = st.user(o.getInt("user_id"));
		String name = u.getString("username").length() > 0 ? u.getString("username") : u.getString("phone");
		o.put("commented", 1).put("comment", r.s("coach_content")).put("star", r.d("coach_star"));
		JSONObject coach = st.coach(o.getInt("coach_id"));
		coach.getJSONArray("comments").put(new JSONObject().put("user", name).put("photo", "user" + u.getInt("id") + ".png")
				.put("star", r.d("coach_star")).put("content", r.s("coach_content")));
		st.school(coach.getInt("school_id")).getJSONArray("comments").put(new JSONObject().put("user", name)
				.put("photo_id", u.getInt("photo_id")).put("star", (int) Math.round(r.d("school_star")))
				.put("content", r.s("school_content")).put("time", Store.time(Store.now())));
		return Backend.ok("评价成功");
	}

	// ---- payment

	static String payKey(int payType) {
		return payType == 1 ? "alipay" : payType == 3 ? "wxpay" : "unionpay";
	}

	/** What the payment SDK of pay_type 1 (Alipay), 3 (WeChat) or 4 (UnionPay) is given. */
	static JSONObject payData(int payType, String orderNo, double money, String subject) throws Exception {
		String fee = String.format("%.2f", money);
		if (payType == 1) {
			String order = "partner=\"2088000000000000\"&seller_id=\"pay@example.com\"&out_trade_no=\"" + orderNo
					+ "\"&subject=\"" + subject + "\"&body=\"" + subject + "\"&total_fee=\"" + fee
					+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
			return new JSONObject().put("orderstring", order).put("signstring", md5(order));
		} else if (payType == 3) {
			String timestamp = String.valueOf(Store.now());
			String nonce = md5(orderNo + timestamp).substring(0, 16);
			String fields = "appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1000000000&prepayid=wx"
					+ orderNo + "&timestamp=" + timestamp;
			return new JSONObject().put("appid", "wx0000000000000000").put("partnerid", "1000000000")
					.put("prepayid", "wx" + orderNo).put("noncestr", nonce).put("timestamp", timestamp)
					.put("package", "Sign=WXPay").put("sign", md5(fields).toUpperCase());
		}
		return new JSONObject().put("tn", orderNo);
	}

	private static String md5(String text) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, d));
	}

	/** Pays an unpaid order again: order_type appoint (待支付) or signup (报名成功未付款). */
	private JSONObject payExisting(Req r, int payType) throws Exception {
		if (r.s("order_type").equals("appoint")) {
			JSONObject o = st.find(st.orders, "order_no", r.s("order_no"));
			if (o == null || o.getInt("status") != 1003) {
				return Backend.fail("订单不存在或已支付");
			}
			return Backend.ok(payData(payType, o.getString("order_no"), o.getDouble("money"), "学车预约"));
		} else if (r.s("order_type").equals("signup")) {
			JSONObject o = st.find(st.signups, "order_no", r.s("order_no"));
			if (o == null || !o.getString("status").equals("报名成功未付款")) {
				return Backend.fail("订单不存在或已支付");
			}
			return Backend.ok(payData(payType, o.getString("order_no"), o.getDouble("money"), "驾校报名"));
		}
		return Backend.fail("订单类型错误");
	}
}
