/*
 * Lists stored questions of one subject for the current car type, grouped by chapter, using the
 * select type from the launching intent: 1 queries getCollectQuestions, 2 getWrongQuestions, and
 * any other value getQuestions with its last flag true. onCreate reads the intent and sets the
 * title, while onResume reloads the questions and rebuilds every row each time the screen returns.
 * The rows are a total row, one row per chapter that has questions, and a clear row whose
 * confirmation dialog clears the stored set through Settings. The total and chapter rows open
 * NewAnswerActivity with the subject, chapter and select type.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.db.CacheManager;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.ChapterEntity;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;
import com.brivirex.xi_ha_xue_che.student.udview.RoundImageView;
import com.brivirex.xi_ha_xue_che.student.utils.DialogBuilder;

import java.util.ArrayList;

/**
 * 收藏&错题
 */
public class SaveSelectActivity extends Activity {
    /**
     * Shown with the select type's message when mShowDatas is null or empty, and right after the
     * user confirms a clear; the row container is hidden in both cases.
     */
    private LinearLayout mNoDataLayout;
    /**
     * Container for the rows built by initView; emptied and refilled on every resume.
     */
    private LinearLayout mParentLinearLayout;
    private int mWhichSubject;
    /**
     * Select type, 1, 2 or anything else; it picks the query in initData and the string used by
     * every label helper below.
     */
    private int mWhichSelect;
    /**
     * Result of the last initData call; initView treats null the same as an empty list.
     */
    private ArrayList<QuestionContent> mShowDatas;
    private ImageView mBackImageView;
    private TextView mTitleTextView;

    /**
     * The total row passes chapter 0 and each chapter row passes an id from getChapters; the title
     * and select type go along so the answer screen labels and loads the same set.
     */
    private void gotoAnserActivity(int chapter) {
        Intent intent = new Intent(this, NewAnswerActivity.class);
        intent.putExtra("subject_activty_type", mWhichSubject);
        intent.putExtra("chapter_activty_type", chapter);//默认全部
        intent.putExtra("select_activty_type", mWhichSelect);
        intent.putExtra("answer_title", getTitleStr());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select);
        // initTitleView looks up titlebar_back and titlebar_tv from this title layout, so it has
        // to run after this call.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);

