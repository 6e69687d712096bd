package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Coaches of the stand-in backend: coach lists (filtered by city or school, licence and subject;
 * sorted; paged), search, coach detail with a week of time slots from today (booked ones marked,
 * see OrderApi) and the coach's cars.
 */
class CoachApi implements Backend.Api {
	static final String[] LICENCES = { "", "C1", "C2", "C5", "A1", "A2", "B1", "B2", "D", "E", "F", "A3" };
	static final String[] LESSONS = { "", "科目一", "科目二", "科目三", "科目四" };
	private final Store st = Backend.store;

	public JSONObject call(String endpoint, Req r) throws Exception {
		if (endpoint.equals("/api/my_appoint_car.php")) {
			return coachList(r, false);
		} else if (endpoint.equals("/api/get_school_coach_list.php")) {
			return coachList(r, true);
		} else if (endpoint.equals("/api/search_coach.php")) {
			return search(r);
		} else if (endpoint.equals("/api/_get_coach_detail.php")) {
			return detail(r);
		} else if (endpoint.equals("/api/get_car_info.php")) {
			return car(r);
		}
		return null;
	}

	static JSONObject slot(JSONObject coach, int id) throws Exception {
		JSONArray slots = coach.getJSONArray("slots");
		for (int i = 0; i < slots.length(); i++) {
			if (slots.getJSONObject(i).getInt("id") == id) {
				return slots.getJSONObject(i);
			}
		}
		return null;
	}

	/** Whether the coach has a slot for this licence and subject; "" matches any. */
	private static boolean teaches(JSONObject coach, String licence, String lesson) throws Exception {
		JSONArray slots = coach.getJSONArray("slots");
		for (int i = 0; i < slots.length(); i++) {
			JSONObject s = slots.getJSONObject(i);
			if ((licence.length() == 0 || s.getString("licence").equals(licence))
					&& (lesson.length() == 0 || s.getString("lesson").equals(lesson))) {
				return true;
			}
		}
		return false;
	}

	/** The average of the coach's review stars, one decimal; 0 without reviews. */
	static double star(JSONObject coach) throws Exception {
		JSONArray comments = coach.getJSONArray("comments");
		double sum = 0;
		for (int i = 0; i < comments.length(); i++) {
			sum += comments.getJSONObject(i).getDouble("star");
		}
		return comments.length() == 0 ? 0 : Math.round(sum / comments.length() * 10) / 10.0;
	}

	private static int goodStars(JSONObject coach) throws Exception {
		JSONArray comments = coach.getJSONArray("comments");
		int good = 0;
		for (int i = 0; i < comments.length(); i++) {
			if (comments.getJSONObject(i).getDouble("star") >= 4) {
				good++;
			}
		}
		return good;
	}

	private JSONObject listItem(JSONObject c, double lat, double lng) throws Exception {
		JSONObject school = st.school(c.getInt("school_id"));
		JSONObject car = c.getJSONArray("cars").getJSONObject(0);
		return new JSONObject().put("l_coach_id", c.getInt("id")).put("s_coach_name", c.getString("name"))
				.put("s_school_name", school.getString("name")).put("s_school_name_id", String.valueOf(school.getInt("id")))
				.put("s_coach_phone", c.getString("phone")).put("s_coach_address", c.getString("address"))
				.put("s_coach_imgurl", Backend.image(c.getString("img"))).put("city_id", String.valueOf(school.getInt("city_id")))
				.put("s_coach_car_name", car.getString("name")).put("s_coach_car_no", car.getString("car_no"))
				.put("car_type", car.getString("car_type"))
				.put("coach_student_distance", Store.distance(lat, lng, c.getDouble("lat"), c.getDouble("lng")))
				.put("total_price", c.getDouble("price")).put("good_coach_star", goodStars(c))
				.put("coach_star_count", c.getJSONArray("comments").length()).put("i_coach_star", star(c));
	}

