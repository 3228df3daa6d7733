/*
 * Lists eight navigation sections and maps each one to a display title. Some titles come from
 * NavigationMenuRoute objects and others from translation preferences. getTitle builds a fresh
 * route object on each call just to read its title. It returns null for Main and MixedSport, so
 * callers must handle a missing title.
 */
package app.favorites;

import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.prefs.TranslationsPrefService;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

public enum NavSection {
    Main,
    Live,
    Sport,
    DraveNor,
    ESportLive,
    ESportPreMatch,
    ESportFavorites,
    MixedSport;

    /**
     * Built once from values(), so its order follows declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(NavSection.values());

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getTitle() {
        return switch (this) {
            case Live ->
                    new NavigationMenuRoute.Live().getTitle();
            case Sport ->
                    new NavigationMenuRoute.Prematch().getTitle();
            case DraveNor ->
                    new NavigationMenuRoute.Bets().getTitle();
            case ESportLive ->
                    new NavigationMenuRoute.ESportLive().getTitle();
            case ESportPreMatch ->
                    TranslationsPrefService.getFeaturedProducts().getEsport();
            case ESportFavorites ->
                    TranslationsPrefService.getSportTranslations().getFavoriteNav();
            case Main,
                 MixedSport ->
                    null;
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}
