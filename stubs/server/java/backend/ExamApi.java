package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Exam practice and exam tracks of the stand-in backend: the teaching video of a subject's item,
 * a user's recorded exams (each with its GPS file), and the site and car files of an exam. The
 * files themselves are served by Files from stubs/server/files/.
 */
class ExamApi implements Backend.Api {
	private final Store st = Backend.store;

	public JSONObject call(String endpoint, Req r) throws Exception {
		if (endpoint.equals("/api/get_video_info.php")) {
			JSONArray videos = st.seed.getJSONObject("videos").optJSONArray(r.s("lesson_type"));
			int i = r.i("video_type") - 1;
			if (videos == null || i < 0 || i >= videos.length()) {
				return Backend.fail("视频不存在");
			}
			return Backend.ok(new JSONObject().put("video_url", Backend.url("files/" + videos.getJSONObject(i).getString("file"))));
		} else if (endpoint.equals("/ecoach/api/get_exam_history.php")) {
			return history(r);
		} else if (endpoint.equals("/ecoach/api/map_car.php")) {
			JSONObject site = st.find(st.seedList("exam_sites"), "id", r.i("site_id"));
			JSONObject car = st.find(st.seedList("exam_cars"), "id", r.i("car_id"));
			if (site == null || car == null) {
				return Backend.fail("考场或车辆不存在");
			}
			return Backend.ok(new JSONObject().put("point", new JSONObject().put("car", Backend.url("files/" + car.getString("file")))
					.put("site", Backend.url("files/" + site.getString("file")))));
		}
		return null;
	}

	/** The user's exams; time_interval is the exam's start in seconds since 1970. */
	private JSONObject history(Req r) throws Exception {
		JSONObject u = st.user(r.i("user_id"));
		JSONArray out = new JSONArray();
		for (JSONObject e : st.seedList("exam_records")) {
			if (u == null || e.getInt("user_id") != u.getInt("id")) {
				continue;
			}
			JSONObject site = st.find(st.seedList("exam_sites"), "id", e.getInt("site_id"));
			JSONObject item = new JSONObject().put("id", e.getInt("id")).put("exam_id", e.getInt("exam_id"))
					.put("user_id", e.getInt("user_id")).put("site_id", e.getInt("site_id")).put("car_id", e.getInt("car_id"))
					.put("identity_id", u.getString("identity_id")).put("text_url", Backend.url("files/" + e.getString("file")))
					.put("time_interval", Store.secs(e.getString("time"))).put("downloadable", 1)
					.put("site_name", site.getString("name")).put("site_address", site.getString("address"))
					.put("imgurl", Backend.image(site.getString("img")));
			out.put(item);
		}
		if (out.length() == 0) {
			return Backend.fail("暂无考试记录");
		}
		return Backend.ok(out);
	}
}
