/*
 * Builds the discount and payment card for one lazy list item and wires its four callbacks to
 * small action objects. All of them share the same discount-code state, view models and navigation
 * controller that the caller passes in. Only the change handler is remembered, keyed on the state
 * object; the apply, purchase and back actions are rebuilt on each recomposition.
 */
package com.platform.mediacenter.ui.screens.subscription

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.billing.ConnectionState
import com.platform.mediacenter.data.model.subscription.plan.Package
import com.platform.mediacenter.viewmodel.PaymentViewModel
import com.platform.mediacenter.viewmodel.SubscriptionViewModel

// Lazy list item with the discount field and the payment buttons.
internal class DiscountItemContent(
    private val discountCode: MutableState<String>,
    private val viewModel: SubscriptionViewModel,
    private val context: Context,
    private val packages: List<Package>,
    private val discountId: String,
    private val registry: ActivityResultRegistry,
    private val paymentViewModel: PaymentViewModel,
    private val selectedPlanId: MutableState<String?>,
    private val connectionState: State<ConnectionState>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // Reading the state value during composition subscribes this item to it, so each edit
        // recomposes the card and the field shows the new text.
        val discountCodeValue = discountCode.value

        // Rebuilding these actions is harmless because the apply and purchase actions read the
        // discount state when clicked, not the string captured here, so an old and a new instance
        // send the same code.
        DiscountAndPaymentCard(
            discountCode = discountCodeValue,
            onDiscountChange = remember(discountCode) { DiscountCodeChangeHandler(discountCode) },
            onApplyDiscount = DiscountApplyAction(
                viewModel = viewModel,
                context = context,
                discountCode = discountCode,
            ),
            onPurchase = PurchaseAction(
                context = context,
                packages = packages,
                discountId = discountId,
                registry = registry,
                paymentViewModel = paymentViewModel,
                selectedPlanId = selectedPlanId,
                discountCode = discountCode,
                connectionState = connectionState,
            ),
            onBack = BackAction(
                navController = navController,
            ),
        )
    }
}
