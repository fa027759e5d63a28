// Stand-in for the media library's period id: a plain marker, does no ad work.
package unnamed;

public final class PeriodKey {
}
