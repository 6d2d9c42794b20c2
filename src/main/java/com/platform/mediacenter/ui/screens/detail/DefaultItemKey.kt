/*
 * Builds a key function that ignores its argument and always returns null.
 */
package com.platform.mediacenter.ui.screens.detail

@Suppress("NOTHING_TO_INLINE")
private inline fun defaultItemKey(): (Any) -> Nothing? = { _ -> null }
