package app.lazy;

import enumentries.EnumEntries;
import enumentries.EnumEntriesKt;

/**
 * Three modes. entries holds the constants from values() once, at class load.
 */
public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
