/*
 * Lifecycle-aware flow collection helpers for activities, plus deep-link routing for the
 * navigation screen. Both collectors pause below STARTED via flowWithLifecycle and run in
 * lifecycleScope, so they end when the activity is destroyed. resolveDeepLink checks special cases
 * in order (null, the gamification link, stats or live-score URLs) before delegating to
 * resolveAction, and finishes the activity when no screen should remain.
 */
package app.extensions2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selvetia.app.application.casino.NavigationActivity
import com.selvetia.app.application.webview.gamification.GamificationWebViewActivity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.finishSafely
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

inline fun <T> AppCompatActivity.collectWhenStarted(
    flow: Flow<T>,
    crossinline block: suspend (T) -> Unit
) {
    lifecycleScope.launch {
        flow.flowWithLifecycle(lifecycle).collect { result -> block(result) }
    }
}

/**
 * mapLatest cancels an unfinished block when a newer value arrives, so only the latest value's
 * work completes; the returned Job lets the caller stop collection early.
 */
fun <T> AppCompatActivity.collectLatestInActivity(
    flow: Flow<T>,
    block: suspend (T) -> Unit
): Job =
    flow.flowWithLifecycle(lifecycle)
        .mapLatest(block)
        .launchIn(lifecycleScope)

fun NavigationActivity.resolveDeepLink(deepLink: String?): NavigateAction {
    if (deepLink == null) return NavigateAction.Nothing
    if (deepLink == "telvonex://gamification/") {
        // Opens the missions page in the web view and closes this screen, returning Nothing so the
        // caller does no further navigation.
        GamificationWebViewActivity.start(
            context = this,
            deepLinkUrl = TranslationsPrefService.account.myMissions,
        )
        finishSafely()
        return NavigateAction.Nothing
    }
    // Both URLs are trimmed and checked for emptiness before use, since contains with an empty
    // string would match every link.
    val statsUrl = Config.partnerSettings.systemSettings?.statsUrl?.trim()
    val liveScoreUrl = Config.partnerSettings.systemSettings?.liveScoreUrl?.trim()
    // Links to the stats or live score pages are not handled here
    if ((!statsUrl.isNullOrEmpty() && deepLink.contains(statsUrl, ignoreCase = true)) ||
        (!liveScoreUrl.isNullOrEmpty() && deepLink.contains(liveScoreUrl, ignoreCase = true))
    ) {
        return NavigateAction.Nothing
    }
    val action = resolveAction(deepLink, originUrl = null, default = null)
    // Nothing, or a Login that does not keep the previous activity, finishes this screen; a null
    // action also becomes Nothing at the return but leaves the activity open.
    if (action is NavigateAction.Nothing ||
        (action is NavigateAction.Login && !action.keepPreviousActivity)
    ) {
        finishSafely()
    }
    return action ?: NavigateAction.Nothing
}
