/*
 * Five Context extension properties, each backed by its own Preferences DataStore file named by
 * its string; the delegate keeps one instance per process, so every access shares that store. Java
 * callers reach them as static methods of DataStoreKt.
 */
@file:JvmName("DataStoreKt")

package com.selvetia.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Keep every name distinct, because DataStore throws when two active instances use one file.
 */
val Context.generalConfigDataStore: DataStore<Preferences> by preferencesDataStore(name = "com.selvetia.data.store.general_config")

val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "com.selvetia.data.store.settings")

val Context.searchHistoryDataStore: DataStore<Preferences> by preferencesDataStore(name = "com.selvetia.data.store.search_history")

val Context.onBoardingDataStore: DataStore<Preferences> by preferencesDataStore(name = "com.selvetia.data.store.onboarding")

val Context.businessRulesDataStore: DataStore<Preferences> by preferencesDataStore(name = "com.selvetia.data.store.business_rules")
