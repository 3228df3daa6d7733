/*
 * Contract reporting whether sports, live, casino, promo and betting are enabled.
 */
package app.flags4;

public interface FeatureFlags {

    boolean isSportsEnabled();

    boolean isLiveEnabled();

    boolean isCasinoEnabled();

    boolean isPromoEnabled();

    boolean isBetEnabled();
}
