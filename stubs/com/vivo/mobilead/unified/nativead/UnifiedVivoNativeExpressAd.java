// Stand-in for the vivo ad SDK: a native express ad, answered with a placeholder view.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The price is taken from StandInAds.nativePrice, whereas in the SDK it comes with the served
     * ad.
     */
    public void loadAd() {
        StandInAds.load(() -> listener.onAdReady(new VivoNativeExpressView(activity, StandInAds.nativePrice, listener)),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }
}
