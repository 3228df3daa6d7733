/*
 * Picks one of three drawable resources (outlined, filled or colored) from the global
 * AppConfigHolder.iconType, either as a resource id or as a Compose Painter. Both getters read
 * that setting on each call rather than storing it.
 */
package com.selvetia.casino.domain.entity.icons

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import config.AppConfigHolder
import app.icons5.IconIds
import kotlinx.parcelize.Parcelize
import androidx.compose.ui.res.painterResource
import app.icons.IconType

@Parcelize
data class IconData constructor(
    @DrawableRes val outlined: Int = IconIds.ic_default_outlined,
    @DrawableRes val filled: Int = IconIds.ic_default_filled,
    @DrawableRes val colored: Int = IconIds.ic_default_colored,
) : Parcelable {
    // Icon resource matching the configured icon style
    @DrawableRes
    fun getIconResId(): Int = when (AppConfigHolder.iconType) {
        IconType.Outlined -> outlined
        // OutLinedMix shares the outlined resource, so only three of the four styles have their
        // own icon.
        IconType.OutLinedMix -> outlined
        IconType.Filled -> filled
        IconType.Colored -> colored
    }


    /**
     * Makes the same choice as getIconResId but loads it through painterResource, so it must be
     * called from a composable.
     */
    @Composable
    fun getIconDrawable(): Painter = when (AppConfigHolder.iconType) {
        IconType.Outlined -> outlinedDrawable()
        IconType.OutLinedMix -> outlinedDrawable()
        IconType.Filled -> filledDrawable()
        IconType.Colored -> coloredDrawable()
    }

    @Composable
    fun outlinedDrawable(): Painter = painterResource(outlined)

    @Composable
    fun filledDrawable(): Painter = painterResource(filled)

    @Composable
    fun coloredDrawable(): Painter = painterResource(colored)
}
