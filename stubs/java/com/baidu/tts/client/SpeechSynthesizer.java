package com.baidu.tts.client;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.baidu.tts.auth.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu TTS SDK's SpeechSynthesizer: hands each text on to Android's TextToSpeech
 * (in Chinese) and tells the SpeechSynthesizerListener as its speech starts and ends. The Baidu
 * engine's model files, app id, keys and speaker settings are not used. Texts given before the
 * engine is ready are spoken once it is.
 */
public class SpeechSynthesizer {
	public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
	public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";
	public static final String PARAM_TTS_LICENCE_FILE = "licence_file";
	public static final String PARAM_SPEAKER = "speaker";
	public static final String PARAM_MIX_MODE = "mix_mode";
	public static final String MIX_MODE_DEFAULT = "DEFAULT";

	private static SpeechSynthesizer instance;

	private Context context;
	private SpeechSynthesizerListener listener;
	private TextToSpeech tts;
	private boolean ready;
	private final List<String> pending = new ArrayList<String>();
	private int nextUtteranceId;

	public static synchronized SpeechSynthesizer getInstance() {
		if (instance == null) {
			instance = new SpeechSynthesizer();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context.getApplicationContext();
	}

	public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
		this.listener = listener;
	}

	/** Baidu engine settings; Android's engine takes none of them. */
	public int setParam(String key, String value) {
		return 0;
	}

	public int setAppId(String appId) {
		return 0;
	}

	public int setApiKey(String apiKey, String secretKey) {
		return 0;
	}

	public AuthInfo auth(TtsMode mode) {
		return new AuthInfo();
	}

	public synchronized int initTts(TtsMode mode) {
		if (tts != null) {
			return 0;
		}
		tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				onEngineInit(status);
			}
		});
		tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart(String utteranceId) {
				if (listener != null) {
					listener.onSpeechStart(utteranceId);
				}
			}

			@Override
			public void onDone(String utteranceId) {
				if (listener != null) {
					listener.onSpeechFinish(utteranceId);
				}
			}

			@Override
			public void onError(String utteranceId) {
				if (listener != null) {
					listener.onError(utteranceId, new SpeechError(TextToSpeech.ERROR,
							"TextToSpeech could not speak"));
				}
			}
		});
		return 0;
	}

	private synchronized void onEngineInit(int status) {
		if (tts == null) {
			return;
		}
		if (status != TextToSpeech.SUCCESS) {
			for (String text : pending) {
				if (listener != null) {
					listener.onError(null, new SpeechError(status, "TextToSpeech did not start: " + text));
				}
			}
			pending.clear();
			return;
		}
		tts.setLanguage(Locale.CHINA);
		ready = true;
		for (String text : pending) {
			say(text);
		}
		pending.clear();
	}

	/** Queues the text behind what is being spoken; -1 when initTts was not called or released. */
	public synchronized int speak(String text) {
		if (tts == null) {
			return -1;
		}
		if (!ready) {
			pending.add(text);
			return 0;
		}
		return say(text);
	}

	private int say(String text) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, String.valueOf(nextUtteranceId++));
		return tts.speak(text, TextToSpeech.QUEUE_ADD, params);
	}

	public synchronized int release() {
		if (tts != null) {
			tts.shutdown();
			tts = null;
		}
		ready = false;
		pending.clear();
		return 0;
	}
}
