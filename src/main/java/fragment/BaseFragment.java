/*
 * Routes the framework's view callbacks into two simpler ones and gives subclasses and their click
 * listeners helpers to reach the host. Because the overrides are final, subclasses can't bypass
 * that routing.
 */
package fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's screens: a fragment builds its view in onCreateView(inflater, container)
 * and sets it up in onViewReady once the framework has created it.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewReady(View fragmentRootView);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is not passed on, in either callback.
        return onCreateView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        onViewReady(view);
    }

    public final HostActivity getHostActivity() {
        // Null when detached; ClassCastException when the host is not a HostActivity.
        return (HostActivity) getActivity();
    }

    public final Context requireHostContext() {
        // Returns getContext() unchanged, which is null while the fragment is detached.
        return getContext();
    }

    public final void launchIntent(Intent intent) {
        startActivity(intent);
    }
}
