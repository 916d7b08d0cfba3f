/*
 * Callbacks an ad fragment uses to report a native ad's state to its host.
 */
package app.ads;

public interface AdStateListener {

    void onAdFailed();

    void onAdLoaded();
    void onAdOpened();
    void onAdClicked();
}
