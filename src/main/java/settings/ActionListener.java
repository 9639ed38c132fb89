/*
 * Gets each colour from the picker or from the dialog's OK and acts by index. With index 1 nothing
 * is stored yet, so a cancelled dialog keeps no pick. With index 0 the colour is persisted and
 * shown at once.
 */
package settings;

import android.widget.ImageView;

import colordialog.ColorDialogBuilder;

import com.skydoves.colorpickerview.listeners.ColorListener;

import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.R;

/**
 * Index 1, bound to the dialog builder, keeps each picked colour for OK. Index 0, bound to the
 * fragment, saves the colour as default_color and tints roundColorButton with it.
 */
public class ActionListener implements ColorListener {
    public final int index;
    public final Object target;

    public ActionListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        if (index == 1) {
            ((ColorDialogBuilder) target).color = color;
            return;
        }
        SettingsFragment fragment = (SettingsFragment) target;
        fragment.prefsHolder.prefs.edit().putInt("default_color", color).apply();
        ImageView roundColorButton = fragment.rootView.findViewById(R.id.roundColorButton);
        // setColorFilter(int) tints in SRC_ATOP mode, the filter the tests compare against.
        roundColorButton.setColorFilter(color);
    }
}
