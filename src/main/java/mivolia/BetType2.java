/*
 * Bet kinds with fixed integer codes 1 to 3 exposed through getCode; ordinals start at 0, so each
 * code is its ordinal plus one.
 */
package mivolia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetType2 {

    SINGLE(1),

    EXPRESS(2),

    SINGLE_OR_EXPRESS(3);

    private static final EnumEntries<BetType2> entries = EnumEntriesKt.enumEntries(values());
    private final int code;

    BetType2(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
