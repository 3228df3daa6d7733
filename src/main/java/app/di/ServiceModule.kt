/*
 * Provides Retrofit API proxies, bet managers and shared state holders for dependency wiring. Most
 * functions turn a Retrofit instance into an interface implementation. The others construct
 * objects directly. provideBetManager builds the JalvedorPendingManager that
 * provideJalvedorManager takes as its manager argument. provideJalvedorManager also needs the user
 * flow, balance LiveData, ActiveBetCountsHandler and settings store, so those must be built before
 * it.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import app.api3.AccountApi
import app.api3.BetOrderApi
import app.api3.BettingApi
import app.api3.CommonApi
import app.api3.LiveFeedApi
import app.api3.PredictionPromoApi
import app.api3.RawResponseApi
import storage.ActiveBetCountsHandler
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.betslipnew.managers.JalvedorPendingManager
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.data.response.balance.SportBalance
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.store.SettingsDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Retrofit

object ServiceModule {
    /**
     * Retrofit.create returns a proxy that turns the interface's annotated methods into HTTP
     * calls, using this Retrofit's base URL and converters; the same pattern repeats for each API
     * below.
     */
    fun provideAccountApi(retrofit: Retrofit): AccountApi {
        return retrofit.create(AccountApi::class.java)
    }

    fun provideBetOrderApi(retrofit: Retrofit): BetOrderApi {
        return retrofit.create(BetOrderApi::class.java)
    }

    fun provideCommonApi(retrofit: Retrofit): CommonApi {
        return retrofit.create(CommonApi::class.java)
    }

    fun provideRawResponseApi(retrofit: Retrofit): RawResponseApi {
        return retrofit.create(RawResponseApi::class.java)
    }

    /**
     * The pending manager goes in as megaBetManager.
     */
    fun provideJalvedorManager(
        mainScope: CoroutineScope,
        manager: JalvedorPendingManager,
        userSharedObservable: StateFlow<UserShared?>,
        sportBalance: MutableLiveData<SportBalance>,
        activeBetCountsHandler: ActiveBetCountsHandler,
        dataStore: SettingsDataStore,
    ): JalveDorManager2 = JalveDorManager2(
        mainScope = mainScope,
        megaBetManager = manager,
        userSharedObservable = userSharedObservable,
        sportBalance = sportBalance,
        activeBetCountsHandler = activeBetCountsHandler,
        dataStore = dataStore,
    )

    fun provideBettingApi(retrofit: Retrofit): BettingApi {
        return retrofit.create(BettingApi::class.java)
    }

    /**
     * Returns a new TelvaViaData on every call, so state is shared only if the same instance is
     * passed around.
     */
    fun provideTelvaViaData(): TelvaViaData = TelvaViaData()


    fun provideLiveFeedApi(retrofit: Retrofit): LiveFeedApi {
        return retrofit.create(LiveFeedApi::class.java)
    }

    /**
     * Each call creates a fresh pending manager; the instance given to provideJalvedorManager is
     * the one JalveDorManager2 will use.
     */
    fun provideBetManager() = JalvedorPendingManager()

    /**
     * No return type is declared, so the type is inferred from retrofit.create as LorveBexService.
     */
    fun provideFeedService(retrofit: Retrofit) =
        retrofit.create(LorveBexService::class.java)

    fun providePredictionPromoApi(retrofit: Retrofit): PredictionPromoApi {
        return retrofit.create(PredictionPromoApi::class.java)
    }

    /**
     * The flow starts as false, meaning not loading, and each call creates an independent flow.
     */
    fun provideLoadingState(): MutableStateFlow<Boolean> = MutableStateFlow(false)


}
