/*
 * Opens the private preference file named settings at construction; every holder in the same app
 * shares that file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings store, kept apart from the default shared preferences. */
public class PrefsHolder {
    public SharedPreferences prefs;

    public PrefsHolder(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
