/*
 * Holds user settings and driving-test practice progress in static fields, backed by one private
 * SharedPreferences file. init(Context) must run before any other call: it opens the file, creates
 * the single shared editor and loads every value into memory. For each of four car types and the
 * two subjects 1 and 4, it loads a practice position and four integer id lists (exclude, collect,
 * wrong, done). The subject-based public methods work on the group of the current car type, so
 * setCarType changes which lists and counters they read and write. Most setters update the cached
 * field, then remove the key and write the new value, committing after each step; the lists are
 * stored as comma-separated text built by list2String and parsed back by initSelect.
 */
package com.brivirex.xi_ha_xue_che.student.contants;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivirex.xi_ha_xue_che.student.utils.NumberUtils;

import java.util.ArrayList;

/**
 * Every member is static, so callers use the class directly and all of them share one cache and
 * one editor.
 */
public class Settings {
    /**
     * list2String appends this separator after each id, while initSelect splits on a literal ",".
     * Both must stay the same character or stored lists will not parse back.
     */
    private static final String COMMON = ",";

    /**
     * Assigned only in init(Context). Every read helper dereferences it, so any getter that reads
     * preferences throws a NullPointerException if init has not run.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * One editor, created once in init(Context), is reused by every save and remove. Each of those
     * calls commits right away.
     */
    private static SharedPreferences.Editor mEditor;
    /**
     * Kept only to open the preferences file in init(Context).
     */
    private static Context mContext;

    /**
     * -1 means logged out, as tested by isLogIn. Any other value is the login type passed to
     * setLogInType. init loads it with default -1, so a fresh install starts logged out.
     */
    private static int mIsLogIn;
    /**
     * Starts at 1 so the subject methods have a group before init reads CAR_TYPE. Only 1 to 4
     * select a group: for any other value the list getters return null and the key getters return
     * "", so the subject methods return false or 0, or do nothing.
     */
    private static int mCarType = 1;
    private static int mSmsAge;
    private static int mSmsSex;

    /**
     * Practice state for car type 1. Each subject has a position counter and four lists. init
     * replaces the lists with freshly parsed ones, and the setters below change those same list
     * objects in place.
     */
    private static int mCar1Subject1OrderNum;
    private static int mCar1Subject4OrderNum;
    private static ArrayList<Integer> mCar1Subject1Excludes;
    private static ArrayList<Integer> mCar1Subject4Excludes;
    private static ArrayList<Integer> mCar1Subject1Collects;
    private static ArrayList<Integer> mCar1Subject4Collects;
    private static ArrayList<Integer> mCar1Subject1Wrongs;
    private static ArrayList<Integer> mCar1Subject4Wrongs;
    private static ArrayList<Integer> mCar1Subject1Dones;
    private static ArrayList<Integer> mCar1Subject4Dones;

    /**
     * Same layout as the car type 1 group, used when mCarType is 2.
     */
    private static int mCar2Subject1OrderNum;
    private static int mCar2Subject4OrderNum;
    private static ArrayList<Integer> mCar2Subject1Excludes;
    private static ArrayList<Integer> mCar2Subject4Excludes;
    private static ArrayList<Integer> mCar2Subject1Collects;
    private static ArrayList<Integer> mCar2Subject4Collects;
    private static ArrayList<Integer> mCar2Subject1Wrongs;
    private static ArrayList<Integer> mCar2Subject4Wrongs;
    private static ArrayList<Integer> mCar2Subject1Dones;
    private static ArrayList<Integer> mCar2Subject4Dones;

    /**
     * Same layout, used when mCarType is 3.
     */
    private static int mCar3Subject1OrderNum;
    private static int mCar3Subject4OrderNum;
    private static ArrayList<Integer> mCar3Subject1Excludes;
    private static ArrayList<Integer> mCar3Subject4Excludes;
    private static ArrayList<Integer> mCar3Subject1Collects;
    private static ArrayList<Integer> mCar3Subject4Collects;
    private static ArrayList<Integer> mCar3Subject1Wrongs;
    private static ArrayList<Integer> mCar3Subject4Wrongs;
    private static ArrayList<Integer> mCar3Subject1Dones;
    private static ArrayList<Integer> mCar3Subject4Dones;

    /**
     * Same layout, used when mCarType is 4.
     */
    private static int mCar4Subject1OrderNum;
    private static int mCar4Subject4OrderNum;
    private static ArrayList<Integer> mCar4Subject1Excludes;
    private static ArrayList<Integer> mCar4Subject4Excludes;
    private static ArrayList<Integer> mCar4Subject1Collects;
    private static ArrayList<Integer> mCar4Subject4Collects;
    private static ArrayList<Integer> mCar4Subject1Wrongs;
    private static ArrayList<Integer> mCar4Subject4Wrongs;
    private static ArrayList<Integer> mCar4Subject1Dones;
    private static ArrayList<Integer> mCar4Subject4Dones;

    /**
     * -1 until setAreaId has stored a value, because getLong reads with default -1.
     */
    private static long mAreaId;
    private static String mSmsLogInId;
    private static String mSelectCity;
    private static String mCityLoction;
    private static String mSchool;
    /**
     * false until setMainActivityShow(true) has been stored, because getBoolean defaults to false.
     */
    private static boolean mMainActivityShow;
    private static String mWxToken;
    private static String mWxOpenId;
    private static String mWxNickName;
    private static String mWxHeadUrl;
    private static String mTelephoneNum;
    private static String mSmsNickName;
    private static String mSmsRealName;
    private static String mInvaitonCode;


    /**
     * Key names in the preferences file. init reads every value by these exact strings, so
     * renaming one makes the value stored under the old name unreachable.
     */
    private static class KeySharedPreferences {
        public final static String IS_LOG_IN = "is_log_in";
        public final static String CAR_TYPE = "car_type";//驾校类型

