/*
 * Shows one article, identified by the "article_id" intent extra, and its comments. onCreate wires
 * the views and then sends two separate requests: showdata fetches the article body and renders it
 * into the WebView, and initData fetches the comment list and puts it into the ListView. The title
 * and time come straight from intent extras, not from a response. Posting a comment sends the edit
 * box text, and a "200" reply reloads the comment list through initData. Sharing does nothing
 * until the article request has succeeded, because it reads articlemodel, and it first writes a
 * logo image to storage for the share sheet.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brivirex.xi_ha_xue_che.student.adapter.MediaDiscussMoreAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiArticle;
import com.brivirex.xi_ha_xue_che.student.model.MediaDiscussMore;
import com.brivirex.xi_ha_xue_che.student.model.MediaDiscussPost;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.ButtonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HaoWaiArticleDetailActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private ImageView mTitleBack,shareImage;
    private TextView mTitleContent, haowaititle, post_discuss, more_comment, date;
    private EditText comment;
    private MediaDiscussMoreAdapter moreDiscussAdapter;
    private String msgCode = null;
    private String msgData = null;
    ArrayList<MediaDiscussPost> discuss = new ArrayList<MediaDiscussPost>();
    ArrayList<MediaDiscussMore> more_discuss = new ArrayList<MediaDiscussMore>();
    /**
     * hot is sent as the "hot" parameter of every comment-list request, and comment_id as
     * "comment_id" of every posted comment. Nothing in this class changes comment_id from 0.
     */
    public int page = 1,hot = 4 ,user_id = 0,comment_id = 0;
    public String content = "1";
    private ListView listview;
    private FrameLayout frameLayout;
    private WebView haowaicontent;
    private HaoWaiArticle articlemodel;
    /**
     * Set by initImagePath just before sharing. It becomes null if writing the logo file fails.
     */
    private String logimage = "";

    public HaoWaiArticleDetailActivity() {
        context = this;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pans the window instead of resizing it, so the focused comment box stays visible when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.fragment_haowai_articledetail);
        initView();
        // The article request and the comment-list request are independent, and neither callback
        // reads the other's result.
        showdata();
        initData(1);
    }

    private void initView() {
        getIntent().getIntExtra("article_id", 0);
        shareImage = (ImageView)findViewById(R.id.haowai_share_image);
        mTitleBack = (ImageView)findViewById(R.id.titlebar_back_image);
        frameLayout = (FrameLayout)findViewById(R.id.framelayout);
        comment = (EditText)findViewById(R.id.haowai_discuss_edit);
        post_discuss = (TextView)findViewById(R.id.haowai_discuss_image);
        more_comment = (TextView)findViewById(R.id.more_comment);
        mTitleContent = (TextView)findViewById(R.id.titlebar_textview);
        haowaititle = (TextView)findViewById(R.id.article_title);
        haowaicontent = (WebView)findViewById(R.id.haowai_content);
        listview = (ListView)findViewById(R.id.comment_listview);
        date = (TextView)findViewById(R.id.haowai_time);
        mTitleContent.setText("嘻哈号外");
        more_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HaoWaiArticleDetailActivity.this, HaoWaiMoreCommentActivity.class);
                // Forwards the same article id so the comment screen loads this article's
                // comments.
                intent.putExtra("article_id",getIntent().getIntExtra("article_id",0));
                startActivity(intent);
            }
        });
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // articlemodel stays null until showdata's response has parsed successfully, so
                // earlier taps do nothing. Taps that ButtonUtils.isFastClick rejects are also
                // ignored.
                if (articlemodel != null && !ButtonUtils.isFastClick()) {
                    // Must run before setImagePath so that logimage holds the path of the written
                    // logo, or null on failure.
                    initImagePath();
                    ShareSDK.initSDK(context);
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    // The article's guide value is used as the title link, the shared URL and the
                    // site URL alike.
                    oks.setTitleUrl(articlemodel.getArticleGuide());
                    oks.setTitle("嘻哈学车");
                    oks.setText(articlemodel.getPost_title());
                    oks.setUrl(articlemodel.getArticleGuide());
                    oks.setComment(articlemodel.getPost_title());
                    oks.setSite(getString(R.string.app_name));
                    oks.setSiteUrl(articlemodel.getArticleGuide());

                    oks.setImagePath(logimage);
                    oks.show(context);
                    shareImage.setEnabled(true);
                }
            }
        });
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        comment.setOnClickListener(this);
        comment.setFocusable(true);
        comment.requestFocus();
        post_discuss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                comment.getText().toString();
                // length() counts every character in the box, so text made only of spaces still
                // counts as non-empty and is posted.
                if (comment.length() != 0) {
                    // launchDiscuss reads the text from the comment box itself, so it has to run
                    // before the box is cleared.
                    launchDiscuss();
                    comment.setText("");
                } else {
                    ToastMessage("请输入评论内容");
                }
            }
        });
    }

    /**
     * The caller must have set articlemodel first. Any exception thrown here, including a null
     * model, is caught and printed, and the page stays blank.
     */
    private void initWebView(String sError) {
        try {
            WebSettings settings = haowaicontent.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDefaultTextEncodingName("UTF-8");
            // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
            // an external browser.
            haowaicontent.setWebViewClient(new WebViewClient());
            haowaicontent.loadDataWithBaseURL("", articlemodel.getPost_content(), "text/html", "utf-8", "");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Posts the article id. A "200" reply is parsed into articlemodel and rendered, and any other
     * code shows a toast. When the code cannot be parsed at all, the callback does nothing
     * visible.
     */
    private void showdata() {
        int id = getIntent().getIntExtra("article_id", 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        Logging.i("文章详情" + params.size());
        HttpUtil.post(NetInterface.gethaowaiarticle(), params, new HttpJsonCallBack() {
            @Override
            public void onComplete(int code, JSONObject paramJson, String sError) {
                if (paramJson != null) {
                    msgCode = JsonUtils.parseResultCode(paramJson.toString());
                    msgData = JsonUtils.parseResultData(paramJson.toString());
                    if (msgCode != null) {
                        if (msgCode.equals("200")) {
                            articlemodel = JsonUtils.gethaowaiarticledetail(msgData);
                            try {
                                initWebView(sError);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        // Filled from intent extras right after the request is sent, without waiting for or
        // depending on the response.
        haowaititle.setText(getIntent().getStringExtra("title"));
        date.setText(getIntent().getStringExtra("time"));
    }

    /**
     * Sends the comment text with the article id and the current user id. On "200" it calls
     * initData(1) so the new comment appears in the list. A null response shows nothing.
     */
    public void launchDiscuss() {
        int id = getIntent().getIntExtra("article_id", 0);
        Map<String, Object> params1 = new HashMap<String, Object>();
        params1.put("comment_id", comment_id);
        params1.put("content", comment.getText());
        params1.put("id", id);
        params1.put("user_id", getUserId());
        Logging.i("文章评论:" + params1);
        HttpUtil.post(NetInterface.gethaowaicomment(), params1, new HttpJsonCallBack() {
            @Override
            public void onComplete(int code, JSONObject paramJson, String sError) {
                if (paramJson != null) {
                    msgCode = JsonUtils.parseResultCode(paramJson.toString());
                    msgData = JsonUtils.parseResultData(paramJson.toString());
                    if (msgCode != null) {
                        if (msgCode.equals("200")) {
                            Toast.makeText(context, "评论成功啦", Toast.LENGTH_LONG).show();
                            initData(1);
                        } else {
                            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "网络异常啦", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return;
    }

    /**
     * Fetches the comment list using the fixed hot value. The alFags argument is only passed
     * through to showData, which does not read it. On a failed reply more_discuss keeps its
     * previous contents, which are then drawn again.
     */
    private void initData(int alFags) {
        int article_id = getIntent().getIntExtra("article_id", 0);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("hot", hot);
        params.put("id", article_id);
        params.put("user_id", getUserId());
        Logging.i("更多评论MORE:" + params);
        HttpUtil.post(NetInterface.gethaowaimorecomment(), params, new HttpJsonCallBack() {
            @Override
            public void onComplete(int code, JSONObject paramJson, String sError) {
                if (paramJson != null) {
                    msgCode = JsonUtils.parseResultCode(paramJson.toString());
                    msgData = JsonUtils.parseResultData(paramJson.toString());
                    if (msgCode != null) {
                        if (msgCode.equals("200")) {
                            more_discuss = JsonUtils.parseMediaDiscussMore(msgData);
                        } else {
                            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                    // showData runs once for each element, and each run covers the whole list.
                    // With an empty list it never runs, so the ListView keeps whatever adapter it
                    // had before.
                    for (int i = 0; i < more_discuss.size(); i++) {
                        showData(more_discuss, alFags);
                    }
                    return;
                }
            }
        });
    }

    /**
     * Only initData calls this, and only with a non-empty list. Every loop pass builds a new
     * adapter over the same list. The adapter that gets set is the last one, built with the last
     * item's comment id.
     */
    public void showData(ArrayList<MediaDiscussMore> items, int alFags) {
        int i = 0;
        int j = items.size();
        while (i < j) {
            MediaDiscussMore desc = items.get(i);
            moreDiscussAdapter = new MediaDiscussMoreAdapter(context, items, getUserId(), desc.getComment_id());
            i++;
        }
        listview.setAdapter(moreDiscussAdapter);
        int k = 0;
        // notifyDataSetChanged is called once for each item whose user id is non-null. For
        // example, three such items produce three calls on the same adapter.
        for (int l = items.size(); k < l; k++) {
            if (items.get(k).getUser_id() != null) {
                moreDiscussAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the comment box is registered with this listener. A tap when not logged in opens
     * LoginActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.haowai_discuss_edit:
                if (IsLogin()) {
                    comment.getText().toString();
                } else {
                    Intent localIntent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(localIntent);
                }
                return;
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from the layout before destroying it, so the view hierarchy no
        // longer holds a destroyed view.
        frameLayout.removeView(haowaicontent);
        haowaicontent.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to this instance closes the screen instead of loading another
        // article into it.
        haowaicontent.destroy();
        finish();
        super.onNewIntent(intent);
    }

    /**
     * Chooses external storage when it is mounted and its directory exists, and the app's internal
     * files directory otherwise. The bundled share_logo2 drawable is written there only when no
     * file exists yet, so later shares reuse that file. Any failure along the way sets logimage to
     * null.
     */
    private void initImagePath() {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                logimage = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/share_logo2.png";
            } else {
                logimage = getApplication().getFilesDir().getAbsolutePath()
                        + "/share_logo2.png";
            }
            File file = new File(logimage);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(),
                        R.drawable.share_logo2);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            logimage = null;
        }
    }

    /**
     * Subclasses put their action in singleClick, and onClick skips it for a click that falls
     * within 500 ms of the previous one.
     */
    public abstract class OnClickEvent implements View.OnClickListener {
        public long lastTime;

        @Override
        public void onClick(View v) {
            if (!onDoubClick()) {
                singleClick(v);
            }
        }

        public abstract void singleClick(View v);

        // true when this click follows the previous one within 500 ms
        public boolean onDoubClick() {
            boolean flag = false;
            if ((System.currentTimeMillis() - lastTime) < 500) {
                flag = true;
            }
            // lastTime is updated on every click, including skipped ones. For clicks at 1000, 1300
            // and 1900 ms, the first passes, the second is skipped because 300 < 500, and the
            // third passes because 600 ≥ 500.
            lastTime = System.currentTimeMillis();

            return flag;
        }
    }
}
