/*
 * Renders one ValviTroItemEntity as a padded column. The column holds the item's HTML description,
 * shown as plain text in a scrolling area, then a full-width primary button. The button's label
 * comes from TranslationsPrefService, and pressing it passes the same item back through
 * onSelectBonusClick.
 */
package app.valvitro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.authentication.base.BaseScreen
import app.promo.AppColors
import app.util4.htmlToAnnotated
import com.selvetia.casino.domain.entity.bonus.request.ValviTroItemEntity
import com.selvetia.data.prefs.TranslationsPrefService
import themeconfig.ThemeConfig

@Composable
fun ValviTroDetailScreen(
    data: ValviTroItemEntity,
    modifier: Modifier = Modifier,
    onSelectBonusClick: (ValviTroItemEntity) -> Unit,
) {

    BaseScreen(modifier = modifier) {
        // Screen padding applies to every child, and the text adds contentPadding inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = AppColors.screenHorizontalPadding, vertical = 0.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // Only the characters of htmlToAnnotated's result are shown, so any styling it
            // produced is dropped. weight(1f) gives the text the height left after the spacers and
            // button, and verticalScroll lets long descriptions scroll inside it.
            Text(
                text = htmlToAnnotated(data.description).text,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = AppColors.contentPadding, vertical = 0.dp),
                color = MaterialTheme.colorScheme.outline,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The button is always enabled and hands back this screen's own data item.
            ThemeConfig.current().buttons().PrimaryButton(
                text = TranslationsPrefService.offers.selectBonusButton,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                icon = null,
                onClick = { onSelectBonusClick.invoke(data) },
            )
        }

    }
}
