package adapters

import app.dravenor.model.StatisticsFilter
import com.selvetia.app.application.dravenor.componenets.StatusFilterAdapter
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The auto-bet history's status tabs, one button each, titled as the auto-bet history. A tap on a
 * tab reports its position and filter; the caller moves the selection with setSelectedPosition.
 */
class BetFilterAdapter(
    filters: Array<StatisticsFilter>,
    onFilterClick: (Int, StatisticsFilter) -> Unit
) : StatusFilterAdapter<StatisticsFilter>(
    filters,
    { TranslationsPrefService.sportTranslations.autobetHistoryTitle },
    onFilterClick
)
