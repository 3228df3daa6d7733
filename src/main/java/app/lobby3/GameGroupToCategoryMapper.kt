/*
 * Wraps GameGroupCategoryMapper as a function from a page navigation game group to a
 * CategoryEntity. invoke and mapGameGroup both hand the source straight to the mapper, so an
 * instance can be passed directly to collection operations such as map.
 */
package app.lobby3

import app.mapping.GameGroupCategoryMapper
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetPageNavigationResponse

internal class GameGroupToCategoryMapper(
    private val mapper: GameGroupCategoryMapper
) : (CUWidgetPageNavigationResponse.GameGroup) -> CategoryEntity {
    fun mapGameGroup(
        source: CUWidgetPageNavigationResponse.GameGroup
    ): CategoryEntity = mapper.map(source)

    override fun invoke(source: CUWidgetPageNavigationResponse.GameGroup): CategoryEntity =
        mapGameGroup(source)
}
