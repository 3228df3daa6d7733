/*
 * Lists four home tabs, and their entries are cached once as Kotlin EnumEntries.
 */
package app.navigation2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeTab {
    Landing,
    SportHome,
    MoreMenu,
    League;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
