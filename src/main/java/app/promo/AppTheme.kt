/*
 * Supplies the app's Material 3 theme: the composable wrapper gives MaterialTheme a color scheme
 * plus the shared shapes and typography, and the scheme maps app color resources onto Material
 * roles. Dark and light schemes sit in two file-level variables, each filled on first use in its
 * mode and reused afterwards. Both branches use the same role-to-resource mapping, so the two
 * schemes differ only by the resource values resolved at build time and by the dark or light
 * defaults for roles left unset.
 */
package app.promo

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.theme.ColorResources
import app.theme.ThemeWrapper

// Each color scheme is built once and then reused.
private var lightSchemeCache : ColorScheme ?= null
/**
 * Being top-level, these caches live as long as the process, and nothing in this file sets them
 * back to null.
 */
private var darkSchemeCache : ColorScheme ?= null
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // The scheme is picked on every composition from ThemeWrapper.isDarkMode, so switching modes
    // swaps schemes, and each mode keeps its own cache.
    MaterialTheme(
        colorScheme = getAppColorScheme(),
        shapes = contentPadding,
        typography = typography,
        content = content
    )
}

@Composable
private fun getAppColorScheme() =
    if (ThemeWrapper.isDarkMode) {
        // The colorResource lookups run only on the first composition in dark mode, and later
        // compositions skip them.
        if (darkSchemeCache == null) {
            // Several roles share one resource: background feeds background, surface and
            // onSecondary, and primaryButtonOnColor feeds both onPrimary and onTertiary.
            // errorContainer is fixed to white instead of coming from a resource.
            darkSchemeCache = darkColorScheme(
                primary = colorResource(ColorResources.casinoPrimary),
                onPrimary = colorResource(ColorResources.primaryButtonOnColor),
                secondary = colorResource(ColorResources.casinoSecondary),
                onSecondary = colorResource(ColorResources.background),
                tertiary = colorResource(ColorResources.primaryButtonBackgroundColor),
                onTertiary = colorResource(ColorResources.primaryButtonOnColor),
                background = colorResource(ColorResources.background),
                onBackground = colorResource(ColorResources.onBackground),
                primaryContainer = colorResource(ColorResources.dark1),
                onPrimaryContainer = colorResource(ColorResources.light1),
                secondaryContainer = colorResource(ColorResources.dark2),
                onSecondaryContainer = colorResource(ColorResources.light2),
                tertiaryContainer = colorResource(ColorResources.dark3),
                onTertiaryContainer = colorResource(ColorResources.light3),
                surfaceVariant = colorResource(ColorResources.dark4),
                surface = colorResource(ColorResources.background),
                onSurface = colorResource(ColorResources.onBackground),
                inverseSurface = colorResource(ColorResources.topNavigation),
                surfaceContainerLow = colorResource(ColorResources.bottomNavigation),
                inversePrimary = colorResource(ColorResources.linkButton),
                error = colorResource(ColorResources.error),
                errorContainer = Color.White,
                outline = colorResource(ColorResources.primaryButtonBorderColor),
                outlineVariant = colorResource(ColorResources.secondaryButtonBorderColor),
                inverseOnSurface = colorResource(ColorResources.secondaryButtonOnColor),
                surfaceContainer = colorResource(ColorResources.secondaryButtonBackgroundColor),
                onSurfaceVariant = colorResource(ColorResources.bottomNavSelected),
                surfaceContainerLowest = colorResource(ColorResources.bottomNavSelectedIcon),
            )
        }
        // The assertion holds because the block above has just filled the cache if it was empty.
        darkSchemeCache!!
    } else {
        // Light mode follows the same pattern with its own variable, so building the dark scheme
        // never fills or replaces the light one.
        if (lightSchemeCache == null) {
            // The mapping matches the dark branch line for line, and only lightColorScheme's
            // defaults for the roles not listed here differ.
            lightSchemeCache = lightColorScheme(
                primary = colorResource(ColorResources.casinoPrimary),
                onPrimary = colorResource(ColorResources.primaryButtonOnColor),
                secondary = colorResource(ColorResources.casinoSecondary),
                onSecondary = colorResource(ColorResources.background),
                tertiary = colorResource(ColorResources.primaryButtonBackgroundColor),
                onTertiary = colorResource(ColorResources.primaryButtonOnColor),
                background = colorResource(ColorResources.background),
                onBackground = colorResource(ColorResources.onBackground),
                primaryContainer = colorResource(ColorResources.dark1),
                onPrimaryContainer = colorResource(ColorResources.light1),
                secondaryContainer = colorResource(ColorResources.dark2),
                onSecondaryContainer = colorResource(ColorResources.light2),
                tertiaryContainer = colorResource(ColorResources.dark3),
                onTertiaryContainer = colorResource(ColorResources.light3),
                surfaceVariant = colorResource(ColorResources.dark4),
                surface = colorResource(ColorResources.background),
                onSurface = colorResource(ColorResources.onBackground),
                inverseSurface = colorResource(ColorResources.topNavigation),
                surfaceContainerLow = colorResource(ColorResources.bottomNavigation),
                inversePrimary = colorResource(ColorResources.linkButton),
                error = colorResource(ColorResources.error),
                errorContainer = Color.White,
                outline = colorResource(ColorResources.primaryButtonBorderColor),
                outlineVariant = colorResource(ColorResources.secondaryButtonBorderColor),
                inverseOnSurface = colorResource(ColorResources.secondaryButtonOnColor),
                surfaceContainer = colorResource(ColorResources.secondaryButtonBackgroundColor),
                onSurfaceVariant = colorResource(ColorResources.bottomNavSelected),
                surfaceContainerLowest = colorResource(ColorResources.bottomNavSelectedIcon),
            )
        }
        // The same object is returned on every call, so MaterialTheme receives an identical scheme
        // instance across recompositions in light mode.
        lightSchemeCache!!
    }
