/*
 * Sends the user to the app's store page in the store app, or in a browser when asked. It also
 * falls back to the browser when no app can open the store link.
 */
package rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in the store, or on the web when asked or when no store app is there.
 */
public final class RateManager {

    private static final RateManager INSTANCE = new RateManager();

    public static RateManager getInstance() {
        return INSTANCE;
    }

    /**
     * With web true the store app is skipped and the page opens in a browser.
     */
    public void requestRating(Activity activity, boolean web) {
        String id = activity.getPackageName();
        if (!web) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                // Returns only when the store intent started, so the browser is not also opened.
                return;
            } catch (ActivityNotFoundException e) {
                // No store app: the web page below.
            }
        }
        // This intent is not wrapped, so an ActivityNotFoundException from it reaches the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
    }
}
