// Stand-in for the vivo ad SDK: a banner whose view is a placeholder with a close control.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private View view;
    private boolean destroyed;

    /**
     * params is ignored in this stub. In the SDK, its position id decides which banner is
     * requested.
     */
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.load(() -> {
            if (destroyed) {
                return;
            }
            view = StandInAds.placeholder(new LinearLayout(activity), StandInAds.BANNER_COLOR, () -> {
                if (!destroyed) {
                    listener.onAdClose();
                }
            });
            StandInAds.onAttach(view, () -> {
                if (!destroyed) {
                    listener.onAdShow();
                }
            });
            listener.onAdReady(view);
        }, (code, msg) -> {
            if (!destroyed) {
                listener.onAdFailed(new VivoAdError(code, msg));
            }
        });
    }

    /** Takes the banner off the screen; it reports nothing more. */
    public void destroy() {
        destroyed = true;
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
