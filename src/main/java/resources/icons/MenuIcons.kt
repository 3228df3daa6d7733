package resources.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The arrow of a collapsable menu's header; it points down. */
@Composable
fun defaultMenuIcon(): Painter = IconDrawables.getArrowDownIcon()
