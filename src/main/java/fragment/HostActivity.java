/*
 * Fills android.R.id.content with one fragment from createFragment, committed on first creation
 * only.
 */
package fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import settings.SettingsFragment;

/**
 * The launcher: shows its fragment as the whole content. The settings screen by default;
 * subclasses name another fragment.
 */
public class HostActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a restored activity gets its fragment back from the framework
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, createFragment()).commit();
        }
    }

    /**
     * Override point for subclasses; a new fragment is built each time, and only when there is no
     * saved state.
     */
    public Fragment createFragment() {
        return new SettingsFragment();
    }
}
