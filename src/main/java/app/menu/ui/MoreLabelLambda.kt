/*
 * Draws the translated "more" heading, padded by the app's layout spacing, as an item inside a
 * lazy list.
 */
package app.menu.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.data.prefs.TranslationsPrefService
import ui.chips.AppBarTitle
import app.promo.AppColors

object MoreLabelLambda {

    /**
     * The LazyItemScope receiver goes unused in the body, but it means this can only be called
     * from within a lazy list item block.
     */
    @Composable
    fun LazyItemScope.drawMoreLabel() {
        AppBarTitle(
            text = TranslationsPrefService.general.more,
            modifier = Modifier.padding(AppColors.layoutSpacing()),
        )
    }
}
