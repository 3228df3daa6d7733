/*
 * Per-slot parent data with a mutable, nullable alignment, compared by value.
 */
package alignment

import androidx.compose.ui.Alignment

internal data class ScaffoldParentData(
    var alignment: Alignment?
)
