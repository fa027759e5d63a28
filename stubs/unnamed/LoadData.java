// Stand-in for the media library's media load data: a plain marker, does no ad work.
package unnamed;

public final class LoadData {
}
