package briravex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.enums.NavigateAction
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse

/**
 * The third partner's page with the player's session. Links that the app handles go to
 * onCustomAction, or to onActionClick without it; a session that the page signs in is handed to
 * onTokenReceived.
 */
@Composable
fun BriraVexPersonalInfoWebView(
    url: String,
    userTokenData: LoginResponse?,
    appBarTitle: String,
    showAppbar: Boolean,
    onCustomAction: ((String) -> Unit)?,
    onTokenReceived: (LoginResponse) -> Unit,
    onActionClick: ((String) -> Unit)?,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    BriraVexWebView(
        state = rememberBriraVexWebViewState(
            url = url,
            userTokenData = userTokenData,
            showAppbar = showAppbar,
            hasCustomAction = onCustomAction != null,
            appBarTitle = appBarTitle,
        ),
        modifier = modifier,
        onNavigate = { link ->
            (onCustomAction ?: onActionClick)?.invoke(link)
            NavigateAction.Nothing
        },
        onClose = onBack,
        onTokenReceived = onTokenReceived,
    )
}
