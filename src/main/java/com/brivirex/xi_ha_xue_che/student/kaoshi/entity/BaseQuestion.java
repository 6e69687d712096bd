/*
 * Stores a question's text, the chosen answer and the correct answer, and checks them against each
 * other.
 */
package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

import java.io.Serializable;

public class BaseQuestion implements Serializable{
    private static final long serialVersionUID = 1L;
    public String mQuestion;
    public String mMyAnswer;
    public String mRightAnswer;
    public BaseQuestion() {
    }
    /**
     * A null answer yields false, and the match is exact and case-sensitive.
     */
    public boolean isRight(){
    	if(mMyAnswer!=null&&mMyAnswer.equals(mRightAnswer)){
    		return true;
    	}
    	return false;
    }
}
