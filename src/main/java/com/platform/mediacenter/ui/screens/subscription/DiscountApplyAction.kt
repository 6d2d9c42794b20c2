/*
 * Click handler that reads the shared discount-code state when clicked, asks the view model to
 * reload packages with that code if it is non-empty, and otherwise only shows a short toast.
 */
package com.platform.mediacenter.ui.screens.subscription

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.platform.mediacenter.viewmodel.SubscriptionViewModel

// Reloads the packages with the entered discount code.
internal class DiscountApplyAction(
    private val viewModel: SubscriptionViewModel,
    private val context: Context,
    private val discountCode: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Only an empty string is rejected, so a code made only of spaces still triggers a reload.
        if (discountCode.value.isNotEmpty()) {
            viewModel.getAllPackage(discountCode = discountCode.value)
            Toast.makeText(context, "در حال اعمال کد تخفیف...", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "کد تخفیف را وارد کنید", Toast.LENGTH_SHORT).show()
        }
    }
}
