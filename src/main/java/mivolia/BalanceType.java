/*
 * Balance kinds, each carrying a fixed integer code from 1 to 4 read back through getCode; each
 * code is its ordinal plus one.
 */
package mivolia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BalanceType {

    REAL_MONEY(1),

    GIFTS(2),

    BONUS(3),

    NONE(4);

    private static final EnumEntries<BalanceType> entries = EnumEntriesKt.enumEntries(values());
    private final int code;

    BalanceType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
