/*
 * Keeps one shared Preferences object bound to the application context, and reads and writes the
 * language setting in a private SharedPreferences file named by PREFERENCES_NAME. getInstance is
 * the only way in, isArabic reads whatever setLanguage last stored, and the colour pair comes
 * straight from resources.
 */
package sge.aladdin.requester.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import sge.aladdin.requester.R;

/**
 * The app's settings in its SharedPreferences, one instance per app.
 */
public class Preferences {

    private static final String PREFERENCES_NAME = "preferences";
    private static final String KEY_LANGUAGE = "language";
    private static final String LANGUAGE_ARABIC = "ar";

    private static Preferences instance;

    private Context context;
    private SharedPreferences preferences;

    private Preferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Compares by identity, so a different application context rebuilds the instance, while
        // passing an activity still reuses the one built from its application.
        if (instance == null || instance.context != application) {
            instance = new Preferences(application);
        }
        return instance;
    }

    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public boolean isArabic() {
        // Only the exact value "ar" counts; an unset key yields null and so false.
        return LANGUAGE_ARABIC.equals(preferences.getString(KEY_LANGUAGE, null));
    }

    /** The selected text colour at index 0, the unselected one at index 1. */
    public ArrayList<Integer> getSelectUnSelectTextColor(Context context) {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ColorUtils.getColor(context, R.color.select_text_color));
        colors.add(ColorUtils.getColor(context, R.color.un_select_text_color));
        return colors;
    }
}