	/**
	 * type: "default" keeps the seed order, "star" best first (more reviews first among equals),
	 * "distance" nearest first.
	 */
	private static void sort(List<JSONObject> items, final String type) {
		if (!type.equals("star") && !type.equals("distance")) {
			return;
		}
		Collections.sort(items, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				if (type.equals("distance")) {
					return Double.compare(a.optDouble("coach_student_distance"), b.optDouble("coach_student_distance"));
				}
				int c = Double.compare(b.optDouble("i_coach_star"), a.optDouble("i_coach_star"));
				return c != 0 ? c : b.optInt("coach_star_count") - a.optInt("coach_star_count");
			}
		});
	}

	private JSONObject coachList(Req r, boolean bySchool) throws Exception {
		String licence = r.i("lisence_id") > 0 && r.i("lisence_id") < LICENCES.length ? LICENCES[r.i("lisence_id")] : "";
		String lesson = r.i("lesson_id") > 0 && r.i("lesson_id") < LESSONS.length ? LESSONS[r.i("lesson_id")] : "";
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject c : st.seedList("coaches")) {
			JSONObject school = st.school(c.getInt("school_id"));
			boolean place = bySchool ? school.getInt("id") == r.i("id") : school.getInt("city_id") == r.i("city_id");
			if (place && teaches(c, licence, lesson)) {
				items.add(listItem(c, r.d("lat"), r.d("lng")));
			}
		}
		sort(items, r.s("type"));
		return Backend.ok(Store.array(Store.page(items, r.i("page"), 10)));
	}

	/** type 1 finds the coaches of schools whose name holds the text, type 2 coaches by name. */
	private JSONObject search(Req r) throws Exception {
		String name = r.s("name").trim();
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject c : st.seedList("coaches")) {
			JSONObject school = st.school(c.getInt("school_id"));
			String text = r.i("type") == 1 ? school.getString("name") : c.getString("name");
			if (school.getInt("city_id") == r.i("city_id") && text.contains(name)) {
				items.add(listItem(c, r.d("lat"), r.d("lng")));
			}
		}
		sort(items, "distance");
		return Backend.ok(Store.array(items));
	}

	/** The seven days from today, as yyyy-MM-dd. */
	static List<String> week() {
		List<String> days = new ArrayList<String>();
		Calendar day = Calendar.getInstance();
		for (int i = 0; i < 7; i++) {
			days.add(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		return days;
	}

	private JSONObject carJson(JSONObject car) throws Exception {
		JSONArray imgs = new JSONArray();
		for (int i = 0; i < car.getJSONArray("imgs").length(); i++) {
			imgs.put(Backend.image(car.getJSONArray("imgs").getString(i)));
		}
		return new JSONObject().put("id", car.getInt("id")).put("name", car.getString("name")).put("car_no", car.getString("car_no"))
				.put("addtime", car.getString("addtime")).put("car_type", car.getString("car_type")).put("imgurl", imgs)
				.put("insure_list", car.getJSONArray("insure_list")).put("annual_list", car.getJSONArray("annual_list"))
				.put("fuel_list", car.getJSONArray("fuel_list"));
	}

	/** lesson_type is 科目二/科目三 and licence_type C1/C2: only matching slots are listed. */
	private JSONObject detail(Req r) throws Exception {
		JSONObject c = st.coach(r.i("id"));
		if (c == null) {
			return Backend.fail("教练不存在");
		}
		JSONArray cars = new JSONArray();
		for (int i = 0; i < c.getJSONArray("cars").length(); i++) {
			cars.put(carJson(c.getJSONArray("cars").getJSONObject(i)));
		}
		JSONArray days = new JSONArray();
		for (String date : week()) {
			JSONArray list = new JSONArray();
			JSONArray slots = c.getJSONArray("slots");
			for (int i = 0; i < slots.length(); i++) {
				JSONObject s = slots.getJSONObject(i);
				if ((r.s("licence_type").length() > 0 && !s.getString("licence").equals(r.s("licence_type")))
						|| (r.s("lesson_type").length() > 0 && !s.getString("lesson").equals(r.s("lesson_type")))) {
					continue;
				}
				list.put(new JSONObject().put("id", s.getInt("id")).put("start_time", s.getString("start"))
						.put("end_time", s.getString("end")).put("license_no", s.getString("licence"))
						.put("subjects", s.getString("lesson")).put("final_price", s.getDouble("price"))
						.put("school_id", c.getInt("school_id")).put("addtime", s.getString("addtime"))
						.put("is_appointed", OrderApi.booked(c.getInt("id"), date, s.getInt("id")) ? "1" : "0"));
			}
			days.put(new JSONObject().put("date", date.substring(5)).put("time_list", list));
		}
		return Backend.ok(new JSONObject().put("l_coach_id", c.getInt("id")).put("s_coach_phone", c.getString("phone"))
				.put("s_coach_name", c.getString("name")).put("s_coach_content", c.getString("content"))
				.put("s_teach_age", c.getInt("teach_age")).put("students_num", c.getInt("students_num"))
				.put("s_coach_imgurl", Backend.image(c.getString("img"))).put("s_coach_address", c.getString("address"))
				.put("s_coach_place", c.getString("place")).put("i_coach_star", star(c)).put("good_coach_star", goodStars(c))
				.put("coach_star_count", c.getJSONArray("comments").length()).put("i_type", c.getBoolean("gold") ? 0 : 1)
				.put("dc_coach_distance_x", c.getDouble("lng")).put("dc_coach_distance_y", c.getDouble("lat"))
				.put("car_info", cars).put("time_config_list", days).put("total_price", c.getDouble("price")));
	}

	private JSONObject car(Req r) throws Exception {
		for (JSONObject c : st.seedList("coaches")) {
			for (JSONObject car : Store.list(c.getJSONArray("cars"))) {
				if (car.getInt("id") == r.i("id")) {
					JSONObject info = carJson(car);
					return Backend.ok(new JSONObject().put("id", car.getInt("id")).put("name", car.getString("name"))
							.put("car_no", car.getString("car_no")).put("car_type", car.getString("car_type"))
							.put("car_info", new JSONObject().put("fuel_list", info.get("fuel_list"))
									.put("insure_list", info.get("insure_list")).put("annual_list", info.get("annual_list"))));
				}
			}
		}
		return Backend.fail("车辆不存在");
	}
}
