/*
 * Drives a login-time prompt where the user picks a period and an amount for deposit, bet, loss
 * and time limits, then submits them. Construction starts a coroutine that fetches predefined
 * limits and builds each section for the daily period, but only when the brand's promptOnLogin
 * flag for that section is on. It writes everything into state in one updateState call. The
 * select*Period, set*Value and submitLimits methods read currentState, so they work on whatever
 * that load produced; until then sections are null and the set*Value methods do nothing. Every
 * state write goes through updateState, which also recomputes whether submit is enabled, and a
 * successful submit is signalled through events.
 */
package com.selvetia.app.application.authentication.dialog.loginprompts

import androidx.lifecycle.viewModelScope
import app.common.CurrencySymbols
import app.consent2.AppDialogManager
import app.gambling.GamblingLimitsState
import app.responsible.PromptLimitsMapper
import app.responsible.SuspendCall
import app.settings2.BrandSettingsRepository
import app.util4.intOrZero
import app.util4.parseDoubleOrZero
import app.util4.parseIntOrZero
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.enums.GamblingPeriodType
import com.selvetia.data.response.app.PromptOnLogin
import com.selvetia.data.response.user.LoginPromptLimitsEntity
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetPromptLimitsRequest
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * getDefaultPromptsLimits supplies the predefined values that are read once during loading;
 * setPromptLimits is the mapper whose map flow performs the submit.
 */
