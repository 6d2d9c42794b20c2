/*
 * Converts a float slider range to whole years by rounding each end to the nearest integer, with
 * halves going up, so 1999.5..2010.4 becomes 2000..2010.
 */
package com.platform.mediacenter.ui.screens.search

import kotlin.math.roundToInt

internal class YearRangeSliderChanged(private val onYearRangeChange: (Int, Int) -> Unit) :
    (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(range: ClosedFloatingPointRange<Float>) {
        onYearRangeChange(
            range.start.roundToInt(),
            range.endInclusive.roundToInt()
        )
    }
}
