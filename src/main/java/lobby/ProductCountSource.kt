/*
 * Loads grouped games with a total for a lobby subcategory on the new platform. The legacy
 * platform returns GameListWithTotal.EMPTY without any repository call.
 */
package lobby

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import casino.widget.GameListWithTotal
import app.casino.api.CategoryRepository

class ProductCountSource(
    private val cdProductRepository: CategoryRepository,
) : LobbyBannerLoader {

    override suspend fun invoke(
        parentId: LobbyType,
        subCategoryId: Long
    ) = if (BuildConfigApp.IS_NEW_PLAT.not()) {
        GameListWithTotal.EMPTY
    } else {
        cdProductRepository.fetchGroupedGames(parentId, subCategoryId)
    }
}
