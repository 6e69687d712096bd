package com.baidu.tts.auth;

import com.baidu.tts.aop.tts.TtsError;

/**
 * Stand-in for the Baidu TTS SDK's AuthInfo: the answer to SpeechSynthesizer.auth. Android's
 * TextToSpeech needs no app id, key or licence file, so it is always a success with no error.
 */
public class AuthInfo {
	public boolean isSuccess() {
		return true;
	}

	public TtsError getTtsError() {
		return null;
	}
}
