package o50

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import lazygrid.measureUnevenGrid as measureUnevenRows

/** One cell of an [UnevenGrid]: its index among the grid's items. */
class AppComponent(val index: Int)

/** Places the grid's children in the uneven rows that the lazy uneven grid uses too. */
fun MeasureScope.measureUnevenGrid(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
    measureUnevenRows(measurables.size, constraints) { index, cellConstraints ->
        listOf(measurables[index].measure(cellConstraints))
    }
