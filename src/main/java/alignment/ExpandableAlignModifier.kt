/*
 * Sets a slot's parent data to an ExpandableAlignment holding both alignments.
 */
package alignment

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Alignment

internal class ExpandableAlignModifier(
    val whenCollapsed: Alignment,
    val whenExpanded: Alignment
) : ParentDataModifier {

    override fun Density.modifyParentData(parentData: Any?): Any? {
        // Only an existing AnimatedAlignment's animation spec survives; any other parent data,
        // including ScaffoldParentData, is replaced.
        val animated = parentData as? AnimatedAlignment
        return ExpandableAlignment(
            whenCollapsed,
            whenExpanded,
            animated?.animationSpec
        )
    }
}
