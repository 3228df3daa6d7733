/*
 * Builds a multi-step change-password flow in Compose as a horizontal pager whose pages come from
 * a list of FormInputType items. Page 0 shows a new-password field, and later pages show either a
 * verification-method chooser or a code-entry screen. The public entry composable reads the items
 * and current step from a ChangePasswordScreenState and passes them, with the view state and
 * callbacks, into the private content composables. The outer content owns the PagerState and
 * animates it to the current step. The inner content keeps the verification type the user picked,
 * so the chooser page can hand it to the code page.
 */
package changepass

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.PrimaryButton
import ui.verification.registration.TypeChooser
import theme.AppThemeColors as AppColors
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.itemSpacing as fieldSpacing
import dimens.screenPadding
import app.ui.forms.NavigationItem as FormInputChange
import forms.InputField
import kotlinx.coroutines.coroutineScope
import resources.R
import spacer.ColumnSpacer
import ui.chips.DescriptionText as ScreenTitle
import state.ChangePasswordViewState
import verify.base.BaseVerifyContent

/**
 * First pager page: one input field plus a change button whose enabled state comes only from
 * buttonActive, so the caller decides when the input is acceptable.
 */
@Composable
private fun ChangePasswordFieldsScreen(
    type: FormInputType,
    modifier: Modifier = Modifier,
    buttonActive: Boolean = false,
    onClickNext: () -> Unit = { },
    onChange: ((FormInputChange) -> Unit)? = null,
) {
    // Only FormField types carry a stored value; any other FormInputType starts the field with an
    // empty string.
    val value = if (type is FormField) type.value.value else ""
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScreenTitle(text = TranslationsPrefService.changePassword.migratedSetNewPassword)
        // Each edit is wrapped in a FormInputChange with the field, new value and error flag, then
        // forwarded; when onChange is null, edits are dropped.
        type.InputField(
            modifier = Modifier
                .padding(vertical = fieldSpacing)
                .fillMaxWidth(),
            value = value,
            onValueChanged = { field, value, showError -> onChange?.invoke(FormInputChange(field, value, showError)) },
        )
        ColumnSpacer()
        val translations = TranslationsPrefService.general
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = translations.changeButtonTitle,
            enabled = buttonActive,
            onClick = onClickNext,
        )
    }
}

/**
 * Owns the step-to-pager link: it holds the PagerState and scrolls it whenever the caller supplies
 * a new currentPage.
 */
@Composable
private fun ChangePasswordScreenContent(
    items: List<FormInputType>,
    modifier: Modifier = Modifier,
    currentPage: Int = 0,
    state: ChangePasswordViewState,
    buttonStates: List<Boolean> = emptyList(),
    onChange: ((FormInputChange) -> Unit)? = null,
    onBack: () -> Unit = { },
    onClickNext: () -> Unit = { },
    onTypeSelect: (VerificationType) -> Unit = { },
    onText: (String) -> Unit = { },
    onResend: () -> Unit = { },
) {
    // Keyed on currentPage, so a new value from the caller recreates this state, and that change
    // restarts the LaunchedEffect below.
    val currentStep by remember(currentPage) { mutableIntStateOf(currentPage) }
    // initialPage applies only when the pager state is first created; the page-count lambda reads
    // items.size, so the count follows the list.
    val pagerState = rememberPagerState(initialPage = currentStep) { items.size }
    AppColors.background
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
        if (items.isNotEmpty()) {
            // The pager is built only for a non-empty list, since each page indexes items by its
            // page number.
            ChangePasswordScreenContent(
                items = items,
                pagerState = pagerState,
                state = state,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                buttonStates = buttonStates,
                onClickNext = onClickNext,
                onTypeSelect = onTypeSelect,
                onText = onText,
                onResend = onResend,
                onChange = onChange,
            )
        }
    }
    // Moves the pager to the current step whenever it changes
    LaunchedEffect(currentStep) {
        coroutineScope {
            // animateScrollToPage suspends until the animation ends; if currentStep changes before
            // then, the effect is cancelled and relaunched toward the new page.
            pagerState.animateScrollToPage(currentStep)
        }
    }
}

/**
 * Renders the pager pages and keeps the user's verification choice where both the chooser page and
 * the code page can reach it.
 */
@Composable
private fun ChangePasswordScreenContent(
    items: List<FormInputType>,
    pagerState: PagerState,
    state: ChangePasswordViewState,
    modifier: Modifier = Modifier,
    buttonStates: List<Boolean> = emptyList(),
    onClickNext: () -> Unit = { },
    onTypeSelect: (VerificationType) -> Unit = { },
    onText: (String) -> Unit = { },
    onResend: () -> Unit = { },
    onChange: ((FormInputChange) -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Held here rather than in a page so it outlives page changes; it is remembered without
        // keys and starts as null until the chooser reports a selection.
        val selectedVerificationType = remember { mutableStateOf<VerificationType?>(null) }

        // With user swiping off, pages change only through pagerState, which the outer effect
        // drives.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(top = screenPadding)
                .fillMaxSize(),
            userScrollEnabled = false,
        ) { page ->
            val item = items[page]
            // Branch order matters: page 0 always gets the field screen whatever its item type,
            // and later pages are dispatched by item subtype. For example, items [field, choose,
            // verification] give page 1 the chooser and page 2 the code screen; any other subtype
            // renders nothing.
            when {
                // getOrElse keeps the button disabled when buttonStates has fewer entries than
                // pages, including the empty default.
                page == 0 -> ChangePasswordFieldsScreen(
                    type = item,
                    buttonActive = buttonStates.getOrElse(page) { false },
                    onClickNext = onClickNext,
                    onChange = onChange,
                )

                // A selection is both reported through onTypeSelect and stored locally, so the
                // code page can show it.
                item is FormInputType.VerificationPageChoose -> ChooseVerifyTypeScreen(
                    optionEmail = item.email.value,
                    optionMobile = item.mobile.value,
                    onSelect = { verificationType ->
                        onTypeSelect(verificationType)
                        selectedVerificationType.value = verificationType
                    },
                )

                item is FormInputType.VerificationPage -> {
                    val inputState = item.type
                    // Recomputed whenever the pager's current page changes: it is true only while
                    // this page is the current one. With currentPage 2, page 2 gets true and every
                    // other verification page gets false.
                    val resendEnabled = remember(pagerState.currentPage) { mutableStateOf(pagerState.currentPage == page) }
                    // verificationType prefers the user's choice and falls back to the item's own
                    // type; inputState falls back to NUMERIC when the view state has no otpType.
                    VerifyScreen(
                        seconds = state.otpTimeInSeconds,
                        resendCount = state.otpCount,
                        inputState = state.otpType ?: VerificationInputType.NUMERIC,
                        verificationType = selectedVerificationType.value ?: inputState.value,
                        resendEnabled = resendEnabled.value,
                        onCode = onText,
                        onResend = onResend,
                    )
                }
            }
        }
    }
}

