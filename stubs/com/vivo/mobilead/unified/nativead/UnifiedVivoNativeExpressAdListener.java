// Stand-in for the vivo ad SDK: the native express ad's listener.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView expressView);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow(VivoNativeExpressView expressView);

    void onAdClick(VivoNativeExpressView expressView);

    void onAdClose(VivoNativeExpressView expressView);
}
