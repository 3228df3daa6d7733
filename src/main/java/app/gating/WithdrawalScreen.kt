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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.payment.webview.PaymentWebView
import app.payment.webview.rememberPaymentWebViewState
import casino.ui.buttons.historyButton
import app.ui.loading.LoadingLayout
import com.selvetia.casino.feature.payment.withdrawal.WithdrawalViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService

@Composable
fun WithdrawalScreen(
    modifier: Modifier = Modifier,
    withdrawalViewModel: WithdrawalViewModel = viewModel(),
    fromSettings: Boolean = false,
    onCloseClicked: () -> Unit = {},
    onAppLogoClick: () -> Unit,
    onBack: () -> Unit,
) {
    val userTokenData by withdrawalViewModel.tokenLiveData.observeAsState()
    val paymentResult by withdrawalViewModel.uiState.collectAsStateWithLifecycle()
    // Starts true and is cleared only by onDownloadStart. Nothing sets it back to true.
    var isLoading by remember { mutableStateOf(true) }

    // Nothing is drawn until the view model has emitted a state.
    paymentResult?.let { withdrawalState ->
        // The web view needs a URL and either a logged-in player, withdrawal permission or PayDrom.
        val buildURl by remember(withdrawalState.url, userTokenData, withdrawalState.canWithdraw) {
            // && binds tighter than ||, so a non-null url is required in both branches. PayDrom
            // alone skips the token and canWithdraw checks.
            mutableStateOf(
                (userTokenData != null || withdrawalState.canWithdraw) && withdrawalState.url != null ||
                    Config.isPayDromEnabled && withdrawalState.url != null,
            )
        }

        LoadingLayout(modifier = modifier, isLoading = isLoading) {
            when {
                buildURl -> {
                    val paymentWebViewState =
                        rememberPaymentWebViewState(
                            url = withdrawalState.url.orEmpty(),
                            loginResponse = userTokenData,
                            showAppBar = !fromSettings,
                            appBarTitle = TranslationsPrefService.account.withdrawal,
                        )

                    PaymentWebView(
                        state = paymentWebViewState,
                        modifier = modifier.fillMaxSize(),
                        appBarStartContent = { historyButton(onClick = onCloseClicked) },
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
