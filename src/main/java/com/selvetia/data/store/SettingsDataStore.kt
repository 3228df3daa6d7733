package com.selvetia.data.store

import kotlinx.coroutines.flow.Flow

interface SettingsDataStore {
    val appLangIsoCode: Flow<String?>

    suspend fun setAppLangIsoCode(langCode: String)

    val showBalance: Flow<Boolean?>

    suspend fun setShowBalance(showBalance: Boolean)

    suspend fun showBalance(): Boolean?

    val oddFormatId: Flow<Int?>

    suspend fun setOddFormat(oddFormatId: Int)

    val enableMelveDor: Flow<Boolean?>

    suspend fun setEnableMelveDor(enable: Boolean)

    val melveDorAmount: Flow<Double?>

    val favoriteBets: Flow<DoubleArray>

    /**
     * Written as a DoubleArray and read back through favoriteBets as one.
     */
    suspend fun setFavoriteBets(favBets: DoubleArray)

    suspend fun setMelveDorAmount(amount: Double)

    suspend fun clearAllStoredData()

    companion object {
        const val STORY_PREFIX = "story_"
    }

    suspend fun addViewedStory(storyId: Long)
    suspend fun removeViewedStory(storyId: Long)
    suspend fun getViewedStories(): Set<Long>

    suspend fun saveStoryViewedIndex(storyId: Long, index: Int)
    suspend fun getStoryLastViewedIndex(storyId: Long): Int?
    suspend fun removeStoryViewedIndex(storyId: Long)
    /**
     * Suspends to obtain the flow itself. Each emitted map takes a story id to its last viewed
     * index.
     */
    suspend fun getStoryLastViewedIndexes(): Flow<Map<Long, Int>>
    suspend fun clearViewedStories()
}
