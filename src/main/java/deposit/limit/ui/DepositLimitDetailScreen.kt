/*
 * Shows a deposit limit's current entries and lets the user switch the limit on or off and pick a
 * new amount, with each save confirmed through a password bottom sheet.
 * PlatDepositLimitDetailScreen owns the state: it derives whether a limit exists from firstAmount,
 * holds the chosen amount and the switch value, and passes them to DepositLimitDetailContent,
 * which opens ChooserBottomSheet for picking an amount. A save goes from a content callback to the
 * modal password sheet and then to DepositLimitViewModel.setLimit. The view model's uiState drives
 * the loading, error and success dialogs, and a success hides the sheet and leaves the screen
 * through onBackPress.
 */
package deposit.limit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitAmountSetting
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitsParams
import com.selvetia.casino.feature.garririo.universal.deposit.limit.DepositLimitViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.casino.menu.RadioGroup
import app.casino.menu.settingsMenuItem
import app.menu2.BetLimitOption
import app.promo.paddingForEdges
import garririo.components.ChangeLimitButton
import app.forms.inputs.ChooserInput
import app.ui.loading.LoadingLayout
import bottomsheet.BottomSheet
import app.consent2.AppDialogManager
import app.authentication.base.BaseScreen
import app.util4.doubleOrZero
import dimens.contentPadding
import dimens.sectionSpacing
import spacer.ColumnSpacer
import ui.password.PasswordBottomSheet
import app.format.formatShortDateTime
import kotlinx.coroutines.launch

/**
 * Settings row with a switch that reports the toggled value whether the user taps the switch or
 * the row; the row click negates the current value, so the caller must feed the new value back in
 * for the row to flip.
 */
@Composable
private fun Switcher(
    value: Boolean,
    modifier: Modifier = Modifier,
    onValueChange: ((Boolean) -> Unit)? = null,
) {
    // onValueChange is optional; when it is null the row still renders but neither gesture changes
    // anything.
    settingsMenuItem(
        modifier = modifier.fillMaxWidth(),
        title = TranslationsPrefService.account.depositLimitSection,
        isEnabled = true,
        isChecked = value,
        shape = paddingForEdges(top = true, bottom = true),
        onCheckedChange = {
            onValueChange?.invoke(it)
        },
        onClick = {
            onValueChange?.invoke(!value)
        },
    )

}

/**
 * Holds only local picker state: the switch, the chosen amount and the limit list come from the
 * caller, and every change is reported through the callbacks rather than applied here.
 */
@Composable
private fun DepositLimitDetailContent(
    modifier: Modifier,
    selectedSetting: DepositLimitAmountSetting?,
    depositLimits: DepositLimitsParams,
    isLimitSet: Boolean,
    onItemSelect: (DepositLimitAmountSetting) -> Unit = {},
    onSetLimit: (() -> Unit)? = null,
    onSavable: ((Boolean) -> Unit)? = null,
) {

    // Index of the amount picked in the bottom sheet, with -1 meaning nothing has been picked yet;
    // it only marks the checked option when the sheet reopens, while the picked setting itself
    // goes up through onItemSelect.
    var selectedItem by remember { mutableIntStateOf(-1) }
    var showBottomSheet by remember { mutableStateOf(false) }

    BaseScreen(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding)
        ) {

            // onSavable receives the switch state the user wants; the caller decides whether a
            // password check follows.
            Switcher(
                value = isLimitSet,
                onValueChange = onSavable,
            )

            depositLimits.data?.let { depositLimitSettingEntity ->
                if (depositLimitSettingEntity.isNotEmpty()) {
                    // Existing limits are shown read-only: every item is copied with enabled =
                    // false so the group cannot be changed here.
                    RadioGroup(
                        radioItems = depositLimits.toLimitItems().map { it.copy(enabled = false) },
                        modifier = Modifier
                            .padding(vertical = contentPadding)
                            .fillMaxWidth(),
                    )
                    // Only the last entry in data is checked for a pending start; if its startDate
                    // is later than the current clock time, a single-line, end-aligned note shows
                    // when it takes effect, and a null or past startDate shows nothing.
                    depositLimitSettingEntity.last().let {
                        it.startDate?.let { startDate ->
                            if (startDate > System.currentTimeMillis()) {
                                Text(
                                    text = TranslationsPrefService.account.willStartAt + " " + formatShortDateTime(startDate),
                                    modifier = Modifier.align(Alignment.End),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }

                }
            }

            // The amount picker and save button appear only while the switch is on, and turning it
            // off removes them.
            if (isLimitSet) {
                // Shows the chosen amount, or stays empty until one is picked; tapping it only
                // opens the picker sheet.
                ChooserInput(
                    text = selectedSetting?.amountWithCurrency ?: "",
                    modifier = modifier
                        .padding(top = sectionSpacing)
                        .fillMaxWidth(),
                    label = TranslationsPrefService.account.enterNewDepositLimit,
                    onClick = {
                        showBottomSheet = true
                    },
                )
                ColumnSpacer()
                // Stays disabled until an amount has been chosen, so onSetLimit is never fired
                // without a selection.
                ChangeLimitButton(
                    buttonText = TranslationsPrefService.account.setDepositLimit,
                    modifier = Modifier
                        .padding(vertical = contentPadding)
                        .fillMaxWidth(),
                    enabled = (selectedSetting != null)
                ) {
                    onSetLimit?.invoke()
                }

            }
        }
    }



    // The sheet needs a non-empty amountSettings list; when that list is null or empty, nothing is
    // shown even if the flag is true.
    if (showBottomSheet && !depositLimits.amountSettings.isNullOrEmpty()) {
        // Picking an option records its index, passes the setting up and closes the sheet;
        // dismissing only closes it and keeps the previous choice.
        ChooserBottomSheet(
            settings = depositLimits.amountSettings.orEmpty(),
            selectedIndex = selectedItem,
            title = TranslationsPrefService.account.newDepositLimit,
            onDismiss = {
                showBottomSheet = false
            },
            onSelect = { index, setting ->
                selectedItem = index
                onItemSelect(setting)
                showBottomSheet = false
            },
        )
    }

}

/**
 * Lists the amount options as radio items whose id is their position in settings and whose data is
 * the setting itself, which is why the selection callback can cast data back to
 * DepositLimitAmountSetting.
 */
@Composable
private fun ChooserBottomSheet(
    settings: List<DepositLimitAmountSetting>,
    selectedIndex: Int = -1,
    title: String = "",
    onDismiss: () -> Unit = {},
    onSelect: (Int, DepositLimitAmountSetting) -> Unit = { _, _ -> },
) {
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        title = title,
        onDismiss = onDismiss,
    ) {
        // initialPage takes selectedIndex, so it receives -1 when nothing has been chosen yet.
        RadioGroup(
            radioItems = settings.mapIndexed { index, setting ->
                BetLimitOption(
                    id = index,
                    title = setting.amountWithCurrency,
                    checked = selectedIndex == index,
                    data = setting,
                )
            },
            modifier = Modifier.padding(contentPadding),
            initialPage = selectedIndex,
            onItemSelected = {
                onSelect(it.getType(), it.data as DepositLimitAmountSetting)
            },
        )
    }
}

