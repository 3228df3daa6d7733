/*
 * Immutable form state holding a country code, the phone number and its validity flag, a date that
 * defaults to today(), selectable time periods and optional texts, plus the loading and error
 * fields UiState requires.
 */
package app.selritia

import app.settings.model.ChooserItemEntity
import app.util4.today
import state.UiState
import java.util.Calendar

data class SelriTiaState(
    val countryCode: String = "+7",
    val phoneNumber: String = "",
    val phoneNumberIsValid: Boolean = false,
    val date: Calendar = today(),
    val currentChosenTime: ChooserItemEntity? = null,
    val bodyText: String? = null,
    val timePeriods: List<ChooserItemEntity> = listOf(),
    val successMessage: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
