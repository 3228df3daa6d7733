/*
 * Shows an information screen that collects the view model's UI state and wraps the content in a
 * loading overlay driven by its loading flag. Content callbacks either finish the hosting
 * activity, call view model actions, or resolve a URL and pass it to the caller's navigation
 * lambdas. Two effects run on first composition: one shows the current error in a dialog, the
 * other sets the status bar color and loads the form.
 */
package app.information

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.information.CVInformationViewModel
import androidx.compose.material3.MaterialTheme
import app.consent2.AppDialogManager
import app.ui.loading.LoadingLayout
import app.theme.ThemeWrapper
import app.util4.appendEndpoint
import app.util4.finishActivity
import app.util4.activity
import app.util4.setStatusBarColorLong

@Composable
fun InformationScreen(
    modifier: Modifier = Modifier,
    model: CVInformationViewModel = hiltViewModel(),
    onGoToKnowYourRights: (url: String, title: String) -> Unit = { _, _ -> },
    onConnectWithLiveSupport: (title: String, url: String, items: List<String>) -> Unit = { _, _, _ -> },
    onLogoClick: () -> Unit = {}
) {
    // Until the state flow emits, the screen renders model.initialState.
    val uiState by model.uiState.collectAsState(model.initialState)
    val context = LocalContext.current
    val currentContext = context.activity

    val backgroundColor = MaterialTheme.colorScheme.background

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = uiState.showLoading,
    ) {
        InformationContent(
            modifier = Modifier.fillMaxSize(),
            state = rememberInformationScreenState(uiState.informationData, uiState.isLoggedIn),
            onBackClick = { currentContext.finishActivity() },
            onAccountClick = { model.navigateToProfile() },
            onLogoClick = {
                currentContext.finishActivity()
                model.updateFormState()
            },
            onOpenUrl = { uri: String, title: String ->
                // Relative links are resolved against the model's base URL
                val globalUrl = if (uri.startsWith("http", true)) {
                    uri
                } else {
                    // If no localized base URL is available, the caller receives an empty string
                    // rather than a relative path.
                    model.buildLocalizedUrl()?.appendEndpoint(uri) ?: ""
                }
                onGoToKnowYourRights(globalUrl, title)
            },
            onListChanged = { title: String, items: List<String> ->
                model.buildLocalizedUrl()?.let {
                    onConnectWithLiveSupport(title, it, items)
                }
            }
        )
    }

    // Runs again each time the error value changes.
    LaunchedEffect(uiState.error) {
        AppDialogManager.showError(uiState.error)
    }

    // Because the background color and dark mode are keys, a theme change recolors the status bar
    // and also reloads the form.
    LaunchedEffect(model, backgroundColor, ThemeWrapper.isDarkMode) {
        currentContext.setStatusBarColorLong(
            colorLong = backgroundColor.value.toLong(),
            isDarkMode = ThemeWrapper.isDarkMode
        )
        model.loadInformationForm()
    }
}
