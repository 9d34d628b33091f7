/*
 * Keeps the app's settings and user details in one private SharedPreferences file. The constructor
 * opens the file and creates a single editor. Every setter reuses that editor to write one key and
 * then commits it. Getters read the file directly and return a fixed default for keys that were
 * never written. storeUser and getUser store and rebuild a user from an id and name pair.
 * addNotification builds one pipe-separated string from all notifications, and clear erases every
 * key.
 */
package com.garsario.majic.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.garsario.majic.model.User;

public class MyPreferenceManager {
    /**
     * Each constant is the key a value is stored under on disk, so changing one means values
     * stored under the old key are no longer read.
     */
    private static final String NAJVA_TOKEN = "najva_token";
    private static final String ACCOUNT_TYPE = "account_type";
    private static final String KEY_LAST_TAKING_POINT = "taking_point_time";
    private static final String LAST_ESPECIAL_USER_DATE = "last_especial_user_date";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_VOTING_APP = "voting_app";
    private static final String ENTER_USER_INFO = "enter_user_info";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String PROFILE_IMAGE = "profile_image";
    private static final String KEY_USER_ESPECIAL_TYPE = "especial_type";
    private static final String KEY_POINT = "point";
    private static final String MONITOR_FLAG = "monitor_flag";
    private static final String SPEAKER_FLAG = "speaker_flag";
    private static final String USER_HAS_OFFER = "user_has_offer";
    private static final String NUM_IMAGE_PROCEED = "image_proceed";
    private static final String NUM_IMAGE_QUEUE = "image_queue";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_IS_ESPECIAL = "is_especial";
    private static final String KEY_NOTIFICATIONS = "notifications";
    private static final String PREF_NAME = "majic";
    private static final String FIRST_ENTER = "first_enter";
    /**
     * Created once in the constructor and shared by all writers, so anything staged but not yet
     * committed is also written by the next commit from any method.
     */
    SharedPreferences.Editor editor;
    private String TAG = "Majic";
    Context _context;
    /**
     * Only this app can read the file.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;

    public MyPreferenceManager(Context context) {
        this._context = context;
        // Every instance opens the same file because PREF_NAME and PRIVATE_MODE are fixed, so
        // separate instances read each other's committed values.
        pref =
                _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * commit() writes synchronously on the calling thread, and its success flag is discarded here
     * and in the other setters.
     */
    public void setSpeakerFlag(Boolean flag) {
        editor.putBoolean(SPEAKER_FLAG, flag).commit();
    }

    public void setMonitorFlag(Boolean flag) {
        editor.putBoolean(MONITOR_FLAG, flag).commit();
    }

    public void setFirstEnter(Boolean flag) {
        editor.putBoolean(FIRST_ENTER, flag).commit();
    }

    public void setLastPointingTime(String date) {
        editor.putString(KEY_LAST_TAKING_POINT, date).commit();
    }

    public void setAccountType(String str) {
        editor.putString(ACCOUNT_TYPE, str).commit();
    }

    public void setNajvaToken(String str) {
        editor.putString(NAJVA_TOKEN, str).commit();
    }

    /**
     * The Integer parameters of setPoint and the other int setters are unboxed by putInt, so
     * passing null throws NullPointerException.
     */
    public void setPoint(Integer number) {
        editor.putInt(KEY_POINT, number).commit();
    }

    public void setKeyUserEspecialType(Integer value) {
        editor.putInt(KEY_USER_ESPECIAL_TYPE, value).commit();
    }

    public void setProfileImage(String str) {
        editor.putString(PROFILE_IMAGE, str).commit();
    }

    public void setKeyUserToken(String str) {
        editor.putString(KEY_USER_TOKEN, str).commit();
    }

    public void setEnterUserInfo(String str) {
        editor.putString(ENTER_USER_INFO, str).commit();
    }

    public void setKeyVotingApp(Integer number) {
        editor.putInt(KEY_VOTING_APP, number).commit();
    }

    public void setLastEspecialUserDate(String str) {
        editor.putString(LAST_ESPECIAL_USER_DATE, str).commit();
    }

    public void setKeyUserEmail(String str) {
        editor.putString(KEY_USER_EMAIL, str).commit();
    }

