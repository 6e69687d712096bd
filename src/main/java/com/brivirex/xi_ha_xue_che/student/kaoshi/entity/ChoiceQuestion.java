/*
 * Adds four answer options to the base question, all set through the one constructor.
 */
package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

public class ChoiceQuestion extends BaseQuestion{
    private static final long serialVersionUID = 1L;
	public String mOption1;
	public String mOption2;
	public String mOption3;
	public String mOption4;
    /**
     * The question text and both answers from the base class stay null until they are assigned
     * directly.
     */
    public ChoiceQuestion(String option1,String option2,String option3,String option4) {
    	mOption1 = option1;
    	mOption2 = option2;
    	mOption3 = option3;
    	mOption4 = option4;
    }
    
}
