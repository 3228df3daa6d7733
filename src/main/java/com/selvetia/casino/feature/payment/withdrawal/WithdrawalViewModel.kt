/*
 * Builds the address of the withdrawal cashier page and publishes it, with a success flag, as the
 * MVI state. The initial state is resolved once, either from the configured payment URL carrying
 * user, language, theme and access-token query parameters, or from an origin-based path chosen by
 * build flags. On the non-new-platform branch the URL starts as null while a background request
 * fetches a payment token, whose token and site id then replace those query parameters before the
 * state is updated. Unless the PayDrom flag is set, a loader flow is also collected, and each
 * emission marks the state successful without changing the URL.
 */
package com.selvetia.casino.feature.payment.withdrawal

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.feature.payment.WithdrawalState
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.OperationType
import app.theme.ThemeWrapper
import app.paging.PagedLoader
import kotlinx.coroutines.Dispatchers

internal class WithdrawalViewModel(
    val userTokenLiveData: LiveData<LoginResponse>,
    private val sharedPrefs: SharedPrefs,
    private val loginBuilderUseCase: PagedLoader,
    private val userShared: StateFlow<UserShared?>,
) : BaseMviViewModel<WithdrawalState>() {

    /**
     * Resolved on first access, which on one branch also starts the token request as a side
     * effect.
     */
    override val initialState: WithdrawalState by lazy { createInitialState() }

    init {
        if (!Config.isPayDromEnabled) {
            launchNetworkCheck()
        }
    }

    private fun createInitialState(): WithdrawalState = WithdrawalState(resolveWithdrawalUrl(), false)

    private fun buildPaymentUrl(): String? {
        val baseUrl = Config.paymentUrl
        // A null or empty base yields null, which makes resolveWithdrawalUrl use the origin-based
        // fallback.
        if (baseUrl.isNullOrEmpty()) return null
        val user = userShared.value

        val builder = Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("cashierMode", "withdrawal")
            .appendQueryParameter("country", user?.countryCode)
            .appendQueryParameter("currency", user?.currencyShortName)
            .appendQueryParameter("lang", sharedPrefs.languageCode)
            .appendQueryParameter("selectedOperationType", "withdrawal")
            .appendQueryParameter("templateMode", if (ThemeWrapper.isDarkMode) "dark" else "light")
            .appendQueryParameter("token", userTokenLiveData.value?.accessToken)
            .appendQueryParameter("userId", user?.id?.toString())
            .build()

        return builder.toString()
    }

    private fun launchTokenRequest() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val userType = OperationType.Withdrawal.id

            // A null result ends the coroutine without any state change, so the URL stays null.
            val result = loginBuilderUseCase.createPaymentToken(5, userType)
            result?.let {
                val basePaymentUrl = buildPaymentUrl()
                val baseUri = basePaymentUrl?.toUri()
                // Replace the token and siteId parameters with the payment token values
                val newUri = baseUri?.buildUpon()?.clearQuery()?.apply {
                    // Every other parameter keeps its original order and repeated values, and
                    // token and siteId are then added at the end, so lang=en&token=a&userId=7
                    // becomes lang=en&userId=7&token=<payment token>&siteId=<site id>.
                    baseUri.queryParameterNames.filter { it != "token" && it != "siteId" }
                        .forEach {
                            baseUri.getQueryParameters(it).forEach { value ->
                                appendQueryParameter(it, value)
                            }
                        }
                    appendQueryParameter("token", result.paymentToken)
                    appendQueryParameter(
                        "siteId",
                        result.partnerPaymentSiteID.toString()
                    )
                }?.build()

                // Only the URL changes here; the success flag is carried over from the current
                // state.
                updateState(newUri.toString(), uiState.value.success)
            }
        }
    }

    private fun resolveWithdrawalUrl(): String? {
        // With a usable payment URL, the new platform gets it directly, while other builds get
        // null until launchTokenRequest fills the URL in.
        if (!buildPaymentUrl().isNullOrEmpty()) {
            return if (BuildConfigApp.IS_NEW_PLAT) {
                buildPaymentUrl()
            } else {
                launchTokenRequest()
                null
            }
        }
        // Used when no payment URL exists; for example, with language code en on a new-platform or
        // builder build, the path gains en/app-cashier/withdrawal.
        return Config.originUrl?.toUri()?.buildUpon()?.apply {
            appendPath(sharedPrefs.languageCode)
            if (BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER) {
                appendPath("app-cashier")
                appendPath("withdrawal")
            } else if (BuildConfigApp.isTotoAM) {
                appendPath("account").appendPath("withdrawal").appendQueryParameter(
                    "hideHeader", "true"
                )
            } else {
                appendPath("account").appendPath("WithdrowMobileApp")
            }
        }?.build().toString()
    }

    private fun launchNetworkCheck() =
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            // Network errors are caught with an empty handler, so a failure leaves success
            // unchanged instead of ending in an error state.
            loginBuilderUseCase().catchNetworkError { }
                .collect {
                    updateState(uiState.value.withdrawalUrl, true)
                }
        }

    /**
     * The defaults take the current values, so a caller can change one field and keep the other.
     */
    private fun updateState(
        url: String? = uiState.value.withdrawalUrl,
        success: Boolean = uiState.value.success,
    ) {
        mutableState.update {
            it.copy(withdrawalUrl = url, success = success)
        }
    }
}
