/*
 * Persists app settings, search history, a generated device id and bet slip data in two
 * SharedPreferences files, both opened by init. init must run before any accessor except
 * languageIsoCode, or reading the lateinit fields throws. Most values sit in the main file, while
 * the bet slip stakes live in the second file. Lists and objects are stored as Gson JSON strings.
 * Most writes use apply, so they persist in the background, while saveInt uses commit and blocks
 * until written.
 */
package com.selvetia.app.managers

import android.content.Context
import android.content.SharedPreferences
import com.selvetia.app.application.jalvedor.managers.JalveDorState
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.AuthMode
import com.selvetia.data.langs.AppLanguages
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import app.odds.OddFormat
import java.lang.reflect.Type
import java.util.UUID

object AppPreferences {

    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var jalvedorShared: SharedPreferences

    /**
     * The default when nothing is stored is the ordinal of AuthMode.fromInt(0), which is then
     * passed back through fromInt.
     */
    @JvmStatic
    val authMode: AuthMode
        get() = AuthMode.fromInt(sharedPreferences.getInt(AUTH_MODE, AuthMode.fromInt(0).ordinal))

    /**
     * This is the only getter that checks initialization, so it returns "en" even before init has
     * run.
     */
    @JvmStatic
    val languageIsoCode: String
        get() = if (!::sharedPreferences.isInitialized) "en"
        else sharedPreferences.getString(LANGUAGE_KEY_NEW, "en") ?: "en"

    @JvmStatic
    val languageId: Int
        get() = AppLanguages.getLanguageIdByIsoCode(languageIsoCode)

    @JvmStatic
    val jalveDorState: JalveDorState?
        get() {
            val result =
                try {
                    // If nothing is saved, Gson returns null for a null string, so the result is
                    // null. Malformed JSON gives an empty JalveDorState instead.
                    Gson().fromJson(sharedPreferences.getString(NEW_LAST_BET, null), JalveDorState::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    sharedPreferences.edit().remove("jalveDorStakes").apply()
                    JalveDorState()
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                    sharedPreferences.edit().remove("jalveDorStakes").apply()
                    JalveDorState()
                }
            return result
        }

    /**
     * Each read builds a new list from the stored JSON, so changes to it are lost unless written
     * back through saveString, as addSearchHistory and removeSearchHistory do.
     */
    @JvmStatic
    val searchHistory: MutableList<String>
        get() {
            val search = sharedPreferences.getString(SEARCH_RESULT, null)
            val searchResult: MutableList<String> = ArrayList()
            if (!search.isNullOrEmpty()) {
                val searchListObject = Gson().fromJson(search, Array<String>::class.java)
                searchResult.addAll(searchListObject)
            }
            return searchResult
        }

    @JvmStatic
    val staticContentLanguage: String?
        get() = sharedPreferences.getString(STATIC_CONTENT_LANGUAGE, null)

    @JvmStatic
    fun setStaticContentLanguage(languageKey: String) {
        saveString(languageKey, STATIC_CONTENT_LANGUAGE)
    }

    /**
     * Always false when BuildConfigApp.isProjectX is set, whatever is stored; otherwise it is true
     * until setMegaBetOnboarding stores false.
     */
    @JvmStatic
    val isMegaBetOnboarding: Boolean
        get() = if (BuildConfigApp.isProjectX) false else sharedPreferences.getBoolean(MEGA_BET_ONBOARDING, true)

    @JvmStatic
    val applicationStaticContent: String?
        get() = sharedPreferences.getString(APPLICATION_STATIC_CONTENT, null)

    @JvmStatic
    fun setApplicationStaticContent(staticContent: String) {
        saveString(staticContent, APPLICATION_STATIC_CONTENT)
    }

    /**
     * Created lazily: the first read builds "android-" plus a random UUID and stores it through
     * the private setter, and later reads return that stored value.
     */
    @JvmStatic
    var uniqueId: String
        get() {
            val id = sharedPreferences.getString(UNIQUE_ID, null)
            return if (id == null) {
                val uniqueId = "android-${UUID.randomUUID()}"
                uniqueId.also {
                    this.uniqueId = uniqueId
                }
            } else {
                id
            }
        }
        private set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(UNIQUE_ID, value)
            editor.apply()
        }

