/*
 * Renders every package as a selectable card in a padded, evenly spaced column, and keeps a single
 * selection through one shared plan id state that the purchase action reads later.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.data.model.subscription.plan.Package

// Lazy list item showing one selectable card per plan.
internal class PlanListItemContent(
    private val packages: List<Package>,
    private val selectedPlanId: MutableState<String?>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A plain loop composes all cards at once, not lazily; an empty package list leaves
            // the column empty.
            for (plan in packages) {
                // Selection is matched by plan id, so two packages sharing an id would both appear
                // selected after clicking either one.
                PlanCardItem(
                    plan = plan,
                    isSelected = plan.planId == selectedPlanId.value,
                    onSelect = { selectedPlanId.value = plan.planId },
                )
            }
        }
    }
}
