/*
 * Holds the labels and display switches for a filter panel. Section titles default to empty
 * strings, while the limit and button labels default to values read from TranslationsPrefService.
 */
package filter

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Kotlin evaluates these TranslationsPrefService defaults each time an instance is built without
 * those arguments. Each instance therefore carries the translations stored at that moment.
 */
data class CUFilterSettingsEntity(
    val filterTranslation: String = "",
    val groupsTranslation: String = "",
    val providersTranslation: String = "",
    val themesTranslation: String = "",
    val stakeRangeTranslation: String = "",
    val isProviderIconOn: Boolean = true,
    val isProviderTitleOn: Boolean = true,
    val showGamesCount: Boolean = true,
    val minimumTranslation: String = TranslationsPrefService.lobby.minLimit,
    val maximumTranslation: String = TranslationsPrefService.lobby.maxLimit,
    val clearAllTranslation: String = TranslationsPrefService.general.resetButton,
    val showGamesTranslation: String = TranslationsPrefService.general.showButton,
)
