/*
 * Drives banner, interstitial, floating icon, native express and rewarded video ads from the vivo
 * mobile ad SDK through one shared instance. Most public entry points post their work to the
 * activity's UI thread. Each load builds AdParams, creates a new SDK ad object with an anonymous
 * listener, and calls load; the listener then either shows the ad at once or only marks it ready.
 * The ready flags let a later show call reuse a preloaded ad. Close and failure callbacks start
 * the next preload, and events go back to the caller through PolyProxy.callbackUnity.
 */
package com.belvilin.ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dialog.BiddingAdExchangeDialog;
import com.belvilin.ads.unity.PolyProxy;
import com.jxhy.warofrafts.R;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * Singleton whose fields hold the latest ad object, view and ready flag for each format. Every
 * load assigns a new object to its field, so any later show or close call acts on the newest
 * object of that kind.
 */
public class WLSDKManager {

    private static final String TAG = "wlsdk";
    /**
     * Created eagerly when the class is initialised, so instance() never returns null and needs no
     * locking.
     */
    private static WLSDKManager sManager = new WLSDKManager();
    private UnifiedVivoBannerAd vivoBannerAd;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Last banner view delivered by onAdReady. closeBannerView and showBannerView only change its
     * visibility, and onAdClose does not clear it.
     */
    private View adView;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Video interstitial, used only by fullRewardAd type 1 and the type 1 branches of
     * loadFullRewardAd and ReloadFullRewardAd.
     */
    private UnifiedVivoInterstitialAd FullvivoInterstitialAd;
    private VivoNativeExpressView nativeExpressView;
    /**
     * Set only by ReloadInteractionAd, which uses the SDK's older VivoInterstitialAd class instead
     * of the unified one.
     */
    private VivoInterstitialAd mVivoInterstitialAd;
    /**
     * fl_container inside the newest inflated native express wrapper. loadMessageAd takes this
     * view's parent out of the caller's container before inserting a new wrapper.
     */
    private FrameLayout MessageContainer;
    /**
     * fl_container inside the newest inflated banner wrapper. It plays the same role for banners
     * that MessageContainer plays for native express ads.
     */
    private FrameLayout flContainer;
    private AdParams bannerAdParams;
    private AdParams IconAdParams;
    private AdParams imageAdParams;
    private AdParams videoAdParams;
    private AdParams imageAdParams1;
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    /**
     * Counts banner onAdShow callbacks. It is only tested as greater than or equal to 1, to decide
     * whether an old wrapper exists to remove.
     */
    private int bannerShowCount = 0;
    /**
     * Counts native express onAdShow callbacks. loadMessageAd uses it only to test whether a
     * previous wrapper must be removed.
     */
    private int MessageAdCount = 0;
    /**
     * True once a banner view is attached. closeBannerView hides the view only while this is true.
     */
    private  boolean isShowBanner = false;
    /**
     * True while vivoRewardVideoAd has loaded and not yet closed or failed. showRewardAd reads it
     * to choose between showing the ad and loading a new one.
     */
    private boolean loadRewardAdAdReady = false;
    /**
     * Readiness of the image interstitial in vivoInterstitialAd. Only the type 2 branches of
     * loadFullRewardAd and ReloadFullRewardAd set it.
     */
    private boolean loadInterstitialAdReady = false;
    /**
     * Readiness of the video interstitial in FullvivoInterstitialAd. fullRewardAd type 1 reads it.
     */
    private boolean FullRewardAdReady = false;

    private WLSDKManager() {
    }

    public static WLSDKManager instance() {
        return sManager;
    }
     /**
     * @description 横幅广告
     */

    public void showBanner(Activity activity, ViewGroup container, String position) {
        // Posted to the UI thread because loadBannerAd's callback adds views to container, and
        // Android only allows that on the UI thread.
        activity.runOnUiThread( new Runnable(){
            @Override
            public void run() {
                // loadBannerAd does not read the size and location arguments or position. The
                // express size set in its builder applies instead.
                loadBannerAd(activity, container, position, 450, 300, 1);
            }
        });
    }

