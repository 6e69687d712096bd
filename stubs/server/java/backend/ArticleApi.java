package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Articles of the stand-in backend: the learning topic page (get_subject_info), articles by
 * category (newest first, paged), article texts, and their comments with likes.
 */
class ArticleApi implements Backend.Api {
	private final Store st = Backend.store;

	public JSONObject call(String endpoint, Req r) throws Exception {
		if (endpoint.equals("/api/get_subject_info.php")) {
			return subject(r);
		} else if (endpoint.equals("/api/get_article_info.php")) {
			JSONObject a = article(r.i("article_id"));
			return a == null ? Backend.fail("文章不存在") : Backend.ok(new JSONObject().put("post_author", a.getString("author"))
					.put("post_title", a.getString("title")).put("guid", guid(a)).put("post_content", a.getString("content"))
					.put("post_date", a.getString("time")).put("thumbnail_img", thumb(a)).put("article_id", a.getInt("id")));
		} else if (endpoint.equals("/api/get_cate_article_list.php")) {
			return byCategory(r);
		} else if (endpoint.equals("/api/get_mix_article_list.php")) {
			return categories();
		} else if (endpoint.equals("/api/get_article_detail.php")) {
			JSONObject a = article(r.i("id"));
			return a == null ? Backend.fail("文章不存在") : Backend.ok(new JSONObject().put("article_info", new JSONObject()
					.put("article_id", a.getInt("id")).put("post_author_id", a.getInt("author_id")).put("guid", guid(a))
					.put("post_author_name", a.getString("author")).put("post_content", a.getString("content"))
					.put("post_date", a.getString("time")).put("post_timestamp", Store.secs(a.getString("time")))
					.put("post_title", a.getString("title")).put("thumbnail_img", thumb(a))));
		} else if (endpoint.equals("/api/more_comments.php")) {
			return comments(r);
		} else if (endpoint.equals("/api/article_comment.php")) {
			return addComment(r);
		} else if (endpoint.equals("/api/comment_like.php")) {
			return like(r);
		}
		return null;
	}

	private JSONObject article(int id) throws Exception {
		return st.find(st.seedList("articles"), "id", id);
	}

	private static String thumb(JSONObject a) throws Exception {
		return Backend.image(a.getJSONArray("imgs").getString(0));
	}

	/** The article's own address, handed to the share dialog. */
	private static String guid(JSONObject a) throws Exception {
		return Backend.url("article/" + a.getInt("id"));
	}

