// Stand-in for the ad SDK's show failure: carries the adapter's original throwable as cause.
package unnamed;

public final class AdShowException extends Exception {

    public AdShowException(Throwable cause) {
        super(cause);
    }
}
