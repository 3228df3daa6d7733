/*
 * Three match modes, each carrying a fixed integer code returned by getCode: PRE_MATCH 1, LIVE 2,
 * BOTH 3; ENTRIES caches the values.
 */
package app.match.mode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchMode {
    PRE_MATCH(1),
    LIVE(2),
    BOTH(3);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int code;

    MatchMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
