/*
 * Builds an app colour palette from base colour ints, a dark/light flag and a ColorSet of nullable
 * overrides. Every derived value is computed once in the constructor: most shift a base colour by
 * `lighten` in dark mode or `darken` in light mode, and a non-null override from customColors
 * replaces the derived value. Several tones are derived from tones declared above them, so
 * declaration order carries meaning. The getters and small functions at the end only return these
 * values under names for particular screens. Equality, hashing and text output use the constructor
 * arguments alone.
 */
package app.theme

/**
 * Immutable holder: all stored values are vals fixed at construction, so one instance can be
 * shared and read from anywhere without changing.
 */
@Suppress("unused", "UnusedReceiverParameter")
class ColorTheme(
    private val isDark: Boolean,
    // Core palette
    val main: Int,
    val primary: Int,
    val accentColor: Int,
    val accentColor2: Int,
    val oddColor: Int,
    val liveScores: Int,
    val textColor: Int,
    val error: Int,
    val success: Int,
    val pending: Int,
    private val boost: Int,
    val white: Int,
    val button: Int,
    val textOnAccent: Int,
    val placeBetButtonColor: Int,
    val placeBetButtonTextColor: Int,
    val blue: Int,
    val superBoostColor: Int,
    val singleBoostColor: Int,
    val pellaDexBoostColor: Int,
    val oddsBoostColor: Int,
    val sportPrimaryButtonOnColor: Int,
    private val customColors: ColorSet
) {

    // Base placeholders
    val accentBase: Int = accentColor
    /**
     * These aliases copy a base colour unchanged, so they always equal their source for the
     * lifetime of the instance.
     */
    val mainBase: Int = main
    val mainAlt: Int = main
    val textBase: Int = textColor
    val buttonBase: Int = button

    // Tonal variants: lighter in dark mode, darker in light mode
    private val mainShade: Int = if (isDark) main.lighten(70) else main.darken(70)
    val mainShadeStrong: Int = if (isDark) main.lighten(70) else main.darken(70)
    /**
     * Uses the same direction rule as the line above but passes 40 instead of 70.
     */
    val mainTint: Int = if (isDark) main.lighten(40) else main.darken(40)

    /**
     * Keeps textColor's own value and passes 70 to withOpacityPercent, unlike the tones above,
     * which use lighten or darken.
     */
    val textShade: Int = textColor.withOpacityPercent(70)
    val textTint: Int = textColor.withOpacityPercent(40)

    val mainMuted: Int = main.withOpacityPercent(40)

    // Inverse variants go the opposite way
    val mainInverse: Int = if (isDark) main.darken(70) else main.lighten(70)
    /**
     * Runs against the mode, so in dark mode textColor goes through `darken(30)`.
     */
    val textInverse: Int = if (isDark) textColor.darken(30) else textColor.lighten(30)

    /**
     * Passes 4, the smallest amount used on main; greyTone below falls back to this value when no
     * popUpMain override is set.
     */
    val shadeSmall: Int = if (isDark) main.lighten(4) else main.darken(4)

    val mainStrong10: Int = if (isDark) main.lighten(10) else main.darken(10)
    val mainStrong18: Int = if (isDark) main.lighten(18) else main.darken(18)

    val accentShade2: Int = if (isDark) accentColor.lighten(2) else accentColor.darken(2)
    val accentStrong10: Int = if (isDark) accentColor.lighten(10) else accentColor.darken(10)
    val accentStrong18: Int = if (isDark) accentColor.lighten(18) else accentColor.darken(18)
    /**
     * Calls `lighten` whatever isDark is, so these two values do not follow the mode switch used
     * by the tones around them.
     */
    val accentDeep30: Int = accentColor.lighten(30)
    val accentDeep45: Int = accentColor.lighten(45)

    // Values from customColors take precedence over the derived tones
    val primaryTone: Int = customColors.eventMain ?: (if (isDark) main.lighten(10) else main.darken(10))
    val secondaryTone: Int = customColors.eventMain10 ?: (if (isDark) primaryTone.lighten(10) else primaryTone.darken(10))
    val tertiaryTone3: Int =  customColors.eventMain3 ?: (if (isDark) primaryTone.lighten(3) else primaryTone.darken(3))
    val tertiaryTone15: Int =  customColors.eventMain15 ?: (if (isDark) primaryTone.lighten(15) else primaryTone.darken(15))
    val boostTone8: Int = customColors.oddMain ?: (if (isDark) primaryTone.lighten(8) else primaryTone.darken(8))
    val boostTone3: Int = customColors.oddMain3 ?: (if (isDark) primaryTone.lighten(3) else primaryTone.darken(3))
    /**
     * activeOddMain overrides only this tone; accentTone70 on the next line is always derived
     * because it has no override.
     */
    val accentTone8: Int = customColors.activeOddMain ?:  (if (isDark) accentColor.lighten(8) else accentColor.darken(8))
    val accentTone70: Int = (if (isDark) accentColor.lighten(70) else accentColor.darken(70))

    /**
     * mainBorder feeds both stronger border variants below and is also returned by borderColor().
     */
    val mainBorder: Int = customColors.headerMain ?: (if (isDark) main.lighten(10) else main.darken(10))
    val mainBorderStrong: Int = customColors.headerMain10 ?: (if (isDark) mainBorder.lighten(10) else mainBorder.darken(10))
    val mainBorderStronger: Int = customColors.headerMain10 ?: (if (isDark) mainBorder.lighten(15) else mainBorder.darken(15))

    /**
     * liveTone3 has no override of its own, so a tabSliderMain override also shifts it.
     */
    val liveTone5: Int = customColors.tabSliderMain ?: (if (isDark) main.lighten(5) else main.darken(5))
    val liveTone3: Int = if (isDark) liveTone5.lighten(3) else liveTone5.darken(3)

    val mainTone8: Int = if (isDark) main.lighten(8) else main.darken(8)

    val mainTone25: Int = if (isDark) main.lighten(25) else main.darken(25)
    val mainTone5: Int = if (isDark) main.lighten(2) else main.darken(5)

    /**
     * Each of these four body tones reads its own override key, so one key can be set without
     * affecting the others.
     */
    val mainTone3: Int = customColors.body3 ?: (if (isDark) main.lighten(3) else main.darken(3))
    val mainTone10: Int = customColors.body10 ?: (if (isDark) main.lighten(10) else main.darken(10))
    val mainTone15: Int = customColors.body15 ?: (if (isDark) main.lighten(15) else main.darken(15))
    val mainTone18: Int = customColors.body18 ?: (if (isDark) main.lighten(18) else main.darken(18))

    val whiteTone10: Int = customColors.tabBackground ?: (if (isDark) main.lighten(10) else main.darken(10))

    /**
     * Derived from whiteTone10 and not from main, so a tabBackground override also moves this tone
     * unless activeTabNeutral is set.
     */
    val whiteTone5: Int = customColors.activeTabNeutral ?: (if (isDark) whiteTone10.lighten(5) else whiteTone10.darken(5))

    val placeBetTone10: Int = customColors.menuLevel1 ?: (if (isDark) main.lighten(10) else main.darken(10))
    val placeBetTone13: Int = customColors.menuLevel2 ?: (if (isDark) main.lighten(13) else main.darken(13))

    val greyTone: Int = customColors.popUpMain ?: shadeSmall
    /**
     * Runs against the mode, shifting greyTone by 80 with `darken` in dark mode.
     */
    val fallbackTone80: Int = if (isDark) greyTone.darken(80) else greyTone.lighten(80)
    val surfaceTone12: Int = customColors.filtersMain ?: (if (isDark) main.lighten(12) else main.darken(12))
    val surfaceTone10: Int = customColors.filters10 ?: surfaceTone12.lighten(10)
    val surfaceTone12b: Int = customColors.inputMain ?: (if (isDark) main.lighten(12) else main.darken(12))
    /**
     * Built on surfaceTone12b, so an inputMain override also shifts this tone unless inputMain3 is
     * set.
     */
    val surfaceTone3: Int = customColors.inputMain3 ?: (if (isDark) surfaceTone12b.lighten(3) else surfaceTone12b.darken(3))

    val sportTone3: Int =  customColors.secondaryButtonMain ?: (if (isDark) main.lighten(3) else main.darken(3))
    val sportTone10: Int =  (if (isDark) sportTone3.lighten(10) else main.darken(10))
    private val sportTone15: Int =  (if (isDark) sportTone3.lighten(15) else main.darken(15))

    /**
     * Uses confirmButtonColor when it is non-null; otherwise it falls back to accentColor2 with no
     * shift.
     */
    val liveScoresOverride: Int = customColors.confirmButtonColor ?: accentColor2

    private val dark30: Int = accentColor.darken(30)

    // Bet slip text colours: price moves, team names and the swipe-to-delete icon
    val negative: Int get() = error
    val positive: Int get() = success
    val secondary: Int get() = textShade
    val liveTeamColor: Int get() = liveScores
    val teamColor: Int get() = textColor
    val stakeNameColor: Int get() = textShade
    val deleteIconColor: Int get() = white
    val blueFallback: Int get() = blue

    // Stake and match texts: names, prefixes, rebet marks and scores
    val primaryTextColor: Int get() = textColor
    val secondaryTextColor: Int get() = textShade
    val rebetTextColor: Int get() = accentColor
    val scoreColor: Int get() = liveScores
    val jalveDorScoreColor: Int get() = liveScores

    // Bet status colours: returned bets, settled text and the status chips
    val returned: Int get() = accentColor2

    // A control's enabled or picked state, such as the match details' bell and chat icon
    val enabledColor: Int get() = primary

    // The main app bar's title while live TV is on
    val gold: Int get() = accentColor
    val neutral: Int get() = textColor
    val whiteTone3: Int get() = textShade
    // Bet status texts (a bet's teams, odds and amounts) on the card's background
    val sportTone4: Int get() = textColor
    val sportTone4_5: Int get() = textShade

    /**
     * These functions only return stored values. For example, tabBackgroundColor() gives
     * whiteTone10, which is the tabBackground override when one is set.
     */
    fun liveScoreColor(): Int = liveScores
    fun upcomingColor(): Int = textShade
    fun defaultOddColor(): Int = oddColor
    fun borderColor(): Int = mainBorder
    fun highlightColor(): Int = accentColor
    fun fillColor(): Int = accentColor
    fun defaultTextColor(): Int = textShade
    fun selectedTextColor(): Int = textColor
    fun tabBackgroundColor(): Int = whiteTone10
    fun oddUpColor(): Int = success
    fun oddDownColor(): Int = error

    /**
     * Compares only the constructor arguments, including the private isDark, boost and
     * customColors. The derived tones are left out because they are computed from exactly these
     * arguments. The customColors check relies on ColorSet's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorTheme) return false

        if (isDark != other.isDark) return false
        if (main != other.main) return false
        if (primary != other.primary) return false
        if (accentColor != other.accentColor) return false
        if (accentColor2 != other.accentColor2) return false
        if (oddColor != other.oddColor) return false
        if (liveScores != other.liveScores) return false
        if (textColor != other.textColor) return false
        if (error != other.error) return false
        if (success != other.success) return false
        if (pending != other.pending) return false
        if (boost != other.boost) return false
        if (white != other.white) return false
        if (button != other.button) return false
        if (textOnAccent != other.textOnAccent) return false
        if (placeBetButtonColor != other.placeBetButtonColor) return false
        if (placeBetButtonTextColor != other.placeBetButtonTextColor) return false
        if (blue != other.blue) return false
        if (superBoostColor != other.superBoostColor) return false
        if (singleBoostColor != other.singleBoostColor) return false
        if (pellaDexBoostColor != other.pellaDexBoostColor) return false
        if (oddsBoostColor != other.oddsBoostColor) return false
        if (sportPrimaryButtonOnColor != other.sportPrimaryButtonOnColor) return false
        if (customColors != other.customColors) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, so instances that are equal produce equal
     * hashes. Each step is result * 31 + next hash, and Int overflow simply wraps. For example, a
     * start of 1 followed by main = 5 gives 31 * 1 + 5 = 36.
     */
    override fun hashCode(): Int {
        var result = isDark.hashCode()
        result = 31 * result + main.hashCode()
        result = 31 * result + primary.hashCode()
        result = 31 * result + accentColor.hashCode()
        result = 31 * result + accentColor2.hashCode()
        result = 31 * result + oddColor.hashCode()
        result = 31 * result + liveScores.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + pending.hashCode()
        result = 31 * result + boost.hashCode()
        result = 31 * result + white.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + textOnAccent.hashCode()
        result = 31 * result + placeBetButtonColor.hashCode()
        result = 31 * result + placeBetButtonTextColor.hashCode()
        result = 31 * result + blue.hashCode()
        result = 31 * result + superBoostColor.hashCode()
        result = 31 * result + singleBoostColor.hashCode()
        result = 31 * result + pellaDexBoostColor.hashCode()
        result = 31 * result + oddsBoostColor.hashCode()
        result = 31 * result + sportPrimaryButtonOnColor.hashCode()
        result = 31 * result + customColors.hashCode()
        return result
    }

    /**
     * Prints every constructor argument, including private ones, but none of the derived tones.
     * customColors is shown through its own toString.
     */
    override fun toString(): String {
        return "ColorTheme(isDark=$isDark, main=$main, primary=$primary, accentColor=$accentColor, accentColor2=" +
            "$accentColor2, oddColor=$oddColor, liveScores=$liveScores, textColor=$textColor, error=$error, success=$success" +
            ", pending=$pending, boost=$boost, white=$white, button=$button, textOnAccent=$textOnAccent" +
            ", placeBetButtonColor=$placeBetButtonColor, placeBetButtonTextColor=$placeBetButtonTextColor, blue=$blue, superBoostColor=" +
            "$superBoostColor, singleBoostColor=$singleBoostColor, pellaDexBoostColor=$pellaDexBoostColor, oddsBoostColor=$oddsBoostColor" +
            ", sportPrimaryButtonOnColor=$sportPrimaryButtonOnColor, customColors=$customColors)"
    }
}
