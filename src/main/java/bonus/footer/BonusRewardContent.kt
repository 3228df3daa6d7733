/*
 * Lays out a bonus reward as a horizontally centred column: an intro text, the bonus family image,
 * the type text and the bonus name, with defaultSpacing between them. Each piece comes from the
 * public show* composables in the sheet file.
 */
package bonus.footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import dimens.defaultSpacing

internal class BonusRewardContent(
    private val bonus: BonusEntity
) {

    @Composable
    operator fun invoke() {
        // Padding is applied both before and after fillMaxWidth. As a result the bottom edge gets
        // defaultSpacing twice and the other sides get it once.
        Column(
            modifier = Modifier
                .padding(defaultSpacing)
                .fillMaxWidth()
                .padding(bottom = defaultSpacing),
            verticalArrangement = Arrangement.spacedBy(defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showBonusText()
            showBonusImage(painter = painterResource(id = bonus.bonusFamily.image))
            showBonusTypeText(text = bonus.typeText)
            // A null name is passed as an empty string, so the title text is still laid out.
            showBonusTitle(title = bonus.name ?: "")
        }
    }
}
