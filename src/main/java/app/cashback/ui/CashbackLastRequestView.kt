/*
 * Renders the summary card for the user's latest cashback request. The card is a rounded row
 * holding a translated heading, the caller's date string and a status label. Below the card sits a
 * button for viewing bonuses. The button appears only when the status is Accepted and the reward
 * type is Bonus, and its click goes straight to onSeeBonusesClicked.
 */
package app.cashback.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.enums.cashback.CashbackRequestStatus
import com.selvetia.casino.domain.enums.cashback.CashbackRewardType
import com.selvetia.data.prefs.TranslationsPrefService
import app.common.ui.contentPadding
import dimens.itemSpacing
import design.textSpacing
import label.showLabel

/**
 * lastRequestDate is shown exactly as given, with no formatting; rewardType defaults to null,
 * which hides the bonus button even for an accepted request.
 */
@Composable
fun CashbackLastRequestView(
    requestStatus: CashbackRequestStatus,
    lastRequestDate: String,
    modifier: Modifier = Modifier,
    rewardType: CashbackRewardType? = null,
    onSeeBonusesClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The surfaceContainer background with 8 dp rounded corners is applied before the padding,
        // so the padding falls inside the coloured area; swapping the two would leave the padding
        // outside the card.
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainer,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    horizontal = contentPadding,
                    vertical = itemSpacing,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives this text column all the width the status label leaves over, which
            // pushes the label to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The heading comes from the translations store, so it is the same on every call
                // and only the date below it varies.
                Text(
                    text = TranslationsPrefService.offers.instantCashbackLastRequest,
                    color =   MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(textSpacing))
                Text(
                    text = lastRequestDate,
                    color =  MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The label's text and colour both come from the status value itself, so this line
            // shows whatever status is passed without branching.
            requestStatus.title.showLabel(color = requestStatus.getColor())
        }
        // For example, Accepted with Bonus shows the button. Accepted with a null or other reward
        // type shows only the card, and so does any status other than Accepted.
        if (requestStatus == CashbackRequestStatus.Accepted) {
            Spacer(modifier = Modifier.width(contentPadding))

            rewardType?.let {
                if (it == CashbackRewardType.Bonus) {
                    CashbackSeeBonusesButton(modifier = Modifier, onClick = onSeeBonusesClicked)
                }
            }

        }
    }
}
