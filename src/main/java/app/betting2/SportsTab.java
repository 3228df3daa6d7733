package app.betting2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order is the order getEntries returns and sets each ordinal, so reordering constants
 * changes both.
 */
public enum SportsTab {
    Matches,
    Leaderboard,
    Standings,
    Conditions,
    Rules,
    ;

    /**
     * Returns all enum entries, in the order they're declared.
     */
    public static EnumEntries<SportsTab> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
