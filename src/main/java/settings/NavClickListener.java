/*
 * Opens this app's store page: a view intent for the store details URI built from the package
 * name, started through the fragment.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The star row (0), the upgrade row (1) and the upgrade button (2) open this app's store page. */
public class NavClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int index;

    public NavClickListener(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // getPackageName gives this app's id, so every row gets the same URI.
        fragment.launchIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + fragment.activity.getPackageName())));
    }
}
