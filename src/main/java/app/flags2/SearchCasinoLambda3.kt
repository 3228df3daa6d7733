/*
 * Shows a section header inside a lazy list item.
 */
package app.flags2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.AppColors
import com.selvetia.data.prefs.TranslationsPrefService
import jackpot.headerText

/**
 * The header shows the translated general game label, padded above and below by the shared spacing
 * value.
 */
@Composable
private fun LazyItemScope.SearchCasinoLambda3() =
    headerText(TranslationsPrefService.general.game, modifier = Modifier.padding(vertical = AppColors.spacing()))
