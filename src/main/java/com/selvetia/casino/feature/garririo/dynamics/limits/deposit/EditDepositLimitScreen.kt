/*
 * Renders a screen for viewing and changing the deposit limit of one time period, plus a modal
 * bottom sheet that either lists preset amounts or asks for a password. EditDepositLimitScreen
 * owns all mutable UI state: the chosen preset, the typed amount, which sheet is open and whether
 * the password confirms a removal. The private composables below it are stateless and get values
 * and callbacks from it. Typing or picking a preset updates the amount, and the change button
 * opens the password sheet. Submitting the password either hands the amount and password to
 * onSaveClick or calls model.removeDepositLimit. Setting sheetType shows the sheet, and hiding it
 * resets sheetType to null so the content disappears.
 */
package com.selvetia.casino.feature.garririo.dynamics.limits.deposit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ui.button.TextButton
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.brand.CDBrandMarketCountry
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import depositlimit.SheetType
import app.consent2.AppDialogManager
import dimens.itemSpacing as columnSpacing
import dimens.headerPadding as dividerTopPadding
import dimens.INPUT_VERTICAL_PADDING as inputVerticalPadding
import dimens.verticalSpacing as itemVerticalPadding
import dimens.paddingMedium as removeButtonPadding
import dimens.screenPadding
import dimens.contentSpacing as sectionVerticalPadding
import ui.dividers.AppDivider as SectionDivider
import app.forms.inputs.BaseFormInput
import app.forms.inputs.getTextInputColors
import resources.icons.IconDrawables
import ui.chips.DescriptionText as InfoText
import kotlinx.coroutines.launch
import app.labels.TranslationsLabels.getNoLimitLabel
import garririo.components.ChangeLimitButton
import garririo.components.LimitAttentionText
import app.ui.loading.LoadingLayout
import app.util4.openUrl
import o40.ChooserBottomSheetMenuContent
import ui.password.PasswordBottomSheet
import app.garririo.nav2.PlayerApprovalWidget
import com.selvetia.melbetgh.R
import app.schedule.ScheduleType
import app.authentication.base.BaseScreen
import app.util4.activity
import app.util4.fillPlaceholders
import app.util4.isNullOrZero

