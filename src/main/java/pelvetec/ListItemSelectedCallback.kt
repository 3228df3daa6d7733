/*
 * Binds a Measurer to its measurables so the pair can serve as the placement block of a layout.
 */
package pelvetec

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/** Places the measured children of the constraint layout. */
class ListItemSelectedCallback(
    private val source: Measurer,
    private val items: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(item: Placeable.PlacementScope) {
        // Uses the positions from the Measurer's earlier measure pass, so these items must be
        // measured first.
        source.performLayout(item, items)
    }
}
