/*
 * Three consent states: needing acceptance, accepted, and error; BY_ORDINAL caches the entries.
 */
package app.consent2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Possible consent states.
 */
public enum ConsentStatus {
    NEED_TO_ACCEPT,
    ACCEPTED,
    ERROR;

    private static final EnumEntries BY_ORDINAL = EnumEntriesKt.enumEntries(values());
}
