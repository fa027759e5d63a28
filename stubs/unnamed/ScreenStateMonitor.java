// Stand-in for the ad SDK's screen state monitor: a plain marker, does no ad work.
package unnamed;

public final class ScreenStateMonitor {
}
