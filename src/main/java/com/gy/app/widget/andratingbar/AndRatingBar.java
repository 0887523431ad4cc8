package com.gy.app.widget.andratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 评分条: a RatingBar whose change listener gets the bar and the new rating.
 */
public class AndRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating);
    }

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called on every change, by the user or by setRating; null removes the listener.
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        if (listener == null) {
            setOnRatingBarChangeListener(null);
        } else {
            // fromUser is dropped, so the listener cannot tell a user change from setRating.
            // Calling setRating inside it triggers the listener again. This replaces any listener
            // set through setOnRatingBarChangeListener.
            setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(this, rating));
        }
    }
}
