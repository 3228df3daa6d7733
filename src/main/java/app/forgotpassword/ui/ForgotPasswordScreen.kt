/*
 * Shows a forgot-password flow as a horizontal pager with one page per form step, inside a
 * gradient screen with an app bar. ForgotPasswordScreen unpacks a ForgotPasswordScreenState into
 * ForgotPasswordScreenContent, which owns the pager state and moves it to the current step.
 * PasswordScreenContent draws each page's title, input field and send button. Field edits flow
 * back up as NavigationItem values through onValueChanged, and the send button hides the keyboard
 * before calling onNext. Pages change only when the caller changes currentStep, since swiping is
 * disabled.
 */
package app.forgotpassword.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.appbar.SimpleAppBar
import casino.ui.buttons.NextButton
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.BASIC_CONTENT_PADDING
import dimens.BASIC_SPACE_HEIGHT
import dimens.FOOTER_HEIGHT_BUTTON_OFFSET
import dimens.INPUT_VERTICAL_PADDING
import forms.InputField
import app.ui.forms.NavigationItem
import app.authentication.base.AppGradientScreen
import spacer.ColumnSpacer
import casino.ui.texts.MenuGroupTitle

/**
 * Keyed on both the step list and the index, so a change to either yields a new state object;
 * moving currentStep from 1 to 2 with the same steps gives a fresh state holding 2.
 */
@Composable
internal fun rememberForgotPasswordScreenState(
    forgotPasswordSteps: List<FormInputType> = emptyList(),
    currentStep: Int = 0,
): ForgotPasswordScreenState = remember(forgotPasswordSteps, currentStep) {
    ForgotPasswordScreenState(forgotPasswordSteps, currentStep)
}

@Composable
internal fun ForgotPasswordScreen(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    state: ForgotPasswordScreenState = rememberForgotPasswordScreenState(),
    onValueChanged: ((NavigationItem) -> Unit)? = null,
    onNext: () -> Unit = { defaultNextAction() },
    onBack: () -> Unit = { defaultBackAction() }
) {

    ForgotPasswordScreenContent(
        modifier = modifier,
        initialPage = state.currentStep,
        isEnabled = isEnabled,
        onValueChanged = onValueChanged,
        forgotPasswordSteps = state.forgotPasswordSteps,
        onBack = onBack,
        onNext = onNext,
    )
}

/**
 * No-op defaults for when callers omit onBack or onNext.
 */
private fun defaultBackAction() = Unit

private fun defaultNextAction() = Unit

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ForgotPasswordScreenContent(
    forgotPasswordSteps: List<FormInputType>,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    isEnabled: Boolean = false,
    onValueChanged: ((NavigationItem) -> Unit)? = null,
    onBack: () -> Unit = { defaultDismissAction() },
    onNext: () -> Unit = { defaultConfirmAction() }
) {
    val focus = LocalSoftwareKeyboardController.current

    // Nothing here writes to this value, so it changes only when initialPage changes and remember
    // runs again with the new index.
    val currentPage by remember(initialPage) { mutableIntStateOf(initialPage) }

    // initialPage is used only when the pager state is first created, and later step changes reach
    // the pager through the LaunchedEffect below. pageCount reads the list size through a lambda.
    val pagerState = rememberPagerState(
        initialPage = currentPage,
        pageCount = { forgotPasswordSteps.size }
    )

    AppGradientScreen(
        modifier = Modifier.fillMaxSize()
    ) {
        Scaffold(
            modifier = modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.background,
            topBar = {
                SimpleAppBar(
                    title = TranslationsPrefService.login.forgotPassword,
                    tint = MaterialTheme.colorScheme.background,
                    onBack = onBack
                )
            },
        ) {
            // With an empty step list only the app bar is shown, and the pager is not composed.
            if (forgotPasswordSteps.isNotEmpty()) {
                // The Scaffold's inner padding keeps the pages below the app bar. onNext is
                // wrapped so the keyboard is hidden before the caller's action runs.
                PasswordScreenContent(
                    steps = forgotPasswordSteps,
                    pagerState = pagerState,
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize(),
                    isEnabled = isEnabled,
                    onNext = { hideKeyboardThen(focus, onNext) },
                    onValueChanged = onValueChanged,
                )
            }
        }
    }
    // Keeps the pager on the current step.
    LaunchedEffect(currentPage) {
        // If currentPage goes from 1 to 2, the remembered pager state, still on page 1, animates
        // to page 2.
        pagerState.animateScrollToPage(currentPage)
    }

}

private fun defaultDismissAction() = Unit

private fun defaultConfirmAction() = Unit

// Hides the soft keyboard, if any, before running the action.
private fun hideKeyboardThen(focus: SoftwareKeyboardController?, action: () -> Unit) {
    focus?.hide()
    action()
}

private fun defaultPasswordAction() = Unit

@Composable
private fun PasswordScreenContent(
    steps: List<FormInputType>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    onNext: () -> Unit = { defaultPasswordAction() },
    onValueChanged: ((NavigationItem) -> Unit)? = null,
) {
    // With user swiping off, the scroll driven by currentPage is the only way to change pages.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        userScrollEnabled = false
    ) { index ->
        val step = steps[index]
        // index stays within 0 until steps.size because pageCount is the list size. Only FormField
        // steps supply a current value, read by delegation from step.value, and other steps start
        // with an empty field.
        val data = when (step) {
            is FormField -> {
                val fieldValue by step.value
                fieldValue
            }
            else -> ""
        }

        // The column scrolls so the field and the button stay reachable when the page is taller
        // than the space left.
        Column(
            modifier = Modifier
                .padding(horizontal = BASIC_CONTENT_PADDING)
                .padding(top = BASIC_CONTENT_PADDING)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every page shows the same title, whichever step it holds.
            MenuGroupTitle(
                title = TranslationsPrefService.forgotPassword.resetCodeWillBeSent,
            )

            Spacer(modifier = Modifier.height(BASIC_SPACE_HEIGHT))

            // Each edit becomes a NavigationItem with the value as subtitle and the validity as
            // isSelected. When onValueChanged is null, the edit goes nowhere.
            step.InputField(
                modifier = Modifier
                    .padding(vertical = INPUT_VERTICAL_PADDING)
                    .fillMaxWidth(),
                value = data,
                onValueChanged = { name: String, value: String, isValid: Boolean ->
                    onValueChanged?.invoke(
                        NavigationItem(
                            name = name,
                            subtitle = value,
                            isSelected = isValid,
                        )
                    )
                }
            )

            ColumnSpacer()

            // Enabled only by the caller's isEnabled, not by this page's field validity.
            NextButton(
                contentPadding = PaddingValues(
                    bottom = FOOTER_HEIGHT_BUTTON_OFFSET
                ),
                enabled = isEnabled,
                text = TranslationsPrefService.general.sendButton,
                onClick = {
                    onNext()
                }
            )

        }
    }
}
