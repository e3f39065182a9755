package com.belvilin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.belvilin.ads.unity.PolyProxy;
import com.dialog.BiddingAdExchangeDialog;
import com.jxhy.warofrafts.R;
import com.vivo.mobilead.StandInAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class WLSDKManagerTest {
    private Activity activity;
    private FrameLayout container;
    private WLSDKManager manager;

    @Before
    public void startTheGame() throws Exception {
        // Each test starts as a new launch of the game: one fresh shared instance, ads that load.
        Constructor<WLSDKManager> constructor = WLSDKManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        // The shared field is overwritten with an object built through the private constructor. A
        // banner, a preloaded video or a pending ad from an earlier test therefore cannot reach
        // the next one through instance().
        Field shared = WLSDKManager.class.getDeclaredField("sManager");
        shared.setAccessible(true);
        shared.set(null, constructor.newInstance());
        // These statics outlive a test, so a test that sets failures or a price would otherwise
        // change the tests that follow it.
        StandInAds.failuresLeft = 0;
        StandInAds.nativePrice = 0;
        activity = Robolectric.setupActivity(Activity.class);
        container = new FrameLayout(activity);
        // The container starts with one child, so the first ad wrapper lands at index 1. This is
        // why the tests use slot(1) and expect a child count of 2.
        container.addView(new View(activity)); // the game's own view
        activity.setContentView(container);
        manager = WLSDKManager.instance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static List<String> unity() {
        return logs("Unity");
    }

    /**
     * Depth-first and pre-order: the root itself is checked first, and the first match wins.
     * Returns null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fl_container of the wrapper at that index of the container. */
    private FrameLayout slot(int index) {
        return container.getChildAt(index).findViewById(R.id.fl_container);
    }

    private View banner() {
        manager.showBanner(activity, container, "banner");
        idle();
        // The newest wrapper is the last child, and the banner view is the first child of its
        // fl_container.
        return slot(container.getChildCount() - 1).getChildAt(0);
    }

    private View messageAd() {
        manager.showMessageAd("message", container, activity);
        idle();
        // Index 1 is the first wrapper after the game's own view, so this assumes no other ad
        // wrapper has been added.
        return slot(1).getChildAt(0);
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails both when no dialog was ever shown and when the latest one is already dismissed.
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private static void close(Dialog dialog) {
        // Clicks the placeholder's Close, then idles so the dismiss listener and any follow-up
        // load run.
        find(dialog.getWindow().getDecorView(), Button.class).performClick();
        idle();
    }

    @Test
    public void bannerJoinsTheContainerAndASecondCallDestroysTheOld() {
        View first = banner();
        assertEquals(2, container.getChildCount());
        assertSame(first, slot(1).getChildAt(0));

        View second = banner();
        assertNotSame(first, second);
        assertEquals("the old wrapper is taken out", 2, container.getChildCount());
        // The old banner's Close is clicked after it was replaced, and the test expects no
        // ReCallBanner from it.
        find(first, Button.class).performClick();
        assertTrue("a destroyed banner reports nothing", unity().isEmpty());
    }

    @Test
    public void bannerHidesAndShowsAgain() {
        View banner = banner();
        manager.closeBannerView(activity);
        assertEquals(View.GONE, banner.getVisibility());
        manager.showBannerView(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerClosedByThePlayerTellsUnity() {
        find(banner(), Button.class).performClick();
        // Both values are empty strings, so only the separator is left in the message.
        assertEquals(List.of("UnitySendMessage(PolyProxy, ReCallBanner, |)"), unity());
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        manager.showInterstitialAd(activity, container, "interstitial", 1);
        idle();
        assertTrue(logs("wlsdk").contains("vivoInterstitialAdonAdReady: "));
        shownDialog();
    }

    @Test
    public void olderInterstitialShowsAsSoonAsLoaded() {
        // Nothing shows during the call itself. The ad shows only once the posted load answers
        // during idle().
        manager.ReloadInteractionAd("interstitial", activity, 1);
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        shownDialog();
    }

    @Test
    public void floatIconShowsAt30And180UntilClosed() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        manager.loadIconAd("icon", activity);
        idle();
        assertEquals(2, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
        // The icon is expected at the fixed offsets 30 and 180 on the activity's content view,
        // which otherwise holds only the container.
        assertEquals(30, params.leftMargin);
        assertEquals(180, params.topMargin);
        manager.closeIconAd("icon");
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void messageAdAttachesHiddenShowsOnTheNextCallAndCloseLoadsTheNext() {
        View ad = messageAd();
        ViewGroup slot = (ViewGroup) ad.getParent();
        assertEquals(View.GONE, ad.getVisibility());

        // The second call reveals the already attached, hidden ad instead of loading another.
        manager.showMessageAd("message", container, activity);
        assertEquals(View.VISIBLE, ad.getVisibility());

        manager.closeMessageAd(activity, container);
        assertEquals(0, slot.getChildCount());
        // Closing empties the slot at once. The next ad is attached, hidden, only after its load
        // answers.
        idle();
        View next = slot(1).getChildAt(0);
        assertNotSame(ad, next);
        assertEquals(View.GONE, next.getVisibility());
        assertEquals("the old wrapper is taken out", 2, container.getChildCount());
    }

    /**
     * With a non-zero price set, showMessageAd is expected to open a BiddingAdExchangeDialog
     * rather than attach the ad directly, so the cast relies on that.
     */
    private BiddingAdExchangeDialog bid(int adPrice) {
        StandInAds.nativePrice = adPrice;
        manager.showMessageAd("message", container, activity);
        idle();
        return (BiddingAdExchangeDialog) shownDialog();
    }

    /**
     * No idle is needed here: the Settle click runs its comparison and notification synchronously.
     */
    private static void settle(Dialog dialog, String competingPrice) {
        View root = dialog.getWindow().getDecorView();
        find(root, EditText.class).setText(competingPrice);
        find(root, Button.class).performClick();
    }

    @Test
    public void biddingWinSendsTheWinNotificationAndAttachesTheAd() {
        // Ad 50 against 30: the ad wins, pays 30, and is attached only after settling.
        BiddingAdExchangeDialog dialog = bid(50);
        assertEquals(0, slot(1).getChildCount());
        settle(dialog, "30");
        assertFalse(dialog.isShowing());
        assertEquals(List.of("sendWinNotification price=30"), logs("VivoNativeExpressView"));
        assertEquals(1, slot(1).getChildCount());
    }

    @Test
    public void rewardVideoPlaysRewardsAndPlaysThePreloadedOneAtOnce() {
        manager.showRewardAd(activity, "reward");
        idle();
        close(shownDialog());
        assertEquals(List.of("UnitySendMessage(PolyProxy, onReward, |)"), unity());

        Dialog played = ShadowDialog.getLatestDialog();
        // No idle before shownDialog: the video preloaded after the first close must show
        // synchronously.
        manager.showRewardAd(activity, "reward");
        Dialog preloaded = shownDialog();
        assertNotSame(played, preloaded);
        close(preloaded);
        assertEquals("one reward a video", 2, unity().size());

        manager.showRewardAd(activity, "reward");
        // Cancelling ends the video early, and the count stays at 2.
        shownDialog().cancel();
        idle();
        assertEquals("no reward for a video left early", 2, unity().size());
    }

    @Test
    public void fullScreenVideoShowsThenThePreloadedOneShowsAtOnce() {
        manager.fullRewardAd(activity, "full", 1);
        idle();
        Dialog first = shownDialog();
        close(first);
        manager.fullRewardAd(activity, "full", 1);
        assertNotSame(first, shownDialog());
    }

    @Test
    public void preloadedFullScreenImageTellsUnityOfShowAndClose() {
        manager.fullRewardAd(activity, "full", 2);
        idle();
        close(shownDialog());
        assertTrue("the first load reports nothing", unity().isEmpty());

        manager.fullRewardAd(activity, "full", 2);
        close(shownDialog());
        assertEquals(List.of("UnitySendMessage(PolyProxy, onInterstitialAdShow, |)",
                "UnitySendMessage(PolyProxy, onInterstitialAdClose, |)"), unity());
    }

    @Test
    public void callbackUnityReachesUnitySendMessage() {
        PolyProxy.callbackUnity("onReward", "gold", "10");
        assertEquals(List.of("UnitySendMessage(PolyProxy, onReward, gold|10)"), unity());
    }

    @Test
    public void callsWithNothingToActOnDoNothing() {
        manager.closeBannerView(activity);
        manager.showBannerView(activity);
        manager.closeMessageAd(activity, container);
        manager.fullRewardAd(activity, "full", 3);
        idle();
        assertEquals(1, container.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void messageAdsOwnCloseControlEmptiesItAndLoadsTheNext() {
        View ad = messageAd();
        ViewGroup slot = (ViewGroup) ad.getParent();
        // The placeholder's own Close button must behave like closeMessageAd: it empties the slot
        // and loads a replacement.
        find(ad, Button.class).performClick();
        assertEquals(0, slot.getChildCount());
        idle();
        assertNotSame(ad, slot(1).getChildAt(0));
    }

    @Test
    public void biddingRefusesAnEmptyPriceAndALossAttachesNothing() {
        BiddingAdExchangeDialog empty = bid(50);
        settle(empty, "");
        assertTrue("an empty field is refused", empty.isShowing());
        // 80 beats the ad's 50, so the loss reports (80, 50) and nothing is attached.
        settle(empty, "80");
        assertEquals(List.of("sendLossNotification winnerECPM=80 secondECPM=50"), logs("VivoNativeExpressView"));
        assertEquals(0, slot(1).getChildCount());
    }

    @Test
    public void biddingWinAt999SendsNoWinNotification() {
        // The ad's 1000 beats 999, so the ad is attached, yet the test expects no line in the
        // VivoNativeExpressView log.
        BiddingAdExchangeDialog at999 = bid(1000);
        settle(at999, "999");
        assertTrue(logs("VivoNativeExpressView").isEmpty());
        assertEquals(1, slot(1).getChildCount());
    }

    @Test
    public void failedRewardPreloadMakesTheNextCallLoadAnew() {
        manager.showRewardAd(activity, "reward");
        idle();
        Dialog played = shownDialog();
        // Set before the close so that the preload started by closing fails. The next call then
        // finds nothing ready and must load again.
        StandInAds.failuresLeft = 1;
        close(played);

        manager.showRewardAd(activity, "reward");
        assertSame("nothing ready to play at once", played, ShadowDialog.getLatestDialog());
        idle();
        assertNotSame(played, shownDialog());
    }

    @Test
    public void failedFullScreenVideoLoadsTryAgainUntilOneIsReady() {
        // Two failures: the first load fails and so does one retry, and a later retry succeeds.
        // After idle no dialog is up, and the next call shows the ready video at once.
        StandInAds.failuresLeft = 2;
        manager.fullRewardAd(activity, "full", 1);
        idle();
        assertNull("a reload only preloads", ShadowDialog.getLatestDialog());
        manager.fullRewardAd(activity, "full", 1);
        shownDialog();
    }
}
