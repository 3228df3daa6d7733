/*
 * Extension helpers for Android color ints and Compose color longs: alpha changes, HSL lightening
 * and darkening, hex formatting and checking, and ColorStateList building from state specs paired
 * by index with colors. Each Long variant reads its value as a Compose Color, converts it to an
 * ARGB int, runs the Int version and converts the result back, so both forms share one
 * calculation. Theme colors are resolved through ActivityLauncher. The nullable variant turns a
 * null or zero attribute, or a missing resource, into null.
 */
@file:JvmName("ColorUtils")

package app.theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color as CardColor
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils as ColorMath
import app.launcher.ActivityLauncher
import kotlin.math.roundToInt

/**
 * Enabled spec first, then not-enabled, in the same order as the enabled and disabled colors given
 * to createColorStateList. The same array instance is handed to every caller.
 */
private val ENABLED_STATES = arrayOf(
    IntArray(size = 1) { android.R.attr.state_enabled },
    IntArray(size = 1) { -android.R.attr.state_enabled }
)

/**
 * The empty second spec matches every state, so it acts as the fallback after the checked entry.
 */
private val CHECKED_STATES = arrayOf(
    IntArray(size = 1) { android.R.attr.state_checked },
    IntArray(size = 0)
)

fun Int.withAlphaPercent(
    percentage: Int
): Int {
    // The value is clamped to 0..100 first, so out-of-range input gives fully transparent or fully
    // opaque.
    val percent =
        when {
            percentage > 100 -> {
                100
            }
            percentage < 0 -> {
                0
            }
            else -> {
                percentage
            }
        }
    val a = percent / 100.0
    // Example: 50 percent gives 255 * 0.5 = 127.5, which toInt truncates to alpha 127. The RGB
    // channels are kept.
    @ColorInt val color = Color.argb(
        (255 * a).toInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
    return color
}

/**
 * Sets the alpha of this color to [opacity] percent.
 */
fun Int.withOpacityPercent(opacity: Int): Int =
    ColorMath.setAlphaComponent(
        this,
        opacity * 255 / 100
    )

fun Int.toColorLong(): Long = CardColor(this).value.toLong()

fun Int.toComposeColor(): CardColor = CardColor(this)

fun String?.parseColor(): Int = Color.parseColor(this)

/**
 * The argument is used as the lightness percentage.
 */
fun Int.lighten(color: Int): Int = adjustLightness(color)
fun Long.lighten(color: Int): Long = CardColor(toULong()).toArgb().lighten(color).toColorLong()

fun Int.darken(percent: Int): Int = adjustLightness(-percent)
fun Long.darken(percent: Int): Long = CardColor(toULong()).toArgb().darken(percent).toColorLong()

private fun Int.adjustLightness(percent: Int): Int {
    val hsl = toHsl()
    // The percentage is added to lightness in 0..1 units. For example, 20 adds 0.2 to lightness,
    // while hue and saturation stay the same.
    return ColorMath.HSLToColor(
        floatArrayOf(
            hsl.first(),
            hsl[1],
            hsl.last() + percent / 100f
        )
    )
}

/**
 * The array holds hue, saturation and lightness, in that order.
 */
fun Int.toHsl(): FloatArray {
    val hsl = floatArrayOf(0f, 0f, 0f)
    ColorMath.colorToHSL(this, hsl)
    return hsl
}

fun createColorStateList(
    state: Array<IntArray>,
    @ColorInt
    enabled: Int,
    @ColorInt
    disabled: Int
): ColorStateList =
    ColorStateList(
        state,
        intArrayOf(
            enabled,
            disabled
        )
    )

@ColorInt
fun Context.resolveColor(
    @AttrRes
    colorAttr: Int
): Int =
    ActivityLauncher.resolveColor(this, colorAttr)

@ColorInt
fun Context.resolveColorOrNull(
    @AttrRes
    colorAttr: Int?
): Int? {
    // Null or 0 returns null without a lookup, and a NotFoundException from the lookup also
    // becomes null.
    return if (colorAttr == null || colorAttr == 0) {
        null
    } else try {
        ActivityLauncher.resolveColor(this, colorAttr)
    } catch (ignored: Resources.NotFoundException) {
        null
    }
}

/**
 * Both the checked and the unchecked entry get this color, so the list shows the same color in
 * either state.
 */
fun Int.checkedColorStateList(): ColorStateList =
    ColorStateList(
        createCheckedStates(),
        IntArray(2) { this }
    )

fun Int.selectedColorStateList(): ColorStateList =
    ColorStateList(
        createSelectedStates(),
        IntArray(2) { this }
    )

fun getEnabledStates(): Array<IntArray> {
    return ENABLED_STATES
}

/**
 * A new array is built on each call, unlike getCheckedStates. The second spec only matches the
 * unchecked state, so neither spec matches when no state is given.
 */
fun createCheckedStates(): Array<IntArray> {
    return arrayOf(
        IntArray(1) { android.R.attr.state_checked },
        IntArray(1) { -android.R.attr.state_checked }
    )
}

fun getCheckedStates(): Array<IntArray> = CHECKED_STATES

fun createSelectedStates(): Array<IntArray> =
    arrayOf(
        IntArray(1) { android.R.attr.state_selected },
        IntArray(1) { -android.R.attr.state_selected }
    )

/**
 * Formats the RGB part of this color as "#rrggbb", padded with leading zeros.
 */
fun Int.toHexString2(): String =
    Integer.toHexString(
        this and 0xffffff
    ).padStart(length = 6, padChar = '0').let { padded ->
        "#$padded"
    }

/**
 * Formats this color as "#RRGGBB"; the alpha channel is not included.
 */
fun Long.toHexStringFromLong(): String {
    // Each channel is multiplied by 255 and then rounded before it is printed
    // as uppercase hex.
    val red: Int = (CardColor(toULong()).red * 255f).roundToInt()
    val green: Int = (CardColor(toULong()).green * 255f).roundToInt()
    val blue: Int = (CardColor(toULong()).blue * 255f).roundToInt()
    return "#%02X%02X%02X".format(
        red,
        green,
        blue
    )
}

/**
 * Returns true if the trimmed string is in '#rrggbb' or '#aarrggbb' format.
 */
fun String.isValidHexColor(): Boolean {
    val trimmed = trim()
    if (!trimmed.contains("#")) {
        return false
    }
    val substring = trimmed.drop(1)
    if (substring.length != 6 && substring.length != 8) {
        return false
    }
    // Example: "  #A0b0C0 " trims to "#A0b0C0" and keeps "A0b0C0". That is 6 characters, each a
    // digit or a letter a to f in either case, so the result is true.
    for (element: Char in substring) {
        if (!element.isDigit()) {
            val lowercaseChar = element.lowercaseChar()
            if (lowercaseChar !in 'a'..'f') {
                return false
            }
        }
    }
    return true
}
