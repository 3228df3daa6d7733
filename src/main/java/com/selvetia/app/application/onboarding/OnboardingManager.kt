/*
 * Decides whether onboarding items and one-time components should be shown, and records that they
 * were shown. It keeps two comma-separated lists in preferences: numeric OnboardingId values, and
 * string component tags. The checks run either synchronously or on a newly created single-thread
 * executor. The results are delivered through caller callbacks. No check marks anything as shown,
 * so callers must call markItemShown or markComponentShown afterwards. Each check swallows its
 * exceptions and treats them as "don't show".
 */
package com.selvetia.app.application.onboarding

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.notifications.models.OnboardingId
import app.fenvimex.FeatureFlags
import ui.tooltip.OnboardingTooltipContent
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.PreferencesUtils
import com.selvetia.data.prefs.TranslationsPrefService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class OnboardingManager(private val context: Context) {

    /**
     * Returns true only when the feature flag is on and at least one given id is both unrecorded
     * and enabled. With no ids, any() gives false.
     */
    fun shouldShowAny(vararg itemsToShowOnboarding: OnboardingId): Boolean = try {
        if (FeatureFlags.isFenviMexEnabled()) {
            itemsToShowOnboarding.any {
                !isItemShown(it) && isItemEnabled(it)
            }
        } else {
            false
        }
    } catch (th: Throwable) {
        th.printStackTrace()
        false
    }

    /**
     * Same test as shouldShowAny, but show runs on the executor thread, not the main thread. The
     * Boolean that show returns is ignored.
     */
    fun checkAnyItemsAsync(
        show: (Boolean) -> Boolean,
        vararg itemsToShowOnboarding: OnboardingId
    ): Future<Unit> = Executors.newSingleThreadExecutor().submit<Unit> {
        try {
            if (FeatureFlags.isFenviMexEnabled()) {
                show(itemsToShowOnboarding.any {
                    !isItemShown(it) && isItemEnabled(it)
                })
            } else {
                show(false)
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }


    /**
     * When login is required and the flag is off, show is never called at all. The sync version
     * instead returns false in that case.
     */
    fun showComponentOnceAsync(
        show: (Boolean) -> Unit,
        isLoggedInRequired: Boolean,
        tag: String
    ): Future<Unit> {
        val executor = Executors.newSingleThreadExecutor()
        // Created on the calling thread; the result is delivered on the main thread
        val handler = Handler(Looper.getMainLooper())
        return executor.submit<Unit> {
            try {
                if (isLoggedInRequired.not() || FeatureFlags.isFenviMexEnabled()) {
                    // The preference read happens on the background thread; only the callback is
                    // posted to the main looper.
                    val isShown = isComponentShown(tag)
                    handler.post {
                        show(!isShown)
                    }
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    private companion object {
        const val SHOWN_ITEM_KEY = "shown_items_key"
        const val SHOWN_COMPONENT_ITEM_KEY = "shown_component_item_key"
        const val TOOLTIP_TAG_BOARD = "board_tooltip_tag"
        const val TOOLTIP_TAG_DRAWER = "landing_bottom_nav_tooltip"
        const val TOOLTIP_TAG_BET_BUILDER = "bet_builder_tooltip"
        const val TOOLTIP_TAG_AI_SWITCH = "tooltip_tag_ai_switch"
    }

    /**
     * Returns show's own result. It returns false when gated or on any exception.
     */
    fun showComponentOnce(show: (Boolean) -> Boolean, isLoggedInRequired: Boolean, tag: String): Boolean {
        try {
            if (!FeatureFlags.isFenviMexEnabled() && isLoggedInRequired) {
                return false
            }
            return show(!isComponentShown(tag))
        } catch (th: Throwable) {
            th.printStackTrace()
            return false
        }
    }

    /**
     * Any unrecognised tag gets a default-constructed OnboardingTooltipContent.
     */
    fun getTooltipContent(id: String): OnboardingTooltipContent =
        when (id) {
            TOOLTIP_TAG_BOARD -> {
                OnboardingTooltipContent(
                    TranslationsPrefService.general.toolTipScoreBoard,
                    TranslationsPrefService.general.toolTipScoreBoardInfo
                )
            }

            TOOLTIP_TAG_DRAWER -> {
                OnboardingTooltipContent(
                    TranslationsPrefService.general.toolTipMenuSwitcher,
                    TranslationsPrefService.general.toolTipMenuSwitcherInfo
                )
            }

            TOOLTIP_TAG_BET_BUILDER -> {
                OnboardingTooltipContent(
                    TranslationsPrefService.sportTranslations.eventViewPellaDexTab,
                    TranslationsPrefService.sportTranslations.pellaDexOnboardingMessage
                )
            }

            TOOLTIP_TAG_AI_SWITCH -> {
                OnboardingTooltipContent(
                    TranslationsPrefService.general.toolTipAISwitcher,
                    TranslationsPrefService.general.toolTipAISwitcherInfo
                )
            }

            else -> OnboardingTooltipContent()
        }

    /**
     * Stored as joined ids, so "3,7" parses to [3, 7] and "" gives an empty list. A non-numeric
     * segment throws NumberFormatException, which shouldShowAny turns into false.
     */
    fun isItemShown(item: OnboardingId): Boolean {
        val shownItems = PreferencesUtils.getString(context, SHOWN_ITEM_KEY, "")
            ?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.map { it.toInt() }
            ?: emptyList()

        return shownItems.contains(item.id)
    }

    private fun isComponentShown(tag: String): Boolean {
        val shownItems = PreferencesUtils.getString(context, SHOWN_COMPONENT_ITEM_KEY, "")
            ?.split(",")
            ?.filter { it.isNotEmpty() }
            ?: emptyList()

        return shownItems.contains(tag)
    }

    /**
     * Only chat onboarding depends on configuration; every other id counts as enabled.
     */
    private fun isItemEnabled(item: OnboardingId): Boolean {
        return when (item) {
            OnboardingId.ChatOnboardingId -> {
                Config.isOnlineChatEnabled
            }

            else -> true
        }
    }

    /**
     * The set drops duplicates, so marking 7 against "3,7" writes "3,7" again. If the stored
     * string is null, nothing is added.
     */
    fun markItemShown(item: OnboardingId) {
        val shownItems = PreferencesUtils.getString(context, SHOWN_ITEM_KEY, "")
            ?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.mapTo(mutableSetOf()) { it.toInt() }
        shownItems?.add(item.id)
        PreferencesUtils.putString(context, SHOWN_ITEM_KEY, shownItems?.joinToString(","))
    }

    /**
     * Unlike markItemShown, a null stored string falls back to an empty set, so the tag is always
     * written.
     */
    fun markComponentShown(tag: String) {
        val shownItems = PreferencesUtils.getString(context, SHOWN_COMPONENT_ITEM_KEY, "")
            ?.split(",")?.filter { it.isNotEmpty() }
            ?.toMutableSet() ?: mutableSetOf()
        shownItems.add(tag)
        PreferencesUtils.putString(context, SHOWN_COMPONENT_ITEM_KEY, shownItems.joinToString(","))
    }
}
