/*
 * Forwards a language checkbox toggle to the change callback as the fixed language string and the
 * new checked state.
 */
package com.platform.mediacenter.ui.screens.search

internal class LanguageChecked(
    private val onLanguageChange: (String, Boolean) -> Unit,
    private val lang: String,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onLanguageChange(
            lang,
            checked
        )
    }
}
