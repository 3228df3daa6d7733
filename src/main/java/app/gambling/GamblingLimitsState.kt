/*
 * Carries the UI state for gambling limits: a currency symbol, optional predefined limits, and,
 * for each of deposit, bet, loss and time limits, a period choice paired with a string and a value
 * choice paired with its option list, plus display flags.
 */
package app.gambling

import com.selvetia.data.enums.GamblingPeriodType
import com.selvetia.data.response.user.LoginPromptLimitsEntity
import com.selvetia.data.shared.ChooserItemNew
import state.UiState

/**
 * Every field except currencySymbol has a default, so a state can start from the symbol alone and
 * change through copy; showLoading and error fulfil UiState.
 */
data class GamblingLimitsState (
    val currencySymbol: String,
    val predefinedValues: LoginPromptLimitsEntity? = null,
    val depositLimitPeriods: Pair<ChooserItemNew<GamblingPeriodType>, String>? = null,
    val depositLimitValues: Pair<ChooserItemNew<String>?, List<ChooserItemNew<String>>>? = null,
    val betLimitPeriods: Pair<ChooserItemNew<GamblingPeriodType>, String>? = null,
    val betLimitValues: Pair<ChooserItemNew<String>?, List<ChooserItemNew<String>>>? = null,
    val lossLimitPeriods: Pair<ChooserItemNew<GamblingPeriodType>, String>? = null,
    val lossLimitValues: Pair<ChooserItemNew<String>?, List<ChooserItemNew<String>>>? = null,
    val timeLimitPeriods: Pair<ChooserItemNew<GamblingPeriodType>, String>? = null,
    val timeLimitValues: Pair<ChooserItemNew<String>?, List<ChooserItemNew<String>>>? = null,
    val hideAnnualLimit: Boolean = false,
    val showTimeError: Boolean = false,
    val enableSetPromptsButton: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
