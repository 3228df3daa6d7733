package app.mapping

import app.mapper.Mapper
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetPageNavigationResponse
import filter.FilterSettingsEntity

class PageNavigationMapper :
    Mapper<CUWidgetPageNavigationResponse, FilterSettingsEntity> {

    override fun Create(from: CUWidgetPageNavigationResponse): FilterSettingsEntity {
        return from.toPageNavigation()
    }

    /**
     * providerDisplaySettingsView 3 shows both icon and label, and null or any other value shows
     * neither. Missing translations become empty strings rather than null, and showGameCount is
     * passed through unchanged.
     */
    private fun CUWidgetPageNavigationResponse.toPageNavigation(): FilterSettingsEntity {
        // display setting ids 2 and 3 show the icon, 1 and 3 show the label
        return FilterSettingsEntity(
            filterTranslation = filterTranslation.orEmpty(),
            groupsTranslation = groupsTranslation.orEmpty(),
            providersTranslation = providersTranslation.orEmpty(),
            themesTranslation = themesTranslation.orEmpty(),
            stakeRangeTranslation = stakeRangeTranslation.orEmpty(),
            showProviderIcon =
            listOf(
                2,
                3
            ).contains(providerDisplaySettingsView),
            showProviderLabel =
            listOf(
                1,
                3
            ).contains(providerDisplaySettingsView),
            showGameCount = showGameCount,
            minimumTranslation = minimumTranslation.orEmpty(),
            maximumTranslation = maximumTranslation.orEmpty(),
            clearAllTranslation = clearAllTranslation.orEmpty(),
            showGamesTranslation = showGamesTranslation.orEmpty()
        )
    }
}
