/*
 * Hosts the payment flow in one Compose NavHost whose first screen comes from a route string that
 * start puts into the launching intent. The deposit and withdrawal screens each lead to a history
 * screen of their own type. Back actions pop the navigation stack and close the activity once
 * nothing is left to pop. Logo clicks close the activity and notify the view model, and a
 * session-expired signal from the view model also closes it.
 */
package com.selvetia.casino.feature.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.authentication.base.BaseScreen
import com.selvetia.casino.feature.payment.deposit.DepositScreen
import com.selvetia.casino.feature.payment.history.PaymentHistoryScreen
import com.selvetia.casino.routing.PaymentRoute
import com.selvetia.data.enums.PaymentHistoryType
import dagger.hilt.android.AndroidEntryPoint
import navanim.animatedComposable
import app.theme.ThemeWrapper
import theme.applyWindowTheme
import app.promo.AppTheme
import app.util4.finishSafely
import app.util4.navigateToRoute
import app.util4.setStatusBarColor
import app.gating.WithdrawalScreen

/**
 * Key for the route string that start writes and onCreate reads back as the NavHost start
 * destination.
 */
private const val PAYMENT_ROUTE_EXTRA_PARAM = "PaymentType"
/**
 * Key for the optional deposit amount that start writes and the deposit destination reads.
 */
private const val PAYMENT_DEPOSIT_AMOUNT_EXTRA_PARAM = "DepositAmount"

@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity() {

    private val viewModel: PaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyWindowTheme()
        // A missing or empty extra falls back to the deposit route. Any other value must match one
        // of the four routes registered below, because it becomes the NavHost startDestination.
        val paymentType = intent?.extras?.getString(PAYMENT_ROUTE_EXTRA_PARAM, null).orEmpty().ifEmpty {
            PaymentRoute.DepositRoute.route
        }

        // Tied to this activity's lifecycle, so only a true value closes the screen and false is
        // ignored.
        viewModel.sessionExpiredLiveData.observe(this) {
            if (it) {
                finishSafely()
            }
        }

        setContent {
            // Remembered across recompositions, so navigateBack and the route callbacks all act on
            // the same back stack.
            val navController = rememberNavController()

            // Pops the back stack, or closes the screen when nothing is left to pop.
            fun navigateBack() {
                if (!navController.popBackStack()) {
                    finishSafely()
                }
            }

            AppTheme {
                BaseScreen(modifier = Modifier.fillMaxSize()) {
                    NavHost(
                        navController = navController,
                        startDestination = paymentType,
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        composable(PaymentRoute.DepositRoute.route) {
                            // Read from the launching intent each time this destination is
                            // composed. When no amount is present, 0.0 is passed on.
                            val depositAmount = intent.getDoubleExtra(PAYMENT_DEPOSIT_AMOUNT_EXTRA_PARAM, 0.0)
                            DepositScreen(
                                depositAmount = depositAmount,
                                onLogoClick = ::onLogoClick,
                                onHistoryClick = {
                                    navController.navigateToRoute(PaymentRoute.DepositHistoryRoute.route)
                                },
                                onBackClick = ::navigateBack,
                            )
                        }
                        composable(PaymentRoute.WithdrawalRoute.route) {
                            // Closing the withdrawal screen opens the withdrawal history rather
                            // than going back.
                            WithdrawalScreen(
                                onCloseClicked = {
                                    navController.navigateToRoute(PaymentRoute.WithdrawalHistoryRoute.route)
                                },
                                onAppLogoClick = ::onLogoClick,
                                onBack = ::navigateBack,
                            )
                        }
                        animatedComposable(PaymentRoute.DepositHistoryRoute.route) {
                            // Here onBack leaves the whole activity through onLogoClick, while
                            // onClose only pops one step through navigateBack.
                            PaymentHistoryScreen(
                                type = PaymentHistoryType.Deposit,
                                onBack = ::onLogoClick,
                                onClose = ::navigateBack,
                            )
                        }
                        animatedComposable(PaymentRoute.WithdrawalHistoryRoute.route) {
                            PaymentHistoryScreen(
                                type = PaymentHistoryType.Withdrawal,
                                onBack = ::onLogoClick,
                                onClose = ::navigateBack,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The activity is finished first and the view model is told afterwards. Every screen's logo
     * callback ends up here.
     */
    private fun onLogoClick() {
        finishSafely()
        viewModel.postLogoClick()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar picks up the theme colours and dark mode in
        // effect at that moment.
        setStatusBarColor(
            color = ThemeWrapper.themeColors.topNavigation,
            isDarkMode = ThemeWrapper.isDarkMode,
        )
    }

    companion object {

        /**
         * Passing route.route keeps the extra in step with the routes registered in the NavHost.
         * Leaving depositAmount null means the deposit screen gets 0.0.
         */
        fun start(context: Context, route: PaymentRoute, depositAmount: Double? = null) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra(PAYMENT_ROUTE_EXTRA_PARAM, route.route)
            intent.putExtra(PAYMENT_DEPOSIT_AMOUNT_EXTRA_PARAM, depositAmount)
            context.startActivity(intent)
        }
    }
}
