/*
 * Writes a toggle's new state under the key at its index. Index 4 goes to the app's settings file
 * and the rest go to the default shared preferences.
 */
package settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

/** Saves a settings toggle, by index, in the store SettingsFragment reads it from. */
public class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Order matters: the index picks the key, so 0 to 4 are the only valid indexes.
     */
    public static final String[] KEYS = {"CONTROL_GESTURE", "SHOW_IN_LOCK", "SHOW_IN_FULL_SCREEN", "AUTO_CLOSE_NOTI", "IPHONE_CALL"};
    public final SettingsFragment fragment;
    public final int index;

    public ToggleChangeListener(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences prefs = index == 4 ? fragment.prefsHolder.prefs
                : PreferenceManager.getDefaultSharedPreferences(fragment.activity);
        // apply writes in the background; reads see the new value at once.
        prefs.edit().putBoolean(KEYS[index], isChecked).apply();
    }
}
