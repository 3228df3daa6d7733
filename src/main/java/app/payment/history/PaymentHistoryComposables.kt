/*
 * Holds two reusable composable lambdas for payment history screens: a list item that shows a
 * loading indicator, and button content that pairs an eye icon with localized receipt text. Both
 * are stored as vals on an object, so callers pass the same instance rather than building a new
 * lambda each time. Label and description strings are read from TranslationsPrefService when the
 * lambda composes.
 */
package app.payment.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.data.prefs.TranslationsPrefService
import resources.icons.IconDrawables
import loading.LoadingIndicator
import resources.R
import app.promo.AppColors

internal object PaymentHistoryComposables {

    val listItemLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingIndicator(true)
    }

    /**
     * The RowScope receiver lets this be passed as a button's content slot. The inner Row spaces
     * the icon and the text by the shared content spacing and centres them vertically.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppColors.contentSpacing()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Modifier order matters here: background comes before padding, so the circle fills
            // the full 28dp and the icon draws in the area left inside the padding.
            Icon(
                painter = IconDrawables.drawable(R.drawable.ic_eye),
                contentDescription = TranslationsPrefService.offers.bonusReward,
                modifier = Modifier
                    .size(28.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        shape = CircleShape,
                    )
                    .padding(AppColors.contentSpacing()),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            val viewReceipt = TranslationsPrefService.cashier.viewReceipt

            Text(
                modifier = Modifier.padding(horizontal = AppColors.contentSpacing()),
                text = viewReceipt,
                color = MaterialTheme.colorScheme.onBackground,
                letterSpacing = 0.4.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