	/** Topic-page items: id, title and picture, plus one more key (excerpt, date or video URL). */
	private JSONArray items(JSONArray ids, String key) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < ids.length(); i++) {
			JSONObject a = article(ids.getInt(i));
			out.put(new JSONObject().put("article_id", a.getInt("id")).put("post_title", a.getString("title"))
					.put("thumbnail_img", thumb(a)).put(key, key.equals("post_excerpt") ? a.getString("excerpt")
							: key.equals("post_date") ? a.getString("time") : Backend.url(a.getString("link"))));
		}
		return out;
	}

	/** special 2: headline articles, topics, and teaching videos (post_content is the video's URL). */
	private JSONObject subject(Req r) throws Exception {
		JSONObject s = st.seed.getJSONObject("subject").optJSONObject(r.s("special"));
		if (s == null) {
			return Backend.fail("专题不存在");
		}
		return Backend.ok(new JSONObject().put("info", items(s.getJSONArray("info"), "post_excerpt"))
				.put("special_list", new JSONObject().put("list", items(s.getJSONArray("special"), "post_date")))
				.put("video_list", new JSONObject().put("list", items(s.getJSONArray("video"), "post_content"))));
	}

	private int commentCount(int articleId) throws Exception {
		int n = 0;
		for (JSONObject c : st.comments) {
			if (c.getInt("article_id") == articleId) {
				n++;
			}
		}
		return n;
	}

	/** The articles tab's categories (HomeFriendActivity), as seeded, with their article counts. */
	private JSONObject categories() throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject c : st.seedList("categories")) {
			int count = 0;
			for (JSONObject a : st.seedList("articles")) {
				if (a.getInt("cate") == c.getInt("taxonomy_id")) {
					count++;
				}
			}
			out.put(new JSONObject().put("taxonomy_id", String.valueOf(c.getInt("taxonomy_id"))).put("name", c.getString("name"))
					.put("description", "").put("slug", "cate" + c.getInt("taxonomy_id")).put("count", String.valueOf(count)));
		}
		return Backend.ok(new JSONObject().put("cate_list", out));
	}

	/** cid is the category's taxonomy_id; display_type 2 shows three pictures, 1 and 4 one. */
	private JSONObject byCategory(Req r) throws Exception {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject a : st.seedList("articles")) {
			if (a.getInt("cate") == r.i("cid") && r.i("cid") != 0) {
				all.add(a);
			}
		}
		Collections.sort(all, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.optString("time").compareTo(a.optString("time"));
			}
		});
		JSONArray out = new JSONArray();
		for (JSONObject a : Store.page(all, r.i("page"), 10)) {
			JSONObject resource = new JSONObject();
			if (a.getInt("display_type") == 2) {
				JSONArray imgs = new JSONArray();
				for (int i = 0; i < a.getJSONArray("imgs").length(); i++) {
					imgs.put(Backend.image(a.getJSONArray("imgs").getString(i)));
				}
				resource.put("img_arr", imgs);
			} else {
				resource.put("thumbnail_img", thumb(a));
			}
			out.put(new JSONObject().put("display_type", a.getInt("display_type")).put("article_id", a.getInt("id"))
					.put("post_title", a.getString("title")).put("post_date", a.getString("time"))
					.put("post_excerpt", a.getString("excerpt")).put("post_timestamp", String.valueOf(Store.secs(a.getString("time"))))
					.put("comment_count", commentCount(a.getInt("id"))).put("resource_info", resource));
		}
		return Backend.ok(new JSONObject().put("article_list", out));
	}

	/** With hot=N the N most liked comments; otherwise page (ten a page), newest first. */
	private JSONObject comments(Req r) throws Exception {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject c : st.comments) {
			if (c.getInt("article_id") == r.i("id")) {
				all.add(0, c);
			}
		}
		if (r.i("hot") > 0) {
			Collections.sort(all, new Comparator<JSONObject>() {
				public int compare(JSONObject a, JSONObject b) {
					return b.optJSONArray("likes").length() - a.optJSONArray("likes").length();
				}
			});
			all = all.subList(0, Math.min(all.size(), r.i("hot")));
		} else {
			all = Store.page(all, r.i("page"), 10);
		}
		JSONArray out = new JSONArray();
		for (JSONObject c : all) {
			JSONObject u = st.user(c.getInt("user_id"));
			String name = u.getString("username").length() > 0 ? u.getString("username")
					: "学员" + u.getString("phone").substring(u.getString("phone").length() - 4);
			out.put(new JSONObject().put("comment_id", c.getInt("id")).put("content", c.getString("content"))
					.put("date", String.valueOf(c.getLong("time"))).put("id", c.getInt("article_id"))
					.put("is_like", liked(c, r.i("user_id")) ? "1" : "0").put("like_num", String.valueOf(c.getJSONArray("likes").length()))
					.put("parent_id", c.getInt("parent_id")).put("user_id", String.valueOf(u.getInt("id"))).put("user_name", name)
					.put("user_photo", Backend.image("user" + u.getInt("id") + ".png"))
					.put("user_photo_id", String.valueOf(u.getInt("photo_id"))));
		}
		return Backend.ok(out);
	}

	private static boolean liked(JSONObject comment, int userId) throws Exception {
		JSONArray likes = comment.getJSONArray("likes");
		for (int i = 0; i < likes.length(); i++) {
			if (likes.getInt(i) == userId) {
				return true;
			}
		}
		return false;
	}

	/** comment_id is the comment answered (0: the article itself). */
	private JSONObject addComment(Req r) throws Exception {
		if (st.user(r.i("user_id")) == null) {
			return Backend.fail("请先登录");
		}
		if (article(r.i("id")) == null) {
			return Backend.fail("文章不存在");
		}
		if (r.s("content").trim().length() == 0) {
			return Backend.fail("评论内容不能为空");
		}
		st.comments.add(new JSONObject().put("id", st.next("comment")).put("article_id", r.i("id")).put("user_id", r.i("user_id"))
				.put("content", r.s("content")).put("time", Store.now()).put("parent_id", r.i("comment_id"))
				.put("likes", new JSONArray()));
		return Backend.ok("评论成功");
	}

	private JSONObject like(Req r) throws Exception {
		if (st.user(r.i("user_id")) == null) {
			return Backend.fail("请先登录");
		}
		JSONObject c = st.find(st.comments, "id", r.i("id"));
		if (c == null) {
			return Backend.fail("评论不存在");
		}
		if (liked(c, r.i("user_id"))) {
			return Backend.fail("你已经点过赞啦");
		}
		c.getJSONArray("likes").put(r.i("user_id"));
		return Backend.ok("点赞成功");
	}
}
