/*
 * Adapts a per-item content-type function into a lookup by list index.
 */
package com.platform.mediacenter.ui.screens.detail

@Suppress("NOTHING_TO_INLINE")
private inline fun <T> itemContentTypeAt(noinline contentType: (T) -> Any?, items: List<T>): (Int) -> Any? = { index ->
    contentType(items[index])
}
