// Stand-in for the vivo ad SDK: the older interstitial API, showing a placeholder dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    /**
     * params is ignored in this stub. In the SDK, the position id in it selects which ads are
     * requested.
     */
    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        StandInAds.load(listener::onAdReady, (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }

    public void showAd() {
        StandInAds.showDialog(activity, listener::onAdShow, listener::onAdClosed);
    }
}
