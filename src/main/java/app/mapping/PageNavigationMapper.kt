package app.mapping

import app.mapper.Mapper
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetPageNavigationResponse
import filter.CUFilterSettingsEntity

class PageNavigationMapper :
    Mapper<CUWidgetPageNavigationResponse, CUFilterSettingsEntity> {

    override fun map(from: CUWidgetPageNavigationResponse): CUFilterSettingsEntity {
        return from.toPageNavigation()
    }

    /**
     * providerDisplaySettingsView 3 shows both icon and label, and null or any other value shows
     * neither. Missing translations become empty strings rather than null, and showGameCount is
     * passed through unchanged as showGamesCount.
     */
    private fun CUWidgetPageNavigationResponse.toPageNavigation(): CUFilterSettingsEntity {
        // display setting ids 2 and 3 show the icon, 1 and 3 show the label
        return CUFilterSettingsEntity(
            filterTranslation = filterTranslation.orEmpty(),
            groupsTranslation = groupsTranslation.orEmpty(),
            providersTranslation = providersTranslation.orEmpty(),
            themesTranslation = themesTranslation.orEmpty(),
            stakeRangeTranslation = stakeRangeTranslation.orEmpty(),
            isProviderIconOn =
            listOf(
                2,
                3
            ).contains(providerDisplaySettingsView),
            isProviderTitleOn =
            listOf(
                1,
                3
            ).contains(providerDisplaySettingsView),
            showGamesCount = showGameCount,
            minimumTranslation = minimumTranslation.orEmpty(),
            maximumTranslation = maximumTranslation.orEmpty(),
            clearAllTranslation = clearAllTranslation.orEmpty(),
            showGamesTranslation = showGamesTranslation.orEmpty()
        )
    }
}
