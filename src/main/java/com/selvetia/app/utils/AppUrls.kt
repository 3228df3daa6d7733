/*
 * Assembles image, widget, jackpot, socket and calendar URLs from the session's general config,
 * static Config values, preferences and theme state. Most config-based values read
 * AppSessionState.generalConfig through the private generalConfig and urls getters on every
 * access. Nothing is cached, so these values give null or a fixed fallback until the config loads,
 * and later changes show up at once. Logo URLs use the logo CDN path from Config, or fall back to
 * sport-category or country images when no image name is given. The three live TV builders share
 * one base address and differ only in their query parameters.
 */
package com.selvetia.app.utils

import android.net.Uri
import com.selvetia.melbetgh.BuildConfig
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.data.configs.Config
import com.selvetia.data.store.entity.GeneralConfig
import com.selvetia.data.store.entity.Urls
import app.imageloading.LogoCategory
import app.theme.ThemeWrapper

object AppUrls {
    /**
     * This stays null until the general config supplies its urls.
     */
    @JvmStatic
    val webApiUrl: String?
        get() = urls?.webApiUT

    /**
     * When imageUrl is null the result is a fallback. For TEAM it is the sport-category icon,
     * taken from sportCategoryId or from the sport found for matchId in the socket data. For
     * COUNTRY with a countryId it is the country default logo. Otherwise the result is null.
     */
    fun getLogoUrl(
        imageUrl: String?,
        matchId: Int? = null,
        sportCategoryId: Int? = null,
        countryId: Int? = null,
        type: LogoCategory
    ): String? {
        var tempImageUrl: String? = null
        if (imageUrl == null) {
            if (type == LogoCategory.TEAM) {
                if (sportCategoryId != null) {
                    tempImageUrl = getSportCategoryIconUrl(sportCategoryId)
                } else {
                    matchId?.let {
                        val sport = SocketDataManager.getInstance().getSportByItemId(matchId)?.id
                        tempImageUrl = getSportCategoryIconUrl(sport)
                    }
                }
            } else if (type == LogoCategory.COUNTRY && countryId != null) {
                tempImageUrl = getCountryLogoUrl(countryId)
            }
        }

        // When an image name is given, the fallback is ignored and a CDN URL is built instead.
        if (imageUrl == null) {
            return tempImageUrl
        }
        // Debug builds read from the beta folder and all other builds from latest.
        val version = if (BuildConfig.DEBUG) "beta/" else "latest/"
        val urlPrefix = if (Config.cndPathForLogo.startsWith("https://")) "" else "https://"
        val baseLogoUrl = Config.cndPathForLogo + "/assets/logos/"

        // type.path is joined with no separator, sitting directly between the version folder and
        // the image name, and .png is always appended.
        return "$urlPrefix$baseLogoUrl$version${type.path}$imageUrl.png"
    }

    @JvmStatic
    fun getCountryLogoUrl(countryId: Int?): String? {

        // The image URL only decides whether a result exists. The address comes from the logo CDN
        // path, always uses the latest folder and ends in country/defaults/ plus the id and .png.
        return if (urls?.imageUrl != null) {
            val version = "latest/"
            val urlPrefix = if (Config.cndPathForLogo.startsWith("https://")) "" else "https://"
            val baseLogoUrl = Config.cndPathForLogo + "/assets/logos/"
            "$urlPrefix$baseLogoUrl${version}country/defaults/$countryId.png"
        } else null
    }

    @JvmStatic
    fun getSportCategoryIconUrl(sportCategoryId: Int?): String? {
        // The result is null if either value is missing. imageUrl is concatenated directly, so it
        // must end with a slash; for example, id 3 adds sport-categories/3.png.
        val imageUrl = urls?.imageUrl
        return if (imageUrl != null && sportCategoryId != null) {
                imageUrl + "sport-categories/$sportCategoryId.png"
            } else null
    }

    private val generalConfig: GeneralConfig?
        get() = AppSessionState.generalConfig

    @JvmStatic
    val jackpotUrl: String
        get() {
            // The return inside let exits the getter itself. userId defaults to 0 when system
            // settings are absent.
            generalConfig?.let {
                val systemSettings = Config.partnerSettings.systemSettings
                val userId = systemSettings?.userID ?: 0
                val jackPotUrl = it.urls?.jackpotUrl ?: ""
                // An empty or missing jackpot URL, or no general config at all, falls through to
                // the fixed address, which is also the web socket fallback.
                if (jackPotUrl.isNotEmpty()) {
                    return Uri.parse(jackPotUrl)
                        .buildUpon()
                        .appendQueryParameter("partnerId", "YOUR_PARTNER_ID")
                        .appendQueryParameter("userId", userId.toString())
                        .appendQueryParameter("isDifCurrency", AppSettings.isNonGhsCurrency().toString())
                        .build()
                        .toString()
                }
            }
            return "https://ws.odds-service.example/bews/v1"
        }