    @JvmStatic
    var isAutoBetOnboardingSeen: Boolean
        get() = sharedPreferences.getBoolean(SEEN_AUTO_BET_ONBOARDING_MESSAGE, false)
        set(value) {
            sharedPreferences.edit()?.putBoolean(SEEN_AUTO_BET_ONBOARDING_MESSAGE, value)?.apply()
        }

    @JvmStatic
    var showIntroduction: Boolean
        get() = sharedPreferences.getBoolean(SHOW_INTRODUCTION, true)
        set(value) {
            sharedPreferences.edit()?.putBoolean(SHOW_INTRODUCTION, value)?.apply()
        }


    /**
     * Opens both preference files; it must be called before the other members, which read the
     * lateinit fields.
     */
    @JvmStatic
    fun init(application: Context) {
        sharedPreferences = application.getSharedPreferences(SHARED_PREFERENCES_TOTO, Context.MODE_PRIVATE)
        jalvedorShared = application.getSharedPreferences(BET_SLIP_DATA, Context.MODE_PRIVATE)
    }

    /**
     * Uses commit, so the write blocks until it reaches disk, unlike the apply calls used
     * elsewhere.
     */
    private fun saveInt(key: String, value: Int) {
        sharedPreferences.edit()?.apply {
            putInt(key, value)
        }?.commit()
    }

