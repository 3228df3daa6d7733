/*
 * Holds the state of the access-limit screen. On creation it loads an overview, and depending on
 * its flags it fetches the current limits and the pending limits. It keeps an editable copy of the
 * limits beside a saved copy and sends the edited copy to be saved. Every load follows one
 * pattern: a flow launched in viewModelScope sets loading when it starts, records a network or
 * generic error message, and writes each emitted value through updateState. The save methods first
 * write the limit type and password into the editable copy and only then call saveLimitChanges,
 * which reads that copy.
 */
package com.selvetia.casino.feature.garririo.dynamics.accesslimit

import accesslimit.ConfirmAction
import accesslimit.DismissAction
import accesslimit.ResultMapper
import accesslimit.ShowSheetAction
import accesslimit.ui.AccessLimitState
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitRepetitiveDayEntity
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitSpecificDateRangeEntity
import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitType
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.util4.removeFirstMatch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import obrovik.AccessLimitDataEntity
import obrovik.AccessLimitOverviewEntity
import obrovik.AccessLimitRepetitiveEntity

class AccessLimitViewModel(
    private val getAccessOverview: ShowSheetAction,
    private val getAccessLimits: ConfirmAction,
    private val getAccessLimitsPending: DismissAction,
    private val saveAccessLimits: ResultMapper,
) : BaseMviViewModel<AccessLimitState>() {

    override val initialState: AccessLimitState by lazy {
        AccessLimitState()
    }

    /**
     * The password is kept in Compose state outside AccessLimitState, and it is cleared after a
     * successful save and on restore.
     */
    private val password = mutableStateOf("")

    val passwordValue: String
        get() = password.value

    /**
     * Edits and saves start from the editable limit, or from a fresh AccessLimitDataEntity when
     * none is loaded or the overview cleared it.
     */
    private fun currentOrDefault() =
        currentState.currentAccessLimit ?: AccessLimitDataEntity()

    /**
     * Prints the stack trace of any exception that escapes the catch operators in the coroutines
     * launched with this handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, ex ->
        ex.printStackTrace()
    }

    private fun getPendingAccessLimit() {
        viewModelScope.launch(exceptionHandler) {
            getAccessLimitsPending()
                .onStart {
                    updateState(showLoading = true)
                }
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                }
                .catch {
                    updateState(error = it.message)
                }
                .collect {
                    // The pending limit is stored apart from the current and saved limits, so it
                    // never overwrites edits in progress.
                    updateState(pendingAccessLimit = it)
                }
        }
    }

    private fun getCurrentAccessLimit() {
        viewModelScope.launch(exceptionHandler) {
            getAccessLimits()
                .onStart {
                    updateState(showLoading = true)
                }
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                }
                .catch {
                    updateState(error = it.message)
                }
                .collect {
                    // Two copies are stored: edits change currentAccessLimit, while
                    // savedAccessLimit keeps the loaded value that restoreSavedAccessLimit goes
                    // back to.
                    updateState(
                        currentAccessLimit = it.copy(),
                        savedAccessLimit = it.copy()
                    )
                }
        }
    }

    private fun saveLimitChanges() {
        viewModelScope.launch(exceptionHandler) {
            // The save flow is built from the editable limit, including the password that
            // saveSpecificDates or saveRepetitive just put into it.
            val saveLimits = saveAccessLimits.map(currentOrDefault())
            saveLimits
                .onStart {
                    updateState(showLoading = true)
                }
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                }
                .catch {
                    updateState(error = it.message)
                }
                .collect {
                    // After a success the password is cleared and the flag is raised, and the flag
                    // stays set until clearLimitChangeSuccess resets it.
                    updatePassword("")
                    updateState(limitChangeSuccess = it)
                }
        }
    }

    private fun updatePassword(value: String) {
        password.value = value
    }

    /**
     * The four limit and overview arguments default to their present values, but
     * limitChangeSuccess, showLoading and error default to false or null, so any call that leaves
     * them out clears them. For example, the collect that follows onStart's showLoading = true
     * turns loading back off.
     */
    private fun updateState(
        currentAccessLimit: AccessLimitDataEntity? = currentState.currentAccessLimit,
        savedAccessLimit: AccessLimitDataEntity? = currentState.savedAccessLimit,
        pendingAccessLimit: AccessLimitDataEntity? = currentState.pendingAccessLimit,
        accessLimitOverview: AccessLimitOverviewEntity? = currentState.accessLimitOverview,
        limitChangeSuccess: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null,
    ) = mutableState.update {
        // Writes through MutableStateFlow.update, so the new state is in place before the next
        // line runs.
        it.copy(
            currentAccessLimit = currentAccessLimit,
            savedAccessLimit = savedAccessLimit,
            pendingAccessLimit = pendingAccessLimit,
            accessLimitOverview = accessLimitOverview,
            limitChangeSuccess = limitChangeSuccess,
            showLoading = showLoading,
            error = error
        )
    }

    init {
        // Loading begins as soon as the view model is created.
        getOverview()
    }

    fun removeSpecificDate(index: Int) {
        // A negative id returns early, and ids are matched by value, not by position.
        if (index < 0) return
        currentOrDefault().run {
            val dates = specificDateLimits?.toMutableList() ?: return
            // State changes only when an entry with that id was removed. The remaining ids are not
            // renumbered: removing id 1 from ids 0, 1, 2 leaves ids 0 and 2.
            if (dates.removeFirstMatch { it.id == index }) {
                updateState(
                    currentAccessLimit = copy(
                        accessLimitType = AccessLimitType.SpecificDates,
                        specificDateLimits = dates
                    )
                )
            }
        }
    }

    fun restoreSavedAccessLimit() {
        updatePassword("")
        // A null saved limit makes the editable limit null too.
        currentState.savedAccessLimit.also {
            Log.d("AccessLimits", it.toString())
            updateState(
                currentAccessLimit = it?.copy()
            )
        }
    }

    fun setPassword(password: String) {
        updatePassword(password)
    }

    /** Drops the success flag once the screen has shown it; the rest of the state stays. */
    fun clearLimitChangeSuccess() = mutableState.update { it.copy(limitChangeSuccess = false) }

    /**
     * Both branches build a map with only dayData's entry, so the resulting repetitiveLimits holds
     * a single day keyed by its weekDay.
     */
    fun updateRepetitiveDay(dayData: AccessLimitRepetitiveDayEntity) {
        currentOrDefault().run {
            // With no repetitive data yet, a default AccessLimitRepetitiveEntity is used as the
            // base.
            val repetitive = repetitive ?: AccessLimitRepetitiveEntity()
            val map = repetitive.repetitiveLimits
            updateState(
                currentAccessLimit = copy(
                    repetitive = repetitive.copy(
                        repetitiveLimits = if (map.isNullOrEmpty()) {
                            mapOf(dayData.weekDay to dayData)
                        } else {
                            mapOf(dayData.weekDay to dayData)
                        }
                    )
                )
            )
        }
    }

    fun updateSpecificDate(specificDatesDataItem: AccessLimitSpecificDateRangeEntity) {
        currentOrDefault().run {
            val specificLimits = specificDateLimits?.toMutableList() ?: mutableListOf()
            // A new id appends the item with id set to the list size, so with three items it gets
            // id 3. A known id removes that entry and re-adds the item at the end with its former
            // index as id; an item found at index 1 moves to the end with id 1.
            val existing = specificLimits.indexOfFirst { it.id == specificDatesDataItem.id }
            if (existing == -1) {
                specificLimits.add(specificLimits.size, specificDatesDataItem.let {
                    it.copy(id = specificLimits.size)
                })
            } else {
                specificLimits.removeAt(existing)
                specificLimits.add(specificDatesDataItem.let {
                    it.copy(id = existing)
                })
            }
            updateState(
                currentAccessLimit = copy(
                    accessLimitType = AccessLimitType.SpecificDates,
                    specificDateLimits = specificLimits
                )
            )
        }
    }

    /**
     * Updates the date type and end date of the current repetitive limit, or of the given data if there is none.
     */
    fun updateRepetitiveEndDate(data: AccessLimitRepetitiveEntity) {
        currentOrDefault().run {
            updateState(
                currentAccessLimit = copy(
                    repetitive = (repetitive ?: data).copy(
                        dateType = data.dateType,
                        endDate = data.endDate
                    )
                )
            )
        }
    }

    fun getOverview() {
        viewModelScope.launch(exceptionHandler) {
            getAccessOverview
                .invoke()
                .onStart {
                    updateState(showLoading = true)
                }
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                }
                .catch {
                    updateState(error = it.message)
                }
                .collect {
                    updateState(accessLimitOverview = it)
                    // The overview is stored first. If it reports neither repetitive nor
                    // specific-date limits, both copies are cleared; otherwise the current limits
                    // are fetched.
                    if (it.hasRepetitive.not() && it.hasSpecificDates.not()) {
                        updateState(
                            currentAccessLimit = null,
                            savedAccessLimit = null
                        )
                    } else {
                        getCurrentAccessLimit()
                    }
                    // The pending fetch runs in its own coroutine, alongside the current-limit
                    // fetch.
                    if (it.accessLimitPendingType != null) {
                        getPendingAccessLimit()
                    }
                }
        }
    }

    /**
     * Switches to specific dates, drops any repetitive data and puts the password into the entity
     * to be sent. toMutableStateList copies the dates into a Compose snapshot list.
     */
    fun saveSpecificDates(data: List<AccessLimitSpecificDateRangeEntity>, password: String) {
        updateState(
            currentAccessLimit = currentOrDefault().copy(
                accessLimitType = AccessLimitType.SpecificDates,
                repetitive = null,
                specificDateLimits = data.toMutableStateList(),
                password = password
            )
        )
        // Has to follow the updateState call, since the save reads the editable limit that call
        // just wrote.
        saveLimitChanges()
    }

    /**
     * Mirrors saveSpecificDates: it switches to a repetitive limit and drops the specific dates
     * before saving.
     */
    fun saveRepetitive(data: AccessLimitRepetitiveEntity, password: String) {
        updateState(
            currentAccessLimit = currentOrDefault().copy(
                accessLimitType = AccessLimitType.Repetitive,
                repetitive = data,
                specificDateLimits = null,
                password = password
            )
        )
        saveLimitChanges()
    }
}
