/*
 * Shows the specific date ranges of an access limit, with an add button, a password field and a
 * change button. The ranges and the typed text live in local state that resets whenever the
 * dateRanges or initialText arguments change. The ranges are never modified here: adding,
 * selecting and removing are only passed on to the callbacks. Both the keyboard action and the
 * change button go through save(), which hands the current ranges and text to onSave.
 */
package app.accesslimit.specific

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.authentication.base.BaseScreen
import app.casino.menu.richDataMenu
import app.forms.inputs.PasswordInput
import app.mapper.toSpecificDateRangeItem
import app.promo.AppColors
import casino.ui.buttons.AddButton
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitSpecificDateRangeEntity
import com.selvetia.data.prefs.TranslationsPrefService
import garririo.components.ChangeLimitButton
import ui.chips.DescriptionText

@Composable
fun AccessLimitSpecificDatesScreen(
    modifier: Modifier = Modifier,
    dateRanges: List<AccessLimitSpecificDateRangeEntity>? = null,
    initialText: String? = null,
    allowEmpty: Boolean = false,
    onTextChanged: (String) -> Unit = {},
    onRangeSelected: (AccessLimitSpecificDateRangeEntity) -> Unit = {},
    onAddClick: () -> Unit = {},
    onRemoveIndex: (Int) -> Unit = {},
    onSave: (List<AccessLimitSpecificDateRangeEntity>, String) -> Unit = { _, _ -> },
) {
    BaseScreen(modifier = modifier
        .fillMaxSize()
        .padding(horizontal = AppColors.contentPadding)) {

        // Keyed on dateRanges, so a new list from the caller replaces the local state, and a null
        // list becomes empty.
        val timeSlotsState = remember(dateRanges) {
            mutableStateOf(dateRanges ?: emptyList())
        }

        // Keyed on initialText, so a new initial value from the caller discards whatever the user
        // had typed.
        val textState = remember(initialText) {
            mutableStateOf(initialText)
        }

        val timeSlots = timeSlotsState.value

        // The initial scroll offset comes from the last range index, floored at 0 so an empty list
        // gives 0. For example, three ranges start at offset 2. It is only applied when the state
        // is first remembered.
        val listState = rememberScrollState(initial = timeSlots.lastIndex.coerceAtLeast(0))
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // Controls only whether the password field is shown: true when any range exists, or with
        // no ranges when allowEmpty is set.
        val garriRioIsAllowedToSave = remember(timeSlots, allowEmpty) {
            derivedStateOf {
                allowEmpty || timeSlots.isNotEmpty()
            }
        }

        val textVal = textState.value

        // Enables the change button. For example, one range with text "abc" gives true, and one
        // range with null or "" gives false. With no ranges it is true only when allowEmpty is set
        // and the text is non-empty.
        val loginIsAllowedToSave = remember(textVal, timeSlots, allowEmpty) {
            derivedStateOf {
                !textVal.isNullOrEmpty() && (timeSlots.isNotEmpty() || allowEmpty)
            }
        }

        // The keyboard is hidden and focus is cleared before the callback, so editing has ended
        // when onSave runs. Null text is sent as an empty string.
        fun save() {
            keyboardController?.hide()
            focusManager.clearFocus(force = true)
            onSave(timeSlotsState.value, textState.value ?: "")
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the scrolling part the remaining height, which keeps the change
            // button pinned below it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(listState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (timeSlots.isEmpty()) {
                    NoLimitAddedText()
                } else {
                    // Menu items are rebuilt from the ranges only when timeSlots changes.
                    val timeSlotItems = remember(timeSlots) {
                        derivedStateOf {
                            timeSlotsState.value.map { timeSlot -> timeSlot.toSpecificDateRangeItem() }
                        }
                    }
                    richDataMenu(
                        menuItems = timeSlotItems.value,
                        modifier = Modifier
                            .padding(vertical = AppColors.contentPadding),
                        title = TranslationsPrefService.account.accessLimitStatusSpecificHours,
                        onItemClick = { item ->
                            val data = item.data
                            if (data is AccessLimitSpecificDateRangeEntity) {
                                // Items whose data is not a range entity are ignored.
                                onRangeSelected(data)
                            }
                        },
                        onDeleteItem = { item ->
                            // Removal is only forwarded while there are ranges listed
                            if (timeSlotsState.value.isNotEmpty()) {
                                val data = item.data
                                if (data is AccessLimitSpecificDateRangeEntity) {
                                    // The value passed on is the range's id field, not its
                                    // position in timeSlots.
                                    onRemoveIndex(data.id)
                                }
                            }
                        },
                        showDeleteIcon = true,
                    )
                }

                AddLimitButton(onClick = onAddClick)

                // While there are no ranges and allowEmpty is false, the field is hidden, and any
                // text already typed stays in textState.
                if (garriRioIsAllowedToSave.value) {
                    PasswordInput(
                        text = textState.value ?: "",
                        modifier = Modifier
                            .padding(vertical = AppColors.verticalPadding)
                            .fillMaxWidth(),
                        placeholder = TranslationsPrefService.login.password,
                        onImeAction = { save() },
                        onValueChange = {
                            textState.value = it
                            onTextChanged(it)
                        },
                    )
                }
            }

            // Both enabled and onClick read loginIsAllowedToSave, so a click saves only while the
            // text and ranges pass that check.
            ChangeLimitButton(
                buttonText = TranslationsPrefService.account.changeLimitButton,
                modifier = Modifier.padding(vertical = AppColors.contentPadding),
                enabled = loginIsAllowedToSave.value,
                onClick = { if (loginIsAllowedToSave.value) save() },
            )
        }
    }
}

/**
 * Wraps AddButton with the translated add-access-limit label.
 */
@Composable
private fun AddLimitButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    AddButton(
        modifier = modifier,
        text = TranslationsPrefService.account.addAccessLimit,
        onClick = onClick,
    )
}

/**
 * Empty-state message, padded and filling the space left in the scrolling column.
 */
@Composable
private fun NoLimitAddedText(modifier: Modifier = Modifier) {
    DescriptionText(
        text = TranslationsPrefService.account.accessLimitPopupEmptyState,
        modifier = modifier
            .padding(vertical = AppColors.contentPadding)
            .fillMaxSize(),
    )
}
