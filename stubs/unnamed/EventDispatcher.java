// Stand-in for the media library's event dispatcher: a plain holder of its period id.
package unnamed;

public final class EventDispatcher {
    public final PeriodKey periodKey;

    public EventDispatcher(PeriodKey periodKey) {
        this.periodKey = periodKey;
    }
}
