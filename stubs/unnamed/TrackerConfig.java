// Stand-in for the ad SDK's tracker configuration: a plain marker, does no ad work.
package unnamed;

public final class TrackerConfig {
}