        /**
         * Each car type has the same ten keys: a position key and four list keys for each of
         * subjects 1 and 4. The get*Key methods choose among them by subject and car type.
         */
        public final static String CAR1_SUBJECT1_ORDER_NUM = "car1_subject1_order_num";//驾校类型1科目1当前练习题号
        public final static String CAR1_SUBJECT4_ORDER_NUM = "car1_subject4_order_num";//驾校类型1科目4当前练习题号
        public final static String CAR1_SUBJECT1_EXCLUDE = "car1_subject1_exclude";
        public final static String CAR1_SUBJECT4_EXCLUDE = "car1_subject4_exclude";
        public final static String CAR1_SUBJECT1_COLLECT = "car1_subject1_collect";
        public final static String CAR1_SUBJECT4_COLLECT = "car1_subject4_collect";
        public final static String CAR1_SUBJECT1_WRONG = "car1_subject1_wrong";
        public final static String CAR1_SUBJECT4_WRONG = "car1_subject4_wrong";
        public final static String CAR1_SUBJECT1_DONE = "car1_subject1_done";
        public final static String CAR1_SUBJECT4_DONE = "car1_subject4_done";


        public final static String CAR2_SUBJECT1_ORDER_NUM = "car2_subject1_order_num";//驾校类型2科目1当前练习题号
        public final static String CAR2_SUBJECT4_ORDER_NUM = "car2_subject4_order_num";//驾校类型2科目4当前练习题号
        public final static String CAR2_SUBJECT1_EXCLUDE = "car2_subject1_exclude";
        public final static String CAR2_SUBJECT4_EXCLUDE = "car2_subject4_exclude";
        public final static String CAR2_SUBJECT1_COLLECT = "car2_subject1_collect";
        public final static String CAR2_SUBJECT4_COLLECT = "car2_subject4_collect";
        public final static String CAR2_SUBJECT1_WRONG = "car2_subject1_wrong";
        public final static String CAR2_SUBJECT4_WRONG = "car2_subject4_wrong";
        public final static String CAR2_SUBJECT1_DONE = "car2_subject1_done";
        public final static String CAR2_SUBJECT4_DONE = "car2_subject4_done";

        public final static String CAR3_SUBJECT1_ORDER_NUM = "car3_subject1_order_num";//驾校类型3科目1当前练习题号
        public final static String CAR3_SUBJECT4_ORDER_NUM = "car3_subject4_order_num";//驾校类型3科目4当前练习题号
        public final static String CAR3_SUBJECT1_EXCLUDE = "car3_subject1_exclude";
        public final static String CAR3_SUBJECT4_EXCLUDE = "car3_subject4_exclude";
        public final static String CAR3_SUBJECT1_COLLECT = "car3_subject1_collect";
        public final static String CAR3_SUBJECT4_COLLECT = "car3_subject4_collect";
        public final static String CAR3_SUBJECT1_WRONG = "car3_subject1_wrong";
        public final static String CAR3_SUBJECT4_WRONG = "car3_subject4_wrong";
        public final static String CAR3_SUBJECT1_DONE = "car3_subject1_done";
        public final static String CAR3_SUBJECT4_DONE = "car3_subject4_done";

        public final static String CAR4_SUBJECT1_ORDER_NUM = "car4_subject1_order_num";//驾校类型4科目1当前练习题号
        public final static String CAR4_SUBJECT4_ORDER_NUM = "car4_subject4_order_num";//驾校类型4科目4当前练习题号
        public final static String CAR4_SUBJECT1_EXCLUDE = "car4_subject1_exclude";
        public final static String CAR4_SUBJECT4_EXCLUDE = "car4_subject4_exclude";
        public final static String CAR4_SUBJECT1_COLLECT = "car4_subject1_collect";
        public final static String CAR4_SUBJECT4_COLLECT = "car4_subject4_collect";
        public final static String CAR4_SUBJECT1_WRONG = "car4_subject1_wrong";
        public final static String CAR4_SUBJECT4_WRONG = "car4_subject4_wrong";
        public final static String CAR4_SUBJECT1_DONE = "car4_subject1_done";
        public final static String CAR4_SUBJECT4_DONE = "car4_subject4_done";

        public final static String AREA_ID = "area_id";//地址编号
        public final static String SMS_LOGIN_ID = "sms_login_id";//手机登录id
        public final static String SELECT_CITY = "city_select";//当前选中的城市
        public final static String CITY_LOCATION = "city_location";//当前定位的城市
        public final static String MY_SCHOOL = "my_school";//当前选择的驾校
        public final static String MAIN_AITIVITY_SHOW = "main_activity_show";
        public final static String WXTOKEN = "wx_token";
        public final static String WXOPENID = "wx_openid";
        public final static String WXNICKNAME = "wx_nickname";
        public final static String WXHEADURL = "wx_headurl";
        public final static String TELEPHONE_NUM = "telephone_num";
        /**
         * No cached field exists for this key: getToken and setToken go to the preferences file on
         * every call.
         */
        public final static String USER_TOKEN = "user_token";
        public final static String SMS_NICK_NAME = "sms_nick_name";
        public final static String SMS_REAL_NAME = "sms_real_name";
        public final static String SMS_SEX = "sms_sex";
        public final static String SMS_AGE = "sms_age";
        /**
         * Also uncached: isSlideShow reads it straight from the file each time.
         */
        public final static String SLIDE_SHOW = "slide_show";
        public final static String SMS_INVITECODE="sms_invitecode";
    }

    public static long getAreaId() {
        return mAreaId;
    }

    /**
     * Returns false for a missing key, which gives mMainActivityShow and isSlideShow their
     * defaults.
     */
    private static boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public static int getCarType() {
        return mCarType;
    }

    public static String getCurrentSchool() {
        return mSchool;
    }


