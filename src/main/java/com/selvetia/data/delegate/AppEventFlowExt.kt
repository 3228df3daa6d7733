/*
 * Adds typed taps to an AppEvent flow: each extension runs its block only for one event subtype,
 * yet passes every event downstream unchanged, so several can be chained before one collect.
 */
package com.selvetia.data.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * The block is crossinline because it is called from inside the onEach lambda rather than directly
 * here.
 */
inline fun Flow<AppEvent>.onEachBalanceUpdateEvent(
    crossinline block: suspend (AppEvent.BalanceUpdateEvent) -> Unit
): Flow<AppEvent> =
    onEach { event ->
        if (event is AppEvent.BalanceUpdateEvent) {
            block(event)
        }
    }

inline fun Flow<AppEvent>.onEachAppLogoClickEvent(
    crossinline block: suspend (AppEvent.AppLogoClickEvent) -> Unit
): Flow<AppEvent> =
    onEach { event ->
        if (event is AppEvent.AppLogoClickEvent) {
            block(event)
        }
    }

inline fun Flow<AppEvent>.onEachNavigateToNotificationsEvent(
    crossinline block: suspend (AppEvent.NavigateToNotifications) -> Unit
): Flow<AppEvent> =
    onEach { event ->
        if (event is AppEvent.NavigateToNotifications) {
            block(event)
        }
    }

inline fun Flow<AppEvent>.onEachNavigateToProfileEvent(
    crossinline block: suspend (AppEvent.NavigateToProfile) -> Unit
): Flow<AppEvent> =
    onEach { event ->
        if (event is AppEvent.NavigateToProfile) {
            block(event)
        }
    }

inline fun Flow<AppEvent>.onEachPlayCasinoGameEvent(
    crossinline block: suspend (AppEvent.PlayCasinoGame) -> Unit
): Flow<AppEvent> =
    onEach { event ->
        if (event is AppEvent.PlayCasinoGame) {
            // Runs inside onEach, so a slow block holds back the next event until it returns.
            block(event)
        }
    }
