package adrequest;

/** Stand-in for the ad SDK's ad request. */
public class AdRequest {

    /**
     * Ignores builder; the ad SDK's request keeps what its builder set.
     */
    public AdRequest(AdRequestBuilder builder) {
    }
}
