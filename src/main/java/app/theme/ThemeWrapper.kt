/*
 * Keeps the app's theme state: the requested ThemeMode, whether dark mode is applied, and two
 * colour palettes read from theme attributes. setAppTheme, onSystemDarkModeChanged and
 * applyThemeIfChanged work out whether dark mode should apply and all end in applyUiMode.
 * applyUiMode records the dark flag, sets AppCompat's default night mode, and rebuilds both
 * palettes from a context whose night bits are forced. themeColors and sportColors throw until
 * applyUiMode has stored a palette at least once, so one of the entry points must run before any
 * colour is read.
 */
package app.theme

import android.content.Context
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.compose.runtime.mutableStateOf
import com.selvetia.theme.wrapper.ThemeMode
import com.selvetia.theme.wrapper.ThemeMode.DARK
import com.selvetia.theme.wrapper.ThemeMode.LIGHT
import com.selvetia.theme.wrapper.ThemeMode.SYSTEM
import kotlinx.coroutines.flow.MutableStateFlow
import com.selvetia.melbetgh.R.attr as ColorAttrs

/**
 * A singleton, so the mode, the dark flag and both palettes are shared by the whole process and
 * every caller sees the same values.
 */
object ThemeWrapper {
    /**
     * Compose snapshot state, so composables reading isDarkMode or theme recompose when these
     * change. The flag starts as true, so isDarkMode reports dark until the first applyUiMode
     * call, even on a light system.
     */
    private val darkModeState = mutableStateOf(true)
    private val themeState = mutableStateOf(SYSTEM)
        
    /**
     * Both flows are created on first access and hold null until applyUiMode writes a palette.
     */
    private val themeColorsState by lazy { createThemeColorsState() }
    private val sportColorsState by lazy { createSportColorsState() }

    private fun createThemeColorsState() = MutableStateFlow<CasinoTheme?>(null)

    private fun createSportColorsState() = MutableStateFlow<ColorTheme?>(null)

    private fun resolveColor(context: Context, colorAttr: Int) = context.resolveColor(colorAttr)

    /**
     * Only the nullable ColorSet fields of the sport palette go through this helper. Every other
     * colour uses resolveColor.
     */
    private fun resolveColorOrNull(context: Context, colorAttr: Int) = context.resolveColorOrNull(colorAttr)

    /**
     * There is no fallback palette. Reading this before any applyUiMode call throws
     * NullPointerException with the message below.
     */
    @JvmStatic
    val themeColors: CasinoTheme
        get() = themeColorsState.value
            ?: throw NullPointerException("call ThemeWrapper.initTheme() function first")

    @JvmStatic
    val sportColors: ColorTheme
        get() = sportColorsState.value
            ?: throw NullPointerException("call ThemeWrapper.initTheme() function first")

    /** The sport colours, as the bet status helpers read them. */
    @JvmStatic
    fun colors(): ColorTheme = sportColors

    /**
     * The requested mode, which may be SYSTEM. isDarkMode holds what that request resolved to.
     */
    @JvmStatic
    val theme: ThemeMode
        get() = themeState.value

    @JvmStatic
    val isDarkMode: Boolean
        get() = darkModeState.value

    @JvmStatic
    val isLightMode: Boolean
        get() = !isDarkMode

    private fun setDarkMode(isDark: Boolean) {
        darkModeState.value = isDark
    }

    private fun setTheme(value: ThemeMode) {
        themeState.value = value
    }

    /**
     * Stores the requested mode before resolving it. SYSTEM follows the current night mode of the
     * application context, and any other mode is dark only when it is DARK; for example, LIGHT
     * gives false. applyUiMode runs on every call, even when nothing changed, so both palettes are
     * rebuilt each time.
     */
    fun setAppTheme(context: Context, appTheme: ThemeMode) = with(context.applicationContext) {
        setTheme(appTheme)
        val isDarkApplied =
            if (appTheme == SYSTEM) {
                isSystemInNightMode(this)
            } else {
                appTheme == DARK
            }
        applyUiMode(context, isDarkApplied)
    }

