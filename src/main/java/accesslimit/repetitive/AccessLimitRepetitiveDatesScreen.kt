/*
 * Shows a Compose form for editing a repeating access limit: a weekday menu, a radio group for the
 * date type, a password input, a confirm button and an optional date-picker dialog. The screen
 * keeps its own copy of the entity in `accessLimitEntity`, and each date-type or date change
 * replaces it with a copy. Choosing the end-date type opens the picker, and only the picker's
 * dismiss and confirm callbacks report the entity through `onLimitChange`. Confirmation needs a
 * non-empty code, and both the keyboard action and the button pass the current entity and code to
 * `onConfirm`.
 */
package accesslimit.repetitive

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.authentication.base.BaseScreen
import app.casino.menu.RadioGroup
import app.casino.menu.SettingsMenuSection
import app.forms.inputs.PasswordInput
import app.mapper.toDateTypeItems
import app.mapper.toWeekDayItems
import app.menu2.MenuItemState
import dimens.defaultSpacing
import dimens.INPUT_VERTICAL_PADDING
import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitDateType
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.daysFromToday
import garririo.components.ChangeLimitButton
import obrovik.AccessLimitRepetitiveEntity
import ui.datepicker.ComposeDatePicker

/**
 * Weekday taps go straight to `onItemClick` without touching the local entity, so the caller must
 * supply a new `initialEntity` for the weekday menu to change.
 */
@Composable
fun AccessLimitRepetitiveDatesScreen(
    initialEntity: AccessLimitRepetitiveEntity? = null,
    modifier: Modifier = Modifier,
    initialCode: String? = null,
    onItemClick: (MenuItemState) -> Unit = {},
    onLimitChange: (AccessLimitRepetitiveEntity) -> Unit = {},
    onCodeVerifyChange: (String) -> Unit = {},
    onConfirm: (AccessLimitRepetitiveEntity, String) -> Unit = { _, _ -> },
) {
    BaseScreen(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = defaultSpacing),
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        var showDatePicker = remember { mutableStateOf(false) }
        // Keyed on `initialEntity`, so a new entity from the caller throws away local edits; null
        // starts from a default entity.
        val accessLimitEntity = remember(initialEntity) { mutableStateOf(initialEntity ?: AccessLimitRepetitiveEntity()) }
        // Remembered with no key, so the fallback date is fixed at seven days after the first
        // composition.
        val defaultDate = remember { mutableLongStateOf(7.daysFromToday().timeInMillis) }
        // Re-created whenever the entity's date type changes, so it starts each time from the
        // entity's value.
        var dateType: AccessLimitDateType by remember(accessLimitEntity.value.dateType) {
            mutableStateOf(accessLimitEntity.value.dateType)
        }
        // Re-created when `endDate` changes; a null end date falls back to `defaultDate`.
        val currentDateTime = remember(accessLimitEntity.value.endDate) {
            mutableLongStateOf(accessLimitEntity.value.endDate ?: defaultDate.longValue)
        }
        val subscribe: MutableState<String?> = remember(initialCode) { mutableStateOf(initialCode) }
        // True only for a non-null, non-empty code, which makes the `!!` in both confirm paths
        // safe to reach.
        val isFinishEnable: Boolean by remember(subscribe.value) {
            derivedStateOf { !subscribe.value.isNullOrEmpty() }
        }
        // Rebuilt from the entity whenever it or `dateType` changes, so the radio items follow
        // each copy made below.
        val items: State<List<MenuItemState>> = remember(accessLimitEntity.value, dateType) {
            mutableStateOf(accessLimitEntity.value.toDateTypeItems())
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // `weight(1F)` gives the scrolling part the leftover height, which keeps the button
            // below it on screen.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(space = defaultSpacing),
            ) {
                SettingsMenuSection(
                    title = TranslationsPrefService.general.days,
                    menuItems = accessLimitEntity.value.repetitiveLimits.toWeekDayItems(),
                    onItemSelected = onItemClick,
                )
                RadioGroup(
                    title = TranslationsPrefService.general.date,
                    radioItems = items.value,
                    initialPage = items.value
                        .indexOfFirst { it.data == dateType }.takeIf { it != -1 } ?: 0,
                    onItemSelected = { item ->
                        val type = item.data as? AccessLimitDateType ?: AccessLimitDateType.default
                        showDatePicker.value = type == AccessLimitDateType.EndDate
                        dateType = type
                        accessLimitEntity.value = accessLimitEntity.value.copy(
                            dateType = dateType,
                            endDate = if (type != AccessLimitDateType.NoEndDate) {
                                // Any type except `NoEndDate` keeps the existing end date, and
                                // `NoEndDate` clears it. A radio change alone does not call
                                // `onLimitChange`.
                                accessLimitEntity.value.endDate
                            } else null
                        )
                    },
                )
                // Each keystroke stores the code locally and forwards it through
                // `onCodeVerifyChange`.
                PasswordInput(
                    modifier = Modifier
                        .padding(vertical = INPUT_VERTICAL_PADDING)
                        .fillMaxWidth(),
                    label = TranslationsPrefService.login.password,
                    text = subscribe.value.orEmpty(),
                    onValueChange = { newValue ->
                        subscribe.value = newValue
                        onCodeVerifyChange(newValue)
                    },
                    onImeAction = {
                        keyboardController?.hide()
                        focusManager.clearFocus(force = true)
                        if (isFinishEnable) onConfirm(accessLimitEntity.value, subscribe.value!!)
                    },
                )
            }
            // The click handler repeats the `isFinishEnable` check that also drives `enabled`.
            ChangeLimitButton(
                modifier = Modifier.padding(
                    vertical = defaultSpacing,
                ),
                buttonText = TranslationsPrefService.account.changeLimitButton,
                enabled = isFinishEnable,
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus(force = true)
                    if (isFinishEnable) onConfirm(accessLimitEntity.value, subscribe.value!!)
                },
            )
        }

        // Both picker callbacks reset this flag, so the dialog closes after either one.
        if (showDatePicker.value) {
            // On confirm, the chosen millis become `endDate`, the type becomes `EndDate`, and the
            // entity is reported before the dialog closes.
            ComposeDatePicker(
                // The picker opens on the end date, or on defaultDate when there is none.
                initialSelectedDateMillis = currentDateTime.longValue,
                maxDateMillis = null,
                minDateMillis = null,
                confirmText = TranslationsPrefService.general.okButton,
                cancelText = TranslationsPrefService.general.cancelButton,
                onDismiss = {
                    // Closing the picker without a chosen date falls back to "no end date"
                    if (accessLimitEntity.value.endDate == null) {
                        // For example, choosing `EndDate` with no saved end date and then
                        // dismissing sets the type back to `NoEndDate`. If an end date already
                        // exists, a dismiss leaves it and the type unchanged and only reports the
                        // entity.
                        dateType = AccessLimitDateType.NoEndDate
                        accessLimitEntity.value = accessLimitEntity.value.copy(
                            dateType = dateType,
                            endDate = null,
                        )
                    }
                    onLimitChange(accessLimitEntity.value)
                    showDatePicker.value = false
                },
                onConfirm = { dateTime ->
                    dateType = AccessLimitDateType.EndDate
                    accessLimitEntity.value = accessLimitEntity.value.copy(
                        dateType = AccessLimitDateType.EndDate,
                        endDate = dateTime,
                    )
                    onLimitChange(accessLimitEntity.value)
                    showDatePicker.value = false
                },
            )
        }
    }
}
