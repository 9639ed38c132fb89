/*
 * Saves a radio group's choice as its position plus one, looking the checked id up in a fixed list
 * for that group.
 */
package settings;

import android.widget.RadioGroup;

import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.R;

/** Index 1 saves the trim group's choice as CAM_COUNT, index 0 the camera position as CAM_POS. */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int index;

    public RadioChangeListener(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int[] ids = index == 1 ? new int[]{R.id.singleTrim, R.id.doubleTrim, R.id.tripleTrim}
                : new int[]{R.id.lcamPos, R.id.ccamPos, R.id.rcamPos};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == checkedId) {
                // Example: rcamPos is third in its list, so CAM_POS becomes 3. An id in neither
                // list, such as -1 after clearCheck, saves nothing.
                fragment.prefsHolder.prefs.edit().putInt(index == 1 ? "CAM_COUNT" : "CAM_POS", i + 1).apply();
            }
        }
    }
}
