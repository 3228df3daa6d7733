package com.selvetia.app.application.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.quatelix.ZalvovikClientStatusUseCase
import appconfig.AppBuildConfig
import bradafen.TelvonexClient
import services.TelvonexClient as TelvonexService
import app.api3.AccountApi
import app.booking.CouponApi
import app.obrovik.ObroVikData
import app.sports.api2.UnseenDoubleDoobleEntity
import app.sports.api2.map
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.worker.BalanceWorkerCallback
import com.selvetia.casino.domain.enums.zalvovik.ZalvovikStatusType
import com.selvetia.data.connectivity.VpnConnectivityMonitor
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByBookingNumberPayload
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByKeyPayload
import com.telbelia.universalapi.data.response.zalvovik.channels.ZalvovikClientStatusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The signed-in player as the host screens show it: profile settings, balances and the DoubleDooble
 * win that is waiting to be shown. Nothing is fetched while no one is signed in; a failed request
 * is posted as an error event for the activity that observes this view model.
 */
class UserViewModel(
    private val userSharedObservable: MutableStateFlow<UserShared?>,
    private val balanceWorker: BalanceWorkerCallback,
    private val accountApi: AccountApi,
    private val sharedPrefs: SharedPrefs,
    private val zalvovikClientStatus: ZalvovikClientStatusUseCase,
    private val vpnConnectivityMonitor: VpnConnectivityMonitor,
    private val couponApi: CouponApi,
) : BaseViewModel() {

    private val _unseenDoubleDooble = MutableStateFlow<UnseenDoubleDoobleEntity?>(null)
    val unseenDoubleDooble: StateFlow<UnseenDoubleDoobleEntity?> = _unseenDoubleDooble.asStateFlow()

    private val _obroVik = MutableSharedFlow<ObroVikData>()

    /** Coupons loaded from a shared link, for the bet slip to restore. */
    val obroVik: SharedFlow<ObroVikData> = _obroVik.asSharedFlow()

    /** The drawer menu's live panel: whether it stands expanded, as the menu reports it. */
    val sharedState = PanelState()

    class PanelState {
        private val panelExpanded = MutableStateFlow(false)
        val isPanelExpanded: StateFlow<Boolean> = panelExpanded.asStateFlow()

        fun setPanelExpanded(expanded: Boolean) {
            panelExpanded.value = expanded
        }
    }

    /** Loads the coupon booked under [bookingNumber]. */
    fun loadCouponByBookingNumber(bookingNumber: Long) = loadCoupon {
        couponApi.getCouponByBookingNumber(GetCouponByBookingNumberPayload(bookingNumber, sharedPrefs.languageId))
    }

    /**
     * Loads a placed bet shared as "betNumber-securityKey-betType", the form BetShareViewModel
     * builds; a key in another form is ignored.
     */
    fun loadCouponByKey(key: String) {
        val betNumber = key.substringBefore('-').toLongOrNull() ?: return
        val gameType = key.substringAfterLast('-').toIntOrNull() ?: return
        val securityKey = key.substringAfter('-').substringBeforeLast('-')
        loadCoupon {
            couponApi.getCouponByKey(
                GetCouponByKeyPayload(betNumber = betNumber, langId = sharedPrefs.languageId,
                    languageIsoCode = sharedPrefs.languageCode, gameType = gameType, securityKey = securityKey)
            )
        }
    }

    private fun loadCoupon(load: suspend () -> Flow<ObroVikData>) {
        launchLogged { load().collect { _obroVik.emit(it) } }
    }

    /** Starts the periodic balance refresh; it runs once per sign-in, however often it is called. */
    fun initialize() {
        balanceWorker.refresh()
    }

    fun loadBalance() {
        balanceWorker.getBalanceOneTime(0L)
    }

    /** A balance arrived: the DoubleDooble win waiting to be shown is looked for. */
    fun onBalanceRefreshed() {
        checkUnseenDoubleDooble()
    }

    /** True while a VPN is on or the network's country is not allowed; read anew each time. */
    val isVpnErrorShown: Boolean
        get() = vpnConnectivityMonitor.showMelBetVpnError

    private val _zalvovikStatusLiveData = MutableLiveData<ZalvovikStatusType>()

    /** The identification form the server asks of the player; unknown forms are not posted. */
    val zalvovikStatusLiveData: LiveData<ZalvovikStatusType> = _zalvovikStatusLiveData

    /** Reads the player's identification status, which also updates the shared user. */
    fun loadZalvovikStatus() {
        if (userSharedObservable.value == null) return
        launchLogged {
            zalvovikClientStatus().collect { status ->
                val form = (status as? ZalvovikClientStatusResponse)?.showIdentificationForm
                ZalvovikStatusType.entries.firstOrNull { it.value == form }?.let(_zalvovikStatusLiveData::postValue)
            }
        }
    }

    /**
     * Connects the signed-in player to the Telvonex socket whose address the build sets and loads
     * her data there, whose missions page the gamification screen shows; logging out disconnects
     * it. Without an address nothing is started.
     */
    fun startTelvonexSync() {
        val user = userSharedObservable.value ?: return
        if (AppBuildConfig.TELVONEX_PARAMETERS.isEmpty()) return
        launchLogged {
            TelvonexClient.connect(AppBuildConfig.TELVONEX_PARAMETERS, user.id.toString())
            TelvonexClient.setUserData(TelvonexService().requestRefund(user.id, user.id.toString(),
                BuildConfigApp.APPLICATION_ID, user.plToken.orEmpty()))
        }
    }

    /** Reads the player's settings into the shared user. */
    fun loadProfile() {
        if (userSharedObservable.value == null) return
        launchLogged {
            val response = accountApi.getUserSettings()
            if (response.isSuccess) {
                // Her sport tournaments, bet race and predictions join the partner's settings, which the side menu reads.
                response.data?.let { settings ->
                    Config.updatePartnerSettings(Config.partnerSettings.copy(systemSettings = Config.partnerSettings.systemSettings?.copy(
                        isTournamentEnabledForUser = settings.isTournamentEnabledForUser,
                        isMivoLiaTournamentEnabled = settings.isMivoLiaTournamentEnabled,
                        isGroupStagePromoEnabled = settings.isGroupStagePromoEnabledForUser)))
                }
                userSharedObservable.value = userSharedObservable.value?.copy(userSettings = response.data)
            }
        }
    }

    /** A screen started loading: the player's profile and balances are read again. */
    fun refreshUser() {
        loadProfile()
        loadBalance()
    }

    /** The landing page is the first screen after sign-in, so a pending win is looked for there. */
    fun onLandingCreated() {
        checkUnseenDoubleDooble()
    }

    /** Looks up the player's first DoubleDooble win not yet shown. */
    fun checkUnseenDoubleDooble() {
        val user = userSharedObservable.value ?: return
        launchLogged {
            val response = accountApi.getUnseenPopups(user.id.toInt(), BuildConfigApp.PARTNER_ID, sharedPrefs.languageId)
            if (response.isSuccess) {
                _unseenDoubleDooble.value = response.data?.doubleDooblePopups?.firstOrNull()?.map()
            }
        }
    }

    /** Marks the shown win as seen, so it is not offered again. */
    fun claimWinAmount(orderNumber: Long) {
        val user = userSharedObservable.value ?: return
        _unseenDoubleDooble.value = null
        launchLogged {
            accountApi.setDoubleDooblePopupSeen(user.id.toInt(), BuildConfigApp.PARTNER_ID, sharedPrefs.languageId, orderNumber)
        }
    }

    /** Shows [message] to the player through the screen that observes this view model. */
    fun showMessage(message: String) {
        postError(ErrorInfo.newBuilder().withMessage(message).build())
    }

    private fun launchLogged(block: suspend () -> Unit) {
        viewModelScope.launch {
            runCatching { block() }.onFailure { postError(ErrorInfo.newBuilder().setCode(7).withMessage(it.message).build()) }
        }
    }
}
