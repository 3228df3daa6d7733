/*
 * Casino lobby lookups written in the Kotlin coroutine convention. Each method takes a LobbyType
 * first and a Continuation last, and returns either its result or a suspension marker. Most
 * results are typed only as Object; getJackpots instead yields a Retrofit Response of
 * JackPotsData, and getLobbyFilters yields a list of BannerWrapper. The nested LobbyApiDefaults
 * class applies default values to omitted arguments, selected by a bit mask, and then forwards to
 * the interface method.
 */
package app.lobby3;

import casino.banners.BannerWrapper;
import com.selvetia.casino.domain.enums.LobbyType;
import com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.JackPotsData;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface LobbyApi {

    Object getWidgets(LobbyType lobbyType, Continuation<? super Object> continuation);

    /**
     * size sets how many recent games are requested.
     */
    Object getRecentGames(LobbyType lobbyType, int size, Continuation<? super Object> continuation);

    Object getFavouriteGames(LobbyType lobbyType, long playerId, Continuation<? super Object> continuation);

    Object getPlayedGames(LobbyType lobbyType, long playerId, Continuation<? super Object> continuation);

    /**
     * period is a free-form string and isMobile a flag, both passed unchanged. A default for
     * topGamesCount exists in LobbyApiDefaults.
     */
    Object getMostLikedGames(LobbyType lobbyType, int topGamesCount, String period, boolean isMobile, Continuation<? super Object> continuation);

    Object getGameCategories(LobbyType lobbyType, long playerId, Continuation<? super Object> continuation);

    /**
     * Wrapped in a Retrofit Response, so the caller can read the HTTP status and error body as
     * well as JackPotsData.
     */
    Object getJackpots(LobbyType lobbyType, Continuation<? super Response<JackPotsData>> continuation);

    Object getBanners(LobbyType lobbyType, Continuation<? super Object> continuation);

    Object getMenu(LobbyType lobbyType, Continuation<? super Object> continuation);

    Object getNewGames(LobbyType lobbyType, int limit, Continuation<? super Object> continuation);

    /**
     * playerId is a boxed Long and may be null; the defaults helper sets it to null when it is
     * omitted.
     */
    Object getProviders(LobbyType lobbyType, Long playerId, boolean needFirstItem, boolean needAllProviders, boolean basedOnLogo, Continuation<? super Object> continuation);

    Object getTournaments(LobbyType lobbyType, long playerId, Continuation<? super Object> continuation);

    Object getLiveCasino(LobbyType lobbyType, Continuation<? super Object> continuation);

    /**
     * limit and pageSize both have defaults in LobbyApiDefaults.
     */
    Object getCollectionWidgetItems(LobbyType lobbyType, long collectionId, int limit, int pageSize, Continuation<? super Object> continuation);

    Object getCollectionWidgets(LobbyType lobbyType, long collectionId, Continuation<? super Object> continuation);

    Object getCollectionGames(LobbyType lobbyType, long collectionId, Continuation<? super Object> continuation);

    Object getCollectionDetails(LobbyType lobbyType, long collectionId, Continuation<? super Object> continuation);

    Object getLastPlayed(LobbyType lobbyType, Continuation<? super Object> continuation);

    Object getSearchSuggestions(LobbyType lobbyType, Continuation<? super Object> continuation);

    Object getGameDetails(LobbyType lobbyType, long gameId, Continuation<? super Object> continuation);

    Object getLobbyConfig(LobbyType lobbyType, Continuation<? super Object> continuation);

    Object getGameLaunchInfo(LobbyType lobbyType, long gameId, long playerId, Continuation<? super Object> continuation);

    Object getGameFeatures(LobbyType lobbyType, long gameId, Continuation<? super Object> continuation);

    /**
     * Typed result: a list of BannerWrapper.
     */
    Object getLobbyFilters(LobbyType lobbyType, Continuation<? super List<BannerWrapper>> continuation);

    Object getGameTags(LobbyType lobbyType, long playerId, Continuation<? super Object> continuation);

    /**
     * query is passed as given.
     */
    Object searchGames(LobbyType lobbyType, String query, boolean isMobile, Continuation<? super Object> continuation);

    /**
     * Static helpers that fill in default arguments before calling the real method. In each helper
     * a non-null args throws UnsupportedOperationException before any default is applied. Each set
     * bit in mask replaces one argument; bits that are not set leave the caller's value in place.
     */
    abstract class LobbyApiDefaults {
        /**
         * Bit 4 sets limit to 0 and bit 8 sets pageSize to 100. For example, limit 5, pageSize 20
         * and mask 12 forward limit 0 and pageSize 100; mask 8 forwards limit 5 and pageSize 100.
         */
        public static Object getCollectionWidgetItems(LobbyApi lobbyApi, LobbyType lobbyType, long collectionId, int limit, int pageSize, Continuation<? super Object> continuation, int mask, Object args) {
            if (args != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCollectionWidgetItems");
            if (
                    (mask & 4) != 0) {
                limit = 0;
            }
            if ((mask & 8) != 0) {
                pageSize = 100;
            }
            return lobbyApi.getCollectionWidgetItems(lobbyType, collectionId, limit, pageSize, continuation);
        }

        /**
         * Only bit 2 is honoured, and it resets topGamesCount to 0. For example, topGamesCount 10
         * with mask 2 forwards 0, while mask 0 forwards 10.
         */
        public static Object getMostLikedGames(LobbyApi lobbyApi, LobbyType lobbyType, int topGamesCount, String period, boolean isMobile, Continuation<? super Object> continuation, int mask, Object args) {
            if (args != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMostLikedGames");
            if (
                    (mask & 2) != 0) {
                topGamesCount = 0;
            }
            return lobbyApi.getMostLikedGames(lobbyType, topGamesCount, period, isMobile, continuation);
        }

        /**
         * Bit 2 sets playerId to null, bit 4 sets needFirstItem to true, and bits 8 and 16 clear
         * needAllProviders and basedOnLogo. For example, mask 6 forwards a null playerId and
         * needFirstItem true, with the other two flags as given.
         */
        public static Object getProviders(LobbyApi lobbyApi, LobbyType lobbyType, Long playerId, boolean needFirstItem, boolean needAllProviders, boolean basedOnLogo, Continuation<? super Object> continuation, int mask, Object args) {
            if (args != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProviders");
            if ((mask & 2) != 0) {
                playerId = null;
            }
            if ((mask & 4) != 0) {
                needFirstItem = true;
            }
            if ((mask & 8) != 0) {
                needAllProviders = false;
            }
            if ((mask & 16) != 0) {
                basedOnLogo = false;
            }
            return lobbyApi.getProviders(lobbyType, playerId, needFirstItem, needAllProviders, basedOnLogo, continuation);
        }
    }
}
