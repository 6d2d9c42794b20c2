package com.platform.mediacenter.ui.screens.search

internal class LanguageChecked(
    private val onLanguageChange: (String, Boolean) -> Unit,
    private val lang: String,
) : kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit> {
    /**
     * Passes this checkbox's language and its new checked state through unchanged.
     */
    override fun invoke(checked: Boolean) {
        onLanguageChange(
            lang,
            checked
        )
    }
}
