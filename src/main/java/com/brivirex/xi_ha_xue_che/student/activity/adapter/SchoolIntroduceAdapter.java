/*
 * Lists the class types a driving school offers, one row per School, each showing a title, two
 * description lines, a price in yuan and an apply button. The school name and photo URL are given
 * once to the constructor and shared by all rows. Tapping apply sends a user who is not logged in
 * to the login screen. A logged-in user goes to the order screen with those shared values plus the
 * row's school id, class, brand id and price.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.LoginActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.map.SchoolOrderActivity;
import com.brivirex.xi_ha_xue_che.student.model.School;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.List;

/*简介界面的时间段适配器
 */
public class SchoolIntroduceAdapter extends BaseAdapter {

	private List<School> schools;
	private Context mContext;
	private LayoutInflater layoutInflater;
	private String schoolName, schoolUrl;

	/**
	 * photoUrl and name belong to the whole school, not to a row; they are only forwarded to the
	 * order screen.
	 */
	public SchoolIntroduceAdapter(List<School> schools, Context mContext,
			String photoUrl, String name) {
		super();
		this.schools = schools;
		this.mContext = mContext;
		this.layoutInflater = LayoutInflater.from(mContext);
		this.schoolUrl = photoUrl;
		this.schoolName = name;
	}

	@Override
	public int getCount() {
		return schools.size();
	}

	@Override
	public Object getItem(int position) {
		return schools.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates and looks up views only for a new row; otherwise the holder comes back from the
		// tag.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.school_introcudes_item,null);
			holder = new ViewHolder();
			holder.sh_title = (TextView) convertView.findViewById(R.id.tv_school_introduce_classvip);
			holder.sh_money = (TextView) convertView.findViewById(R.id.tv_school_introduce_vip_price);
			holder.sh_description_1 = (TextView) convertView.findViewById(R.id.tv_school_introduce_desvip_left);
			holder.sh_description_2 = (TextView) convertView.findViewById(R.id.tv_school_introduce_desvip_right);
			holder.baomingView=(ImageView)convertView.findViewById(R.id.iv_vip_apply);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		
		// Final so the apply listener captures this row's school.
		final School school = schools.get(position);

		holder.sh_title.setText(school.getTimeClass());
		holder.sh_description_1.setText(school.getDescTimeLeft());
		holder.sh_description_2.setText(school.getDescTimeRight());
		// The price is shown with 元 appended, so 3000 reads "3000元".
		holder.sh_money.setText(school.getTimePrice() + "元");
		//跳转的数据
		//1.订车界面  schoolName,id.price,classlog
		holder.baomingView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//如果没有登陆就是去登陆页面
				if(!((BaseActivity)mContext).IsLogin()){
					Intent loginIntent=new Intent(mContext,LoginActivity.class);
		    		mContext.startActivity(loginIntent);
				}else{//去报名页面
					Intent intent_commom_apply=new Intent(mContext,SchoolOrderActivity.class);
					// The order screen reads these extras by key, so the key names must match what
					// it expects.
					intent_commom_apply.putExtra("schoolName", schoolName);
					intent_commom_apply.putExtra("schoolId", school.getSchoolId());
					intent_commom_apply.putExtra("orderType", school.getTimeClass());
					intent_commom_apply.putExtra("schoolbanzhi", school.getBrandId());
					intent_commom_apply.putExtra("schoolurl", schoolUrl);
			 		intent_commom_apply.putExtra("price", school.getTimePrice());
			 		mContext.startActivity(intent_commom_apply);
					
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView sh_title, sh_money;
		TextView sh_description_1, sh_description_2;
		ImageView baomingView;
	}

}
