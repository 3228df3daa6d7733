/*
 * Loads and exposes the data of the sports home screen: footer entries, latest articles, live
 * feed, top sports, jackpots, promotions and socket-filtered sports. Most loaders launch on
 * viewModelScope, fetch on Dispatchers.IO and publish either through postValue or by writing a
 * MutableStateFlow that a public LiveData mirrors via asLiveData. Construction starts three
 * things: a MediatorLiveData bridge to UiStateManager's events flag and cached result, one article
 * collector, and, when BuildConfigApp.FOOTER_IN_SPORT is set, the footer load. The remaining
 * loaders are public and run only when the screen calls them.
 */
package com.selvetia.app.application.home.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.article2.ArticleUiModel
import app.menu.ArticlesFlowSource
import com.selvetia.app.application.home.garnebex.models.TortaTraTabItem
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.rest.data.request.BasePayload
import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.selvetia.casino.domain.enums.articles.LatestArticlesScreen
import com.selvetia.casino.domain.usecases.footer.FooterUseCase
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.flags4.FeatureFlags
import app.flags4.FlavorHelper
import jackpot.JackpotStore
import app.uniqueid.JackpotHelper
import sport.api.service.JackpotApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.leagues.ValraRoSource
import app.api3.LiveFeedApi
import util.collections.ElementList
import promotions.GarneBexSource
import app.sports.api.TopSportsService

