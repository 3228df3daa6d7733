/*
 * Turns a lobby's category list into a flow of game-group widgets. invoke picks the categories: on
 * the new platform those named in the lobby's home group array, otherwise the first five usable
 * ones. buildCategoryFlows then opens one game stream per category, from the repository chosen by
 * BuildConfigApp.IS_NEW_PLAT. Each stream turns every game list into a WidgetItem.GameGroup
 * through toGameGroup, and invoke combines all streams into one list, stamping each group's order
 * afterwards.
 */
package lobby

import app.casino.api.CategoryLocalSource
import app.casino.api.CategoryRepository
import app.home.layout.SectionType
import app.home.widgets.WidgetItem
import app.resources.ViewIds
import casino.widget.GameGroupEntity
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import category.CategoryType
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.resources.ResourceProvider
import filter.FilterGameParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow

class CategoryWidgetSource(
    private val resourceProvider: ResourceProvider,
    private val dynamicsProductRepository: CategoryRepository,
    private val platUniversalProductsRepository: CategoryLocalSource
) : LobbyFilterSaver {

    override suspend fun invoke(
        lobby: LobbyType,
        list: List<*>?,
    ): Flow<List<WidgetItem.GameGroup>> {
        @Suppress("UNCHECKED_CAST")
        val categories = list as List<CategoryEntity>

        // Only the new platform reads home group names; the empty array on the legacy path sends
        // selection to the fallback branch and makes every order lookup below miss.
        val homeGroupNames = if (BuildConfigApp.IS_NEW_PLAT) {
            resourceProvider.getStringArray(lobby.homeGroupResId)
        } else emptyArray<String>()


        val filteredCategories =
            if (homeGroupNames.isNotEmpty() ) {
                categories.filter {
                    // A category matches if any of its three names, lowercased, equals an entry
                    // exactly; entries are not lowercased, so only lowercase entries can match,
                    // and null names are skipped.
                    listOf(it.uniqueName, it.defaultName, it.name).any { term ->
                        term?.lowercase()?.let { it in homeGroupNames } == true
                    }
                }
            } else {
                // The fallback drops id 0 and most-liked categories and keeps the first five in
                // list order, so seven valid categories give five groups.
                categories.filter {
                    it.id != 0L && it.groupType != CategoryType.MOST_LIKED
                }.take(5)
            }
        return if (filteredCategories.isNotEmpty()) {
            val list = buildCategoryFlows(lobby, filteredCategories)
            // combine waits until every category flow has emitted once, then re-emits the whole
            // list whenever any of them emits again, keeping the order of filteredCategories.
            combine(list) {
                it.map {
                    // Groups follow the position of their unique name in the configured home groups
                    val index =
                        homeGroupNames.indexOfFirst { wos ->
                            wos.equals(
                                it.getData()?.category?.uniqueName,
                                ignoreCase = true
                            )
                        }
                    // The base comes from the integer resource: with a base of 10, the third
                    // configured name gets 12, and an unmatched group, as on the legacy path, gets
                    // 9.
                    it.copy(order = index + resourceProvider.getInteger(ViewIds.games))
                }
            }

        } else {
            emptyFlow()
        }
    }

    /**
     * Each category asks for games of that lobby and category with a count of 50, from the
     * repository that matches the same platform flag invoke checks.
     */
    private fun buildCategoryFlows(
        type: LobbyType,
        list: List<CategoryEntity>
    ) = list.map { category ->
        val filterGameParams = FilterGameParams(
            lobby = type,
            categoryId = category.id,
            count = 50
        )
        if (BuildConfigApp.IS_NEW_PLAT) {
             NewPlatCategoryFlow(
                source = dynamicsProductRepository.gamesFlow(filterGameParams),
                entity = category
            )
        } else {
             LegacyCategoryFlow(
                source = platUniversalProductsRepository.getGamesFlow(filterGameParams),
                entity = category
            )
        }
    }

    private fun toGameGroup(
        list: List<Any>,
        entity: CategoryEntity,
    ): WidgetItem.GameGroup {
        // The grid argument is 1 for fewer than 10 games and 2 from 10 on, so 9 games give 1 and
        // 10 give 2.
        val widgetLayoutType = if (list.size < 10) {
            SectionType.LegacyHorizontalGrid(1)
        } else {
            SectionType.LegacyHorizontalGrid(2)
        }
        // The order set here is replaced in invoke.
        return WidgetItem.GameGroup(
            id = entity.id,
            order = ViewIds.games,
            data = GameGroupEntity(
                widgetLayoutType = widgetLayoutType,
                games = list,
                category = entity,
                title = entity.name,
                icon = entity.iconData,
            )
        )
    }

    /**
     * Maps each game list the source emits to a group for the same category; as an inner class it
     * can call toGameGroup.
     */
    private inner class NewPlatCategoryFlow(
        private val source: Flow<List<Any>>,
        private val entity: CategoryEntity,
    ) : Flow<WidgetItem.GameGroup> {
        override suspend fun collect(collector: FlowCollector<WidgetItem.GameGroup>) {
            source.collect { list ->
                collector.emit(
                    toGameGroup(list,entity)

                )
            }
        }
    }
    /**
     * Applies the same mapping as NewPlatCategoryFlow, over the legacy repository's lists.
     */
    private inner class LegacyCategoryFlow(
        private val source: Flow<List<Any>>,
        private val entity: CategoryEntity,
    ) : Flow<WidgetItem.GameGroup> {
        override suspend fun collect(collector: FlowCollector<WidgetItem.GameGroup>) {
            source.collect { list ->
                collector.emit(
                    toGameGroup(
                        list = list,
                        entity = entity
                    )
                )
            }
        }
    }
}
