package app.bonus;

import ag0.g_2;

import com.selvetia.casino.domain.enums.bonuses.BonusUIType;

public interface BonusUiProvider {
    /**
     * queryName may be null; the defaults helper passes null when it is omitted.
     */
    g_2 fetchBonusUi(long bonusId, long bonusFamily, BonusUIType bonusUIType, String queryName, boolean showUpcomingEventsOnly);

    public static abstract class BonusUiProviderDefaults {
        // Bit 8 of the mask means queryName was omitted and falls back to null.
        public static g_2 fetchBonusUi(BonusUiProvider $this, long bonusId, long bonusFamily, BonusUIType bonusUIType, String queryName, boolean showUpcomingEventsOnly, int i, Object obj) {
            // A non-null obj is refused at once, before any argument is defaulted.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            if ((i & 8) != 0) {
                queryName = null;
            }
            // Only queryName is ever replaced. For example, i = 8 or 12 nulls it, while i = 4
            // keeps it.
            return $this.fetchBonusUi(bonusId, bonusFamily, bonusUIType, queryName, showUpcomingEventsOnly);
        }
    }
}
