/*
 * Builds managers and a Retrofit API for dependency wiring: each function hands its parameters to
 * a constructor or to Retrofit and returns a new object. The ConfigManager from
 * provideSportsManager needs the GeneralConfigApi that provideGeneralConfigApi creates.
 */
package app.di

import android.content.Context
import app.api3.GeneralConfigApi
import storage.ActiveBetCountsHandler
import storage.Loader
import app.stream.IntEmitter
import com.selvetia.app.application.onboarding.OnboardingManager
import com.selvetia.app.managers.ConfigManager
import com.selvetia.data.store.generalconfig.GeneralConfigDataStore
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

object ManagerModule {
    fun provideActiveBetCountsHandler(
        activeBetCountUseCase: Loader,
        activeBetCountsProvider: IntEmitter,
        scope: CoroutineScope,
    ): ActiveBetCountsHandler = ActiveBetCountsHandler(
        scope = scope,
        activeBetCountUseCase = activeBetCountUseCase,
        activeBetCountsProvider = activeBetCountsProvider
    )

    /**
     * Unlike the named arguments above, ConfigManager gets its arguments by position (service,
     * scope, data store), so reordering its constructor parameters would silently mismatch them.
     */
    fun provideSportsManager(
        coroutineScope: CoroutineScope,
        service: GeneralConfigApi,
        dataStore: GeneralConfigDataStore,
    ): ConfigManager = ConfigManager(service, coroutineScope, dataStore)

    fun provideGeneralConfigApi(retrofit: Retrofit): GeneralConfigApi {
        return retrofit.create(GeneralConfigApi::class.java)
    }

    /**
     * Each call returns a new, separate empty list, so callers never share its contents.
     */
    fun provideEmptyList() = mutableListOf<Any>()

    fun provideOnboardingManager(context: Context) = OnboardingManager(context)
}
