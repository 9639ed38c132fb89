/*
 * Reads the stored value, adds or takes one, saves it to the settings file and shows it in the
 * matching text view.
 */
package settings;

import android.view.View;
import android.widget.TextView;

import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.R;

/** Steppers: 0 and 1 add one to and take one from Y_POS, 2 and 3 the same for Y_HEIGHT. */
public class ViewClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final View rootView;
    public final int index;

    public ViewClickListener(SettingsFragment fragment, View rootView, int index) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String key = index < 2 ? "Y_POS" : "Y_HEIGHT";
        // Example: index 1 with Y_POS unset reads the default 5 and saves 4; index 2 with Y_HEIGHT
        // unset saves 31.
        int value = fragment.prefsHolder.prefs.getInt(key, index < 2 ? 5 : 30) + (index % 2 == 0 ? 1 : -1);
        fragment.prefsHolder.prefs.edit().putInt(key, value).apply();
        TextView text = rootView.findViewById(index < 2 ? R.id.yPosText : R.id.yHeightText);
        // Adding an empty string turns the int into text; setText(int) would look up a resource
        // id.
        text.setText(value + "");
    }
}