        // initIntent must run before initTitleView, because the title text depends on
        // mWhichSelect.
        initIntent();
        initTitleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than onCreate recomputes the counts whenever the activity
        // returns to the foreground; initData must come first because initView reads mShowDatas.
        initData();
        initView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Missing extras become 0, which lands in the default branch of every switch in this
        // class.
        mWhichSelect = intent.getIntExtra("select_activty_type", 0);
        mWhichSubject = intent.getIntExtra("subject_activty_type", 0);
    }


    private void initData() {
        switch (mWhichSelect) {
            case 1:
                mShowDatas = CacheManager.getInstance().getCollectQuestions(mWhichSubject, Settings.getCarType(), 0);
                break;
            case 2:
                mShowDatas = CacheManager.getInstance().getWrongQuestions(mWhichSubject, Settings.getCarType(), 0);
                break;
            default:
                mShowDatas = CacheManager.getInstance().getQuestions(mWhichSubject, Settings.getCarType(), 0, true);
                break;
        }
    }

    /**
     * Counts the questions in mShowDatas whose chapter equals index by a full scan, so initView
     * costs chapters times questions; for chapters [1, 1, 3], getSize(1) is 2 and getSize(2) is 0.
     */
    private int getSize(int index) {
        int size = 0;
        for (QuestionContent content : mShowDatas) {
            if (content.getChapter() == index) {
                size++;
            }
        }
        return size;
    }

    private String getTopText() {
        String text = "";
        switch (mWhichSelect) {
            case 1:
                text = getString(R.string.all_collect);
                break;
            case 2:
                text = getString(R.string.all_wrong);
                break;
            default:
                text = getString(R.string.all_exclude);
                break;
        }
        return text;
    }

    /**
     * Used both for the title bar and as the answer_title extra, so both screens show the same
     * heading.
     */
    private String getTitleStr() {
        String text = "";
        switch (mWhichSelect) {
            case 1:
                text = getString(R.string.my_collect);
                break;
            case 2:
                text = getString(R.string.my_wrong);
                break;
            default:
                text = getString(R.string.my_exclude);
                break;
        }
        return text;
    }

    /**
     * Label of the last row, the one that opens the clear dialog.
     */
    private String getBottomText() {
        String text = "";
        switch (mWhichSelect) {
            case 1:
                text = getString(R.string.clean_collect);
                break;
            case 2:
                text = getString(R.string.clean_wrong);
                break;
            default:
                text = getString(R.string.clean_exclude);
                break;
        }
        return text;
    }

    private String getNoDataText() {
        String text = "";
        switch (mWhichSelect) {
            case 1:
                text = getString(R.string.no_collect);
                break;
            case 2:
                text = getString(R.string.no_wrong);
                break;
            default:
                text = getString(R.string.no_exclude);
                break;
        }
        return text;
    }

    private String getDialogTitle() {
        String text = "";
        switch (mWhichSelect) {
            case 1:
                text = getString(R.string.title_collect);
                break;
            case 2:
                text = getString(R.string.title_wrong);
                break;
            default:
                text = getString(R.string.title_exclude);
                break;
        }
        return text;
    }

    /**
     * The delete message is the same for every select type; only the dialog title varies.
     */
    private String getDialogMsg() {
        return getString(R.string.msg_delete);
    }

    private void initView() {
        mNoDataLayout = (LinearLayout) findViewById(R.id.id_select_nodata);
        mParentLinearLayout = (LinearLayout) findViewById(R.id.id_select_parent);

        // Empty or null data shows the message and returns before any rows are built.
        if (mShowDatas == null || mShowDatas.isEmpty()) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            ((TextView) mNoDataLayout.findViewById(R.id.id_select_nodata_textview)).setText(getNoDataText());
            mParentLinearLayout.setVisibility(View.GONE);
            return;

        } else {
            mNoDataLayout.setVisibility(View.GONE);
            mParentLinearLayout.setVisibility(View.VISIBLE);
            // initView runs on every resume, so old rows are removed first to avoid duplicates.
            mParentLinearLayout.removeAllViews();

            LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.select_top_item, null);
            // Kept so its background can be set after all other rows are added.
            final LinearLayout topItem = item;
            TextView imageview = (TextView) item.findViewById(R.id.id_top_select_image);
            TextView tvName = (TextView) item.findViewById(R.id.id_top_select_text);
            TextView tvNum = (TextView) item.findViewById(R.id.id_top_select_num);

            tvName.setText(getTopText());
            // Total over all chapters, which is the size of the whole list.
            tvNum.setText("" + mShowDatas.size());
            
            mParentLinearLayout.addView(item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoAnserActivity(0);
                }
            });

            // Numbers only the rows actually shown: chapters with counts 4, 0 and 2 give rows
            // labelled 1 and 2, since a chapter with no questions is skipped without using a
            // number.
            int index = 0;
            ArrayList<ChapterEntity> tempDatas = CacheManager.getInstance().getChapters(mWhichSubject, Settings.getCarType());
            for (ChapterEntity chapterEntity : tempDatas) {
                // Captured by the row's click listener below, so it must stay effectively final.
                int chapter = chapterEntity.mChapterId;
                int size = getSize(chapter);
                if (size > 0) {
                    index++;
                    item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.select_item, null);
                    tvName = (TextView) item.findViewById(R.id.id_select_name);
                    RoundImageView riview = (RoundImageView) item.findViewById(R.id.id_select_image);
                    tvNum = (TextView) item.findViewById(R.id.id_select_num);

                    tvName.setText(chapterEntity.mChapterName);
                    riview.setCircleColor(getResources().getColor(R.color.blue_app));
                    riview.setContentColor(getResources().getColor(R.color.blue_app));
                    riview.setContent("" + index);
                    tvNum.setText("" + size);

                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoAnserActivity(chapter);
                        }
                    });
                    mParentLinearLayout.addView(item);
                }
            }

            ///add bottom
            item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.select_item, null);
            tvName = (TextView) item.findViewById(R.id.id_select_name);
            // The name is centred with RelativeLayout rules while the image, count and id_wind
            // views are hidden, so the row shows only the blue clear label.
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            ((RoundImageView)item.findViewById(R.id.id_select_image)).setVisibility(View.GONE);
            ((TextView)item.findViewById(R.id.id_select_num)).setVisibility(View.GONE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBottomClick();
                }
            });
            item.findViewById(R.id.id_wind).setVisibility(View.GONE);
            tvName.setLayoutParams(params);
            tvName.setGravity(Gravity.CENTER);
            tvName.setText(getBottomText());
            tvName.setTextColor(getResources().getColor(R.color.blue_app));
            
            mParentLinearLayout.addView(item);
            
            // Styling of the top item is applied after every row is added, through the references
            // kept from the start.
            imageview.setBackgroundDrawable(getResources().getDrawable(R.drawable.exclude_left));
            topItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.exclude_selector_back));
        }
    }

    /**
     * Confirming calls onSureClick; cancelling only dismisses the dialog and leaves the data
     * alone.
     */
    protected void onBottomClick() {
        DialogBuilder.createAlertDialog(this, getDialogTitle(), getDialogMsg(), getString(R.string.sure), new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSureClick();
            }
        }, getString(R.string.cancle), new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Switches to the empty view at once without touching mShowDatas; the list is only requeried
     * on the next onResume. Select type 1 clears collected, 2 wrong, any other value excluded
     * questions for the subject.
     */
    protected void onSureClick() {
        mNoDataLayout.setVisibility(View.VISIBLE);
        ((TextView) mNoDataLayout.findViewById(R.id.id_select_nodata_textview)).setText(getNoDataText());
        mParentLinearLayout.setVisibility(View.GONE);
        if (mWhichSelect == 1) {
            Settings.clearCollect(mWhichSubject);
        } else if (mWhichSelect == 2) {
            Settings.clearWrong(mWhichSubject);
        } else {
            Settings.clearExclude(mWhichSubject);
        }
    }

    /**
     * The back button just finishes the activity; the title follows the select type through
     * getTitleStr.
     */
    private void initTitleView() {
        ///back button
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mBackImageView.setVisibility(View.VISIBLE);
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        ///set title
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
        mTitleTextView.setText(getTitleStr());
    }

}
