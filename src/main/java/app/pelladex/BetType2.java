/*
 * Enum of bet kinds mapped to the integer codes 0, 1 and 2 in declaration order and read through
 * getCode; lookup holds the entries as an EnumEntries list.
 */
package app.pelladex;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetType2 {
    SINGLE(0),
    MULTI(1),
    BET_BUILDER(2);

    private final int code;

    private static final EnumEntries<BetType2> lookup = EnumEntriesKt.enumEntries(BetType2.values());

    BetType2(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
