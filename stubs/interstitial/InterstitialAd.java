package interstitial;

import android.app.Activity;
import android.content.Context;

import adcallbacks.AdLoadedListener;

import adrequest.AdRequest;

/** Stand-in for the ad SDK's interstitial ad. No ad service is reachable here: every load fails. */
public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadedListener callback) {
        // The failure arrives synchronously, before load returns, whereas the Google Mobile Ads
        // SDK calls back later, once its request ends.
        callback.onAdFailedToLoad();
    }

    /** There is no ad to display. */
    public void show(Activity activity) {
    }
}
