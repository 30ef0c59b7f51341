// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network stands
// behind it, so nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

/** Never loads: no ad network answers, so an interstitial is never ready to show. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
