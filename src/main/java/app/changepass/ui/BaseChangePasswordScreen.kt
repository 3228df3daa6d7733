/*
 * Builds a change-password flow as a horizontal pager that the user cannot swipe. The first page
 * is the password form with an optional switch and a change button. Later pages can be a chooser
 * for the verification channel and a one-time-code entry page. rememberChangePasswordScreenState
 * bundles the page list and flags. BaseChangePasswordScreen unpacks them into a Scaffold-level
 * overload, which in turn hosts the overload that draws the pages. Every user action leaves
 * through a callback to the caller. The only things held here are the channel picked on the
 * chooser page and the code typed on the verify page.
 */
package app.changepass.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import buttons.PrimaryButton

import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.otp.VerificationInputType
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService

import androidx.compose.material3.Switch as AppSwitch

import app.snackbar.SnackBarHost
import app.ui.button.IconButton
import app.ui.forms.FormFieldValue
import appbar.AppBarConfig
import components.appComponents

import ui.chips.DescriptionText

import dimens.screenPadding as ContentTopPadding
import dimens.itemSpacing as FieldVerticalPadding
import dimens.itemSpacing as RowItemSpacing
import dimens.screenPadding as ScreenHorizontalPadding

import forms.InputField

import indicators.PagerIndicator

import app.consent2.AppDialogManager as SnackbarController

import verify.base.BaseVerifyContent

import resources.R

import spacer.ColumnSpacer as FillSpacer

import ui.chips.SwitchText as BodyText

import ui.verification.registration.TypeChooser

import state.ChangePasswordViewState as VerificationState

/**
 * Remembered with pages, currentPage and isSwitchChecked as keys. A change to only
 * isToolbarVisible or isSwitchVisible returns the instance built earlier, so those two flags keep
 * their first values until one of the keyed values changes.
 */
@Composable
fun rememberChangePasswordScreenState(
    pages: List<FormInputType> = emptyList(),
    currentPage: Int = 0,
    isSwitchChecked: Boolean = false,
    isToolbarVisible: Boolean = true,
    isSwitchVisible: Boolean = false,
): ChangePasswordScreenState = remember(pages, currentPage, isSwitchChecked) {
    ChangePasswordScreenState(pages, currentPage, isSwitchChecked, isToolbarVisible, isSwitchVisible)
}

/**
 * Public entry point that copies the state holder's fields into the Scaffold-level overload and
 * passes every callback through unchanged. buttonStates is indexed by page number, and the form
 * page reads buttonStates[0]. When pages is non-empty, the list therefore needs an entry at index
 * 0.
 */
@Composable
@NonRestartableComposable
fun BaseChangePasswordScreen(
    verificationState: VerificationState,
    modifier: Modifier = Modifier,
    buttonStates: List<Boolean> = emptyList(),
    state: ChangePasswordScreenState = rememberChangePasswordScreenState(),
    onFieldAction: ((String, String, Boolean) -> Unit)? = null,
    onFieldValueChange: ((FormFieldValue) -> Unit)? = null,
    onChangeClick: () -> Unit = {},
    onSendCode: (VerificationType) -> Unit = {},
    onVerificationTypeChange: (VerificationType) -> Unit = {},
    onVerifyCode: (String) -> Unit = {},
    onResendCode: () -> Unit = {},
    onBack: () -> Unit = {},
    onSwitchChange: (Boolean) -> Unit = {},
    onClose: () -> Unit = {},
) {
    ChangePasswordScreenContent(
        pages = state.pages,
        modifier = modifier,
        initialPage = state.currentPage,
        verificationState = verificationState,
        isSwitchVisible = state.isSwitchVisible,
        isSwitchChecked = state.isSwitchChecked,
        isToolbarVisible = state.isToolbarVisible,
        buttonStates = buttonStates,
        onFieldValueChange = onFieldValueChange,
        onFieldAction = onFieldAction,
        onBack = onBack,
        onChangeClick = onChangeClick,
        onSendCode = onSendCode,
        onVerificationTypeChange = onVerificationTypeChange,
        onVerifyCode = onVerifyCode,
        onResendCode = onResendCode,
        onSwitchChange = onSwitchChange,
        onClose = onClose,
    )
}

