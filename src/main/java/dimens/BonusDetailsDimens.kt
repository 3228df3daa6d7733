package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Bonus details screen: the side and top padding of its type sections, and the space under its content. */
fun sidePadding(): Dp = horizontalPadding
fun topPadding(): Dp = verticalPadding
val bottomSpacing = 24.dp
