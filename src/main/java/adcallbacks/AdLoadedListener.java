/*
 * Turns the interstitial loader's two outcomes into app steps chosen by index. On success, any
 * index other than 2 takes the SplashLaunchActivity path. On failure only index 0 acts, starting
 * the pending intent with no ad, so the launch goes ahead either way; index 2 leaves the
 * fragment's ad as it was.
 */
package adcallbacks;

import android.app.Activity;

import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.SplashLaunchActivity;

import interstitial.InterstitialAd;

import settings.SettingsFragment;

/**
 * Interstitial load callbacks. Index 0, for SplashLaunchActivity: shows a loaded ad, then starts
 * its pendingIntent from the given activity. Index 2, for SettingsFragment: keeps a loaded ad.
 */
public class AdLoadedListener {
    public final int index;
    public final Object target;
    public final Activity activity;

    public AdLoadedListener(int index, Object target) {
        this(index, target, null);
    }

    public AdLoadedListener(int index, Object target, Activity activity) {
        this.index = index;
        this.target = target;
        this.activity = activity;
    }

    public void onAdLoaded(InterstitialAd ad) {
        if (index == 2) {
            ((SettingsFragment) target).mInterstitialAd = ad;
            return;
        }
        // activity is null from the two-argument constructor, so this path and the index 0 failure
        // path need the three-argument one.
        ad.show(activity);
        activity.startActivity(((SplashLaunchActivity) target).pendingIntent);
    }

    public void onAdFailedToLoad() {
        if (index == 0) {
            activity.startActivity(((SplashLaunchActivity) target).pendingIntent);
        }
    }
}