/**
 * Entry screen that connects the view model, a modal password sheet and the content, and leaves
 * once the view model reports a successful save.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlatDepositLimitDetailScreen(
    depositLimitsParams: DepositLimitsParams,
    modifier: Modifier = Modifier,
    depositLimitViewModel: DepositLimitViewModel = hiltViewModel(),
    onBackPress: () -> Unit = {},
) {
    // initialState is used until the flow emits, so the effects below first see that state.
    val uiState by depositLimitViewModel.uiState.collectAsState(
        depositLimitViewModel.initialState
    )

    // Amount chosen in the picker; it stays in memory if the switch is later turned off.
    var selectedSetting by remember { mutableStateOf<DepositLimitAmountSetting?>(null) }

    // A limit counts as set when there is no first amount or it is positive
    val hasLimit by remember(depositLimitsParams.firstAmount) {
        // Keyed on firstAmount, so the check is redone only when that value changes; for example,
        // a null firstAmount gives true.
        derivedStateOf {
            depositLimitsParams.firstAmount == null || depositLimitsParams.firstAmount.doubleOrZero() > 0.0
        }
    }

    // Switch value shown to the user; it starts at hasLimit and is reset to it whenever hasLimit
    // changes, which drops any local toggle at that point.
    var isLimitSet by remember(hasLimit) {
        mutableStateOf(hasLimit)
    }

    val scope = rememberCoroutineScope()

    // skipHalfExpanded makes the sheet move straight between hidden and expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // Restore the switch when the password sheet is closed without success
    LaunchedEffect(sheetState.currentValue) {
        // This also runs on first composition while the sheet is hidden, where it only sets the
        // switch to its starting value.
        if (sheetState.isVisible.not() && uiState.passwordBottomSheetSuccess.not()) {
            isLimitSet = hasLimit
        }
    }

    // Keyed on the error text, so the same message repeated in a later state does not open a
    // second dialog.
    LaunchedEffect(uiState.error) {
        if (!uiState.error.isNullOrEmpty()) {
            AppDialogManager.showError(uiState.error)
        }
    }

    // On success the dialog is shown, the sheet hide is launched in the remembered scope, and
    // onBackPress is called right after the launch without waiting for the hide to finish.
    LaunchedEffect(uiState.passwordBottomSheetSuccess) {
        if (uiState.passwordBottomSheetSuccess) {
            AppDialogManager.showSuccess(uiState.success)
            scope.launch {
                sheetState.hide()
            }
            onBackPress.invoke()
        }
    }

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = uiState.showLoading,
    ) {
        // The password sheet's confirm callback sends the limit type, the selected amount (null
        // when no setting was chosen) and the entered password to setLimit; the outcome comes back
        // only through uiState.
        ModalBottomSheetLayout(
            sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            sheetBackgroundColor = MaterialTheme.colorScheme.background,
            sheetState = sheetState,
            sheetContent = {
                PasswordBottomSheet(
                    description = "Enter your password",
                    buttonText = TranslationsPrefService.account.setLimitButton,
                    showPasswordError = uiState.passwordBottomSheetError.isNotEmpty(),
                    isLoading = uiState.passwordBottomSheetLoading,
                    errorMessage = uiState.passwordBottomSheetError,
                    onPasswordConfirm = {
                        depositLimitViewModel.setLimit(
                            depositLimitsParams.type,
                            selectedSetting?.amount, it
                        )

                    },
                )
            }
        ) {
            DepositLimitDetailContent(
                modifier = modifier,
                selectedSetting = selectedSetting,
                depositLimits = depositLimitsParams,
                isLimitSet = isLimitSet,
                onItemSelect = {
                    selectedSetting = it
                },
                onSetLimit = {
                    scope.launch {
                        // Opens the password sheet; the save itself happens only when the password
                        // is confirmed there.
                        sheetState.show()
                    }
                },
                onSavable = {
                    isLimitSet = it
                    if (!it && depositLimitsParams.firstAmount.doubleOrZero() > 0.0) {
                        // Turning the switch off asks for the password only when firstAmount is
                        // above zero; otherwise the switch simply goes off and no request is made,
                        // and turning it on never opens the sheet.
                        scope.launch {
                            sheetState.show()
                        }
                    }
                },
            )
        }
    }

}
