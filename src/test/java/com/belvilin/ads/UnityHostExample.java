package com.belvilin.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: the game's scripts show a banner and a reward video, and the player closes
 * the video. Run it with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity)); // the game's own view
        activity.setContentView(container);

        WLSDKManager.instance().showBanner(activity, container, "banner");
        WLSDKManager.instance().showRewardAd(activity, "reward");
        // Ad loads answer through posted tasks, so neither ad exists until the looper runs them.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog video = ShadowDialog.getLatestDialog();
        System.out.println("Reward video showing: " + video.isShowing() + "; the player closes it.");
        // The first Button found in the dialog is the placeholder's Close, which dismisses the
        // video.
        click(video.getWindow().getDecorView());
        // Dialog dismiss listeners are delivered as posted messages, so the close callback and
        // anything it starts only run on this idle.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Reached Unity:");
        ShadowLog.getLogsForTag("Unity").forEach(log -> System.out.println("  " + log.msg));
        System.out.println("The container holds:");
        print(container, "  ");
    }

    /**
     * Searches depth-first and clicks the first Button that handles the click. It returns
     * performClick's result, so a Button without a listener does not end the search. It returns
     * false when the tree has no Button.
     */
    private static boolean click(View view) {
        if (view instanceof Button) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(View view, String indent) {
        // Views without an id print no name, and ids print by their resource entry name, as in
        // "FrameLayout @fl_container".
        String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
        // Only GONE and INVISIBLE are printed, so a line with no suffix means the view is visible.
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getSimpleName() + id + visibility);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
