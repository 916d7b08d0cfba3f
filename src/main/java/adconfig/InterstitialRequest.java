/*
 * Adds to the banner request the rules an interstitial fragment checks before it shows an ad: a
 * hit threshold and two minimum gaps, in milliseconds, since the last ad.
 */
package adconfig;

/**
 * The interstitial ad unit, how many hits must pass before one shows, and the least time in
 * milliseconds between two shown ads (primary, or secondary when asked for).
 */
public class InterstitialRequest extends BannerRequest {

    private final int hitThreshold;
    /**
     * Used unless useSecondaryInterval is set; in AdsTest, 60000 ms with the last ad 30 s ago
     * refuses the ad.
     */
    private final int primaryInterval;
    /**
     * With the same 30 s gap, a secondary interval of 1000 ms lets the ad show.
     */
    private final int secondaryInterval;
    private final boolean useSecondaryInterval;

    public InterstitialRequest(String adUnitId, boolean enabled, int hitThreshold, int primaryInterval,
                               int secondaryInterval, boolean useSecondaryInterval) {
        super(adUnitId, enabled);
        this.hitThreshold = hitThreshold;
        this.primaryInterval = primaryInterval;
        this.secondaryInterval = secondaryInterval;
        this.useSecondaryInterval = useSecondaryInterval;
    }

    public int getHitThreshold() {
        return hitThreshold;
    }

    public int getPrimaryInterval() {
        return primaryInterval;
    }

    public int getSecondaryInterval() {
        return secondaryInterval;
    }

    public boolean useSecondaryInterval() {
        return useSecondaryInterval;
    }
}