/**
 * Scaffold-level overload: it owns the collapsing top bar, the snackbar host and the pager state.
 * It draws the page content only when there is at least one page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@NonRestartableComposable
private fun ChangePasswordScreenContent(
    pages: List<FormInputType>,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    verificationState: VerificationState,
    isSwitchVisible: Boolean = false,
    isSwitchChecked: Boolean = false,
    isToolbarVisible: Boolean = false,
    buttonStates: List<Boolean> = emptyList(),
    onFieldValueChange: ((FormFieldValue) -> Unit)? = null,
    onFieldAction: ((String, String, Boolean) -> Unit)? = null,
    onBack: () -> Unit = {},
    onChangeClick: () -> Unit = {},
    onSendCode: (VerificationType) -> Unit = {},
    onVerificationTypeChange: (VerificationType) -> Unit = {},
    onVerifyCode: (String) -> Unit = {},
    onResendCode: () -> Unit = {},
    onSwitchChange: (Boolean) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Feeding this behavior's nestedScrollConnection into the Scaffold modifier lets the top bar
    // collapse while page content scrolls. The same behavior is passed to the top bar below.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Keyed on initialPage, so a new currentPage from the state holder creates a fresh holder with
    // that value. The LaunchedEffect at the end watches that value.
    val targetPage = remember(initialPage) { mutableIntStateOf(initialPage) }
    // initialPage only takes effect when the pager state is first created, so later page changes
    // reach the pager through the LaunchedEffect below. The page count is read lazily from
    // pages.size.
    val pagerState = rememberPagerState(initialPage = targetPage.intValue) { pages.size }
    // Delegated read of the dialog manager's holder. The snackbar host below shows whatever value
    // it currently has.
    val snackbarMessage by SnackbarController.stateHolderFlow

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            if (isToolbarVisible) {
                // The change-password title from the translation store is used both inside
                // AppBarConfig and as a separate argument.
                val changePasswordForm = TranslationsPrefService.changePassword.changePasswordForm
                // onBack is wired both into the config and into the navigation button. onClose
                // drives the single trailing close button.
                appComponents().topBar.Content(
                    Modifier.fillMaxWidth(),
                    AppBarConfig(changePasswordForm, onBackClick = onBack),
                    TranslationsPrefService.changePassword.changePasswordForm,
                    IconButton.NavigationButton(onClick = onBack),
                    null,
                    listOf(IconButton.CloseButton(onClick = onClose)),
                    scrollBehavior,
                )
            }
        },
        snackbarHost = { SnackBarHost(data = snackbarMessage) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
        if (pages.isNotEmpty()) {
            // Calls the inner overload, chosen by its pagerState parameter. When the toolbar is
            // hidden, an extra ContentTopPadding keeps the content off the top edge. When it is
            // shown, the Scaffold's paddingValues already account for the bar.
            ChangePasswordScreenContent(
                pages = pages,
                pagerState = pagerState,
                verificationState = verificationState,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(top = if (isToolbarVisible) 0.dp else ContentTopPadding),
                isSwitchVisible = isSwitchVisible,
                isSwitchChecked = isSwitchChecked,
                onFieldAction = onFieldAction,
                buttonStates = buttonStates,
                onChangeClick = onChangeClick,
                onSendCode = onSendCode,
                onVerificationTypeChange = onVerificationTypeChange,
                onVerifyCode = onVerifyCode,
                onResendCode = onResendCode,
                onFieldValueChange = onFieldValueChange,
                onSwitchChange = onSwitchChange,
            )
        }
    }

    // Keyed on the page value, so a change restarts the effect and cancels any scroll still
    // running. For example, a currentPage going from 0 to 2 yields a new targetPage of 2 and then
    // animateScrollToPage(2). On first composition the effect targets the page the pager already
    // starts on.
    LaunchedEffect(targetPage.intValue) {
        pagerState.animateScrollToPage(targetPage.intValue)
    }
}

/**
 * Draws the page indicator and the pager. It also holds the channel chosen on the chooser page so
 * that a later verification page can show it.
 */
