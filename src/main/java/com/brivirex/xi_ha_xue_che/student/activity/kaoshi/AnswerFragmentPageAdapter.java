/*
 * Supplies one QuestionFragment per question to a ViewPager, passing the question, its index, the
 * total count and a shared listener through which every page reports answers. setDatas must be
 * called before the pager first asks for a count.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;

import java.util.ArrayList;

public class AnswerFragmentPageAdapter extends FragmentStatePagerAdapter {

	private static final String TAG = "AnswerFragmentPageAdapter";
	private OnAnswertListener mOnAnswertListener;
	private ArrayList<QuestionContent> mDatas;
	
	public AnswerFragmentPageAdapter(FragmentManager fm, OnAnswertListener onAnswertListener) {
		super(fm);
		mOnAnswertListener = onAnswertListener;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		// A new fragment is built each time the pager needs one for a position, so a page rebuilt
		// after notifyDataSetChanged reads the current list.
		return QuestionFragment.newInstance(mDatas.get(arg0), arg0, getCount(), mOnAnswertListener);
	}
	
	@Override
	public int getItemPosition(Object object) {
        return POSITION_NONE;//极关键，这样每次调用notifyDataSetChanged()时就会立即更新界面。而不是从保存的数据获取
    }
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	public void setDatas(ArrayList<QuestionContent> datas) {
		mDatas = datas;
	}
	
	public interface OnAnswertListener {
		int getSubjectId();
		int getSelectType();
		public void onAnswer(QuestionContent question,boolean isSelectType);
	}

}
