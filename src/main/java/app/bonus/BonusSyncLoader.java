package app.bonus;

import df0.b_2;

/**
 * isLoadingInvoked is passed through; this interface gives it no meaning.
 */
public interface BonusSyncLoader {
    Object syncBonuses(boolean isLoadingInvoked, b_2 $completion);
}
