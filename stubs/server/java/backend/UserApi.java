package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Users and messages of the stand-in backend: verification codes (kept and printed to the console,
 * as no SMS gateway can be had), register, login, passwords, profiles (get_member_info also shows
 * a coach), and the order and system messages with their read and deleted state.
 */
class UserApi implements Backend.Api {
	private final Store st = Backend.store;
	private final Random random = new Random();

	public JSONObject call(String endpoint, Req r) throws Exception {
		if (endpoint.equals("/api/_get_verification_code.php")) {
			return code(r);
		} else if (endpoint.equals("/api/_login.php")) {
			return login(r);
		} else if (endpoint.equals("/api/register.php")) {
			return register(r);
		} else if (endpoint.equals("/api/forget_pass.php")) {
			return forgetPass(r);
		} else if (endpoint.equals("/api/set_user_pass.php")) {
			return setPass(r);
		} else if (endpoint.equals("/api/get_member_info.php")) {
			return r.i("type") == 1 ? coachInfo(r) : memberInfo(r);
		} else if (endpoint.equals("/api/update_user_info.php")) {
			return updateInfo(r);
		} else if (endpoint.equals("/api/get_member_message.php")) {
			return memberMessages(r);
		} else if (endpoint.equals("/api/get_notice_message.php")) {
			return Backend.ok(Store.array(items(messages(r.i("member_id"), "notice"), r.i("page"))));
		} else if (endpoint.equals("/api/read_message.php")) {
			return read(r);
		} else if (endpoint.equals("/api/delete_message.php")) {
			return delete(r);
		}
		return null;
	}

	private JSONObject code(Req r) throws Exception {
		String phone = r.s("phone");
		if (!phone.matches("1\\d{10}")) {
			return Backend.fail("请输入正确的手机号码");
		}
		String code = String.valueOf(100000 + random.nextInt(900000));
		st.codes.put(phone, code);
		// The code is only printed to the console and no SMS is sent, unlike a real verification
		// service, which delivers the code to the phone.
		System.out.println("[backend] 验证码 " + phone + ": " + code);
		return Backend.ok("验证码已发送").put("is_login", st.userByPhone(phone) == null ? "0" : "1");
	}

	/** Takes the code last issued to the phone if it matches; a code works once. */
	private boolean takeCode(String phone, String code) {
		if (code.length() == 0 || !code.equals(st.codes.get(phone))) {
			return false;
		}
		st.codes.remove(phone);
		return true;
	}

	/** type 1 logs in by SMS code, type 2 by password; the app sends the same text as both. */
	private JSONObject login(Req r) throws Exception {
		String phone = r.s("user_phone");
		JSONObject u = st.userByPhone(phone);
		if (u == null) {
			return Backend.fail("该手机号尚未注册");
		}
		if (r.s("type").equals("1")) {
			if (!takeCode(phone, r.s("code"))) {
				return Backend.fail("验证码错误");
			}
		} else if (!r.s("pass").equals(u.getString("pass"))) {
			return Backend.fail("密码错误");
		}
		return Backend.ok(new JSONObject().put("l_user_id", u.getInt("id")).put("s_phone", phone)
				.put("s_username", u.getString("username")).put("qrcode_url", Backend.image("qrcode" + u.getInt("id") + ".png"))
				.put("photo_id", u.getInt("photo_id")));
	}

	private JSONObject register(Req r) throws Exception {
		String phone = r.s("phone");
		if (st.userByPhone(phone) != null) {
			return Backend.fail("该手机号已注册");
		}
		if (r.s("pass").length() == 0) {
			return Backend.fail("密码不能为空");
		}
		if (!takeCode(phone, r.s("code"))) {
			return Backend.fail("验证码错误");
		}
		int id = st.next("user");
		st.users.add(new JSONObject().put("id", id).put("phone", phone).put("pass", r.s("pass")).put("username", "")
				.put("real_name", "").put("sex", "").put("age", "").put("license_num", "").put("identity_id", "")
				.put("address", "").put("photo_id", 0));
		st.addNotices(id);
		return Backend.ok(new JSONObject().put("id", id).put("phone", phone));
	}

	private JSONObject forgetPass(Req r) throws Exception {
		JSONObject u = st.userByPhone(r.s("phone"));
		if (u == null) {
			return Backend.fail("该手机号尚未注册");
		}
		if (r.s("pass").length() == 0) {
			return Backend.fail("密码不能为空");
		}
		if (!takeCode(r.s("phone"), r.s("code"))) {
			return Backend.fail("验证码错误");
		}
		u.put("pass", r.s("pass"));
		return Backend.ok("密码已重置");
	}

	private JSONObject setPass(Req r) throws Exception {
		JSONObject u = st.userByPhone(r.s("phone"));
		if (u == null) {
			return Backend.fail("用户不存在");
		}
		if (r.s("pass").length() == 0) {
			return Backend.fail("密码不能为空");
		}
		u.put("pass", r.s("pass"));
		return Backend.ok("密码修改成功");
	}

