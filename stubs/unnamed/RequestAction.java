// Stand-in for the ad SDK's request action: a plain marker, does no ad work.
package unnamed;

public final class RequestAction {
}
