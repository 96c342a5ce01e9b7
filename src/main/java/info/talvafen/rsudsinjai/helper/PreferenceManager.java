/*
 * Wraps three SharedPreferences stores. The "intro" file holds the first-launch flag, written
 * through one editor and committed synchronously. "MAIN_PREF" holds the FCM registration token and
 * an app-open counter, written with apply. The app's default preferences hold user settings whose
 * keys come from string resources. Each getter falls back to a default when nothing is stored.
 */
package info.talvafen.rsudsinjai.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import info.talvafen.rsudsinjai.R;

public class PreferenceManager {

    SharedPreferences pref_intro;
    /**
     * This single Editor is created in the constructor and reused by every setFirstTimeLaunch
     * call.
     */
    SharedPreferences.Editor editor;
    Context _context;

 //Mode private shared preference
 int PRIVATE_MODE = 0;
 // Nama File Shared preference
    private static final String PREF_NAME = "intro";
 // Key of the first launch flag
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private SharedPreferences custom_prefence, default_prefence;

    public PreferenceManager(Context context){
        this._context=context;
        pref_intro = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref_intro.edit();
        custom_prefence = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
        default_prefence = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String getText(int resId){
        return _context.getString(resId);
    }

    public void setFirstTimeLaunch(boolean isFirstTime){
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    /**
     * Defaults to true, so a fresh install with nothing stored counts as a first launch until
     * false is saved.
     */
    public boolean isFirstTimeLaunch(){
        return pref_intro.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    /** FCM PROCESS **/
    private static String FCM_PREF_KEY = "FCM_PREF_KEY";

    public void setFcmRegId(String token){
        custom_prefence.edit().putString(FCM_PREF_KEY, token).apply();
    }

    public String getFcmRegId(){
        return custom_prefence.getString(FCM_PREF_KEY,null);
    }

    /**
     * True when no token has been stored (the getter returns null) or the stored token is empty.
     */
    public boolean isFcmRegIdEmpty(){
        return TextUtils.isEmpty(getFcmRegId());
    }

    /** OPEN COUNTER **/
    private static String OPEN_COUNTER_KEY = "OPEN_COUNTER_KEY";
    public static final int MAX_OPEN_COUNTER = 10;

    public boolean isOpenAppCounterReach(){

        // With nothing stored, the counter starts at 10, is bumped to 11 and saved, and the method
        // returns true. After setOpenAppCounter(0), the next calls yield 1 through 9 (false) and
        // then 10 (true). The counter only grows here.
        int counter = custom_prefence.getInt(OPEN_COUNTER_KEY, MAX_OPEN_COUNTER);
        counter++;
        setOpenAppCounter(counter);

        if(counter >= MAX_OPEN_COUNTER){
            return true;
        }else {
            return false;
        }
    }

    public void setOpenAppCounter(int openAppCounter){
        custom_prefence.edit().putInt(OPEN_COUNTER_KEY, openAppCounter).apply();
    }

    /** SETTINGS PROCESS **/


    public boolean getNotification(){
        // Setting keys are resolved from string resources through getText, so they follow whatever
        // those resources hold. Notification, vibration and ads default to on.
        return default_prefence.getBoolean(getText(R.string.pref_title_notif), true);
    }

    public String getRingtone(){
        return default_prefence.getString(getText(R.string.pref_title_ringtone), "content://settings/system/notification_sound");
    }

    public boolean getVibration(){
        return default_prefence.getBoolean(getText(R.string.pref_title_vibrate), true);
    }

    public boolean getAdsUnit(){
        return default_prefence.getBoolean(getText(R.string.pref_title_ads), true);
    }

}
