// Stand-in for the ad SDK's event source: a plain marker, does no ad work.
package unnamed;

public final class EventSource {
}
