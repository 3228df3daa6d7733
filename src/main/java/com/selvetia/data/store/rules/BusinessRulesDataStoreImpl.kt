/*
 * Keeps popup parameters as JSON under the popup's alias key in a Preferences DataStore, beside a
 * boolean "exclude_<alias>" flag. storeRulesDialogParams writes the params. needToShowPopup emits
 * false for an empty alias, absent params or a set flag, else asks PeriodCounter and deletes the
 * params when it answers no. clearAllParams removes every key, flags included.
 */
package com.selvetia.data.store.rules

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class BusinessRulesDataStoreImpl(
    private val dataStore: DataStore<Preferences>,
    private val periodCounter: PeriodCounter
) : BusinessRulesDataStore {

    private val mapper by lazy {
        RulesDialogDataStoreMapper()
    }

    /**
     * A null or empty alias returns null without reading the store.
     */
    private suspend fun getRulesParamsByAlias(alias: String?): BusinessRulesDialogParamsData? =
        if (alias.isNullOrEmpty()) null else dataStore.data.mapNotNull { pref ->
            mapper.fromJson(pref[stringPreferencesKey(alias)])
        }.firstOrNull()

    override suspend fun clearAllParams() {
        dataStore.edit { it.clear() }
    }

    override fun needToShowPopup(alias: String?): Flow<Boolean> =
        flow {
            if (alias.isNullOrEmpty()) emit(false)
            else {
                val params = getRulesParamsByAlias(alias)
                // A missing flag reads as null and does not block the popup; for alias "a" the key
                // is "exclude_a".
                val exclude: Boolean? = dataStore.data.map { it[booleanPreferencesKey("exclude_${alias}")] }.firstOrNull()
                if (params == null || exclude == true) emit(false)
                else {
                    val needDialog = periodCounter.canShow(params)
                    // Stored params are dropped once the popup may no longer be shown
                    if (!needDialog) dataStore.edit { it.remove(stringPreferencesKey(alias)) }
                    emit(needDialog)
                }
            }
        }

    /**
     * Storing false keeps the key, which needToShowPopup treats the same as no flag.
     */
    override suspend fun setNotShowAgain(alias: String?, notShowAgain: Boolean) {
        if (alias.isNullOrEmpty()) return
        dataStore.edit {
            it[booleanPreferencesKey("exclude_${alias}")] = notShowAgain
        }
    }

    override suspend fun storeRulesDialogParams(params: BusinessRulesDialogParamsData) {
        // Params with a null or empty popupAlias are not stored; storing again under the same
        // alias overwrites the earlier JSON.
        params.popupAlias?.let { alias ->
            if (alias.isNotEmpty()) {
                val key = stringPreferencesKey(alias)
                dataStore.edit {
                    it[key] = mapper.toJson(params)
                }
            }
        }
    }
}