    /**
     * If the key holds a value of another type, getInt throws ClassCastException; the exception is
     * printed and defaultValue is returned instead. For example, a key written as a string reads
     * back as the given default.
     */
    private static int getInt(String key, int defaultValue) {
        int value = defaultValue;
        try {
            value = mSharedPreferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Reads with a fixed default of 1 and has no ClassCastException guard, unlike the two-argument
     * form.
     */
    private static int getInt(String key) {
        return mSharedPreferences.getInt(key, 1);
    }

    /**
     * Returns -1 for a missing key. mAreaId uses this as its "not set" value.
     */
    private static long getLong(String key) {
        return mSharedPreferences.getLong(key, -1);
    }

    /**
     * Returns the cached position for the current car type. For example, mCarType 2 with subject 4
     * returns mCar2Subject4OrderNum. A subject other than 1 or 4, or a car type outside 1 to 4,
     * falls through to 0.
     */
    public static int getOrderTraingNum(int subject) {
        if (mCarType == 1) {
            if (subject == 1) {
                return mCar1Subject1OrderNum;
            } else if (subject == 4) {
                return mCar1Subject4OrderNum;
            }
        } else if (mCarType == 2) {
            if (subject == 1) {
                return mCar2Subject1OrderNum;
            } else if (subject == 4) {
                return mCar2Subject4OrderNum;
            }
        } else if (mCarType == 3) {
            if (subject == 1) {
                return mCar3Subject1OrderNum;
            } else if (subject == 4) {
                return mCar3Subject4OrderNum;
            }
        } else if (mCarType == 4) {
            if (subject == 1) {
                return mCar4Subject1OrderNum;
            } else if (subject == 4) {
                return mCar4Subject4OrderNum;
            }
        }
        return 0;
    }

    public static String getSelectCity() {
        return mSelectCity;
    }


    /**
     * Reads the file on each call, so it reflects setToken right away; returns null if no token
     * was ever saved.
     */
    public static String getToken() {
        return getString(KeySharedPreferences.USER_TOKEN);
    }

    public static String getTelephoneNum() {
        return mTelephoneNum;
    }

    public static String getWxNickName() {
        return mWxNickName;
    }

    public static String getWxHeadUrl() {
        return mWxHeadUrl;
    }

    public static String getSmsRealName() {
        return mSmsRealName;
    }

    public static int getSmsSex() {
        return mSmsSex;
    }

    public static int getSmsAge() {
        return mSmsAge;
    }

    /**
     * Reads the file on each call and returns false until setSlideShow(true) has been stored.
     */
    public static boolean isSlideShow() {
        return getBoolean(KeySharedPreferences.SLIDE_SHOW);
    }


    /**
     * A missing key yields null, so every cached string field loaded in init is null until its
     * setter has run once.
     */
    private static String getString(String key) {
        return mSharedPreferences.getString(key, null);
    }

    /**
     * Same read as above, but the caller chooses the value returned for a missing key.
     */
    private static String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    /**
     * All four car-type groups are loaded whatever mCarType is, so reading CAR_TYPE at the end is
     * safe: every group is ready before any subject method runs. Note the argument order here: the
     * init* helpers take (carType, subject), while the get*List and get*Key helpers take (subject,
     * carType).
     */
    private static void init() {
        mCar1Subject1OrderNum = initOrderNum(1, 1);
        mCar1Subject4OrderNum = initOrderNum(1, 4);
        mCar2Subject1OrderNum = initOrderNum(2, 1);
        mCar2Subject4OrderNum = initOrderNum(2, 4);
        mCar3Subject1OrderNum = initOrderNum(3, 1);
        mCar3Subject4OrderNum = initOrderNum(3, 4);
        mCar4Subject1OrderNum = initOrderNum(4, 1);
        mCar4Subject4OrderNum = initOrderNum(4, 4);
        mCar1Subject1Excludes = initExcludeList(1, 1);
        mCar1Subject4Excludes = initExcludeList(1, 4);
        mCar2Subject1Excludes = initExcludeList(2, 1);
        mCar2Subject4Excludes = initExcludeList(2, 4);
        mCar3Subject1Excludes = initExcludeList(3, 1);
        mCar3Subject4Excludes = initExcludeList(3, 4);
        mCar4Subject1Excludes = initExcludeList(4, 1);
        mCar4Subject4Excludes = initExcludeList(4, 4);
        mCar1Subject1Collects = initCollectList(1, 1);
        mCar1Subject4Collects = initCollectList(1, 4);
        mCar2Subject1Collects = initCollectList(2, 1);
        mCar2Subject4Collects = initCollectList(2, 4);
        mCar3Subject1Collects = initCollectList(3, 1);
        mCar3Subject4Collects = initCollectList(3, 4);
        mCar4Subject1Collects = initCollectList(4, 1);
        mCar4Subject4Collects = initCollectList(4, 4);
        mCar1Subject1Wrongs = initWrongList(1, 1);
        mCar1Subject4Wrongs = initWrongList(1, 4);
        mCar2Subject1Wrongs = initWrongList(2, 1);
        mCar2Subject4Wrongs = initWrongList(2, 4);
        mCar3Subject1Wrongs = initWrongList(3, 1);
        mCar3Subject4Wrongs = initWrongList(3, 4);
        mCar4Subject1Wrongs = initWrongList(4, 1);
        mCar4Subject4Wrongs = initWrongList(4, 4);
        mCar1Subject1Dones = initDoneList(1, 1);
        mCar1Subject4Dones = initDoneList(1, 4);
        mCar2Subject1Dones = initDoneList(2, 1);
        mCar2Subject4Dones = initDoneList(2, 4);
        mCar3Subject1Dones = initDoneList(3, 1);
        mCar3Subject4Dones = initDoneList(3, 4);
        mCar4Subject1Dones = initDoneList(4, 1);
        mCar4Subject4Dones = initDoneList(4, 4);
        // Defaults to car type 1 when nothing was stored, which matches the field's initial value.
        mCarType = getInt(KeySharedPreferences.CAR_TYPE, 1);
        mAreaId = getLong(KeySharedPreferences.AREA_ID);
        // Default -1 means isLogIn reports false until setLogInType stores another value.
        mIsLogIn = getInt(KeySharedPreferences.IS_LOG_IN, -1);
        mCityLoction = getString(KeySharedPreferences.CITY_LOCATION);
        mSelectCity = getString(KeySharedPreferences.SELECT_CITY);
        mSchool = getString(KeySharedPreferences.MY_SCHOOL);
        mMainActivityShow = getBoolean(KeySharedPreferences.MAIN_AITIVITY_SHOW);
        mWxToken = getString(KeySharedPreferences.WXTOKEN);
        mWxOpenId = getString(KeySharedPreferences.WXOPENID);
        mWxNickName = getString(KeySharedPreferences.WXNICKNAME);
        mWxHeadUrl = getString(KeySharedPreferences.WXHEADURL);
        mTelephoneNum = getString(KeySharedPreferences.TELEPHONE_NUM);
        mSmsNickName = getString(KeySharedPreferences.SMS_NICK_NAME);
        mSmsRealName = getString(KeySharedPreferences.SMS_REAL_NAME);
        mSmsLogInId = getString(KeySharedPreferences.SMS_LOGIN_ID);
        // Age defaults to -1 and sex to 0 when never stored.
        mSmsAge = getInt(KeySharedPreferences.SMS_AGE, -1);
        mSmsSex = getInt(KeySharedPreferences.SMS_SEX, 0);
        mInvaitonCode = getString(KeySharedPreferences.SMS_INVITECODE);
    }

    /**
     * Must be called before any other method. Calling it again reopens the file, creates a new
     * editor, reloads every field and replaces the list objects, so list references held elsewhere
     * are no longer the cached ones.
     */
    public static void init(Context context) {
        //初始化
        mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        mSharedPreferences = mContext.getSharedPreferences("xihuaxueche.xml",
                Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        init();
    }

    /**
     * Looks up the key with (subject, carType), reversing this method's own parameter order. The
     * list returned is a new one built by initSelect.
     */
    private static ArrayList<Integer> initCollectList(int carType, int subject) {
        ArrayList<Integer> list = getCollectList(subject, carType);
        String key = getCollectKey(subject, carType);

        return initSelect(key, list);
    }

    /**
     * Same pattern as initCollectList, for the done ids.
     */
    private static ArrayList<Integer> initDoneList(int carType, int subject) {
        ArrayList<Integer> list = getDoneList(subject, carType);
        String key = getDoneKey(subject, carType);

        return initSelect(key, list);
    }

    /**
     * Same pattern, for the excluded ids.
     */
    private static ArrayList<Integer> initExcludeList(int carType, int subject) {
        ArrayList<Integer> list = getExcludeList(subject, carType);
        String key = getExcludeKey(subject, carType);

        return initSelect(key, list);
    }

    // parses a comma-separated list of ids, skipping entries that are not numbers
    private static ArrayList<Integer> initSelect(String key, ArrayList<Integer> list) {
        // Example: "12,5,", as written by list2String, splits into ["12","5"] because String.split
        // drops trailing empty strings, giving [12, 5]. Null or "" text skips the split. Text such
        // as "," splits into an empty array. In all of these cases length stays 0 and an empty
        // list is returned.
        String values = getString(key);
        ArrayList<Integer> returnList = new ArrayList<Integer>();
        String[] arrValues = null;
        int length = 0;

        if (!TextUtils.isEmpty(values)) {
            arrValues = values.split(",");
            if (arrValues != null && arrValues.length > 0) {
                length = arrValues.length;
            }
        }

        for (int i = 0; i < length; i++) {
            // Any entry for which NumberUtils.getInt returns -1 is left out of the result.
            int number = NumberUtils.getInt(arrValues[i]);
            if (number != -1) {
                returnList.add(number);
            }
        }

        return returnList;
    }

    /**
     * Keeps list order and ends with a separator. For example, [12, 5] becomes "12,5," and an
     * empty list becomes "", which initSelect reads back as an empty list.
     */
    private static String list2String(ArrayList<Integer> list) {
        StringBuilder builder = new StringBuilder();
        for (Integer number : list) {
            builder.append(number);
            builder.append(COMMON);
        }
        return builder.toString();
    }

    /**
     * Defaults to 0 for a car type and subject never stored. It reads through the guarded getInt,
     * so a value of the wrong type also gives 0.
     */
    private static int initOrderNum(int carType, int subject) {
        return getInt(getOrderTraingNumKey(subject, carType), 0);
    }

    /**
     * Same pattern as initCollectList, for the wrong-answer ids.
     */
    private static ArrayList<Integer> initWrongList(int carType, int subject) {
        ArrayList<Integer> list = getWrongList(subject, carType);
        String key = getWrongKey(subject, carType);
        return initSelect(key, list);
    }

    /**
     * Requires mCarType 1 to 4, because list.clear() is called on the list getCollectList returns,
     * without a null check. The cached list is emptied in place and the key deleted, so both
     * memory and file end up empty.
     */
    public static void clearCollect(int subject) {
        ArrayList<Integer> list = getCollectList(subject, mCarType);
        list.clear();

        String key = getCollectKey(subject, mCarType);
        remove(key);
    }

    /**
     * Same precondition and effect as clearCollect, for the excluded ids of the current car type.
     */
    public static void clearExclude(int subject) {
        ArrayList<Integer> list = getExcludeList(subject, mCarType);
        list.clear();

        String key = getExcludeKey(subject, mCarType);
        remove(key);
    }

    /**
     * Stores 0 rather than deleting the key, which is also the value initOrderNum would read for a
     * missing key.
     */
    public static void clearOrderTraingNum(int subject) {
        setOrderTraingNum(subject, 0);
    }

    /**
     * An empty key is skipped: the get*Key methods return "" for a car type outside 1 to 4, and
     * this guard keeps those from reaching the editor. commit writes synchronously on the calling
     * thread.
     */
    private static void remove(String key) {
        if (key.length() > 0) {
            mEditor.remove(key);
            mEditor.commit();
        }
    }

    /**
     * Same precondition and effect as clearCollect, for the wrong-answer ids.
     */
    public static void clearWrong(int subject) {
        ArrayList<Integer> list = getWrongList(subject, mCarType);
        list.clear();

        String key = getWrongKey(subject, mCarType);
        remove(key);
    }

    /**
     * Subject 1 selects the subject-1 key and any other subject selects the subject-4 key. A car
     * type outside 1 to 4 leaves the key "", which remove and save then ignore.
     */
    private static String getCollectKey(int subject, int carType) {
        String key = "";
        if (carType == 1) {
            key = subject == 1 ? KeySharedPreferences.CAR1_SUBJECT1_COLLECT
                    : KeySharedPreferences.CAR1_SUBJECT4_COLLECT;
        } else if (carType == 2) {
            key = subject == 1 ? KeySharedPreferences.CAR2_SUBJECT1_COLLECT
                    : KeySharedPreferences.CAR2_SUBJECT4_COLLECT;
        } else if (carType == 3) {
            key = subject == 1 ? KeySharedPreferences.CAR3_SUBJECT1_COLLECT
                    : KeySharedPreferences.CAR3_SUBJECT4_COLLECT;
        } else if (carType == 4) {
            key = subject == 1 ? KeySharedPreferences.CAR4_SUBJECT1_COLLECT
                    : KeySharedPreferences.CAR4_SUBJECT4_COLLECT;
        }
        return key;
    }

    /**
     * Returns the live cached list, not a copy, so whatever the caller adds or removes changes the
     * in-memory state. Any subject other than 1 maps to the subject-4 list, and an unknown car
     * type gives null.
     */
    private static ArrayList<Integer> getCollectList(int subject, int carType) {
        ArrayList<Integer> list = null;
        if (carType == 1) {
            list = subject == 1 ? mCar1Subject1Collects : mCar1Subject4Collects;
        } else if (carType == 2) {
            list = subject == 1 ? mCar2Subject1Collects : mCar2Subject4Collects;
        } else if (carType == 3) {
            list = subject == 1 ? mCar3Subject1Collects : mCar3Subject4Collects;
        } else if (carType == 4) {
            list = subject == 1 ? mCar4Subject1Collects : mCar4Subject4Collects;
        }
        return list;
    }

    /**
     * Same selection rules as getCollectKey, for the done keys.
     */
    private static String getDoneKey(int subject, int carType) {
        String key = "";
        if (carType == 1) {
            key = subject == 1 ? KeySharedPreferences.CAR1_SUBJECT1_DONE
                    : KeySharedPreferences.CAR1_SUBJECT4_DONE;
        } else if (carType == 2) {
            key = subject == 1 ? KeySharedPreferences.CAR2_SUBJECT1_DONE
                    : KeySharedPreferences.CAR2_SUBJECT4_DONE;
        } else if (carType == 3) {
            key = subject == 1 ? KeySharedPreferences.CAR3_SUBJECT1_DONE
                    : KeySharedPreferences.CAR3_SUBJECT4_DONE;
        } else if (carType == 4) {
            key = subject == 1 ? KeySharedPreferences.CAR4_SUBJECT1_DONE
                    : KeySharedPreferences.CAR4_SUBJECT4_DONE;
        }
        return key;
    }

    /**
     * Same selection rules as getCollectList, returning the live done list.
     */
    private static ArrayList<Integer> getDoneList(int subject, int carType) {
        ArrayList<Integer> list = null;
        if (carType == 1) {
            list = subject == 1 ? mCar1Subject1Dones : mCar1Subject4Dones;
        } else if (carType == 2) {
            list = subject == 1 ? mCar2Subject1Dones : mCar2Subject4Dones;
        } else if (carType == 3) {
            list = subject == 1 ? mCar3Subject1Dones : mCar3Subject4Dones;
        } else if (carType == 4) {
            list = subject == 1 ? mCar4Subject1Dones : mCar4Subject4Dones;
        }
        return list;
    }

    /**
     * Counts the done ids for the current car type, and returns 0 when no list matches.
     */
    public static int getDonesSize(int subject) {
        ArrayList<Integer> list = getDoneList(subject, mCarType);
        return list == null ? 0 : list.size();
    }

    /**
     * Same selection rules as getCollectKey, for the exclude keys.
     */
    private static String getExcludeKey(int subject, int carType) {
        String key = "";
        if (carType == 1) {
            key = subject == 1 ? KeySharedPreferences.CAR1_SUBJECT1_EXCLUDE
                    : KeySharedPreferences.CAR1_SUBJECT4_EXCLUDE;
        } else if (carType == 2) {
            key = subject == 1 ? KeySharedPreferences.CAR2_SUBJECT1_EXCLUDE
                    : KeySharedPreferences.CAR2_SUBJECT4_EXCLUDE;
        } else if (carType == 3) {
            key = subject == 1 ? KeySharedPreferences.CAR3_SUBJECT1_EXCLUDE
                    : KeySharedPreferences.CAR3_SUBJECT4_EXCLUDE;
        } else if (carType == 4) {
            key = subject == 1 ? KeySharedPreferences.CAR4_SUBJECT1_EXCLUDE
                    : KeySharedPreferences.CAR4_SUBJECT4_EXCLUDE;
        }
        return key;
    }

    /**
     * Same selection rules as getCollectList, returning the live exclude list.
     */
    private static ArrayList<Integer> getExcludeList(int subject, int carType) {
        ArrayList<Integer> list = null;
        if (carType == 1) {
            list = subject == 1 ? mCar1Subject1Excludes : mCar1Subject4Excludes;
        } else if (carType == 2) {
            list = subject == 1 ? mCar2Subject1Excludes : mCar2Subject4Excludes;
        } else if (carType == 3) {
            list = subject == 1 ? mCar3Subject1Excludes : mCar3Subject4Excludes;
        } else if (carType == 4) {
            list = subject == 1 ? mCar4Subject1Excludes : mCar4Subject4Excludes;
        }
        return list;
    }

    /**
     * Linear scan of the current car type's list. value is unboxed, so the comparison is numeric,
     * not by object identity. Returns false when there is no list or it is empty.
     */
    public static boolean isCollect(int subject, int number) {
        ArrayList<Integer> list = getCollectList(subject, mCarType);
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (Integer value : list) {
            if (value == number) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isCollect, over the done list.
     */
    public static boolean isDone(int subject, int number) {
        ArrayList<Integer> list = getDoneList(subject, mCarType);
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (Integer value : list) {
            if (value == number) {
                return true;
            }
        }

        return false;

    }

    /**
     * Same scan as isCollect, over the exclude list.
     */
    public static boolean isExclude(int subject, int number) {
        ArrayList<Integer> list = getExcludeList(subject, mCarType);
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (Integer value : list) {
            if (value == number) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same selection rules as getCollectKey, for the wrong-answer keys.
     */
    private static String getWrongKey(int subject, int carType) {
        String key = "";
        if (carType == 1) {
            key = subject == 1 ? KeySharedPreferences.CAR1_SUBJECT1_WRONG
                    : KeySharedPreferences.CAR1_SUBJECT4_WRONG;
        } else if (carType == 2) {
            key = subject == 1 ? KeySharedPreferences.CAR2_SUBJECT1_WRONG
                    : KeySharedPreferences.CAR2_SUBJECT4_WRONG;
        } else if (carType == 3) {
            key = subject == 1 ? KeySharedPreferences.CAR3_SUBJECT1_WRONG
                    : KeySharedPreferences.CAR3_SUBJECT4_WRONG;
        } else if (carType == 4) {
            key = subject == 1 ? KeySharedPreferences.CAR4_SUBJECT1_WRONG
                    : KeySharedPreferences.CAR4_SUBJECT4_WRONG;
        }
        return key;
    }

    /**
     * Same selection rules as getCollectList, returning the live wrong-answer list.
     */
    private static ArrayList<Integer> getWrongList(int subject, int carType) {
        ArrayList<Integer> list = null;
        if (carType == 1) {
            list = subject == 1 ? mCar1Subject1Wrongs : mCar1Subject4Wrongs;
        } else if (carType == 2) {
            list = subject == 1 ? mCar2Subject1Wrongs : mCar2Subject4Wrongs;
        } else if (carType == 3) {
            list = subject == 1 ? mCar3Subject1Wrongs : mCar3Subject4Wrongs;
        } else if (carType == 4) {
            list = subject == 1 ? mCar4Subject1Wrongs : mCar4Subject4Wrongs;
        }
        return list;
    }

    /**
     * Same scan as isCollect, over the wrong-answer list.
     */
    public static boolean isWrong(int subject, int number) {
        ArrayList<Integer> list = getWrongList(subject, mCarType);
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (Integer value : list) {
            if (value == number) {
                return true;
            }
        }

        return false;
    }

    /**
     * Subject 1 gives the subject-1 position key and any other subject the subject-4 key; a car
     * type outside 1 to 4 gives "".
     */
    private static String getOrderTraingNumKey(int subject, int carType) {
        String key = "";
        if (carType == 1) {
            key = subject == 1 ? KeySharedPreferences.CAR1_SUBJECT1_ORDER_NUM
                    : KeySharedPreferences.CAR1_SUBJECT4_ORDER_NUM;
        } else if (carType == 2) {
            key = subject == 1 ? KeySharedPreferences.CAR2_SUBJECT1_ORDER_NUM
                    : KeySharedPreferences.CAR2_SUBJECT4_ORDER_NUM;
        } else if (carType == 3) {
            key = subject == 1 ? KeySharedPreferences.CAR3_SUBJECT1_ORDER_NUM
                    : KeySharedPreferences.CAR3_SUBJECT4_ORDER_NUM;
        } else if (carType == 4) {
            key = subject == 1 ? KeySharedPreferences.CAR4_SUBJECT1_ORDER_NUM
                    : KeySharedPreferences.CAR4_SUBJECT4_ORDER_NUM;
        }
        return key;
    }

    /**
     * Only -1 counts as logged out. Any other stored login type, including 0, counts as logged in.
     */
    public static boolean isLogIn() {
        return mIsLogIn != -1;
    }

    public static boolean isMainActivityShow() {
        return mMainActivityShow;
    }

    /**
     * Writes -1 instead of leaving the key deleted, so init reads -1 either way. The token, phone,
     * WeChat and SMS profile fields are left as they are.
     */
    public static void logout() {
        mIsLogIn = -1;
        String key = KeySharedPreferences.IS_LOG_IN;
        remove(key);
        save(key, mIsLogIn);
    }

    /**
     * The save overloads share one pattern: skip an empty key, otherwise put the value and commit
     * at once.
     */
    private static void save(String key, int value) {
        if (key.length() > 0) {
            mEditor.putInt(key, value);
            mEditor.commit();
        }
    }

    /**
     * Saving a null string goes through putString unchanged.
     */
    private static void save(String key, String value) {
        if (key.length() > 0) {
            mEditor.putString(key, value);
            mEditor.commit();
        }
    }

    /**
     * Updates the cache, then clears the key and stores the new long. getAreaId reads only the
     * cached field.
     */
    public static void setAreaId(long areaId) {
        mAreaId = areaId;
        String key = KeySharedPreferences.AREA_ID;
        remove(key);
        save(key, areaId);
    }

    private static void save(String key, long value) {
        if (key.length() > 0) {
            mEditor.putLong(key, value);
            mEditor.commit();
        }
    }

    /**
     * Used for the main-activity and slide-show flags.
     */
    private static void save(String key, boolean value) {
        if (key.length() > 0) {
            mEditor.putBoolean(key, value);
            mEditor.commit();
        }
    }

    /**
     * No range check is made. Because all four groups stay in memory, switching takes effect at
     * once without reloading. A value outside 1 to 4 makes the subject methods inactive until a
     * valid type is set.
     */
    public static void setCarType(int carType) {
        mCarType = carType;
        String key = KeySharedPreferences.CAR_TYPE;
        remove(key);
        save(key, carType);
    }

    /**
     * Adds the id only if it is absent and then rewrites the whole list. For example, with [3]
     * cached, setCollect(1, 7) gives [3, 7] and stores "3,7,"; a second call with 7 finds it and
     * writes nothing.
     */
    public static void setCollect(int subject, int number) {
        ArrayList<Integer> list = getCollectList(subject, mCarType);
        if (list == null) {
            return;
        }

        // An empty list gives length 0, so the loop is skipped and the id is added.
        int length = list.isEmpty() ? 0 : list.size();
        boolean blexits = false;
        for (int i = 0; i < length; i++) {
            if (number == list.get(i)) {
                blexits = true;
                break;
            }
        }

        if (!blexits) {
            String key = getCollectKey(subject, mCarType);
            list.add(number);
            remove(key);
            save(key, list2String(list));
        }

    }

    /**
     * A null school name is cached and passed to putString as is.
     */
    public static void setCurrentSchool(String schoolName) {
        mSchool = schoolName;
        String key = KeySharedPreferences.MY_SCHOOL;
        remove(key);
        save(key, mSchool);
    }

    /**
     * Returns as soon as the id is found. Otherwise it appends the id and persists the full done
     * list for the current car type.
     */
    public static void setDone(int subject, int number) {
        ArrayList<Integer> list = getDoneList(subject, mCarType);
        if (list == null) {
            return;
        }

        for (Integer value : list) {
            if (value == number) {
                return;
            }
        }

        list.add(number);
        String key = getDoneKey(subject, mCarType);
        remove(key);
        save(key, list2String(list));
    }

    /**
     * Same add-if-absent rule as setCollect, for the exclude list.
     */
    public static void setExlude(int subject, int number) {
        ArrayList<Integer> list = getExcludeList(subject, mCarType);
        if (list == null) {
            return;
        }

        int length = list.isEmpty() ? 0 : list.size();
        for (int i = 0; i < length; i++) {
            if (number == list.get(i)) {
                return;
            }
        }

        list.add(number);

        String key = getExcludeKey(subject, mCarType);
        remove(key);
        save(key, list2String(list));
    }

    /**
     * getLogInId returns the cached value set here.
     */
    public static void setLogInId(String logInId) {
        mSmsLogInId = logInId;
        String key = KeySharedPreferences.SMS_LOGIN_ID;
        remove(key);
        save(key, mSmsLogInId);
    }

    /**
     * Any value other than -1 makes isLogIn return true from now on.
     */
    public static void setLogInType(int logInType) {
        mIsLogIn = logInType;
        String key = KeySharedPreferences.IS_LOG_IN;
        remove(key);
        save(key, mIsLogIn);
    }

    public static void setLocationCity(String cityName) {
        mCityLoction = cityName;
        String key = KeySharedPreferences.CITY_LOCATION;
        remove(key);
        save(key, mCityLoction);
    }

    /**
     * Cached and stored, so isMainActivityShow keeps the value across restarts.
     */
    public static void setMainActivityShow(boolean isShow) {
        mMainActivityShow = isShow;
        String key = KeySharedPreferences.MAIN_AITIVITY_SHOW;
        remove(key);
        save(key, mMainActivityShow);
    }

    /**
     * list.remove(i) takes an int, so it removes by index, not by value. Only the first matching
     * entry is removed and persisted; if the id is absent, nothing is written.
     */
    public static void setNoCollect(int subject, int number) {
        ArrayList<Integer> list = getCollectList(subject, mCarType);
        if (list == null) {
            return;
        }

        int length = list.isEmpty() ? 0 : list.size();
        String key = getCollectKey(subject, mCarType);
        for (int i = 0; i < length; i++) {
            if (number == list.get(i)) {
                list.remove(i);
                remove(key);
                save(key, list2String(list));
                return;
            }
        }
    }

    /**
     * Same index-based removal as setNoCollect, for the exclude list.
     */
    public static void setNoExlude(int subject, int number) {
        ArrayList<Integer> list = getExcludeList(subject, mCarType);
        if (list == null) {
            return;
        }

        int length = list.isEmpty() ? 0 : list.size();
        for (int i = 0; i < length; i++) {
            if (number == list.get(i)) {
                list.remove(i);
                String key = getExcludeKey(subject, mCarType);
                remove(key);
                save(key, list2String(list));
                break;
            }
        }
    }

    /**
     * Same index-based removal as setNoCollect, for the wrong-answer list.
     */
    public static void setNoWrong(int subject, int number) {
        ArrayList<Integer> list = getWrongList(subject, mCarType);
        if (list == null) {
            return;
        }

        int length = list.isEmpty() ? 0 : list.size();
        for (int i = 0; i < length; i++) {
            if (number == list.get(i)) {
                list.remove(i);
                String key = getWrongKey(subject, mCarType);
                remove(key);
                save(key, list2String(list));
                break;
            }
        }
    }

    /**
     * The cached counter changes only for subjects 1 and 4 of car types 1 to 4. The stored key is
     * chosen by getOrderTraingNumKey, and for an unknown car type it is "", so nothing is written.
     */
    public static void setOrderTraingNum(int subject, int orderNum) {
        if (mCarType == 1) {
            if (subject == 1) {
                mCar1Subject1OrderNum = orderNum;
            } else if (subject == 4) {
                mCar1Subject4OrderNum = orderNum;
            }
        } else if (mCarType == 2) {
            if (subject == 1) {
                mCar2Subject1OrderNum = orderNum;
            } else if (subject == 4) {
                mCar2Subject4OrderNum = orderNum;
            }
        } else if (mCarType == 3) {
            if (subject == 1) {
                mCar3Subject1OrderNum = orderNum;
            } else if (subject == 4) {
                mCar3Subject4OrderNum = orderNum;
            }
        } else if (mCarType == 4) {
            if (subject == 1) {
                mCar4Subject1OrderNum = orderNum;
            } else if (subject == 4) {
                mCar4Subject4OrderNum = orderNum;
            }
        }

        String key = getOrderTraingNumKey(subject, mCarType);
        if (key.length() > 0) {
            remove(key);
            save(key, orderNum);
        }
    }

    /**
     * getSelectCity returns the cached value set here.
     */
    public static void setSelectCity(String cityName) {
        mSelectCity = cityName;
        String key = KeySharedPreferences.SELECT_CITY;
        remove(key);
        save(key, mSelectCity);
    }

    /**
     * Not cached: the token goes straight to the file and getToken reads it from there.
     */
    public static void setToken(String token) {
        String key = KeySharedPreferences.USER_TOKEN;
        remove(key);
        save(key, token);
    }

    /**
     * Same add-if-absent rule as setCollect, for the wrong-answer list.
     */
    public static void setWrong(int subject, int number) {
        ArrayList<Integer> list = getWrongList(subject, mCarType);
        if (list == null) {
            return;
        }

        int length = list.isEmpty() ? 0 : list.size();
        String key = getWrongKey(subject, mCarType);
        for (int i = 0; i < length; i++) {
            if (number == list.get(i)) {
                return;
            }
        }

        list.add(number);
        remove(key);
        save(key, list2String(list));
    }

    /**
     * Cached in mWxToken and stored under its own key, separate from the user token.
     */
    public static void setWxToken(String wxToken) {
        mWxToken = wxToken;
        String key = KeySharedPreferences.WXTOKEN;
        remove(key);
        save(key, mWxToken);
    }

    public static void setWxOpenId(String wxOpenId) {
        mWxOpenId = wxOpenId;
        String key = KeySharedPreferences.WXOPENID;
        remove(key);
        save(key, mWxOpenId);
    }

    public static void setWxNickName(String wxNickName) {
        mWxNickName = wxNickName;
        String key = KeySharedPreferences.WXNICKNAME;
        remove(key);
        save(key, mWxNickName);
    }

    public static void setWxHeadUrl(String wxHederUrl) {
        mWxHeadUrl = wxHederUrl;
        String key = KeySharedPreferences.WXHEADURL;
        remove(key);
        save(key, mWxHeadUrl);
    }

    /**
     * getTelephoneNum returns the cached value set here.
     */
    public static void setTelephoneNum(String telephoneNum) {
        mTelephoneNum = telephoneNum;
        String key = KeySharedPreferences.TELEPHONE_NUM;
        remove(key);
        save(key, mTelephoneNum);
    }

    public static void setSmsNickName(String smsNickName) {
        mSmsNickName = smsNickName;
        String key = KeySharedPreferences.SMS_NICK_NAME;
        remove(key);
        save(key, mSmsNickName);
    }

    public static void setSmsRealName(String smsRealName) {
        mSmsRealName = smsRealName;
        String key = KeySharedPreferences.SMS_REAL_NAME;
        remove(key);
        save(key, mSmsRealName);
    }

    /**
     * Stored as an int; init reads it back with default 0.
     */
    public static void setSmsSex(int smsSex) {
        mSmsSex = smsSex;
        String key = KeySharedPreferences.SMS_SEX;
        remove(key);
        save(key, mSmsSex);
    }

    /**
     * Stored as an int; init reads it back with default -1.
     */
    public static void setSmsAge(int smsage) {
        mSmsAge = smsage;
        String key = KeySharedPreferences.SMS_AGE;
        remove(key);
        save(key, mSmsAge);
    }

    /**
     * Not cached: isSlideShow reads the file on each call.
     */
    public static void setSlideShow(boolean isShow) {
        String key = KeySharedPreferences.SLIDE_SHOW;
        remove(key);
        save(key, isShow);
    }

    /**
     * Cached in mInvaitonCode for getInviteCode and stored under the SMS invite-code key.
     */
    public static void setInviteCode(String code){
        mInvaitonCode=code;
        String key = KeySharedPreferences.SMS_INVITECODE;
        remove(key);
        save(key, mInvaitonCode);
    }

    public static String getInviteCode(){
        return mInvaitonCode;
    }

    /**
     * Returns the raw stored value, which is -1 after logout or on a fresh install.
     */
    public static int getLogInType() {
        return mIsLogIn;
    }

    public static String getLogInId(){
        return mSmsLogInId;
    }

    public static String getLocationCity(){
        return mCityLoction;
    }

    /**
     * Returns the SMS nickname field, not the WeChat nickname, which getWxNickName returns.
     */
    public static String getNickName(){
        return mSmsNickName;
    }
}
