/*
 * Lists the menu sections in a fixed declaration order and exposes them as an EnumEntries list
 * built once from values().
 */
package menu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuSection {
    Tournament,
    Bonuses,
    Favorites,
    ESport,
    Promotions,
    SportCalendar,
    VirtualSport,
    Casino,
    GroupStage;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
