/*
 * Holds a badge's type, label, colours packed as ARGB integers, gradient stops, Lottie resource
 * and optional icon URL in Parcelable form. Each read rebuilds Compose Color values from those
 * integers, and text and icon colours default to the theme's onBackground.
 */
package com.selvetia.casino.domain.enums.badges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.compose.ui.graphics.Color
import app.theme.ThemeWrapper

@Parcelize
data class BadgeEntity(
    val type: Int,
    val id: Int = 0,
    val text: String,
    val backgroundColorInt: Int = 0,
    val textColorInt: Int = ThemeWrapper.themeColors.onBackground,
    val iconColorInt: Int = ThemeWrapper.themeColors.onBackground,
    val gradientColorsRes: List<Int> = emptyList(),
    val lottieResId: Int = 0,
    val iconUrl: String? = null
) : Parcelable {

    /**
     * The default background of 0 reads as fully transparent black.
     */
    val backgroundColor: Color
        get() = Color(backgroundColorInt)

    val gradientColors: List<Color>
        get() = gradientColorsRes.map { Color(it) }

    val iconColor: Color
        get() = Color(iconColorInt)

    val textColor: Color
        get() = Color(textColorInt)
}
