/*
 * Shows the withdrawal page in a payment web view once the view model has published a UI state.
 * The user token comes from LiveData and the state comes from a lifecycle-aware flow. A remembered
 * flag decides whether the web view is built at all. A loading overlay wraps it and stays up until
 * the web view reports a download start.
 */
package app.gating

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.payment.webview.PaymentWebView
import app.payment.webview.rememberPaymentWebViewState
import casino.ui.buttons.HistoryButton
import app.ui.loading.LoadingLayout
import com.selvetia.casino.feature.payment.withdrawal.WithdrawalViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService

@Composable
internal fun WithdrawalScreen(
    modifier: Modifier = Modifier,
    withdrawalViewModel: WithdrawalViewModel = hiltViewModel(),
    fromSettings: Boolean = false,
    onCloseClicked: () -> Unit = {},
    onAppLogoClick: () -> Unit,
    onBack: () -> Unit,
) {
    // This stays null until the LiveData emits. It both gates the URL check below and is passed to
    // the web view as the login response.
    val userTokenData by withdrawalViewModel.userTokenLiveData.observeAsState()
    val paymentResult by withdrawalViewModel.uiState.collectAsStateWithLifecycle()
    // This starts true and is only set to false in onDownloadStart. Nothing here sets it back to
    // true.
    var isLoading by remember { mutableStateOf(true) }

    // While uiState is null nothing is emitted, not even the loading layout.
    paymentResult?.let { withdrawalState ->
        // The web view needs a URL and either a logged-in player, a builder login (success) or PayDrom.
        val buildURl by remember(withdrawalState.withdrawalUrl, userTokenData, withdrawalState.success) {
            // && binds tighter than ||, so a non-null url is required in both branches. PayDrom
            // alone skips the token and success checks.
            mutableStateOf(
                (userTokenData != null || withdrawalState.success) && withdrawalState.withdrawalUrl != null ||
                    Config.isPayDromEnabled && withdrawalState.withdrawalUrl != null,
            )
        }

        // The when has no other branch, so a false buildURl leaves only the overlay. For example,
        // a URL with no token, success false and the flag off gives false.
        LoadingLayout(modifier = modifier, isLoading = isLoading) {
            when {
                buildURl -> {
                    // orEmpty only satisfies the type, since buildURl being true already implies a
                    // non-null URL. The app bar is hidden when the screen is opened from settings.
                    val paymentWebViewState =
                        rememberPaymentWebViewState(
                            url = withdrawalState.withdrawalUrl.orEmpty(),
                            loginResponse = userTokenData,
                            showAppBar = !fromSettings,
                            appBarTitle = TranslationsPrefService.account.withdrawal,
                        )

                    // The history button and the close action both call onCloseClicked.
                    PaymentWebView(
                        state = paymentWebViewState,
                        modifier = modifier.fillMaxSize(),
                        appBarStartContent = { HistoryButton(onClick = onCloseClicked) },
                        onDownloadStart = { isLoading = false },
                        onCloseClick = onCloseClicked,
                        onAppLogoClick = onAppLogoClick,
                        onBack = onBack,
                    )
                }
            }
        }
    }
}