class GamblingLimitsViewModel(
    private val brandSettingsRepository: BrandSettingsRepository,
    private val getDefaultPromptsLimits: SuspendCall<LoginPromptLimitsEntity>,
    private val setPromptLimits: PromptLimitsMapper,
) : BaseMviViewModel<GamblingLimitsState>() {

    /**
     * Built on first access, so brand settings are read then, not at construction. hideAnnualLimit
     * is true only when brandSettings exists and its flag is true; missing settings yield false.
     */
    private val defaultState: GamblingLimitsState by lazy {
        GamblingLimitsState(
            currencySymbol = CurrencySymbols.getCurrencyCode(),
            hideAnnualLimit = brandSettingsRepository.settings.brandSettings?.hideAnnualLimit == true,
        )
    }

    /**
     * Returns the same lazily built instance on every read, so the base class sees one stable
     * initial state.
     */
    override val initialState: GamblingLimitsState
        get() = defaultState

    /**
     * CONFLATED keeps only the latest unsent Unit, so send never suspends and several submits
     * finishing before the UI collects leave a single pending event.
     */
    private val eventsChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * receiveAsFlow reads the one channel, so each event reaches only one collector and is not
     * replayed to a later one.
     */
    val events: Flow<Unit> = eventsChannel.receiveAsFlow()

    /**
     * Null when brand settings or features are absent; then all four sections stay null after
     * loading and the prompt shows no limits.
     */
    private val promptOnLogin: PromptOnLogin? by lazy {
        brandSettingsRepository.settings.brandSettings?.features?.promptOnLogin
    }

    /**
     * Loading starts as soon as the view model is created, so no caller has to trigger it.
     */
    init {
        loadDefaultLimits()
    }

    private fun loadDefaultLimits() {
        // Any failure from the fetch or from building the sections lands here. The argument-free
        // updateState keeps existing sections, resets showLoading to false and error to null, and
        // recomputes the button flag.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            updateState()
        }
        // Runs on the Default dispatcher; state is written through MutableStateFlow.update, which
        // may be called from any thread.
        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            val predefinedValues = getDefaultPromptsLimits.invoke()

            // Each section resolves to two pairs: the period chooser with its text value, and the
            // matching preset with the full preset list. With showDepositLimit on and
            // depositTextValue(Day) returning "100", the first pair is (Day item, "100") and the
            // second holds the preset whose text is "100", or null if none matches. With the flag
            // off both parts are null; without promptOnLogin the elvis gives Pair(null, null).
            val (depositLimitPeriods, depositLimitValues) = promptOnLogin?.let { prompt ->
                val period = GamblingPeriodType.Day
                // Computed even when the section is hidden, and then not used.
                val value = predefinedValues.depositTextValue(period)

                Pair(
                    first = if (prompt.showDepositLimit) {
                        Pair(
                            first = period.toChooserItemNew(
                                isCalendarBase = predefinedValues.deposit?.isCalendarBase == true,
                            ),
                            second = value,
                        )
                    } else {
                        null
                    },
                    second = if (prompt.showDepositLimit) {
                        val dailyValuesItemsForPicker = predefinedValues.depositDefaultValues(period)
                        // Matching is by exact text, so "100" and "100.0" do not match; the preset
                        // stays unselected while the list is still offered.
                        Pair(dailyValuesItemsForPicker.firstOrNull { it.text == value }, dailyValuesItemsForPicker)
                    } else {
                        null
                    },
                )
            } ?: Pair(null, null)

            // Same construction as the deposit section, driven by showBetLimit and the bet values.
            val (betLimitPeriods, betLimitValues) = promptOnLogin?.let { prompt ->
                val period = GamblingPeriodType.Day
                val value = predefinedValues.betTextValue(period)

                Pair(
                    first = if (prompt.showBetLimit) {
                        Pair(
                            first = period.toChooserItemNew(
                                isCalendarBase = predefinedValues.bet?.isCalendarBase == true,
                            ),
                            second = value,
                        )
                    } else {
                        null
                    },
                    second = if (prompt.showBetLimit) {
                        val dailyValuesItemsForPicker = predefinedValues.betDefaultValues(period)
                        Pair(dailyValuesItemsForPicker.firstOrNull { it.text == value }, dailyValuesItemsForPicker)
                    } else {
                        null
                    },
                )
            } ?: Pair(null, null)

            // Same construction as the deposit section, driven by showLossLimit and the loss
            // values.
            val (lossLimitPeriods, lossLimitValues) = promptOnLogin?.let { prompt ->
                val period = GamblingPeriodType.Day
                val value = predefinedValues.lossTextValue(period)

                Pair(
                    first = if (prompt.showLossLimit) {
                        Pair(
                            first = period.toChooserItemNew(
                                isCalendarBase = predefinedValues.loss?.isCalendarBase == true,
                            ),
                            second = value,
                        )
                    } else {
                        null
                    },
                    second = if (prompt.showLossLimit) {
                        val dailyValuesItemsForPicker = predefinedValues.lossDefaultValues(period)
                        Pair(dailyValuesItemsForPicker.firstOrNull { it.text == value }, dailyValuesItemsForPicker)
                    } else {
                        null
                    },
                )
            } ?: Pair(null, null)

            // Same construction as the deposit section, driven by showTimeLimit and the time
            // values.
            val (timeLimitPeriods, timeLimitValues) = promptOnLogin?.let { prompt ->
                val period = GamblingPeriodType.Day
                val value = predefinedValues.timeTextValue(period)
                Pair(
                    first = if (prompt.showTimeLimit) {
                        Pair(
                            first = period.toChooserItemNew(
                                isCalendarBase = predefinedValues.time?.isCalendarBase == true,
                            ),
                            second = value,
                        )
                    } else {
                        null
                    },
                    second = if (prompt.showTimeLimit) {
                        val dailyValuesItemsForPicker = predefinedValues.timeDefaultValues(period)
                        Pair(dailyValuesItemsForPicker.firstOrNull { it.text == value }, dailyValuesItemsForPicker)
                    } else {
                        null
                    },
                )
            } ?: Pair(null, null)

            // One write publishes all four sections together, so the UI never sees a partly loaded
            // prompt; predefinedValues is kept for later period switches.
            updateState(
                predefinedValues = predefinedValues,
                depositLimitPeriods = depositLimitPeriods,
                depositLimitValues = depositLimitValues,
                betLimitPeriods = betLimitPeriods,
                betLimitValues = betLimitValues,
                lossLimitPeriods = lossLimitPeriods,
                lossLimitValues = lossLimitValues,
                timeLimitPeriods = timeLimitPeriods,
                timeLimitValues = timeLimitValues,
            )
        }
    }

    /**
     * Returns null when the text is missing or not a number, or when the period is null, so that
     * limit is sent as null. Otherwise exactly one field is filled, chosen by period: "50" with
     * Week gives FinancialLimit(limit7Days = 50.0).
     */
    private fun financialLimitOf(
        period: GamblingPeriodType?,
        value: String?,
    ): SetPromptLimitsRequest.FinancialLimit? {
        val valueToDouble = value?.toDoubleOrNull() ?: return null
        return if (period != null) {
            when (period) {
                GamblingPeriodType.Day -> SetPromptLimitsRequest.FinancialLimit(limit1Day = valueToDouble)
                GamblingPeriodType.Week -> SetPromptLimitsRequest.FinancialLimit(limit7Days = valueToDouble)
                GamblingPeriodType.Month -> SetPromptLimitsRequest.FinancialLimit(limit30Days = valueToDouble)
                GamblingPeriodType.Year -> SetPromptLimitsRequest.FinancialLimit(limitAnnual = valueToDouble)
            }
        } else null
    }

    /**
     * Works like financialLimitOf but parses an integer, so "2.5" or "" return null; "3" with Day
     * gives TimeLimit(limit1Day = 3).
     */
    private fun timeLimitOf(
        period: GamblingPeriodType?,
        value: String?,
    ): SetPromptLimitsRequest.TimeLimit? {
        val valueToInt = value?.toIntOrNull() ?: return null
        return if (period != null) {
            when (period) {
                GamblingPeriodType.Day -> SetPromptLimitsRequest.TimeLimit(limit1Day = valueToInt)
                GamblingPeriodType.Week -> SetPromptLimitsRequest.TimeLimit(limit7Days = valueToInt)
                GamblingPeriodType.Month -> SetPromptLimitsRequest.TimeLimit(limit30Days = valueToInt)
                GamblingPeriodType.Year -> SetPromptLimitsRequest.TimeLimit(limitAnnual = valueToInt)
            }
        } else null
    }

    /**
     * Sends the text value held in each period pair, not the picker selection, so typed values are
     * what go out. Hidden sections stay null. Each call starts its own collection in
     * viewModelScope; nothing here blocks repeated calls.
     */
    fun submitLimits() {
        val depositLimit = currentState.depositLimitPeriods?.let {
            // data is cast to GamblingPeriodType?, so a chooser whose data is null yields no
            // limit.
            financialLimitOf(it.first.data as GamblingPeriodType?, it.second)
        }
        val lossLimit = currentState.lossLimitPeriods?.let {
            financialLimitOf(it.first.data as GamblingPeriodType?, it.second)
        }
        val betLimit = currentState.betLimitPeriods?.let {
            financialLimitOf(it.first.data as GamblingPeriodType?, it.second)
        }
        val timeLimit = currentState.timeLimitPeriods?.let {
            timeLimitOf(it.first.data as GamblingPeriodType?, it.second)
        }
        // Arguments go in deposit, bet, loss, time order, which differs from the order they are
        // built above. Each emitted value sends one event. Any exception from the flow is caught
        // and shown as an error dialog, and then no event is sent.
        setPromptLimits
            .map(depositLimit, betLimit, lossLimit, timeLimit)
            .flowOn(Dispatchers.Default)
            .onEach { eventsChannel.send(Unit) }
            .catch {
                AppDialogManager.showError(it.extractErrorMessage())
            }
            .launchIn(viewModelScope)
    }

    /**
     * Switching period replaces the typed value with the predefined text for that period, or an
     * empty string when predefined values are not loaded or lack one, and swaps in that period's
     * presets. The section is written even if it was null before.
     */
    fun selectDepositPeriod(period: ChooserItemNew<GamblingPeriodType>) {
        val type = period.data as GamblingPeriodType?
        val predefinedValues = currentState.predefinedValues
        val value = predefinedValues?.depositTextValue(type).orEmpty()
        val dailyValuesItemsForPicker = predefinedValues?.depositDefaultValues(type).orEmpty()
        updateState(
            depositLimitPeriods = Pair(
                first = period,
                second = value,
            ),
            depositLimitValues = Pair(
                first = dailyValuesItemsForPicker.firstOrNull { it.text == value },
                second = dailyValuesItemsForPicker,
            ),
        )
    }

    /**
     * Follows selectDepositPeriod, applied to the bet section and its values.
     */
    fun selectBetPeriod(period: ChooserItemNew<GamblingPeriodType>) {
        val type = period.data as GamblingPeriodType?
        val predefinedValues = currentState.predefinedValues
        val value = predefinedValues?.betTextValue(type).orEmpty()
        val dailyValuesItemsForPicker = predefinedValues?.betDefaultValues(type).orEmpty()
        updateState(
            betLimitPeriods = Pair(
                first = period,
                second = value,
            ),
            betLimitValues = Pair(
                first = dailyValuesItemsForPicker.firstOrNull { it.text == value },
                second = dailyValuesItemsForPicker,
            ),
        )
    }

    /**
     * Follows selectDepositPeriod, applied to the loss section and its values.
     */
    fun selectLossPeriod(period: ChooserItemNew<GamblingPeriodType>) {
        val type = period.data as GamblingPeriodType?
        val predefinedValues = currentState.predefinedValues
        val value = predefinedValues?.lossTextValue(type).orEmpty()
        val dailyValuesItemsForPicker = predefinedValues?.lossDefaultValues(type).orEmpty()
        updateState(
            lossLimitPeriods = Pair(
                first = period,
                second = value,
            ),
            lossLimitValues = Pair(
                first = dailyValuesItemsForPicker.firstOrNull { it.text == value },
                second = dailyValuesItemsForPicker,
            ),
        )
    }

    /**
     * Follows selectDepositPeriod for the time section. showTimeError is not recomputed here, so
     * the previous flag stays until setTimeValue runs again.
     */
    fun selectTimePeriod(period: ChooserItemNew<GamblingPeriodType>) {
        val type = period.data as GamblingPeriodType?
        val predefinedValues = currentState.predefinedValues
        val value = predefinedValues?.timeTextValue(type).orEmpty()
        val durationValuesItemsForPicker = predefinedValues?.timeDefaultValues(type).orEmpty()
        updateState(
            timeLimitPeriods = Pair(
                first = period,
                second = value,
            ),
            timeLimitValues = Pair(
                first = durationValuesItemsForPicker.firstOrNull { it.text == value },
                second = durationValuesItemsForPicker,
            ),
        )
    }

    /**
     * Does nothing while the section has no period, that is before loading or when the brand hides
     * bet limits. Free text is stored as typed; if it matches no preset, the selection becomes
     * null while the preset list stays.
     */
    fun setBetValue(value: String) {
        val period = currentState.betLimitPeriods?.first
        val values = currentState.betLimitValues?.second
        val currentValue = values?.firstOrNull { it.text == value }

        if (period != null) {
            updateState(
                betLimitPeriods = Pair(
                    first = period,
                    second = value,
                ),
                betLimitValues = Pair(
                    first = currentValue,
                    second = values.orEmpty(),
                ),
            )
        }
    }

    /**
     * Same rules as setBetValue, applied to the deposit section.
     */
    fun setDepositValue(value: String) {
        val period = currentState.depositLimitPeriods?.first
        val values = currentState.depositLimitValues?.second
        val currentValue = values?.firstOrNull { it.text == value }

        if (period != null) {
            updateState(
                depositLimitPeriods = Pair(
                    first = period,
                    second = value,
                ),
                depositLimitValues = Pair(
                    first = currentValue,
                    second = values.orEmpty(),
                ),
            )
        }
    }

    /**
     * Same rules as setBetValue, applied to the loss section.
     */
    fun setLossValue(value: String) {
        val period = currentState.lossLimitPeriods?.first
        val values = currentState.lossLimitValues?.second
        val currentValue = values?.firstOrNull { it.text == value }

        if (period != null) {
            updateState(
                lossLimitPeriods = Pair(
                    first = period,
                    second = value,
                ),
                lossLimitValues = Pair(
                    first = currentValue,
                    second = values.orEmpty(),
                ),
            )
        }
    }

    /**
     * Same rules as setBetValue, but it also validates the hours against the chosen period.
     */
    fun setTimeValue(value: String) {
        val period = currentState.timeLimitPeriods?.first
        val values = currentState.timeLimitValues?.second
        val currentValue = values?.firstOrNull { it.text == value }

        if (period != null) {
            val nextValue = value.parseIntOrZero()
            // The error is set when the parsed hours are zero or less or exceed the period's
            // maxHours. If a period's maxHours were 24, "25" would set it and "8" would clear it;
            // while it is set, updateState keeps submit disabled.
            val shouldShowError = nextValue <= 0 || nextValue > (period.data as GamblingPeriodType?)?.maxHours.intOrZero()
            updateState(
                timeLimitPeriods = Pair(
                    first = period,
                    second = value,
                ),
                timeLimitValues = Pair(
                    first = currentValue,
                    second = values.orEmpty(),
                ),
                showTimeError = shouldShowError,
            )
        }
    }

    /**
     * Every section parameter defaults to its current value, so callers pass only what changes.
     * showLoading and error default to false and null instead, so every call clears them unless
     * they are passed.
     */
    private fun updateState(
        predefinedValues: LoginPromptLimitsEntity? = currentState.predefinedValues,
        depositLimitPeriods: Pair<ChooserItemNew<GamblingPeriodType>, String>? = currentState.depositLimitPeriods,
        depositLimitValues: Pair<ChooserItemNew<String>?, List<ChooserItemNew<String>>>? = currentState.depositLimitValues,
        betLimitPeriods: Pair<ChooserItemNew<GamblingPeriodType>, String>? = currentState.betLimitPeriods,
        betLimitValues: Pair<ChooserItemNew<String>?, List<ChooserItemNew<String>>>? = currentState.betLimitValues,
        lossLimitPeriods: Pair<ChooserItemNew<GamblingPeriodType>, String>? = currentState.lossLimitPeriods,
        lossLimitValues: Pair<ChooserItemNew<String>?, List<ChooserItemNew<String>>>? = currentState.lossLimitValues,
        timeLimitPeriods: Pair<ChooserItemNew<GamblingPeriodType>, String>? = currentState.timeLimitPeriods,
        timeLimitValues: Pair<ChooserItemNew<String>?, List<ChooserItemNew<String>>>? = currentState.timeLimitValues,
        showTimeError: Boolean = currentState.showTimeError,
        showLoading: Boolean = false,
        error: String? = null,
    ) = mutableState.update {
        // In the button rule ?: binds tighter than >, so a null section counts as 1 and passes.
        // Only a present section with a non-positive parsed value blocks submit: deposit "0"
        // disables it, while a hidden loss section does not.
        it.copy(
            predefinedValues = predefinedValues,
            depositLimitPeriods = depositLimitPeriods,
            depositLimitValues = depositLimitValues,
            betLimitPeriods = betLimitPeriods,
            betLimitValues = betLimitValues,
            lossLimitPeriods = lossLimitPeriods,
            lossLimitValues = lossLimitValues,
            timeLimitPeriods = timeLimitPeriods,
            timeLimitValues = timeLimitValues,
            showTimeError = showTimeError,
            // Every shown limit needs a positive value; the time limit must also be within range.
            enableSetPromptsButton = lossLimitPeriods?.second?.parseDoubleOrZero() ?: 1.0 > 0 &&
                depositLimitPeriods?.second?.parseDoubleOrZero() ?: 1.0 > 0 &&
                betLimitPeriods?.second?.parseDoubleOrZero() ?: 1.0 > 0 &&
                (timeLimitPeriods?.second?.parseIntOrZero() ?: 1 > 0 && !showTimeError),
            showLoading = showLoading,
            error = error,
        )
    }
}
