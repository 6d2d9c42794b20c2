/*
 * Click callback that writes this package's planId into the shared selection state, replacing any
 * earlier selection.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.runtime.MutableState
import com.platform.mediacenter.data.model.subscription.plan.Package

private class PurchasePlanScreenNewSelectPlan(
    private val plan: Package,
    private val selectedPlanId: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        selectedPlanId.value = plan.planId
    }
}
