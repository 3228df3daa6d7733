/*
 * Closed set of app events; only NavigateToProfile carries data, an optional Bundle that defaults
 * to null.
 */
package com.selvetia.data.delegate

import android.os.Bundle

sealed interface AppEvent {
    data object PlayCasinoGame : AppEvent
    data object BalanceUpdateEvent : AppEvent
    data object AppLogoClickEvent : AppEvent
    data object NavigateToNotifications : AppEvent
    data class NavigateToProfile(val bundle: Bundle? = null) : AppEvent
}
