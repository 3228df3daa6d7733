/*
 * Builds an information screen that shows one form input inside a gradient backdrop with a
 * collapsing top bar. The caller creates or remembers an InformationScreenState and passes it to
 * InformationContent, which unpacks it into the private InformationScreen. InformationScreen picks
 * the top bar actions from the login flag. It then hands any input to FormInputFieldLayout. That
 * layout renders the input one of two ways depending on its type. Every user event goes up through
 * the caller's callbacks, and value changes are reduced to a name and value string pair.
 */
package app.information

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.promo.AppColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme as AppTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import app.authentication.base.AppGradientScreen
import app.ui.button.IconButton
import app.ui.forms.NavigationItem
import app.ui.forms.composeInput
import components.AppComponents
import forms.InputField
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState

/**
 * Keyed on both arguments, so a new state object is built whenever the input or the login flag
 * changes, and the old one is kept across recompositions otherwise.
 */
@Composable
fun rememberInformationScreenState(
    informationData: FormInputType? = null,
    loggedIn: Boolean = false
): InformationScreenState = remember(informationData, loggedIn) { InformationScreenState(informationData, loggedIn) }

/**
 * With the default state there is no input and the user is logged out, so only the top bar
 * appears, with an empty body below it.
 */
@Composable
fun InformationContent(
    modifier: Modifier = Modifier,
    state: InformationScreenState = rememberInformationScreenState(),
    onFieldChange: ((item: NavigationItem) -> Unit)? = null,
    onLogoClick: () -> Unit = {},
    onAccountClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onValueChanged: (String, String) -> Unit = { _, _ -> },
    onListChanged: (String, List<String>) -> Unit = { _, _ -> },
    onOpenUrl: (url: String, title: String) -> Unit = { _, _ -> },
) {
    // A thin wrapper that reads the state's two properties and forwards every callback unchanged.
    InformationScreen(
        modifier = modifier,
        informationData = state.informationData,
        loggedIn = state.isLoggedIn,
        onFieldChange = onFieldChange,
        onLogoClick = onLogoClick,
        onAccountClick = onAccountClick,
        onBackClick = onBackClick,
        onValueChanged = onValueChanged,
        onListChanged = onListChanged,
        onOpenUrl = onOpenUrl
    )
}

/**
 * Needs the experimental opt-in because the top app bar scroll behavior API is marked experimental
 * in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InformationScreen(
    modifier: Modifier = Modifier,
    informationData: FormInputType? = null,
    loggedIn: Boolean = false,
    onFieldChange: ((NavigationItem) -> Unit)? = null,
    onLogoClick: () -> Unit = {},
    onAccountClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onValueChanged: (String, String) -> Unit = { _, _ -> },
    onListChanged: (String, List<String>) -> Unit = { _, _ -> },
    onOpenUrl: (String, String) -> Unit = { _, _ -> },
) {
    // With enter-always behavior, the bar hides as content scrolls up and comes back on any
    // downward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    AppGradientScreen(
        modifier = modifier.fillMaxSize(),
    ) {
        // The nestedScroll connection sends scroll deltas from the scrolling body to the bar's
        // scroll behavior, and without it the bar would never collapse.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                AppComponents.topBar.Content(
                    modifier = Modifier.fillMaxWidth(),
                    config = null,
                    title = TranslationsPrefService.mainMenu.information,
                    navigationItem = IconButton.NavigationButton(onClick = onBackClick),
                    logoItem = IconButton.LogoButton(onClick = onLogoClick),
                    actions = if (loggedIn) {
                        // Logged-in users get a balance button and an account button, in that
                        // order.
                        listOf(
                            IconButton.BalanceButton(),
                            IconButton.AccountButton(onClick = onAccountClick)
                        )
                    } else {
                        // Logged-out users get a single auth button titled with the translated
                        // join text.
                        listOf(
                            IconButton.AuthButton(
                                title = TranslationsPrefService.general.join,
                                onClick = UserState::logoutUser
                            )
                        )
                    },
                    scrollBehavior = scrollBehavior
                )
            },
            containerColor = AppTheme.colorScheme.background,
            content = { paddingValues ->
                informationData?.let {
                    // The scroll is applied before the Scaffold padding, so the inset scrolls with
                    // the content and the first item starts below the top bar. Nothing is drawn
                    // when informationData is null.
                    FormInputFieldLayout(
                        formInputType = it,
                        modifier = Modifier
                            .verticalScroll(state = rememberScrollState())
                            .padding(paddingValues = paddingValues)
                            .fillMaxWidth(),
                        onValueChanged = onValueChanged,
                        onListChanged = onListChanged,
                        onFieldChange = onFieldChange,
                        onOpenUrl = onOpenUrl
                    )
                }
            }
        )
    }
}


/**
 * Both rendering paths report edits as a name and value pair through onValueChanged. onListChanged
 * and onFieldChange are accepted but not passed to either path.
 */
@Composable
private fun FormInputFieldLayout(
    formInputType: FormInputType,
    modifier: Modifier = Modifier,
    onValueChanged: (String, String) -> Unit = { _, _ -> },
    onListChanged: (String, List<String>) -> Unit = { _, _ -> },
    onFieldChange: ((NavigationItem) -> Unit)? = null,
    onOpenUrl: (String, String) -> Unit = { _, _ -> },
) {
    // Only form fields carry an initial value; other input types start empty
    val value = if (formInputType is FormField) formInputType.value.value else ""

    // Screen padding comes before the background, so the surface-colored rounded panel is inset
    // from the screen edges instead of filling them.
    Box(
        modifier = modifier
            .padding(AppColors.screenPadding())
            .background(AppTheme.colorScheme.surface, AppTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Links in a field's text open through onOpenUrl with the field's text as title.
            if (formInputType is FormField) {
                // composeInput reports an object with name and value, which is unpacked here. The
                // third argument of the terms-check callback is dropped, so a checkbox toggle
                // reaches the caller like any other value change.
                composeInput(
                    inputType = formInputType,
                    modifier = Modifier.fillMaxWidth(),
                    onValueChanged = { onValueChanged(it.name, it.value) },
                    openUrl = onOpenUrl,
                    updateTermsCheck = { name, fieldValue, _ -> onValueChanged(name, fieldValue) },
                )
            } else {
                // Only non-FormField inputs reach this branch, so value here is always the empty
                // starting value computed above.
                formInputType.InputField(
                    modifier = Modifier.fillMaxWidth(),
                    value = value,
                    openUrl = onOpenUrl,
                    onValueChanged = { name, fieldValue, _ -> onValueChanged(name, fieldValue) },
                )
            }
        }
    }
}
