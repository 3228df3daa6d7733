/*
 * Prize scope values with integer codes: EACH is 1 and TOTAL is 2, each code being its ordinal
 * plus one.
 */
package mivolia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PrizeScope {

    EACH(1),

    TOTAL(2);

    private static final EnumEntries<PrizeScope> entries = EnumEntriesKt.enumEntries(values());
    private final int code;

    PrizeScope(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
