/*
 * Lists onboarding identifiers, each tied to a fixed int: 2, 3 and 4 in declaration order.
 */
package app.notifications.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingId {
    StarActionBottomSheetId(2),
    ChatOnboardingId(3),
    SelectLeaguesOnboardingId(4);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Ids are set per constant and not taken from ordinal; ChatOnboardingId has ordinal 1 but id
     * 3.
     */
    private final int id;

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getId() {
        return this.id;
    }

    OnboardingId(int id) {
        this.id = id;
    }
}
