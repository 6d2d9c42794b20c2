/*
 * Writes every edit into the shared discount state, which the apply and purchase actions read when
 * clicked.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.runtime.MutableState

// Stores the edited discount code.
internal class DiscountCodeChangeHandler(
    private val discountCode: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        discountCode.value = it
    }
}
