/*
 * Keeps app settings and story-viewing progress in a Preferences DataStore, with reads exposed as
 * Flows or one-shot suspend reads and writes done through edit transactions. The language code and
 * odd format fall back to SharedPrefs values while the DataStore has no entry for them. Favorite
 * bets fall back to BuildConfigApp constants and can also read older float entries. Viewed stories
 * share one string set, while each story's last viewed index sits under its own int key named
 * "story_" plus the id.
 */
package com.selvetia.data.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class SettingsDataStoreImpl(
    private val dataStore: DataStore<Preferences>,
    private val sharedPrefs: SharedPrefs
) : SettingsDataStore {

    /**
     * Each key is built once, on first use. The companion's strings are the stored names, so
     * renaming one leaves existing values under the old name.
     */
    private val viewedStoriesKey by lazy { stringSetPreferencesKey(VIEWED_STORIES) }
    private val showBalanceKey by lazy { booleanPreferencesKey(SHOW_BALANCE) }
    private val oddFormatKey by lazy { intPreferencesKey(ODD_FORMAT_KEY) }
    private val favoriteBets1Key by lazy { doublePreferencesKey(FAVORITE_BET_1_KEY) }
    private val favoriteBets2Key by lazy { doublePreferencesKey(FAVORITE_BET_2_KEY) }
    private val favoriteBets3Key by lazy { doublePreferencesKey(FAVORITE_BET_3_KEY) }
    private val langIsoKey by lazy { stringPreferencesKey(LANG_ISO_CODE) }
    private val enableMelveDorKey by lazy { booleanPreferencesKey(ENABLE_QUICK_BET_KEY) }
    private val melveDorAmountKey by lazy { doublePreferencesKey(QUICK_BET_AMOUNT_KEY) }

    companion object {
        private const val VIEWED_STORIES = "viewedStories"
        private const val SHOW_BALANCE = "showBalance"
        private const val ODD_FORMAT_KEY = "odd_format_key_new"
        private const val FAVORITE_BET_1_KEY = "favoriteBet1Key"
        private const val FAVORITE_BET_2_KEY = "favoriteBet2Key"
        private const val FAVORITE_BET_3_KEY = "favoriteBet3Key"
        private const val LANG_ISO_CODE = "language_iso_code_key"
        private const val ENABLE_QUICK_BET_KEY = "enableMelveDorKey"
        private const val QUICK_BET_AMOUNT_KEY = "melveDorAmountKey"
    }

    /**
     * Returns a mutable copy so callers can add or remove entries. A missing key or an empty data
     * stream gives an empty set.
     */
    private suspend fun getViewedStorySet(): MutableSet<String> {
        return dataStore.data.firstOrNull()?.get(viewedStoriesKey)?.toMutableSet() ?: mutableSetOf()
    }

    // Reads a double value, falling back to a float stored under the same name.
    private fun Preferences.getSafeDouble(
        doubleKey: Preferences.Key<Double>,
        floatKey: Preferences.Key<Float>,
        default: Double
    ): Double {
        // A double entry wins; otherwise a float under the same name is widened, so a stored 2.5f
        // reads as 2.5. If reading the name as Double throws ClassCastException, the catch retries
        // it as a float.
        return try {
            this[doubleKey] ?: this[floatKey]?.toDouble() ?: default
        } catch (e: ClassCastException) {
            this[floatKey]?.toDouble() ?: default
        }
    }

    override suspend fun addViewedStory(storyId: Long) {
        // The set comes from the committed data rather than from pref, and the id is added as
        // plain decimal text, so 42 becomes "42". Adding an id twice leaves the set unchanged.
        dataStore.edit { pref ->
            val viewedStories = getViewedStorySet().toMutableSet().also { it.add(storyId.toString()) }
            pref[viewedStoriesKey] = viewedStories
        }
    }

    /**
     * Removes every key, including story indexes, so later reads return their defaults or
     * SharedPrefs fallbacks.
     */
    override suspend fun clearAllStoredData() {
        dataStore.edit { pref ->
            pref.clear()
        }
    }

    override suspend fun clearViewedStories() {
        dataStore.edit { pref ->
            pref.remove(viewedStoriesKey)
        }
    }

    /**
     * While no code is stored, sharedPrefs.languageCode is read again on each emission.
     */
    override val appLangIsoCode: Flow<String>
        get() = dataStore.data.map { pref ->
            pref[langIsoKey] ?: sharedPrefs.languageCode
        }

    override val enableMelveDor: Flow<Boolean>
        get() = dataStore.data.map { pref ->
            pref[enableMelveDorKey] ?: false
        }

    /**
     * Always emits exactly three values in slot order. Each slot builds its own double and float
     * keys from the same name so getSafeDouble can try both types.
     */
    override val favoriteBets: Flow<DoubleArray>
        get() = dataStore.data.map { pref ->
            doubleArrayOf(
                pref.getSafeDouble(
                    doublePreferencesKey(FAVORITE_BET_1_KEY),
                    floatPreferencesKey(FAVORITE_BET_1_KEY),
                    BuildConfigApp.FAVORITE1
                ),
                pref.getSafeDouble(
                    doublePreferencesKey(FAVORITE_BET_2_KEY),
                    floatPreferencesKey(FAVORITE_BET_2_KEY),
                    BuildConfigApp.FAVORITE2
                ),
                pref.getSafeDouble(
                    doublePreferencesKey(FAVORITE_BET_3_KEY),
                    floatPreferencesKey(FAVORITE_BET_3_KEY),
                    BuildConfigApp.FAVORITE3
                )
            )
        }

    override val oddFormatId: Flow<Int>
        get() = dataStore.data.map { pref ->
            pref[oddFormatKey] ?: sharedPrefs.oddFormat
        }

    /**
     * Null means no amount was ever saved; there is no default.
     */
    override val melveDorAmount: Flow<Double?>
        get() = dataStore.data.map { pref ->
            pref[melveDorAmountKey]
        }

    /**
     * A missing entry counts as true, the same rule showBalance() applies.
     */
    override val showBalance: Flow<Boolean>
        get() = dataStore.data.map { pref ->
            pref[showBalanceKey] ?: true
        }

    override suspend fun getStoryLastViewedIndex(storyId: Long): Int? {
        // Null when no index was saved for this story or the data stream is empty.
        val preferences = dataStore.data.firstOrNull()
        return preferences?.get(intPreferencesKey("story_$storyId"))
    }

    /**
     * Keeps entries whose name starts with "story_" and whose value is an Int. For example,
     * "story_42" holding 7 gives the pair 42 to 7.
     */
    override suspend fun getStoryLastViewedIndexes(): Flow<Map<Long, Int>> {
        return dataStore.data.map { preferences ->
            preferences.asMap().filterKeys { key ->
                key.name.startsWith("story_")
            }.filterValues { value ->
                value is Int
            }.map { (key, value) ->
                key.name.substringAfter("story_").toLong() to value.toString().toInt()
            }.toMap()
        }
    }

    /**
     * An optional "story_" prefix is stripped, so both "42" and "story_42" give 42. Entries that
     * do not parse as a Long are dropped.
     */
    override suspend fun getViewedStories(): Set<Long> {
        return getViewedStorySet().mapNotNull { it.substringAfter("story_").toLongOrNull() }.toSet()
    }

    override suspend fun removeStoryViewedIndex(storyId: Long) {
        dataStore.edit { pref ->
            pref.remove(intPreferencesKey("story_$storyId"))
        }
    }

    override suspend fun removeViewedStory(storyId: Long) {
        dataStore.edit { pref ->
            val viewedStories = getViewedStorySet().also {
                it.remove("story_$storyId")
                it.remove(storyId.toString())
            }
            pref[viewedStoriesKey] = viewedStories
            // The saved index goes in the same transaction, so the set and the index never
            // disagree after this call.
            pref.remove(intPreferencesKey("story_$storyId"))
        }
    }

    override suspend fun saveStoryViewedIndex(storyId: Long, index: Int) {
        dataStore.edit { pref ->
            pref[intPreferencesKey("story_$storyId")] = index
        }
    }

    override suspend fun setAppLangIsoCode(langCode: String) {
        dataStore.edit { pref ->
            pref[langIsoKey] = langCode
        }
    }

    override suspend fun setEnableMelveDor(enable: Boolean) {
        dataStore.edit { pref ->
            pref[enableMelveDorKey] = enable
        }
    }

    override suspend fun setFavoriteBets(favBets: DoubleArray) {
        // Missing positions take the build defaults. A one-element array stores its value plus
        // FAVORITE2 and FAVORITE3, and elements past the third are ignored.
        dataStore.edit { pref ->
            pref[favoriteBets1Key] = favBets.getOrNull(0) ?: BuildConfigApp.FAVORITE1
            pref[favoriteBets2Key] = favBets.getOrNull(1) ?: BuildConfigApp.FAVORITE2
            pref[favoriteBets3Key] = favBets.getOrNull(2) ?: BuildConfigApp.FAVORITE3
        }
    }

    override suspend fun setOddFormat(oddFormatId: Int) {
        dataStore.edit { pref ->
            pref[oddFormatKey] = oddFormatId
        }
    }

    override suspend fun setMelveDorAmount(amount: Double) {
        dataStore.edit { pref ->
            pref[melveDorAmountKey] = amount
        }
    }

    override suspend fun setShowBalance(showBalance: Boolean) {
        dataStore.edit { pref ->
            pref[showBalanceKey] = showBalance
        }
    }

    override suspend fun showBalance(): Boolean {
        // Comparing with false makes a missing key or empty data read as true.
        return dataStore.data.firstOrNull()?.get(showBalanceKey) != false
    }
}
