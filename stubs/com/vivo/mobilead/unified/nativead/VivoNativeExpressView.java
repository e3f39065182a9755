// Stand-in for the vivo ad SDK: the native ad's view, a placeholder with a close control and a
// bidding price. The notifications are logged so that a run can read them.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends LinearLayout {
    private static final String TAG = "VivoNativeExpressView";
    private final int price;

    VivoNativeExpressView(Context context, int price, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.price = price;
        StandInAds.placeholder(this, StandInAds.NATIVE_COLOR, () -> listener.onAdClose(this));
        StandInAds.onAttach(this, () -> listener.onAdShow(this));
    }

    /** The placeholder plays no video, so the listener is never called. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public int getPrice() {
        return price;
    }

    public void sendWinNotification(int price) {
        Log.i(TAG, "sendWinNotification price=" + price);
    }

    public void sendLossNotification(int winnerECPM, int secondECPM) {
        Log.i(TAG, "sendLossNotification winnerECPM=" + winnerECPM + " secondECPM=" + secondECPM);
    }
}
