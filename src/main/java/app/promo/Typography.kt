/*
 * Defines the app's Material 3 type scale and assembles it into one Typography value for the
 * theme.
 */
package app.promo

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The fifteen Material text styles, each built once on first read: font size, weight and line
 * height.
 */
private val displayLarge by lazy { TextStyle(fontSize = 57.sp, fontWeight = FontWeight.Normal, lineHeight = 64.sp) }
private val displayMedium by lazy { TextStyle(fontSize = 45.sp, fontWeight = FontWeight.Medium, lineHeight = 52.sp) }
/**
 * No weight is given, so this style's weight stays unspecified and comes from whatever style it is
 * merged with.
 */
private val displaySmall by lazy { TextStyle(fontSize = 36.sp, lineHeight = 44.sp) }
private val headlineLarge by lazy { TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Medium, lineHeight = 40.sp) }
private val headlineMedium by lazy { TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Medium, lineHeight = 36.sp) }
private val headlineSmall by lazy { TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, lineHeight = 32.sp) }
private val titleLarge by lazy { TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Medium, lineHeight = 28.sp) }
private val titleMedium by lazy { TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp) }
/**
 * This is the one light style in the scale, lighter than titleMedium's normal weight.
 */
private val titleSmall by lazy { TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Light, lineHeight = 20.sp) }
/**
 * bodyLarge matches titleMedium's 16 sp size and 24 sp line height but is medium weight rather
 * than normal.
 */
private val bodyLarge by lazy { TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp) }
private val bodyMedium by lazy { TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp) }
private val bodySmall by lazy { TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp) }
/**
 * Same size, weight and line height as bodyMedium.
 */
private val labelLarge by lazy { TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp) }
private val labelMedium by lazy { TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp) }
/**
 * Keeps labelMedium's 16 sp line height at 11 sp, so both small labels take rows of the same
 * height.
 */
private val labelSmall by lazy { TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp) }

/**
 * Arguments are positional: display, headline, title, body, label, each as large, medium, small.
 */
val typography: Typography by lazy {
    // All fifteen arguments share the type TextStyle, so swapping two here still compiles and
    // silently swaps their roles.
    Typography(
        displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
        titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge,
        labelMedium, labelSmall,
    )
}
