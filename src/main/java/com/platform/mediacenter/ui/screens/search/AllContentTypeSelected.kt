/*
 * Adapts a selection callback so that choosing the all option always reports ContentType.ALL to
 * the caller.
 */
package com.platform.mediacenter.ui.screens.search

internal class AllContentTypeSelected(private val onContentTypeChange: (ContentType) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onContentTypeChange(ContentType.ALL)
    }
}
