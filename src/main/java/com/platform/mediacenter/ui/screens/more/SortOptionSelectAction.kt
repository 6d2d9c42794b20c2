/*
 * Binds one fixed sort option to a selection callback as a no-argument function, usable wherever a
 * `() -> Unit` is expected.
 */
package com.platform.mediacenter.ui.screens.more

/** Passes [option] to [onOptionSelected] when invoked. */
private class SortOptionSelectAction(
    private val onOptionSelected: (SortOptionGenre) -> Unit,
    private val option: SortOptionGenre,
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(option)
    }
}
