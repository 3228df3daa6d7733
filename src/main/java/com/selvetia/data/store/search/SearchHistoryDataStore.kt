package com.selvetia.data.store.search

import kotlinx.coroutines.flow.Flow

/**
 * Interface for managing a user's search history data store.
 * This interface provides methods for retrieving, saving,
 * and removing search history items from the underlying prefs data store.
 */
interface SearchHistoryDataStore {

    /**
     * Retrieves the current search history from the prefs data store.
     *
     * @return A [Flow] that emits the search history as a string.
     */
    fun getSearchHistory(): Flow<List<String>>

    /**
     * Saves a search query string to the search history in the prefs data store.
     *
     * @param searchHistory The search query string to be added to the search history.
     */
    suspend fun saveSearchHistory(searchHistory: String)

    /**
     * Deletes a specific search query string from the search history
     * in the prefs data store.
     *
     * @param searchHistory The search query string to be removed from the search history.
     */
    suspend fun deleteSearchHistory(searchHistory: String)
}
