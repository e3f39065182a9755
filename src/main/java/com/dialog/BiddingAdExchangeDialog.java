/*
 * Shows an auction between a native ad's own bid and a price typed by the user, then reports the
 * result to that ad. The ad comes in through setBiddingAd, which has to be called before the
 * dialog is shown, because onCreate reads its price for the label. Each Settle click with a number
 * compares the two prices, sends exactly one notification and dismisses the dialog. An empty field
 * sends nothing and keeps the dialog open.
 */
package com.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The exchange where a native ad's bid meets a competing bid. The higher price wins; a tie goes
 * to the ad. The winner pays the second price.
 */
public class BiddingAdExchangeDialog extends Dialog {

    /**
     * getPrice is read twice: once for the label in onCreate and again on every Settle click, so
     * the comparison uses the price at click time.
     */
    public interface IBiddingAd {
        int getPrice();

        void sendWinNotification(int price);

        /**
         * On a loss, winnerECPM is the typed price and secondECPM is the ad's own price. For
         * example, ad 50 against 80 gives (80, 50).
         */
        void sendLossNotification(int winnerECPM, int secondECPM);
    }

    private IBiddingAd biddingAd;

    public BiddingAdExchangeDialog(Activity activity) {
        super(activity);
    }

    public void setBiddingAd(IBiddingAd biddingAd) {
        this.biddingAd = biddingAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Bidding");
        TextView adPrice = new TextView(getContext());
        adPrice.setText("Ad's price: " + biddingAd.getPrice());
        EditText competingPrice = new EditText(getContext());
        competingPrice.setHint("Competing price");
        competingPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Nine digits always fit in an int.
        competingPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        Button settle = new Button(getContext());
        settle.setText("Settle");
        settle.setOnClickListener(v -> {
            String text = competingPrice.getText().toString();
            // An empty field is the one input that parseInt could not handle here, so it is turned
            // back with a toast and the dialog stays up for another try.
            if (text.isEmpty()) {
                Toast.makeText(getContext(), "Enter a competing price", Toast.LENGTH_SHORT).show();
                return;
            }
            int competing = Integer.parseInt(text);
            int price = biddingAd.getPrice();
            // A tie counts as a win. Ad 50 against 30 wins and pays 30, the second price. Ad 50
            // against 50 also wins and pays 50.
            if (price >= competing) {
                biddingAd.sendWinNotification(competing);
            } else {
                biddingAd.sendLossNotification(competing, price);
            }
            // The dialog is dismissed only after a notification has gone out, so one auction is
            // settled once.
            dismiss();
        });
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 24, 48, 24);
        layout.addView(adPrice);
        layout.addView(competingPrice);
        layout.addView(settle);
        setContentView(layout);
    }
}
