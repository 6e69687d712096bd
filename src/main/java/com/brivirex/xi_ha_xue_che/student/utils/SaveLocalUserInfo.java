/*
 * Persists the logged-in user's profile and several app settings in the private SharedPreferences
 * file "LocalUserInfo". Each setter opens an editor and commits synchronously. All instances use
 * the same file, so a value committed through one is read through any other. Missing keys never
 * fail: getters return the default coded beside each key.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivirex.xi_ha_xue_che.student.model.Mine;

public class SaveLocalUserInfo {

	private Context mContext;
	private SharedPreferences share = null;

	public SaveLocalUserInfo(Context context) {
		this.mContext = context;
		share = mContext.getSharedPreferences("LocalUserInfo",
				Context.MODE_PRIVATE);
	}
	
	public Mine getUserInfo() {
		// Builds a new Mine from the stored keys on every call and never returns null. When
		// nothing was saved, the fields are empty strings and zeros, so callers must test the
		// field contents rather than null.
		Mine User_Info = new Mine();// 定义用户信息
		User_Info.setTelphone(share.getString("phone", ""));
		User_Info.setPassWord(share.getString("passWord", ""));
		User_Info.setUid(share.getInt("uid", 0));
		User_Info.setName(share.getString("username", ""));
		User_Info.setPhotoid(share.getInt("photoid", 0));
		User_Info.setUserIdNumber(share.getString("sfzhmid", ""));
		User_Info.setRealname(share.getString("userrealname", ""));
		User_Info.setQrcode_url(share.getString("qrcode_url", ""));
		return User_Info;
	}
	
	public void setProvinceCityArea(String sprovincecityarea) {
		SharedPreferences.Editor sharedata = share.edit();
		sharedata.putString("provincecityarea", sprovincecityarea);
		sharedata.commit();
	}
	
	public String getProvinceCityArea(){
		return share.getString("provincecityarea", "");
	}
	
	public void setGuideFlag(){
		SharedPreferences.Editor sharedata = share.edit();
		sharedata.putInt("guideflag",1);
		sharedata.commit();
	}
	
	public int GetGuideFlag(){
		return share.getInt("guideflag", 0);
	}

	/**
	 * Writes all eight profile keys in one commit so readers never see a partly updated profile.
	 * These key names must stay identical to the ones read in getUserInfo.
	 */
	public void setUserInfo(Mine aUser_Info) {
		SharedPreferences.Editor sharedata = share.edit();
		sharedata.putString("phone", aUser_Info.getTelphone());
		sharedata.putString("passWord", aUser_Info.getPassWord());
		sharedata.putInt("uid", aUser_Info.getUid());
		sharedata.putString("username", aUser_Info.getName());
		sharedata.putInt("photoid", aUser_Info.getPhotoid());
		sharedata.putString("sfzhmid", aUser_Info.getUserIdNumber());
		sharedata
				.putString("userrealname", aUser_Info.getRealname());
		sharedata.putString("qrcode_url", aUser_Info.getQrcode_url());
		sharedata.commit();
	}
	
	public void SaveMessageIFlag(int aMessageIflag) {
		SharedPreferences.Editor sharedata = share.edit();
		sharedata.putInt("message", aMessageIflag);
		sharedata.commit();
	}
	
	public int GetMessageIFlag(){
		// Defaults to 1, so JPushUtils sets the push alias until SaveMessageIFlag stores a
		// different value.
		return share.getInt("message", 1);
	}
	
	//保存驾照类型和科目信息
	public void SaveLienceTypeandSubject(int aLienceType,int aLienceSubject,int aCarType) {
		// The "cartype" key is also written by SaveQuestionBankSelect, so whichever of the two ran
		// last decides what getCarType returns.
		SharedPreferences.Editor sharedata = share.edit();
		sharedata.putInt("liencetype", aLienceType);
		sharedata.putInt("liencesubject", aLienceSubject);
		sharedata.putInt("cartype", aCarType);
		sharedata.commit();
	}
	
	//保存题库中车型的选择
	public void SaveQuestionBankSelect(int aCarType) {
		SharedPreferences.Editor sharedata = share.edit();
		sharedata.putInt("cartype", aCarType);
		sharedata.commit();
	}
	
	public int getLienceType(){
		return share.getInt("liencetype", 0);
	}
	
	public int getLienceSubject(){
		return share.getInt("liencesubject", 0);
	}
	
	public int getCarType(){
		// Returns 1 when neither SaveLienceTypeandSubject nor SaveQuestionBankSelect has stored a
		// car type.
		return share.getInt("cartype", 1);//默认为1
	}
}
