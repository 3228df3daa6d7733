/*
 * Lets the user edit one weekday's repeating access limit on a local copy and hands that copy to
 * onSave only when it differs from the day passed in. The enable switch, the all-day toggle and
 * the two time pickers each replace the copy through copy(), and each edit resets or adjusts the
 * fields that depend on it. The option list and the Save button's enabled state are derived from
 * the copy. Which picker is open is held in two flags, and every picker callback clears both.
 */
package com.selvetia.casino.feature.garririo.dynamics.accesslimit.repetitive

import accesslimit.ui.accessLimitEnableDisableSwitch
import accesslimit.ui.accessLimitTimePicker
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
import androidx.compose.ui.Modifier
import casino.ui.buttons.ConfirmButton
import com.selvetia.app.ui.components.dialogs.Time
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitRepetitiveDayEntity
import com.selvetia.data.prefs.TranslationsPrefService
import app.promo.AppColors.spacing
import app.mapper.toDayStatusItems
import app.casino.menu.SettingsMenuSection
import app.authentication.base.BaseScreen

@Composable
fun AccessLimitAddRepetitiveDayScreen(
    dayData: AccessLimitRepetitiveDayEntity,
    modifier: Modifier = Modifier,
    onSave: (AccessLimitRepetitiveDayEntity) -> Unit = {}
) {
    // Keyed on dayData, so when the caller passes a different day, any unsaved edits are dropped
    // and editing starts over from the new value.
    var changedDayData by remember(dayData) { mutableStateOf(dayData) }
    var isStartTimePickerVisible by remember { mutableStateOf(false) }
    var isEndTimePickerVisible by remember { mutableStateOf(false) }
    // Re-created whenever the copy's all-day flag changes, so it follows edits made through copy()
    // as well as the toggle.
    var isAllDaySelected by remember(changedDayData.isInactiveAllDay) {
        mutableStateOf(changedDayData.isInactiveAllDay)
    }
    // Save is enabled only while the edited copy differs from the passed-in day, so reverting
    // every edit disables it again.
    val repeatButtonState by remember(dayData, changedDayData) {
        derivedStateOf {
            changedDayData != dayData
        }
    }
    // Starts from dayData rather than the copy, and only re-syncs when the incoming day's enabled
    // flag changes.
    var isRepeatEnabled by remember(dayData.isEnabled) { mutableStateOf(dayData.isEnabled) }
    // The menu rows are rebuilt from the copy each time the copy or the switch state changes.
    val accessLimitOptions by remember(changedDayData, isRepeatEnabled) {
        mutableStateOf(changedDayData.toDayStatusItems())
    }

    BaseScreen(
        modifier = modifier.padding(spacing()).fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Flipping the switch also clears the all-day flag and both times, so the range must
            // be set again after re-enabling.
            accessLimitEnableDisableSwitch(
                label = dayData.weekDay.text,
                checked = isRepeatEnabled,
                onCheckedChange = {
                    isRepeatEnabled = it
                    changedDayData = changedDayData.copy(
                        isEnabled = isRepeatEnabled,
                        inactiveAllDay = false,
                        startTime = null,
                        endTime = null
                    )
                }
            )
            // Selecting an item with id 1 opens the start picker and id 2 opens the end picker;
            // any other id closes both. Toggling all-day closes the pickers and clears both times.
            SettingsMenuSection(
                menuItems = accessLimitOptions,
                modifier = Modifier.weight(1f),
                title = TranslationsPrefService.general.range,
                showDivider = false,
                onItemSelected = {
                    isStartTimePickerVisible = it.id == 1
                    isEndTimePickerVisible = it.id == 2
                },
                onToggleChange = { _, isChecked ->
                    isStartTimePickerVisible = false
                    isEndTimePickerVisible = false
                    isAllDaySelected = isChecked
                    changedDayData = changedDayData.copy(
                        inactiveAllDay = isAllDaySelected,
                        startTime = null,
                        endTime = null
                    )
                }
            )
            ConfirmButton(
                modifier = Modifier.padding(top = spacing()).fillMaxWidth(),
                enabled = repeatButtonState
            ) {
                // Rechecked on click so a stale click cannot save an unchanged day.
                if (repeatButtonState) onSave(changedDayData)
            }
        }
    }

    // Each picker is drawn after the screen content, and only one flag is set at a time by
    // onItemSelected.
    if (isStartTimePickerVisible) {
        accessLimitTimePicker(
            time = changedDayData.startTime ?: Time(),
            onDismiss = {
                isStartTimePickerVisible = false
                isEndTimePickerVisible = false
            },
            onConfirm = {
                // Keeps the end time after the newly chosen start time
                val selectedChangedEndTime = changedDayData.endTime ?: Time.defaultTime()
                changedDayData = changedDayData.copy(
                    startTime = it,
                    endTime = if (selectedChangedEndTime.hour <= it.hour) {
                        // Pushes the end one hour past the new start. For example, with an end of
                        // 10:xx and a new start of 14:00, the end becomes 15:xx and its minutes
                        // are kept.
                        changedDayData.endTime?.copy(hour = it.hour + 1)
                    } else {
                        // The end hour is already later than the new start, so the end time is
                        // kept as it was.
                        selectedChangedEndTime
                    }
                )
                isStartTimePickerVisible = false
                isEndTimePickerVisible = false
            }
        )
    }

    if (isEndTimePickerVisible) {
        accessLimitTimePicker(
            time = changedDayData.endTime ?: Time.defaultTime(),
            onDismiss = {
                isStartTimePickerVisible = false
                isEndTimePickerVisible = false
            },
            onConfirm = {
                // Keeps the start time before the newly chosen end time
                val selectedChangedStartTime = changedDayData.startTime ?: Time()
                changedDayData = changedDayData.copy(
                    startTime = if (selectedChangedStartTime.hour >= it.hour) {
                        // Pulls the start one hour before the new end. For example, with a start
                        // of 14:xx and a new end of 12:00, the start becomes 11:xx.
                        changedDayData.startTime?.copy(hour = it.hour - 1)
                    } else {
                        // The start hour is already earlier than the new end, so the start time is
                        // kept as it was.
                        selectedChangedStartTime
                    },
                    endTime = it
                )
                isStartTimePickerVisible = false
                isEndTimePickerVisible = false
            }
        )
    }
}
