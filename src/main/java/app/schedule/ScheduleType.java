/*
 * Four schedule kinds, starting with None, plus an entries list built from values().
 */
package app.schedule;

public enum ScheduleType {
    None,
    CalendarBase,
    Periodic,
    LastTriggered;

    private static final kotlin.enums.EnumEntries<ScheduleType> entries = kotlin.enums.EnumEntriesKt.enumEntries(ScheduleType.values());
}
