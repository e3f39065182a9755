// Stand-in for the vivo ad SDK: an image or video interstitial, shown as a placeholder dialog.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    /**
     * params is ignored in this stub. In the SDK, its position id selects the interstitial that is
     * requested.
     */
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        StandInAds.load(listener::onAdReady, (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        StandInAds.showDialog(activity, listener::onAdShow, listener::onAdClose);
    }

    /**
     * Any close, including a cancel, reports onVideoCompletion here. The SDK reports it only when
     * the video plays to the end.
     */
    public void showVideoAd(Activity activity) {
        StandInAds.showDialog(activity, () -> {
            listener.onAdShow();
            mediaListener.onVideoStart();
        }, () -> {
            mediaListener.onVideoCompletion();
            listener.onAdClose();
        });
    }
}
