package app.promo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.theme.ColorResources
import app.theme.ThemeWrapper

/**
 * The sport colors are read from ThemeWrapper once, on first use, and kept; the jackpot colors
 * are fixed. The composable getters resolve their resource on every call.
 */
private val primaryColorHolder by lazy { Color(ThemeWrapper.sportColors.primary) }
private val secondaryColorHolder by lazy { Color(ThemeWrapper.sportColors.accentColor) }
private val tertiaryColorHolder by lazy { Color(ThemeWrapper.sportColors.primary) }
private val jackpotColorHolder by lazy { Color(0xFF753BBD) }
private val jackpotOnColorHolder by lazy { Color(0xFFB40091) }

fun getJackpotOnColor(): Color = jackpotOnColorHolder

fun getSecondaryColor(): Color = secondaryColorHolder

fun getPrimaryColor(): Color = primaryColorHolder

@Composable
fun getDepositButtonBackgroundColor(): Color = colorResource(ColorResources.depositButtonBackgroundColor)

@Composable
fun getJackpotOnBackgroundColor(): Color = colorResource(ColorResources.jackpotOnBackground)

fun getTertiaryColor(): Color = tertiaryColorHolder

@Composable
fun getOnDepositButtonColor(): Color = colorResource(ColorResources.depositButtonOnColor)

fun getJackpotColor(): Color = jackpotColorHolder

/** The dot that marks a highlighted menu: the sport palette's accent colour. */
val highlightColor: Color get() = getSecondaryColor()
