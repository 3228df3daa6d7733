/*
 * Renders a card-style message bar: a top row with an optional image, title and subtitle, and a
 * close button, then a row of up to two action buttons. Each optional piece appears only when its
 * string is non-null and not blank, so null or blank input hides it entirely. The composable keeps
 * no state of its own, so the caller decides whether to remove the bar after onDismiss, onAction
 * or onNegativeAction fires.
 */
package app.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.image.ShapedImage
import ui.button.CloseButtonCircleOutlinedDark
import ui.button.FilledButton
import spacer.RowSpacer
import app.promo.spacingExtraSmall
import app.promo.spacingItems
import app.promo.spacingMedium
import app.promo.spacingSmall

/**
 * Every parameter has a default, so a bare call yields a card holding only the close button
 * (showClose defaults to true) above an empty, still-padded button row.
 */
@Composable
fun AdvancedMessageBar(
  modifier: Modifier = Modifier,
  title: String? = null,
  subtitle: String? = null,
  imageUrl: String? = null,
  negativeActionLabel: String? = null,
  actionLabel: String? = null,
  showClose: Boolean = true,
  onDismiss: () -> Unit = {},
  onAction: () -> Unit = {},
  onNegativeAction: () -> Unit = {},
) {

  Card(
    modifier = modifier
      .padding(spacingSmall),
    shape = MaterialTheme.shapes.medium,
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = spacingExtraSmall)
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .background(MaterialTheme.colorScheme.surface, shape = MaterialTheme.shapes.large)
          .padding(horizontal = spacingSmall),
        verticalAlignment = Alignment.Top
      ) {
        // isNullOrBlank treats null, "" and whitespace-only URLs alike, so a value such as "  "
        // skips the image slot rather than attempting a load.
        if (!imageUrl.isNullOrBlank()) {
          ShapedImage(
            model = imageUrl,
            modifier = Modifier
              .padding(end = spacingMedium)
              .width(50.dp),
            shape = MaterialTheme.shapes.medium
          )
        }

        Column(
          verticalArrangement = Arrangement.spacedBy(spacingItems, Alignment.Top)
        ) {
          // The title is trimmed before display, so " Hi " shows as "Hi", and it is cut to one
          // line with an ellipsis.
          if (!title.isNullOrBlank()) {
            Text(
              text = title.trim(),
              style = MaterialTheme.typography.titleMedium,
              color = Color.Black,
              fontSize = 18.sp,
              fontWeight = FontWeight.Bold,
              lineHeight = 22.sp,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1
            )
          }
          // Same blank check and trimming as the title, but up to three lines are shown before the
          // ellipsis.
          if (!subtitle.isNullOrBlank()) {
            Text(
              text = subtitle.trim(),
              style = MaterialTheme.typography.bodySmall,
              color = Color.Black,
              fontSize = 13.sp,
              lineHeight = 16.sp,
              overflow = TextOverflow.Ellipsis,
              maxLines = 3
            )
          }
        }

        RowSpacer()

        // This composable calls onDismiss only from this button, so with showClose false it never
        // invokes onDismiss.
        if (showClose) {
          CloseButtonCircleOutlinedDark(
            onClick = { onDismiss() }
          )
        }
      }

      // Each shown button gets weight(1f): a single button fills the row width, and two split it
      // evenly with spacingItems between them, the positive action on the left.
      Row(
        modifier = Modifier
          .padding(horizontal = spacingSmall, vertical = spacingMedium)
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacingItems, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
      ) {

        // Unlike the title and subtitle, button labels are passed through untrimmed.
        if (!actionLabel.isNullOrBlank()) {
          FilledButton(
            text = actionLabel,
            modifier = Modifier.weight(1f),
            containerColor = MaterialTheme.colorScheme.primary,
            borderColor = MaterialTheme.colorScheme.onPrimary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            onClick = { onAction() }
          )
        }
        if (!negativeActionLabel.isNullOrBlank()) {
          FilledButton(
            text = negativeActionLabel,
            modifier = Modifier.weight(1f),
            containerColor = MaterialTheme.colorScheme.secondary,
            borderColor = MaterialTheme.colorScheme.outline,
            contentColor = MaterialTheme.colorScheme.onSecondary,
            onClick = { onNegativeAction() }
          )
        }
      }
    }
  }
}
