package com.cyvevo.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvevo.api.R;
import com.cyvevo.api.base.app.ApiApplication;

/**
 * The app's stored settings and sign-in: one SharedPreferences file, one key per value.
 */
public class SPHelper {

    private static final String FILE = "user_info";

    // The phone is saved by saveUserName and read by getMobile: both use this one key.
    private static final String MOBILE = "mobile";
    private static final String PASSWORD = "password";
    private static final String SIGNATURE = "signature";
    private static final String NICK_NAME = "nick_name";
    private static final String ICON = "icon";
    private static final String USER_ID = "user_id";
    private static final String U_ID = "u_id";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String BIRTHDAY = "birthday";
    private static final String SEX = "six";
    private static final String IS_LOGIN = "is_login";
    private static final String IS_UP_DATA = "is_up_data";
    private static final String SERVER_ADDRESS = "server_address";
    private static final String SOCKET_ADDRESS = "socket_address";
    private static final String NOT_FIRST_OPEN = "not_first_open";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(ApiApplication.getApplication());
    }

    private static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static String get(String key) {
        return sp().getString(key, "");
    }

    /**
     * The server's address: the string resource server_address unless a start or test has pointed
     * the app elsewhere with saveServerAddress.
     */
    public static String getServerAddress() {
        Context context = ApiApplication.getApplication();
        return sp(context).getString(SERVER_ADDRESS, context.getString(R.string.server_address));
    }

    public static void saveServerAddress(String address) {
        put(SERVER_ADDRESS, address);
    }

    /**
     * The class socket's address: the string resource socket_address unless a start or test has
     * pointed the app elsewhere with saveSocketAddress.
     */
    public static String getSocketAddress() {
        Context context = ApiApplication.getApplication();
        return sp(context).getString(SOCKET_ADDRESS, context.getString(R.string.socket_address));
    }

    public static void saveSocketAddress(String address) {
        put(SOCKET_ADDRESS, address);
    }

    public static void saveUserName(String mobile) {
        put(MOBILE, mobile);
    }

    public static String getMobile() {
        return get(MOBILE);
    }

    public static void savePassword(String password) {
        put(PASSWORD, password);
    }

    public static String getPassword() {
        return get(PASSWORD);
    }

    public static void saveSignature(Object signature) {
        put(SIGNATURE, signature == null ? "" : signature.toString());
    }

    public static String getSignature() {
        return get(SIGNATURE);
    }

    public static void saveNickName(String nickName) {
        put(NICK_NAME, nickName);
    }

    public static String getNickName() {
        return get(NICK_NAME);
    }

    public static void saveIcon(String icon) {
        put(ICON, icon);
    }

    public static String getIcon() {
        return get(ICON);
    }

    /**
     * The birthday in milliseconds, as text.
     */
    public static void saveBirthday(String birthday) {
        put(BIRTHDAY, birthday);
    }

    public static String getUserBirthday() {
        return get(BIRTHDAY);
    }

    /**
     * The sex ("six"), as the profile shows it.
     */
    public static void saveSex(String sex) {
        put(SEX, sex);
    }

    public static String getSex() {
        return get(SEX);
    }

    public static void saveUserId(String userId) {
        put(USER_ID, userId);
    }

    public static String getUserId() {
        return get(USER_ID);
    }

    public static void saveUId(int uid) {
        sp().edit().putInt(U_ID, uid).apply();
    }

    public static String getUId() {
        return String.valueOf(sp().getInt(U_ID, 0));
    }

    /**
     * Whether the app may still offer an update (false once the user declined one).
     */
    public static void saveIsUpData(boolean isUpData) {
        sp().edit().putBoolean(IS_UP_DATA, isUpData).apply();
    }

    public static boolean getIsUpData() {
        return sp().getBoolean(IS_UP_DATA, true);
    }

    public static void saveAccessToken(String token) {
        put(ACCESS_TOKEN, token);
    }

    public static String getAccessToken() {
        return get(ACCESS_TOKEN);
    }

    public static void changeLogin(Context context, boolean isLogin) {
        sp(context).edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    /**
     * Forgets the sign-in and everything stored with it; the server and socket address settings
     * stay.
     */
    public static void clear() {
        SharedPreferences.Editor editor = sp().edit();
        for (String key : sp().getAll().keySet()) {
            if (!key.equals(SERVER_ADDRESS) && !key.equals(SOCKET_ADDRESS)) editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Whether the app was marked as opened before; marks it so (clear forgets the mark).
     */
    public static boolean isNotFirstOpen() {
        boolean before = sp().getBoolean(NOT_FIRST_OPEN, false);
        sp().edit().putBoolean(NOT_FIRST_OPEN, true).apply();
        return before;
    }
}
