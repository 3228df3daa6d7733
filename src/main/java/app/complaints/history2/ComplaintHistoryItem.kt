/*
 * Draws one complaint as a bordered card showing its category, creation date, a short description
 * preview, how the reply will be received and a "view more" row. The whole content column is one
 * click target that hands the same complaint back through onComplaintClick. That callback does
 * nothing by default, so the caller decides what a tap does. All fixed labels are read from
 * TranslationsPrefService.forms, and the reply label is picked by testing replyReceivingOption
 * with isValidEmailPattern.
 */
package app.complaints.history2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.formatIsoDateTimeDefault
import app.promo.AppColors
import app.ui.components.BaseCard
import app.util4.isValidEmailPattern
import complaints.model.ComplaintEntity
import com.selvetia.data.prefs.TranslationsPrefService
import app.resources.DrawableResources
import painters.drawablePainter

@Composable
fun ComplaintHistoryItem(
    modifier: Modifier = Modifier,
    complaint: ComplaintEntity,
    onComplaintClick: (complaint: ComplaintEntity) -> Unit = {},
) {
    // Padding is set on start, top and end but not bottom, so when cards are stacked the gap
    // between two cards comes only from the lower card's top padding.
    BaseCard(
        modifier = modifier
            .padding(start = AppColors.smallPadding(), top = AppColors.smallPadding(), end = AppColors.smallPadding())
            .fillMaxWidth()
            .wrapContentHeight(align = Alignment.Top),
        containerColor = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    ) {
        // The click handler sits on the Column inside BaseCard, so taps on the card's content pass
        // the complaint to onComplaintClick.
        Column(
            modifier = Modifier
                .clickable(onClick = {
                    onComplaintClick(complaint)
                }),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp),
                text = complaint.category,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )

            // The raw createdDate is passed through formatIsoDateTimeDefault before display. It
            // shares the category's size and weight but uses the muted onSurfaceVariant color.
            Text(
                modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 16.dp),
                text = formatIsoDateTimeDefault(complaint.createdDate),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant
            )

            // A long description is cut at two lines and ends in an ellipsis, which keeps every
            // card a similar height. The full text is left for whatever screen onComplaintClick
            // opens.
            Text(
                modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp),
                text = complaint.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The first Text has no weight and takes only its own width. The second fills what is
            // left and aligns its text to the end, so the label sits at the left and the chosen
            // option at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 16.dp)
            ) {
                Text(
                    text = TranslationsPrefService.forms.complaintFormReplyHistory,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start
                )

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (complaint.replyReceivingOption.isValidEmailPattern()) {
                        TranslationsPrefService.forms.complaintFormEmailOption
                    } else {
                        TranslationsPrefService.forms.complaintFormLetterOption
                    },
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End
                )
            }

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant
            )

            // align(Alignment.End) is the Column-scope alignment, and it pushes only this row to
            // the right edge of the card.
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(vertical = 8.dp)
            ) {
                Text(
                    text = TranslationsPrefService.forms.viewMoreButtonHistory,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End
                )
                // contentDescription is null because the arrow only decorates the "view more" text
                // next to it. The end padding keeps the arrow clear of the card border.
                Icon(
                    modifier = Modifier
                        .padding(start = 14.dp, end = 18.dp)
                        .align(Alignment.CenterVertically),
                    painter = drawablePainter(resId = DrawableResources.ic_arrow_right_small),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

    }
}
