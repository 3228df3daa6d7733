package app.lobby3

import app.home.widgets.WidgetItem
import app.mapper.TopWinnerMapper
import casino.widget.ProviderGamesEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.telbelia.dynamicsapi.data.response.casino.lobby.CDCategoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import widget.model.TopWinnerTypeEntity

/**
 * Each comparator casts without checks, so sorting a list that holds any other element type throws
 * ClassCastException.
 */
class LobbyRepositoryImpl  {
    /**
     * One async per widget, all awaited together. The result keeps the input order, minus widgets
     * that had nothing to show.
     */
    private suspend fun CoroutineScope.loadLobbyList(
        widgets: List<TopWinnerTypeEntity>,
        type: LobbyType
    ) = widgets.map { async { loadBigWins(it,type) } }.awaitAll().filterNotNull()

    /**
     * Returns null, which drops the widget, when the call throws, returns no bigWins, or returns
     * an empty list.
     */
    private suspend inline fun loadBigWins(widget: TopWinnerTypeEntity,type: LobbyType): TopWinnerTypeEntity? {
        return runCatching {
            when(widget.type){
                WidgetDateType.MySelvaBex ->{
                    // MySelvaBex loads only when a user value is present. Otherwise the widget
                    // is dropped.
                    userSharedFlow.value?.let {
                        getRecentGames(type,widget.type.purpose)
                    }
                }
                else -> getNewGames(type,widget.type.purpose)
            }
        }.getOrNull()?.bigWins?.ifEmpty { return null }?.map {
            TopWinnerMapper.toBigWinEntity(it, type)
        }?.let { widget.copy(bigWins = it) }
    }

    class PriorityComparator : Comparator<Any> {
        override fun compare(e1: Any, e2: Any): Int {
            // compareValues orders a null priority before any non-null one.
            return compareValues(
                (e1 as CDCategoryResponse).priority,
                (e2 as CDCategoryResponse).priority
            )
        }
    }

    class RankComparator : Comparator<Any> {
        override fun compare(e1: Any, e2: Any): Int {
            return compareValues(
                (e1 as WidgetItem).order,
                (e2 as WidgetItem).order
            )
        }
    }

    class ValueComparator : Comparator<Any> {
        override fun compare(e1: Any, e2: Any): Int {
            return compareValues(
                (e1 as ProviderGamesEntity).arrangement,
                (e2 as ProviderGamesEntity).arrangement
            )
        }
    }

    class ProviderOrderComparator : Comparator<Any> {
        override fun compare(e1: Any, e2: Any): Int {
            return compareValues(
                (e1 as ProviderEntity).order,
                (e2 as ProviderEntity).order
            )
        }
    }
}
