/*
 * Keeps the signed-in user's session values (user id, account, token, bound account and token,
 * last login time, a message limit, and any named boolean flag) in one private SharedPreferences
 * file called "user_session", reached through the context that NimCache holds. Every save opens an
 * editor and commits at once, and every getter reads with a fixed default when the key is absent.
 */
package com.seltetix.liaoqu.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seltetix.liaoqu.model.cache.NimCache;

/**
 * 用户偏好设置
 */
public class Preferences {

	private static final String KEY_BIND_ACCOUNT = "bindAccount";
	private static final String KEY_BIND_TOKEN = "bindToken";


	private static final String KEY_USER_ACCOUNT = "account";
	private static final String KEY_USER_ID = "userId";
	private static final String KEY_USER_TOKEN = "token";

	private static final String KEY_LAST_TIME = "lastLoginTime";



	private static final String KEY_MESSAGE_LIMIT = "messageLimit";


	public static void saveMessageLimit(int limit){
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putInt(KEY_MESSAGE_LIMIT, limit);
		// commit writes to disk synchronously on the calling thread and returns a success flag,
		// which is ignored here.
		editor.commit();
	}

	public static int getMessageLimit(){
		// Gives 0 until a limit has been saved.
		return getSharedPreferences().getInt(KEY_MESSAGE_LIMIT, 0);
	}

	public static void saveLoginTime(long t){
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putLong(KEY_LAST_TIME, t);
		editor.commit();
	}

	public static long getLoginTime(){
		// Gives 0 when no login time has ever been stored.
		return getSharedPreferences().getLong(KEY_LAST_TIME, 0);
	}


	public static void saveUserId(String userId) {
		saveString(KEY_USER_ID, userId);
	}

	public static String getUserId() {
		// Returns "0" when the id is missing or empty, so callers always get a non-null string; a
		// non-empty stored value is read a second time and returned.
		return TextUtils.isEmpty(getString(KEY_USER_ID)) ? "0" : getString(KEY_USER_ID);
	}

	public static void saveUserAccount(String account) {
		saveString(KEY_USER_ACCOUNT, account);
	}

	public static String getUserAccount() {
		// Unlike getUserId, this may return null when nothing was saved.
		return getString(KEY_USER_ACCOUNT);
	}


	public static void saveUserToken(String token) {
		saveString(KEY_USER_TOKEN, token);
	}

	public static String getUserToken() {
		// Same fallback as getUserId: an absent or empty token comes back as "0", not null.
		return TextUtils.isEmpty(getString(KEY_USER_TOKEN)) ? "0" : getString(KEY_USER_TOKEN);
	}


	public static void saveBindAccount(String account) {
		saveString(KEY_BIND_ACCOUNT, account);
	}

	public static String getBindAccount() {
		return getString(KEY_BIND_ACCOUNT);
	}


	public static void saveBindToken(String token) {
		saveString(KEY_BIND_TOKEN, token);
	}

	public static String getBindToken() {
		return getString(KEY_BIND_TOKEN);
	}


	private static void saveString(String key, String value) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getString(String key) {
		// Null is the default, so an unsaved key reads as null.
		return getSharedPreferences().getString(key, null);
	}

	public static void saveBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBoolean(String key) {
		// An unsaved flag reads as false.
		return getSharedPreferences().getBoolean(key, false);
	}


	static SharedPreferences getSharedPreferences() {
		// The file is looked up by name on each call, so NimCache must already hold a context
		// before any method here runs.
		return NimCache.getContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
	}
}