    public void setUserHasOffer(Integer number) {
        editor.putInt(USER_HAS_OFFER, number).commit();
    }

    public void setNumImageProceed(Integer number) {
        editor.putInt(NUM_IMAGE_PROCEED, number).commit();
    }

    public void setNumImageQueue(Integer number) {
        editor.putInt(NUM_IMAGE_QUEUE, number).commit();
    }

    /**
     * Both keys are staged and then committed together, so the id and name are saved in one write.
     */
    public void storeUser(User user) {
        editor.putString(KEY_USER_ID, user.getId());
        editor.putString(KEY_USER_NAME, user.getName());
        editor.commit();
        Log.e(TAG, user.getName() + " stored in shared preferences");
    }

    public User getUser() {
        // Only the presence of the id decides whether a user exists, so a stored id with no name
        // gives a User whose name is null.
        if (pref.getString(KEY_USER_ID, null) != null) {
            String id, name;
            id = pref.getString(KEY_USER_ID, null);
            name = pref.getString(KEY_USER_NAME, null);
            return new User(id, name);
        }
        return null;
    }

    public void setKeyNotifications(String n) {
        editor.putString(KEY_NOTIFICATIONS, n).commit();
    }

    /**
     * Appends with a '|' separator, for example a stored "a" plus "b" becomes "a|b". When nothing
     * is stored yet, the first notification is saved without a separator.
     */
    public void addNotification(String notification) {
        String notifications = getNotifications();
        if (notifications != null)
            notifications += "|" + notification;
        else
            notifications = notification;

        editor.putString(KEY_NOTIFICATIONS, notifications);
        editor.commit();
    }

    public String getNotifications() {
        return pref.getString(KEY_NOTIFICATIONS, null);
    }

    public String getLastTakingPoint() {
        // Returned as-is when no time has been saved, so callers that parse it as a date must
        // accept this all-zero value.
        return pref.getString(KEY_LAST_TAKING_POINT, "0000-00-00 00:00:00");
    }

    public String getUserEmail() {
        return pref.getString(KEY_USER_EMAIL, null);
    }

    public Integer getPoint() {
        return pref.getInt(KEY_POINT, 0);
    }

    public Integer getUserEspecialType() {
        return pref.getInt(KEY_USER_ESPECIAL_TYPE, 0);
    }

    public String getProfileImage() {
        return pref.getString(PROFILE_IMAGE, null);
    }

    public Boolean getSpeakerFlag() {
        // The speaker and monitor flags default to true when never set, while getFirstEnter
        // defaults to false.
        return pref.getBoolean(SPEAKER_FLAG, true);
    }

    public Boolean getMonitorFlag() {
        return pref.getBoolean(MONITOR_FLAG, true);
    }

    public Boolean getFirstEnter() {
        return pref.getBoolean(FIRST_ENTER, false);
    }

    public Integer getVotingAppKey() {
        return pref.getInt(KEY_VOTING_APP, 0);
    }

    public String getKeyUserToken() {
        return pref.getString(KEY_USER_TOKEN, null);
    }

    public String getNajvaToken() {
        return pref.getString(NAJVA_TOKEN, null);
    }

    public String getLastEspecialUserDate() {
        // The "0" returned here and the "none" returned by getAccountType are plain strings, not
        // nulls, so callers can tell "never set" apart only by comparing with them.
        return pref.getString(LAST_ESPECIAL_USER_DATE, "0");
    }

    public String getAccountType() {
        return pref.getString(ACCOUNT_TYPE, "none");
    }

    public Integer getUserHasOffer() {
        return pref.getInt(USER_HAS_OFFER, 0);
    }

    public Integer getNumImageProceed() {
        return pref.getInt(NUM_IMAGE_PROCEED, 0);
    }

    public String getEnterUserInfo() {
        // Stored as a String rather than a boolean, so the default is the text "false".
        return pref.getString(ENTER_USER_INFO, "false");
    }

    public Integer getNumImageQueue() {
        return pref.getInt(NUM_IMAGE_QUEUE, 0);
    }

    public void clear() {
        // Removes every key in the file, including the user, tokens and flags, so each getter
        // afterwards returns its default and getUser returns null.
        editor.clear();
        editor.commit();
    }
}
