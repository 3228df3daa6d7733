/*
 * Wraps a MeasureResult, delegating every interface member to it unchanged.
 */
package com.selvetia.grids.uneven.grid.lazy

import androidx.compose.ui.layout.MeasureResult

internal class LazyUnevenGridMeasureResult(
    private val measureResult: MeasureResult
) : MeasureResult by measureResult
