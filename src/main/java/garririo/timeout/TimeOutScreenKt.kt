/*
 * Builds a responsible gaming time out form in Compose from a stateful outer screen and a private
 * content composable. The outer screen starts view model loading, reads periods and reasons from
 * GarriRioState, and renders the content only once at least one period is present. The content
 * keeps its own period, reason, comment and password state, opens a bottom sheet picker for a
 * period or a reason, and reports each pick upward so the outer screen records it too. On confirm,
 * the content passes the password and comment up, and the outer screen adds its recorded period
 * and reason before calling onTimeOutConfirmed.
 */
package garririo.timeout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import androidx.compose.material3.MaterialTheme
import dimens.screenPadding as ContentPadding
import dimens.INPUT_VERTICAL_PADDING as FieldSpacing
import dimens.sectionSpacing as SectionSpacing
import dimens.headerVerticalSpacing as TitleSpacing
import ui.dividers.AppDivider
import app.forms.inputs.ChooserInput
import app.forms.inputs.PasswordInput
import app.forms.inputs.TextArea
import o40.ChooserBottomSheetMenuContent
import garririo.GarriRioState
import garririo.components.ChangeLimitButton
import garririo.components.LimitAttentionText
import bottomsheet.BottomSheet
import spacer.ColumnSpacer
import ui.chips.DescriptionText

/**
 * Renders the responsible gaming time out screen.
 */
@Composable
fun TimeOutScreen(
    modifier: Modifier = Modifier,
    viewModel: CDGarriRioViewModel,
    state: GarriRioState,
    onCommentChanged: (String) -> Unit = ::ignoreCommentText,
    onTimeOutConfirmed: ((ChooserItemNew<*>, ChooserItemNew<*>, String, String?) -> Unit)? = null,
) {
    val timePeriods = state.timeoutItemPeriods
    var selectedReason by remember { mutableStateOf<ChooserItemNew<*>?>(null) }
    // Remembered without a key, so the first period is captured only on the first composition; if
    // the list was empty then, this stays null until a period is picked in the sheet.
    var selectedTimePeriod by remember { mutableStateOf<ChooserItemNew<*>?>(timePeriods.firstOrNull()) }

    // Runs once per viewModel instance. The state is reset before the timeout periods and reasons
    // are loaded so stale values are not shown while loading.
    LaunchedEffect(viewModel) {
        viewModel.onReady()
        viewModel.loadTimeOuts()
        viewModel.confirmTimeOut()
    }

    // Nothing is drawn until the view model has delivered at least one timeout period.
    if (timePeriods.isNotEmpty()) {
        // All screen texts come from the account translations, read on each recomposition.
        val translations = TranslationsPrefService.account
        // The enable flag handed to the content is whether a reason has been recorded at this
        // level, which happens only through the reason sheet callback.
        renderTimeOutContent(
            description = translations.timeOutText1,
            subDescription = translations.timeOutText2,
            modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            isChooseTimePeriodSelected = selectedReason != null,
            timePeriods = timePeriods,
            reasons = state.timeoutItemReasons,
            initialTimePeriod = selectedTimePeriod,
            commentNotePlaceholder = translations.timeOutCommentPlaceholder,
            changeButtonTitle = translations.timeOutButton,
            actionReasonPlaceHolder = translations.timeOutReasonPlaceholder,
            onTimePeriodSelected = { item -> selectedTimePeriod = timePeriods.firstOrNull { it.id == item.id } },
            onActionReasonSelected = { selectedReason = it },
            onTimeOutConfirmed = { password, comment ->
                val timePeriod = selectedTimePeriod
                if (timePeriod != null) {
                    // The press reaches the caller only when a period, a reason and a callback are
                    // all present; otherwise it is dropped with no feedback.
                    val reason = selectedReason
                    if (reason != null && onTimeOutConfirmed != null) {
                        onTimeOutConfirmed(timePeriod, reason, password, comment)
                    }
                }
            },
        )
    }
}

/**
 * No-op default for the comment callback.
 */
private fun ignoreCommentText(input: String) = Unit

/**
 * Renders content for time out screen based on the parameters.
 */
