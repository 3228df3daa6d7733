/*
 * Holds the form state for booking a call (phone number, date, time slot and message) and sends
 * the booking through a use case. Each setter goes through updateState, which copies the current
 * state and replaces only the fields it is given. The offered slots come from the time strings
 * passed to setTimeList, which setDate trims to the hours still ahead when the date is today.
 * submitBooking reads the state as it stands and writes loading, error or success back into it.
 */
package com.selvetia.casino.feature.selritia

import androidx.lifecycle.viewModelScope
import app.selritia.SelriTiaState
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.contact.SelriTiaData
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings.model.ChooserItemEntity
import account.SelriTiaUseCase
import app.util4.getHourOfDay
import app.util4.getMinute
import app.util4.isToday
import app.util4.today

class SelriTiaViewModel(
    private val userSharedObservable: StateFlow<UserShared?>,
    private val selriTia: SelriTiaUseCase,
) : BaseMviViewModel<SelriTiaState>() {

    /**
     * Built on first read, so the stored mobile number is read once and later changes to
     * userSharedObservable do not reach the form.
     */
    private val state by lazy { createInitialState() }

    /**
     * Empty until setTimeList is called; getAvailableTimes treats each position in it as an hour
     * of the day.
     */
    private var timeList = emptyArray<String>()

    override val initialState: SelriTiaState get() = state

    /**
     * Data fields default to their current values, but showLoading, error and successMessage reset
     * on every call. So any edit clears a shown error or success and ends loading.
     */
    private fun updateState(
        phoneNumber: String = currentState.phoneNumber,
        phoneNumberIsValid: Boolean = currentState.phoneNumberIsValid,
        timePeriods: List<ChooserItemEntity> = currentState.timePeriods,
        date: Calendar = currentState.date,
        chosenTime: ChooserItemEntity? = currentState.currentChosenTime,
        body: String? = currentState.bodyText,
        showLoading: Boolean = false,
        error: String? = null,
        successMessage: String? = null,
    ) {
        mutableState.update {
            it.copy(
                phoneNumber = phoneNumber,
                phoneNumberIsValid = phoneNumberIsValid,
                date = date,
                currentChosenTime = chosenTime,
                bodyText = body,
                timePeriods = timePeriods,
                successMessage = successMessage,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    fun setTimeList(timeList: Array<String>) {
        this.timeList = timeList
        setDate(currentState.date)
        // setDate runs first so timePeriods is rebuilt from the new list before its first slot is
        // chosen; late in the day today offers none, and no slot is chosen.
        updateState(
            chosenTime = currentState.timePeriods.firstOrNull(),
        )
    }

    fun submitBooking() {
        val bookADemoCall = SelriTiaData(
            mobileNumber = currentState.phoneNumber,
            date = currentState.date,
            body = currentState.bodyText.orEmpty(),
            chosenTime = currentState.currentChosenTime,
        )
        // The booking is captured before launch, so edits made during the request do not change
        // it. An exception that escapes the flow reaches ExceptionLogger, which only prints its
        // stack trace.
        viewModelScope.launch(Dispatchers.IO + ExceptionLogger()) {
            // onStart turns loading on, and the error or success update that follows turns it off
            // through updateState's defaults.
            selriTia.selriTia(bookADemoCall)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { updateState(error = it.errorMessage) }
                .catch { updateState(error = it.message) }
                .collect { success ->
                    updateState(successMessage = success)
                }
        }
    }

    fun setDate(date: Calendar) {
        // Ids are positions in the offered list, not hours. For example, today at 14:45 the list
        // starts at index 15, so id 0 names timeList[15].
        val times = getAvailableTimes(date).mapIndexed { index, timeString ->
            ChooserItemEntity(
                id = index,
                name = timeString,
            )
        }
        // The chosen time is kept as it is, even if it is not among the new periods.
        updateState(timePeriods = times, date = date)
    }

    fun setMessage(message: String?) = updateState(body = message)

    fun setSelectedTime(time: ChooserItemEntity) = updateState(chosenTime = time)

    /**
     * A null number is stored as an empty string.
     */
    fun setPhoneNumber(phoneNumber: String?) = updateState(phoneNumber = phoneNumber.orEmpty())

    fun setPhoneNumberValid(valid: Boolean) = updateState(phoneNumberIsValid = valid)

    /**
     * The class is both its own context key and the handler, so adding it to the launch context
     * installs it.
     */
    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) =
            exception.printStackTrace()
    }

    private fun createInitialState(): SelriTiaState {
        // The field holds the whole number, its country code included, as the player types it.
        val phone = userSharedObservable.value?.mobileNumber.orEmpty()
        // The number counts as valid only when a stored number was found; with none, the field
        // starts empty and invalid.
        return SelriTiaState(
            phoneNumber = phone,
            phoneNumberIsValid = phone.isNotEmpty(),
        )
    }

    // For today only the slots from the current hour on are offered, or from the next one past half an hour
    private fun getAvailableTimes(date: Calendar): Array<String> {
        return if (date.isToday()) {
            val now = today()
            // Exactly half past stays on the current hour: at 14:30 the index is 14, and at 14:31
            // it is 15.
            val startingTimeIndex = if (now.getMinute() > 30) now.getHourOfDay() + 1 else now.getHourOfDay()
            timeList.copyOfRange(startingTimeIndex, timeList.size)
        } else {
            timeList
        }
    }
}