@Composable
@NonRestartableComposable
private fun ChangePasswordScreenContent(
    pages: List<FormInputType>,
    pagerState: PagerState,
    verificationState: VerificationState,
    modifier: Modifier = Modifier,
    isSwitchVisible: Boolean = false,
    isSwitchChecked: Boolean = false,
    onFieldAction: ((String, String, Boolean) -> Unit)? = null,
    buttonStates: List<Boolean> = emptyList(),
    onChangeClick: () -> Unit = {},
    onSendCode: (VerificationType) -> Unit = {},
    onVerificationTypeChange: (VerificationType) -> Unit = {},
    onVerifyCode: (String) -> Unit = {},
    onResendCode: () -> Unit = {},
    onFieldValueChange: ((FormFieldValue) -> Unit)? = null,
    onSwitchChange: (Boolean) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val pageCount = { pages.size }
        // The indicator is shown only for more than one page. With one page it is hidden; with
        // three it becomes PagerIndicator(3, pagerState).
        val showIndicator by remember(pageCount) { derivedStateOf { pageCount() > 1 } }
        // Type picked on the choose page; it takes precedence over the verification page's own type.
        var selectedVerificationType by remember { mutableStateOf<VerificationType?>(null) }

        if (showIndicator) {
            PagerIndicator(pageCount(), pagerState)
        }

        // User swiping is disabled, so the visible page changes only when the outer overload
        // scrolls pagerState.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(top = ScreenHorizontalPadding)
                .fillMaxSize(),
            userScrollEnabled = false,
        ) { page ->
            val pageType = pages[page]
            // Page 0 is always the form, whatever its type. Later pages are chosen by type, and a
            // later page of any other type draws nothing.
            if (page == 0) {
                ChangePasswordFieldsScreen(
                    field = pageType,
                    isSwitchVisible = isSwitchVisible,
                    isSwitchChecked = isSwitchChecked,
                    isButtonEnabled = buttonStates[page],
                    onChangeClick = onChangeClick,
                    onFieldAction = onFieldAction,
                    onFieldValueChange = onFieldValueChange,
                    onSwitchChange = onSwitchChange,
                )
            } else if (pageType is FormInputType.VerificationPageChoose) {
                // email and mobile are state-backed on the page type, so reading them here
                // recomposes this page when they change.
                val email by pageType.email
                val mobile by pageType.mobile
                // Sending both notifies the caller and records the type locally, which makes the
                // verification page describe the channel the code went to.
                ChooseVerifyTypeScreen(
                    email = email,
                    mobile = mobile,
                    onVerificationTypeChange = onVerificationTypeChange,
                    onSendClick = { type ->
                        onSendCode(type)
                        selectedVerificationType = type
                    },
                )
            } else if (pageType is FormInputType.VerificationPage) {
                val pageVerificationType by pageType.type
                // Recomputed whenever the pager's current page changes. It is true only for the
                // page on screen; for example, page 2 is inactive while currentPage is 1 and
                // becomes active once the pager reaches 2. Verification is enabled only on the
                // active page.
                val isActive by remember(pagerState.currentPage) {
                    mutableStateOf(pagerState.currentPage == page)
                }
                // A null otpType falls back to numeric input. The channel on the chooser page
                // takes precedence over the page's own type.
                VerifyScreen(
                    timer = verificationState.otpTimeInSeconds,
                    codeLength = verificationState.otpCount,
                    inputType = verificationState.otpType ?: VerificationInputType.NUMERIC,
                    verificationType = selectedVerificationType ?: pageVerificationType,
                    isActive = isActive,
                    onVerifyClick = onVerifyCode,
                    onResendClick = onResendCode,
                )
            }
        }
    }
}

/**
 * Form page: a description, the page's input field, an optional labelled switch and the change
 * button. The button's enabled flag comes from the caller's buttonStates.
 */
@Composable
private fun ChangePasswordFieldsScreen(
    field: FormInputType,
    modifier: Modifier = Modifier,
    isSwitchVisible: Boolean = false,
    isSwitchChecked: Boolean = false,
    isButtonEnabled: Boolean = false,
    onChangeClick: () -> Unit = {},
    onFieldAction: ((String, String, Boolean) -> Unit)? = null,
    onFieldValueChange: ((FormFieldValue) -> Unit)? = null,
    onSwitchChange: (Boolean) -> Unit = {},
) {
    // Only FormField pages carry a stored value; any other type starts the field empty.
    val value = if (field is FormField) field.value.value else ""

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = ScreenHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DescriptionText(text = TranslationsPrefService.changePassword.inputCurrentPassAndNewPass)

        // Each edit is packed into a FormFieldValue holding name, text and validity. If
        // onFieldValueChange is null, edits go nowhere.
        field.InputField(
            Modifier
                .padding(vertical = FieldVerticalPadding)
                .fillMaxWidth(),
            value,
            onValueChanged = { name, fieldValue, isValid ->
                onFieldValueChange?.invoke(FormFieldValue(name, fieldValue, isValid))
            },
        )

        if (isSwitchVisible) {
            SwitchWithLabel(
                text = TranslationsPrefService.changePassword.requirePasswordCheckbox,
                checked = isSwitchChecked,
                onCheckedChange = onSwitchChange,
            )
        }

        FillSpacer()

        PrimaryButton(
            Modifier.fillMaxWidth(),
            TranslationsPrefService.general.changeButtonTitle,
            isButtonEnabled,
            onClick = onChangeClick,
        )
    }
}

