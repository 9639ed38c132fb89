/*
 * Starts a view intent for the GitHub page through the fragment's launchIntent.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fragment.BaseFragment;

/** Index 1: the GitHub row, opened in a browser. */
public class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final BaseFragment fragment;

    public IndexedClickListener(int index, BaseFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no app to handle ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        fragment.launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com")));
    }
}
