/*
 * Stores a GeneralConfig as a single JSON string in a Preferences DataStore. saveConfig turns it
 * into JSON with Gson and writes it under one fixed key. getConfig reads that string back and
 * turns it into a GeneralConfig again.
 */
package com.selvetia.data.store.generalconfig

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvetia.data.store.entity.GeneralConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

class GeneralConfigDataStoreImpl(private val dataStore: DataStore<Preferences>) :
    GeneralConfigDataStore {

    private val gson: Gson by lazy { Gson() }

    override suspend fun saveConfig(config: GeneralConfig) {
        val json = gson.toJson(config)
        dataStore.edit { prefs ->
            prefs[GENERAL_CONFIG_JSON] = json
        }
    }

    override suspend fun getConfig(): GeneralConfig? {
        // Takes only the current snapshot instead of observing changes, and returns null when no
        // config has been saved.
        return dataStore.data.first()[GENERAL_CONFIG_JSON]?.let { jsonConfig ->
            gson.fromJson(jsonConfig, GeneralConfig::class.java)
        }
    }

    override suspend fun clearConfig() {
        // Removes every key in this DataStore, not only the config entry.
        dataStore.edit { it.clear() }
    }

    companion object {
        private val GENERAL_CONFIG_JSON = stringPreferencesKey("general_config_json")
    }
}
