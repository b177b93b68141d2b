// Replacement of the five-star rate dialog library (not served): a dialog with five stars; five
// stars offer the store, fewer offer feedback, each answer reported to the listener.
package com.fiverate;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateImeDialog extends Dialog {

    public interface RateListener {
        void onFeedback(int score);

        void onFeedbackDeclined();

        void onRateInStore();

        void onRateInStoreDeclined();

        void onClose();
    }

    private final TextView message;

    private final Button yesButton;

    private final Button noButton;

    private RateImeDialog(Context context, RateListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        message = new TextView(context);
        message.setText("Do you like this app? Rate it.");
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        yesButton = new Button(context);
        noButton = new Button(context);
        noButton.setText("Close");
        noButton.setOnClickListener(v -> listener.onClose());
        yesButton.setEnabled(false);
        yesButton.setText("OK");
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> onRated(listener, Math.round(rating)));
        layout.addView(message);
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(yesButton);
        layout.addView(noButton);
        setContentView(layout);
    }

    public static RateImeDialog create(Context context, RateListener listener) {
        return new RateImeDialog(context, listener);
    }

    /**
     * Five stars ask for a rating in the store, fewer for feedback.
     */
    private void onRated(RateListener listener, int score) {
        yesButton.setEnabled(score > 0);
        noButton.setText("No, thanks");
        if (score == 5) {
            message.setText("Thank you! Would you rate it in the store?");
            yesButton.setText("Rate");
            yesButton.setOnClickListener(v -> listener.onRateInStore());
            noButton.setOnClickListener(v -> listener.onRateInStoreDeclined());
        } else {
            message.setText("Would you tell us what to make better?");
            yesButton.setText("Send feedback");
            yesButton.setOnClickListener(v -> listener.onFeedback(score));
            noButton.setOnClickListener(v -> listener.onFeedbackDeclined());
        }
    }
}
