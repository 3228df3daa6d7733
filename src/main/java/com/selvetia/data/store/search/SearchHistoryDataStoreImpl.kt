/*
 * Keeps a most-recent-first list of up to five search terms as one JSON string in a Preferences
 * DataStore. Reads decode that string with Gson; saves and deletes read the current list once,
 * change it in memory and write the whole list back.
 */
package com.selvetia.data.store.search

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SearchHistoryDataStoreImpl(private val dataStore: DataStore<Preferences>): SearchHistoryDataStore {

    private val gson: Gson by lazy { Gson() }

    override suspend fun deleteSearchHistory(searchHistory: String) {
        // Only the first equal entry is removed; saves remove a term before inserting it, so they
        // add no duplicates.
        val histories = getSearchHistory().first().toMutableList()
        histories.remove(searchHistory)
        saveToDataStore(histories)
    }

    override fun getSearchHistory(): Flow<List<String>> =
        dataStore.data.map { preferences ->
            preferences[LAST_SEARCH_HISTORIES_KEY]?.let { values ->
                if (values.isEmpty()) return@map emptyList()

                // The TypeToken keeps the List<String> element type for Gson.
                val listType = object : TypeToken<List<String>>() {}.type
                val histories: List<String> = gson.fromJson(values, listType)
                histories
            } ?: return@map emptyList()
        }

    override suspend fun saveSearchHistory(searchHistory: String) {
        val histories = getSearchHistory().first().toMutableList()
        histories.remove(searchHistory)
        histories.add(0, searchHistory)
        // Example: with five stored, a new term makes six and the oldest is dropped; a term
        // already stored moves to the front and the size stays at five.
        if (histories.size > MAX_SAVED_ITEM_COUNT) {
            histories.removeAt(histories.lastIndex)
        }
        saveToDataStore(histories)
    }

    private suspend fun saveToDataStore(histories: List<String>) {
        // Replaces the stored JSON in a single edit.
        dataStore.edit { preferences ->
            preferences[LAST_SEARCH_HISTORIES_KEY] = gson.toJson(histories)
        }
    }

    companion object {
        private const val MAX_SAVED_ITEM_COUNT = 5
        private val LAST_SEARCH_HISTORIES_KEY = stringPreferencesKey("last_search_histories")
    }
}
