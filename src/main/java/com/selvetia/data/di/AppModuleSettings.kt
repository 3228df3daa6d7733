/*
 * Supplies Dagger with the app's local storage objects and shared observable state.
 * DataStore-backed stores wrap the Context extension stores, and SettingsDataStore and
 * AppUsageTimerManager reuse the singleton SharedPrefs. The LiveData and StateFlow singletons act
 * as shared holders: one component writes to the mutable instance, and others read the same object
 * through its read-only type.
 */
package com.selvetia.data.di

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvetia.data.prefs.AppUsageTimerManager
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.SharedPrefsImpl
import com.selvetia.data.response.app.Settings
import com.selvetia.data.response.user.SportUserToken
import com.selvetia.data.store.SettingsDataStore
import com.selvetia.data.store.SettingsDataStoreImpl
import com.selvetia.data.store.businessRulesDataStore
import com.selvetia.data.store.generalConfigDataStore
import com.selvetia.data.store.onBoardingDataStore
import com.selvetia.data.store.searchHistoryDataStore
import com.selvetia.data.store.settingsDataStore
import com.selvetia.data.store.generalconfig.GeneralConfigDataStore
import com.selvetia.data.store.generalconfig.GeneralConfigDataStoreImpl
import com.selvetia.data.store.onboarding.OnBoardingDataStore
import com.selvetia.data.store.onboarding.OnBoardingDataStoreImpl
import com.selvetia.data.store.rules.BusinessRulesDataStore
import com.selvetia.data.store.rules.BusinessRulesDataStoreImpl
import com.selvetia.data.store.rules.PeriodCounter
import com.selvetia.data.store.rules.PeriodCounterImpl
import com.selvetia.data.store.search.SearchHistoryDataStore
import com.selvetia.data.store.search.SearchHistoryDataStoreImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Module
object AppModuleSettings {

    /**
     * Unscoped, so each injection builds a new wrapper. It is still backed by the one
     * onBoardingDataStore extension on Context.
     */
    @Provides
    fun provideOnBoardingDataStore(context: Context): OnBoardingDataStore {
        return OnBoardingDataStoreImpl(context.onBoardingDataStore)
    }

    /**
     * Also unscoped, so each BusinessRulesDataStore built below receives its own
     * PeriodCounterImpl.
     */
    @Provides
    fun providePeriodCounter(context: Context): PeriodCounter {
        return PeriodCounterImpl(context)
    }

    @Provides
    fun provideBusinessRulesConfigDataStore(context: Context, counter: PeriodCounter): BusinessRulesDataStore {
        return BusinessRulesDataStoreImpl(context.businessRulesDataStore, counter)
    }

    @Provides
    fun provideGeneralConfigDataStore(context: Context): GeneralConfigDataStore {
        return GeneralConfigDataStoreImpl(context.generalConfigDataStore)
    }

    @Provides
    fun provideSearchHistoryDataStore(context: Context): SearchHistoryDataStore {
        return SearchHistoryDataStoreImpl(context.searchHistoryDataStore)
    }


    /**
     * A singleton, so one timer manager shares the app-wide SharedPrefs and the injected coroutine
     * scope.
     */
    @Singleton
    @Provides
    fun provideAppUsageTimerManager(
        sharedPrefs: SharedPrefs,
        coroutineScope: CoroutineScope
    ): AppUsageTimerManager {
        return AppUsageTimerManager(sharedPrefs, coroutineScope)
    }

    @Singleton
    @Provides
    fun provideSharedPrefs(context: Context): SharedPrefs {
        return SharedPrefsImpl(context)
    }

    @Singleton
    @Provides
    fun provideSettingsDataStore(
        context: Context,
        sharedPrefs: SharedPrefs,
    ): SettingsDataStore {
        return SettingsDataStoreImpl(context.settingsDataStore, sharedPrefs)
    }

    /**
     * Settings is a Kotlin object, so this exposes that single instance to injection.
     */
    @Singleton
    @Provides
    fun provideSettings(): Settings = Settings

    /**
     * The singleton scope makes every writer inject the same MutableLiveData instance.
     */
    @Singleton
    @Provides
    fun provideUserTokenMutableLiveData() = MutableLiveData<SportUserToken>()

    /**
     * Returns that same instance typed as LiveData, so readers see its updates but cannot set
     * values through this type.
     */
    @Singleton
    @Provides
    fun provideUserTokenLiveData(mutableData: MutableLiveData<SportUserToken>): LiveData<SportUserToken> = mutableData

    /**
     * Starts at null, meaning no balance is known until some component posts one.
     */
    @Singleton
    @Provides
    fun provideSportBalanceLiveData() = MutableLiveData<Float?>(null)


    @Singleton
    @Provides
    fun providePlatBalanceLiveData() = MutableLiveData<Float?>(null)

    /**
     * A null initial value leaves it distinct from both true and false until it is first set.
     */
    @Singleton
    @Provides
    fun provideChequeRedactMode() = MutableLiveData<Boolean?>(null)

    /**
     * A star-projected flow that starts at null. Because of the star projection, consumers can
     * only read it as Any? without a cast.
     */
    @Singleton
    @Provides
    fun provideUserDataMutableObservable(): MutableStateFlow<*> = MutableStateFlow(null)

    /**
     * asStateFlow wraps the singleton mutable flow, so it emits every value written to the mutable
     * one while keeping writes out of reach.
     */
    @Singleton
    @Provides
    fun provideUserDataObservable(mutable: MutableStateFlow<*>): StateFlow<*> = mutable.asStateFlow()
}
