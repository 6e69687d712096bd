/*
 * Shows one exam question as a page. onCreate reads the question, its index and the page count
 * from the arguments, builds the whole view tree, and adds one clickable row per option;
 * onCreateView only returns that tree. A click on a row goes to onOpClick. Single-choice and
 * true/false questions are judged at once in onOneOpClick, while multi-choice picks gather in
 * mMutliIndex until the submit button reaches onClick. Judging stores mMyAnswer on the question,
 * marks the question wrong in Settings when needed, reports to the listener, shows the tip and
 * disables the rows. A ".jpg" media file is decoded off the main thread, and an ".mp4" file plays
 * in a SurfaceView whose callbacks create and release the MediaPlayer.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.AnswerFragmentPageAdapter.OnAnswertListener;
import com.brivirex.xi_ha_xue_che.student.bitmap.BitmapWorkerTask;
import com.brivirex.xi_ha_xue_che.student.bitmap.IBitmapGetter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.ChoiceQuestion;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionType;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.TrueFalseQuestion;
import com.brivirex.xi_ha_xue_che.student.udview.RoundImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 考试题目fragment类
 */
public class QuestionFragment extends Fragment implements Callback, OnClickListener {
    private LayoutInflater mInflater;
    /**
     * Question on this page; it comes from the "content" argument, and judging writes the user's
     * answer into its question object.
     */
    private QuestionContent mCurrentContent;
    private LinearLayout mFatherLayout;
    /**
     * Zero-based position in the paper; the heading shows it plus one.
     */
    private int mIndex;
    /**
     * Holds the option rows in A to D order; setAllOpUnClick walks its children to lock them after
     * judging.
     */
    private LinearLayout mOpParentLayout;
    // 多选题
    private ArrayList<String> mMutliIndex;
    /**
     * Shown only for MultiChoice questions, and hidden again after a submit unless the select type
     * is 4.
     */
    private Button mSubmitAnswer;

    /**
     * The value 4 marks the result screen, which keeps the explanation panel hidden in onCreate
     * and after judging.
     */
    private int mSelectType;
    private LinearLayout mQuestionParentLinearLayout;

    private LinearLayout mLinearLayoutexplain;
    /**
     * Hidden in onCreate and shown only after an answer is judged.
     */
    private LinearLayout mAnswerTipParent;
    private TextView mAnswerTipTextView;
    private ImageView mAnswerTipImageViewLeft;
    private ImageView mAnswerTipImageViewRight;
    /**
     * Gets the letter of every row click, repeats included, unlike mMutliIndex.
     */
    private ArrayList<String> mMutliNum;
    private int mSubjectId;
    private RelativeLayout mParentLayout;
    private SurfaceView mSurfaceView;
    /**
     * Set to true only when the media file ends in ".mp4".
     */
    private boolean mIsShowVideo = false;
    /**
     * Created in loadVideo when the surface appears, and released both in surfaceDestroyed and in
     * onDestroy if still set.
     */
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Tracks whether the video surface is gone; it is only logged here.
     */
    private boolean mSurfaceHolderDestory;
    /**
     * Supplies the subject id and select type, and receives onAnswer with the result of each
     * judged question.
     */
    private OnAnswertListener mOnAnswertListener;

    /**
     * Must run before onCreate, which reads mSelectType. newInstance also keeps the two values in
     * the arguments, so that a page the system recreates gets them back in onCreate.
     */
    public void InitQuestionFragment(OnAnswertListener listener) {
        this.mOnAnswertListener = listener;
        // Keeping these in fields lets onCreate skip the argument copies when the fragment came
        // from newInstance.
        mSubjectId = mOnAnswertListener.getSubjectId();
        mSelectType = mOnAnswertListener.getSelectType();
    }

