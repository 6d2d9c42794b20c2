/*
 * When invoked with no arguments, passes the held selectedImageIndex state and index to
 * `_DetailScreen$7`.`invoke$lambda$39$lambda$15`.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

class SelectImageAction(
    private val index: Int,
    private val selectedImageIndex: MutableState<Int>
): Function0<Unit> {
    override fun invoke() {
        `_DetailScreen$7`.`invoke$lambda$39$lambda$15`(selectedImageIndex, index)
    }
}
