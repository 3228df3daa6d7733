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
import app.ui.components.AppTheme
import app.ui.components.BottomSheetScaffold
import app.ui.components.ScrollDefaults
import app.authentication.base.AppGradientScreen
import app.config.AppConfigHolder
import app.ui.appbar.SimpleBarItems
import app.ui.button.IconButton
import app.ui.forms.NavigationItem
import app.ui.forms.render
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState

/**
 * Keyed on both arguments: a new state is built whenever either changes; otherwise the same
 * instance survives recomposition.
 */
@Composable
fun rememberInformationScreenState(
    informationData: FormInputType? = null,
    loggedIn: Boolean = false
): InformationScreenState = remember(informationData, loggedIn) { InformationScreenState(informationData, loggedIn) }

/**
 * Public entry point that unpacks the state holder and passes every callback through unchanged to
 * the private screen.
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
    onListChanged: (String, List<String>) -> Unit = { _, _ -> }
) {
    InformationScreen(
        modifier = modifier,
        informationData = state.informationData,
        loggedIn = state.loggedIn,
        onFieldChange = onFieldChange,
        onLogoClick = onLogoClick,
        onAccountClick = onAccountClick,
        onBackClick = onBackClick,
        onValueChanged = onValueChanged,
        onListChanged = onListChanged
    )
}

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
) {
    // The same scroll behavior feeds the scaffold's nested scroll connection and the app bar, so
    // the bar reacts to scrolling of the form; both must share this one instance.
    val scrollBehavior = ScrollDefaults.scrollBehavior()
    AppGradientScreen(
        modifier = modifier.fillMaxSize(),
    ) {
        BottomSheetScaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                val appBarConfig = AppConfigHolder.getInstance().appBarConfig
                appBarConfig.render(
                    modifier = Modifier.fillMaxWidth(),
                    barItems = SimpleBarItems(
                        appBarText = TranslationsPrefService.mainMenu.information,
                        onBack = onBackClick
                    ),
                    titleText = TranslationsPrefService.mainMenu.information,
                    navigationButton = IconButton.NavigationButton(onClick = onBackClick),
                    logoButton = IconButton.LogoButton(onClick = onLogoClick),
                    actionButtons = if (loggedIn) {
                        // Logged-in users get balance and account actions; everyone else gets a
                        // single join button.
                        listOf(
                            IconButton.BalanceButton(),
                            IconButton.AccountButton(onClick = onAccountClick)
                        )
                    } else {
                        listOf(
                            IconButton.AuthButton(
                                iconDescription = TranslationsPrefService.general.join,
                                onClick = UserState::logoutUser
                            )
                        )
                    },
                    scrollBehavior = scrollBehavior
                )
            },
            containerColor = AppTheme.colors.background,
            content = { paddingValues ->
                informationData?.let {
                    // Padding comes after verticalScroll, so the scaffold insets sit inside the
                    // scrolled content instead of shrinking the viewport. When informationData is
                    // null the content area stays empty.
                    FormInputFieldLayout(
                        formInputType = it,
                        modifier = Modifier
                            .verticalScroll(state = rememberScrollState())
                            .padding(paddingValues = paddingValues)
                            .fillMaxWidth(),
                        onValueChanged = onValueChanged,
                        onListChanged = onListChanged,
                        onFieldChange = onFieldChange
                    )
                }
            }
        )
    }
}


/**
 * Wraps one form input in a padded, rounded surface card and renders it full width.
 */
@Composable
private fun FormInputFieldLayout(
    formInputType: FormInputType,
    modifier: Modifier = Modifier,
    onValueChanged: (String, String) -> Unit = { _, _ -> },
    onListChanged: (String, List<String>) -> Unit = { _, _ -> },
    onFieldChange: ((NavigationItem) -> Unit)? = null,
) {
    // Only form fields carry an initial value; other input types start empty
    val value = if (formInputType is FormField<*>) formInputType.value.value as String else ""

    // Padding is applied before the background, so the surface color and shape are drawn inset by
    // the screen padding rather than edge to edge.
    Box(
        modifier = modifier
            .padding(AppColors.screenPadding())
            .background(AppTheme.colors.surface, AppTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The navigation callback forwards only the field name and value; its third argument
            // is dropped, and nothing happens when onFieldChange is null.
            formInputType.render(
                modifier = Modifier.fillMaxWidth(),
                initial = value,
                onValueChanged = onValueChanged,
                onListChanged = onListChanged,
                onNavigationNeeded = { name, fieldValue, _ ->
                    onFieldChange?.invoke(NavigationItem(name, fieldValue))
                },
            )
        }
    }
}