    /**
     * Reacts only while following the system and only when the new value differs from the applied
     * one. With theme DARK, a system switch to light is ignored. With SYSTEM already dark, a
     * repeated dark report is a no-op. themeState is not touched here.
     */
    fun onSystemDarkModeChanged(context: Context, isDark: Boolean) {
        val isDarkApplied = isDark != isDarkMode && theme == SYSTEM
        if (isDarkApplied) {
            applyUiMode(context, isDark)
        }
    }

    /**
     * Returns true only when it applied the new mode. Both sides resolve SYSTEM to the mode it
     * shows now. With the system in dark mode and theme SYSTEM, a request for DARK resolves equal
     * and returns false, and theme stays SYSTEM.
     */
    @JvmStatic
    fun applyThemeIfChanged(context: Context, newTheme: ThemeMode): Boolean {
        val isSystemDark = isSystemInNightMode(context)
        // SYSTEM is compared by the mode it currently resolves to
        val currentTheme = when (theme) {
            SYSTEM -> if (isSystemDark) DARK else LIGHT
            else -> theme
        }
        val resolvedNewTheme = when (newTheme) {
            SYSTEM -> if (isSystemDark) DARK else LIGHT
            else -> newTheme
        }
        // Returning early skips setAppTheme, so the stored mode keeps its old value even when the
        // new request differs only in name, such as SYSTEM against DARK.
        if (currentTheme == resolvedNewTheme) return false
        setAppTheme(context, newTheme)
        return true
    }

    private fun applyUiMode(context: Context, isDarkApplied: Boolean) = with(context.applicationContext) {
        @Suppress("NAME_SHADOWING") val isDark = isDarkApplied

        // The flag is written first and the palettes last, so something observing the flag can run
        // before the new colours are stored.
        setDarkMode(isDark)

        val currConfiguration = resources.configuration
        // Work on a copy so the application's live configuration object is not changed.
        val newConfiguration = Configuration(currConfiguration)

        // Clear only the night bits and keep the rest of uiMode, such as the UI type bits. For
        // example, 0x11 (normal type, night no) becomes 0x01, and dark mode then gives 0x21.
        val maskReset = resources.configuration.uiMode and UI_MODE_NIGHT_MASK.inv()
        val maskApply = if (isDark) maskReset or UI_MODE_NIGHT_YES else maskReset or UI_MODE_NIGHT_NO
        newConfiguration.uiMode = maskApply

        // Also sets the night mode that AppCompat applies to its activities, so views inflated
        // later agree with the palettes built below.
        AppCompatDelegate.setDefaultNightMode(
            if (isDark) MODE_NIGHT_YES else MODE_NIGHT_NO
        )

        // Colors are resolved from a context built with the forced night bits. This way,
        // attributes pick the night or non-night resources chosen here, whatever the application
        // configuration currently holds. A new context starts on the platform's default theme, so
        // the app's theme (the manifest's) is set on it for the colour attributes to resolve.
        val currentContext = createConfigurationContext(newConfiguration).apply { setTheme(applicationInfo.theme) }
        // Both palettes come from the same forced context, so they always match the same night
        // mode. The sport palette also records isDark.
        sportColorsState.value = createSportColors(currentContext, isDark)
        themeColorsState.value = createThemeColors(currentContext)
    }

