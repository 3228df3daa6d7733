/*
 * Turns the callbacks of ProfileHomeContent into calls on the view model, the provider, the
 * navigation and menu-click lambdas, and two visibility flags. Content builds the screen from
 * profileState and the status states on each composition, and every click is sent to a private
 * handler. Two MutableState flags are shared: sheetVisible is set only by the deposit button, and
 * depositSheetVisible is changed by the withdraw, sheet-open and payment-result paths. The
 * handlers take their inputs as parameters, even though each one is called with this class's own
 * fields.
 */
package com.selvetia.casino.feature.profile

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.ProfileHomeScreenState
import provider.Provider
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.payment.PaymentActivity
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.PaymentRoute
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.extensions.getActivityName
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ProfileMenuActions(
    private val model: ProfileHomeViewModel,
    private val provider: Provider,
    private val responseState: State<Any?>,
    private val onNavigate: (NavigateAction) -> Unit,
    private val onMenuClick: (Any) -> Unit,
    private val profileState: State<ProfileHomeScreenState>,
    private val context: Context,
    private val activity: Activity,
    private val zalvovikStatusState: State<Any?>,
    private val sheetVisible: MutableState<Boolean>,
    private val cashbackEnabled: State<Boolean>,
    private val amlEnabled: State<Boolean>,
    private val depositSheetVisible: MutableState<Boolean>,
) {
    @Composable
    fun Content(it: PaddingValues) {
        val homeState = profileState.state
        ProfileHomeContent(
            state = homeState,
            modifier = Modifier.padding(it),
            isPaymentStatusEnabled = cashbackEnabled.isCashbackEnabled() && amlEnabled.isAmlEnabled(),
            zalvovikStatus = zalvovikStatusState.zalvovikClientStatus(),
            responseObject = responseState.zalvovikResponseObject(),
            onRefresh = { model.onRefresh() },
            onDismiss = { provider.onDismiss() },
            onDeposit = {
                onDepositClick(
                    model = model,
                    sheetVisible = sheetVisible
                )
            },
            onKycClick = { onKycClick(onMenuClick) },
            onOpenUrlClick = { onOpenUrlClick(onNavigate, responseState) },
            onPaymentResult = {
                onPaymentResult(
                    onMenuClick = onMenuClick,
                    activity = activity,
                    profileState = profileState,
                    sheetVisible = depositSheetVisible,
                    zalvovikStatusState = zalvovikStatusState
                )
            },
            onSheetOpen = {
                onSheetOpen(depositSheetVisible)
            },
            onMenuItem = { data ->
                onMenuItemClick(
                    model = model,
                    activity = activity,
                    onMenuClick = onMenuClick,
                    data = data,
                )
            },
            onWithdrawClick = {
                onWithdrawClick(
                    context = context,
                    profileState = profileState,
                    sheetVisible = depositSheetVisible
                )
            },
            onNavigate = onNavigate,
        )
    }

    /**
     * Either opens the withdrawal payment screen or keeps the user here. When the unverified-user
     * alert applies, value is true: no activity starts and the deposit sheet flag is set to true.
     * Otherwise the withdrawal route starts and the flag is set to false.
     */
    private fun onWithdrawClick(
        context: Context,
        profileState: State<ProfileHomeScreenState>,
        sheetVisible: MutableState<Boolean>,
    ) {
        val value =
            when (profileState.state.isShowAlertDialogForUnverifiedUser()) {
                true -> true
                else -> {
                    PaymentActivity.start(context, PaymentRoute.WithdrawalRoute)
                    false
                }
            }
        sheetVisible.setDepositSheetVisible(value)
    }

    private fun onMenuItemClick(
        model: ProfileHomeViewModel,
        activity: Activity,
        onMenuClick: (Any) -> Unit,
        data: MenuData,
    ) {
        // A missing analytics name is sent as an empty string. The model is told about the click
        // before the menu data is passed on to onMenuClick.
        model.onMenuItemClick(analyticsName = data.analyticsName.orEmpty(), activityName = activity.getActivityName())
        onMenuClick(data)
    }

    private fun onPaymentResult(
        onMenuClick: (Any) -> Unit,
        activity: Activity,
        profileState: State<ProfileHomeScreenState>,
        sheetVisible: MutableState<Boolean>,
        zalvovikStatusState: State<Any?>,
    ) {
        // Passes the deposit sheet flag, not the general sheet flag, to handlePaymentResult
        // together with the current profile and status states.
        onMenuClick.handlePaymentResult(
            activity = activity,
            profileState = profileState,
            sheetVisible = sheetVisible,
            zalvovikStatusState = zalvovikStatusState
        )
    }

    /**
     * The general sheet flag is shown before the model's deposit handler runs. The deposit sheet
     * flag is not changed here.
     */
    private fun onDepositClick(
        model: ProfileHomeViewModel,
        sheetVisible: MutableState<Boolean>,
    ) {
        sheetVisible.setSheetVisible(true)
        model.onDepositClick()
    }

    private fun onOpenUrlClick(
        onNavigate: (NavigateAction) -> Unit,
        responseState: State<Any?>,
    ) {
        // A missing or empty redirect URL gives no navigation at all. Only a non-empty URL is
        // wrapped in OpenUrl.
        responseState.zalvovikResponseObject()?.redirectUrl.orEmpty().takeIf { it.isNotEmpty() }?.let {
            onNavigate(NavigateAction.OpenUrl(it))
        }
    }

    private fun onKycClick(onMenuClick: (Any) -> Unit) {
        // KYC goes through onMenuClick with a fixed route, not through onNavigate.
        onMenuClick(ProfileMenuRoute.KycToolStartFlow)
    }

    private fun onSheetOpen(sheetVisible: MutableState<Boolean>) {
        sheetVisible.setDepositSheetVisible(true)
    }
}
