/*
 * Shared body for the web screens. It asks the view model to build the final address from the
 * given URL and renders the personal-info web view with the model's stored login data. Any token
 * the page hands back is saved through the same view model, and the remaining callbacks are passed
 * straight through.
 */
package briravex

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.briravex.BriraVexWebViewModel

@Composable
internal fun BaseBriraVexWebScreen(
    urlToOpen: String,
    modifier: Modifier = Modifier,
    model: BriraVexWebViewModel = hiltViewModel(),
    appBarTitle: String? = null,
    showAppbar: Boolean = false,
    onCustomAction: ((String) -> Unit)? = null,
    onActionClick: ((String) -> Unit)? = null,
    onBack: () -> Unit = {},
) {
    // collectAsState without an initial value reads the StateFlow's current value, and the screen
    // recomposes whenever a new URL is emitted.
    val url = model.buildUrl(urlToOpen).collectAsState().value
    BriraVexPersonalInfoWebView(
        url = url,
        userTokenData = model.loginResponse,
        appBarTitle = appBarTitle.orEmpty(),
        showAppbar = showAppbar,
        onCustomAction = onCustomAction,
        onTokenReceived = { model.saveUserToken(it) },
        onActionClick = onActionClick,
        modifier = modifier.fillMaxSize(),
        onBack = onBack
    )
}