    /**
     * Callers here pass only the context, so every default below resolves from it, in order, at
     * call time. An explicit argument replaces that attribute's value without a lookup.
     */
    private fun createThemeColors(
        context: Context,
        background: Int = resolveColor(context, ColorAttrs.casinoBackground),
        primary: Int = resolveColor(context, ColorAttrs.casinoPrimary),
        onPrimary: Int = resolveColor(context, ColorAttrs.casinoOnPrimary),
        secondary: Int = resolveColor(context, ColorAttrs.casinoSecondary),
        secondary2: Int = resolveColor(context, ColorAttrs.secondary2),
        onBackground: Int = resolveColor(context, ColorAttrs.casinoOnBackground),
        button: Int = resolveColor(context, ColorAttrs.button),
        dark1: Int = resolveColor(context, ColorAttrs.dark1),
        dark2: Int = resolveColor(context, ColorAttrs.dark2),
        dark3: Int = resolveColor(context, ColorAttrs.dark3),
        dark4: Int = resolveColor(context, ColorAttrs.dark4),
        topNavigation: Int = resolveColor(context, ColorAttrs.topNavigation),
        bottomNavigation: Int = resolveColor(context, ColorAttrs.bottomNavigation),
        light1: Int = resolveColor(context, ColorAttrs.light1),
        light2: Int = resolveColor(context, ColorAttrs.light2),
        light3: Int = resolveColor(context, ColorAttrs.light3),
        error: Int = resolveColor(context, ColorAttrs.error),
        success: Int = resolveColor(context, ColorAttrs.success),
    ): CasinoTheme {
        // These colours have no parameter and can't be overridden. They are always resolved from
        // the context.
        val linkButton = resolveColor(context, ColorAttrs.linkButton)
        val jackpotOnBackground = resolveColor(context, ColorAttrs.jackpotOnBackground)
        val bottomNavSelected = resolveColor(context, ColorAttrs.bottomNavSelected)
        val bottomNavSelectedIcon = resolveColor(context, ColorAttrs.bottomNavSelectedIcon)
        val primaryButtonBackgroundColor = resolveColor(context, ColorAttrs.primaryButtonBackgroundColor)
        val primaryButtonBorderColor = resolveColor(context, ColorAttrs.primaryButtonBorderColor)
        val primaryButtonOnColor = resolveColor(context, ColorAttrs.primaryButtonOnColor)
        val secondaryButtonBackgroundColor = resolveColor(context, ColorAttrs.secondaryButtonBackgroundColor)
        val secondaryButtonBorderColor = resolveColor(context, ColorAttrs.secondaryButtonBorderColor)
        val secondaryButtonOnColor = resolveColor(context, ColorAttrs.secondaryButtonOnColor)
        val depositButtonBackgroundColor = resolveColor(context, ColorAttrs.depositButtonBackgroundColor)
        val depositButtonOnColor = resolveColor(context, ColorAttrs.depositButtonOnColor)
        // The arguments are positional and all Int, so a changed order would swap colours without
        // any compile error. Note that jackpotOnBackground comes after bottomNavigation and
        // linkButton after primaryButtonOnColor, matching CasinoTheme's parameter order rather
        // than the order of the lookups above.
        return CasinoTheme(
            background,
            primary,
            onPrimary,
            secondary,
            secondary2,
            onBackground,
            button,
            dark1,
            dark2,
            dark3,
            dark4,
            topNavigation,
            bottomNavigation,
            jackpotOnBackground,
            bottomNavSelected,
            bottomNavSelectedIcon,
            light1,
            light2,
            light3,
            error,
            success,
            primaryButtonBackgroundColor,
            primaryButtonBorderColor,
            primaryButtonOnColor,
            linkButton,
            secondaryButtonBackgroundColor,
            secondaryButtonBorderColor,
            secondaryButtonOnColor,
            depositButtonBackgroundColor,
            depositButtonOnColor,
        )
    }

