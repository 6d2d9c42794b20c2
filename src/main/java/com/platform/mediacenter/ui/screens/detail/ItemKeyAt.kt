/*
 * Adapts a per-item key function into a lookup by list index.
 */
package com.platform.mediacenter.ui.screens.detail

@Suppress("NOTHING_TO_INLINE")
private inline fun <T> itemKeyAt(noinline key: (T) -> Any, items: List<T>): (Int) -> Any = { index ->
    key(items[index])
}