    /**
     * The value comes before the key here, the reverse of saveInt.
     */
    private fun saveString(value: String?, key: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    var isAgreeArgumentChangesDefault: Boolean
        get() = sharedPreferences.getBoolean(AGREE_ARGUMENT_CHANGES_DEFAULT,
                Config.acceptArgumentChangesDefault)
        set(agree) = sharedPreferences.edit().putBoolean(AGREE_ARGUMENT_CHANGES_DEFAULT, agree)
            .apply()

    @JvmStatic
    var isAgreeOddChanges: Boolean
        get() = sharedPreferences.getBoolean(AGREE_ODD_CHANGES_KEY, Config.isAcceptOddChangesDefault)
        set(agree) = sharedPreferences.edit().putBoolean(AGREE_ODD_CHANGES_KEY, agree).apply()

    @JvmStatic
    var isAgreeHigherOddsChanges: Boolean
        get() = sharedPreferences.getBoolean(AGREE_HIGHER_ODDS_CHANGES_KEY, false)
        set(agree) = sharedPreferences.edit().putBoolean(AGREE_HIGHER_ODDS_CHANGES_KEY, agree)
            .apply()

    /**
     * Returns null when nothing was ever saved. The value is stored as the enum ordinal and read
     * back through OddFormat.fromInt, so both must use the same numbering.
     */
    var oddFormat: OddFormat?
        get() = if (sharedPreferences.contains(ODD_FORMAT_KEY_NEW)) {
            OddFormat.fromInt(sharedPreferences.getInt(ODD_FORMAT_KEY_NEW, -1))
        } else {
           null
        }
        set(oddFormat) {
            if (oddFormat != null) {
                saveInt(ODD_FORMAT_KEY_NEW, oddFormat.ordinal)
            }
        }

    /**
     * A null or empty list removes the entry instead of saving "[]", so getJalveDorStakes then
     * returns null.
     */
    fun setJalveDorStakes(jalveDorSelectedStake: List<JalveDorItem>?) {
        val editor = jalvedorShared.edit()

        if (jalveDorSelectedStake.isNullOrEmpty()) {
            editor.remove(BET_SLIP_STAKES)
        } else {
            val gson = GsonBuilder().create()
            editor.putString(BET_SLIP_STAKES, gson.toJson(jalveDorSelectedStake))
        }

        editor.apply()
    }

    fun clearSearchHistory() {
        sharedPreferences.edit().remove(SEARCH_RESULT).apply()
    }

    /**
     * Returns null when nothing is stored or the JSON parses to null. Otherwise it returns only
     * the items with a non-zero stakeId and a non-empty stakeName and periodName, which can be an
     * empty list.
     */
    fun getJalveDorStakes(): List<JalveDorItem>? {
        val type: Type = JalveDorItemListToken().type

        try {
            val json = jalvedorShared.getString(BET_SLIP_STAKES, null)
            if (!json.isNullOrEmpty()) {
                val jalveDorStakes: List<JalveDorItem>? = GsonBuilder().create().fromJson(json, type)
                if (jalveDorStakes != null) {
                    val jalveDorItemList: MutableList<JalveDorItem> = ArrayList()
                    for (item in jalveDorStakes) {
                        if (item.stakeId != 0L && !item.stakeName.isNullOrEmpty() && !item.periodName.isNullOrEmpty()) {
                            jalveDorItemList.add(item)
                        }
                    }
                    return jalveDorItemList
                }
                return null
            }
            return null
        } catch (e: Throwable) {
            val editor = jalvedorShared.edit()
            editor.remove(BET_SLIP_STAKES)
            editor.apply()
            return null
        }
    }


    /**
     * Moves an existing entry to the end and keeps at most five entries, dropping the oldest. For
     * example, [a,b,c,d] plus b gives [a,c,d,b], and [a,b,c,d,e] plus f gives [b,c,d,e,f].
     */
    fun addSearchHistory(searchText: String) {
        if (searchHistory.contains(searchText)) {
            removeSearchHistory(searchText)
        }
        // This read happens after the removal, so it sees the updated stored list.
        val searchList = searchHistory
        if (searchList.size == 5) {
            searchList.removeAt(0)
        }
        searchList.add(searchText)
        saveString(Gson().toJson(searchList)!!, SEARCH_RESULT)
    }

    fun removeSearchHistory(searchText: String) {
        val searchList = searchHistory
        searchList.remove(searchText)
        saveString(Gson().toJson(searchList)!!, SEARCH_RESULT)
    }

    @JvmStatic
    fun setMegaBetOnboarding(show: Boolean) {
        sharedPreferences.edit().putBoolean(MEGA_BET_ONBOARDING, show).apply()
    }

    // Intentionally left empty.
    @JvmStatic
    fun ignoreList(keys: List<*>?) {
    }

    /**
     * These are the two preference file names: the main file and the separate bet slip file.
     */
    private const val SHARED_PREFERENCES_TOTO = "toto_shared_preferences"
    private const val BET_SLIP_DATA = "bet_slip_data"
    /**
     * This key is read and written only in the bet slip file, not in the main file.
     */
    private const val BET_SLIP_STAKES = "bet_slip_stakes"
    private const val AUTH_MODE = "auth_mode"
    private const val LANGUAGE_KEY_NEW = "language_iso_code_key"
    private const val NEW_LAST_BET = "new_last_bet"
    private const val SEARCH_RESULT = "search_result"
    private const val STATIC_CONTENT_LANGUAGE = "static_content_language_key"
    private const val MEGA_BET_ONBOARDING = "mega_bet_onboarding"
    private const val APPLICATION_STATIC_CONTENT = "application_static_content_key"
    private const val UNIQUE_ID = "unique_id"
    private const val SEEN_AUTO_BET_ONBOARDING_MESSAGE = "seen_auto_bet_onboarding_message"
    private const val SHOW_INTRODUCTION = "show_introduction"
    private const val AGREE_ARGUMENT_CHANGES_DEFAULT = "agree_argument_changes_default_key"
    private const val AGREE_ODD_CHANGES_KEY = "agree_odd_changes_key"
    private const val AGREE_HIGHER_ODDS_CHANGES_KEY = "agree_higher_odds_changes_key"
    private const val ODD_FORMAT_KEY_NEW = "odd_format_key_new"

}