	/** A student's profile and his learning record: the finished appointment orders. */
	private JSONObject memberInfo(Req r) throws Exception {
		int id = r.i("member_id");
		JSONObject u = st.user(id);
		if (u == null) {
			return Backend.fail("用户不存在");
		}
		JSONArray records = new JSONArray();
		int hours = 0;
		String lesson = null;
		for (JSONObject o : OrderApi.ordersOf(id, 2)) {
			JSONObject coach = st.coach(o.getInt("coach_id"));
			JSONObject school = st.school(coach.getInt("school_id"));
			JSONObject first = CoachApi.slot(coach, o.getJSONArray("slots").getInt(0));
			records.put(new JSONObject().put("content", o.optString("comment"))
					.put("deal_type", o.getInt("pay_type") == 2 ? "2" : "1").put("school_name", school.getString("name"))
					.put("star", o.getInt("commented") == 1 ? o.get("star") : "")
					.put("date_time", o.getString("date") + " " + OrderApi.join(OrderApi.periods(coach, o)))
					.put("money", String.valueOf(o.getDouble("money"))).put("lesson_name", first.getString("lesson"))
					.put("coach_name", coach.getString("name")).put("lisence_name", first.getString("licence"))
					.put("address", coach.getString("address")));
			hours += OrderApi.hours(coach, o);
			if (lesson == null) {
				lesson = first.getString("lesson");
			}
		}
		return Backend.ok(new JSONObject().put("s_imgurl", Backend.image("user" + id + ".png")).put("photo_id", u.getInt("photo_id"))
				.put("learn_car_time", records.length()).put("all_learn_time", hours)
				.put("learncar_status", lesson == null ? "未开始学车" : lesson + "学习中")
				.put("s_username", u.getString("username")).put("s_real_name", u.getString("real_name")).put("sex", u.get("sex"))
				.put("age", u.get("age")).put("license_num", u.get("license_num")).put("identity_id", u.getString("identity_id"))
				.put("s_phone", u.getString("phone")).put("address", u.getString("address")).put("learn_car_arr", records));
	}

	/** A coach as CoachActivity shows him, with his students' reviews. */
	private JSONObject coachInfo(Req r) throws Exception {
		JSONObject c = st.coach(r.i("member_id"));
		if (c == null) {
			return Backend.fail("教练不存在");
		}
		JSONArray reviews = new JSONArray();
		JSONArray comments = c.getJSONArray("comments");
		for (int i = comments.length() - 1; i >= 0; i--) {
			JSONObject m = comments.getJSONObject(i);
			reviews.put(new JSONObject().put("coach_content", m.getString("content")).put("s_username", m.getString("user"))
					.put("user_photo", Backend.image(m.getString("photo"))).put("coach_star", m.getDouble("star")));
		}
		return Backend.ok(new JSONObject().put("s_coach_imgurl", Backend.image(c.getString("img")))
				.put("s_coach_name", c.getString("name")).put("s_coach_sex", c.getString("sex"))
				.put("rate", String.valueOf(CoachApi.star(c))).put("i_type", c.getBoolean("gold") ? "1" : "0")
				.put("s_coach_phone", c.getString("phone")).put("s_coach_address", c.getString("address"))
				.put("learn_car_arr", reviews));
	}

	/** Keys the app sends differ from those get_member_info gives: user_name is s_username etc. */
	private JSONObject updateInfo(Req r) throws Exception {
		JSONObject u = st.user(r.i("user_id"));
		if (u == null) {
			return Backend.fail("用户不存在");
		}
		u.put("username", r.s("user_name")).put("real_name", r.s("real_name")).put("sex", r.s("sex"))
				.put("age", r.s("age").trim().matches("\\d+") ? (Object) Integer.valueOf(r.s("age").trim()) : "")
				.put("license_num", r.i("license_num")).put("identity_id", r.s("i_card")).put("address", r.s("address"))
				.put("photo_id", r.i("photo_id"));
		return Backend.ok("用户信息更新完成");
	}

	/** The user's messages of one kind, newest first. */
	private List<JSONObject> messages(int userId, String kind) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject m : st.messages) {
			if (m.getInt("user_id") == userId && m.getString("kind").equals(kind)) {
				out.add(m);
			}
		}
		Collections.reverse(out);
		return out;
	}

	private List<JSONObject> items(List<JSONObject> messages, int page) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject m : Store.page(messages, page, 20)) {
			out.add(new JSONObject().put("id", m.getInt("id")).put("dt_sender", Store.time(m.getLong("time")))
					.put("s_content", m.getString("content")).put("s_from", m.getString("from"))
					.put("is_read", m.getBoolean("read") ? "1" : "2"));
		}
		return out;
	}

	/** Order messages, with a summary of the system notices. */
	private JSONObject memberMessages(Req r) throws Exception {
		int userId = r.i("member_id");
		List<JSONObject> notices = messages(userId, "notice");
		int unread = 0;
		for (JSONObject n : notices) {
			if (!n.getBoolean("read")) {
				unread++;
			}
		}
		JSONObject last = notices.isEmpty() ? null : notices.get(0);
		return Backend.ok(new JSONObject().put("notice_content", last == null ? "" : last.getString("content"))
				.put("read_notice_num", notices.size() - unread).put("unread_notice_num", unread)
				.put("notice_time", last == null ? "" : Store.time(last.getLong("time")))
				.put("systemm_message", Store.array(items(messages(userId, "order"), r.i("page")))));
	}

	private JSONObject read(Req r) throws Exception {
		for (JSONObject m : st.messages) {
			if (m.getInt("id") == r.i("id") && m.getInt("user_id") == r.i("member_id")) {
				m.put("read", true);
				return Backend.ok("已读");
			}
		}
		return Backend.fail("消息不存在");
	}

	/** ids is a comma-joined list with a trailing comma, e.g. "12,15,". */
	private JSONObject delete(Req r) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (String id : r.s("ids").split(",")) {
			if (id.trim().length() > 0) {
				ids.add(id.trim());
			}
		}
		if (ids.isEmpty()) {
			return Backend.fail("请选择要删除的消息");
		}
		for (int i = st.messages.size() - 1; i >= 0; i--) {
			if (ids.contains(st.messages.get(i).optString("id"))) {
				st.messages.remove(i);
			}
		}
		return Backend.ok("消息删除完成");
	}
}
