/*
 * Copies each new rating from the bar into the static RatingHolder.rating, where RateClickListener
 * reads it.
 */
package ads.ui;

import android.util.Log;
import android.widget.RatingBar;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Log.d("ssssss", "===" + ratingBar.getRating());
        RatingHolder.rating=rating;

    }
}
