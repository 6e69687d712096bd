package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush's TagAliasCallback: told how setting an alias went (0 is success).
 */
public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
