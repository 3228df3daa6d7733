/*
 * Enumerates market kinds, each bound to a numeric code that MarketGroups uses to assemble its
 * lists. The codes are not sequential, so lookups must go through getCode rather than ordinal.
 */
package app.markets;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MarketType {
    RESULT(1),
    HANDICAP(2),
    TOTAL(3),
    DOUBLE_CHANCE(37),
    WINNER(80),
    MATCH_UP(347292),
    EXTRATIME_RESULT(312839),
    EXTRATIME_DOUBLE_CHANCE(312840),
    EXTRATIME_TOTAL(312843),
    EXTRATIME_HANDICAP(312842),
    RESULT_OT(702);

    private static final EnumEntries entries;
    private final int code;


    private MarketType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
