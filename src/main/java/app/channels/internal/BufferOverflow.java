/*
 * Declares three constants, SUSPEND, DROP_OLDEST and DROP_LATEST, with their entries cached in
 * declaration order.
 */
package app.channels.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
