package app.lobbies

import androidx.compose.runtime.Composable
import config.MenuConfig
import app.promo.AppTheme
import font.FontWeightStyle
import app.icons.IconType
import text.TextStyleFactory
import unit.Dp
import unit.dp
import unit.em
import unit.sp

data class MenuUITemplate(
    val iconType: IconType = IconType.Outlined,
    override val menuGroupVerticalMargins: Dp = 0.dp,
    override val highLightBottomNavSelectedText: Boolean = false
) : MenuConfig {

    override val menuGroupTitleTextStyle: TextStyleFactory
        @Composable
        get() = AppTheme.typography
            .groupTitle
            .copy(
                fontWeight = FontWeightStyle.SemiBold
            )

    /**
     * Bold weight, tightened letter spacing and a fixed 25sp line height override the section
     * title defaults.
     */
    override val moreMenuGroupTitleTextStyle: TextStyleFactory
        @Composable
        get() = AppTheme.typography
            .sectionTitle
            .copy(
                fontWeight = FontWeightStyle.Bold,
                letterSpacing = (-0.24).em,
                lineHeight = 25.sp
            )
}
