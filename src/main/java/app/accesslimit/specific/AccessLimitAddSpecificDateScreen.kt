/*
 * Lets the user edit an access-limit range, made of a start and end date plus a start and end
 * time, and passes the result to onSubmit. One local entity state holds the range being edited.
 * Each picker reads from that state and writes a copied entity back, which recomputes the menu
 * rows and whether the submit button is enabled. Four visibility flags decide which picker is
 * shown: the menu sets them by row id, and each confirm or dismiss clears its pair. Time picks
 * that would not leave the start before the end are refused with a dialog, while date picks move
 * the other end along.
 */
package app.accesslimit.specific

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import accesslimit.ui.accessLimitDatePicker
import accesslimit.ui.accessLimitTimePicker
import app.authentication.base.BaseScreen
import app.casino.menu.DoubleActionMenu
import app.mapper.toSpecificDateItems
import casino.ui.buttons.ConfirmButton
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitSpecificDateRangeEntity
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.today
import spacer.ColumnSpacer
import app.promo.AppColors
import ui.datepicker.showContextDialog

@Composable
fun AccessLimitAddSpecificDateScreen(
    modifier: Modifier = Modifier,
    entity: AccessLimitSpecificDateRangeEntity? = null,
    onSubmit: (entity: AccessLimitSpecificDateRangeEntity) -> Unit = {}
) {
    BaseScreen(modifier = modifier
        .fillMaxSize()
        .padding(AppColors.contentSpacing())) {
        // The date flags are set together from one row id, so at most one of them is true after a
        // menu tap. The same holds for the time flags below.
        var isFromDatePickerVisible by remember { mutableStateOf(false) }
        var isToDatePickerVisible by remember { mutableStateOf(false) }

        var isStartTimePickerVisible by remember { mutableStateOf(false) }
        var isEndTimePickerVisible by remember { mutableStateOf(false) }
        // remember has no key here, so the parameter only seeds the state on first composition; a
        // different entity passed on a later recomposition does not replace edits in progress.
        var entity by remember {
            // With no entity passed in, editing starts from createDefault(), which is also the
            // baseline the submit check compares against.
            mutableStateOf(entity ?: AccessLimitSpecificDateRangeEntity.createDefault())
        }

        val context = LocalContext.current
        // Keyed on entity, so every copy written back by a picker rebuilds the menu rows.
        val rangeList by remember(entity) {
            derivedStateOf {
                entity.toSpecificDateItems()
            }
        }
        // Submit stays disabled until the range differs, by !=, from a freshly created default;
        // setting values equal to the defaults also keeps it disabled.
        val isSubmitButtonEnabled by remember(entity) {
            derivedStateOf {
                entity != AccessLimitSpecificDateRangeEntity.createDefault()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Row id 0 opens the picker for the start and id 1 the one for the end. Any other id
            // closes both pickers of that kind.
            DoubleActionMenu(
                menuItems = rangeList,
                modifier = Modifier.fillMaxWidth(),
                title = TranslationsPrefService.general.range,
                onFirstAction = {
                    isFromDatePickerVisible = it.id == 0
                    isToDatePickerVisible = it.id == 1
                },
                onSecondAction = {
                    isStartTimePickerVisible = it.id == 0
                    isEndTimePickerVisible = it.id == 1
                }
            )
            ColumnSpacer()
            // Sends whatever entity is current at click time; nothing is validated here beyond the
            // enabled flag.
            ConfirmButton(
                modifier = Modifier
                    .padding(top = AppColors.contentSpacing())
                    .fillMaxWidth(),
                enabled = isSubmitButtonEnabled,
                onClick = { onSubmit(entity) }
            )

            // The start time must end up strictly before the end time, so an equal value is
            // refused too. For example, with the end at 10:00, picking 10:00 or 10:30 shows the
            // wrong-start dialog.
            if (isStartTimePickerVisible) {
                val date = entity.dateFromOrDefault
                accessLimitTimePicker(
                    time = date.time,
                    onDismiss = {
                        isStartTimePickerVisible = false
                        isEndTimePickerVisible = false
                    },
                    onConfirm = { startTime ->
                        val endTime = entity.dateToOrDefault.time
                        Log.d("startTime", "$startTime $endTime")

                        if (startTime >= endTime) {
                            // The flags are not cleared on this branch, so the picker stays open
                            // for another choice.
                            context.showContextDialog(
                                title = TranslationsPrefService.account.wrongStartTimeTitle,
                                message = TranslationsPrefService.account.wrongStartTimeMessage,
                                positiveText = null,
                                negativeText = TranslationsPrefService.general.okButton,
                                cancelable = false,
                                negativeButtonAction = { it.dismiss() }
                            )
                        } else {
                            // Only the time of dateFrom is replaced; dateFromOrDefault supplies a
                            // base when dateFrom is unset.
                            entity = entity.copy(
                                dateFrom = entity.dateFromOrDefault.copy(time = startTime)
                            )
                            isStartTimePickerVisible = false
                            isEndTimePickerVisible = false
                        }
                    },
                )
            }

            // Mirrors the start-time check: an end at or before the start time is refused and the
            // picker stays open.
            if (isEndTimePickerVisible) {
                val date = entity.dateToOrDefault
                accessLimitTimePicker(
                    time = date.time,
                    onDismiss = {
                        isStartTimePickerVisible = false
                        isEndTimePickerVisible = false
                    },
                    onConfirm = { endTime ->
                        val startTime = entity.dateFromOrDefault.time
                        Log.d("startTime", "$startTime $endTime")

                        if (endTime <= startTime) {
                            context.showContextDialog(
                                title = TranslationsPrefService.account.wrongEndTimeTitle,
                                message = TranslationsPrefService.account.wrongEndTimeMessage,
                                positiveText = null,
                                negativeText = TranslationsPrefService.general.okButton,
                                cancelable = false,
                                negativeButtonAction = { it.dismiss() }
                            )
                        } else {
                            // Only the time of dateTo changes, on top of dateToOrDefault.
                            entity = entity.copy(
                                dateTo = entity.dateToOrDefault.copy(time = endTime)
                            )
                            isStartTimePickerVisible = false
                            isEndTimePickerVisible = false
                        }
                    },
                )
            }

            if (isFromDatePickerVisible) {
                val date = entity.dateFromOrDefault
                // With no end date set, maxDate is null and the start date has no upper limit.
                val maxDate = entity.dateTo?.date?.timeInMillis
                // The start date cannot be earlier than today().
                val minDate = today().timeInMillis
                accessLimitDatePicker(
                    date = date,
                    minDateMillis = minDate,
                    maxDateMillis = maxDate,
                    onDismiss = {
                        isToDatePickerVisible = false
                        isFromDatePickerVisible = false
                    },
                    onDateSelected = { newFromDate ->
                        val currentToDate = entity.dateTo
                        val updatedToDate = if (newFromDate >= currentToDate) {
                            // If the new start is on or after the current end, the end moves to
                            // the same value, keeping start not after end.
                            newFromDate
                        } else {
                            // Otherwise the end date is kept as it is.
                            currentToDate
                        }
                        entity = entity.copy(
                            dateFrom = newFromDate,
                            dateTo = updatedToDate
                        )
                        isToDatePickerVisible = false
                        isFromDatePickerVisible = false
                    }
                )
            }

            if (isToDatePickerVisible) {
                val date = entity.dateToOrDefault
                // The end date cannot be earlier than the current start date; if none is set,
                // minDate is null. Unlike the start picker, there is no upper bound.
                val minDate = entity.dateFrom?.date?.timeInMillis

                accessLimitDatePicker(
                    date = date,
                    minDateMillis = minDate,
                    onDismiss = {
                        isToDatePickerVisible = false
                        isFromDatePickerVisible = false
                    },
                    onDateSelected = { newToDate ->
                        val currentFromDate = entity.dateFrom
                        val updatedFromDate = if (newToDate <= currentFromDate) {
                            // If the new end is on or before the current start, the start moves to
                            // the same value.
                            newToDate
                        } else {
                            // Otherwise the start date is kept as it is.
                            currentFromDate
                        }
                        entity = entity.copy(
                            dateFrom = updatedFromDate,
                            dateTo = newToDate
                        )
                        isToDatePickerVisible = false
                        isFromDatePickerVisible = false
                    }
                )
            }
        }
    }
}
