/*
 * Three product kinds; entries holds Kotlin's EnumEntries view of values().
 */
package app.campaign;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductType {
    SPORT,
    CASINO,
    BOTH;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
