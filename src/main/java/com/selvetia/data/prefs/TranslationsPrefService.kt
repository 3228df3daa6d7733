/*
 * Keeps translation sections as Gson JSON strings in one private SharedPreferences file, each
 * stored under the string form of its Kotlin class (for example "class
 * com.selvetia.data.response.translations.casinotranslations.Login"). with() must run first: it
 * opens the file and loads sportTranslations, and every other member reads or writes through
 * preferences. Casino sections are exposed as lazy properties that read their key once, fall back
 * to a no-argument-constructed instance when the key is absent, and then keep that object for the
 * life of the process. Writers store data through put() under whatever key they pass, and
 * hasTranslations checks whether both the Account entry and the sport entry are non-empty.
 */
package com.selvetia.data.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.selvetia.data.response.translations.casinotranslations.Account
import com.selvetia.data.response.translations.casinotranslations.AccountMenu
import com.selvetia.data.response.translations.casinotranslations.Cashier
import com.selvetia.data.response.translations.casinotranslations.ChangePassword
import com.selvetia.data.response.translations.casinotranslations.FeaturedProducts
import com.selvetia.data.response.translations.casinotranslations.FooterMenu
import com.selvetia.data.response.translations.casinotranslations.ForgotPassword
import com.selvetia.data.response.translations.casinotranslations.ForgotUsername
import com.selvetia.data.response.translations.casinotranslations.Forms
import com.selvetia.data.response.translations.casinotranslations.GameHistory
import com.selvetia.data.response.translations.casinotranslations.General
import com.selvetia.data.response.translations.casinotranslations.Lobby
import com.selvetia.data.response.translations.casinotranslations.LobbyHomeWidgets
import com.selvetia.data.response.translations.casinotranslations.Login
import com.selvetia.data.response.translations.casinotranslations.MainMenu
import com.selvetia.data.response.translations.casinotranslations.Messages
import com.selvetia.data.response.translations.casinotranslations.MobileNavBar
import com.selvetia.data.response.translations.casinotranslations.Offers
import com.selvetia.data.response.translations.casinotranslations.OperationType
import com.selvetia.data.response.translations.casinotranslations.PromoTool
import com.selvetia.data.response.translations.casinotranslations.Registration
import com.selvetia.data.response.translations.casinotranslations.SecondaryMenu
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData
import com.google.gson.GsonBuilder

object TranslationsPrefService {

    /**
     * Assigned only by with(); reading it earlier throws UninitializedPropertyAccessException, and
     * every other member reads it, including the lazy properties.
     */
    lateinit var preferences: SharedPreferences
        private set
    /**
     * Set by initSportTranslation(), so it exists only after with() has run; each later call to
     * initSportTranslation() replaces it with a freshly deserialized object.
     */
    @JvmStatic
    lateinit var sportTranslations: SportTranslationsData
    /**
     * The literal string is the SharedPreferences file name, so changing it points the app at a
     * different, empty file.
     */
    private const val PREFERENCES_FILE_NAME = "PREFERENCES_FILE_NAME"

    /**
     * Reified so T::class.java is known at runtime; when the key is missing, T must have a
     * no-argument constructor or the reflective call throws instead of returning a default.
     */
    private inline fun <reified T : Any> get(key: String): T {
        val data = preferences.getString(key, null)
        return if (data == null) {
            T::class.java.getDeclaredConstructor().newInstance()
        } else {
            // A new Gson is built on every read; JSON that does not match T's shape makes fromJson
            // throw rather than fall back to the default instance.
            GsonBuilder().create().fromJson(data, T::class.java)
        }
    }

    /**
     * Only the Account entry is checked, so it serves as the marker for all casino sections; a
     * stored empty string counts as absent, the same as a missing key.
     */
    private val hasCasinoTranslations: Boolean
        get() = !preferences.getString(Account::class.toString(), null).isNullOrEmpty()

    private val hasSportTranslations: Boolean
        get() = !preferences.getString(SportTranslationsData::class.toString(), null).isNullOrEmpty()

    /**
     * False if either side is missing; for example, after clearAllData() both entries are gone
     * until initSportTranslation() or put() writes them again.
     */
    val hasTranslations: Boolean
        get() = hasSportTranslations && hasCasinoTranslations

    /**
     * Removes every key in the file, sport entry included, but lazy properties already read and
     * the current sportTranslations object keep their in-memory values.
     */
    fun clearAllData() {
        preferences.edit { clear() }
    }

    /**
     * Seeding the empty sport data first means the get() below always finds JSON for this key and
     * never takes its reflective-constructor branch; the data goes through a serialize and
     * deserialize round trip.
     */
    fun initSportTranslation() {
        if (!hasSportTranslations) {
            val key = SportTranslationsData::class.toString()
            val data = SportTranslationsData.createEmptyData()
            val value = GsonBuilder().create().toJson(data)
            // edit {} applies the change: it is visible to getString at once, and the disk write
            // happens in the background.
            preferences.edit { putString(key, value) }
        }
        sportTranslations = get(SportTranslationsData::class.toString())
    }

