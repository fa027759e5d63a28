package unnamed;

/**
 * The calendar component; its name is the one a theme without materialCalendarStyle is told of.
 */
public final class CalendarPicker {
}
