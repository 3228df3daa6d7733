/*
 * Keeps each onboarding flag as a Boolean preference named by the caller's key. The setters edit
 * that entry, and hasOnBoardingSeen emits a new value each time the DataStore's data changes.
 */
package com.selvetia.data.store.onboarding

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OnBoardingDataStoreImpl(private val dataStore: DataStore<Preferences>) :
    OnBoardingDataStore {

    override fun hasOnBoardingSeen(key: String): Flow<Boolean> {
        return dataStore.data.map {
            // A key that was never written reads as false, the same as unseen.
            it[booleanPreferencesKey(name = key)] ?: false
        }
    }

    override suspend fun setOnBoardingSeen(key: String) {
        dataStore.edit { it[booleanPreferencesKey(key)] = true }
    }

    override suspend fun setOnBoardingUnseen(key: String) {
        // Writes false rather than removing the key, so a read gives the same result either way.
        dataStore.edit { it[booleanPreferencesKey(key)] = false }
    }
}