/**
 * The selection starts as None, so the send button stays disabled until a type is picked, and
 * onSelect fires only on the button press.
 */
@Composable
private fun ChooseVerifyTypeScreen(
    optionEmail: String?,
    optionMobile: String?,
    modifier: Modifier = Modifier,
    onSelect: (VerificationType) -> Unit = { },
) {
    val selectedType = remember { mutableStateOf(VerificationType.None) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val hasEmail = !optionEmail.isNullOrEmpty()
        val hasMobile = !optionMobile.isNullOrEmpty()
        // Picks the subtitle wording from which contacts are present. For example, a non-empty
        // email with a null or empty mobile yields the Email text, and both empty yields None's
        // text.
        val optionsType = when {
            hasEmail && hasMobile -> VerificationType.EmailOrMobile.text
            hasEmail -> VerificationType.Email.text
            hasMobile -> VerificationType.MobileNumber.text
            else -> VerificationType.None.text
        }
        // onTypeChange only updates the local selection; nothing leaves this screen until the send
        // button is pressed.
        TypeChooser(
            modifier = Modifier.fillMaxWidth(),
            subTitle = stringResource(
                R.string.change_password_description_text,
                optionsType,
            ),
            selectedType = selectedType.value,
            emailHint = optionEmail,
            smsHint = optionMobile,
            onTypeChange = {
                selectedType.value = it
            },
        )
        ColumnSpacer()
        val translations = TranslationsPrefService.general
        PrimaryButton(
            text = translations.sendButton,
            enabled = selectedType.value != VerificationType.None,
            onClick = { onSelect(selectedType.value) }
        )
    }
}

/**
 * Public entry point: it takes items and the current step from screenState, so advancing that
 * state's step is what animates the pager to the next page.
 */
@Composable
fun MigratedAccountBaseChangePasswordScreen(
    verificationState: ChangePasswordViewState,
    modifier: Modifier = Modifier,
    buttonStates: List<Boolean> = emptyList(),
    screenState: ChangePasswordScreenState = rememberChangePasswordScreenState(),
    onChange: ((FormInputChange) -> Unit)? = null,
    onClickNext: () -> Unit = { },
    onTypeSelect: (VerificationType) -> Unit = { },
    onText: (String) -> Unit = { },
    onResend: () -> Unit = { },
    onBack: () -> Unit = { },
) {
    ChangePasswordScreenContent(
        items = screenState.items,
        modifier = modifier,
        currentPage = screenState.currentStep,
        state = verificationState,
        buttonStates = buttonStates,
        onChange = onChange,
        onBack = onBack,
        onClickNext = onClickNext,
        onTypeSelect = onTypeSelect,
        onText = onText,
        onResend = onResend,
    )
}

/**
 * Keeps the latest code and its validity locally; the verify button is enabled only while the last
 * reported code was valid, and it passes that stored code to onCode.
 */
@Composable
private fun VerifyScreen(
    seconds: Long,
    resendCount: Int,
    inputState: VerificationInputType,
    modifier: Modifier = Modifier,
    verificationType: VerificationType = VerificationType.None,
    resendEnabled: Boolean = false,
    onCode: (String) -> Unit = { },
    onResend: () -> Unit = { },
) {
    val isCodeValid = remember { mutableStateOf(false) }
    val code = remember { mutableStateOf("") }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // BaseVerifyContent receives resendCount as inputCount and the page-current flag as
        // verifyEnabled. Each onCodeValidated call overwrites both the stored code and its
        // validity.
        BaseVerifyContent(
            code = "",
            modifier = Modifier.fillMaxWidth(),
            description = stringResource(R.string.verification_subtitle, verificationType.text),
            type = inputState,
            inputCount = resendCount,
            verifyEnabled = resendEnabled,
            countdownSeconds = seconds,
            onResend = onResend,
            onCodeValidated = { c, valid ->
                code.value = c
                isCodeValid.value = valid
            },
        )
        ColumnSpacer()
        val translations = TranslationsPrefService.general
        PrimaryButton(
            text = translations.verifyButton,
            enabled = isCodeValid.value,
            onClick = { onCode(code.value) }
        )
    }
}

/**
 * Keyed on items and currentPage, so passing a list that is not equal, or a different page, yields
 * a new ChangePasswordScreenState; equal arguments keep the same instance across recompositions.
 */
@Composable
fun rememberChangePasswordScreenState(items: List<FormInputType> = emptyList(), currentPage: Int = 0): ChangePasswordScreenState = remember(items, currentPage) {
    ChangePasswordScreenState(items, currentPage)
}
