/*
 * Three categories: EVENTS, LEAGUES and UNDEFINED, plus cached Kotlin EnumEntries.
 */
package app.search.fragment;

public enum SearchCategory {

    EVENTS,
    LEAGUES,
    UNDEFINED;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