/**
 * Edit deposit limit screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditDepositLimitScreen(
    limit: RGLimitsEntity,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onSaveClick: (String, String) -> Unit,
    onRemovedLimit: () -> Unit,
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    model: CDEditDepositLimitViewModel =
        hiltViewModel<CDEditDepositLimitViewModel, CDEditDepositLimitViewModel.Factory> { factory ->
            factory.create(limit.timeType)
        },
) {
    // Collecting uiState recomposes the screen each time the view model emits a new state.
    val state by model.uiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // skipHalfExpanded makes show() go straight from hidden to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // Null means the sheet has no content; a non-null value triggers the show effect below.
    var sheetType by remember { mutableStateOf<SheetType?>(null) }

    // Keyed on state.cin, so the local selection is reseeded whenever the view model publishes a
    // new value for it.
    var selectedItem by remember(state.cin) { mutableStateOf(state.cin) }
    // Keyed on the selection, so picking a preset overwrites whatever was typed; a null selection
    // or null text starts the field empty.
    var inputText by remember(selectedItem) { mutableStateOf(selectedItem?.text ?: "") }
    // The selection is dropped as soon as the typed text no longer matches it
    val currentItem by remember(inputText) {
        // Example: the selected preset reads "500" and the user types "5000", so currentItem
        // becomes null and the chooser highlights nothing. Blank text keeps the selection.
        derivedStateOf {
            if (inputText.isNotBlank() && inputText != selectedItem?.text) {
                null
            } else {
                selectedItem
            }
        }
    }

    // Whether the password sheet confirms removing all limits instead of saving a new one
    var isRemovingLimit by remember { mutableStateOf(false) }

    // Runs on first composition and on every change of onSuccessRemoved. Only true calls
    // onRemovedLimit; any other value shows the general error translation through
    // AppDialogManager.
    LaunchedEffect(state.onSuccessRemoved) {
        if (state.onSuccessRemoved == true) {
            onRemovedLimit()
        } else {
            AppDialogManager.showError(TranslationsPrefService.general.error)
        }
    }

    // Re-runs whenever state.error changes and passes the new value to AppDialogManager.showError.
    LaunchedEffect(state.error) {
        AppDialogManager.showError(state.error)
    }

    // Keyed on sheetType, so setting the same type again does not re-show the sheet. That is why
    // the effect below resets it to null on hide.
    LaunchedEffect(sheetType) {
        if (sheetType != null) {
            sheetState.show()
        }
    }

    // Clearing sheetType once the sheet is hidden removes its content and lets the next open with
    // the same type fire the show effect again.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            sheetType = null
        }
    }

    // The loading overlay wraps the bottom sheet layout, so it covers the sheet as well as the
    // screen content.
    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.showLoading,
    ) {
        ModalBottomSheetLayout(
            sheetContent = {
                sheetType?.let { type ->
                    SheetContent(
                        type = type,
                        chooserItem = currentItem,
                        items = state.limits.orEmpty(),
                        errorText = state.error.orEmpty(),
                        onPasswordSubmit = { password ->
                            if (isRemovingLimit) {
                                // Removal goes to the view model directly, while saving is
                                // delegated to the caller.
                                model.removeDepositLimit(password)
                            } else {
                                // The amount is passed as the raw typed text, not as the numeric
                                // value of a preset.
                                onSaveClick(inputText, password)
                            }
                            scope.launch { sheetState.hide() }
                        },
                        onItemSelected = { item ->
                            selectedItem = item
                            inputText = item.text.orEmpty()
                            scope.launch { sheetState.hide() }
                        },
                    )
                }
            },
            modifier = modifier.fillMaxSize(),
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            sheetBackgroundColor = MaterialTheme.colorScheme.background,
        ) {
            // isEditMode is always the inverse of isEnabled here. An enabled screen shows the
            // input and buttons; a disabled one shows the approval widget. entity1 is the entry
            // for the same time type in state.depositLimits, or null if the map or entry is
            // absent. onChangeLimitClick hides the keyboard, clears focus and resets
            // isRemovingLimit so the next password submit saves rather than removes.
            EditDepositLimitContent(
                entity = limit,
                entity1 = state.depositLimits?.get(limit.timeType),
                validationText = inputText,
                isEnabled = isEnabled,
                isEditMode = !isEnabled,
                onValueChange = { inputText = it },
                onChangeLimitClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    isRemovingLimit = false
                },
                onRemoveLimitClick = {
                    isRemovingLimit = true
                    sheetType = SheetType.PASSWORD
                },
                onSheetOpen = { sheetType = it },
                onBackClick = onBackClick,
                onCloseClick = onCloseClick,
            )
        }
    }
}

/**
 * Lays out the info text, the current and remaining limit card and the pending date, then either
 * the approval widget (edit mode) or the amount input with change and remove buttons.
 */
