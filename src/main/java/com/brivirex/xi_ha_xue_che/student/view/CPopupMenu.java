/*
 * Dialog for choosing a licence type and a lesson subject before searching for coaches. init
 * inflates param_select_dialog and registers this as click listener on the type and subject rows,
 * texts, arrows and the submit button. getData then builds the type list locally and shows the
 * first type and subject. Clicking a type or subject control opens a CPopupMenuEx drop-down whose
 * selection updates the text and the stored id, and positionLisenceChose decides which type's
 * subjects the subject drop-down lists. Submit starts CoachListActivity with the chosen ids,
 * location, city id and type 2, then closes the dialog.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.CoachListActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.LessonType;
import com.brivirex.xi_ha_xue_che.student.model.LisenceType;

import java.util.ArrayList;
import java.util.List;

public class CPopupMenu extends AlertDialog implements View.OnClickListener{
	
	private CPopupMenu mCPopupMenu = this;
	private Context mContext;
	private OnMenuItemClickListener mMenuItemClickListener = null;
	/**
	 * These -1 location values and the 340100 city id stay as defaults when the protected
	 * constructor, which sets no location, is used.
	 */
	public double mLatitude=-1;
	public double mLongitude=-1;
	public int cityId=340100;

	private List <LisenceType>lisenceTypeList=null;
	private List <LessonType>lessonTypeList=null;
	private List<String> lisenceName=null;
	private List<String> lessonName=null;
	
	public int licenceType;
	public int licenceSubject;
	
	private TextView list_licensetype_edit;
	private TextView list_licenseSubject_edit;
	private ImageView list_licensetype;
	private ImageView list_licenseSubject;
	private TextView submit=null;
	private RelativeLayout parent=null;
	private RelativeLayout type=null;
	private RelativeLayout subject=null;
	private int pwidth;
	private int positionLisenceChose=0;
	private String msgCode = null;
	private String msgData = null;
	private CustomProgressDialog progressDialog = null;

	protected CPopupMenu(Context context, int theme) {
		super(context, theme);
		mContext = context;
		init();
	}

	/**
	 * The name lists must exist before init runs, because getData appends to them; the progress
	 * dialog passed in is dismissed at the end of getData.
	 */
	public CPopupMenu(Context context,CustomProgressDialog dialog,double latitude,double longitude,int cityId) {
		super(context);
		this.mContext = context;
		this.progressDialog=dialog;
		this.mLatitude=latitude;
		this.mLongitude=longitude;
		this.cityId=cityId;
		lisenceName=new ArrayList<String>();
		lessonName=new ArrayList<String>();
		init();
	}

	/**
	 * The layout must be inflated and its views looked up before getData writes the initial texts
	 * into them.
	 */
	public void init()
	{
		View myView = LayoutInflater.from(mContext).inflate(
				R.layout.param_select_dialog, null);
		
		list_licensetype_edit = (TextView) myView
				.findViewById(R.id.paramselect_type_et);
		list_licenseSubject_edit = (TextView) myView
				.findViewById(R.id.paramselect_subject_et);
		list_licensetype = (ImageView) myView
				.findViewById(R.id.paramselect_type_btn);
		list_licenseSubject = (ImageView) myView
				.findViewById(R.id.paramselect_subject_btn);
		type = (RelativeLayout) myView
				.findViewById(R.id.four);
		subject = (RelativeLayout) myView
				.findViewById(R.id.six);
		submit = (TextView) myView
				.findViewById(R.id.lisence_select_submit);
		list_licensetype.setOnClickListener(this);
		list_licenseSubject.setOnClickListener(this);
		list_licensetype_edit.setOnClickListener(this);
		list_licenseSubject_edit.setOnClickListener(this);
		type.setOnClickListener(this);
		subject.setOnClickListener(this);
		submit.setOnClickListener(this);
		// parent is looked up by R.id.four, so it refers to the same view as type.
		parent = (RelativeLayout)myView
				.findViewById(R.id.four);
		
		// Zero spacing on all four sides places the custom view flush inside the AlertDialog
		// frame.
		setView(myView, 0, 0, 0, 0);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setAttributes(lp);
		
		getData();
		
	}
	
	// 本地构造驾照类型（C1、C2）及其科目列表
	public void getData()
	{
			// Builds two licence types, C1 and C2, which share one subject list instance holding
			// subject two (id 2) and subject three (id 3).
			lisenceTypeList = new ArrayList<LisenceType>();
			
				LisenceType lisenceType = new LisenceType();
				lisenceType.setId(1);
				lisenceType.setName("C1");
				
				lessonTypeList = new ArrayList<LessonType>();
				LessonType lessonType = new LessonType();
				lessonType.setId(2);
				lessonType.setName("科目二");
				lessonTypeList.add(lessonType);
			
				LessonType lessonType1 = new LessonType();
				lessonType1.setId(3);
				lessonType1.setName("科目三");
				lessonTypeList.add(lessonType1);
				lisenceType.setLessonType(lessonTypeList);
				lisenceTypeList.add(lisenceType);
				
				LisenceType lisenceType1 = new LisenceType();
				lisenceType1.setId(1);
				lisenceType1.setName("C2");
				lisenceType1.setLessonType(lessonTypeList);
				lisenceTypeList.add(lisenceType1);
			// Defaults to the first type's id, so a submit made without any choice sends the C1
			// id.
			licenceType=lisenceTypeList.get(0).getId();
			for (int i = 0; i < lisenceTypeList.size(); i++) {
				lisenceName.add(lisenceTypeList.get(i).getName());
			}
			// positionLisenceChose is still 0 here, so this reads the first type's subjects; the
			// loop adds one name per entry of lisenceTypeList, here two: subject two and subject
			// three.
			lessonTypeList=lisenceTypeList.get(positionLisenceChose).getLessonType();
			for (int i = 0; i < lisenceTypeList.size(); i++) {
				lessonName.add(lessonTypeList.get(i).getName());
			}
			
			lessonTypeList = lisenceTypeList.get(0).getLessonType();
			// The initial subject is the first subject's id, 2, which matches the text set on the
			// next line.
			licenceSubject=lessonTypeList.get(0).getId();
			list_licenseSubject_edit.setText(lessonName.get(0));
			list_licensetype_edit.setText(lisenceName.get(0));
		
		progressDialog.dismiss();
	}
	

	/**
	 * Closes the dialog, then forwards the position to the listener given to
	 * setOnMenuItemClickListener, if one is set.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dismiss();
		if (mMenuItemClickListener != null) {
			mMenuItemClickListener.onMenuItemClick(position);
		}
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mMenuItemClickListener = listener;
	}
	
	public void setMenuItem(String[] menuNameArray, int[] imageResourceArray) {
	}

	//主体方法
	@Override
	public void onClick(View v) {	
		
		switch (v.getId()) {		
		case R.id.four:
		case R.id.paramselect_type_et:
		case R.id.paramselect_type_btn:
			// The drop-down is sized to the text field's width at click time, so it lines up under
			// the field it opens from.
			pwidth=list_licensetype_edit.getWidth();
			final CPopupMenuEx popupMenu = new CPopupMenuEx(mContext);
			
			popupMenu.setWidth(pwidth);
			
			popupMenu.setOutsideTouchable(true);
	           
	        popupMenu.setFocusable(true);
			popupMenu.showAsDropDown(list_licensetype_edit);
			popupMenu.setMenuItem(lisenceName);
			
			
			
			popupMenu.setOnMenuItemClickListener(new CPopupMenuEx.OnMenuItemClickListener() {
				
				@Override
				public boolean onMenuItemClick(int position) {
						// Remembering the chosen position makes the next subject drop-down list
						// this type's subjects; the subject text and licenceSubject are not reset
						// here, so they keep the earlier choice.
						positionLisenceChose=position;
						list_licensetype_edit.setText(lisenceName.get(position));
						licenceType=lisenceTypeList.get(position).getId();
					
					
					return true;
				}
			});
			
			popupMenu.showAsDropDown(v);
			break;
			
			
		case R.id.six:
		case R.id.paramselect_subject_et:
		case R.id.paramselect_subject_btn:
			pwidth=list_licenseSubject_edit.getWidth();
			CPopupMenuEx Popupmenu = new CPopupMenuEx(mContext);
			
			Popupmenu.setWidth(pwidth);
			
			Popupmenu.setOutsideTouchable(true);
	           
			Popupmenu.setFocusable(true);
				Popupmenu.showAsDropDown(list_licenseSubject_edit);
			
			
			// The name list is cleared and rebuilt from the currently chosen type each time this
			// drop-down opens, with the loop bound set by the number of types.
			lessonName.clear();
			lessonTypeList=lisenceTypeList.get(positionLisenceChose).getLessonType();
			for (int i = 0; i < lisenceTypeList.size(); i++) {
				lessonName.add(lessonTypeList.get(i).getName());
			}
			Popupmenu.setMenuItem(lessonName);
			
			
			
			Popupmenu.setOnMenuItemClickListener(new CPopupMenuEx.OnMenuItemClickListener() {
				
				@Override
				public boolean onMenuItemClick(int position) {
						// lessonName and lessonTypeList were both filled from the chosen type just
						// before, so the same position picks a matching name and id.
						list_licenseSubject_edit.setText(lessonName.get(position));
						licenceSubject=lessonTypeList.get(position).getId();
					
					return true;
				}
			});
			Popupmenu.showAsDropDown(v);
			break;	
			
		case R.id.lisence_select_submit:		
			
			// Sends the selections as extras: licenseType, licenseSubject, latitude, longitude,
			// cityId, and type fixed at 2. The dialog is dismissed after the start request.
			Intent intent=new Intent(mContext,CoachListActivity.class);
			Bundle b=new Bundle();
			b.putInt("licenseType", licenceType);
			b.putInt("licenseSubject", licenceSubject);
			b.putDouble("latitude", mLatitude);
			b.putDouble("longitude", mLongitude);
			b.putInt("cityId", cityId);
			b.putInt("type", 2);
			intent.putExtras(b);
			mContext.startActivity(intent);
			dismiss();
			break;
		default:
			break;
		}
	}
	
	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position);
	}
	
}
