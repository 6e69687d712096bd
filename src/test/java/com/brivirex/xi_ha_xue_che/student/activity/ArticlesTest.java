/*
 * Drives the article screens against the test server: the category tabs of HomeFriendActivity, the
 * article detail with its comment box, the full comment list and the NxhFragment news feed. Each
 * test builds a real activity with Robolectric, then waits by polling for the server's replies to
 * show up in adapters, toasts or the WebView shadow. The tests only touch the screens through
 * clicks and synthetic touch drags. Where a test needs server state, it reads or writes it
 * directly through TestApp.call. Tests that point NetInterface.IP elsewhere put it back in a
 * finally block, because later tests read the same static field.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.NxhFragment;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.NxhGengDuoActivity;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.NxhIntroduceActivity;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.view.PullToRefreshView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The articles: a category's list (refresh, paging, opening an article), an article with its hot
 * comments (post, like, share), all comments of an article, and the kaoshi news feed.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

	@Before
	public void setUp() {
		// Every test reaches the server through NetInterface.IP, so the server must be up before
		// any activity is built.
		TestApp.server();
	}

	@After
	public void tearDown() {
		// Runs after each test, so work a test left pending is handled before the next test
		// starts.
		TestApp.settle();
	}

	// ---- browse a category ----

	@Test
	public void aCategoryListsItsArticlesRefreshesPagesAndOpensOne() {
		// articlesTab only returns once all six category ids are known, so the tab indexes used
		// below map to real categories.
		HomeFriendActivity host = articlesTab();
		ListView hot = (ListView) openTab(host, 0, "HomeMediaFragmentHotPoint").findViewById(R.id.common_listview);
		// The hot tab is opened first, before the exam-skill tab. That way the switch between two
		// fragments of the same host is exercised.
		waitForRows(hot, 3);
		assertEquals("驾考新规下月起实施，这些变化要...", rowText(hot, 0, R.id.first_title));

		View tab = openTab(host, 4, "HomeMediaFragmentExamSkill");
		ListView list = (ListView) tab.findViewById(R.id.common_listview);
		waitForRows(list, 10);
		assertEquals("科目一刷题的正确方法", rowText(list, 0, R.id.first_title));
		assertEquals("0条评论", rowText(list, 0, R.id.first_comment));

		PullToRefreshView pull = (PullToRefreshView) tab.findViewById(R.id.main_pull_refresh_view);
		// Page 2 of this category holds one article, so the list grows from 10 to 11 rows and row
		// 10 is that article.
		loadNextPage(list, pull);
		assertEquals("科目一：交通标志的记忆口诀", rowText(list, 10, R.id.first_title));

		// After the refresh, the list must be back to page 1 with exactly 10 rows. Otherwise
		// refresh waits until it times out.
		refresh(list, pull);

		clickRow(list, 0);
		// getNextStartedActivity takes the intent off the shadow's queue, so each click is checked
		// once.
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(HaoWaiArticleDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(8, next.getIntExtra("article_id", 0));
		assertEquals("科目一刷题的正确方法", next.getStringExtra("title"));
		assertEquals("2016-05-29 09:00:00", next.getStringExtra("time"));
	}

	@Test
	public void aThreePictureArticleShowsAndOpensWithItsTitle() {
		HomeFriendActivity host = articlesTab();
		// Index 5 is the video category. Its only row uses the three-picture layout, so its title
		// sits in title_second rather than first_title.
		ListView list = (ListView) openTab(host, 5, "HomeMediaFragmentStudyCarVideo").findViewById(R.id.common_listview);
		waitForRows(list, 1);
		assertEquals("视频：坡道定点停车与起步", rowText(list, 0, R.id.title_second));

		clickRow(list, 0);
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(9, next.getIntExtra("article_id", 0));
		assertEquals("视频：坡道定点停车与起步", next.getStringExtra("title"));
		assertEquals("2016-05-28 09:00:00", next.getStringExtra("time"));
	}

	@Test
	public void anEmptyCategoryShowsNoRowsAndStillTakesAPull() {
		HomeFriendActivity host = articlesTab();
		// Overwrites the category id that tab 4 will request. This happens before the tab is first
		// opened, so its first load already asks for category 99.
		host.taxonomyIdList.set(4, "99"); // a category with no articles
		View tab = openTab(host, 4, "HomeMediaFragmentExamSkill");
		ListView list = (ListView) tab.findViewById(R.id.common_listview);
		PullToRefreshView pull = (PullToRefreshView) tab.findViewById(R.id.main_pull_refresh_view);
		final View progress = tab.findViewById(R.id.pull_to_refresh_progress);
		// Lets the first, empty load finish, so the drag below starts a new refresh instead of
		// landing on one still running.
		TestApp.settle();
		drag(pull, 600);
		// The progress view is checked right after the drag, with no idle in between. The refresh
		// indicator has to show as soon as the finger lifts.
		assertEquals(View.VISIBLE, progress.getVisibility());
		waitFor("the refresh to end", new Callable<Boolean>() {
			public Boolean call() {
				return progress.getVisibility() == View.GONE;
			}
		});
		assertEquals(0, list.getAdapter().getCount());
		// A second pull after an empty reply must still start a refresh. This shows the empty
		// result did not leave the view stuck in its loading state.
		drag(pull, 600);
		assertEquals(View.VISIBLE, progress.getVisibility());
	}

	@Test
	public void aPullWithoutTheCategoryEndsAndTheNextIsTaken() {
		HomeFriendActivity host = articlesTab();
		// Keeps a copy of all six ids so they can be put back once the missing-category case has
		// been checked.
		List<String> ids = new ArrayList<String>(host.taxonomyIdList);
		// Cutting the list down to two entries leaves index 4 out of range for the exam-skill tab.
		host.taxonomyIdList.subList(2, ids.size()).clear(); // the category is not known (yet)
		View tab = openTab(host, 4, "HomeMediaFragmentExamSkill");
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		PullToRefreshView pull = (PullToRefreshView) tab.findViewById(R.id.main_pull_refresh_view);
		drag(pull, 600);
		// Without a category the pull must not start a refresh. The progress view stays hidden.
		assertEquals(View.GONE, tab.findViewById(R.id.pull_to_refresh_progress).getVisibility());
		host.taxonomyIdList.clear();
		host.taxonomyIdList.addAll(ids);
		drag(pull, 600);
		// With the ids restored, the same pull view must accept a new pull and load the first page
		// of 10 rows.
		waitForRows((ListView) tab.findViewById(R.id.common_listview), 10);
	}

	@Test
	public void aFailedNextPageIsAskedForAgain() {
		View tab = openTab(articlesTab(), 4, "HomeMediaFragmentExamSkill");
		ListView list = (ListView) tab.findViewById(R.id.common_listview);
		PullToRefreshView pull = (PullToRefreshView) tab.findViewById(R.id.main_pull_refresh_view);
		waitForRows(list, 10);
		String ip = NetInterface.IP;
		try {
			// Nothing listens on port 9 of the local host here, so the page request fails.
			NetInterface.IP = "http://127.0.0.1:9/api/"; // the network is gone for one pull
			// Row 9 is the last of the first page. Showing it lets the upward drag count as a pull
			// at the list's end.
			list.setSelection(9);
			idle();
			drag(pull, -600);
			waitFor("the failed page", new Callable<Boolean>() {
				public Boolean call() {
					return "服务异常".equals(ShadowToast.getTextOfLatestToast());
				}
			});
		} finally {
			// Restored even if the wait fails, since NetInterface.IP is static and shared by every
			// test in the run.
			NetInterface.IP = ip;
		}
		// The retry must ask for page 2 again. Row 10 can only be page 2's single article if the
		// failed attempt did not move the paging on.
		loadNextPage(list, pull);
		assertEquals("科目一：交通标志的记忆口诀", rowText(list, 10, R.id.first_title));
	}

	// ---- read an article ----

	@Test
	public void anArticleShowsItsBodyAndHotCommentsAndAPostedCommentShows() {
		// A newly registered user per test keeps this comment's author apart from other tests that
		// share the same server.
		Mine user = TestApp.loginNewUser("读者甲");
		final HaoWaiArticleDetailActivity detail = openArticle(3, "夏季练车注意防暑", "2016-06-04 08:00:00");
		assertEquals("夏季练车注意防暑", ((TextView) detail.findViewById(R.id.article_title)).getText().toString());
		final ShadowWebView web = shadowOf((android.webkit.WebView) detail.findViewById(R.id.haowai_content));
		// The body arrives from the server after the screen opens. So the test waits until the
		// WebView has been given HTML through loadDataWithBaseURL.
		waitFor("the article body", new Callable<Boolean>() {
			public Boolean call() {
				return web.getLastLoadDataWithBaseURL() != null;
			}
		});
		assertEquals("<p>高温天练车要多喝水，避开正午。</p>", web.getLastLoadDataWithBaseURL().data);
		assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);

		((EditText) detail.findViewById(R.id.haowai_discuss_edit)).setText("防暑很重要" + user.getUid());
		detail.findViewById(R.id.haowai_discuss_image).performClick();
		final ListView comments = (ListView) detail.findViewById(R.id.comment_listview);
		waitFor("the posted comment", new Callable<Boolean>() {
			public Boolean call() {
				return comments.getAdapter() != null && comments.getAdapter().getCount() > 0;
			}
		});
		assertEquals("防暑很重要" + user.getUid(), rowText(comments, 0, R.id.discuss_content));
		// substring(7) keeps the phone number from index 7 on. For an 11-digit number that is the
		// last four digits.
		assertEquals("学员" + user.getTelphone().substring(7), rowText(comments, 0, R.id.discuss_name));
		// The field must be emptied after a successful post. Otherwise the same text would be sent
		// again on the next tap.
		assertEquals("", ((EditText) detail.findViewById(R.id.haowai_discuss_edit)).getText().toString());
	}

	@Test
	public void aCommentIsLikedOnceAndTheArticleIsShared() throws Exception {
		TestApp.loginNewUser("读者乙");
		final HaoWaiArticleDetailActivity detail = openArticle(2, "图说：一张图看懂倒车入库", "2016-06-05 15:00:00");
		final ListView comments = (ListView) detail.findViewById(R.id.comment_listview);
		waitFor("the hot comments", new Callable<Boolean>() {
			public Boolean call() {
				return comments.getAdapter() != null && comments.getAdapter().getCount() > 0;
			}
		});
		// The server's current count is read first, because other tests may already have liked
		// this comment on the shared server.
		final String likes = likesOf(2, "图很清楚，收藏了。");
		// A row built directly from the adapter is clicked. Its like button acts on the comment
		// bound at position 0.
		final View row = comments.getAdapter().getView(0, null, comments);
		row.findViewById(R.id.discuss_good).performClick();
		waitFor("the like to reach the server", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return !likesOf(2, "图很清楚，收藏了。").equals(likes);
			}
		});
		// The server count must rise by exactly one. With a starting value of 3, the server has to
		// answer 4.
		assertEquals(String.valueOf(Integer.parseInt(likes) + 1), likesOf(2, "图很清楚，收藏了。"));
		row.findViewById(R.id.discuss_good).performClick();
		// The second tap on the same row is refused on the device, and the server count below
		// stays unchanged.
		assertEquals("你已经点过赞啦", ShadowToast.getTextOfLatestToast());
		assertEquals(String.valueOf(Integer.parseInt(likes) + 1), likesOf(2, "图很清楚，收藏了。"));

		// the share button ignores a tap within a second of the last one anywhere in the app
		waitFor("the article", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf((android.webkit.WebView) detail.findViewById(R.id.haowai_content))
						.getLastLoadDataWithBaseURL() != null;
			}
		});
		// Sleeps past the one-second window after the like taps, so the share tap below is not
		// ignored.
		Thread.sleep(1000);
		detail.findViewById(R.id.haowai_share_image).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent. Its text is the title, a newline and then a
		// link ending in the article id.
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("图说：一张图看懂倒车入库\n"));
		assertTrue(text, text.endsWith("article/2"));
	}

	@Test
	public void anEmptyCommentIsNotSent() throws Exception {
		TestApp.loginNewUser("读者丙");
		HaoWaiArticleDetailActivity detail = openArticle(4, "合肥新增两处考场", "2016-06-03 10:00:00");
		// The count is read from the server, not from the screen, so a request sent quietly would
		// still show up as a difference.
		int before = commentCount(4);
		detail.findViewById(R.id.haowai_discuss_image).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		// Gives any stray request time to reach the server before the count is read again.
		Thread.sleep(300);
		idle();
		assertEquals(before, commentCount(4));
	}

	@Test
	public void aGuestTappingTheCommentFieldIsSentToLogIn() {
		// No user is logged in in this test, so a tap on the comment field must lead to the login
		// screen instead of opening input.
		HaoWaiArticleDetailActivity detail = openArticle(5, "端午假期考场安排公布", "2016-06-02 10:00:00");
		detail.findViewById(R.id.haowai_discuss_edit).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	// ---- all comments ----

	@Test
	public void allCommentsArePagedRefreshedAndLiked() throws Exception {
		// Eleven comments give one full page of 10 plus a second page with one. They are posted
		// straight to the server before the screen opens.
		Mine writer = TestApp.loginNewUser("评论者");
		for (int i = 1; i <= 11; i++) {
			// URLEncoder turns the Chinese text into UTF-8 percent escapes, so it survives the
			// form body.
			TestApp.call(NetInterface.IP + "article_comment.php", "comment_id=0&id=10&user_id=" + writer.getUid()
					+ "&content=" + java.net.URLEncoder.encode("第" + i + "条", "UTF-8"));
		}
		TestApp.loginNewUser("点赞者");
		HaoWaiArticleDetailActivity detail = openArticle(10, "科目一：交通标志的记忆口诀", "2016-05-10 09:00:00");
		detail.findViewById(R.id.more_comment).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(10, intent.getIntExtra("article_id", 0));
		// The intent the detail screen started is used to build the next screen, so the article id
		// passes through just as in the app.
		final HaoWaiMoreCommentActivity all = Robolectric.buildActivity(HaoWaiMoreCommentActivity.class, intent)
				.setup().get();
		final ListView list = (ListView) all.findViewById(R.id.order_fragment_list);
		waitForRows(list, 10);
		// Comments come newest first, so the last one posted is row 0 and the first one posted
		// ends up on page 2.
		assertEquals("第11条", rowText(list, 0, R.id.discuss_content));

		// like the newest comment, on a row the list had used for another one
		View row = list.getAdapter().getView(5, null, list);
		// Row 5 is passed back in as the recycled view for position 0. The like must go to comment
		// 第11条, not to the comment the row showed before.
		list.getAdapter().getView(0, row, list).findViewById(R.id.discuss_good).performClick();
		waitFor("the like", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return likesOf(10, "第11条").equals("1");
			}
		});

		PullToRefreshView pull = (PullToRefreshView) all.findViewById(R.id.main_pull_refresh_view);
		loadNextPage(list, pull);
		// Row 10 is the single comment on page 2, which is the first one posted.
		assertEquals("第1条", rowText(list, 10, R.id.discuss_content));

		refresh(list, pull);
		// After a refresh the like count comes back from the server. The second tap is still
		// refused, since this user already liked it.
		assertEquals("1", rowText(list, 0, R.id.discuss_good_number));
		list.getAdapter().getView(0, null, list).findViewById(R.id.discuss_good).performClick();
		assertEquals("你已经点过赞啦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedRefreshOfTheCommentsEndsAndTheNextPullIsTaken() {
		// Opens the full comment list directly with only an article id. The test expects article 1
		// to hold two comments.
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HaoWaiMoreCommentActivity.class);
		intent.putExtra("article_id", 1);
		HaoWaiMoreCommentActivity all = Robolectric.buildActivity(HaoWaiMoreCommentActivity.class, intent).setup().get();
		ListView list = (ListView) all.findViewById(R.id.order_fragment_list);
		waitForRows(list, 2);
		PullToRefreshView pull = (PullToRefreshView) all.findViewById(R.id.main_pull_refresh_view);
		final View progress = all.findViewById(R.id.pull_to_refresh_progress);
		String ip = NetInterface.IP;
		try {
			// an address on the server that answers no JSON: the reply comes back empty
			NetInterface.IP = NetInterface.IpAddress + "gone/";
			// A pull down while the list is at its top starts a refresh against the address that
			// returns an empty reply.
			drag(pull, 600);
			waitFor("the failed refresh to end", new Callable<Boolean>() {
				public Boolean call() {
					return progress.getVisibility() == View.GONE;
				}
			});
		} finally {
			NetInterface.IP = ip;
		}
		// The failed refresh must not block the next one: this pull shows progress and loads the
		// same 2 rows again.
		drag(pull, 600);
		assertEquals(View.VISIBLE, progress.getVisibility());
		waitForRows(list, 2);
	}

	// ---- the kaoshi news feed ----

	@Test
	public void theNewsFeedListsItsSectionsAndOpensArticles() {
		// A bare FragmentActivity hosts the fragment, so the feed is tested without the screens
		// that normally hold it.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NxhFragment()).commit();
		// Runs the add at once, so the fragment's views can be looked up on the next lines.
		host.getSupportFragmentManager().executePendingTransactions();
		final ListView head = (ListView) host.findViewById(R.id.head_listview);
		final ListView mid = (ListView) host.findViewById(R.id.mid_listview);
		final AdapterView<?> foot = (AdapterView<?>) host.findViewById(R.id.foot_gridview);
		waitFor("the three sections", new Callable<Boolean>() {
			public Boolean call() {
				// count gives -1 while an adapter is still null, so the wait keeps polling instead
				// of failing before a reply arrives. The grid's adapter is cast to ListAdapter so
				// the same helper counts it.
				return count(head.getAdapter()) == 2 && count(mid.getAdapter()) == 3 && count((ListAdapter) foot.getAdapter()) == 2;
			}
		});
		assertEquals("一键学车：报名到拿证全流程", rowText(head, 0, R.id.nanzongjianjie));
		assertEquals("报名、体检、科目一到科目四。", rowText(head, 0, R.id.jianjie));
		assertEquals("专题：科目三灯光模拟", rowText(mid, 1, R.id.nanzongjianjie));

		// Head row 1 is expected to open article 21. The same intent is then used to build the
		// introduce screen and check its body.
		clickRow(head, 1);
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(NxhIntroduceActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(21, intent.getIntExtra("article_id", 0));
		final NxhIntroduceActivity article = Robolectric.buildActivity(NxhIntroduceActivity.class, intent).setup().get();
		final ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.nzarticle));
		waitFor("the article", new Callable<Boolean>() {
			public Boolean call() {
				return web.getLastLoadDataWithBaseURL() != null;
			}
		});
		assertEquals("体检需要准备什么", ((TextView) article.findViewById(R.id.titlebar_tv)).getText().toString());
		assertEquals("<p>带好身份证和一寸白底照片。</p>", web.getLastLoadDataWithBaseURL().data);
		assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);

		// the video: its picture opens the video's address in the web page screen
		View video = foot.getAdapter().getView(0, null, foot);
		assertEquals("视频：倒车入库", ((TextView) video.findViewById(R.id.jieshao)).getText().toString());
		video.findViewById(R.id.shipin).performClick();
		intent = shadowOf(host).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		// The video address is the server's base address plus the file path. The WebView screen
		// loads it as a URL, not as inline HTML.
		assertEquals(NetInterface.IpAddress + "files/video/lesson.mp4", intent.getStringExtra("url"));
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		assertEquals("视频：倒车入库", ((TextView) page.findViewById(R.id.titlebar_tv)).getText().toString());
		assertEquals(NetInterface.IpAddress + "files/video/lesson.mp4",
				shadowOf((android.webkit.WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());

		// the full topic list
		host.findViewById(R.id.gengduo).performClick();
		intent = shadowOf(host).getNextStartedActivity();
		assertEquals(NxhGengDuoActivity.class.getName(), intent.getComponent().getClassName());
		NxhGengDuoActivity more = Robolectric.buildActivity(NxhGengDuoActivity.class, intent).setup().get();
		ListView topics = (ListView) more.findViewById(R.id.nxh_gengduo);
		waitForRows(topics, 3);
		assertEquals("专题：科目四安全文明驾驶", rowText(topics, 2, R.id.nanzongjianjie));
		clickRow(topics, 2);
		assertEquals(24, shadowOf(more).getNextStartedActivity().getIntExtra("article_id", 0));
	}

	// ---- helpers ----

	/** The articles tab as the launcher's tab bar starts it, once it has its categories. */
	private static HomeFriendActivity articlesTab() {
		// setup runs create, start and resume, so the categories request is already sent when the
		// wait begins.
		final HomeFriendActivity host = Robolectric.buildActivity(HomeFriendActivity.class).setup().get();
		waitFor("the categories", new Callable<Boolean>() {
			public Boolean call() {
				return host.taxonomyIdList.size() == 6;
			}
		});
		return host;
	}

	/** Taps a category's button and returns the page it shows. */
	private static View openTab(HomeFriendActivity host, int page, String fragment) {
		((RadioGroup) host.findViewById(R.id.rg_nav_content)).getChildAt(page).performClick();
		// Idling runs the fragment transaction the click posted. Only then can findFragmentByTag
		// see the fragment.
		idle();
		return host.getSupportFragmentManager().findFragmentByTag(fragment).getView();
	}

	/** Opens an article the way a category row does. */
	private static HaoWaiArticleDetailActivity openArticle(int id, String title, String time) {
		// Puts the same three extras a category row click puts, so the detail screen gets the data
		// it receives in the app.
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HaoWaiArticleDetailActivity.class);
		intent.putExtra("article_id", id);
		intent.putExtra("title", title);
		intent.putExtra("time", time);
		return Robolectric.buildActivity(HaoWaiArticleDetailActivity.class, intent).setup().get();
	}

	/** like_num of an article's comment, as the server tells it. */
	private static String likesOf(int article, String content) throws Exception {
		// Reads the comments from the server, not from the screen, so the counts checked are the
		// stored ones. It returns null when no comment has this exact content.
		JSONArray all = comments(article);
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("content").equals(content)) {
				return all.getJSONObject(i).getString("like_num");
			}
		}
		return null;
	}

	private static int commentCount(int article) throws Exception {
		return comments(article).length();
	}

	private static JSONArray comments(int article) throws Exception {
		// Fetches an article's comment list from more_comments.php with fixed query values and
		// returns the reply's data array.
		return TestApp.call(NetInterface.IP + "more_comments.php", "id=" + article + "&user_id=0&hot=100")
				.getJSONArray("data");
	}

	private static void idle() {
		// Runs everything queued on the main looper, which includes callbacks the server replies
		// posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitFor(String what, Callable<Boolean> condition) {
		TestApp.waitFor(what, condition);
	}

	private static int count(ListAdapter adapter) {
		// The value -1 for a missing adapter can never match a wanted row count, including 0.
		return adapter == null ? -1 : adapter.getCount();
	}

	private static void waitForRows(final ListView list, final int rows) {
		waitFor(rows + " rows", new Callable<Boolean>() {
			public Boolean call() {
				// Requires exactly this many rows, so a page added twice or a list not cleared on
				// refresh also fails the wait.
				return count(list.getAdapter()) == rows;
			}
		});
	}

	private static String rowText(AdapterView<?> list, int position, int id) {
		// A fresh row is built with no recycled view, so the text comes from the adapter's data
		// and works for rows off screen as well.
		View row = ((ListAdapter) list.getAdapter()).getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void clickRow(ListView list, int position) {
		// Passes the position as the item id as well. The app's click listeners see the same row
		// and index a real tap would give.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** A finger drag over the view: down, then moves by dy in steps, then up (replies wait for idle). */
	/** Pulls up at the end of a page of 10 rows: the list grows by the next page's one row. */
	private static void loadNextPage(ListView list, PullToRefreshView pull) {
		// Selecting row 9 makes the last row of a 10-row page visible, which the upward drag needs
		// in order to count as a pull at the end.
		list.setSelection(9);
		idle();
		drag(pull, -600);
		waitForRows(list, 11);
	}

	/** Pulls down at the top: the list is page 1 again, 10 rows. */
	private static void refresh(ListView list, PullToRefreshView pull) {
		// The list must be at its top for a downward drag to count as a refresh.
		list.setSelection(0);
		idle();
		drag(pull, 600);
		waitForRows(list, 10);
	}

	private static void drag(View view, int dy) {
		// All events share one down time, so the view treats them as a single gesture.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			// With dy = 600, each of the ten moves adds 60 pixels, every 10 ms. The last move is
			// at y + 600 and the finger lifts there at 120 ms.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
	}
}
