package feature.flags

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import app.tooltip.PopupAlignment
import app.tooltip.TooltipParams
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Represents a list of onboarding tooltips and onboarding walkthrough.
 *
 * Each entry represents a tooltip/flag with a corresponding UI context,
 * position behavior, and a build-dependent enabled flag.
 *
 * @param tag Unique tag used to identify the tooltip component.
 */
enum class OnboardingTooltip(
    val tag: String,
    val outsideTouchable: Boolean,
    private val enabled: Boolean
) {

    /**
     * The enabled flags are fixed per build when the enum initialises. Only BOTTOM_NAV_MAIN_MENU
     * is on in every build.
     */
    BOTTOM_NAV_PROFILE("tool_tip_tag_missions_main_menu",
        outsideTouchable = true,
        enabled = BuildConfigApp.isBetera),

    LEFT_MENU_MISSIONS("tool_tip_tag_missions_left_menu",
        outsideTouchable = false,
        enabled = BuildConfigApp.isBetera),

    PROFILE_MISSIONS("tool_tip_tag_missions_profile",
        outsideTouchable = true,
        enabled = BuildConfigApp.isBetera),

    BOTTOM_NAV_MAIN_MENU("landing_bottom_nav_tooltip",
        outsideTouchable = false,
        enabled = true);

    /**
     * Returns whether this tooltip is active in the current build.
     */
    val isEnabled: Boolean
        get() = enabled

    /**
     * Builds the visual and textual content shown inside the tooltip popup.
     *
     * @return TooltipParams containing title, message, positioning, and arrow alignment.
     *
     * @see TooltipParams
     * @see PopupAlignment
     */
    fun buildContent(): TooltipParams = when (this) {

        // The texts are read from TranslationsPrefService on every call and are not stored in the
        // entry. This when and the one in createPositionProvider must cover every entry, so a new
        // entry fails to compile until both have a branch.
        BOTTOM_NAV_PROFILE -> TooltipParams(
            title = TranslationsPrefService.general.gfOnboardingMainTitle,
            text = TranslationsPrefService.general.gfOnboardingMain,
            arrowPos = PopupAlignment.BottomEnd
        )

        LEFT_MENU_MISSIONS -> TooltipParams(
            title = TranslationsPrefService.general.gfOnboardingLeftMenuTitle,
            text = TranslationsPrefService.general.gfOnboardingLeftMenu,
            arrowPos = PopupAlignment.TopStart
        )

        PROFILE_MISSIONS -> TooltipParams(
            title = TranslationsPrefService.general.gfOnboardingAccountTitle,
            text = TranslationsPrefService.general.gfOnboardingAccount,
            arrowPos = PopupAlignment.TopStart
        )

        BOTTOM_NAV_MAIN_MENU -> TooltipParams(
            title = TranslationsPrefService.general.toolTipMenuSwitcher,
            text = TranslationsPrefService.general.toolTipMenuSwitcherInfo,
            arrowXOffset = -20,
            arrowPos = PopupAlignment.BottomStart
        )
    }

    /**
     * Returns a custom [PopupPositionProvider] implementation defining where the tooltip
     * should be positioned.
     */
    fun createPositionProvider(): PopupPositionProvider = when (this) {
        // A new provider instance is created on each call.
        BOTTOM_NAV_PROFILE -> BottomNavProfilePositionProvider()
        LEFT_MENU_MISSIONS -> LeftMenuPositionProvider()
        PROFILE_MISSIONS -> ProfilePositionProvider()
        BOTTOM_NAV_MAIN_MENU -> MainMenuPositionProvider()
    }

    /**
     * Positions the tooltip at the left edge, 50 px above the bottom of the window.
     */
    private class BottomNavProfilePositionProvider : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            // Anchor bounds and layout direction are ignored, so the popup sits at the left edge
            // even in right-to-left layouts.
            val x = 0
            // Offsets are in pixels. For example, a window height of 2000 and a popup height of
            // 300 give y = 1700, then 1650 after the 50 px lift.
            val y = windowSize.height - popupContentSize.height
            return IntOffset(x, y - 50)
        }
    }

    /**
     * Positions the tooltip at the left edge with a fixed vertical offset.
     */
    private class LeftMenuPositionProvider : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            val x = 0
            // dp.value is the bare number 400 with no density conversion, so this places the popup
            // 400 px from the top of the window.
            val y = 400.dp.value.toInt()
            return IntOffset(x, y)
        }
    }

    /**
     * Positions the tooltip at the left edge with a fixed vertical offset.
     */
    private class ProfilePositionProvider : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            val x = 0
            // As above, this is 830 px, not 830 dp.
            val y = 830.dp.value.toInt()
            return IntOffset(x, y)
        }
    }

    /**
     * Positions the tooltip at the left edge, 50 px above the bottom of the window.
     */
    private class MainMenuPositionProvider : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            val x = 0
            // This is the same placement as BottomNavProfilePositionProvider.
            val y = windowSize.height - popupContentSize.height
            return IntOffset(x, y - 50)
        }
    }
}
