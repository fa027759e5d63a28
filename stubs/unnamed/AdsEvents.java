// Stand-in for the ad SDK's event sink: a plain marker, does no ad work.
package unnamed;

public final class AdsEvents {
}
