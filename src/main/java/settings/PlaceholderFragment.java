/*
 * Fragment that shows the placeholder layout. onCreateView inflates it against the container to
 * get layout parameters, but does not attach it, and returns it as the fragment's root.
 */
package settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.R;

import fragment.BaseFragment;

public class PlaceholderFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.placeholder, container, false);
    }

    @Override
    public final void onViewReady(View fragmentRootView) {
      getHostActivity();

    }
}
