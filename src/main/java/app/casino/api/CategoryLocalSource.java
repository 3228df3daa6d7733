/*
 * Local source of casino games. A FilterGameParams can produce a Pager, a Flow, a suspended page
 * or a platform-filtered list. Lobby products and partner items are fetched per LobbyType. Single
 * games are found by type, title and category. Category paging and a StateFlow of per-category
 * product counts complete the set.
 */
package app.casino.api;

import androidx.paging.Pager;

import com.selvetia.casino.domain.entity.categories.CategoryEntity;
import com.selvetia.casino.domain.entity.game.BaseGameEntity;
import com.selvetia.casino.domain.enums.LobbyType;
import com.telbelia.universalapi.data.response.lobby.CategoryProductCountItem;

import kotlin.coroutines.Continuation;

import filter.FilterGameParams;
import filter.FilterLimits;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public interface CategoryLocalSource {

    /**
     * The Pager uses Integer keys, and the same FilterGameParams type also drives the Flow and
     * suspend variants below.
     */
    Pager<Integer, BaseGameEntity> getGamesPagingData(FilterGameParams searchParams);

    Flow<List<BaseGameEntity>> getGamesFlow(FilterGameParams searchParams);

    /**
     * Suspends, so the list either comes back as the return value or arrives later through the
     * continuation.
     */
    Object fetchGamesPage(FilterGameParams searchParams, Continuation<? super List<? extends BaseGameEntity>> cont);

    Object fetchPlatGamesForFilter(FilterGameParams searchParams, Continuation<? super List<? extends BaseGameEntity>> cont);

    Object fetchLobbyProducts(LobbyType type, Continuation<? super List<? extends BaseGameEntity>> cont);

    Object fetchPartnerLobbyItems(LobbyType type, Continuation<? super List<? extends BaseGameEntity>> cont);

    /**
     * lobbyCategoryId is a boxed Long, so null is accepted here, unlike the primitive ids elsewhere.
     */
    Object findGameById(LobbyType type, String title, Long lobbyCategoryId, Continuation<? super BaseGameEntity> cont);

    /**
     * Combines a lobbyId, one CategoryEntity, lists of category and provider ids, a query string
     * and FilterLimits into a single Pager.
     */
    Pager<Integer, BaseGameEntity>
    getCategoryPagingData(long lobbyId, CategoryEntity gameGroup, List<Long> categoryIds, List<Long> providerIds, String query, FilterLimits filterLimits);

    /**
     * Being a StateFlow, it always holds a current value that new collectors receive at once.
     */
    StateFlow<List<CategoryProductCountItem>> getCategoryCountFlow();
}