@Composable
private fun renderTimeOutContent(
    description: String,
    subDescription: String,
    modifier: Modifier = Modifier,
    isChooseTimePeriodSelected: Boolean = true,
    timePeriods: List<ChooserItemNew<*>> = emptyList(),
    reasons: List<ChooserItemNew<*>> = emptyList(),
    initialTimePeriod: ChooserItemNew<*>? = null,
    initialActionReason: ChooserItemNew<*>? = null,
    commentNotePlaceholder: String = "",
    changeButtonTitle: String = TranslationsPrefService.account.setLimitButton,
    actionReasonPlaceHolder: String = TranslationsPrefService.account.selectReason,
    onTimePeriodSelected: (ChooserItemNew<*>) -> Unit = ::ignoreFirstSelection,
    onActionReasonSelected: (ChooserItemNew<*>) -> Unit = ::ignoreSecondSelection,
    onTimeOutConfirmed: ((String, String?) -> Unit)? = null,
) {
    // Keyed on initialTimePeriod, so when the parent records a new pick and passes it back, this
    // state is rebuilt from that item; with no initial value it falls back to the first period.
    var selectedTimePeriod: ChooserItemNew<*>? by remember(initialTimePeriod) {
        mutableStateOf(initialTimePeriod ?: timePeriods.firstOrNull())
    }
    // The outer screen never passes initialActionReason, so the reason starts as null there.
    var selectedActionReason: ChooserItemNew<*>? by remember(initialActionReason) {
        mutableStateOf(initialActionReason)
    }
    // Controls the time period sheet; it is opened by the period field and closed by a pick, a
    // dismiss or password focus.
    var expandSheet by remember { mutableStateOf(false) }

    var actionReasonSheetVisible by remember { mutableStateOf(false) }
    // Starts as an empty string rather than null and is passed to the confirm callback as typed.
    var comment by remember { mutableStateOf<String?>("") }
    var password by remember { mutableStateOf("") }

    if (expandSheet) {
        BottomSheet(
            modifier = Modifier.fillMaxSize(),
            title = TranslationsPrefService.account.timeOutSection,
            onDismiss = {
                expandSheet = false
            },
        ) {
            // The picker menu is typed for ChooserItemNew<Any?>; the cast only changes the static
            // type because generic arguments are erased at runtime, so the same list object is
            // passed.
            @Suppress("UNCHECKED_CAST")
            ChooserBottomSheetMenuContent(
                menu = timePeriods as List<ChooserItemNew<Any?>>,
                current = selectedTimePeriod as ChooserItemNew<Any?>?,
                onItemClick = { item ->
                    selectedTimePeriod = item
                    onTimePeriodSelected(item)
                    expandSheet = false
                },
            )
        }
    }

    // Same flow as the period sheet, titled with the reason placeholder and writing the reason
    // state instead.
    if (actionReasonSheetVisible) {
        BottomSheet(
            modifier = Modifier.fillMaxSize(),
            title = actionReasonPlaceHolder,
            onDismiss = {
                actionReasonSheetVisible = false
            },
        ) {
            @Suppress("UNCHECKED_CAST")
            ChooserBottomSheetMenuContent(
                menu = reasons as List<ChooserItemNew<Any?>>,
                current = selectedActionReason as ChooserItemNew<Any?>?,
                onItemClick = { item ->
                    selectedActionReason = item
                    onActionReasonSelected(item)
                    actionReasonSheetVisible = false
                },
            )
        }
    }

    // The inner column takes all remaining height with weight 1f and scrolls, which keeps the
    // confirm button pinned below the form.
    Column(modifier = modifier.fillMaxSize().padding(ContentPadding)) {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DescriptionText(
                description,
                modifier = Modifier.padding(vertical = TitleSpacing),
            )
            AppDivider(
                modifier = Modifier.padding(vertical = SectionSpacing).fillMaxWidth(),
            )
            // Opening a picker hides the keyboard and clears focus so the sheet is not covered by
            // the soft keyboard.
            ChooserInput(
                selectedTimePeriod?.text.orEmpty(),
                modifier = Modifier.padding(vertical = FieldSpacing).fillMaxWidth(),
                placeholder = TranslationsPrefService.account.elroRoPeriod,
                onClick = {
                    keyboardController?.hide()
                    expandSheet = true
                    focusManager.clearFocus()
                },
            )
            // The reason picker appears only when reasons were loaded; an empty list also counts
            // as satisfied in the enable check below.
            if (reasons.isNotEmpty()) {
                ChooserInput(
                    selectedActionReason?.text.orEmpty(),
                    modifier = Modifier.padding(vertical = FieldSpacing).fillMaxWidth(),
                    placeholder = TranslationsPrefService.account.selectReason,
                    onClick = {
                        keyboardController?.hide()
                        actionReasonSheetVisible = true
                        focusManager.clearFocus()
                    },
                )
            }
            // Free text comment limited to 350 characters, with a visible counter, in a field 230
            // dp tall.
            TextArea(
                text = comment.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(230.dp)
                    .padding(vertical = FieldSpacing),
                placeholder = commentNotePlaceholder,
                maxLength = 350,
                showCounter = true,
                onValueChange = {
                    comment = it
                },
            )
            // The IME action only clears focus and hides the keyboard; it does not submit the
            // form.
            PasswordInput(
                text = password,
                modifier = Modifier.padding(vertical = FieldSpacing).fillMaxWidth(),
                placeholder = TranslationsPrefService.login.password,
                onImeAction = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
                onFocusChange = { focused ->
                    // Close any open picker sheet once the password field gains focus
                    if (focused) {
                        // Both sheets are closed so that neither picker stays open over the
                        // keyboard while the password is typed.
                        expandSheet = false
                        actionReasonSheetVisible = false
                    }
                },
                onValueChange = { password = it },
            )
            LimitAttentionText(
                subDescription,
                Modifier.padding(vertical = SectionSpacing).fillMaxWidth(),
            )
            ColumnSpacer()
        }
        // Example: with the parent flag true, password "abc", reasons [A, B] and A picked, the
        // button is enabled; clearing the password disables it.
        val isEnable =
            isChooseTimePeriodSelected &&
            password.isNotEmpty() &&
            (reasons.isEmpty() || selectedActionReason != null)
        ChangeLimitButton(
            buttonText = changeButtonTitle,
            enabled = isEnable,
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                if (isEnable) {
                    // Only the password and the comment are sent up; the outer screen adds the
                    // period and reason it has recorded.
                    onTimeOutConfirmed?.invoke(password, comment)
                }
            },
        )
    }
}

/**
 * No-op default for time period picks.
 */
private fun ignoreFirstSelection(item: ChooserItemNew<*>) = Unit

/**
 * No-op default for reason picks.
 */
private fun ignoreSecondSelection(item: ChooserItemNew<*>) = Unit
