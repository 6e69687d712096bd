package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS SDK's SpeechError: what went wrong with an utterance.
 */
public class SpeechError {
	public int code;
	public String description;

	SpeechError(int code, String description) {
		this.code = code;
		this.description = description;
	}
}
