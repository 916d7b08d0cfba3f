/*
 * Names a native ad unit to load; the type tells it apart from a plain banner request.
 */
package adconfig;

/**
 * The native ad unit to load, and whether it is loaded at all.
 */
public class AdaptiveBannerRequest extends BannerRequest {

    /**
     * Adds nothing to BannerRequest; AdaptiveBannerFragment is built from one of these.
     */
    public AdaptiveBannerRequest(String adUnitId, boolean enabled) {
        super(adUnitId, enabled);
    }
}
