package app.casino.lobby

import androidx.compose.runtime.Composable
import language.LanguageCode
import app.ui.shimmer.ShimmerUI

/**
 * Empty game item shown in a slot of the game grid.
 */
@Composable
fun CasinoAllGamesGridLambda1(index: Int, item: LanguageCode) =
    ShimmerUI.EmptyGameItem()
