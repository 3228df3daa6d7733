/*
 * Picks one of two bodies from the view model's state. While a bonus is being chosen and bonuses
 * exist, it shows the bonus list. Otherwise it shows a loading layout that hosts the cashier web
 * view once the conditions for opening it hold.
 */
package com.selvetia.casino.feature.payment.deposit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.payment.webview.PaymentWebView
import app.payment.webview.rememberPaymentWebViewState
import app.ui.loading.LoadingLayout
import app.valvitro.ValviTroListScreen
import casino.ui.buttons.HistoryButton
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The deposit cashier. While the partner's bonus requests are offered, the player first picks one
 * (its id goes into the cashier URL); then the cashier page opens once there is a URL and a
 * logged-in player, a builder login or PayDrom.
 */
@Composable
fun DepositScreen(
    depositAmount: Double,
    modifier: Modifier = Modifier,
    model: DepositViewModel = hiltViewModel<DepositViewModel, DepositViewModel.DepositViewModelFactory>(
        creationCallback = { factory -> factory.createViewModel(depositAmount, false) }
    ),
    onLogoClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    // The view model's loading flow, read as "still choosing a bonus".
    val choosingBonus by model.loading.collectAsStateWithLifecycle()
    // Cleared when the cashier page has finished loading.
    var isLoading by remember { mutableStateOf(true) }
    // Read once per recomposition, so a new URL in the state reopens the check below.
    val url = state.depositUrl

    when {
        // A choice still pending with an empty bonus list falls through to the loading layout,
        // which shows no web view while choosingBonus is true.
        choosingBonus && state.bonusesForRequest.isNotEmpty() -> ValviTroListScreen(
            modifier = modifier.fillMaxSize(),
            list = state.bonusesForRequest,
            onBonusClick = model::onBonusSelected,
            onSelectBonusClick = model::onBonusSelected,
        )
        else -> LoadingLayout(modifier = modifier, isLoading = isLoading) {
            // The page needs all three: no pending choice, a URL, and one of the login conditions.
            // With url null, only the loading layout remains, and isLoading stays true.
            if (!choosingBonus && url != null &&
                (state.loginData != null || state.isBuilderLoginSuccess || Config.isPayDromEnabled)
            ) {
                // onDownloadStart is what clears isLoading. loginData can still be null here when
                // builder login or PayDrom allowed the page to open.
                PaymentWebView(
                    state = rememberPaymentWebViewState(
                        url = url,
                        loginResponse = state.loginData,
                        appBarTitle = TranslationsPrefService.account.deposit,
                    ),
                    modifier = Modifier.fillMaxSize(),
                    appBarStartContent = { HistoryButton(onClick = onHistoryClick) },
                    onDownloadStart = { isLoading = false },
                    onCloseClick = onHistoryClick,
                    onAppLogoClick = onLogoClick,
                    onBack = onBackClick,
                )
            }
        }
    }
}
