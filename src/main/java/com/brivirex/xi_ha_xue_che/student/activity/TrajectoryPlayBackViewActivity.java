/*
 * Plays back a recorded vehicle track with a moving car, a progress bar and spoken prompts. Each
 * path in the launching intent gets its own FlastThread, and each of these posts text to a
 * main-thread handler that parses site areas, the car path or the GPS log. Site areas and the car
 * path are drawn once on the Coordinates view. The parsed records go to a ReadThread, whose
 * messages to updateBarHandler each carry one GpsData and its index; each message moves the car,
 * updates the time label and speaks headings and deductions. A progress bar animated over the same
 * total time runs alongside, and one pause button, tracked by flag, holds both; much of this
 * state, such as points and the Coordinates view, lives in static fields.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.MotionEventCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.brivirex.xi_ha_xue_che.student.model.GpsData;
import com.brivirex.xi_ha_xue_che.student.model.History;
import com.brivirex.xi_ha_xue_che.student.model.ItemContent;
import com.brivirex.xi_ha_xue_che.student.service.FlastThread;
import com.brivirex.xi_ha_xue_che.student.service.ReadThread;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.String_Date;
import com.brivirex.xi_ha_xue_che.student.utils.TTSListener;
import com.brivirex.xi_ha_xue_che.student.view.Coordinates;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the synthesizer listener so that initialEnv can register this activity with the
 * speech synthesizer; the callbacks near the end of the class are empty.
 */