    @JvmStatic
    fun getLiveTvUrl(id: Int): String {
        // Before parsing, replace turns the trailing livetv segment into liveinfo, and the match
        // id is then appended as a path segment. theme is alternative in light mode and default
        // otherwise. Uri.Builder.toString builds the Uri, so no explicit build call is needed.
        return Uri.parse("https://widgets.match-widgets.example/api/v1/livetv"
            .replace("livetv", "liveinfo", ignoreCase = true))
            .buildUpon()
            .appendPath(id.toString())
            .appendQueryParameter("pId", "YOUR_WIDGET_PARTNER_ID")
            .appendQueryParameter("l", AppPreferences.languageIsoCode)
            .appendQueryParameter("theme", if (ThemeWrapper.isLightMode) "alternative" else "default")
            .appendQueryParameter("tabsposition", "top")
            .appendQueryParameter("momentum", "disable")
            .appendQueryParameter("layout", "single")
            .appendQueryParameter("disablepitch", "true")
            .appendQueryParameter("scoreboard", "disable")
            .appendQueryParameter("issmall", "true")
            .toString()
    }

    @JvmStatic
    fun getStandaloneLiveTvUrl(id: Int): String {
        // This standalone variant shares the base, language and theme, but is marked stand-alone
        // with an inline layout and sets no tab, pitch or scoreboard options.
        return Uri.parse("https://widgets.match-widgets.example/api/v1/livetv"
            .replace("livetv", "liveinfo", ignoreCase = true))
            .buildUpon()
            .appendPath(id.toString())
            .appendQueryParameter("pId", "YOUR_WIDGET_PARTNER_ID")
            .appendQueryParameter("l", AppPreferences.languageIsoCode)
            .appendQueryParameter("theme", if (ThemeWrapper.isLightMode) "alternative" else "default")
            .appendQueryParameter("isStandAlone", "true")
            .appendQueryParameter("layout", "inline")
            .toString()
    }

    /**
     * This compact variant sets its parameters through apply on the builder. Unlike getLiveTvUrl,
     * it disables tabs and sets disablepitch to false.
     */
    @JvmStatic
    fun getLiveTvSmallUrl(id: Int) = Uri.parse("https://widgets.match-widgets.example/api/v1/livetv"
        .replace("livetv", "liveinfo", ignoreCase = true))
        .buildUpon()
        .apply {
            appendPath(id.toString())
            appendQueryParameter("pId", "YOUR_WIDGET_PARTNER_ID")
            appendQueryParameter("l", AppPreferences.languageIsoCode)
            appendQueryParameter("theme", if (ThemeWrapper.isLightMode) "alternative" else "default")
            appendQueryParameter("tabsposition", "disabled")
            appendQueryParameter("momentum", "disable")
            appendQueryParameter("layout", "single")
            appendQueryParameter("disablepitch", "false")
            appendQueryParameter("scoreboard", "disable")
            appendQueryParameter("isSmall", "true")
        }
        .toString()

    /**
     * This is the shared source for most config-derived URLs and is null whenever no general
     * config is loaded.
     */
    private val urls: Urls?
        get() = generalConfig?.urls

    /**
     * It falls back to the fixed socket service address when the config has none.
     */
    @JvmStatic
    val webSocketUrl: String
        get() = urls?.webSocketUrl ?: "https://ws.odds-service.example/bews/v1"

    fun getMivoLiaIconUrl(sportId: Int): String? {
        // It returns null without a general config; otherwise it appends bet_race_sport_icons/
        // plus the sportId and .png to the image URL.
        return if (generalConfig != null) {
            AppSessionState.generalConfig?.urls?.imageUrl + "bet_race_sport_icons/$sportId.png"
        } else null
    }

    /**
     * It is rebuilt on each read from Config.originUrl, appending the language ISO code, pages and
     * sports-calendar as path segments.
     */
    val sportsCalendarUrl: String
        get() = Config.originUrl?.let { Uri.parse(it) }?.buildUpon()
            ?.appendPath(AppPreferences.languageIsoCode)
            ?.appendPath("pages")
            ?.appendPath("sports-calendar")
            ?.build()
            .toString()
}
