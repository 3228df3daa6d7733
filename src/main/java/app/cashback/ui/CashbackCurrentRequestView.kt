/*
 * Shows the state of one cashback request: a status image with a tinted icon over it, the status
 * message, and then an extra that depends on the status. All visuals come from properties of
 * CashbackRequestStatus. The caller supplies the reward type, rejection text and click callback,
 * which only some statuses use.
 */
package app.cashback.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.selvetia.casino.domain.enums.cashback.CashbackRequestStatus
import com.selvetia.casino.domain.enums.cashback.CashbackRewardType

@Composable
fun CashbackCurrentRequestView(
    requestStatus: CashbackRequestStatus,
    modifier: Modifier = Modifier,
    rewardType: CashbackRewardType? = null,
    rejectionReason: String? = null,
    onSeeBonusesClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Image and Icon share one centered 102 dp Box, so the 50 dp icon sits over the middle
        // of the image. The Icon is declared second, so it is drawn on top.
        Box(
            modifier = Modifier.size(102.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(requestStatus.imageRes),
                contentDescription = null
            )
            Icon(
                painter = painterResource(requestStatus.iconRes),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                tint = requestStatus.getColor()
            )
        }

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        Text(
            text = requestStatus.message,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )

        Spacer(
            modifier = Modifier.height(8.dp)
        )

        // Only Accepted and Rejected add content here. For any other value, the column ends after
        // the message and the 8 dp spacer.
        when (requestStatus) {
            CashbackRequestStatus.Accepted -> {
                // The button appears only when rewardType is Bonus. A null rewardType, the
                // default, shows no button.
                if (rewardType == CashbackRewardType.Bonus) {
                    CashbackSeeBonusesButton(
                        Modifier,
                        onSeeBonusesClicked
                    )
                }
            }

            CashbackRequestStatus.Rejected -> {
                // A Rejected request with no reason shows nothing under the message but the
                // spacer.
                if (rejectionReason != null) {
                    Text(
                        text = rejectionReason,
                        color = MaterialTheme.colorScheme.outline,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
