/*
 * Type codes for questions: true/false is 1, single choice is 2 and multiple choice is 3.
 */
package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

public interface QuestionType{
	/**
	 * 题目的类型
	 */
	 public final static int TrueFlase = 1;
	 public final static int OneChoice = 2;
	 public final static int MultiChoice = 3;
}
