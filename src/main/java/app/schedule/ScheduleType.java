package app.schedule;

/**
 * Four constants; None is declared first, so its ordinal is 0.
 */
public enum ScheduleType {
    None,
    CalendarBase,
    Periodic,
    LastTriggered;

    private static final ff0.a_2 entries = ff0.b_2.a(ScheduleType.values());
}
