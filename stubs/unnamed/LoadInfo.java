// Stand-in for the media library's load event info: a plain marker, does no ad work.
package unnamed;

public final class LoadInfo {
}
