/*
 * Public entry point: expandableAlign appends an ExpandableAlignModifier so both alignments become
 * the slot's parent data.
 */
package alignment

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

public object ExpandableAlignModifiers {

    public fun Modifier.expandableAlign(
        whenCollapsed: Alignment,
        whenExpanded: Alignment
    ): Modifier = then(ExpandableAlignModifier(whenCollapsed, whenExpanded))
}