    public void loadBannerAd(Activity activity, ViewGroup container, String position, float width, float height, int location) {
        // Banner refresh is set to 30 seconds, and the express size to 600 by 600.
        AdParams.Builder adParamsBuilder = new AdParams.Builder("a0ab51e9d94d4aea9bea0f5f72967aed");
        adParamsBuilder.setRefreshIntervalSeconds(30);
        adParamsBuilder.setNativeExpressHegiht(600);
        adParamsBuilder.setNativeExpressWidth(600);
        bannerAdParams = adParamsBuilder.build();
        // The previous banner object is destroyed before the field is overwritten, so only the
        // newest one stays loaded.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, bannerAdParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
               // bannerShowCount only goes up here, so the first onAdReady skips the cleanup
               // branch and later ones run it.
               bannerShowCount ++;
            }
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg() + vivoAdError.getCode());
            }
            @Override
            public void onAdReady(View view) {
                Log.d(TAG, "onAdReady: isready!");
                // adView is stored before the wrapper is built, so closeBannerView and
                // showBannerView act on this newest view.
                adView = view;
                // Every ready callback inflates a fresh wrapper and adds it to the container. Once a
                // banner has shown, the previous wrapper is emptied and taken out first.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.activity_banner, null);
                if(bannerShowCount >= 1){
                    flContainer.removeAllViews();
                    // The wrapper is found as the parent of the old fl_container. This removes the
                    // inflated root from container only when fl_container is a direct child of
                    // that root.
                    container.removeView((View) flContainer.getParent());
                }
                flContainer = inflate.findViewById(R.id.fl_container);
                // The wrapper goes into container before the ad view is attached, and it is
                // appended after any existing children.
                container.addView(inflate);
                if (adView != null) {
                    flContainer.addView(adView);
                    isShowBanner = true;
                    }
                }
            @Override
            public void onAdClick() {}
            @Override
            public void onAdClose() {
                // After a close, closeBannerView stops hiding adView, but showBannerView still
                // makes it visible again.
                isShowBanner = false;
                // Tells the caller through the ReCallBanner event that the banner was closed.
                PolyProxy.callbackUnity("ReCallBanner","","");
                }
        });
       vivoBannerAd.loadAd();
    }
    /**
     * @description 关闭Banner广告横幅广告
     */
    public void closeBannerView(Activity activity) {
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // Returns quietly when no banner has ever become ready.
                if (adView == null) {
                    return;
                }
                // When isShowBanner is false, as after onAdClose, this call leaves the view as it
                // is.
                if(isShowBanner){
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * @description 打开Banner广告横幅广告
     */
    public  void showBannerView(Activity activity){
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // The condition is an assignment. isShowBanner becomes true whenever adView
                // exists, even after onAdClose cleared it, and the view is then made visible.
                if(isShowBanner = adView != null){
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * @description 插屏广告
     */
    public void showInterstitialAd(Activity activity, ViewGroup container, String position, int InterstitialType) {
        // Posted to the UI thread so the SDK object is created and loaded from the main thread,
        // like the other entry points.
        activity.runOnUiThread( new Runnable(){
            @Override
            public void run() {
                // The position and InterstitialType arguments are not passed on; a fixed string and
                // 1 go in their place. loadInteractionAd shows the ad as soon as it is ready. It
                // never sets loadInterstitialAdReady, so fullRewardAd type 2 does not show this ad
                // again and loads a new one instead.
                loadInteractionAd("11af821442b64cbf94f05d20a72ec384",container,activity,1);
            }
        });
    }
    /**
     * The position, container and InterstitialType arguments are not read. Each call replaces
     * vivoInterstitialAd, including an image interstitial that fullRewardAd type 2 preloaded,
     * while loadInterstitialAdReady keeps its old value.
     */
    public void loadInteractionAd(String position, ViewGroup container, Activity activity,int InterstitialType) {

        AdParams.Builder adParamsBuilder = new AdParams.Builder("c8b5313bc9bb436e8df08b06b232697e");
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        adParamsBuilder.setBackUrlInfo(backUrlInfo);
        imageAdParams = adParamsBuilder.build();
        // The listener reads the vivoInterstitialAd field, not a local variable. If another load
        // assigns the field before this ad is ready, showAd goes to whichever object the field
        // holds by then.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "vivoInterstitialAdonAdReady: ");
                // Shows the ad as soon as it loads, with no ready flag, so every call leads to one
                // display per successful load.
                vivoInterstitialAd.showAd();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: " + vivoAdError.getCode() + vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        });
        vivoInterstitialAd.loadAd();
    }
    /**
     * This path uses InterstitialAdParams and IAdListener, whose VivoAdError comes from the model
     * package. position and InterstitialType are not read, and the ad is shown as soon as it is
     * ready.
     */
    public void ReloadInteractionAd(String position, Activity activity, int InterstitialType) {
        InterstitialAdParams.Builder adParamsBuilder = new InterstitialAdParams.Builder("c8b5313bc9bb436e8df08b06b232697e");
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        adParamsBuilder.setBackUrlInfo(backUrlInfo);
        InterstitialAdParams adParams = adParamsBuilder.build();
        mVivoInterstitialAd = new VivoInterstitialAd(activity, adParams, new IAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: " + vivoAdError);
            }

            @Override
            public void onAdReady() {
                // Guards against the field being null when the callback runs.
                if (mVivoInterstitialAd == null) {
                    return;
                }
                mVivoInterstitialAd.showAd();
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        // The older class starts loading with load() rather than loadAd().
        mVivoInterstitialAd.load();
    }
    /*
     * @description 按钮位置广告配置
     */
    public void loadIconAd (String position, Activity activity) {
        IconAdParams = new AdParams.Builder("a5b072fc25394d56acffb4f08461cbe8").build();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, IconAdParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailedIcon: " + vivoAdError.getCode() + vivoAdError.getMsg());
            }

            @Override
            public void onAdReady() {
                if (vivoFloatIconAd != null) {
                    vivoFloatIconAd.showAd(activity, 30, 180);
                }
                Log.d(TAG, "onAdReady: vivoFloatIconAd");
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        });
        vivoFloatIconAd.loadAd();
    }

    //关闭按钮位置广告
    public void closeIconAd(String position)
    {
        // Destroys the icon but leaves the field set. A second call destroys the same object
        // again, until loadIconAd assigns a new one.
        if(vivoFloatIconAd != null)
        {
            vivoFloatIconAd.destroy();
        }
    }

    /*
     * @description 信息流广告
     */
    public void showMessageAd(String position,ViewGroup container,Activity activity) {
        // The first call only loads the ad, because the private overload attaches it hidden. A
        // later call finds nativeExpressView set and makes it visible, so two calls are needed
        // before the ad is seen.
        activity.runOnUiThread( new Runnable(){
            @Override
            public void run() {
                if (nativeExpressView != null) {
                    nativeExpressView.setVisibility(View.VISIBLE);
                } else {
                    loadMessageAd(activity,container);
                    }
                }
        });
    }
    /**
     * Runs from onAdReady or the bidding win path. It attaches the ad view to the newest
     * MessageContainer but leaves it GONE until the public showMessageAd is called.
     */
    private void showMessageAd(Activity activity,ViewGroup container) {
        if(nativeExpressView != null) {
            nativeExpressView.setMediaListener(new MediaListener() {
                @Override
                public void onVideoCached() {}

                @Override
                public void onVideoError(VivoAdError vivoAdError) {}

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoPlay() {}

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoCompletion() {
                    // When a video ad finishes, a fresh ad is loaded, which inserts a new wrapper.
                    // MessageContainer then points at that new wrapper.
                    loadMessageAd(activity,container);
                }
            });
            // Clears MessageContainer first, so it never holds more than one ad view.
            MessageContainer.removeAllViews();
            MessageContainer.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            nativeExpressView.setVisibility(View.GONE);
        }
    }

    /*
     * @description 拉取信息流广告
     */
    public void loadMessageAd(Activity activity,ViewGroup container) {

        // Inserts at index 1, so the container must already hold at least one child.
        // ViewGroup.addView throws IndexOutOfBoundsException when the index is past the child
        // count. Every call inflates and inserts a new wrapper, including the reloads started from
        // close and video completion. Once an ad has shown, the previous wrapper is emptied and
        // taken out first.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.activity_native_express, null);
        if(MessageAdCount >= 1)
        {
            MessageContainer.removeAllViews();
            container.removeView((View) MessageContainer.getParent());
        }
        MessageContainer = inflate.findViewById(R.id.fl_container);
        container.addView(inflate, 1);
        AdParams.Builder builder = new AdParams.Builder("85f08bb9fcaa4afb9ae1d1aa24c9919b");
        builder.setVideoPolicy(1);
        builder.setNativeExpressWidth(300); // 期望的模板宽度
        builder.setNativeExpressHegiht(300); // 期望的模板高度
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView expressView) {
                // Stored before the branch, because handleBidding and its callbacks read the
                // field, not the parameter.
                nativeExpressView = expressView;
                // A positive price goes through the bidding dialog, and anything else is attached
                // at once. For example, getPrice() of 0 calls showMessageAd directly, while 150
                // opens the dialog.
                if(nativeExpressView != null && nativeExpressView.getPrice() > 0) {
                    handleBidding(activity, container);
                } else {
                    showMessageAd(activity, container);
                }
            }

            @Override
            public void onAdShow(VivoNativeExpressView expressView) {
                // A count of 1 or more makes the next loadMessageAd remove the previous wrapper.
                MessageAdCount ++;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg() + vivoAdError.getCode());
            }

            @Override
            public void onAdClick(VivoNativeExpressView expressView) {

            }

            @Override
            public void onAdClose(VivoNativeExpressView expressView) {
                // MessageContainer itself is passed to container.removeView, not its parent
                // wrapper. ViewGroup.removeView ignores a view that is not its direct child, so
                // the wrapper goes away when the next loadMessageAd removes it.
                MessageContainer.removeAllViews();
                container.removeView(MessageContainer);
                // Clearing the field makes the public showMessageAd load a new ad instead of
                // showing the closed view.
                nativeExpressView = null;
                loadMessageAd(activity,container);
            }
        });
        nativeExpressAd.loadAd();
    }

    /**
     * The dialog reaches the ad only through these IBiddingAd callbacks, and each of them reads
     * the nativeExpressView field at the moment it runs.
     */
    private void handleBidding(Activity activity,ViewGroup container) {
        BiddingAdExchangeDialog adExchangeDialog = new BiddingAdExchangeDialog(activity);
        adExchangeDialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                // 999 skips the win notification
                if(price != 999) {
                    nativeExpressView.sendWinNotification(price);
                }
                // Runs whether or not the win notification was sent, so a win always attaches the
                // ad, hidden.
                showMessageAd(activity, container);
            }

            @Override
            public void sendLossNotification(int winnerECPM, int secondECPM) {
                // A loss only reports the two prices. The ad is not attached, so nativeExpressView
                // stays set but detached, and the public showMessageAd will only change the
                // visibility of that detached view.
                nativeExpressView.sendLossNotification(winnerECPM, secondECPM);
            }

            @Override
            public int getPrice() {
                return nativeExpressView.getPrice();
            }
        });
        adExchangeDialog.show();
    }

    //关闭信息流广告
    public void closeMessageAd(Activity activity,ViewGroup container)
    {
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // Returns when no native express ad has ever been loaded.
                if (MessageContainer == null) {
                    return;
                }
                        MessageContainer.removeAllViews();
                        container.removeView(MessageContainer);
                        // nativeExpressView is not cleared here. It keeps the removed view until
                        // the reload's onAdReady replaces it.
                        loadMessageAd(activity,container);
            }
        });

    }


    /*
     * 打开激励广告
     * @param position
     */
    public void showRewardAd(Activity activity, String position) {
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // When the ad is ready, the preloaded object is shown. Otherwise loadRewardAd is
                // called with an empty position, and it shows the ad itself once it loads.
                if (loadRewardAdAdReady && vivoRewardVideoAd != null) {
                    vivoRewardVideoAd.showAd(activity);
                } else {
                    loadRewardAd("",activity);
                }
            }
        });
    }
    /*
     * @description 激励广告
     */
    public  void  loadRewardAd(String position, Activity activity){
        // position is not read. This path shows the ad as soon as it loads, and ReloadRewardAd,
        // started from onAdClose, only preloads. So the first showRewardAd waits for a load, and
        // later calls use the preloaded ad.
        AdParams.Builder adParamsBuilder = new AdParams.Builder("21e5c0f78a5e4b44aab23ffad3d9010e");
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        adParamsBuilder.setBackUrlInfo(backUrlInfo);
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParamsBuilder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onRewardVerify() {
                // The onReward event goes to the caller only when the SDK verifies the reward, not
                // when the video merely closes.
                PolyProxy.callbackUnity("onReward","","");
            }

            @Override
            public void onAdReady() {
                // The flag is set before showAd and stays true until close or failure.
                loadRewardAdAdReady = true;
                vivoRewardVideoAd.showAd(activity);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: 激励视频请求失败" + vivoAdError);
                loadRewardAdAdReady = false;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                loadRewardAdAdReady = false;
                // Starts the next preload, which replaces vivoRewardVideoAd with a new object.
                ReloadRewardAd(activity);
            }

        });
        // Video events are only logged, and the reward comes from onRewardVerify alone.
        vivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoError(VivoAdError adError) {
                Log.d(TAG, "onVideoError: " + adError);
            }

            @Override
            public void onVideoCompletion() {

            }
        });
        vivoRewardVideoAd.loadAd();
    }
    /*
     * @description 重新激励广告
     */
    public void ReloadRewardAd(Activity activity){
        // Uses the same parameters as loadRewardAd but only preloads. Like it, it sends onReward
        // once, from onRewardVerify.
        AdParams.Builder adParamsBuilder = new AdParams.Builder("21e5c0f78a5e4b44aab23ffad3d9010e");
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        adParamsBuilder.setBackUrlInfo(backUrlInfo);
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParamsBuilder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onRewardVerify() {
                PolyProxy.callbackUnity("onReward","","");
            }

            @Override
            public void onAdReady() {
                // Only marks the ad ready, so the next showRewardAd call shows it.
                loadRewardAdAdReady = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: 激励视频请求失败" + vivoAdError);
                loadRewardAdAdReady = false;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                loadRewardAdAdReady = false;
                // Each close starts a new preload from the callback, so a loaded reward ad is kept
                // ready between shows.
                ReloadRewardAd(activity);
            }

        });
        vivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() { }
            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoError(VivoAdError adError) {
                Log.d(TAG, "onVideoError: " + adError);
            }

            @Override
            public void onVideoCompletion() {
            }
        });
        vivoRewardVideoAd.loadAd();
    }
      /*
     * 插屏广告
     * @param Adtype  1 视频插屏   2 图片插屏
     * */
    public void fullRewardAd(Activity activity, String position , int Adtype){
        // Type 1 uses the video interstitial and type 2 the image interstitial. Any other value
        // does nothing, and position is passed on but not read further down.
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                switch (Adtype) {
                    case 1:
                        // Shows the preloaded video when it is ready. Otherwise it loads one, and
                        // the load shows it on arrival.
                        if (FullRewardAdReady && FullvivoInterstitialAd != null) {
                            FullvivoInterstitialAd.showVideoAd(activity);
                        } else {
                            loadFullRewardAd(position, activity , Adtype);
                        }
                          break;
                    case 2:
                        // vivoInterstitialAd is the same field that loadInteractionAd assigns, so
                        // the object shown here is whichever was created last.
                        if (loadInterstitialAdReady && vivoInterstitialAd != null) {
                            vivoInterstitialAd.showAd();
                        } else {
                            loadFullRewardAd(position, activity , Adtype);
                        }
                         break;
                    default:
                      break;
                }
            }
        });
    }
    /**
     * @description 加载插屏广告, type 1 视频, 2 图片
     */
    private  void  loadFullRewardAd(String position,  Activity activity, int type){
        // Unlike ReloadFullRewardAd, both branches show the ad as soon as it is ready. Afterwards,
        // close and failure hand over to ReloadFullRewardAd, which only preloads.
        switch (type) {
            case 1:
        AdParams.Builder adParamsBuilder = new AdParams.Builder("11af821442b64cbf94f05d20a72ec384");
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        adParamsBuilder.setBackUrlInfo(backUrlInfo);
        videoAdParams = adParamsBuilder.build();
        FullvivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                // Resets readiness, then preloads the next video through ReloadFullRewardAd so the
                // following show is immediate.
                FullRewardAdReady = false;
                ReloadFullRewardAd(activity,1);
            }

            @Override
            public void onAdReady() {
                // The flag is set after showAd and stays true until close or failure, so a repeat
                // call in between reuses this object.
                FullvivoInterstitialAd.showVideoAd(activity);
                FullRewardAdReady = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: 插屏广告"+ vivoAdError);
                FullRewardAdReady = false;
                // A failure starts another request at once. Failures that keep repeating keep
                // issuing requests, with no delay or limit in this code.
                ReloadFullRewardAd(activity,1);
            }

            @Override
            public void onAdClick() {

            }

        });
        // Video events are only logged, and showing or reloading depends on the interstitial
        // listener alone.
        FullvivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.d(TAG, "插屏广告onVideoError: " + vivoAdError);
            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoCached() {

            }
        });
        // The video interstitial is loaded with loadVideoAd and shown with showVideoAd, not the
        // loadAd and showAd pair the image one uses.
        FullvivoInterstitialAd.loadVideoAd();

                break;
            case 2:
                // The image branch uses the same builder string as loadInteractionAd, and its
                // result is stored in vivoInterstitialAd, the field loadInteractionAd also writes.
                AdParams.Builder adParamsBuilder1 = new AdParams.Builder("c8b5313bc9bb436e8df08b06b232697e");
                String backUrl1 = "vivobrowser://browser.vivo.com";
                String btnName1 = "testabcdteststststststtsst";
                BackUrlInfo backUrlInfo1 = new BackUrlInfo(backUrl1, btnName1);
                adParamsBuilder1.setBackUrlInfo(backUrlInfo1);
                imageAdParams1 = adParamsBuilder1.build();
                vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams1, new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        // The flag is set before showing, and the null check guards the field in
                        // case it has been cleared.
                        loadInterstitialAdReady = true;
                        if (vivoInterstitialAd != null) {
                            vivoInterstitialAd.showAd();
                        }
                    }
                    @Override
                    public void onAdShow() {

                    }
                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg() + vivoAdError.getCode());
                        loadInterstitialAdReady = false;
                        // As with the video branch, a failure starts a new preload at once.
                        ReloadFullRewardAd(activity,2);
                    }
                    @Override
                    public void onAdClick() {
                    }
                    @Override
                    public void onAdClose() {
                        loadInterstitialAdReady = false;
                        ReloadFullRewardAd(activity,2);
                    }
                });
                vivoInterstitialAd.loadAd();
                break;
            default:
                break;
        }
    }
      /*
     * @description 重新插屏广告
     */
    public void ReloadFullRewardAd(Activity activity,int type) {
        // Preloads only: onAdReady sets the flag, and fullRewardAd shows the ad later. Its close
        // and failure callbacks call this method again, so one interstitial of each type is kept
        // loaded.
        switch (type) {
            case 1:
                AdParams.Builder adParamsBuilder = new AdParams.Builder("11af821442b64cbf94f05d20a72ec384");
                String backUrl = "vivobrowser://browser.vivo.com";
                String btnName = "testabcdteststststststtsst";
                BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
                adParamsBuilder.setBackUrlInfo(backUrlInfo);
                videoAdParams = adParamsBuilder.build();
                FullvivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdShow() {
                    }
                    @Override
                    public void onAdClose() {
                        // The next preload is requested before the flag is reset. The flag then
                        // stays false until the new object's onAdReady.
                        ReloadFullRewardAd(activity,1);
                        FullRewardAdReady = false;

                    }
                    @Override
                    public void onAdReady() {
                        FullRewardAdReady = true;
                    }
                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Log.d(TAG, "onAdFailed: 插屏广告" + vivoAdError);
                        // A failure requests again at once, so repeated failures keep issuing
                        // requests with no backoff.
                        ReloadFullRewardAd(activity,1);
                        FullRewardAdReady = false;
                    }
                    @Override
                    public void onAdClick() {
                    }
                });
                FullvivoInterstitialAd.setMediaListener(new MediaListener() {
                    @Override
                    public void onVideoStart() {

                    }
                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoPlay() {

                    }

                    @Override
                    public void onVideoError(VivoAdError vivoAdError) {
                        Log.d(TAG, "插屏广告onVideoError: " + vivoAdError);
                    }

                    @Override
                    public void onVideoCompletion() {

                    }

                    @Override
                    public void onVideoCached() {

                    }
                });
                FullvivoInterstitialAd.loadVideoAd();

                break;
            case 2:
                AdParams.Builder adParamsBuilder1 = new AdParams.Builder("c8b5313bc9bb436e8df08b06b232697e");
                String backUrl1 = "vivobrowser://browser.vivo.com";
                String btnName1 = "testabcdteststststststtsst";
                BackUrlInfo backUrlInfo1 = new BackUrlInfo(backUrl1, btnName1);
                adParamsBuilder1.setBackUrlInfo(backUrlInfo1);
                imageAdParams1 = adParamsBuilder1.build();
                vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams1, new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        // Only marks readiness, and fullRewardAd type 2 shows the ad.
                        loadInterstitialAdReady = true;
                    }
                    @Override
                    public void onAdShow() {
                        // Only ads preloaded here send onInterstitialAdShow and
                        // onInterstitialAdClose. The image ad created by loadFullRewardAd shows
                        // without sending either event.
                        PolyProxy.callbackUnity("onInterstitialAdShow", "", "");
                    }
                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg() + vivoAdError.getCode());
                        loadInterstitialAdReady = false;
                        ReloadFullRewardAd(activity,2);
                    }
                    @Override
                    public void onAdClick() {
                    }
                    @Override
                    public void onAdClose() {
                        loadInterstitialAdReady = false;
                        // The next preload starts before the close event is sent to the caller.
                        ReloadFullRewardAd(activity,2);
                        PolyProxy.callbackUnity("onInterstitialAdClose", "", "");
                    }
                });
                vivoInterstitialAd.loadAd();
                break;
            default:
                break;
        }
    }
}
