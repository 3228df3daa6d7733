/*
 * Repository of casino games. A FilterGameParams yields a pager, a flow or a suspended list.
 * Within a LobbyType, games can be looked up by category name, grouped by one category id, or
 * fetched for a list of ids. Category counts are exposed as a StateFlow.
 */
package app.casino.api;

import androidx.paging.Pager;

import casino.widget.GameListWithTotal;

import com.selvetia.casino.domain.entity.game.BaseGameEntity;
import com.selvetia.casino.domain.enums.LobbyType;
import com.telbelia.dynamicsapi.data.response.casino.lobby.CategoryCountsItem;

import kotlin.coroutines.Continuation;

import filter.FilterGameParams;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public interface CategoryRepository {

    /**
     * pagedGames, gamesFlow and observeCategoryCounts return without a continuation. The remaining
     * lookups suspend.
     */
    Pager<Integer, BaseGameEntity> pagedGames(FilterGameParams filter);

    Flow<List<BaseGameEntity>> gamesFlow(FilterGameParams filter);

    Object fetchGames(FilterGameParams filter, Continuation<? super List<? extends BaseGameEntity>> cont);

    /**
     * Resolves one game from a category name, so the continuation receives a single
     * BaseGameEntity.
     */
    Object fetchProductByName(LobbyType type, String categoryName, Continuation<? super BaseGameEntity> cont);

    /**
     * Returns a GameListWithTotal for one categoryId, unlike the plain lists of the other lookups.
     */
    Object fetchGroupedGames(LobbyType type, long categoryId, Continuation<? super GameListWithTotal> cont);

    /**
     * Accepts a list of category ids, so several categories are covered in one call.
     */
    Object fetchGamesByIds(LobbyType type, List<Long> categoryIds, Continuation<? super List<? extends BaseGameEntity>> cont);

    /**
     * Exposes the category counts directly, without suspending.
     */
    StateFlow<List<CategoryCountsItem>> observeCategoryCounts();
}
