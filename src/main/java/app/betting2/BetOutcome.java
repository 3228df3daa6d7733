/*
 * Three-valued bet outcome: Lost, Won and Other.
 */
package app.betting2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetOutcome {
    Lost,
    Won,
    Other;

    /**
     * Builds the entry list once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
