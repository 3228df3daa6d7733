/*
 * Profile screen configuration: two header flags come from the constructor, and every color, text
 * style and border is read through composable getters, mostly from the app theme, so values follow
 * the current theme.
 */
package app.lobbies

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import com.selvetia.data.configs.BuildConfigApp
import app.config.ProfileConfig
import theme.AppTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.ThemeWrapper
import app.theme.toColorLong

/**
 * The user name shows on the header only when the BuildConfigApp flag is false, and the separator
 * shows by default.
 */
data class ProfileTemplate(
    override val showUserNameOnProfileHeader: Boolean = BuildConfigApp.isBetera.not(),
    override val showProfileHeaderSeparator: Boolean = true
) : ProfileConfig {
    override val profileHeaderBackgroundColor: Color
        @Composable
        get() = AppTheme.colors.containerColor
    override val userIdTextStyle: TextStyle
        @Composable
        get() = AppTheme.typography.label
    override val userIdTextColor: Color
        @Composable
        get() = AppTheme.colors.contentColor
    override val menuIconTintColor: Color
        @Composable
        get() = AppTheme.colors.contentColor
    override val profileMenuGroupCardColor: Color
        @Composable
        get() = Color.Unspecified
    override val profileMenuGroupBorder: BorderStroke?
        @Composable
        get() = null

    override val profileAppBarColor: Color
        /**
         * Converts the topNavigation theme color through toColorLong and its unsigned form into a
         * Compose Color.
         */
        @Composable
        get() = Color(ThemeWrapper.themeColors.topNavigation.toColorLong().toULong())
}
