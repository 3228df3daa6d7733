/*
 * Builds the URL of the deposit cashier page and publishes it, with login data and bonus choices,
 * through the MVI state, plus a separate loading flag. The URL is resolved when the initial state
 * is first read. A non-empty payment URL is either used as it is or, off the new platform,
 * replaced later by a copy that carries a payment token. Otherwise a path is built on the origin
 * URL. At start the brand settings supply the quick-deposit method id, and the bonus check decides
 * whether the page loads at once or waits for onBonusSelected.
 */
package com.selvetia.casino.feature.payment.deposit

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.bonus.request.ValviTroItemEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.deposit.DepositClickData
import app.deposit.DepositState
import app.paging.PagedLoader
import payment.OperationType
import app.provider.ResultResolver
import app.provider.ValueFactory
import app.settings2.BrandSettingsRepository
import app.theme.ThemeWrapper
import app.util4.doubleOrZero
import app.util4.longOrZero
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DepositViewModel @AssistedInject constructor(

    @Assisted
    private val depositAmount: Double?,

    @Assisted
    private val isQuickDeposit: Boolean,

    private val userTokenLiveData: LiveData<LoginResponse>,

    private val sharedPrefs: SharedPrefs,

    private val loginByBuilder: PagedLoader,

    private val userShared: StateFlow<UserShared?>,

    private val brandSettingsRepository: BrandSettingsRepository,

    private val isAvailableValviTro: ResultResolver,

    private val getBonusesForRequest: ValueFactory,

    private val casinoAnalyticsManager: CasinoAnalyticsManager

) : BaseMviViewModel<DepositState>() {

    @AssistedFactory
    interface DepositViewModelFactory {
        fun createViewModel(depositAmount: Double?, isQuickDeposit: Boolean): DepositViewModel
    }

    /**
     * Stays -1 until the brand settings coroutine in init sets it. It is appended as a path
     * segment for quick deposits on the origin-URL branch.
     */
    private var fastDepositPaymentMethodId: Int = -1

    /**
     * Lazy, so resolveDepositUrl runs, and may start a token request, only when the base class
     * first reads the initial state.
     */
    override val initialState: DepositState by lazy {
        DepositState(depositUrl = resolveDepositUrl())
    }

    private val loadingFlow = MutableStateFlow(false)
    /**
     * Set to true while bonuses are offered and reset to false by loadDepositPage.
     */
    val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    init {
        // Failures while reading brand settings are only printed, and the id then keeps -1.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            brandSettingsRepository.getSettings().brandSettings?.sitePayment?.fastDepositPaymentMethod?.let {
                fastDepositPaymentMethodId = it.paymentMethodId
            }
        }
        checkValviTroAvailability()
    }

    private fun requestPaymentToken() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            // Nothing changes when no token response is returned, so depositUrl stays as
            // resolveDepositUrl left it.
            loginByBuilder.createPaymentToken(5, OperationType.Deposit.id)?.also { response ->
                // Rebuilds the payment URL with the issued token and siteId in place of the old ones
                val uri = buildPaymentUrl()?.toUri()?.run {
                    // The query is cleared and rebuilt so the token and siteId from
                    // buildPaymentUrl are dropped while every other parameter keeps all its
                    // values. For example, ?lang=en&token=a becomes
                    // ?lang=en&token=<paymentToken>&siteId=<id>.
                    val uriBuilder = buildUpon()?.clearQuery()
                    val queryParameters = queryParameterNames.filter {
                        it != "token" && it != "siteId"
                    }
                    queryParameters.forEach { name ->
                        getQueryParameters(name).forEach { value ->
                            uriBuilder?.appendQueryParameter(name, value)
                        }
                    }

                    uriBuilder?.appendQueryParameter("token", response.paymentToken)
                    uriBuilder?.appendQueryParameter("siteId", response.partnerPaymentSiteID.toString())
                    uriBuilder?.build()
                }
                // This runs on the IO dispatcher, and updateState writes through
                // mutableState.update.
                updateState(depositUrl = uri.toString())
            }
        }
    }

    private fun buildPaymentUrl(): String? {
        // A null or empty Config.paymentUrl yields null, which sends resolveDepositUrl to the
        // origin-URL branch.
        return Config.paymentUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            val currentUser = userShared.value
            // Parameters are appended, so any with the same name already in Config.paymentUrl stay
            // as well. isOpenedForQuickDeposit is true when isQuickDeposit is set or the amount is
            // above zero; for example, an amount of 25.0 with isQuickDeposit false gives true.
            Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("cashierMode", "deposit")
                .appendQueryParameter("country", currentUser?.countryCode)
                .appendQueryParameter("currency", currentUser?.currencyShortName)
                .appendQueryParameter("lang", sharedPrefs.languageCode)
                .appendQueryParameter("selectedOperationType", "deposit")
                .appendQueryParameter("templateMode", if (ThemeWrapper.isDarkMode) "dark" else "light")
                .appendQueryParameter(
                    "token",
                    userTokenLiveData.value?.accessToken
                )
                .appendQueryParameter("userId", userShared.value?.id?.toString())
                .appendQueryParameter("quickDepositAmount", depositAmount.doubleOrZero().toString())
                .appendQueryParameter(
                    "isOpenedForQuickDeposit",
                    (
                        isQuickDeposit ||
                            depositAmount.doubleOrZero() > 0.0
                        ).toString()
                ).build().toString()
        }
    }

    @Suppress("KotlinConstantConditions")
    private fun resolveDepositUrl(): String? {
        return if (buildPaymentUrl().isNullOrEmpty().not()) {
            if (BuildConfigApp.IS_NEW_PLAT) {
                buildPaymentUrl()
            } else {
                // The token request is asynchronous, so the initial URL is null and
                // requestPaymentToken fills it in later through updateState.
                requestPaymentToken()
                null
            }
        } else {
            Config.originUrl?.let { Uri.parse(it) }?.let { uri ->
                uri.buildUpon()?.let { builder ->
                    builder.appendPath(sharedPrefs.languageCode)

                    // The first matching build flag wins. New-platform or builder builds give
                    // <origin>/<lang>/app-cashier/deposit, adding the quick-deposit method id and
                    // an amount query when present; for example, id 7 and amount 50.0 give
                    // .../deposit/7?amount=50.0.
                    when {
                        BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER -> {
                            builder.appendPath("app-cashier")
                            builder.appendPath("deposit")

                            if (isQuickDeposit) {
                                builder.appendPath(fastDepositPaymentMethodId.toString())
                            }

                            if (depositAmount.doubleOrZero() > 0) {
                                builder.appendQueryParameter("amount", "$depositAmount")
                            }
                        }

                        // isTotoAM builds hide the page header through a query parameter and carry
                        // no amount.
                        BuildConfigApp.isTotoAM -> {
                            builder.appendPath("account")
                            builder.appendPath("deposit")
                            builder.appendQueryParameter("hideHeader", "true")
                        }

                        else -> {
                            // All other builds use account/DepositMobileApp with no amount or
                            // quick-deposit data.
                            builder.appendPath("account")
                            builder.appendPath("DepositMobileApp")
                        }
                    }
                    builder.build()
                }
            }.toString()
        }
    }

    /**
     * Each emitted login response replaces loginData in the state.
     */
    private fun observeLoginResponse() {
        userTokenLiveData
            .asFlow()
            .onEach {
                updateState(loginData = it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The empty updateState in onStart clears showLoading and error. Each emission sets
     * isBuilderLoginSuccess to true, and a failure sets it to false.
     */
    private fun observeBuilderLogin() {
        loginByBuilder
            .invoke()
            .onStart {
                updateState()
            }
            .onEach {
                updateState(isBuilderLoginSuccess = true)
            }
            .catch {
                updateState(isBuilderLoginSuccess = false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every argument defaults to its current state value except showLoading and error, which reset
     * to false and null on each call, so updateState() alone just clears them. A null bonus list
     * is stored as empty.
     */
    private fun updateState(
        depositUrl: String? = currentState.depositUrl,
        defaultPaymentId: Int = currentState.defaultPaymentId,
        isBuilderLoginSuccess: Boolean = currentState.isBuilderLoginSuccess,
        loginData: LoginResponse? = currentState.loginData,
        bonusesForRequest: List<ValviTroItemEntity>? = currentState.bonusesForRequest,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                depositUrl = depositUrl,
                defaultPaymentId = defaultPaymentId,
                isBuilderLoginSuccess = isBuilderLoginSuccess,
                loginData = loginData,
                bonusesForRequest = bonusesForRequest.orEmpty(),
                showLoading = showLoading,
                error = error
            )
        }
    }

    private fun checkValviTroAvailability() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        ) {
            // When bonuses are available, the loading flag is raised and the page waits for
            // onBonusSelected. Otherwise the page loads right away.
            if (isAvailableValviTro.fetchHasValviTro()) {
                loadingFlow.value = true
                observeBonusesForRequest()
            } else {
                loadDepositPage()
            }
        }
    }

    private fun observeBonusesForRequest() {
        getBonusesForRequest
            .invoke()
            .flowOn(Dispatchers.IO)
            .onEach {
                updateState(bonusesForRequest = it)
            }
            .catch {
                // On failure the bonus list stays as it was, while showLoading and error are
                // cleared.
                updateState()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only reports the click to analytics with the player, method and amount.
     */
    fun onDepositClick(depositClickData: DepositClickData) {
        casinoAnalyticsManager.onPayDromDepositButtonClick(
            depositClickData.playerId,
            depositClickData.method,
            depositClickData.amount
        )
    }

    /**
     * The bonus id, passed through longOrZero, is appended to the current URL as a bonusId query
     * parameter.
     */
    fun onBonusSelected(bonusItem: ValviTroItemEntity) {
        val depositUrl = currentState.depositUrl?.toUri()?.buildUpon()?.appendQueryParameter(
            "bonusId",
            bonusItem.bonusId.longOrZero().toString()
        )
        updateState(depositUrl = depositUrl.toString())
        // Loading the page after the URL update clears the loading flag set in
        // checkValviTroAvailability.
        loadDepositPage()
    }

    /**
     * Each call starts new collectors in viewModelScope.
     */
    fun loadDepositPage() {
        loadingFlow.value = false
        observeLoginResponse()
        // The builder login is observed only when no payment URL is configured, which matches the
        // origin-URL branch of resolveDepositUrl.
        if (Config.paymentUrl.isNullOrEmpty()) {
            observeBuilderLogin()
        }
    }
}
