package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.selvetia.melbetgh.R

/** The small arrow after a section's "see all" text. */
@Composable
fun seeAllArrowPainter(): Painter = painterResource(R.drawable.ic_arrow_right_small)
