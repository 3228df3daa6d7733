/*
 * Wires the analytics layer for Dagger. Each events interface is bound to its implementation, and
 * those two bindings, together with a user StateFlow from elsewhere in the graph, feed a single
 * CasinoAnalyticsManager.
 */
package com.selvetia.data.di

import com.selvetia.data.analytics.AppsFlyerAnalyticsEvents
import com.selvetia.data.analytics.AppsFlyerAnalyticsEventsImpl
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.analytics.FirebaseAnalyticsEvents
import com.selvetia.data.analytics.FirebaseAnalyticsEventsImpl
import com.selvetia.data.response.user.UserShared
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Module
abstract class AnalyticsModule {

    /**
     * Requests for AppsFlyerAnalyticsEvents receive AppsFlyerAnalyticsEventsImpl, which Dagger
     * must be able to construct.
     */
    @Binds
    internal abstract fun bindAppsFlyerAnalyticsRepository(
        analyticsRepoImpl: AppsFlyerAnalyticsEventsImpl,
    ): AppsFlyerAnalyticsEvents

    @Binds
    internal abstract fun bindFirebaseAnalyticsRepository(
        analyticsRepoImpl: FirebaseAnalyticsEventsImpl,
    ): FirebaseAnalyticsEvents

    companion object {
        /**
         * Scoped as a singleton, so every injection point shares one manager and the user flow it
         * observes.
         */
        @Singleton
        @Provides
        fun provideCasinoAnalyticsManager(
            firebaseAnalyticsEvents: FirebaseAnalyticsEvents,
            appsFlyerAnalyticsEvents: AppsFlyerAnalyticsEvents,
            userShared: StateFlow<UserShared?>,
        ): CasinoAnalyticsManager {
            return CasinoAnalyticsManager(
                firebaseAnalyticsEvents = firebaseAnalyticsEvents,
                appsFlyerAnalyticsEvents = appsFlyerAnalyticsEvents,
                userShared = userShared
            )
        }
    }
}
