/*
 * A question with exactly two answer options given at construction; answer checking comes from the
 * base class isRight.
 */
package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

public class TrueFalseQuestion extends BaseQuestion{
    private static final long serialVersionUID = 1L;
	
	public String mOption1;
	public String mOption2;
    public TrueFalseQuestion(String option1,String option2) {
    	this.mOption1 = option1;
    	this.mOption2 = option2;
    }
}
