package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS SDK's TtsMode: which engine to use. Every mode speaks through
 * Android's TextToSpeech here.
 */
public enum TtsMode {
	ONLINE, OFFLINE, MIX
}
