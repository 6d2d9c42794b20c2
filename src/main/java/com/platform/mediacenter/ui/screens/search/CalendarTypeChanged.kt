/*
 * Switches the calendar type first, then resets the year range to bounds that match the new type.
 */
package com.platform.mediacenter.ui.screens.search

internal class CalendarTypeChanged(
    private val onCalendarTypeChange: (CalendarType) -> Unit,
    private val onYearRangeChange: (Int, Int) -> Unit,
) : (CalendarType) -> Unit {
    override fun invoke(newType: CalendarType) {
        onCalendarTypeChange(newType)
        // MILADI maps to 1900..2026 and SHAMSI to 1279..1405; any other type leaves the current
        // range untouched.
        when (newType) {
            CalendarType.MILADI -> onYearRangeChange(1900, 2026)
            CalendarType.SHAMSI -> onYearRangeChange(1279, 1405)
            else -> {}
        }
    }
}
