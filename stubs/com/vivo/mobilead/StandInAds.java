// Stand-in for the vivo ad SDK: no network, no real ads. It answers loads on the main looper and
// shows plain placeholders. A run or a test sets failuresLeft and nativePrice; nothing in src/main does.
package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.BiConsumer;

public final class StandInAds {
    public static final int BANNER_COLOR = Color.rgb(0x15, 0x65, 0xC0);
    public static final int NATIVE_COLOR = Color.rgb(0x2E, 0x7D, 0x32);
    public static final int FULL_SCREEN_COLOR = Color.rgb(0xB7, 0x1C, 0x1C);
    public static final int ICON_COLOR = Color.rgb(0x6A, 0x1B, 0x9A);

    /** While above zero, each load fails and takes one off. */
    public static int failuresLeft = 0;
    /** The price that the next native ad reports. */
    public static int nativePrice = 0;

    private StandInAds() {
    }

    /** Answers a load later on the main looper, never inside the call. */
    public static void load(Runnable ready, BiConsumer<Integer, String> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failuresLeft > 0) {
                failuresLeft--;
                failed.accept(40218, "no ad filled");
            } else {
                ready.run();
            }
        });
    }

    /** Fills the layout with a solid block saying "Ad" and a close button. */
    public static <T extends LinearLayout> T placeholder(T layout, int color, Runnable onClose) {
        TextView block = new TextView(layout.getContext());
        block.setText("Ad");
        block.setTextColor(Color.WHITE);
        block.setTextSize(20);
        block.setGravity(Gravity.CENTER);
        block.setBackgroundColor(color);
        block.setPadding(64, 32, 64, 32);
        Button close = new Button(layout.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> onClose.run());
        layout.addView(block);
        layout.addView(close);
        return layout;
    }

    /** Runs onShow each time the view is attached to a window. */
    public static void onAttach(View view, Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows a full-screen placeholder over the activity; onClose runs when the player closes it. */
    public static Dialog showDialog(Activity activity, Runnable onShow, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(new LinearLayout(activity), FULL_SCREEN_COLOR, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
        return dialog;
    }
}