public class TrajectoryPlayBackViewActivity extends BaseActivity implements
		SpeechSynthesizerListener {
	private String TAG = "===TrajectoryPlayback===";
	public List<String> langList = new ArrayList<String>();
	public static String[] langs;
	public static String curLang;
	public static TextToSpeech mSpeech = null;
	private static Paint paint_site;
	private static Paint paint_car;
	/**
	 * Shared buffer: data and CarData each allocate a new array per area or track, fill it with
	 * parsed points and hand it to the Coordinates view.
	 */
	private static PointF[] points;
	private static Coordinates mCoordinates;
	private int mXScale = 1;
	private int mYScale = 1;
	/**
	 * Running maxima of |x| and |y| over the car track, reset by CarData and raised by comparex
	 * and comparey.
	 */
	static float abs = 0f;
	static float abs1 = 0f;
	/**
	 * Latest car heading and position from the playback handler, copied onto the Coordinates view
	 * before each redraw.
	 */
	private static float cardegree = 0.0f;
	private static float carX = 0.0f;
	private static float carY = 0.0f;
	private ImageView btnPause;// 播放暂停按钮的背景
	private ImageView btnPlay;// 播放按钮的背景
	private ImageView progress;// 进度条的背景
	private ObjectAnimator animator;
	/**
	 * Total playback length in milliseconds at 400 ms per GPS record; it is 1 until the GPS log
	 * has been parsed.
	 */
	int AllTime;
	private TextView timechange;
	private int dateStart;// 开始时间
	private int dateEnd;// 结束时间
	LinearLayout linearLayout;
	public static String CarData;
	public static String SiteData;
	Context ctx;
	public List<History> historylist;
	public GpsData gps;
	public ArrayList<GpsData> gpsList;
	private String mSampleDirPath;
	public List<Integer> compareList;
	private static final String SAMPLE_DIR_NAME = "baiduTTS";
	private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
	private static final String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
	private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";

	// ===============英文合成所需文件===============
	private static final String ENGLISH_SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female_en.dat";
	private static final String ENGLISH_SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male_en.dat";
	private static final String ENGLISH_TEXT_MODEL_NAME = "bd_etts_text_en.dat";
	// ===============英文合成所需文件===============
	private static final String LICENSE_FILE_NAME = "temp_license";
	/**
	 * Static so the ReadThread built in PathDeal can be handed it; onStop clears its queue.
	 */
	static Handler updateBarHandler;
	private SpeechSynthesizer mSpeechSynthesizer;
	/**
	 * Equals the what value of 0 that Message.obtain leaves, so every toPrint message reaches
	 * print.
	 */
	private static final int PRINT = 0;
	private Button menubButton;
	String sounds;
	public List<ItemContent> itemList;
	public List<ItemContent.itemString> itemStrings;
	/**
	 * Number of pieces from splitting the GPS log on its record header, including the text before
	 * the first header, so count - 1 records are timed.
	 */
	public int count;
	/**
	 * Heading text of the current item, reused whenever a deduction rebuilds the last ItemContent.
	 */
	static String s;
	/**
	 * False when the GPS log arrived as null, true once Analysis had text to parse.
	 */
	Boolean RealData;
	private String jsonString3;
	private String jsonString1;

	Handler handler;
	ReadThread readThread;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_trajectoryplayback);
		// init must run first because it binds the static Coordinates view and creates the lists.
		// PathDeal can start its loaders before progree builds the animator, because handler is
		// bound to the main looper and cannot process their messages until onCreate returns.
		// initialTts must come before initialEnv, since it sets mSampleDirPath, which every model
		// path in initialEnv is built from.
		init();
		PathDeal();
		handler();
		progree();
		initialTts();
		initialEnv();
		Bound();
	}

	private void Bound() {
	}
	/**
	 * Copies the speech and text models, English and otherwise, and the license from assets into
	 * the SAMPLE_DIR_NAME folder on external storage. A file already present is skipped, so the
	 * copying happens only while files are missing.
	 */
	private void initialTts() {
		if (mSampleDirPath == null) {
			String sdcardPath = Environment.getExternalStorageDirectory()
					.toString();
			mSampleDirPath = sdcardPath + "/" + SAMPLE_DIR_NAME;
		}
		makeDir(mSampleDirPath);
		copyFromAssetsToSdcard(false, SPEECH_FEMALE_MODEL_NAME, mSampleDirPath
				+ "/" + SPEECH_FEMALE_MODEL_NAME);
		copyFromAssetsToSdcard(false, SPEECH_MALE_MODEL_NAME, mSampleDirPath
				+ "/" + SPEECH_MALE_MODEL_NAME);
		copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mSampleDirPath + "/"
				+ TEXT_MODEL_NAME);
		copyFromAssetsToSdcard(false, LICENSE_FILE_NAME, mSampleDirPath + "/"
				+ LICENSE_FILE_NAME);
		copyFromAssetsToSdcard(false, "english/" + ENGLISH_SPEECH_FEMALE_MODEL_NAME, mSampleDirPath + "/"
				+ ENGLISH_SPEECH_FEMALE_MODEL_NAME);
		copyFromAssetsToSdcard(false, "english/" + ENGLISH_SPEECH_MALE_MODEL_NAME, mSampleDirPath + "/"
				+ ENGLISH_SPEECH_MALE_MODEL_NAME);
		copyFromAssetsToSdcard(false, "english/" + ENGLISH_TEXT_MODEL_NAME, mSampleDirPath + "/"
				+ ENGLISH_TEXT_MODEL_NAME);

	}

	private void makeDir(String dirPath) {
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * With isCover false an existing dest is left untouched. The copy streams 1 KB at a time until
	 * read returns -1; I/O errors are only printed, and both streams are closed in every case.
	 */
	private void copyFromAssetsToSdcard(boolean isCover, String source,
			String dest) {
		File file = new File(dest);
		if (isCover || (!isCover && !file.exists())) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = getResources().getAssets().open(source);
				fos = new FileOutputStream(dest);
				byte[] buffer = new byte[1024];
				int size = 0;
				while ((size = is.read(buffer, 0, 1024)) >= 0) {
					fos.write(buffer, 0, size);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Points the synthesizer at the files initialTts copied: the text model, the female speech
	 * model and the license. initTts runs after auth whatever auth returns.
	 */
	private void initialEnv() {
		mSpeechSynthesizer = SpeechSynthesizer.getInstance();
		mSpeechSynthesizer.setContext(this);
		mSpeechSynthesizer.setSpeechSynthesizerListener(this);
		// 文本模型文件路径
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE,
				mSampleDirPath + "/" + TEXT_MODEL_NAME);
		// 声学模型文件路径 (离线引擎使用)
		mSpeechSynthesizer
				.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
						mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME);
		// 本地授权文件路径
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_LICENCE_FILE,
				mSampleDirPath + "/" + LICENSE_FILE_NAME);
		// 请替换为语音开发者平台上注册应用得到的App ID (离线授权)
		mSpeechSynthesizer.setAppId("YOUR_APP_ID");
		// 请替换为语音开发者平台注册应用得到的apikey和secretkey (在线授权)
		mSpeechSynthesizer.setApiKey("YOUR_API_KEY",
				"YOUR_SECRET_KEY");
		// 发音人（在线引擎），0--女声
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
		// 设置Mix模式的合成策略
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE,
				SpeechSynthesizer.MIX_MODE_DEFAULT);
		// 授权检测接口(只是通过AuthInfo进行检验授权是否成功。)
		AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
		if (!authInfo.isSuccess()) {
			authInfo.getTtsError().getDetailMessage();
		}

		// 初始化tts
		mSpeechSynthesizer.initTts(TtsMode.MIX);
	}

	/**
	 * Queues text on the synthesizer set up in initialEnv; VoiceChange_back is the caller.
	 */
	private void speak(String text) {
		mSpeechSynthesizer.speak(text);
	}

	private void progree() {// 进程条
		btnPause = (ImageView) findViewById(R.id.pause);
		btnPause.setBackgroundResource(R.drawable.pause);
		progress = (ImageView) findViewById(R.id.progress);
		linearLayout = (LinearLayout) findViewById(R.id.length);
		timechange = (TextView) findViewById(R.id.xiebulai);
		// 获得当前窗体
		WindowManager wm = this.getWindowManager();
		// 获得屏幕的宽度值
		int width = wm.getDefaultDisplay().getWidth();
		// With a 1080 px wide screen the bar sits at x = -540 halfway through AllTime.
		animator = ObjectAnimator.ofFloat(progress, "x", -width, 0);// 从屏幕左侧外移动到原位
		animator.setRepeatCount(0);// 设置动画重复执行多少次
		// count is still 0 at this point, so compare_backdate returns 1 and the label reads 00:00
		// until PathDeal's handler recomputes the length.
		AllTime = compare_backdate(0, count);// 获取动画的总时长
		animator.setDuration(AllTime);// 动画的总时长
		timechange.setText("0.00/" + count_Date(AllTime));

		animator.addUpdateListener(updateListener);// 动画进度监听器
		progress.setBackgroundColor(Color.parseColor("#78797E"));// 设置背景颜色
		// 暂停与播放
		btnPause.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// flag 0 means playing and 1 paused. The feed thread and the progress animation
				// are paused or resumed together, and the button then shows the action the next
				// tap will take.
				if (flag == 0) {
					// 暂停
					if (readThread != null)
						readThread.suspend();
					updateListener.pause();
					btnPause.setBackgroundResource(R.drawable.play);
				} else {
					// 启动
					if (readThread != null)
						readThread.resume();
					updateListener.play();
					btnPause.setBackgroundResource(R.drawable.pause);
				}
				flag = (flag + 1) % 2;
			}
		});
	}

	/**
	 * Also read by onStart, onStop and PathDeal. These skip automatic resume and suspend while
	 * flag is 1, so a user pause survives the activity being stopped and restarted.
	 */
	int flag = 0;
	MyAnimatorUpdateListener updateListener = new MyAnimatorUpdateListener();

	/**
	 * Holds the progress animation from inside its own update callback. pause() and play() only
	 * set flags, and the next frame does the work.
	 */
	public class MyAnimatorUpdateListener implements
			ValueAnimator.AnimatorUpdateListener {

		private boolean isPause = false;
		private boolean isPaused = false;
		private float fraction = 0;
		private long mCurrentPlayTime = 0;

		public boolean isPause() {
			return isPause;
		}

		public void pause() {
			this.isPause = true;
		}

		public void play() {
			this.isPause = false;
			this.isPaused = false;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			// On the first frame after pause() the listener records the play time and fraction and
			// installs an interpolator that always returns that fraction, so the bar stays still.
			// Every later frame starts a one-frame timer that sets the play time back, so elapsed
			// time does not accumulate. After play(), a null interpolator restores the default
			// linear timing and the bar continues from the held time.
			if (this.isPause) {
				if (!isPaused) {
					mCurrentPlayTime = animation.getCurrentPlayTime();
					fraction = animation.getAnimatedFraction();
					animation.setInterpolator(new TimeInterpolator() {
						@Override
						public float getInterpolation(float input) {
							return fraction;
						}
					});
					isPaused = true;
				}
				// 每帧将播放时间复位，实现暂停效果
				new CountDownTimer(ValueAnimator.getFrameDelay(),
						ValueAnimator.getFrameDelay()) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						// Uses the activity's animator rather than the callback argument; they are
						// the same object because this listener is only added to animator.
						animator.setCurrentPlayTime(mCurrentPlayTime);
					}
				}.start();
			} else {
				animation.setInterpolator(null);
			}
		}
	}

	/** 语音技术识别时匹配内容进行播报 */
	private void tts(String str) {
		// Each call appends langs[2] to langList again and speaks in that language.
		langs = getResources().getStringArray(R.array.languages);
		langList.add(langs[2]);
		curLang = langs[2];
		// 防御设计，如果出现调用的时候还没有结束，则强制关闭
		if (null != mSpeech) {
			mSpeech.stop();
			mSpeech.shutdown();
			mSpeech = null;
		} else {
			mSpeech = new TextToSpeech(this, new TTSListener(curLang));
			mSpeech.setPitch(1.0f);
			mSpeech.speak(str, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	static Thread t = null;

	private void handler() {// handler消息传递
		// Created in onCreate, so it runs on the main thread. A what 1 message carries one GpsData
		// in obj and its index in gpsList in arg1; an exception from any step is printed and the
		// rest of that message is skipped.
		updateBarHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				gps = new GpsData();
				Log.i("SWORD", "startHandler");
				try {
					switch (msg.what) {
						case 1:// 接收回放的GPS数据
							gps = (GpsData) msg.obj;
							System.out.println("接收到" + gps.toString());
							CarMove_back();
							VoiceChange_back();

							int i = msg.arg1;
							// 时间预测
							TimeChange_back(i);

							// At the last index of gpsList the feed thread's destory() is called.
							if (i == gpsList.size() - 1) {
								readThread.destory();
							}
							break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			/** 车辆位置及转向移动 */
			private void CarMove_back() {
				if (gps != null) {
					// Heading and coordinates arrive as strings; a non-numeric one throws
					// NumberFormatException, which handleMessage catches.
					cardegree = Float.valueOf(gps.getDegree());
					carX = Float.valueOf(gps.getCarX());
					carY = Float.valueOf(gps.getCarY());
					System.out.println("接收到cardegree:" + cardegree + "CarX:" + carX
							+ "CarY:" + carY);
					mCoordinates.setCardegree(cardegree);
					mCoordinates.setCarX(carX);
					mCoordinates.setCarY(carY);
					mCoordinates.invalidate();// 刷新
				}
			}

			/** 执行语音播放 */
			private void VoiceChange_back() {
				if (gps != null) {
					// 提示内容 分数 评判等级
					// --------------------------------执行语音播放操作--------------------------
					String tts = gps.getItemCotent();// 提示内容
					String level = gps.getlevel();// 评判等级
					String PointPenalty = gps.getPointPenalty();// 扣掉的分数
					ItemContent itemContent = new ItemContent();
					// Level 3 opens an item: its text becomes the heading, a fresh deduction list
					// starts, and it is spoken. Level 1 is a deduction: it is spoken with its
					// points, and the last itemList entry is replaced by the heading plus all
					// deductions so far, so heading A followed by d1 and d2 ends as ItemContent(A,
					// [d1, d2]). Other levels are ignored. itemList only grows at level 3, where
					// itemStrings is also created, so the size check also keeps itemStrings
					// non-null.
					if (level != null && level.equals("3")) {// 设置抬头
						itemStrings = new ArrayList<ItemContent.itemString>();
						itemContent.setTopString(tts);
						s = tts;
						// 将该对象加入到泛型（列表）中
						itemList.add(itemContent);
						speak(tts);// 真正执行操作的地方
						System.out.println("收到" + tts);
					}
					if (level != null && level.equals("1")) {// 设置错误信息
						if (itemList.size() > 0) {
							// itemStrings这个对象现设置两个值：错误信息，扣取的分数
							ItemContent.itemString itemString = new ItemContent.itemString(
									tts, PointPenalty);
							speak(tts + ",扣" + PointPenalty + "分");
							itemStrings.add(itemString);
							// 将itemStrings对象传递给ItemContent
							ItemContent itemContent2 = new ItemContent(s,
									itemStrings);
							itemList.set(itemList.size() - 1, itemContent2);
						}
					}
				}
			}

			/** 更新播放时间显示 */
			private void TimeChange_back(int i) {
				// Each record stands for 400 ms, the same step compare_backdate uses, so index 5
				// shows 00:02 against the total. A negative index leaves the label unchanged.
				if (i >= 0) {
					timechange.setText(count_Date(i * 400) + "/"
							+ count_Date(AllTime));
				}
			}
		};
	}

	/**
	 * Lets the user drag the menu between its layout bottom margin, kept as min_menu_margin, and
	 * max_menu_margin, which is 0. On release it snaps fully open or shut according to the
	 * direction of the last move.
	 */
	private void huadong() {
		// 菜单滑动处理
		menu = findViewById(R.id.menu);
		lp = (FrameLayout.LayoutParams) menu.getLayoutParams();
		min_menu_margin = lp.bottomMargin;
		menu.setLayoutParams(lp);
		// 地图设置空点击监听
		mCoordinates.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

			}
		});
		menu.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = MotionEventCompat.getActionMasked(event);
				TranslateAnimation tAnim;
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						beginY = event.getY();
						break;
					case MotionEvent.ACTION_MOVE:
						latestY = event.getY();
						// diffY is positive when the finger has moved up since ACTION_DOWN, which
						// means open. For example, with a minimum of -300 and a margin of -300, a
						// 100 px drag up gives -200; that is inside the range, so the margin
						// becomes -200. A value past 0 is pinned at 0, and one below the minimum
						// leaves the margin as it was.
						diffY = beginY - latestY;
						swipe_tag = diffY > 0 ? SHOW_MENU : HIDE_MENU;
						latestMargin = lp.bottomMargin + diffY;
						if (latestMargin > min_menu_margin
								&& latestMargin < max_menu_margin) {
							lp.bottomMargin = (int) latestMargin;
							menu.setLayoutParams(lp);
						} else if (latestMargin > max_menu_margin) {// 复位
							lp.bottomMargin = max_menu_margin;
							menu.setLayoutParams(lp);
						}
						break;
					case MotionEvent.ACTION_UP:
						// The 1 ms translation exists for its end callback, which sets the final
						// margin and clears the animation.
						if (swipe_tag == SHOW_MENU) {
							tAnim = new TranslateAnimation(0, 0, 0,
									max_menu_margin);
							tAnim.setInterpolator(new DecelerateInterpolator());
							tAnim.setDuration(1);
							menu.startAnimation(tAnim);
						} else {
							tAnim = new TranslateAnimation(0, 0, 0,
									min_menu_margin - latestMargin);
							tAnim.setDuration(1);
							menu.startAnimation(tAnim);
						}
						tAnim.setAnimationListener(new Animation.AnimationListener() {
							public void onAnimationStart(
									Animation animation) {
							}

							public void onAnimationRepeat(
									Animation animation) {
							}

							public void onAnimationEnd(Animation animation) {
								if (swipe_tag == SHOW_MENU) {
									lp.bottomMargin = max_menu_margin;
									menu.setLayoutParams(lp);
								} else {
									lp.bottomMargin = min_menu_margin;
									menu.setLayoutParams(lp);
								}
								menu.clearAnimation();
							}
						});
						break;
				}
				return true;
			}
		});
	}

	/**
	 * Returns the playback length in ms from record i to record count2 - 1 at 400 ms each, or 1
	 * when gpsList has fewer than two entries. For example, i 0 and count2 11 span 0 to 4000,
	 * which gives 4000.
	 */
	private int compare_backdate(int i, int count2) {
		int time = 1;
		if (gpsList != null)
			if (gpsList.size() > 1) {
				dateStart = i * 400;
				dateEnd = (count2 - 1) * 400;

				try {
					usetime = date(dateStart, dateEnd);

					time = (int) usetime;
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		return time;
	}

	/**
	 * Bounds and drag state for the sliding menu in huadong; min_menu_margin is read from the
	 * layout.
	 */
	private int min_menu_margin;
	private int max_menu_margin = 0;
	private View menu;
	private FrameLayout.LayoutParams lp;
	private float beginY;
	private float latestY;
	private float latestMargin;
	private float diffY;
	private int swipe_tag = SHOW_MENU;
	private static final int USE_MENU = 0;
	private static final int SHOW_MENU = 1;
	private static final int HIDE_MENU = -1;
	private long usetime = 1;

	private void PathDeal() {
		// Bound to the main looper, so the loaders' text is parsed and drawn on the UI thread.
		// what 1 is the GPS log, 2 the site areas and 3 the car path.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {
					case 1:
						String GPSData = (String) msg.obj;// 获取线程中返回的数据
						handler.removeMessages(0);// 移除之前未执行的消息事件
						Analysis(GPSData);// 调用解析
						// Recomputed now that Analysis has set count, before the animator is
						// started below.
						AllTime = compare_backdate(0, count);// 数据到了再算动画的总时长
						animator.setDuration(AllTime);
						timechange.setText("0.00/" + count_Date(AllTime));
						// The ReadThread is built once, over the lists that Analysis just filled,
						// and is given updateBarHandler.
						if (readThread == null) {
							readThread = new ReadThread(gpsList, compareList,
									updateBarHandler, TrajectoryPlayBackViewActivity.this, "xianchen");
							// A pause tapped before the track loaded holds the thread from its start.
							if (flag != 0)
								readThread.suspend();
						}
						progress.setBackgroundResource(R.drawable.progress);
						// 将对象传递给线程，根据线程执行
						t = new Thread(readThread);
						t.start();// 线程开始触发并执行

						animator.start();// 动画开始触发
						break;
					case 2:
						// 车辆行驶轨迹-输出站点
						String SiteData = (String) msg.obj;// 获取线程中返回的数据
						handler.removeMessages(0);// 移除之前未执行的消息事件
						if (SiteData != null)
						data(SiteData, false, mCoordinates);
						break;
					case 3:
						// 车辆行驶轨迹-输出车轨迹
						String CarData = (String) msg.obj;// 获取线程中返回的数据
						if (CarData != null)
						CarData(CarData, true, mCoordinates);// 绘制车辆轨迹
						break;
				}
			}
		};

		// 上个activity传来的路径
		Intent intent = getIntent();
		// Each non-null path gets its own FlastThread on its own thread, all of them posting to
		// handler; the static flastThread keeps only the last one created.
		String GPSPath = intent.getStringExtra("GPSPath");
		String SitePath = intent.getStringExtra("SitePath");
		String CarPath = intent.getStringExtra("CarPath");

		// 路径处理
		if (GPSPath != null) {
			flastThread = new FlastThread(GPSPath, TrajectoryPlayBackViewActivity.this, handler);
			flastThread.setGPSPath(GPSPath);
			Thread thread = new Thread(flastThread);
			thread.start();
		}
		if (CarPath != null) {
			flastThread = new FlastThread(CarPath, TrajectoryPlayBackViewActivity.this, handler);
			flastThread.setCarPath(CarPath);
			Thread thread = new Thread(flastThread);
			thread.start();
		}
		if (SitePath != null) {
			flastThread = new FlastThread(SitePath, TrajectoryPlayBackViewActivity.this, handler);
			flastThread.setSitePath(SitePath);
			Thread thread = new Thread(flastThread);
			thread.start();
		}
	}

	static FlastThread flastThread;

	// 解析数据
	public void Analysis(String jsonString) {
		// A null log sets RealData false, shows a toast and parses nothing.
		if (jsonString == null) {
			RealData = false;
			Toast.makeText(this, "请检查网络,重新下载记录",Toast.LENGTH_SHORT).show();
		} else {
			int i;
			RealData = true;
			String[] arrayStr;
			historylist = new ArrayList<History>();
			// Piece 0 is the text before the first record header, so parsing starts at 1. A piece
			// is used only when it has exactly 21 comma-separated fields, and others are skipped
			// silently. Fields 1 and 2 hold the date and time, 3 the heading, 6 and 7 the
			// position, 17 the training status, 18 the item text, 19 the level and 20 the
			// deduction.
			arrayStr = jsonString.split("\\$CFZS");// 按记录头拆分数据
			count = arrayStr.length;
			for (i = 1; i < count; i++) {
				jsonString1 = arrayStr[i];

				String[] arrayStr2 = jsonString1.split(",");
				if (arrayStr2.length == 21) {
					String year_month_day = arrayStr2[1];// 记录日期
					String Time = arrayStr2[2];// 记录时间
					String Degree = arrayStr2[3];// 车辆角度
					String CarX = arrayStr2[6];
					String CarY = arrayStr2[7];
					String Training_statu = arrayStr2[17];// 训练状态

					String ItemCotent = arrayStr2[18];
					String Level = arrayStr2[19];

					// 将获取到的GPS信息封装至GPSData单元
					String PointPenalty = arrayStr2[20];
					// A trailing suffix is cut from the deduction field: 4 characters when it ends
					// in ';', otherwise 3. So a 7-character value ending in ';' keeps its first 3
					// characters.
					String PointPenalty2 = PointPenalty.substring(
							PointPenalty.length() - 1, PointPenalty.length());
					if (PointPenalty2 != null && PointPenalty2.equals(";")) {
						PointPenalty = PointPenalty.substring(0,
								PointPenalty.length() - 4);
					} else {
						PointPenalty = PointPenalty.substring(0,
								PointPenalty.length() - 3);
					}
					// String_Date.Panel_Data joins the date and time fields, and
					// String_Date.Change turns the result into the number stored with the record.
					String GpsTime = String_Date.Panel_Data(year_month_day,
							Time);
					double GpsTime_Radio = String_Date.Change(GpsTime);
					GpsData gpsData = new GpsData(Degree, CarX, CarY,
							GpsTime_Radio, Training_statu, ItemCotent, Level,
							PointPenalty);
					gpsList.add(gpsData);
				}
			}
		}
	}

	private void init() {// 初始化
		// mCoordinates is static and bound here; data, CarData and the playback handler all draw
		// through it. The lists below are created before any handler message can add to them.
		mCoordinates = (Coordinates) findViewById(R.id.coordinates);// 绘图控件
		menubButton = (Button) findViewById(R.id.statumenu);// 状态按钮
		// 点击状态按钮时跳转到状态页面
		menubButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// The status screen is started from a worker thread, and saveArray commits the
				// status values before startActivity.
				Thread uiThread = new Thread(new Runnable() {
					public void run() {
						Intent intent = new Intent();
						intent.setClass(TrajectoryPlayBackViewActivity.this,
								TrajectoryPlayBackStatusActivity.class);
						saveArray();
						startActivity(intent);
					}
				});
				uiThread.start(); // 启动新线程
			}
		});
		mCoordinates.setScaleXY(mXScale, mYScale);
		mCoordinates.setCoordinatesPadding(0, 0, 0, 0);
		gpsList = new ArrayList<GpsData>();
		compareList = new ArrayList<Integer>();
		itemList = new ArrayList<ItemContent>();
	}

	/**
	 * Writes a flat copy of the parsed log to the Status preferences. Status_size holds the count,
	 * and each record i writes Status_ItemCotent, Status_level and Status_PointPenalty with i
	 * appended, such as Status_level0. commit writes synchronously and returns whether it
	 * succeeded.
	 */
	public boolean saveArray() {
		// 默认存储路径为：
		// /data/data/PACKAGE_NAME/shared_prefs
		SharedPreferences sp = getSharedPreferences("Status",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor mEdit1 = sp.edit();
		mEdit1.putInt("Status_size", gpsList.size());
		for (int i = 0; i < gpsList.size(); i++) {
			mEdit1.putString("Status_ItemCotent" + i,
					gpsList.get(i).getItemCotent());
			mEdit1.putString("Status_level" + i, gpsList.get(i).getlevel());
			mEdit1.putString("Status_PointPenalty" + i, gpsList.get(i).getPointPenalty());
		}
		return mEdit1.commit();
	}

	/**
	 * A null selector draws nothing. Otherwise the area is added as a filled shape in colour i,
	 * and addPoints is given the negation of car_select, so the false passed by data arrives as
	 * true.
	 */
	public static void SiteCanvas(Boolean car_select, Coordinates mCoordinates,
			int i) {
		// 绘制站点示意
		if (car_select == null) {
			Boolean.valueOf(false);
		} else {
			// 颜色，是否是实心
			paint_site = new Paint();
			paint_site.setColor(i);
			// 设置画笔的粗细
			paint_site.setStrokeWidth(2);
			// 设置时候开启抗锯齿
			paint_site.setAntiAlias(true);
			// 设置设置画笔的样式：空心的还是实心的
			paint_site.setStyle(Paint.Style.FILL);
			mCoordinates.addPoints(points, paint_site, SelectCanvas(car_select));
		}
	}

	/**
	 * Parses a site code of at least 8 characters. The last character is dropped, the 4 before it
	 * give cResult, the 2 before those give bResult, and the rest is read into aResult. For
	 * example, 120100031 gives bResult 1 and cResult 3, which returns -6710887. Shorter codes, and
	 * bResult values outside 1 to 5, keep the default.
	 */
	private int spitcolors(String str) {
		int color = -7089844;
		if (str.length() >= 8) {
			int aResult = Integer.valueOf(str.substring(0, str.length() - 7))
					.intValue();
			int bResult = Integer.valueOf(str.substring(str.length() - 7,
					str.length() - 5));
			int cResult = Integer.valueOf(str.substring(str.length() - 5,
					str.length() - 1));
			// 未匹配的站点依次落入后续分支的取色规则
			switch (bResult) {
				// Example of the fall-through: bResult 1 with cResult 7 matches none of the inner
				// switches for cases 1, 2, 4 and 5 and reaches case 7 of the last one, giving
				// -16384.
				case 1:
					switch (cResult) {
						case 1:
							return -7089844;
						case 2:
							return -7089844;
						case 3:
							return -6710887;
						case 4:
							return -6710887;
						case 5:
							return -16384;
						case 6:
							return -16384;
						case 9:
							return -16384;
						case 10:
							return -16384;
					}
				case 2:
					switch (cResult) {
						case 1:
							return -7089844;
						case 2:
							return -7089844;
						case 3:
							return -16384;
						case 5:
							return -16384;
						case 6:
							return -6710887;
						case 10:
							return -6710887;
						case 11:
							return -7089844;
					}
				case 4:
					switch (cResult) {
						case 1:
							return -7089844;
						case 2:
							return -7089844;
						case 3:
							return -16384;
						case 4:
							return -16384;
						case 5:
							return -6710887;
					}
				case 5:
					switch (cResult) {
						case 1:
							return -7089844;
						case 2:
							return -7089844;
						case 3:
							return -16384;
						case 4:
							return -16384;
						case 5:
							return -6710887;
					}
				case 3:
					switch (cResult) {
						case 1:
							color = -7089844;
							break;
						case 2:
							color = -7089844;
							break;
						case 3:
							color = -6710887;
							break;
						case 4:
							color = -16384;
							break;
						case 5:
							color = -7089844;
							break;
						case 6:
							color = -7089844;
							break;
						case 7:
							color = -16384;
							break;
						case 8:
							color = -7089844;
							break;
						case 10:
							color = -6710887;
							break;
					}
					break;
			}
		}
		return color;
	}

	public void data(String data, Boolean car_select, Coordinates mCoordinates) {
		String[] arrayStr3;
		arrayStr3 = data.split("\\<AreaData:");
		// 将站点数组传给SiteCanvas进行绘制

		for (int i = 1; i < arrayStr3.length - 1; i++) {
			String jsonString3 = arrayStr3[i];
			String[] arrayStr4 = jsonString3.split("\n");
			points = new PointF[arrayStr4.length - 2];
			String color = arrayStr4[0];
			SiteCanvas(car_select, mCoordinates, spitcolors(color));
			spitcolors(color);
			for (int t = 1; t < arrayStr4.length - 1; t++) {
				String jsonString4 = arrayStr4[t];
				String[] arrayStr5 = jsonString4.split(" ");
				String x = arrayStr5[0];
				String y = arrayStr5[1];
				StringBuffer buffer = new StringBuffer(x);
				// Float.valueOf accepts a trailing f as a float suffix, so 12.5f parses to 12.5.
				buffer.append("f");
				String X = buffer.toString();
				StringBuffer buffer1 = new StringBuffer(y);
				buffer1.append("f");
				String Y = buffer1.toString();
				Float Xsite = Float.valueOf(X);
				Float Ysite = Float.valueOf(Y);
				points[t - 1] = new PointF(Xsite, Ysite);
			}
		}
	}

	/**
	 * A null selector draws nothing. Otherwise the track is added with a red paint of stroke width
	 * 1, and car_select is passed on unchanged.
	 */
	public static void CarCanvas(Boolean car_select, Coordinates mCoordinates) {
		// 绘制汽车轨迹
		if (car_select == null) {
			Boolean.valueOf(true);
		} else {
			// 颜色，是否是实心
			paint_car = new Paint();
			paint_car.setColor(Color.RED);
			// 设置画笔的粗细
			paint_car.setStrokeWidth(1);
			// 设置时候开启抗锯齿
			paint_car.setAntiAlias(true);
			mCoordinates.addCarPoint(points, paint_car, car_select);
		}
	}

	/**
	 * Uses all lines of the car text except the last 8, each an x,y pair. For example, 10 lines
	 * give 2 points, and at i = 1, the last line used, the view size is set to the largest |x| and
	 * |y| seen. abs and abs1 are reset first so that an earlier track cannot raise those maxima.
	 */
	public void CarData(String data, Boolean car_select,
						Coordinates mCoordinates) {
		String[] arrayStr6;
		arrayStr6 = data.split("\n");
		points = new PointF[arrayStr6.length - 8];
		abs = 0f;
		abs1 = 0f;
		for (int i = 0; i < arrayStr6.length - 8; i++) {
			String jsonString5 = arrayStr6[i];
			String[] arrayStr7 = jsonString5.split(",");
			String x = arrayStr7[0];
			String y = arrayStr7[1];
			StringBuffer buffer = new StringBuffer(x);
			buffer.append("f");
			String CarX = buffer.toString();
			StringBuffer buffer1 = new StringBuffer(y);
			buffer1.append("f");
			String CarY = buffer1.toString();
			Float CarXPoint = Float.valueOf(CarX);
			Float CarYPoint = Float.valueOf(CarY);
			points[i] = new PointF(CarXPoint, CarYPoint);

			float comparex = comparex(CarXPoint);
			float comparey = comparey(CarYPoint);
			if (i == arrayStr6.length - 9) {
				mCoordinates.setXsize(comparex);
				mCoordinates.setYsize(comparey);
			}
		}
		CarCanvas(car_select, mCoordinates);
	}

	/**
	 * Returns a running maximum of |f| over the current car track; CarData sets abs back to 0
	 * before it reads a track. Inputs -5 then 3 return 5 both times.
	 */
	private static float comparex(float f) {
		float temp = Math.abs(f);
		if (temp - abs >= 0) {
			abs = temp;
			return abs;
		} else {
			return abs;
		}
	}

	/**
	 * Same running maximum as comparex, kept in abs1 for the y axis.
	 */
	private static float comparey(float f) {
		float temp = Math.abs(f);
		if (temp - abs1 >= 0) {
			abs1 = temp;
			return abs1;
		} else {
			return abs1;
		}
	}

	/**
	 * Returns the negation of select. A null argument would throw on unboxing, and SiteCanvas
	 * tests for null before calling.
	 */
	public static Boolean SelectCanvas(Boolean select) {
		Boolean select2;
		if (select) {
			select2 = false;
		} else {
			select2 = true;
		}
		return select2;
	}

	/**
	 * Returns dateEnd - dateStart as an int number of milliseconds; 0 and 4000 give 4000.
	 */
	public long date(int dateStart, int dateEnd) throws ParseException {
		Long temp1 = Long.valueOf(dateStart);
		Long temp2 = Long.valueOf(dateEnd);
		Long temp3 = temp2 - temp1;
		Long temp4 = temp3 / 1000;
		Long temp5 = temp3 / 1000 * 60;
		Long temp6 = temp3 / 1000 * 60 * 60;
		Long temp7 = temp3 / 1000 * 60 * 60 * 24;
		String result3 = String.valueOf(temp3);
		int time = Integer.valueOf(result3);

		return time;
	}

	/* 格式化时间格式 */
	public String count_Date(int allTime) {
		// Formats the milliseconds through Date in the default time zone. Where the zone offset is
		// a whole number of hours, 65000 gives 01:05, and lengths of an hour or more wrap because
		// mm shows only minutes.
		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
		Date dt = new Date(allTime);
		String time = sdf.format(dt);
		return time;
	}

	@Override
	protected void onStart() {
		// Resumes only when flag is 0, undoing the automatic suspend from onStop; on first launch
		// readThread is still null and nothing happens.
		System.err.println("启动");
		super.onStart();
		if (readThread != null && flag == 0) {
			readThread.resume();
			updateListener.play();
		}
	}

	@Override
	protected void onRestart() {
		System.err.println("重启");
		super.onRestart();
	}

	@Override
	protected void onPause() {
		System.err.println("暂停");
		super.onPause();
	}

	/**
	 * Suspends only while playing, so a user pause is left as it is. Every queued record message
	 * is dropped, so none is applied while the activity is stopped.
	 */
	protected void onStop() {
		System.err.println("停止");
		if (readThread != null && flag == 0) {
			readThread.suspend();
			updateListener.pause();
		}
		updateBarHandler.removeCallbacksAndMessages(null);
		super.onStop();
	}

	/**
	 * Ends the feed thread, detaches the update listener and cancels the animator, then releases
	 * the synthesizer.
	 */
	public void onDestroy() {
		System.err.println("销毁");
		if (readThread != null)
			readThread.destory();
		animator.removeAllUpdateListeners();
		animator.cancel();
		mSpeechSynthesizer.release();
		super.onDestroy();
	}

	/**
	 * Posts a log line to mHandler. Its what stays 0, which is PRINT.
	 */
	private void toPrint(String str) {
		Message msg = Message.obtain();
		msg.obj = str;
		mHandler.sendMessage(msg);
	}

	private void print(Message msg) {
		String message = (String) msg.obj;
		if (message != null) {
			Log.w(TAG, message);
		}
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case PRINT:
					print(msg);
					break;

			}
		}
	};

	/**
	 * This and the synthesizer callbacks below are empty, so errors and progress from synthesis
	 * are not acted on.
	 */
	@Override
	public void onError(String arg0, SpeechError arg1) {
	}

	@Override
	public void onSpeechFinish(String arg0) {
	}

	@Override
	public void onSpeechProgressChanged(String arg0, int arg1) {
	}

	@Override
	public void onSpeechStart(String arg0) {
	}

	@Override
	public void onSynthesizeDataArrived(String arg0, byte[] arg1, int arg2) {
	}

	@Override
	public void onSynthesizeFinish(String arg0) {
	}

	@Override
	public void onSynthesizeStart(String arg0) {
	}


	/**
	 * 手机按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity; false is returned for every key, back included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();

		}

		return false;
	}
}