@Composable
private fun EditDepositLimitContent(
    entity: RGLimitsEntity,
    entity1: RGLimitsEntity?,
    validationText: String,
    isEnabled: Boolean,
    isEditMode: Boolean,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    onChangeLimitClick: () -> Unit,
    onRemoveLimitClick: () -> Unit,
    onSheetOpen: (SheetType) -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    BaseScreen(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only blankness is checked, so any non-blank text, such as " 5", enables the button.
            val isValid by remember(validationText) {
                derivedStateOf { validationText.isNotBlank() }
            }
            val setLimitButtonText by remember(isValid) {
                derivedStateOf {
                    // A current limit that is neither null nor zero yields the "change" label;
                    // null or 0 yields the "set" label.
                    if (!entity.currentLimit.isNullOrZero()) {
                        TranslationsPrefService.account.changeLimitButton
                    } else {
                        TranslationsPrefService.account.setLimitButton
                    }
                }
            }

            // Remembered per entity. In edit mode the text depends on whether player approval is
            // enabled; otherwise the deposit type's first info text is shown.
            val limitAcceptButtonText = remember(entity) {
                if (isEditMode) {
                    if (entity.isPlayerApprovalEnabled) TranslationsPrefService.account.limitConfirmText
                    else TranslationsPrefService.account.depositLimitAcceptButtonTooltip
                } else {
                    RGLimitType.Deposit.infoText1
                }
            }
            InfoText(
                text = limitAcceptButtonText,
                modifier = Modifier.padding(vertical = itemVerticalPadding),
            )

            LimitsView(
                entity = entity,
                entity1 = entity1,
                modifier = Modifier
                    .padding(vertical = itemVerticalPadding)
                    .fillMaxWidth(),
            )

            // The pending date appears only when it is non-null and non-empty, inserted into the
            // validationDate placeholder text.
            entity.pendingApplyDate?.takeIf { it.isNotEmpty() }?.let { date ->
                Text(
                    text = TranslationsPrefService.account.validationDate.fillPlaceholders(date),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.outline,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            if (isEditMode) {
                // CONFIRM MODE
                Spacer(modifier = Modifier.weight(1f))
                // Applying calls onBackClick and cancelling calls onCloseClick; the widget's
                // enabled flag comes from the entity's player approval setting.
                PlayerApprovalWidget(
                    enabled = entity.isPlayerApprovalEnabled,
                    onApplyClicked = onBackClick,
                    onCancelClicked = onCloseClick,
                )
            } else {
                // VIEW / EDIT MODE
                val limitType = RGLimitType.Deposit
                // The field's trailing chooser icon opens the LIMIT sheet with the presets.
                FinanceLimitInputRow(
                    label = limitType.inputText,
                    value = validationText,
                    modifier = Modifier
                        .padding(vertical = inputVerticalPadding)
                        .fillMaxWidth(),
                    isEnabled = isEnabled,
                    onValueChange = onValueChange,
                    onInfoClick = { onSheetOpen(SheetType.LIMIT) },
                )

                // The activity is resolved from the composition context so that links in the
                // attention text can be opened.
                val activity = LocalContext.current.activity
                LimitAttentionText(
                    text = limitType.infoText2,
                    modifier = Modifier
                        .padding(vertical = itemVerticalPadding)
                        .fillMaxWidth(),
                    onLinkClick = { link -> openUrl(activity, link) },
                )

                // Inside the column the weighted spacer takes up free height, pushing the change
                // button toward the bottom.
                Spacer(modifier = modifier.weight(1f))

                // The click first clears the keyboard and the removal flag through
                // onChangeLimitClick, then opens the password sheet only when the text is
                // non-blank.
                ChangeLimitButton(
                    buttonText = setLimitButtonText,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isValid,
                    onClick = {
                        onChangeLimitClick()
                        if (isValid) {
                            onSheetOpen(SheetType.PASSWORD)
                        }
                    },
                )

                // Remove-all-limits button for Belgium when a limit is set
                if (!entity.currentLimit.isNullOrZero() &&
                    CDBrandMarketCountry.fromId(entity.market) == CDBrandMarketCountry.BELGIUM
                ) {
                    // Example: newLimit is 0 and pendingApplyDate is non-empty, so the button is
                    // disabled. With a positive newLimit, or no pending date, it stays enabled.
                    val isRemoveDisabled by remember {
                        mutableStateOf(entity.newLimit.isNullOrZero() && !entity.pendingApplyDate.isNullOrEmpty())
                    }
                    // The error color is drawn at 0.3 alpha while disabled and fully opaque
                    // otherwise, matching the enabled flag.
                    TextButton(
                        text = TranslationsPrefService.account.removeAllLimits,
                        modifier = Modifier.padding(vertical = removeButtonPadding),
                        textStyle = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.error.copy(alpha = if (isRemoveDisabled) 0.3f else 1.0f),
                        alignment = Arrangement.Center,
                        enabled = !isRemoveDisabled,
                        onClick = onRemoveLimitClick,
                    )
                }
            }
        }
    }
}

/**
 * Wraps BaseFormInput for the amount. The chooser icon shows only while the field is enabled, and
 * a null onInfoClick makes the icon inert.
 */
@Composable
private fun FinanceLimitInputRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onValueChange: (String) -> Unit,
    onInfoClick: (() -> Unit)? = null,
) {
    BaseFormInput(
        text = value,
        modifier = modifier.fillMaxWidth(),
        colors = getTextInputColors(unfocusedLabelColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.7f)),
        label = label,
        trailingIcon = {
            if (isEnabled) {
                // Clipping to a circle before clickable keeps the touch ripple round around the
                // icon.
                Icon(
                    painter = IconDrawables.getChooserIcon(),
                    contentDescription = "dropdown",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onInfoClick?.invoke() },
                    tint = MaterialTheme.colorScheme.outline,
                )
            }
        },
        onValueChange = {
            onValueChange(it)
        },
    )
}

/**
 * Sheet body with a drag handle, a section title, a faint divider and the preset list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LimitBottomSheet(
    modifier: Modifier = Modifier,
    chooserItem: ChooserItemNew<Double>?,
    items: List<ChooserItemNew<Double>>,
    onItemSelected: (ChooserItemNew<Double>) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        BottomSheetDefaults.DragHandle(modifier = Modifier.padding(vertical = screenPadding))

        Text(
            text = TranslationsPrefService.account.depositLimitSection,
            modifier = Modifier
                .padding(start = screenPadding, top = screenPadding)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleLarge
        )

        HorizontalDivider(
            modifier = Modifier
                .padding(top = dividerTopPadding, bottom = inputVerticalPadding),
            color = DividerDefaults.color.copy(alpha = 0.3f)
        )

        // A null chooserItem, for example after the user typed a custom amount, leaves no entry
        // marked as current.
        ChooserBottomSheetMenuContent(
            menu = items,
            current = chooserItem,
            onItemClick = onItemSelected,
        )
    }
}

/**
 * Two-column row with the period label on the left and the current limit on the right; a null
 * value falls back to the no-limit label.
 */
