// Stand-in for the ad SDK's show options: a plain marker, does no ad work.
package unnamed;

public final class ShowOptions {
}