    /**
     * Named arguments decouple this from ColorTheme's parameter order. textOnAccent and
     * sportPrimaryButtonOnColor both come from the sportPrimaryButtonOnColor attribute, so they
     * hold the same colour unless primaryButtonOnColor is passed explicitly. customColors is the
     * only part built with resolveColorOrNull, and confirmButtonColor is read from
     * cashoutConfirmButtonColor.
     */
    private fun createSportColors(
        context: Context,
        isDarkApplied: Boolean,
        background: Int = resolveColor(context, ColorAttrs.background),
        primary: Int = resolveColor(context, ColorAttrs.primary),
        secondary: Int = resolveColor(context, ColorAttrs.secondary),
        secondary2: Int = resolveColor(context, ColorAttrs.secondary2),
        button: Int = resolveColor(context, ColorAttrs.button),
        onBackground: Int = resolveColor(context, ColorAttrs.onBackground),
        primaryButtonOnColor: Int = resolveColor(context, ColorAttrs.sportPrimaryButtonOnColor),
        error: Int = resolveColor(context, ColorAttrs.error),
        success: Int = resolveColor(context, ColorAttrs.success),
        pending: Int = resolveColor(context, ColorAttrs.pending),
    ): ColorTheme = ColorTheme(
        isDark = isDarkApplied,
        main = background,
        primary = primary,
        accentColor = secondary,
        accentColor2 = secondary2,
        oddColor = resolveColor(context, ColorAttrs.oddColor),
        liveScores = resolveColor(context, ColorAttrs.liveScores),
        textColor = onBackground,
        error = error,
        success = success,
        pending = pending,
        boost = resolveColor(context, ColorAttrs.boost),
        white = resolveColor(context, ColorAttrs.white),
        button = button,
        textOnAccent = primaryButtonOnColor,
        placeBetButtonColor = resolveColor(context, ColorAttrs.placeBetButtonColor),
        placeBetButtonTextColor = resolveColor(context, ColorAttrs.placeBetButtonTextColor),
        blue = resolveColor(context, ColorAttrs.blue),
        superBoostColor = resolveColor(context, ColorAttrs.super_boost_color),
        singleBoostColor = resolveColor(context, ColorAttrs.single_boost_color),
        pellaDexBoostColor = resolveColor(context, ColorAttrs.bet_builder_boost_color),
        oddsBoostColor = resolveColor(context, ColorAttrs.odds_boost_color),
        sportPrimaryButtonOnColor = resolveColor(context, ColorAttrs.sportPrimaryButtonOnColor),
        customColors = ColorSet(
            eventMain = resolveColorOrNull(context, ColorAttrs.eventMain),
            eventMain10 = resolveColorOrNull(context, ColorAttrs.eventMain10),
            eventMain3 = resolveColorOrNull(context, ColorAttrs.eventMain3),
            eventMain15 = resolveColorOrNull(context, ColorAttrs.eventMain15),

            oddMain = resolveColorOrNull(context, ColorAttrs.oddMain),
            oddMain3 = resolveColorOrNull(context, ColorAttrs.oddMain3),
            activeOddMain = resolveColorOrNull(context, ColorAttrs.activeOddMain),

            headerMain = resolveColorOrNull(context, ColorAttrs.headerMain),
            headerMain10 = resolveColorOrNull(context, ColorAttrs.headerMain10),
            tabSliderMain = resolveColorOrNull(context, ColorAttrs.tabSliderMain),

            body3 = resolveColorOrNull(context, ColorAttrs.body3),
            body10 = resolveColorOrNull(context, ColorAttrs.body10),
            body15 = resolveColorOrNull(context, ColorAttrs.body15),
            body18 = resolveColorOrNull(context, ColorAttrs.body18),

            tabBackground = resolveColorOrNull(context, ColorAttrs.tabBackground),
            activeTabNeutral = resolveColorOrNull(context, ColorAttrs.activeTabNeutral),

            menuLevel1 = resolveColorOrNull(context, ColorAttrs.menuLevel1),
            menuLevel2 = resolveColorOrNull(context, ColorAttrs.menuLevel2),

            filtersMain = resolveColorOrNull(context, ColorAttrs.filtersMain),
            filters10 = resolveColorOrNull(context, ColorAttrs.filters10),

            inputMain = resolveColorOrNull(context, ColorAttrs.inputMain),
            inputMain3 = resolveColorOrNull(context, ColorAttrs.inputMain3),

            secondaryButtonMain = resolveColorOrNull(context, ColorAttrs.secondaryButtonMain),

            popUpMain = resolveColorOrNull(context, ColorAttrs.popUpMain),

            confirmButtonColor = resolveColorOrNull(context, ColorAttrs.cashoutConfirmButtonColor),
        )
    )
}
