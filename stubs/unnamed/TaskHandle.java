// Stand-in for the ad SDK's task handle: a plain marker, does no ad work.
package unnamed;

public final class TaskHandle {
}
