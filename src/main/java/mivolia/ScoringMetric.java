/*
 * Scoring metrics mapped to codes 1 to 3 through getCode; BET_AMOUNT has ordinal 0 and code 1, so
 * code equals ordinal plus one.
 */
package mivolia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScoringMetric {

    BET_AMOUNT(1),

    GROSS_WIN(2),

    PURE_WIN(3);

    private static final EnumEntries<ScoringMetric> entries = EnumEntriesKt.enumEntries(values());
    private final int code;

    ScoringMetric(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
