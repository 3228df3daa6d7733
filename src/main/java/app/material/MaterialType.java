/*
 * Two material kinds, Metal and Diamond, with a Kotlin EnumEntries list of both built in the
 * static initializer.
 */
package app.material;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MaterialType {
    Metal,
    Diamond;

    static {
        EnumEntries lookup = EnumEntriesKt.enumEntries(MaterialType.values());
        typeLookup = lookup;
    }

    private static final EnumEntries typeLookup;
}
