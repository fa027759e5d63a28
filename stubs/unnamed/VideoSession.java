// Stand-in for the ad SDK's video measurement session: a plain marker, does no ad work.
package unnamed;

public final class VideoSession {
}
