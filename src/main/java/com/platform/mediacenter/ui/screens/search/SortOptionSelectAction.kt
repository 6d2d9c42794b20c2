/*
 * Adapts a one-argument selection callback into a no-argument click handler that is bound to one
 * SortOption.
 */
package com.platform.mediacenter.ui.screens.search

internal class SortOptionSelectAction(
    private val onOptionSelected: Function1<SortOption, Unit>,
    private val option: SortOption
) : Function0<Unit> {

    override fun invoke() {
        onOptionSelected.invoke(option)
    }
}
