/*
 * Shows a paged form for recovering a username. The public screen takes a remembered state holding
 * form items and a start page and passes them to a private body. The body wraps a scaffold with an
 * app bar around a horizontal pager, and each page holds one input field and one send button for
 * one item. Every field edit is reported upward as a NavigationItem. Each send press clears focus
 * and hides the keyboard before it calls the caller's submit callback. Pages change only from
 * code, never by swiping, and the caller decides which page's send button is enabled through a
 * list indexed by page.
 */
package app.forgotusername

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
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import casino.ui.buttons.NextButton
import casino.ui.texts.TitleText
import app.ui.appbar.SimpleAppBar
import app.ui.forms.NavigationItem
import forms.InputField
import app.authentication.base.AppGradientScreen
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.app.ui.util.rememberKeyboardState
import dimens.BASIC_SPACE_HEIGHT
import dimens.INPUT_VERTICAL_PADDING
import dimens.buttonBottomPadding
import dimens.screenPadding
import spacer.ColumnSpacer

/**
 * Remembers the state of the forgot-username screen for the given form items and start page.
 */
@Composable
public fun rememberForgotUsernameScreenState(
    items: List<FormInputType> = emptyList(),
    initialPage: Int = 0,
): ForgotUsernameState = remember(items, initialPage) {
    // Keyed on items and initialPage, so a different list or start page builds a fresh state,
    // while equal keys return the same state across recompositions.
    ForgotUsernameState(items, initialPage)
}

/**
 * Root screen for the **"Forgot Username"** flow.
 *
 * The UI is rendered inside a `HorizontalPager` so the screen behaves as a
 * **steps/wizard layout**.
 *
 * @param modifier Modifier applied to the scaffold.
 * @param enabled Optional per-step enable flags for the submit button.
 * @param state Screen state holding the form items and the initial page.
 * @param onFieldChanged Callback when a field value changes.
 * @param onSubmit Callback invoked when the user presses the send button.
 * @param onBack Callback invoked when the user presses back in the app bar.
 */
@Composable
public fun ForgotUserNameScreen(
    modifier: Modifier = Modifier,
    enabled: List<Boolean> = emptyList(),
    state: ForgotUsernameState = rememberForgotUsernameScreenState(),
    onFieldChanged: ((NavigationItem) -> Unit)? = null,
    onSubmit: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Only the state's items and initialPage are forwarded; the state object itself goes no
    // further down.
    ForgotUsernameBody(
        items = state.items,
        modifier = modifier,
        initialPage = state.initialPage,
        enabled = enabled,
        onFieldChanged = onFieldChanged,
        onBack = onBack,
        onSubmit = onSubmit,
    )
}

/**
 * Internal body composable; displays the dynamic forgot-username fields.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ForgotUsernameBody(
    items: List<FormInputType>,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    enabled: List<Boolean> = emptyList(),
    onFieldChanged: ((NavigationItem) -> Unit)? = null,
    onBack: () -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Has no setter here, so it changes only when initialPage changes and remember rebuilds it.
    // For example, if initialPage moves from 0 to 2, this becomes 2, and the LaunchedEffect at the
    // bottom then animates the pager to page 2.
    val currentPage by remember(initialPage) { mutableIntStateOf(initialPage) }
    val isKeyboardVisible by rememberKeyboardState()
    val focusManager = LocalFocusManager.current
    // initialPage is read only when the pager state is first created, so later page changes arrive
    // through the LaunchedEffect on currentPage. The count lambda is read again as needed, so the
    // page count tracks the current items size.
    val pagerState = rememberPagerState(
        initialPage = currentPage,
        pageCount = { items.size },
    )

    AppGradientScreen(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = modifier
                .fillMaxWidth(),
            topBar = {
                SimpleAppBar(
                    title = TranslationsPrefService.forgotUsername.forgotUsernameForm,
                    tint = MaterialTheme.colorScheme.primary,
                    onBack = onBack,
                )
            },
            content = { paddingValues ->
                if (items.isNotEmpty()) {
                    // Composed only when items is non-empty. With no items, the scaffold shows
                    // just the app bar.
                    UsernameScreenContent(
                        items = items,
                        pagerState = pagerState,
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        enabled = enabled,
                        onSubmit = {
                            hideKeyboardAndSubmit(
                                focusManager = focusManager,
                                keyboardController = keyboardController,
                                onSubmit = onSubmit,
                            )
                        },
                        onFieldChanged = onFieldChanged,
                    )
                }
            }
        )
    }

    //KEYBOARD HANDLING
    LaunchedEffect(isKeyboardVisible) {
        // Runs on first composition and again each time keyboard visibility flips. When the
        // keyboard is closed, focus is cleared with force = true so that no field stays focused,
        // even one that would otherwise keep focus.
        if (!isKeyboardVisible) {
            keyboardController?.hide()
            focusManager.clearFocus(true)
        }
    }

    LaunchedEffect(currentPage) {
        // Animates instead of jumping, so a new initialPage slides over to the matching step.
        pagerState.animateScrollToPage(currentPage)
    }
}

/**
 * Clears focus and hides the keyboard before running the caller's submit, so submission starts
 * with no field focused and no keyboard open.
 */
private fun hideKeyboardAndSubmit(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onSubmit: () -> Unit,
) {
    focusManager.clearFocus()
    keyboardController?.hide()
    onSubmit()
}

/**
 * Visual content container displaying the form fields inside a horizontal pager.
 */
@Composable
private fun UsernameScreenContent(
    items: List<FormInputType>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    enabled: List<Boolean> = emptyList(),
    onSubmit: () -> Unit = {},
    onFieldChanged: ((NavigationItem) -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleText(
            text = TranslationsPrefService.forgotUsername.usernameTextBefore,
        )

        Spacer(modifier = Modifier.height(BASIC_SPACE_HEIGHT))

        // userScrollEnabled is false, so swipes do nothing, and the visible page changes only
        // through the pager state's programmatic scroll in the body.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize(),
            userScrollEnabled = false,
        ) { page ->
            val formItem = items[page]

            // Only a FormField item carries a stored value to prefill the input; any other
            // FormInputType starts with an empty string.
            val formResult: String = if (formItem is FormField) formItem.value.value else ""

            // Each page gets its own remembered scroll state, so scrolling on one step does not
            // move another.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // No error text is passed, so validity reaches the caller only through
                // the item's isSelected in onFieldChanged.
                formItem.InputField(
                    modifier = Modifier
                        .padding(vertical = INPUT_VERTICAL_PADDING)
                        .fillMaxWidth(),
                    value = formResult,
                    onValueChanged = { name: String, value: String, isValid: Boolean ->
                        onFieldChanged?.invoke(
                            NavigationItem(name = name, subtitle = value, isSelected = isValid),
                        )
                    },
                )

                ColumnSpacer()

                // Looked up by page index, and a missing entry counts as disabled. With the
                // default empty list the button is never enabled. With enabled = [true], page 0 is
                // enabled but page 1 is not, because getOrNull(1) returns null.
                NextButton(
                    text = TranslationsPrefService.general.sendButton,
                    enabled = enabled.getOrNull(page) == true,
                    contentPadding = PaddingValues(bottom = buttonBottomPadding),
                    onClick = {
                        onSubmit()
                    }
                )
            }
        }
    }
}
