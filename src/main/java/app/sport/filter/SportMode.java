/*
 * Two modes, LIVE and SPORT, with an entries list built from values().
 */
package app.sport.filter;

public enum SportMode {
    LIVE,
    SPORT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
