/*
 * Enum of two news categories, each with a fixed integer code (PROMOTION 1, NEWS 2) read through
 * getCode.
 */
package app.news;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NewsType {
    PROMOTION(1),
    NEWS(2);

    private final int code;

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(NewsType.values());

    NewsType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