    /**
     * Readers look up keys in the form SomeType::class.toString(), so a section written under any
     * other key is never found by hasTranslations or by the lazy properties.
     */
    fun <T> put(key: String, data: T) {
        val value = GsonBuilder().create().toJson(data)
        preferences.edit { putString(key, value) }
    }

    /**
     * Expected to run before any other member; calling it again reopens the same file and reloads
     * sportTranslations, but does not refresh lazy properties already read.
     */
    fun with(application: Application) {
        preferences = application.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
        initSportTranslation()
    }

    /**
     * Read once on first access and cached; a later put() under Account's key changes only the
     * stored JSON, not this object. If the first access throws, the lazy value is not cached and
     * the next access tries again.
     */
    @JvmStatic
    val account: Account by lazy {
        val key = Account::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            Account::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, Account::class.java)
        }
    }

    @JvmStatic
    val accountMenu: AccountMenu by lazy {
        val key = AccountMenu::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            AccountMenu::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, AccountMenu::class.java)
        }
    }

    /**
     * Same read rule as account: a missing key yields a default General from its no-argument
     * constructor, so callers always get a non-null object.
     */
    @JvmStatic
    val general: General by lazy {
        val key = General::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            General::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, General::class.java)
        }
    }

    /**
     * The key is the class name string, so renaming or moving Cashier changes the key and leaves
     * previously stored JSON unreachable.
     */
    @JvmStatic
    val cashier: Cashier by lazy {
        val key = Cashier::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            Cashier::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, Cashier::class.java)
        }
    }

    @JvmStatic
    val changePassword: ChangePassword by lazy {
        val key = ChangePassword::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            ChangePassword::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, ChangePassword::class.java)
        }
    }

    @JvmStatic
    val forms: Forms by lazy {
        val key = Forms::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            Forms::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, Forms::class.java)
        }
    }

    /**
     * Reading this before with() throws inside the lazy initializer, because preferences is still
     * uninitialized.
     */
    @JvmStatic
    val featuredProducts: FeaturedProducts by lazy {
        val key = FeaturedProducts::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            FeaturedProducts::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, FeaturedProducts::class.java)
        }
    }

    @JvmStatic
    val footerMenu: FooterMenu by lazy {
        val key = FooterMenu::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            FooterMenu::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, FooterMenu::class.java)
        }
    }

    @JvmStatic
    val forgotPassword: ForgotPassword by lazy {
        val key = ForgotPassword::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            ForgotPassword::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, ForgotPassword::class.java)
        }
    }

    @JvmStatic
    val forgotUsername: ForgotUsername by lazy {
        val key = ForgotUsername::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            ForgotUsername::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, ForgotUsername::class.java)
        }
    }

    @JvmStatic
    val gameHistory: GameHistory by lazy {
        val key = GameHistory::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            GameHistory::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, GameHistory::class.java)
        }
    }

    /**
     * Each lazy property builds its own Gson instance, and only on the first access of that
     * property.
     */
    @JvmStatic
    val lobby: Lobby by lazy {
        val key = Lobby::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            Lobby::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, Lobby::class.java)
        }
    }

    @JvmStatic
    val lobbyHomeWidgets: LobbyHomeWidgets by lazy {
        val key = LobbyHomeWidgets::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            LobbyHomeWidgets::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, LobbyHomeWidgets::class.java)
        }
    }

    @JvmStatic
    val login: Login by lazy {
        val key = Login::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            Login::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, Login::class.java)
        }
    }

    @JvmStatic
    val mainMenu: MainMenu by lazy {
        val key = MainMenu::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            MainMenu::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, MainMenu::class.java)
        }
    }

    @JvmStatic
    val messages: Messages by lazy {
        val key = Messages::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            Messages::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, Messages::class.java)
        }
    }

    /**
     * Cached like the others, so clearAllData() does not reset a MobileNavBar that has already
     * been read.
     */
    @JvmStatic
    val mobileNavBar: MobileNavBar by lazy {
        val key = MobileNavBar::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            MobileNavBar::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, MobileNavBar::class.java)
        }
    }

    @JvmStatic
    val offers: Offers by lazy {
        val key = Offers::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            Offers::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, Offers::class.java)
        }
    }

    @JvmStatic
    val operationType: OperationType by lazy {
        val key = OperationType::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            OperationType::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, OperationType::class.java)
        }
    }

    /**
     * If the stored Registration JSON does not match the class, Gson throws here on first access.
     */
    @JvmStatic
    val registration: Registration by lazy {
        val key = Registration::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            Registration::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, Registration::class.java)
        }
    }

    @JvmStatic
    val secondaryMenu: SecondaryMenu by lazy {
        val key = SecondaryMenu::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            SecondaryMenu::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, SecondaryMenu::class.java)
        }
    }

    /**
     * Same lookup and fallback as every other section; a put() under PromoTool's key is seen only
     * if it runs before this property is first read.
     */
    @JvmStatic
    val promoTool: PromoTool by lazy {
        val key = PromoTool::class.toString()
        val data = preferences.getString(key, null)
        if (data == null) {
            PromoTool::class.java.getDeclaredConstructor().newInstance()
        } else {
            GsonBuilder().create().fromJson(data, PromoTool::class.java)
        }
    }
}
