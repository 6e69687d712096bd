/*
 * Wraps one exam question with its bookkeeping: an id, a chapter id, a type code, a media address,
 * explanation text, and flags for whether it was answered and whether the explanation is shown.
 * The question body is any BaseQuestion, such as a choice or true/false question, and it is stored
 * and returned as given. Being Serializable, this wrapper carries the wrapped question along when
 * it is serialized.
 */
package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

import java.io.Serializable;

public class QuestionContent implements Cloneable,Serializable {
	/**
	 * 题目的总的封装类
	 */
	private static final long serialVersionUID = 1L;
	private int mId;
	private boolean mIsAnswer;
	private boolean mIsShowExplain;
	private int mChapterId;
	private int mType;
	private String mMultiMediaUrl;
	private String mExplain;
	private BaseQuestion mQuestion;
	
	public QuestionContent(){
		super();
	}
	public int getId() {
		return mId;
	}
	public void setId(int mId) {
		this.mId = mId;
	}
	/**
	 * Both flags start false until they are set.
	 */
	public boolean isAnswer() {
		return mIsAnswer;
	}
	public void setAnswer(boolean mIsAnswer) {
		this.mIsAnswer = mIsAnswer;
	}
	/**
	 * Reads and writes mChapterId despite the shorter accessor name.
	 */
	public int getChapter() {
		return mChapterId;
	}
	public void setChapter(int mChapter) {
		this.mChapterId = mChapter;
	}
	/**
	 * 获取多媒体地址
	 */
	 public String getMultiUrl(){
		 return mMultiMediaUrl;
	 }
	public void setMultiMediaUrl(String url) {
		this.mMultiMediaUrl = url;
	}
	/**
	 * 解析出的原生的题目
	 * 生成一个题目
	 */
	public void setQuestion(BaseQuestion question){
		this.mQuestion = question;
	}
	/**
	 * The type code is not checked here; QuestionType lists 1, 2 and 3.
	 */
	public int getType(){
		return mType;
	}
	 /**
	  * 拿到封装好了得题目，直接进行使用就ok了
	  * @return BaseQuestion
	  */
	public BaseQuestion getQuestion(){
		return mQuestion;
	}
	/**
	 * 设置是否显示解析
	 * @param mIsShowExplain
	 */
	public void setShowExplain(boolean mIsShowExplain) {
		this.mIsShowExplain = mIsShowExplain;
	}
	public boolean isShowExplain() {
		return mIsShowExplain;
	}

	/**
	 * 设置类型
	 * @param type
	 */
	public void setType(int type) {
		this.mType = type;
		
	}
	/**
	 * 设置题目的解析
	 * @param explain
	 */
	public void setExplain(String explain) {
		this.mExplain = explain;
		
	}
	public String getExplain() {
		return mExplain;
	}

}