/**
 * Label-and-switch row. The checked state shown always follows the caller's checked argument.
 */
@Composable
private fun SwitchWithLabel(
    text: String,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    enabled: Boolean = true,
) {
    // Rebuilt from checked each time the argument changes, and never written locally. A tap
    // therefore only reports through onCheckedChange and shows a new position only once the caller
    // passes a new checked value.
    val isChecked by remember(checked) { mutableStateOf(checked) }

    Row(
        modifier = Modifier.padding(top = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(RowItemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all width the switch does not need, so the switch sits at the
        // row's end.
        BodyText(text, Modifier.weight(1f))
        AppSwitch(
            checked = isChecked,
            enabled = enabled,
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * Lets the user pick email or SMS for the code. The subtitle names the channels available for the
 * given contacts.
 */
@Composable
private fun ChooseVerifyTypeScreen(
    email: String?,
    mobile: String?,
    modifier: Modifier = Modifier,
    onVerificationTypeChange: (VerificationType) -> Unit = {},
    onSendClick: (VerificationType) -> Unit = {},
) {
    // Starts as None, which keeps the send button disabled until the user picks a type.
    var selectedType by remember { mutableStateOf(VerificationType.None) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = ScreenHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Channels available for the contacts known when the screen is first composed.
        val availableType by remember {
            derivedStateOf {
                when {
                    // For example, a non-empty email with a null mobile gives Email, and two empty
                    // strings give None.
                    !email.isNullOrEmpty() && !mobile.isNullOrEmpty() -> VerificationType.EmailOrMobile
                    !email.isNullOrEmpty() -> VerificationType.Email
                    !mobile.isNullOrEmpty() -> VerificationType.MobileNumber
                    else -> VerificationType.None
                }
            }
        }
        // The type's text is placed into the subtitle string resource.
        val availableTypeText by remember(availableType) { derivedStateOf { availableType.text } }

        // A pick is reported to the caller first and then stored, which drives both the chooser's
        // highlight and the send button.
        TypeChooser(
            modifier = Modifier.fillMaxWidth(),
            subTitle = stringResource(R.string.change_password_description_text, availableTypeText),
            emailHint = email,
            smsHint = mobile,
            selectedType = selectedType,
            onTypeChange = {
                onVerificationTypeChange(it)
                selectedType = it
            },
        )

        FillSpacer()

        // Sends whichever type is selected at the moment of the click.
        PrimaryButton(
            text = TranslationsPrefService.general.sendButton,
            enabled = selectedType != VerificationType.None,
            onClick = { onSendClick(selectedType) },
        )
    }
}

/**
 * Code-entry page: the shared verify content plus a verify button. The description names the
 * channel the code was sent through.
 */
@Composable
private fun VerifyScreen(
    timer: Long,
    codeLength: Int,
    inputType: VerificationInputType,
    modifier: Modifier = Modifier,
    verificationType: VerificationType = VerificationType.None,
    isActive: Boolean = false,
    onVerifyClick: (String) -> Unit = {},
    onResendClick: () -> Unit = {},
) {
    // The code and its completeness stay local to this page. The button sends whatever code
    // BaseVerifyContent last reported.
    var isCodeComplete by remember { mutableStateOf(false) }
    var enteredCode by remember { mutableStateOf("") }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = ScreenHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Input is enabled only while this page is the pager's current page. The countdown starts
        // from the caller's timer, and resend goes straight to the caller. Each validation
        // callback replaces the stored code and completeness flag.
        BaseVerifyContent(
            "",
            Modifier.fillMaxWidth(),
            description = stringResource(R.string.verification_subtitle, verificationType.text),
            type = inputType,
            inputCount = codeLength,
            verifyEnabled = isActive,
            countdownSeconds = timer,
            onResend = onResendClick,
            onCodeValidated = { code, isComplete ->
                enteredCode = code
                isCodeComplete = isComplete
            },
        )

        FillSpacer()

        // Enabled only once BaseVerifyContent reports the code as complete for codeLength.
        PrimaryButton(
            text = TranslationsPrefService.general.verifyButton,
            enabled = isCodeComplete,
            onClick = { onVerifyClick(enteredCode) },
        )
    }
}
