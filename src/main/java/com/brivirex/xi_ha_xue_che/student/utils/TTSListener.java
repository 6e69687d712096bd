/*
 * Receives TextToSpeech initialization results, then sets the speaking language on the static
 * mSpeech engine of TrajectoryPlayBackViewActivity. That field must be assigned before onInit
 * fires. Only the language string "CHINA" changes anything.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.speech.tts.TextToSpeech;

import com.brivirex.xi_ha_xue_che.student.activity.TrajectoryPlayBackViewActivity;

import java.util.Locale;

public class TTSListener implements TextToSpeech.OnInitListener {

	String curLang;
	
	public TTSListener(String curLang) {
		this.curLang = curLang;
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int iresult = SetLanguage(curLang); // TTS设置朗读语言
			if (iresult == TextToSpeech.LANG_MISSING_DATA
					|| iresult == TextToSpeech.LANG_NOT_SUPPORTED) {
				// A missing-data or unsupported-language result is only printed; speech is not
				// switched off.
				System.out.println("-------------not use");
			}
		}
	}

	private int SetLanguage(String string) {
		// Any string other than "CHINA" leaves 0, which equals LANG_AVAILABLE, so onInit treats it
		// as success.
		int mresult = 0;
		if (string.equals("CHINA")) {
			mresult = TrajectoryPlayBackViewActivity.mSpeech.setLanguage(Locale.CHINA);
		}
		return mresult;
	}

}
