/*
 * Sends sport betting analytics events through FirebaseAnalyticsEvents. Each public method picks a
 * name from SportAnalyticEventsName and supplies a lambda that builds a parameter map keyed by
 * SportAnalyticsEventParameter. It hands both to the private event helper, which adds the current
 * user id. Nullable Int and Boolean inputs become fixed strings through private helpers: tab
 * indexes 0 to 2 become tab names, bet type codes 1 to 3 become bet type labels, and flags become
 * checked, yes, enabled or live text. Apart from reading the shared user flow, the class keeps no
 * state between calls.
 */
package com.selvetia.data.analytics

import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow

/**
 * userShared is read again at each send, so every event carries the user present at that moment,
 * or a null id when the flow's value is null.
 */
class SportAnalyticsManager(
    private val firebaseAnalyticsEvents: FirebaseAnalyticsEvents,
    private val userShared: StateFlow<UserShared?>,
) {

    /**
     * Helper to convert tab index to string.
     */
    private fun getJalveDorTabName(tabIndex: Int?): String? {
        // Null and any index outside 0 to 2 map to null, so bet_type is then sent with a null
        // value. For example, index 3 gives null, not "system".
        return when (tabIndex) {
            0 -> SportAnalyticsEventParameter.ORDINAR
            1 -> SportAnalyticsEventParameter.EXPRESS
            2 -> SportAnalyticsEventParameter.SYSTEM
            else -> null
        }
    }

    private fun getUserId(): Long? = userShared.value?.id

    /**
     * The params lambda is passed to sendEvent without being invoked, so each map is built only if
     * sendEvent calls it. A null lambda sends the name with no parameters.
     */
    private fun event(name: String, params: (() -> Map<String, Any?>)? = null) =
        firebaseAnalyticsEvents.sendEvent(name, params, getUserId())

    // JalveDor Events
    fun onBetAcceptChangesEvent(betType: Int?, checkBox: Boolean?) {
        event(SportAnalyticEventsName.JALVEDOR_FIELD_CHECK_AGREE) {
            mapOf(
                SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType),
                SportAnalyticsEventParameter.DELETE_BUTTON to checkUncheckText(checkBox),
            )
        }
    }

    fun onJalveDorDeleteStakeEvent(
        sport: String?,
        eventId: Long?,
        eventName: String?,
        isLive: Boolean?,
        market: String?,
        odd: Double?,
        betType: Int?,
    ) {
        // event_type comes from isLiveText, so a null isLive sends a null value rather than
        // "prematch".
        event(SportAnalyticEventsName.JALVEDOR_EVENT_DELETE) {
            mapOf(
                SportAnalyticsEventParameter.SPORT to sport,
                SportAnalyticsEventParameter.EVENT_ID to eventId,
                SportAnalyticsEventParameter.EVENT_NAME to eventName,
                SportAnalyticsEventParameter.EVENT_TYPE to isLiveText(isLive),
                SportAnalyticsEventParameter.MARKET to market,
                SportAnalyticsEventParameter.ODD to odd,
                SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType),
            )
        }
    }

    fun onJalveDorFavoriteAmountClickEvent(amount: Double?) {
        event(SportAnalyticEventsName.JALVEDOR_SETTINGS_AUTOFILL) {
            mapOf(SportAnalyticsEventParameter.AMOUNT to amount)
        }
    }

    fun onJalveDorPlaceBetButtonClick(betType: Int?) {
        event(SportAnalyticEventsName.JALVEDOR_PLACE_BET) {
            mapOf(SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType))
        }
    }

    fun onJalveDorPlaceBetErrorEvent(betType: Int?, amount: Double?, error: String?) {
        event(SportAnalyticEventsName.JALVEDOR_ERROR) {
            mapOf(
                SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType),
                SportAnalyticsEventParameter.AMOUNT to amount,
                SportAnalyticsEventParameter.JALVEDOR_ERROR to error,
            )
        }
    }

    fun onJalveDorPlaceBetSuccessEvent(betType: Int?, amount: Double?) {
        event(SportAnalyticEventsName.JALVEDOR_SUCCESS) {
            mapOf(
                SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType),
                SportAnalyticsEventParameter.AMOUNT to amount,
            )
        }
    }

    fun onJalveDorRemoveAllStakesChoiceEvent(betType: Int?, deleteButton: Boolean?) {
        // deleteButton true sends "yes"; false and null both send "no".
        event(SportAnalyticEventsName.JALVEDOR_BUTTON_ALL_DELETE) {
            mapOf(
                SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType),
                SportAnalyticsEventParameter.DELETE_BUTTON to yesNoText(deleteButton),
            )
        }
    }

    fun onJalveDorRemoveAllStakesEvent(betType: Int?) {
        event(SportAnalyticEventsName.JALVEDOR_ALL_DELETE) {
            mapOf(SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType))
        }
    }

    fun onJalveDorSystemCalculatorClickEvent() = event(SportAnalyticEventsName.JALVEDOR_SYSTEM_CALCULATION)

    fun onJalveDorVariantClickEvent(varSystem: String?) {
        event(SportAnalyticEventsName.JALVEDOR_SYSTEM_VARIANTS) {
            mapOf(SportAnalyticsEventParameter.VAR_SYSTEM to varSystem)
        }
    }

    /**
     * Cashout events reuse the tab index mapping for betType, so a null or out-of-range value
     * sends a null bet_type.
     */
    fun onCashOutButtonClickEvent(betType: Int?, betId: Long?) {
        event(SportAnalyticEventsName.CASHOUT_FIRST_BUTTON_JALVEDOR) {
            mapOf(
                SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType),
                SportAnalyticsEventParameter.BET_ID to betId,
            )
        }
    }

    /**
     * Only true yields "checked"; false and null both yield "not checked". onBetAcceptChangesEvent
     * sends this under the delete_button key.
     */
    private fun checkUncheckText(check: Boolean?): String = if (check == true) {
        SportAnalyticsEventParameter.CHECKED
    } else {
        SportAnalyticsEventParameter.NOT_CHECKED
    }

    private fun yesNoText(yes: Boolean?): String = if (yes == true) SportAnalyticsEventParameter.YES else SportAnalyticsEventParameter.NO

    /**
     * place and error are non-null parameters, unlike betType and betId, so those two entries
     * always hold a string.
     */
    fun onCashOutErrorEvent(betType: Int?, betId: Long?, place: String, error: String) {
        event(SportAnalyticEventsName.CASHOUT_ERROR) {
            mapOf(
                SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType),
                SportAnalyticsEventParameter.BET_ID to betId,
                SportAnalyticsEventParameter.CASHOUT_PLACE to place,
                SportAnalyticsEventParameter.ERROR to error,
            )
        }
    }

    fun onCashOutSuccessEvent(betType: Int?, betId: Long?, place: String) {
        event(SportAnalyticEventsName.CASHOUT_SUCCESS) {
            mapOf(
                SportAnalyticsEventParameter.BET_TYPE to getJalveDorTabName(betType),
                SportAnalyticsEventParameter.BET_ID to betId,
                SportAnalyticsEventParameter.CASHOUT_PLACE to place,
            )
        }
    }

    /**
     * betType here is a bet type code from 1 to 3, not a jalvedor tab index, so it goes through
     * getBetTypeText.
     */
    fun onPlaceBetSuccessEvent(
        walletType: String,
        betType: Int,
        acceptOddChanges: Boolean?,
        acceptArgumentChanges: Boolean?,
        betId: Long?,
    ) {
        // Both accept flags go through getBooleanStateText, so a null flag is reported as
        // "Disabled", the same as false.
        event(SportAnalyticEventsName.JALVEDOR_EVENT_DELETE) {
            mapOf(
                SportAnalyticsEventParameter.WALLET_TYPE to walletType,
                SportAnalyticsEventParameter.BET_TYPE to getBetTypeText(betType),
                SportAnalyticsEventParameter.ACCEPT_ODD_CHANGES to getBooleanStateText(acceptOddChanges),
                SportAnalyticsEventParameter.ACCEPT_ARGUMENT_CHANGES to getBooleanStateText(acceptArgumentChanges),
                SportAnalyticsEventParameter.BET_ID to betId,
            )
        }
    }

    private fun getBooleanStateText(isEnabled: Boolean?): String {
        return if (isEnabled == true) SportAnalyticsEventParameter.ENABLED else SportAnalyticsEventParameter.DISABLED
    }

    /**
     * Codes outside 1 to 3 fall back to "Multi". For example, 0 and 4 are indistinguishable from 2
     * in the sent data.
     */
    private fun getBetTypeText(type: Int): String {
        return when (type) {
            1 -> SportAnalyticsEventParameter.SINGLE
            2 -> SportAnalyticsEventParameter.MULTI
            3 -> SportAnalyticsEventParameter.SYSTEM_BET_TYPE
            else -> SportAnalyticsEventParameter.MULTI
        }
    }

    /**
     * There are three outcomes: true gives "live", false gives "prematch", and null gives null.
     * The other flag helpers instead map null to their negative text.
     */
    private fun isLiveText(isLive: Boolean?): String? =
        if (isLive != null) if (isLive) SportAnalyticsEventParameter.LIVE else SportAnalyticsEventParameter.PRE_MATCH else null
}
