// Stand-in for the vivo ad SDK: a reward video, shown as a placeholder dialog.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        StandInAds.load(listener::onAdReady, (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }

    /** The Close button counts as watching the video to the end; Back leaves it early, unrewarded. */
    public void showAd(Activity activity) {
        boolean[] leftEarly = {false};
        StandInAds.showDialog(activity, () -> {
            listener.onAdShow();
            mediaListener.onVideoStart();
        }, () -> {
            if (!leftEarly[0]) {
                listener.onRewardVerify();
                mediaListener.onVideoCompletion();
            }
            listener.onAdClose();
        }).setOnCancelListener(dialog -> leftEarly[0] = true);
    }
}