    /**
     * Called from surfaceCreated, because setDisplay needs a live mSurfaceHolder. Errors are only
     * printed, so a failed open leaves the page without video and without a crash.
     */
    private void loadVideo() {
        try {
            AssetManager assetMg = getActivity().getAssets();
            // Drops the first character of the media path to get the asset name, as onCreate does
            // for images.
            AssetFileDescriptor fileDescriptor = assetMg.openFd(mCurrentContent.getMultiUrl().substring(1));
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The start offset and length limit playback to this asset's bytes inside the package
            // file that the descriptor points into.
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());// 设置播放源
            mMediaPlayer.setDisplay(mSurfaceHolder);// 设置视频显示容器
            // prepare is synchronous, so the main thread waits until the clip is ready before
            // start.
            mMediaPlayer.prepare();// 准备播放
            mMediaPlayer.start();// 开始播放

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the option digits "1" to "4" to their int values; any other string gives -1.
     */
    private int convertInt(String substring) {
        if (substring.equals("1")) {
            return 1;
        } else if (substring.equals("2")) {
            return 2;
        } else if (substring.equals("3")) {
            return 3;
        } else if (substring.equals("4")) {
            return 4;
        } else {
            return -1;
        }
    }

    /**
     * Maps the option digits to letters, so "2" gives "B"; any other string gives null.
     */
    private String convertString(String substring) {
        if (substring.equals("1")) {
            return "A";
        } else if (substring.equals("2")) {
            return "B";
        } else if (substring.equals("3")) {
            return "C";
        } else if (substring.equals("4")) {
            return "D";
        } else {
            return null;
        }
    }

    private String getAppString(int resId) {
        return getString(resId);
    }

    // 处理从asset中读取图片，描述为字符串
    private Bitmap getBitmapFromAsserts(String fileName) {
        // Stays null if the asset can't be opened or decoded.
        Bitmap bitmap = null;
        AssetManager am = getActivity().getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Adds one option row: imageText is the letter in the round badge, opName is the row text,
     * indexExpert is the 1-based option number compared with the stored answer, and wind hides the
     * row's id_wind view, which is done for the last row.
     */
    private void initOpView(final String imageText, String opName, final int indexExpert, boolean wind) {
        final LinearLayout itemView = (LinearLayout) mInflater.inflate(R.layout.chapter_item, null);
        final TextView nameView = (TextView) itemView.findViewById(R.id.id_chapter_name);
        nameView.setText(opName);
        RoundImageView roundImageView = (RoundImageView) itemView.findViewById(R.id.id_chapter_image);
        roundImageView.setCircleColor(getResources().getColor(R.color.blue_app));
        roundImageView.setContent(imageText);
        roundImageView.setContentColor(getResources().getColor(R.color.blue_app));
        // 没有用的东西，隐藏掉
        itemView.findViewById(R.id.id_chapter_num).setVisibility(View.GONE);

        if (wind) {
            itemView.findViewById(R.id.id_wind).setVisibility(View.GONE);
        }
        // The listener captures this row's views and number, so a click knows which option it came
        // from without a lookup.
        itemView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Logging.i("我点击了。。。");
                onOpClick(itemView, nameView, imageText, indexExpert);
            }

        });
        mOpParentLayout.addView(itemView);
    }

    /**
     * Joins the picked indexes in ascending order with no separator, as the right answers are
     * stored: picking C then A gives "13". Null or empty input gives null.
     */
    private String list2String(ArrayList<String> mMutliIndex2) {
        if (mMutliIndex2 == null || mMutliIndex2.isEmpty()) {
            return null;
        }
        // A plain string sort is enough because each entry is a single digit.
        ArrayList<String> sorted = new ArrayList<String>(mMutliIndex2);
        Collections.sort(sorted);
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : sorted) {
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }

    /**
     * 加载图片
     */
    private void loadBitmap(final String fileName, ImageView imageView) {
        // Decoding runs in BitmapWorkerTask rather than on the main thread. The getter reads the
        // asset, and the file name serves as its id.
        BitmapWorkerTask task = new BitmapWorkerTask(getActivity(), imageView);
        IBitmapGetter[] getters = new IBitmapGetter[1];
        getters[0] = new IBitmapGetter() {

            @Override
            public Bitmap get() {
                return getBitmapFromAsserts(fileName);
            }

            @Override
            public String getId() {
                return fileName;
            }
        };
        task.execute(getters);
    }

    /**
     * Gives the listener to the fragment right away and also saves every value needed again under
     * the keys onCreate reads: "content", "index", "all_size", "subject_id" and "select_type".
     */
    public static QuestionFragment newInstance(QuestionContent questionContent, int index, int size,
            OnAnswertListener listener) {
        QuestionFragment fragment = new QuestionFragment();
        fragment.InitQuestionFragment(listener);
        Bundle args = new Bundle();
        args.putSerializable("content", questionContent);
        args.putInt("index", index);
        args.putInt("all_size", size);
        args.putInt("subject_id", listener.getSubjectId());
        args.putInt("select_type", listener.getSelectType());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Judges a single-choice or true/false pick. The right answer is a digit string, so picking C
     * gives "3", which is compared with mRightAnswer. A wrong pick is stored through
     * Settings.setWrong, and the right answer is shown as letters, for example "2" becomes "B".
     * The listener hears the result before the tip is updated.
     */
    private void onOneOpClick(LinearLayout itemView, TextView nameView, String imageText, int indexExpert) {
        String string = mCurrentContent.getQuestion().mRightAnswer;
        String myAnswer = String.valueOf(indexExpert);
        mCurrentContent.getQuestion().mMyAnswer = myAnswer;
        final boolean pass = string.equals(myAnswer);
        mOnAnswertListener.onAnswer(mCurrentContent, pass);
        if (mSelectType != 4) {
            mLinearLayoutexplain.setVisibility(View.VISIBLE);
        }
        mAnswerTipParent.setVisibility(View.VISIBLE);
        // Locks every row so a second tap can't judge the same question again.
        setAllOpUnClick();
        if (!pass) {
            Settings.setWrong(mSubjectId, mCurrentContent.getId());
            mAnswerTipTextView.setTextColor(Color.RED);
            mAnswerTipTextView.setText(getAppString(R.string.wrong_answer_tip) + splitAnswer(string));
        } else {
            mAnswerTipTextView.setTextColor(getResources().getColor(R.color.blue_app));
            mAnswerTipTextView.setText(getAppString(R.string.right_answer_tip));
        }
        itemView.setSelected(true);
    }

    /**
     * Types 1 and 2 are judged at once. Every type also records the pick, so type 3 collects picks
     * until submit. Clicking the same row twice records it once.
     */
    private void onOpClick(LinearLayout itemView, TextView nameView, String imageText, int indexExpert) {
        // Only single-choice and true/false questions are judged here; MultiChoice picks wait for
        // the submit button.
        int qType = mCurrentContent.getType();
        if (qType == QuestionType.OneChoice || qType == QuestionType.TrueFlase) {
            Logging.i("用户点击了" + qType + "-" + nameView.getText().toString() + "-" + imageText + "-" + indexExpert);
            onOneOpClick(itemView, nameView, imageText, indexExpert);
        }
        // There is no deselect path, so a picked row stays marked, and its number stays in
        // mMutliIndex.
        itemView.setSelected(true);
        if (mMutliIndex == null) {
            mMutliIndex = new ArrayList<String>();
        }
        if (!mMutliIndex.contains(String.valueOf(indexExpert))) {
            mMutliIndex.add(String.valueOf(indexExpert));
        }

        if (mMutliNum == null) {
            mMutliNum = new ArrayList<String>();
        }

        mMutliNum.add(imageText);
        // Each click marks the question as done for this subject, even before a multi-choice
        // submit.
        Settings.setDone(mSubjectId, mCurrentContent.getId());
    }

    /**
     * Turns each stored digit into its letter, so "134" gives "ACD". Lengths outside 1 to 4, the
     * empty string included, give null.
     */
    private String splitAnswer(String rightQuestion) {
        if (rightQuestion.length() == 1) {
            return convertString(rightQuestion);
        } else if (rightQuestion.length() == 2) {
            return convertString(rightQuestion.substring(0, 1)) + convertString(rightQuestion.substring(1, 2));
        } else if (rightQuestion.length() == 3) {
            return convertString(rightQuestion.substring(0, 1)) + convertString(rightQuestion.substring(1, 2))
                    + convertString(rightQuestion.substring(2, 3));
        } else if (rightQuestion.length() == 4) {
            return convertString(rightQuestion.substring(0, 1)) + convertString(rightQuestion.substring(1, 2))
                    + convertString(rightQuestion.substring(2, 3)) + convertString(rightQuestion.substring(3, 4));
        }
        return null;
    }

    /**
     * Splits the answer into option numbers, so "24" gives [2, 4]. A character other than 1 to 4
     * becomes -1, and lengths outside 1 to 4 give null.
     */
    private ArrayList<Integer> splitAnswerList(String rightQuestion) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        if (rightQuestion.length() == 1) {
            list.add(convertInt(rightQuestion));
            return list;
        } else if (rightQuestion.length() == 2) {
            list.add(convertInt(rightQuestion.substring(0, 1)));
            list.add(convertInt(rightQuestion.substring(1, 2)));
            return list;
        } else if (rightQuestion.length() == 3) {
            list.add(convertInt(rightQuestion.substring(0, 1)));
            list.add(convertInt(rightQuestion.substring(1, 2)));
            list.add(convertInt(rightQuestion.substring(2, 3)));
            return list;
        } else if (rightQuestion.length() == 4) {
            list.add(convertInt(rightQuestion.substring(0, 1)));
            list.add(convertInt(rightQuestion.substring(1, 2)));
            list.add(convertInt(rightQuestion.substring(2, 3)));
            list.add(convertInt(rightQuestion.substring(3, 4)));
            return list;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the submit button registers this fragment as its click listener.
        switch (v.getId()) {
        case R.id.id_submit_answer:
            // With no pick yet, a tap does nothing and the button stays live.
            if (mMutliIndex != null && !mMutliIndex.isEmpty()) {
                String string = mCurrentContent.getQuestion().mRightAnswer;
                String myAnswer = list2String(mMutliIndex);
                mCurrentContent.getQuestion().mMyAnswer = myAnswer;
                // Exact match against mRightAnswer, whose digits are stored in ascending order.
                final boolean pass = myAnswer.equals(string);
                // Reads the select type from the listener, not from mSelectType, and hides the
                // submit button only when the explanation is shown.
                if (mOnAnswertListener.getSelectType() != 4) {
                    mLinearLayoutexplain.setVisibility(View.VISIBLE);
                    mSubmitAnswer.setVisibility(View.GONE);
                }
                mAnswerTipParent.setVisibility(View.VISIBLE);
                setAllOpUnClick();
                if (!pass) {
                    Settings.setWrong(mSubjectId, mCurrentContent.getId());
                    mAnswerTipTextView.setTextColor(Color.RED);
                    mAnswerTipTextView.setText(getAppString(R.string.wrong_answer_tip) + splitAnswer(string));
                } else {
                    mAnswerTipTextView.setTextColor(getResources().getColor(R.color.blue_app));
                    mAnswerTipTextView.setText(getAppString(R.string.right_answer_tip));
                }
                // Here the listener is told after the tip is shown, the reverse of onOneOpClick.
                mOnAnswertListener.onAnswer(mCurrentContent, pass);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Bundle args = getArguments();
        mCurrentContent = (QuestionContent) args.getSerializable("content");
        mIndex = args.getInt("index");
        // A null listener means the system recreated this fragment without newInstance, so the
        // subject id and select type come back from the arguments.
        if (mOnAnswertListener == null) {
            // recreated by the system: the answer screen is the listener
            mOnAnswertListener = (OnAnswertListener) getActivity();
            mSubjectId = args.getInt("subject_id");
            mSelectType = args.getInt("select_type");
        }

        int size = args.getInt("all_size");

        mInflater = LayoutInflater.from(getActivity());
        mFatherLayout = (LinearLayout) mInflater.inflate(R.layout.gallery_item, null);
        mQuestionParentLinearLayout = (LinearLayout) mFatherLayout.findViewById(R.id.id_question_parent);
        ((TextView) (mFatherLayout.findViewById(R.id.id_question_desc))).setText("(" + (mIndex + 1) + "/" + size
                + ") " + mCurrentContent.getQuestion().mQuestion);

        mLinearLayoutexplain = (LinearLayout) mFatherLayout.findViewById(R.id.id_question_explain_linear);

        mAnswerTipParent = (LinearLayout) mFatherLayout.findViewById(R.id.id_answer_parent);

        mAnswerTipParent.setVisibility(View.GONE);
        mAnswerTipTextView = (TextView) mFatherLayout.findViewById(R.id.id_answer_tip);
        mAnswerTipImageViewLeft = (ImageView) mFatherLayout.findViewById(R.id.id_answer_tip_left);
        mAnswerTipImageViewRight = (ImageView) mFatherLayout.findViewById(R.id.id_answer_tip_right);

        ((TextView) (mFatherLayout.findViewById(R.id.id_explain_tv))).setSingleLine(false);

        ((TextView) (mFatherLayout.findViewById(R.id.id_explain_tv))).setText(mCurrentContent.getExplain());

        mSubmitAnswer = (Button) mFatherLayout.findViewById(R.id.id_submit_answer);
        mSubmitAnswer.setOnClickListener(this);

        mCurrentContent.isShowExplain();

        if (mSelectType == 4) {
            // 结果页面什么都不显示
            mLinearLayoutexplain.setVisibility(View.GONE);
        }
        ImageView imageViewQ = (ImageView) mFatherLayout.findViewById(R.id.id_question_image);
        mParentLayout = (RelativeLayout) mFatherLayout.findViewById(R.id.id_surface_parent);

        imageViewQ.setVisibility(View.GONE);
        mParentLayout.setVisibility(View.GONE);

        // A path ending in ".jpg" shows an image and one ending in ".mp4" shows video; any other
        // ending leaves both views hidden.
        String multiUrl = mCurrentContent.getMultiUrl();
        if (!TextUtils.isEmpty(multiUrl)) {
            if (multiUrl.endsWith(".jpg")) {
                imageViewQ.setVisibility(View.VISIBLE);
                mParentLayout.setVisibility(View.GONE);
                // Drops the first path character to get the asset name that getBitmapFromAsserts
                // opens.
                loadBitmap(multiUrl.substring(1), imageViewQ);
            }
            if (multiUrl.endsWith(".mp4")) {
                imageViewQ.setVisibility(View.GONE);
                mParentLayout.setVisibility(View.VISIBLE);
                mIsShowVideo = true;

                System.out.println("没被调用...");
                if (mIsShowVideo) {
                    // Removes a surface left by an earlier onCreate on this instance, so only one
                    // surface sits in the container.
                    if (mSurfaceView != null) {
                        mParentLayout.removeViewInLayout(mSurfaceView);
                    }
                    mSurfaceView = new SurfaceView(getActivity());
                    mSurfaceView.requestFocus();
                    mSurfaceHolder = mSurfaceView.getHolder();
                    // Registering this fragment means playback starts in surfaceCreated once the
                    // surface exists, not here.
                    mSurfaceHolder.addCallback(this);
                    // The push-buffer type is what older Android versions need to draw MediaPlayer
                    // output; newer ones set it on their own.
                    mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                    LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    mParentLayout.addView(mSurfaceView, lp);
                }
                Logging.i("QuestionFragment", "mSurfaceHolderDestory: " + mSurfaceHolderDestory);
            }
        }

        mOpParentLayout = (LinearLayout) mFatherLayout.findViewById(R.id.id_allop_parent);
        int contentType = mCurrentContent.getType();

        if (mCurrentContent.getType() == QuestionType.MultiChoice) {
            mSubmitAnswer.setVisibility(View.VISIBLE);
        }
        // One-choice and multi-choice questions carry four options in a ChoiceQuestion; any other
        // type is cast to TrueFalseQuestion and given two rows.
        boolean isLeifei = contentType == QuestionType.OneChoice || contentType == QuestionType.MultiChoice;
        if (isLeifei) {
            ChoiceQuestion choiceQuestion = (ChoiceQuestion) mCurrentContent.getQuestion();
            initOpView("A", choiceQuestion.mOption1, 1, false);
            initOpView("B", choiceQuestion.mOption2, 2, false);
            initOpView("C", choiceQuestion.mOption3, 3, false);
            // The last row passes true, which hides its id_wind view.
            initOpView("D", choiceQuestion.mOption4, 4, true);
        } else {
            TrueFalseQuestion trueFalseQuestion = (TrueFalseQuestion) mCurrentContent.getQuestion();
            String op1 = trueFalseQuestion.mOption1;
            // An empty option text falls back to the app's default "right" and "wrong" labels.
            if (TextUtils.isEmpty(op1)) {
                op1 = getString(R.string.op_right);
            }

            initOpView("A", op1, 1, false);
            String op2 = trueFalseQuestion.mOption2;
            if (TextUtils.isEmpty(op2)) {
                op2 = getString(R.string.op_wrong);
            }

            initOpView("B", op2, 2, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is not used; the framework attaches the returned view.
        return mFatherLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Turning off clickable stops the row listeners from firing, which locks the answer.
     */
    protected void setAllOpUnClick() {
        int childCount = mOpParentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            mOpParentLayout.getChildAt(i).setClickable(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logging.i("UserVisibleHint显示" + isVisibleToUser);
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        Logging.i("QuestionFragment", "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logging.i("QuestionFragment", "surfaceCreated");
        // A surface can be created again when the page comes back into view, and each time a new
        // player starts the clip from the beginning.
        mSurfaceHolderDestory = false;
        loadVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logging.i("QuestionFragment", "surfaceDestroyed");
        mSurfaceHolderDestory = true;
        // Clearing the field after release keeps onDestroy from using the released player again.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
