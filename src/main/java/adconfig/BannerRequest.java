/*
 * Holds an ad unit id and an on/off flag, fixed at construction, that the ad fragments read.
 */
package adconfig;

import java.io.Serializable;

/**
 * The banner ad unit to show, and whether banners are shown at all.
 */
public class BannerRequest implements Serializable {

    private final String adUnitId;
    private final boolean enabled;

    /**
     * The id is stored as given, null included.
     */
    public BannerRequest(String adUnitId, boolean enabled) {
        this.adUnitId = adUnitId;
        this.enabled = enabled;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
