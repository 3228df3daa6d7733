/*
 * Holds bet limit state and builds menu options from its current and next settings, each with a
 * translated title, its period ordinal as id and amount with currency as text.
 */
package app.limits

import app.menu2.BetLimitOption
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService

data class PlatBetLimitEntity(
    val allowEdit: Boolean = false,
    val currentLimitSettings: LimitSettingsEntity? = null,
    val nextLimitSettings: LimitSettingsEntity? = null,
    val infoText: String? = "",
    val currency: String = BuildConfigApp.CURRENCY_ID,
    val limitList: List<BetLimitOption>? = null
) {

    fun buildLimitPair(): Pair<List<BetLimitOption>, List<BetLimitOption>?> {
        val currentOption = currentLimitSettings?.let {
            BetLimitOption(
                id = it.limitPeriodType.ordinal,
                title = TranslationsPrefService.account.currentBetLimit,
                data = it.limitPeriodType,
                endValue = "${it.amount} $currency"
            )
        }
        val newOption = nextLimitSettings?.let {
            BetLimitOption(
                id = it.limitPeriodType.ordinal,
                title = TranslationsPrefService.account.newBetLimit,
                data = it.limitPeriodType,
                endValue = "${it.amount} $currency"
            )
        }
        // Both options share the first list when the next ordinal is 0 or matches the current one:
        // ordinals 1 and 1 give ([current, next], null), while 1 and 2 give ([current], [next]).
        // With a current setting but no next one, the second list is empty.
        if (newOption?.id == 0 || newOption?.id == currentOption?.id) {
            return listOfNotNull(currentOption, newOption) to null
        }
        return listOfNotNull(currentOption) to listOfNotNull(newOption)
    }
}