class HomeViewModel(
    private val jalveDorManagerNew: JalveDorManager2,
    private val flavorHelper: FlavorHelper,
    private val flavorManager: FeatureFlags,
    private val valraRoUseCase: ValraRoSource,
    private val garneBex: GarneBexSource,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val getInformationFooter: FooterUseCase,
    private val accountSportJackpotService: JackpotApi,
    private val lorveBexService: LorveBexService,
    private val apiLiveFeedService: LiveFeedApi,
    private val topSportUseCase: TopSportsService,
    private val getLatestArticlesUseCase: ArticlesFlowSource,
    private val userSharedObservable: StateFlow<UserShared?>,
    ) : HomeBaseViewModel() {

    private var footerSharedList: ArrayList<Any>? = null

    /**
     * Failures in coroutines launched with this handler are only printed, so they end that
     * coroutine without reaching the thread's default handler and without posting anything to the
     * screen.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _: CoroutineContext, throwable: Throwable ->
        throwable.printStackTrace()
    }

    /**
     * Although lazy, this is created during construction, because init calls
     * observeEventsLoadFinished, which adds sources to it at once.
     */
    private val mediatorLiveData by lazy {
        MediatorLiveData<List<Any>>()
    }

    private val footerMutableLiveData by lazy { MutableLiveData<List<Any?>>() }

    /**
     * Written by loadTopSports with the filtered sport list; the MediatorLiveData instance has no
     * sources, so it behaves as a plain MutableLiveData.
     */
    private val topSportsMutableLiveData: MutableLiveData<List<TopSport>?> by lazy { MediatorLiveData<List<TopSport>?>() }

    private val liveFeedMutableLiveData = MutableLiveData<List<TopSport>?>()

    private val loadingFlow = MutableStateFlow(false)
    val loadingLiveData: LiveData<Boolean> = loadingFlow.asLiveData()

    private val socketDataFlow = MutableStateFlow<List<Any>>(emptyList())
    val socketDataLiveData: LiveData<List<Any>> = socketDataFlow.asLiveData()

    /**
     * Both flags are read once at construction; flag changes after that are not seen by this
     * instance.
     */
    private val isSocketEnabledFlag = flavorHelper.hasSportsTypesView()
    private val isLiveBettingEnabledFlag = flavorHelper.showSportHomeTopNavBar()

    /**
     * Starts as null, so observers of sportLiveData can tell "nothing loaded yet" from an empty
     * list; loadValraRo fills it.
     */
    private val latestArticlesFlow = MutableStateFlow<List<Any>?>(null)
    val sportLiveData: LiveData<List<Any>?> = latestArticlesFlow.asLiveData()

    private val sportDataFlow = MutableStateFlow<List<TortaTraTabItem>>(emptyList())
    val topSportsLiveData: LiveData<List<TortaTraTabItem>> = sportDataFlow.asLiveData()

    /**
     * Written by the collector in loadLatestArticles; a failed result becomes an empty list rather
     * than leaving the previous value.
     */
    private val latestArticlesMutableFlow = MutableStateFlow<List<ArticleUiModel>>(emptyList())
    val latestArticlesLiveData: LiveData<List<ArticleUiModel>> = latestArticlesMutableFlow.asLiveData()

    val jalveDorManager: JalveDorManager2
        get() = jalveDorManagerNew

    val valraRoUseCaseProperty: ValraRoSource
        get() = valraRoUseCase

    /**
     * Read on every access, so it always reflects the StateFlow's current user, which may be null.
     */
    private val userSharedValue: UserShared?
        get() = userSharedObservable.value

    val userShared
        get() = userSharedValue

    init {
        observeEventsLoadFinished()
        observeBaseSources()
        loadLatestArticles()

        if (BuildConfigApp.FOOTER_IN_SPORT) {
            loadFooterInformation()
        }
    }

    private fun setTopSports(topSports: List<Any>) {
        mediatorLiveData.postValue(topSports)
    }

    val footerLiveData: LiveData<List<Any?>>
        get() = footerMutableLiveData

    val eventsLiveData: LiveData<List<Any>>
        get() = mediatorLiveData

    val liveFeedLiveData
        get() = liveFeedMutableLiveData

    val partnerSettingsLiveData
        get() = Config.partnerSettingsLiveData

    val isSocketEnabled: Boolean
        get() = isSocketEnabledFlag

    val isLiveBettingEnabled: Boolean
        get() = isLiveBettingEnabledFlag

    /**
     * A match update only raises a property-change notification; the matches themselves are not
     * kept here.
     */
    override fun onAllMatchesUpdated(allMatches: ElementList<*>) {
        notifyPropertyChanged(144)
    }

    /**
     * Any exception from the footer load is printed and turned into an empty list, so
     * footerLiveData still receives a value on failure.
     */
    private suspend fun fetchFooterData(): List<Any?> {
        return try {
            getInformationFooter.load()
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            emptyList()
        }
    }

    private fun loadFooterInformation() {
        viewModelScope.launch {
            // The fetch runs on IO, but the assignment runs back on viewModelScope's main
            // dispatcher, which is why value can be set directly here instead of postValue.
            val data = withContext(Dispatchers.IO) { fetchFooterData() }
            footerMutableLiveData.value = data
        }
    }

    /**
     * Each call starts a separate collector that lives as long as viewModelScope; since init
     * already calls it once, a further call adds a second collector writing the same StateFlow.
     */
    fun loadLatestArticles() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getLatestArticlesUseCase.getArticlesFlow(LatestArticlesScreen.SPORTS).collect { result ->
                    latestArticlesMutableFlow.value = result.getOrElse { emptyList() }
                }
            }
        }
    }

    private fun observeEventsLoadFinished() {
        // Wait for the events-load-finished flag, then forward the cached results
        mediatorLiveData.removeSource(UiStateManager.getInstance().getEventsLoadFinishedMutableLiveData())
        mediatorLiveData.addSource(UiStateManager.getInstance().getEventsLoadFinishedMutableLiveData()) { isLoading ->
            if (UiStateManager.getInstance().getEventsLoadFinishedMutableLiveData().value == true) {
                // Loading has finished: post the loaded events
                (UiStateManager.getInstance().getResult().value as? List<Any>)?.let { data ->
                    setTopSports(data)
                }
                // After one post the flag source is dropped, so later flag changes do not post the
                // cached result again.
                mediatorLiveData.removeSource(UiStateManager.getInstance().getEventsLoadFinishedMutableLiveData())
            }
        }

        // Forward results that arrive while loading has not finished yet
        mediatorLiveData.addSource(UiStateManager.getInstance().getResult()) {
            // The check is against false, not "not true", so while the flag is still null, results
            // are ignored here too.
            if (UiStateManager.getInstance().getEventsLoadFinishedMutableLiveData().value == false) {
                // A null (reset) result keeps the source, so the list that follows still arrives.
                (UiStateManager.getInstance().getResult().value as? List<Any>)?.let { data ->
                    setTopSports(data)
                    // Once a non-null list is forwarded, this source is dropped. If the flag later
                    // turns true, the flag source posts the cached result a second time.
                    mediatorLiveData.removeSource(UiStateManager.getInstance().getResult())
                }
            }
        }
    }

    fun trackPageOpen(pageName: String) {
        casinoAnalyticsManager.onPageOpenEvent(pageName)
    }

    fun trackDepositClick(pageName: String) {
        casinoAnalyticsManager.onDepositClick(pageName)
    }

    /**
     * Only updates loadingFlow; loadingLiveData relays the new value to observers.
     */
    fun setCheckedState(isChecked: Boolean) {
        loadingFlow.value = isChecked
    }

    override fun onCleared() {
        super.onCleared()
        footerSharedList?.clear()
        footerSharedList = null
    }

    /**
     * Besides the base observers, detaches the owner from the events and top-sports LiveData.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        eventsLiveData.removeObservers(owner)
        topSportsMutableLiveData.removeObservers(owner)
    }

    /**
     * An unsuccessful response posts its server message through postErrorMessage; a thrown
     * exception goes to exceptionHandler and posts nothing.
     */
    fun loadLiveFeedData() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val response = apiLiveFeedService.getFavoriteSports(BasePayload())

            if (response.isSuccess()) {
                liveFeedMutableLiveData.postValue(response.getData())
            } else {
                postErrorMessage(response.getMessage())
            }
        }
    }

    fun loadUserSportData() {
        // Falls back to user id 0 when partner system settings are missing.
        val userId = Config.partnerSettings.systemSettings?.userID ?: 0

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val result = accountSportJackpotService.getJackPotData(
                3000061,
                AppPreferences.languageId,
                userId
            )

            // The jackpot socket's amounts may have come before the details: they go into them.
            result.data?.let { JackpotHelper.updateJackpotAmounts(it, null) }
            // Posts even when result.data is null, which replaces the store's previous jackpots
            // with null.
            JackpotStore.getInstance().jackpots.postValue(result.data)
        }
    }

    fun loadValraRo() {
        // Each value the flow emits is pushed into latestArticlesFlow, so sportLiveData shows the
        // most recent one. Network errors go to catchNetworkError with an empty handler.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val payload = ValraRoRequest(AppPreferences.languageId, 3000061)
            valraRoUseCase.fetch(payload).catchNetworkError{}.collect {
                latestArticlesFlow.emit(it)
            }
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    fun requiresDocumentVerification(): Boolean {
        // With casino enabled the answer is true regardless of the user. Otherwise it is true only
        // when the OCR button is shown and there is no user or the user is unverified. For
        // example, OCR shown with a verified user gives false.
        return if (flavorManager.isCasinoEnabled()) {
            true
        } else if (flavorHelper.showOcrVerificationButton()) {
            userShared == null || !userShared!!.isDocumentVerified
        } else {
            false
        }
    }

    fun observeSocketData() {
        if (isSocketEnabledFlag) {
            // Runs only when socket views are enabled, and on the main dispatcher, as no
            // dispatcher is added. Each call reads the filtered sports once.
            viewModelScope.launch(exceptionHandler) {
                val data = SocketDataManager.getInstance().getFilteredSports()
                socketDataFlow.emit(data as List<Any>)
            }
        }
    }

    fun loadTopSports() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val response = lorveBexService.getSportLastTenMinute(BasePayload())
            if (response.isSuccess()) {
                // Null entries and the sport with id 100 are dropped, so [1, 100, null, 5] becomes
                // [1, 5]. Null or empty data posts null, not an empty list.
                val allowedSports = if (!response.getData().isNullOrEmpty()) {
                    response.getData()?.filterNotNull()?.filter { it.id != 100 }
                } else {
                    null
                }

                topSportsMutableLiveData.postValue(allowedSports)
            } else {
                postErrorMessage(response.getMessage())
            }
        }
    }

    fun loadTopSportsIfEmpty() {
        // A non-empty cached result skips the network entirely. A null, non-list or empty result
        // triggers the load below.
        val isNotEmpty = (UiStateManager.getInstance().getResult().value as? List<*>)?.isNotEmpty() == true
        if (isNotEmpty) {
            return
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            topSportUseCase.loadTopSports(GetTopSportRequest())
                .collect {
                    setTopSports(it as List<Any>)
                    // Writing the result back into UiStateManager makes the next call skip the
                    // load. It can also reach mediatorLiveData through its result source while the
                    // flag is false.
                    UiStateManager.getInstance().getResult().postValue(it)
                }
        }
    }

    fun loadLeaguesByCountry(
        countryCode: String
    ) {
        // Each promotions list emitted for the country is pushed into sportDataFlow, which
        // topSportsLiveData exposes. Network errors go to catchNetworkError with an empty handler.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            garneBex.getPromotions(
                3000061,
                AppPreferences.languageId,
                countryCode,
                true
            ).catchNetworkError{}.collect {
                sportDataFlow.emit(it)
            }
        }
    }
}