@Composable
private fun CurrentLimitRow(
    type: RGLimitTimeType,
    modifier: Modifier = Modifier,
    isCalendar: Boolean = false,
    value: String? = null,
    periodType: ScheduleType?
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The period label depends on whether the limit is calendar-based and on the brand's
        // schedule type.
        LimitColumn(
            title = TranslationsPrefService.account.timeLine,
            value = type.label(isCalendar, periodType),
            horizontalAlignment = Alignment.Start
        )
        LimitColumn(
            title = TranslationsPrefService.account.currentBetLimit,
            value = value ?: getNoLimitLabel(),
            horizontalAlignment = Alignment.End
        )
    }
}

/**
 * Card showing the current limit from entity and the remaining and new limits from entity1.
 */
@Composable
private fun LimitsView(
    entity : RGLimitsEntity,
    entity1 : RGLimitsEntity?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(vertical = sectionVerticalPadding)
            .background(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.shapes.large)
            .padding(screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The caller already applies the no-limit fallback, so this value is never null.
        CurrentLimitRow(
            type = entity.timeType,
            modifier = Modifier
                .padding(vertical = itemVerticalPadding)
                .fillMaxWidth(),
            isCalendar = entity.isCalendarBase,
            value = entity.getCurrentLimitFormatted() ?: getNoLimitLabel(),
            periodType = entity.brandPeriodType
        )

        SectionDivider(
            modifier = Modifier
                .padding(itemVerticalPadding)
        )

        // Remaining and new amounts come from entity1 and fall back to the no-limit label when it
        // is null. Whether the new-limit column appears depends on entity having a formatted
        // current limit.
        RemainingLimitRow(
            modifier = Modifier
                .padding(vertical = itemVerticalPadding)
                .fillMaxWidth(),
            remaining = entity1?.getRemainingLimitFormatted() ?: getNoLimitLabel(),
            newLimit = entity1?.getNewLimitFormatted() ?: getNoLimitLabel(),
            showNew = entity.getCurrentLimitFormatted() != null
        )
    }
}

/**
 * Stacks a title over a value with fixed spacing; horizontalAlignment lets the left and right
 * columns align to their own edges.
 */
@Composable
private fun LimitColumn(
    title : String,
    value: String,
    horizontalAlignment: Alignment.Horizontal,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(columnSpacing),
        horizontalAlignment = horizontalAlignment
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Row of remaining limit and, optionally, the new limit; null strings fall back to the no-limit
 * label.
 */
@Composable
private fun RemainingLimitRow(
    modifier: Modifier = Modifier,
    remaining : String? = null,
    newLimit : String? = null,
    showNew : Boolean,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        LimitColumn(
            title = TranslationsPrefService.account.remainingLimit,
            value = remaining ?: getNoLimitLabel(),
            horizontalAlignment = Alignment.Start
        )
        // When showNew is false only the remaining column is drawn, at the start of the row.
        if (showNew) {
            LimitColumn(
                title = stringResource(R.string.title_new_limit),
                value = newLimit ?: getNoLimitLabel(),
                horizontalAlignment = Alignment.End
            )
        }
    }
}

/**
 * Picks the sheet body by type; both branches forward their result to the callbacks owned by the
 * screen.
 */
@Composable
private fun SheetContent(
    type: SheetType,
    chooserItem: ChooserItemNew<Double>?,
    items: List<ChooserItemNew<Double>>,
    errorText: String,
    onPasswordSubmit: (String) -> Unit,
    onItemSelected: (ChooserItemNew<Double>) -> Unit,
) {
    when (type) {
        SheetType.LIMIT -> {
            LimitBottomSheet(
                chooserItem = chooserItem,
                items = items,
                onItemSelected = onItemSelected
            )
        }
        SheetType.PASSWORD -> {
            // The password error flag and loading flag are fixed at false here, while errorMessage
            // carries state.error, or an empty string when it is null.
            PasswordBottomSheet(
                description = "Enter your password",
                buttonText = TranslationsPrefService.general.confirmButton,
                showPasswordError = false,
                isLoading = false,
                errorMessage = errorText,
                onPasswordConfirm = onPasswordSubmit,
            )
        }
    }
}
