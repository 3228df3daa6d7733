/*
 * Three levels, WARNING, ERROR and HIDDEN, with their entries cached in declaration order.
 */
package app.lazy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
