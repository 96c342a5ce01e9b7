package info.talvafen.rsudsinjai.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import info.talvafen.rsudsinjai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceManager preferences = new PreferenceManager(context);

    @Test
    public void firstLaunchAndFcmTokenKeepWhatIsSet() {
        assertTrue(preferences.isFirstTimeLaunch());
        preferences.setFirstTimeLaunch(false);
        assertFalse(new PreferenceManager(context).isFirstTimeLaunch());

        assertNull(preferences.getFcmRegId());
        assertTrue(preferences.isFcmRegIdEmpty());
        preferences.setFcmRegId("token-1");
        assertEquals("token-1", new PreferenceManager(context).getFcmRegId());
        assertFalse(preferences.isFcmRegIdEmpty());
    }

    @Test
    public void openCounterIsReachedOnAFreshInstallThenFromTheTenthOpenAfterAReset() {
        assertTrue(preferences.isOpenAppCounterReach());
        preferences.setOpenAppCounter(0);
        for (int open = 1; open < PreferenceManager.MAX_OPEN_COUNTER; open++) {
            assertFalse("open " + open, preferences.isOpenAppCounterReach());
        }
        assertTrue(preferences.isOpenAppCounterReach());
    }

    @Test
    public void settingsAreReadUnderTheirTitlesWithTheirDefaults() {
        assertTrue(preferences.getNotification());
        assertEquals("content://settings/system/notification_sound", preferences.getRingtone());
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_title_notif), false)
                .putBoolean(context.getString(R.string.pref_title_vibrate), false)
                .putBoolean(context.getString(R.string.pref_title_ads), false)
                .putString(context.getString(R.string.pref_title_ringtone), "content://ring").apply();
        assertFalse(preferences.getNotification());
        assertFalse(preferences.getVibration());
        assertFalse(preferences.getAdsUnit());
        assertEquals("content://ring", preferences.getRingtone());
    }
}
