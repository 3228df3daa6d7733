/*
 * Shows a scrollable list of deposit limit types from the view model's state and turns a tap on
 * one into a DepositLimitsParams for the caller. The composable collects uiState, starts loading
 * once per view model instance, and calls onInfoClick with a translated description whenever
 * loaded data carries info text. Item clicks read the state current at click time, not the state
 * captured when the list was composed.
 */
package deposit.limit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitsParams
import com.selvetia.casino.feature.garririo.universal.deposit.limit.DepositLimitViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.casino.menu.SingleMenuItem
import app.ui.loading.LoadingLayout
import app.promo.paddingForIndex
import app.promo.spacingSmall

@Composable
fun PlatDepositLimitScreen(
    modifier: Modifier = Modifier,
    viewModel: DepositLimitViewModel = hiltViewModel(),
    onLimitClick: (DepositLimitsParams) -> Unit = {},
    onInfoClick: (String) -> Unit,
) {
    // Starting from initialState gives the first composition a value before the flow emits.
    val uiState = viewModel.uiState.collectAsState(viewModel.initialState)
    // The cast throws if the view model emits any other UiState type.
    val state = uiState.value as DepositLimitState

    // Keyed on the view model, so recomposition does not repeat the load; only a different
    // instance reruns it.
    LaunchedEffect(viewModel) {
        viewModel.loadLimits()
    }

    // Reruns whenever data changes by equality, and passes the translated description rather than
    // infoText itself.
    LaunchedEffect(state.data) {
        if (state.data?.infoText != null) {
            onInfoClick(TranslationsPrefService.account.depositLimitDescription)
        }
    }

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.showLoading,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingSmall)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val limits = state.data?.limitList
            // A null or empty list leaves the column empty.
            if (!limits.isNullOrEmpty()) {
                // With three limits, indexes 0 to 2 and lastIndex 2 let paddingForIndex pick each
                // item's shape by position; a type with no stored setting still fires onLimitClick
                // with null data and message.
                limits.forEachIndexed { index, limitType ->
                    SingleMenuItem(
                        modifier = Modifier.fillMaxWidth(),
                        text = limitType.label,
                        shape = paddingForIndex(index, limits.lastIndex),
                        onMenuItemClick = {
                            // Read the latest state at click time
                            val currentData = (uiState.value as DepositLimitState).data
                            val limitSetting = currentData?.depositLimitSetting?.get(limitType)
                            onLimitClick(
                                DepositLimitsParams(
                                    type = limitType,
                                    data = limitSetting?.depositLimitSetting,
                                    depositLimitAmountSetting = currentData?.depositLimitAmountSetting,
                                    message = limitSetting?.message,
                                )
                            )
                        }
                    )
                }
            }
        }
    }

}
