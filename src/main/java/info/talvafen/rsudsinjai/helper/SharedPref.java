/*
 * Opens the same private "MAIN_PREF" store and the default preferences that PreferenceManager
 * uses, keeping the context for resource string lookups.
 */
package info.talvafen.rsudsinjai.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private Context ctx = null;
    private SharedPreferences custom_prefence, default_prefence;

    public SharedPref(Context ctx) {
        this.ctx = ctx;
        custom_prefence = ctx.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
        default_prefence = android.preference.PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    private String getText(int resId){
        return ctx.getString(resId);
    }

    public static final int MAX_OPEN_COUNTER = 10;

}
