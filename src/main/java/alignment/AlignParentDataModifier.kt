package alignment

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Alignment

/**
 * Parent data of any other type, such as an ExpandableAlignment, is replaced rather than wrapped.
 */
internal class AlignParentDataModifier(
    val alignment: Alignment
) : ParentDataModifier {

    // Parent data already set on the slot is kept as it is.
    override fun Density.modifyParentData(parentData: Any?): Any? =
        (parentData as? ScaffoldParentData) ?: ScaffoldParentData(alignment)
}
