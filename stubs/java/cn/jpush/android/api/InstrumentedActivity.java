package cn.jpush.android.api;

import android.app.Activity;

/**
 * Stand-in for JPush's InstrumentedActivity: an Activity. JPush's own counts usage statistics,
 * which this stand-in has nowhere to send.
 */
public class InstrumentedActivity extends Activity {
}
