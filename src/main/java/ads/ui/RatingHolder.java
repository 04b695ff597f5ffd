/*
 * Static holder for the latest rating, starting at 3.5 before any change.
 */
package ads.ui;

public class RatingHolder {
    public static float rating=3.5f;
}
