package app.gambling

import com.selvetia.data.response.user.LoginPromptLimitsEntity
import state.UiState

/**
 * UI state for the gambling limits screen. Only currencySymbol is required; every limit pair and
 * the predefined values start null, and all flags start false.
 */
data class GamblingLimitsState (
    val currencySymbol: String,
    val predefinedValues: LoginPromptLimitsEntity? = null,
    val depositLimitPeriods: Pair<String, List<String>>? = null,
    val depositLimitValues: Pair<String, List<String>>? = null,
    val betLimitPeriods: Pair<String, List<String>>? = null,
    val betLimitValues: Pair<String, List<String>>? = null,
    val lossLimitPeriods: Pair<String, List<String>>? = null,
    val lossLimitValues: Pair<String, List<String>>? = null,
    val timeLimitPeriods: Pair<String, List<String>>? = null,
    val timeLimitValues: Pair<String, List<String>>? = null,
    val hideAnnualLimit: Boolean = false,
    val showTimeError: Boolean = false,
    val enableSetPromptsButton: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
