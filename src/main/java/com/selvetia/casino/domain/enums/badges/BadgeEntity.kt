package com.selvetia.casino.domain.enums.badges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import q3.x1_2
import app.theme.ThemeWrapper
import theme.toColorLong

/**
 * Only the Int color fields are parcelled. The color defaults read ThemeWrapper when an instance
 * is built, not later.
 */
@Parcelize
data class BadgeEntity(
    val type: Int,
    val id: Int = 0,
    val text: String,
    val backgroundColorInt: Int = 0,
    val textColorInt: Int = ThemeWrapper.themeColors.contentColor,
    val iconColorInt: Int = ThemeWrapper.themeColors.contentColor,
    val gradientColorsRes: List<Int> = emptyList(),
    val lottieResId: Int = 0,
    val iconUrl: String? = null
) : Parcelable {

    /**
     * Derived getters recompute from the Int fields on every read.
     */
    val backgroundColor: x1_2
        get() = backgroundColorInt.toColorLong()

    val gradientColors: List<x1_2>
        get() = gradientColorsRes.map { it.toColorLong() }

    val iconColor: x1_2
        get() = iconColorInt.toColorLong()

    val textColor: x1_2
        get() = textColorInt.toColorLong()
}
