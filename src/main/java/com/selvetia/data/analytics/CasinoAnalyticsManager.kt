/*
 * Records user actions as analytics events. Almost every public method builds its parameter map
 * inside a lambda and passes it to the private `event` overload, which sends only to
 * `firebaseAnalyticsEvents`. Login and registration go through `allEvent`, which can also send to
 * `appsFlyerAnalyticsEvents`. The user id is read from `userShared` at send time, so events sent
 * before a user is present carry a null id. Names for themes, categories and providers come from
 * the three id-to-name maps, which callers must fill first; until then those parameters come out
 * null or empty.
 */
package com.selvetia.data.analytics

import kotlinx.coroutines.flow.StateFlow
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared

class CasinoAnalyticsManager(
    private val firebaseAnalyticsEvents: FirebaseAnalyticsEvents,
    private val appsFlyerAnalyticsEvents: AppsFlyerAnalyticsEvents,
    private val userShared: StateFlow<UserShared?>,
) {
    /**
     * Id-to-name lookup, replaced wholesale by callers; an empty map makes every theme lookup
     * return an empty list.
     */
    var themesList: Map<Long, String> = emptyMap()
    /**
     * Id-to-name lookup for categories; an id missing here puts a null "category" value into the
     * event.
     */
    var categoryList: Map<Long, String> = emptyMap()
    /**
     * Id-to-name lookup for providers; an id missing here is silently dropped from the resolved
     * names.
     */
    var providerList: Map<Long, String> = emptyMap()
    fun identify(userId: String?) = firebaseAnalyticsEvents.identify(userId)

    /**
     * Firebase-only sender used by most event methods; `params` stays a lambda so the map is built
     * by whoever invokes it. A call with a name and a trailing lambda resolves here, while a call
     * with only a name resolves to the public overload below, because Kotlin prefers the candidate
     * that needs no default arguments.
     */
    private fun event(
        eventName: String,
        params: (() -> Map<String, Any?>)? = null
    ) {
        firebaseAnalyticsEvents.sendEvent(name = eventName, params = params, userId = getUserId())
    }

    /**
     * Name-only overload used by parameterless events such as `onRegisterCloseClick`; the
     * `BuildConfigApp.run` receiver goes unused, so the id it sends matches `getUserId()`.
     */
    fun event(
        name: String
    ) {
        firebaseAnalyticsEvents.sendEvent(name = name, params = null, userId = BuildConfigApp.run { userShared.value?.id })
    }

    /**
     * Sends to Firebase first, then to AppsFlyer only when `APPS_FLYER_DEV` is non-empty and
     * `isBetM` is false.
     */
    private fun allEvent(
        eventName: String,
        params: (() -> Map<String, Any?>)? = null,
        playerId: String? = null
    ) {
        // Firebase receives the caller's original lambda, so it never sees the
        // `af_customer_user_id` entry added below.
        firebaseAnalyticsEvents.sendEvent(name = eventName, params = params, userId = getUserId())
        if (BuildConfigApp.APPS_FLYER_DEV.isNotEmpty()) {
            // Only "register_success" is renamed for AppsFlyer; every other name passes through
            // unchanged.
            val eventNameAppsFlyer = when(eventName) {
                "register_success" -> "registration"
                else -> eventName
            }
            // Invokes the caller's builder here and copies the result into a new mutable map, so
            // adding the customer id cannot alter the map Firebase builds. A null `params` starts
            // from an empty map.
            val eventParams: MutableMap<String, Any?> = params?.invoke()?.toMutableMap() ?: mutableMapOf()
            // For example, `playerId` "42" adds `af_customer_user_id` = "42"; a null `playerId`
            // adds nothing.
            playerId?.let { eventParams["af_customer_user_id"] = it }
            // The parameter map has already been built by this point even when this check skips
            // the AppsFlyer send.
            if (BuildConfigApp.isBetM.not()) {
                appsFlyerAnalyticsEvents.sendEvent(
                    name = eventNameAppsFlyer,
                    params = { eventParams },
                    userId = getUserId()
                )
            }
        }
    }

    private fun getCategoryNameById(categoryId: Long): String? =
        categoryList[categoryId]

    /**
     * Filters `providerList` rather than mapping the input, so names follow the map's iteration
     * order, duplicate ids produce one name and null ids match nothing. For ids [7, 3, 7], where
     * both ids are known, the result is the two names in the map's order.
     */
    private fun getProviderNameById(providerId: List<Long?>): List<String> =
        this.providerList.filterKeys { it in providerId }.mapNotNull { it.value }


    /**
     * A null `themeIds` list matches no key and yields an empty list.
     */
    private fun getThemeNamesByIds(themeIds: List<Long?>?) =
        this.themesList.filterKeys { themeIds?.contains(it) ?: false }.mapNotNull { it.value }

    private fun getUserId(): Long? = userShared.value?.id

    /**
     * Turns a list into a comma-separated string by removing the brackets from `toString()`: ["A",
     * "B"] becomes "A, B", an empty list becomes "", and null stays null. Brackets inside a name
     * are removed too.
     */
    private fun listToString(theme: List<String>?) = theme?.toString()
        ?.replace("[","")
        ?.replace("]", "")

    fun onCasinoGameClickEvent(
        gameName: String?,
        provider: List<Long?>,
        theme: List<Long?>,
        category: Long,
        lobbyId: Long
    ) = event(LobbyTypeForAnalytics.getEventClickNameByLobbyId(lobbyId)) {
        buildMap {
            put("game_name", gameName)
            // Provider names are sent as one joined string here, unlike `onGameDepositClick`,
            // which sends a list.
            put("provider", listToString(getProviderNameById(provider)))
            // Theme names are sent as a raw `List<String>`, not joined through `listToString`.
            put("theme", getThemeNamesByIds(theme))
            put("category", getCategoryNameById(category))
        }
    }

    fun onCasinoButtonPlayClickEvent(
        gameName: String?,
        gameId: Long?,
        pageName: String?,
        provider: String?,
        theme: List<Long>,
        category: Long
    ) = event(
        eventName = "play_button_clicks",
        params = {
            buildMap {
                put("game_name", gameName)
                put("game_id", gameId)
                put("page_name", pageName)
                put("provider", provider)
                // Theme and category are sent as raw ids here, not resolved to names through the
                // lookup maps.
                put("theme", theme)
                put("category", category)
            }
        }
    )

    fun onCasinoButtonDemoClickEvent(
        gameName: String?,
        gameId: Long?,
        pageName: String?,
        provider: String?,
        theme: List<Long>,
        category: Long
    ) = event(
        eventName = "demo_button_clicks",
        params = {
            buildMap {
                put("game_name", gameName)
                put("game_id", gameId)
                put("page_name", pageName)
                put("provider", provider)
                put("theme", theme)
                put("category", category)
            }
        }
    )

    fun onCasinoFavoritesClick(
        gameName: String?,
        gameId: Long?,
        pageName: String?,
        provider: String?,
        theme: List<Long>,
        category: Long
    ) = event(
        eventName = "fav_button_clicks",
        params = {
            buildMap {
                put("game_name", gameName)
                put("game_id", gameId)
                put("page_name", pageName)
                put("provider", provider)
                put("theme", theme)
                put("category", category)
            }
        }
    )

    fun onCasinoLikeButtonClick(
        gameName: String?,
        gameId: Long?,
        pageName: String?,
        provider: String?,
        theme: List<Long>,
        category: Long
    ) = event(
        eventName = "like_button_clicks",
        params = {
            buildMap {
                put("game_name", gameName)
                put("game_id", gameId)
                put("page_name", pageName)
                put("provider", provider)
                put("theme", theme)
                put("category", category)
            }
        }
    )

    fun onGameDepositClick(
        gameName: String?,
        provider: Long?,
        lobbyId: Long
    ) = event(
        eventName = LobbyTypeForAnalytics.getEventNameForGameDeposit(lobbyId),
        params = {
            buildMap {
                put("game_name", gameName)
                // A single nullable id is wrapped in a list; a null or unknown id sends an empty
                // list.
                put("provider", getProviderNameById(listOf(provider)))
            }
        }
    )

    fun onCategoryClickEvent(
        category: Long,
        pageName: String?
    ) = event(
        eventName = "group_clicks",
        params = {
            buildMap {
                // The category name is null when `categoryList` has not been filled or lacks this
                // id.
                put("category", getCategoryNameById(category))
                put("page_name", pageName)
            }
        }
    )

    fun onProviderClickEvent(
        provider: Long?,
        pageName: String?
    ) = event(
        eventName = "provider_list_clicks",
        params = {
            buildMap {
                put("provider", getProviderNameById(listOf(provider)))
                put("page_name", pageName)
            }
        }
    )

    fun onCasinoBannerClick(
        clickedPageName: String?,
        pageName: String?,
        order: Int?,
        widget: String?
    ) = event(
        eventName = "banner_clicks",
        params = {
            buildMap {
                put("clicked_page_name", clickedPageName)
                put("page_name", pageName)
                put("order", order)
                put("widget", widget)
            }
        }
    )

    fun onBottomNavBarClickEvent(
        clickedPageName: String,
        pageName: String
    ) {
        // A blank clicked page sends nothing; the same guard appears in the other navigation
        // handlers below.
        if (clickedPageName.isNotBlank()) {
            event(
                eventName = "bottom_fixed_nav_bar_clicks",
                params = {
                    buildMap {
                        put("clicked_page_name", clickedPageName)
                        put("page_name", pageName)
                    }
                }
            )
        }
    }

    fun onMainBottomNavBarClickEvent(
        clickedPageName: String,
        pageName: String
    ) {
        if (clickedPageName.isNotBlank()) {
            event(
                eventName = "bottom_navigation_switcher",
                params = {
                    buildMap {
                        put("clicked_page_name", clickedPageName)
                        put("page_name", pageName)
                    }
                }
            )
        }
    }

    fun onProfileMenuClick(
        clickedPageName: String,
        pageName: String
    ) {
        if (clickedPageName.isNotBlank()) {
            event(
                eventName = "profile_nav_bar_clicks",
                params = {
                    buildMap {
                        put("clicked_page_name", clickedPageName)
                        put("page_name", pageName)
                    }
                }
            )
        }
    }

    fun onDepositClick(
        pageName: String?
    ) {
        // Skips the event when `pageName` is null, empty or only whitespace.
        if (pageName.isNullOrBlank().not()) {
            event(
                eventName = "Deposit button clicks",
                params = {
                    buildMap {
                        put("page_name", pageName)
                    }
                }
            )
        }
    }

    fun onDepositSuccessEvent(
        isFirst: Boolean,
        playerId: Long,
        paymentId: Long,
        amount: Double
    ) = event(
        eventName =  if (isFirst) "ftd_success" else "return_deposit_success",
        params = {
            buildMap {
                put("amount", amount)
                // The player id is sent as a string, while the payment id stays a `Long`.
                put("player_id", playerId.toString())
                put("payment_request_id", paymentId)
            }
        }
    )

    fun onMoreMenuItemClickEvent(
        clickedPageName: String,
        pageName: String
    ) {
        if (clickedPageName.isNotBlank()) {
            event(
                eventName = "side_nav_bar_clicks",
                params = {
                    buildMap {
                        put("clicked_page_name", clickedPageName)
                        put("page_name", pageName)
                    }
                }
            )
        }
    }

    fun onCasinoFilterThemeClickEvent(
        theme: Long
    ) = event(
        eventName = "SLOTS_THEME",
        params = {
            buildMap {
                // The single theme id is resolved through `themesList`; an unknown id yields an
                // empty list.
                put("provider", getThemeNamesByIds(listOf(theme)))
            }
        }
    )

    fun onPageOpenEvent(
        pageName: String
    ) = event(
        eventName = "page_open",
        params = { buildMap { put("page_name", pageName) } }
    )

    /**
     * Single-argument calls like these resolve to the public name-only overload and send null
     * params.
     */
    fun onRegisterCloseClick() = event("reg_form_close")
    fun onLoginCloseClick() = event("login_form_close")

    fun onRegistrationClickEvent(
        pageName: String,
        referringSection: String?
    ) = event(
        eventName = "register_button_clicks",
        params = {
            buildMap {
                put("page_name", pageName)
                put("referring_section", referringSection)
            }
        }
    )

    fun onLoginClickEvent(
        pageName: String,
        referringSection: String?
    ) = event(
        eventName = "login_button_clicks",
        params = {
            buildMap {
                put("page_name", pageName)
                put("referring_section", referringSection)
            }
        }
    )

    fun onRegSmsValidationEvent() = event("reg_sms_validation")

    fun onProfileSmsValidationEvent() = event("profile_sms_validation")

    fun onPayDromDepositButtonClick(
        playerID: Long,
        paymentMethod: Int,
        amount: Double
    ) = event(
        eventName = "deposit_click",
        params = {
            buildMap {
                // Keys here are camelCase, unlike the snake_case keys of the other deposit events.
                put("playerId", playerID)
                put("paymentMethod", paymentMethod)
                put("amount", amount)
            }
        }
    )

    fun onLoginEvent(
        docVerifStatus: String,
        emailVerifStatus: String,
        phoneVerifStatus: String,
        formType: String,
        playerId: String,
        place: String? = null
    ) = allEvent(
        eventName = "login_success",
        params = {
            buildMap {
                put("doc_verif_status", docVerifStatus)
                put("email_verif_status", emailVerifStatus)
                put("PHONE verif status", phoneVerifStatus)
                // `place` defaults to null, so the "Place" key is present with a null value unless
                // a caller supplies one.
                put("Place", place)
                put("Form type", formType)
                put("playerid", playerId)
            }
        },
        playerId = playerId
    )

    fun onRegistrationEvent(
        registrationMethod: String,
        playerId: String,
        referringSection: String?,
        place: String? = null
    ) = allEvent(
        eventName = "register_success",
        params = {
            buildMap {
                put("registration_method", registrationMethod)
                put("Place", place)
                put("playerid", playerId)
                put("referring_section", referringSection)
            }
        },
        playerId = playerId
    )

    fun onCasinoSeeAllClick(
        section: String?,
        lobbyId: Long
    ) = event(
        eventName = LobbyTypeForAnalytics.getEventNameForSeeAll(lobbyId),
        params = {
            buildMap {
                put("section", section)
            }
        }
    )

    fun onJackpotClickEvent(
        lobbyId: Long
    ) = event(
        LobbyTypeForAnalytics.getEventNameJackpot(lobbyId)
    )

    fun onPromoCodeActivateEvent(
        promoCode: String
    ) = event(
        eventName = "promocodes_success",
        params = {
            buildMap {
                put("promocode", promoCode)
            }
        }
    )

    fun onPromoCodeActivateErrorEvent(
       promoCode: String,
       promoCodeError: String
    ) = event(
        eventName = "promocodes_error",
        params = {
            buildMap {
                put("promocode", promoCode)
                put("promocode_error", promoCodeError)
            }
        }
    )

    fun onActivateBonusButtonClick(bonusName: String?) = event(
        eventName = "my_bonus_button_activation",
        params = { buildMap { put("bonus_name", bonusName) } }
    )

    fun onCancelBonusCLickEvent(bonusName: String?) = event(
        eventName = "my_bonus_button_cancel",
        params = { buildMap { put("bonus_name", bonusName) } }
    )

    fun onBonusActivationApproveCLickEvent(bonusName: String?) = event(
        eventName = "my_bonus_activation_yes",
        params = { buildMap { put("bonus_name", bonusName) } }
    )

    fun onBonusActivationDeclineCLickEvent(bonusName: String?) = event(
        eventName = "my_bonus_activation_no",
        params = { buildMap { put("bonus_name", bonusName) } }
    )

    fun onBonusCancelApproveCLickEvent(bonusName: String?) = event(
        eventName = "my_bonus_cancel_yes",
        params = { buildMap { put("bonus_name", bonusName) } }
    )

    fun onBonusCancelDeclineCLickEvent(bonusName: String?) = event(
        eventName = "my_bonus_cancel_no",
        params = { buildMap { put("bonus_name", bonusName) } }
    )

    fun onStoriesClickInsideEvent(
        storyName: String?,
        buttonText: String?
    ) = event(
        eventName = "stories_click_inside",
        params = {
            buildMap {
                put("stories_name", storyName)
                put("button_text", buttonText)
            }
        }
    )

    fun onStoriesClickEvent(
        storyName: String?,
        pageName: String?
    ) = event(
        eventName = "stories_click",
        params = {
            buildMap {
                put("stories_name", storyName)
                put("page_name", pageName)
            }
        }
    )

    fun onPromoCodeSeeAllInsideEvent(
        promoId: Long,
        promoName: String
    ) = event(
        eventName = "promo_campaign_click_inside",
        params = {
            buildMap {
                put("promo_name", promoName)
                put("promo_id", promoId)
            }
        }
    )

    fun onPromotionsActionClick(
        promoId: Long,
        promoName: String
    ) = event(
        eventName = "promotions_action",
        params = {
            buildMap {
                put("promo_name", promoName)
                put("promo_id", promoId)
            }
        }
    )

    fun onRegistrationButtonHeaderClickEvent() = event("registration_button_header")

    fun onBonusFilterClickEvent() = event("my_bonus_filter")

    fun onBonusSelectedFilterEvent(
        category: String,
        type: String,
        status: String
    ) = event(
        eventName = "bonus_history_button_filter",
        params = {
            buildMap {
                // The three filter values become one string, e.g. category "casino", type "free",
                // status "active" gives "casino, free, active".
                put("bonus_history_button_filter" , listToString(listOf(category, type, status)))
            }
        }
    )

    fun onGalveTraClickEvent() = event("my_bonus_history")
}
